/*
 * Holds one record's data as text fields plus three nested groups: user details, device details
 * with a nested location, and measurement values. Each group is read and written through its own
 * getters and setters. Every field is a String or a nested object, and each one starts out null;
 * nothing is parsed, checked or converted. The nested classes are inner (non-static) classes, so
 * their instances belong to a PlaybackServerBean. The initial* methods create them through the
 * enclosing bean and store them, and callers then fill them in through the returned reference.
 */
package com.symetia.ecg.axd.lib.playback.bean;

/**
 * No constructor is declared, so a new bean has every field null until a setter or an initial*
 * method runs; callers reading a nested group must handle null.
 */
public class PlaybackServerBean {

    private String ecgDataFile;
    private String appEcgId;
    private String diagnosis;
    private String requestTime;
    private String verifyTime;
    private String ecgId;
    private String ecgStatus;
    private String ecgReport;
    private String pacemakerInd;
    private String physSign;
    /**
     * Like device and measurePara below, this stays null until its setter or matching initial*
     * method is called; the getters never create an object on demand.
     */
    private User user;
    private Device device;
    private MeasurePara measurePara;

    public String getEcgId() {
        return ecgId;
    }

    /**
     * Each setter in this file names its parameter exactly like its field, so the this. qualifier
     * is required; without it the assignment would only change the parameter.
     */
    public void setEcgId(String ecgId) {
        this.ecgId = ecgId;
    }

    public String getEcgDataFile() {
        return ecgDataFile;
    }

    public void setEcgDataFile(String ecgDataFile) {
        this.ecgDataFile = ecgDataFile;
    }

    public String getAppEcgId() {
        return appEcgId;
    }

    public void setAppEcgId(String appEcgId) {
        this.appEcgId = appEcgId;
    }

    public String getDiagnosis() {
        return diagnosis;
    }

    public void setDiagnosis(String diagnosis) {
        this.diagnosis = diagnosis;
    }

    public String getRequestTime() {
        return requestTime;
    }

    public void setRequestTime(String requestTime) {
        this.requestTime = requestTime;
    }

    public String getVerifyTime() {
        return verifyTime;
    }

    public void setVerifyTime(String verifyTime) {
        this.verifyTime = verifyTime;
    }

    public String getPacemakerInd() {
        return pacemakerInd;
    }

    public void setPacemakerInd(String pacemakerInd) {
        this.pacemakerInd = pacemakerInd;
    }

    public String getPhysSign() {
        return physSign;
    }

    public void setPhysSign(String physSign) {
        this.physSign = physSign;
    }

    public String getEcgStatus() {
        return ecgStatus;
    }

    public void setEcgStatus(String ecgStatus) {
        this.ecgStatus = ecgStatus;
    }

    public String getEcgReport() {
        return ecgReport;
    }

    public void setEcgReport(String ecgReport) {
        this.ecgReport = ecgReport;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * Builds a fresh User and overwrites the field on every call, so a second call discards the
     * earlier one; references the caller still holds keep pointing at the old object. Because User
     * is an inner class, the plain new here binds it to this bean, while code outside would have
     * to write bean.new User().
     */
    public User initialUser() {
        user = new User();
        return user;
    }

    public Device getDevice() {
        return device;
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    /**
     * Same pattern as initialUser: replaces device with an empty Device bound to this bean, which
     * also drops any Location the old Device held.
     */
    public Device initialDevice() {
        device = new Device();
        return device;
    }

    public MeasurePara getMeasurePara() {
        return measurePara;
    }

    public void setMeasurePara(MeasurePara measurePara) {
        this.measurePara = measurePara;
    }

    /**
     * Replaces measurePara with an empty MeasurePara; this name ends in Param, unlike the Para
     * getter and setter, so search for both spellings when renaming.
     */
    public MeasurePara initialMeasureParam() {
        measurePara = new MeasurePara();
        return measurePara;
    }

    /**
     * Each instance keeps a reference to the bean that created it, yet setUser accepts a User
     * created by any PlaybackServerBean.
     */
    public class User {
        private String name;// 姓名
        private String sex;// 性别
        private String birthday;// 出生日期
        /**
         * Kept apart from birthday and never derived from it here, so the two can disagree if only
         * one of them is updated.
         */
        private String age;// 年龄
        private String phoneNumber;// 用户手机号

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }
    }

    /**
     * Holds its Location by reference; Location is declared beside Device in the outer class
     * rather than inside it.
     */
    public class Device {
        private String deviceMac;
        private String deviceVersion;
        private Location location;

        private String terminalOs;
        private String terminalBrand;
        private String terminalMode;

        public String getDeviceMac() {
            return deviceMac;
        }

        public void setDeviceMac(String deviceMac) {
            this.deviceMac = deviceMac;
        }

        public String getDeviceVersion() {
            return deviceVersion;
        }

        public void setDeviceVersion(String deviceVersion) {
            this.deviceVersion = deviceVersion;
        }

        public String getTerminalOs() {
            return terminalOs;
        }

        public void setTerminalOs(String terminalOs) {
            this.terminalOs = terminalOs;
        }

        public String getTerminalBrand() {
            return terminalBrand;
        }

        public void setTerminalBrand(String terminalBrand) {
            this.terminalBrand = terminalBrand;
        }

        public String getTerminalMode() {
            return terminalMode;
        }

        public void setTerminalMode(String terminalMode) {
            this.terminalMode = terminalMode;
        }

        public Location getLocation() {
            return location;
        }

        public void setLocation(Location location) {
            this.location = location;
        }

        /**
         * Creates the Location through the outer PlaybackServerBean that owns this Device, since
         * Location is an inner class of that bean and not of Device; each call replaces the
         * previous Location.
         */
        public Location initialLocation() {
            location = new Location();
            return location;
        }
    }

    // 定位地址
    public class Location {
        /**
         * Coordinates are plain strings, so no numeric format or range check is applied here.
         */
        private String latitude;
        private String longitude;

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }
    }

    /**
     * Every measurement is text, so units and number formats are whatever the caller stores, and
     * nothing here compares minHR, maxHR and avgHeartRate.
     */
    public class MeasurePara {
        private String avgHeartRate;
        private String PRInt;
        private String QRSInt;
        private String QTInt;
        private String QTCInt;
        private String PRTAxis;
        private String RV5;
        private String SV1;
        private String QTcd;
        private String minHR;
        private String maxHR;

        public String getAvgHeartRate() {
            return avgHeartRate;
        }

        public void setAvgHeartRate(String avgHeartRate) {
            this.avgHeartRate = avgHeartRate;
        }

        public String getPRInt() {
            return PRInt;
        }

        public void setPRInt(String PRInt) {
            this.PRInt = PRInt;
        }

        public String getPRTAxis() {
            return PRTAxis;
        }

        public void setPRTAxis(String PRTAxis) {
            this.PRTAxis = PRTAxis;
        }

        public String getQRSInt() {
            return QRSInt;
        }

        public void setQRSInt(String QRSInt) {
            this.QRSInt = QRSInt;
        }

        public String getQTCInt() {
            return QTCInt;
        }

        public void setQTCInt(String QTCInt) {
            this.QTCInt = QTCInt;
        }

        public String getQTInt() {
            return QTInt;
        }

        public void setQTInt(String QTInt) {
            this.QTInt = QTInt;
        }

        public String getQTcd() {
            return QTcd;
        }

        public void setQTcd(String QTcd) {
            this.QTcd = QTcd;
        }

        public String getRV5() {
            return RV5;
        }

        public void setRV5(String RV5) {
            this.RV5 = RV5;
        }

        public String getSV1() {
            return SV1;
        }

        public void setSV1(String SV1) {
            this.SV1 = SV1;
        }

        public String getMinHR() {
            return minHR;
        }

        public void setMinHR(String minHR) {
            this.minHR = minHR;
        }

        public String getMaxHR() {
            return maxHR;
        }

        public void setMaxHR(String maxHR) {
            this.maxHR = maxHR;
        }
    }
}
