/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.melmerio.person_comm_library.model.bean.resp;

public class LoginSuccessResp {

}
