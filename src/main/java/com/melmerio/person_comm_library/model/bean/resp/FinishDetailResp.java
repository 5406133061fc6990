/*
 * Declares an empty class; an instance carries no data beyond its type.
 */
package com.melmerio.person_comm_library.model.bean.resp;

public class FinishDetailResp {
}
