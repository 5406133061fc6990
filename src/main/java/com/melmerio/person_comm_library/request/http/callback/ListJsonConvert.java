/*
 * Parses an OkGo response body into the type named by an anonymous subclass, and closes the
 * response before inspecting the result. A null result or the token-expiry code becomes an
 * exception; any other parsed value goes back to the caller unchanged.
 */
package com.melmerio.person_comm_library.request.http.callback;

import com.google.gson.stream.JsonReader;
import com.igoodstore.quicklibrary.R;
import com.lzy.okgo.convert.Converter;
import com.melmerio.core.AppHolder;
import com.melmerio.person_comm_library.model.bean.resp.BaseResp;
import com.melmerio.person_comm_library.model.event.MsgEventTokenExpire;
import com.melmerio.person_comm_library.util.JsonUtil;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 列表接口的解析：T 由匿名子类给出，如 new ListJsonConvert<BaseTResp<List<Foo>>>(){}。
 * 与 JsonConvert 不同，非 0 的 errcode（如 40024、400007 等“没有更多数据”）也原样返回，
 * 由调用方（RecycleViewDataUtil.loadSuccess）按 errcode 处理；只有 400006（token 失效）发出
 * MsgEventTokenExpire 并报错。
 */
public abstract class ListJsonConvert<T> implements Converter<T> {

    @Override
    public T convertSuccess(Response response) throws Exception {
        Type genType = getClass().getGenericSuperclass();
        // Reads the type argument from the direct superclass, so a subclass must supply a concrete
        // type. A raw anonymous subclass would make genType a plain Class, and this cast would
        // throw ClassCastException.
        Type type = ((ParameterizedType) genType).getActualTypeArguments()[0];
        T data;
        try {
            JsonReader jsonReader = new JsonReader(response.body().charStream());
            data = JsonUtil.fromJson(jsonReader, type);
        } finally {
            // Closing in finally releases the body even when parsing throws.
            response.close();
        }
        // A body that parses to null, such as the JSON literal null, is reported with the generic
        // request_error string.
        if (data == null) {
            throw new IllegalStateException(AppHolder.getApplicationContext().getResources().getString(R.string.request_error));
        }
        if (data instanceof BaseResp && ((BaseResp) data).getErrcode() == 400006) {
            EventBus.getDefault().post(new MsgEventTokenExpire());
            throw new IllegalStateException(((BaseResp) data).getErrmsg());
        }
        return data;
    }
}
