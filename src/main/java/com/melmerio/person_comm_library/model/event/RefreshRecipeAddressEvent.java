/*
 * Bundles a ChufangBeanv2.DataBean, a NearStoreDetailResp, a name and a recipe_price string with
 * two int and two boolean fields, each behind a getter and setter. Primitive fields start at 0 or
 * false, so an unset position reads as position 0.
 */
package com.melmerio.person_comm_library.model.event;

import com.melmerio.person_comm_library.model.bean.resp.NearStoreDetailResp;
import com.melmerio.person_comm_library.model.yzp.ChufangBeanv2;
import java.io.Serializable;

public class RefreshRecipeAddressEvent implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Java serialization of this object also writes this field and nearStoreDetailResp when they
     * are non-null, and fails with NotSerializableException if either referenced object is not
     * Serializable.
     */
    private ChufangBeanv2.DataBean data;
    private boolean click;
    private String name;
    private NearStoreDetailResp nearStoreDetailResp;
    /**
     * Text, not a number, so any arithmetic on the price needs parsing first.
     */
    private String recipe_price;
    private int position;
    private int change;
    private boolean ziti;

    public ChufangBeanv2.DataBean getData() {
        return data;
    }

    public void setData(ChufangBeanv2.DataBean data) {
        this.data = data;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public NearStoreDetailResp getNearStoreDetailResp() {
        return nearStoreDetailResp;
    }

    public void setNearStoreDetailResp(NearStoreDetailResp nearStoreDetailResp) {
        this.nearStoreDetailResp = nearStoreDetailResp;
    }

    public String getRecipe_price() {
        return recipe_price;
    }

    public void setRecipe_price(String recipe_price) {
        this.recipe_price = recipe_price;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getChange() {
        return change;
    }

    public void setChange(int change) {
        this.change = change;
    }

    public boolean isZiti() {
        return ziti;
    }

    public void setZiti(boolean ziti) {
        this.ziti = ziti;
    }
}
