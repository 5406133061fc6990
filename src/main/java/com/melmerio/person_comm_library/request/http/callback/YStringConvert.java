/*
 * Converter that returns the raw response text only when its BaseResp errcode is 0. Any other code
 * ends in an IllegalStateException that carries the server's errmsg, or the generic request_error
 * text for 400006 and for bodies that do not parse. create returns one shared instance.
 */
package com.melmerio.person_comm_library.request.http.callback;

import com.igoodstore.quicklibrary.R;
import com.igoodstore.quicklibrary.comm.util.JsonUtil;
import com.lzy.okgo.convert.Converter;
import com.melmerio.core.AppHolder;
import com.melmerio.person_comm_library.model.bean.resp.BaseResp;
import com.melmerio.person_comm_library.model.event.MsgEventTokenExpire;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class YStringConvert implements Converter<String> {

    public static YStringConvert create() {
        return ConvertHolder.convert;
    }

    @Override
    public String convertSuccess(Response response) throws Exception {
        String resp = response.body().string();
        BaseResp lzyResponse = JsonUtil.fromJson(resp, BaseResp.class);
        if (lzyResponse != null) {
            int code = lzyResponse.getErrcode();
            if (code == 0) {
                return resp;
            } else if (lzyResponse.getErrcode() == 400006) {
                EventBus.getDefault().post(new MsgEventTokenExpire());
            } else {
                throw new IllegalStateException(lzyResponse.getErrmsg());
            }
        }
        throw new IllegalStateException(AppHolder.getApplicationContext().getResources().getString(R.string.request_error));
    }

    private static class ConvertHolder {
        private static YStringConvert convert = new YStringConvert();
    }
}
