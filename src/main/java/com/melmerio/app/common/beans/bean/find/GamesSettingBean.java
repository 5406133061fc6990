/*
 * Response whose data holds game switches; Setting.car is an int and reads 0 when the field is not
 * set.
 */
package com.melmerio.app.common.beans.bean.find;

import com.melmerio.core.model.bean.UserBaseBean;

/**
 * 游戏开关：car 为赛车游戏是否开启
 */
public class GamesSettingBean extends UserBaseBean {

    private Setting data;

    public Setting getData() {
        return data;
    }

    public static class Setting {
        private int car;

        public int getCar() {
            return car;
        }
    }
}
