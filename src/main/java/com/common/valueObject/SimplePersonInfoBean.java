/*
 * Holds a short person entry: user ID, name, sex, age, image, applyId and sourceNote, each with a
 * plain setter and getter. Its fields overlap PersonInfoBean's but it adds applyId and sourceNote,
 * and nothing links an instance to a PersonInfoBean.
 */
package com.common.valueObject;

public class SimplePersonInfoBean {
    /**
     * Defaults to 0, while the six string fields stay null until set.
     */
    private int age;
    private String applyId;
    private String name;
    private String personImg;
    private String sex;
    private String sourceNote;
    private String userId;

    public void setAge(int age) {
        this.age = age;
    }

    public int getAge() {
        return age;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public String getApplyId() {
        return applyId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPersonImg(String personImg) {
        this.personImg = personImg;
    }

    public String getPersonImg() {
        return personImg;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSex() {
        return sex;
    }

    public void setSourceNote(String sourceNote) {
        this.sourceNote = sourceNote;
    }

    public String getSourceNote() {
        return sourceNote;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
