/*
 * Turns an HTTP response into a BaseTResp for OkGo, picking the JSON shape from the generic
 * argument a subclass fixes and then judging the result by its errcode. errcode 0 is returned.
 * 400006 posts MsgEventTokenExpire on the default EventBus and then fails with the generic
 * request_error text. Other codes fail with the server's errmsg unless extraCode listed them.
 */
package com.melmerio.person_comm_library.request.http.callback;

import com.google.gson.stream.JsonReader;
import com.igoodstore.quicklibrary.R;
import com.igoodstore.quicklibrary.comm.util.log.LogUtil;
import com.lzy.okgo.convert.Converter;
import com.melmerio.core.AppHolder;
import com.melmerio.person_comm_library.model.bean.resp.BaseResp;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.event.MsgEventTokenExpire;
import com.melmerio.person_comm_library.util.JsonUtil;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public abstract class JsonConvert<T> implements Converter<T> {
    /**
     * Nonzero codes that still count as success for BaseTResp responses; null until extraCode is
     * called, and shared by every conversion this instance runs.
     */
    private int[] mExtraCode = null;

    @Override
    public T convertSuccess(Response response) throws Exception {
        // Reads the type argument of the direct superclass, so an anonymous
        // JsonConvert<BaseTResp<Foo>> yields BaseTResp<Foo> as type and Foo as typeArgument; a
        // class that does not extend JsonConvert directly with a concrete argument fails this
        // cast.
        Type genType = getClass().getGenericSuperclass();
        Type type = ((ParameterizedType) genType).getActualTypeArguments()[0];

        if (!(type instanceof ParameterizedType))
            throw new IllegalStateException(AppHolder.getApplicationContext().getResources().getString(R.string.request_error));

        Type rawType = ((ParameterizedType) type).getRawType();
        Type typeArgument = ((ParameterizedType) type).getActualTypeArguments()[0];

        JsonReader jsonReader = new JsonReader(response.body().charStream());
        // A Void inner argument means no payload: the body is read as BaseResp, and its errcode
        // and errmsg are copied into a new BaseTResp so callers still get that type.
        if (typeArgument == Void.class) {
            BaseResp baseResp;
            try {
                baseResp = JsonUtil.fromJson(jsonReader, BaseResp.class);
            } finally {
                response.close();
            }
            if (baseResp != null) {
                int code = baseResp.getErrcode();
                if (code == 0) {
                    response.close();
                    BaseTResp baseTResp = new BaseTResp();
                    baseTResp.errcode = baseResp.errcode;
                    baseTResp.errmsg = baseResp.errmsg;
                    return (T)baseTResp;
                } else if (baseResp.getErrcode() == 400006) {
                    EventBus.getDefault().post(new MsgEventTokenExpire());
                } else {
                    throw new IllegalStateException(baseResp.getErrmsg());
                }
            }
        } else {
            // BaseTResp is the only raw type handled; any other raw type skips parsing and ends at
            // the generic error below.
            if(rawType == BaseTResp.class){
                BaseTResp baseTResp;
                try {
                    baseTResp = JsonUtil.fromJson(jsonReader,type);
                } finally {
                    response.close();
                }
                if (baseTResp == null)
                    throw new IllegalStateException(AppHolder.getApplicationContext().getResources().getString(R.string.request_error));
                int code = baseTResp.errcode;
                if (code == 0) {
                    return (T) baseTResp;
                } else if (baseTResp.getErrcode() == 400006) {
                    LogUtil.e("=================ERROR_TOKEN_EXPIRE", "TOKEN 失效");
                    EventBus.getDefault().post(new MsgEventTokenExpire());
                } else {
                    // With extraCode(2001) set, errcode 2001 is returned as success, while 3000
                    // matches nothing and falls through to the request_error throw rather than the
                    // errmsg one.
                    if(mExtraCode == null || mExtraCode.length <= 0){
                        throw new IllegalStateException(baseTResp.getErrmsg());
                    }
                    for (int specialCode : mExtraCode){
                        if(specialCode == code){
                            return (T) baseTResp;
                        }
                    }
                }
            }
        }


        response.close();
        throw new IllegalStateException(AppHolder.getApplicationContext().getResources().getString(R.string.request_error));
    }

    /**
     * 设置 除去 0 之外的特殊状态码
     */
    public void extraCode(int... extraCode) {
        mExtraCode = extraCode;
    }
}
