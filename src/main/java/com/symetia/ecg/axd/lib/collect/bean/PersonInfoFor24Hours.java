/*
 * Plain holder, not Serializable, for a patient's birth date and time, age, sex and name, plus the
 * device's current date and time, with each time part in its own byte. Setters store values
 * without checks.
 */
package com.symetia.ecg.axd.lib.collect.bean;

public class PersonInfoFor24Hours {
    /**
     * A byte holds only -128 to 127, so a four-digit year cannot be stored as is; for example,
     * casting 2000 to byte gives -48.
     */
    private byte BirthYear;
    private byte BirthMonth;
    private byte BirthDay;
    private byte BirthHour;
    private byte BirthMinute;
    private byte BirthSecond;
    /**
     * Kept separately from the birth fields; nothing here derives it from them or from the current
     * date.
     */
    private byte Age;
    private byte Sex;//性别
    /**
     * Current device date and time, in the same byte layout as the birth fields and with the same
     * range limit.
     */
    private byte Year;//当前设备日期
    private byte Month;
    private byte Day;
    private byte Hour;
    private byte Minute;
    private byte Second;
    /**
     * The only field that is not a byte; it is null until setName is called.
     */
    private String Name;//名字

    public byte getBirthYear(){
        return BirthYear;
    }
    /**
     * Stores the byte as passed; byte fields that were never set read back as 0.
     */
    public void setBirthYear(byte year){
        this.BirthYear=year;
    }

    public byte getBirthMonth(){
        return BirthMonth;
    }
    public void setBirthMonth(byte birthMonth){
        this.BirthMonth=birthMonth;
    }

    public byte getBirthDay(){
        return BirthDay;
    }
    public void setBirthDay(byte birthDay){
        this.BirthDay=birthDay;
    }

    public byte getBirthHour(){
        return BirthHour;
    }
    public void setBirthHour(byte birthHour){
        this.BirthHour=birthHour;
    }

    public byte getBirthMinute(){
        return BirthMinute;
    }
    public void setBirthMinute(byte birthMinute){
        this.BirthMinute=birthMinute;
    }

    public byte getBirthSecond(){
        return BirthSecond;
    }
    public void setBirthSecond(byte birthSecond){
        this.BirthSecond=birthSecond;
    }

    public byte getAge(){
        return Age;
    }
    public void setAge(byte age){
        this.Age=age;
    }

    public byte getSex(){
        return Sex;
    }
    public void setSex(byte sex){
        this.Sex=sex;
    }

    public byte getYear(){
        return Year;
    }
    public void setYear(byte yearT){
        this.Year=yearT;
    }

    public byte getMonth(){
        return Month;
    }
    public void setMonth(byte monthT){
        this.Month=monthT;
    }

    public byte getDay(){
        return Day;
    }
    public void setDay(byte dayT){
        this.Day=dayT;
    }

    public byte getHour(){
        return Hour;
    }
    public void setHour(byte hourT){
        this.Hour=hourT;
    }

    public byte getMinute(){
        return Minute;
    }
    public void setMinute(byte minuteT){
        this.Minute=minuteT;
    }

    public byte getSecond(){
        return Second;
    }
    public void setSecond(byte secondT){
        this.Second=secondT;
    }

    public String getName(){
        return Name;
    }
    public void setName(String name){
        this.Name=name;
    }
}
