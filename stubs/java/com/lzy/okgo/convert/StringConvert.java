/*
 * Stand-in for OkGo 2.x com.lzy.okgo.convert.StringConvert (no registry serves OkGo). Own code:
 * the body as a string.
 */
package com.lzy.okgo.convert;

import okhttp3.Response;

public class StringConvert implements Converter<String> {

    public static StringConvert create() {
        return new StringConvert();
    }

    @Override
    public String convertSuccess(Response response) throws Exception {
        try {
            return response.body().string();
        } finally {
            response.close();
        }
    }
}
