/*
 * Holds one boolean, false by default, set through setFromRegister and read through
 * isFromRegister.
 */
package com.melmerio.person_comm_library.model.event;

public class FinishActivityResp {
    boolean isFromRegister;

    public boolean isFromRegister() {
        return isFromRegister;
    }

    public void setFromRegister(boolean fromRegister) {
        isFromRegister = fromRegister;
    }
}
