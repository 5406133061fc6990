/*
 * Empty response type with no fields, so it carries only its type.
 */
package com.melmerio.person_comm_library.model.bean.resp;

public class OfflineResp {
}
