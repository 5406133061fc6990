/*
 * Carries one int type code, set through the constructor or setFavType. The two static ints name
 * the values 1 and 3.
 */
package com.melmerio.person_comm_library.model.event;

public class AttentionDoctorEvent {

    /**
     * Static and not final, so any code can reassign these shared values.
     */
    public static int sCommonFavType = 1;
    public static int sScanCodeFavType = 3;
    private int mFavType;

    public int getFavType() {
        return mFavType;
    }

    public void setFavType(int favType) {
        mFavType = favType;
    }

    public AttentionDoctorEvent(int favType) {
        setFavType(favType);
    }
}
