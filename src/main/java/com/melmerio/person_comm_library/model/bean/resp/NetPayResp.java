/*
 * Carries one payment response: three int fields and four String fields for server values, a
 * pay_type code, an attached ChooseFamilyResp and a local from_plastic flag. Each one is read and
 * written only through a plain getter and setter with no checks. Until set, the ints read 0, the
 * Strings and the ChooseFamilyResp read null, and from_plastic reads false. toString prints every
 * field except from_plastic.
 */
package com.melmerio.person_comm_library.model.bean.resp;

import com.melmerio.person_comm_library.model.bean.ChooseFamilyResp;

import java.io.Serializable;

/**
 * Java serialization of an instance succeeds only if the ChooseFamilyResp it references, when not
 * null, can itself be serialized.
 */
public class NetPayResp implements Serializable{

    /**
     * The fields have package access, so code in the same package can read and write them directly
     * without the accessors.
     */
    int family_card;
    int video_single;
    int vip_package;
    String single_price;
    String vip_num;
    String family_card_price;
    String yu_e;
    int pay_type;
    /**
     * The field keeps the m prefix while its accessors are getChooseFamilyResp and
     * setChooseFamilyResp, so a mapping by field name and a mapping by accessor name see different
     * keys.
     */
    ChooseFamilyResp mChooseFamilyResp;
    boolean from_plastic ;//默认false

    public NetPayResp() {
    }



    public boolean isFrom_plastic() {
        return from_plastic;
    }

    public void setFrom_plastic(boolean from_plastic) {
        this.from_plastic = from_plastic;
    }

    public ChooseFamilyResp getChooseFamilyResp() {
        return mChooseFamilyResp;
    }

    public void setChooseFamilyResp(ChooseFamilyResp chooseFamilyResp) {
        mChooseFamilyResp = chooseFamilyResp;
    }

    public String getYu_e() {
        return yu_e;
    }

    public void setYu_e(String yu_e) {
        this.yu_e = yu_e;
    }

    public int getPay_type() {
        return pay_type;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public int getFamily_card() {
        return family_card;
    }

    public void setFamily_card(int family_card) {
        this.family_card = family_card;
    }

    public int getVideo_single() {
        return video_single;
    }

    public void setVideo_single(int video_single) {
        this.video_single = video_single;
    }

    public int getVip_package() {
        return vip_package;
    }

    public void setVip_package(int vip_package) {
        this.vip_package = vip_package;
    }

    public String getSingle_price() {
        return single_price;
    }

    public void setSingle_price(String single_price) {
        this.single_price = single_price;
    }

    public String getVip_num() {
        return vip_num;
    }

    public void setVip_num(String vip_num) {
        this.vip_num = vip_num;
    }

    public String getFamily_card_price() {
        return family_card_price;
    }

    public void setFamily_card_price(String family_card_price) {
        this.family_card_price = family_card_price;
    }

    @Override
    public String toString() {
        return "NetPayResp{" +
                "family_card=" + family_card +
                ", video_single=" + video_single +
                ", vip_package=" + vip_package +
                ", pay_type=" + pay_type +
                ", single_price='" + single_price + '\'' +
                ", vip_num='" + vip_num + '\'' +
                ", family_card_price='" + family_card_price + '\'' +
                ", yu_e='" + yu_e + '\'' +
                ", mChooseFamilyResp=" + mChooseFamilyResp +
                '}';
    }
}
