/*
 * Converter that returns the raw response text whatever its errcode, and fails only when the text
 * cannot be parsed as BaseResp. An errcode of 400006 also posts MsgEventTokenExpire before the
 * text is returned.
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

public class YListStringConvert implements Converter<String> {

    public static YListStringConvert create() {
        return ConvertHolder.convert;
    }

    @Override
    public String convertSuccess(Response response) throws Exception {
        // string() reads the whole body into memory, so the same text can be parsed and also
        // returned.
        String resp = response.body().string();
        BaseResp lzyResponse = JsonUtil.fromJson(resp, BaseResp.class);
        if (lzyResponse == null) {
            throw new IllegalStateException(AppHolder.getApplicationContext().getResources().getString(R.string.request_error));
        }
        if (lzyResponse.getErrcode() == 400006) {
            EventBus.getDefault().post(new MsgEventTokenExpire());
        }
        return resp;
    }

    private static class ConvertHolder {
        /**
         * Built on first access to the holder class, so create returns one shared instance.
         */
        private static YListStringConvert convert = new YListStringConvert();
    }
}
