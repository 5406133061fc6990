/*
 * Parses the body straight into whatever type argument the subclass fixes and returns it without
 * judging errcode; the only side effect is posting MsgEventTokenExpire when a BaseTResp or
 * BaseResp result carries 400006.
 */
package com.melmerio.person_comm_library.request.http.callback;

import com.google.gson.stream.JsonReader;
import com.lzy.okgo.convert.Converter;
import com.melmerio.person_comm_library.model.bean.resp.BaseResp;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.event.MsgEventTokenExpire;
import com.melmerio.person_comm_library.util.JsonUtil;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public abstract class ObjectJsonConvert<T> implements Converter<T> {

    @Override
    public T convertSuccess(Response response) throws Exception {
        // Requires the direct superclass to be ObjectJsonConvert with a concrete argument, as an
        // anonymous subclass gives.
        Type genType = getClass().getGenericSuperclass();
        Type type = ((ParameterizedType) genType).getActualTypeArguments()[0];
        T data;
        try {
            JsonReader jsonReader = new JsonReader(response.body().charStream());
            data = JsonUtil.fromJson(jsonReader, type);
        } finally {
            response.close();
        }
        // BaseTResp is tested first; a null parse result matches neither branch and is returned as
        // null.
        if(data instanceof BaseTResp){
            if (((BaseTResp) data).getErrcode() == 400006) {
                EventBus.getDefault().post(new MsgEventTokenExpire());
            }
        }else if (data instanceof BaseResp){
            if (((BaseResp) data).getErrcode() == 400006) {
                EventBus.getDefault().post(new MsgEventTokenExpire());
            }
        }
        return data;
    }
}
