/*
 * Part of the OkGo 2.x stand-in (no registry serves OkGo). Own code: turns a Call into the type the
 * caller wants back from getCall (for example an rx.Observable, see com.lzy.okrx.RxAdapter).
 */
package com.lzy.okgo.adapter;

public interface CallAdapter<R> {
    <T> R adapt(Call<T> call);
}
