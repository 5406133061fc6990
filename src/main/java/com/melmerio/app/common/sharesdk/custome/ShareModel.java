package com.melmerio.app.common.sharesdk.custome;

/**
 * 一次分享的内容（标题、文字、链接、图片地址），与分享面板共用的同一模型。
 */
public class ShareModel extends com.melmerio.person_doctor_library.module.sharesdk.ShareModel {
}
