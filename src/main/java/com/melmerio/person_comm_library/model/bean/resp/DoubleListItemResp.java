/*
 * Declares a single getItemName method returning a String, for item classes to implement.
 */
package com.melmerio.person_comm_library.model.bean.resp;

public interface DoubleListItemResp {

    String getItemName();
}
