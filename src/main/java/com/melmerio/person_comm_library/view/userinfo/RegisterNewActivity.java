package com.melmerio.person_comm_library.view.userinfo;

import com.melmerio.person_comm_library.view.RegisterVerifyPhoneActivity;

/**
 * 新用户注册（登录页的“注册”按钮）：即手机号快速注册的流程——验证手机号、短信验证码、设置密码。
 */
public class RegisterNewActivity extends RegisterVerifyPhoneActivity {
}
