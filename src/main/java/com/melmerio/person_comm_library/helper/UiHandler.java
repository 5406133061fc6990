/*
 * Base Handler that holds its owner only weakly; getWeak returns null once the owner has been
 * collected.
 */
package com.melmerio.person_comm_library.helper;

import android.os.Handler;

import java.lang.ref.WeakReference;

/**
 * 类描述：处理消息的构造函数
 */
public class UiHandler<T> extends Handler {
    protected WeakReference<T> weak;

    public UiHandler(T cls) {
        weak = new WeakReference<>(cls);
    }

    public T getWeak(){
        return weak!=null?weak.get():null;
    }
}
