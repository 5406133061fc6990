/*
 * Payment-success event holding one boolean flag, read by islive and set by setIslive.
 */
package com.melmerio.person_pharmacy_library.event;

/**
 * 支付成功
 */
public class MsgEventPaySuccess {
    private boolean islive;

    public boolean islive() {
        return this.islive;
    }

    public void setIslive(boolean islive) {
        this.islive = islive;
    }

}
