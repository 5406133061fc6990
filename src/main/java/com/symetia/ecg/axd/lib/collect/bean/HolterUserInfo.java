/*
 * Serializable patient details whose setters never throw: any value they reject is replaced by a
 * default instead.
 */
package com.symetia.ecg.axd.lib.collect.bean;

import com.symetia.ecg.axd.lib.collect.otherTools.Validator;

import java.io.Serializable;
import java.util.Random;

public class HolterUserInfo implements Serializable {
    private String userName;
    private String sex;
    private String birthday;

    public HolterUserInfo() {
        // The default name gets a random suffix from 0 to 99; sex and birthday also start with
        // fixed defaults.
        this.userName = "randomName" + new Random().nextInt(100);
        this.sex = "1";
        this.birthday = "2000-1-10";
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        // A name that is null, empty or longer than 20 characters is replaced by a random name
        // with a suffix from 0 to 999.
        if (userName == null || userName.length() == 0 || userName.length() > 20) {
            this.userName = "随机名字" + new Random().nextInt(1000);
        } else {
            this.userName = userName;
        }
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        // Only "1" or "2" is kept; null or anything else becomes "1".
        if (sex == null || (!sex.equalsIgnoreCase("1") && !sex.equalsIgnoreCase("2"))) {
            this.sex = "1";
        } else {
            this.sex = sex;
        }
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        if (Validator.isValidDate(birthday)) {
            this.birthday = birthday;
        } else {
            this.birthday = "2000-1-10";
        }
    }
}
