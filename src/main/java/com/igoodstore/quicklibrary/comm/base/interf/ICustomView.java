/*
 * Declares the steps a custom view implements: layout resource, view setup, then data.
 */
package com.igoodstore.quicklibrary.comm.base.interf;

import android.content.Context;

/**
 * 自定义视图帮助类：由实现类在自己的构造方法里依次调用 initView / initData
 */
public interface ICustomView {

    int getLayoutId();

    void initView(Context context);

    void initData();
}
