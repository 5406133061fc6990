/*
 * A container class whose nested ReqKey class declares no members.
 */
package com.melmerio.person_doctor_library.request.http.api;

public class ApiConstant {

    public static class ReqKey {
    }
}
