package com.melmerio.app.common.beans.yzp;

/**
 * 旧版返回结构的基类：errcode、errmsg 见父类。类型参数只标明 data 的元素类型，data 由子类自己声明。
 */
public class UserBaseBean<T> extends com.melmerio.core.model.bean.UserBaseBean {
}
