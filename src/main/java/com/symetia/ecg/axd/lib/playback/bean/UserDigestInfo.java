/*
 * Carries one flat set of descriptive values for a recording, all stored as Strings. They cover
 * file, member, terminal, acquisition-device, evaluation, verification, waveform-layout and
 * analysis details, grouped by the prefix on each field name. Most fields start null, but the file
 * version, the terminal OS and several waveform layout fields begin with fixed defaults that stay
 * in place until their setters are called. Every accessor only reads or replaces its own field,
 * and nothing validates, converts or links values. Callers must therefore keep related fields,
 * such as the lead count and the lead names, consistent themselves.
 */
package com.symetia.ecg.axd.lib.playback.bean;

/**
 * No constructor is declared, so the defaults below come only from field initializers and apply to
 * every new instance before any setter runs.
 */
public class UserDigestInfo {
    /**
     * Starts as "1.00" and changes only through setFileInfo_Version.
     */
    private String FileInfo_Version = "1.00";
    private String FileInfo_HeartFileName;
    /**
     * Holds whatever digest text the caller supplies; this class neither computes nor checks an
     * MD5 value.
     */
    private String FileInfo_BinFileMD5;
    private String MemberInfo_Id;// 就诊人员唯一标识
    private String MemberInfo_Pacemaker;
    private String MemberInfo_Name; // 姓名
    private String MemberInfo_Sex;
    private String MemberInfo_BirthDate;
    private String MemberInfo_Race;
    private String DTTI_TerminalManufacturer;// 终端提供商名称
    private String DTTI_TerminalType;
    /**
     * A reserved value, fixed at "android" only while nothing calls setDTTI_TerminalOS.
     */
    private String DTTI_TerminalOS = "android";// 预留字段固定
    private String DEI_VerifyResult;
    private String DEI_VerifyTime;
    private String DEI_VerifyDoctorID;
    private String DADI_DeviceManufacturer; //设备厂商
    private String DADI_DeviceType;//设备名称
    private String DADI_DeviceHardwareVersion; //硬件版本号
    private String DADI_DeviceSoftwareVersion; //软件版本号
    private String DADI_DeviceSN; // 设备序列号
    private String DADI_DeviceMAC; // 设备MAC

    private String DADI_AcquisitionDataType;

    private String DTTI_TerminalOSVersion;
    // 终端APP名称字段
    private String DTTI_TerminalAPPName;
    // 终端APP版本字段
    private String DTTI_TerminalAPPVersion;
    // 终端数据处理版本号字段
    private String DTTI_TerminalDataProcessVersion;
    private String DTTI_DataSourcePTN;
    private String DTTI_DataReceivedPTN;
    /**
     * Stored as text, so a non-numeric or negative length is not rejected here, and any arithmetic
     * on it needs parsing first.
     */
    private String DTTI_DataLength;

    /**
     * The unit is part of the default text, so numeric use has to remove the "Hz" suffix from
     * "500Hz" before parsing the 500.
     */
    private String Waveform_SamplingFreq = "500Hz";// 采样频率
    /**
     * Has no default and returns null until setWaveform_SamplingGain is called.
     */
    private String Waveform_SamplingGain; // 增益
    /**
     * Start and end times are separate strings; nothing here checks that the start comes before
     * the end or that both use the same format.
     */
    private String Waveform_GatherTimeStart;// 采集开始时间
    private String Waveform_GatherTimeEnd;// 采集结束时间
    /**
     * The text "12" matches the twelve entries in Waveform_LeadNames, but the two fields are set
     * independently. Changing one without the other leaves a count that no longer matches the
     * list.
     */
    private String Waveform_StorageLeadCount = "12";// 12
    /**
     * This default and the next one are only text markers; this class attaches no behaviour to
     * them.
     */
    private String Waveform_LeadOrderType = "AlternatRank";// 导联排序方式
    private String Waveform_LeadStorageType = "SmallEndian";// 导联存储方式
    /**
     * Twelve names separated by "/": I, II, III, aVR, aVL, aVF, then V1 to V6. Splitting on "/"
     * gives an array of length 12, whose order is the order of the names in this string.
     */
    private String Waveform_LeadNames = "I/II/III/aVR/aVL/aVF/V1/V2/V3/V4/V5/V6";// 导联名称
    private String Waveform_LeadType = "Mason-Likar";// 采集位置

    /**
     * All analysis values start null. The heart rate and the average heart rate are separate
     * fields, and nothing here derives one from the other or from the interval fields.
     */
    private String ParsingInfo_QRSInt;
    private String ParsingInfo_PRInt;
    private String ParsingInfo_QTInt;
    private String ParsingInfo_QTCInt;
    private String ParsingInfo_PRTAxis;
    private String ParsingInfo_HeartRate;
    private String ParsingInfo_AvgHeartRate;
    /**
     * This result, time and doctor ID group is independent of the DEI_Verify group declared above;
     * setting one group leaves the other untouched.
     */
    private String DEI_EvaluationResult;
    private String DEI_EvaluationTime;
    private String DEI_EvaluationDoctorID;

    public String getFileInfo_Version() {
        return FileInfo_Version;
    }

    /**
     * Fields whose names start with a capital are set from a parameter with a lowercase first
     * letter, so a bare assignment reaches the field without this. The DTTI_, DADI_ and DEI_
     * setters instead reuse the exact field name, so they depend on this.
     */
    public void setFileInfo_Version(String fileInfo_Version) {
        FileInfo_Version = fileInfo_Version;
    }

    public String getFileInfo_HeartFileName() {
        return FileInfo_HeartFileName;
    }

    public void setFileInfo_HeartFileName(String fileInfo_HeartFileName) {
        FileInfo_HeartFileName = fileInfo_HeartFileName;
    }

    public String getFileInfo_BinFileMD5() {
        return FileInfo_BinFileMD5;
    }

    public void setFileInfo_BinFileMD5(String fileInfo_BinFileMD5) {
        FileInfo_BinFileMD5 = fileInfo_BinFileMD5;
    }

    public String getMemberInfo_Id() {
        return MemberInfo_Id;
    }

    public void setMemberInfo_Id(String memberInfo_Id) {
        MemberInfo_Id = memberInfo_Id;
    }

    public String getMemberInfo_Pacemaker() {
        return MemberInfo_Pacemaker;
    }

    public void setMemberInfo_Pacemaker(String memberInfo_Pacemaker) {
        MemberInfo_Pacemaker = memberInfo_Pacemaker;
    }

    public String getMemberInfo_Name() {
        return MemberInfo_Name;
    }

    public void setMemberInfo_Name(String memberInfo_Name) {
        MemberInfo_Name = memberInfo_Name;
    }

    public String getMemberInfo_Sex() {
        return MemberInfo_Sex;
    }

    public void setMemberInfo_Sex(String memberInfo_Sex) {
        MemberInfo_Sex = memberInfo_Sex;
    }

    public String getMemberInfo_BirthDate() {
        return MemberInfo_BirthDate;
    }

    public void setMemberInfo_BirthDate(String memberInfo_BirthDate) {
        MemberInfo_BirthDate = memberInfo_BirthDate;
    }

    public String getMemberInfo_Race() {
        return MemberInfo_Race;
    }

    public void setMemberInfo_Race(String memberInfo_Race) {
        MemberInfo_Race = memberInfo_Race;
    }

    public String getDTTI_TerminalManufacturer() {
        return DTTI_TerminalManufacturer;
    }

    /**
     * Parameter and field share a name here, so dropping this. would assign the parameter to
     * itself and leave the field unchanged.
     */
    public void setDTTI_TerminalManufacturer(String DTTI_TerminalManufacturer) {
        this.DTTI_TerminalManufacturer = DTTI_TerminalManufacturer;
    }

    public String getDTTI_TerminalType() {
        return DTTI_TerminalType;
    }

    public void setDTTI_TerminalType(String DTTI_TerminalType) {
        this.DTTI_TerminalType = DTTI_TerminalType;
    }

    public String getDTTI_TerminalOS() {
        return DTTI_TerminalOS;
    }

    /**
     * Replaces the "android" default; passing null clears it, after which getDTTI_TerminalOS
     * returns null rather than the default.
     */
    public void setDTTI_TerminalOS(String DTTI_TerminalOS) {
        this.DTTI_TerminalOS = DTTI_TerminalOS;
    }

    public String getDTTI_TerminalOSVersion() {
        return DTTI_TerminalOSVersion;
    }

    public void setDTTI_TerminalOSVersion(String DTTI_TerminalOSVersion) {
        this.DTTI_TerminalOSVersion = DTTI_TerminalOSVersion;
    }

    public String getDTTI_TerminalAPPName() {
        return DTTI_TerminalAPPName;
    }

    public void setDTTI_TerminalAPPName(String DTTI_TerminalAPPName) {
        this.DTTI_TerminalAPPName = DTTI_TerminalAPPName;
    }

    public String getDTTI_TerminalAPPVersion() {
        return DTTI_TerminalAPPVersion;
    }

    public void setDTTI_TerminalAPPVersion(String DTTI_TerminalAPPVersion) {
        this.DTTI_TerminalAPPVersion = DTTI_TerminalAPPVersion;
    }

    public String getDTTI_TerminalDataProcessVersion() {
        return DTTI_TerminalDataProcessVersion;
    }

    public void setDTTI_TerminalDataProcessVersion(String DTTI_TerminalDataProcessVersion) {
        this.DTTI_TerminalDataProcessVersion = DTTI_TerminalDataProcessVersion;
    }

    public String getDTTI_DataSourcePTN() {
        return DTTI_DataSourcePTN;
    }

    public void setDTTI_DataSourcePTN(String DTTI_DataSourcePTN) {
        this.DTTI_DataSourcePTN = DTTI_DataSourcePTN;
    }

    public String getDTTI_DataReceivedPTN() {
        return DTTI_DataReceivedPTN;
    }

    public void setDTTI_DataReceivedPTN(String DTTI_DataReceivedPTN) {
        this.DTTI_DataReceivedPTN = DTTI_DataReceivedPTN;
    }

    public String getDTTI_DataLength() {
        return DTTI_DataLength;
    }

    public void setDTTI_DataLength(String DTTI_DataLength) {
        this.DTTI_DataLength = DTTI_DataLength;
    }

    public String getDADI_DeviceManufacturer() {
        return DADI_DeviceManufacturer;
    }

    public void setDADI_DeviceManufacturer(String DADI_DeviceManufacturer) {
        this.DADI_DeviceManufacturer = DADI_DeviceManufacturer;
    }

    public String getDADI_DeviceType() {
        return DADI_DeviceType;
    }

    public void setDADI_DeviceType(String DADI_DeviceType) {
        this.DADI_DeviceType = DADI_DeviceType;
    }

    public String getDADI_DeviceHardwareVersion() {
        return DADI_DeviceHardwareVersion;
    }

    public void setDADI_DeviceHardwareVersion(String DADI_DeviceHardwareVersion) {
        this.DADI_DeviceHardwareVersion = DADI_DeviceHardwareVersion;
    }

    public String getDADI_DeviceSoftwareVersion() {
        return DADI_DeviceSoftwareVersion;
    }

    public void setDADI_DeviceSoftwareVersion(String DADI_DeviceSoftwareVersion) {
        this.DADI_DeviceSoftwareVersion = DADI_DeviceSoftwareVersion;
    }

    public String getDADI_DeviceSN() {
        return DADI_DeviceSN;
    }

    public void setDADI_DeviceSN(String DADI_DeviceSN) {
        this.DADI_DeviceSN = DADI_DeviceSN;
    }

    public String getDADI_DeviceMAC() {
        return DADI_DeviceMAC;
    }

    public void setDADI_DeviceMAC(String DADI_DeviceMAC) {
        this.DADI_DeviceMAC = DADI_DeviceMAC;
    }

    public String getDADI_AcquisitionDataType() {
        return DADI_AcquisitionDataType;
    }

    public void setDADI_AcquisitionDataType(String DADI_AcquisitionDataType) {
        this.DADI_AcquisitionDataType = DADI_AcquisitionDataType;
    }

    public String getWaveform_SamplingFreq() {
        return Waveform_SamplingFreq;
    }

    /**
     * Overrides the "500Hz" default with the text exactly as given, whether or not it carries a
     * unit.
     */
    public void setWaveform_SamplingFreq(String waveform_SamplingFreq) {
        Waveform_SamplingFreq = waveform_SamplingFreq;
    }

    public String getWaveform_SamplingGain() {
        return Waveform_SamplingGain;
    }

    public void setWaveform_SamplingGain(String waveform_SamplingGain) {
        Waveform_SamplingGain = waveform_SamplingGain;
    }

    public String getWaveform_GatherTimeStart() {
        return Waveform_GatherTimeStart;
    }

    public void setWaveform_GatherTimeStart(String waveform_GatherTimeStart) {
        Waveform_GatherTimeStart = waveform_GatherTimeStart;
    }

    public String getWaveform_GatherTimeEnd() {
        return Waveform_GatherTimeEnd;
    }

    public void setWaveform_GatherTimeEnd(String waveform_GatherTimeEnd) {
        Waveform_GatherTimeEnd = waveform_GatherTimeEnd;
    }

    public String getWaveform_StorageLeadCount() {
        return Waveform_StorageLeadCount;
    }

    /**
     * Does not touch Waveform_LeadNames, so when the lead set changes setWaveform_LeadNames must
     * also be called to keep both fields describing the same leads.
     */
    public void setWaveform_StorageLeadCount(String waveform_StorageLeadCount) {
        Waveform_StorageLeadCount = waveform_StorageLeadCount;
    }

    public String getWaveform_LeadOrderType() {
        return Waveform_LeadOrderType;
    }

    public void setWaveform_LeadOrderType(String waveform_LeadOrderType) {
        Waveform_LeadOrderType = waveform_LeadOrderType;
    }

    public String getWaveform_LeadStorageType() {
        return Waveform_LeadStorageType;
    }

    public void setWaveform_LeadStorageType(String waveform_LeadStorageType) {
        Waveform_LeadStorageType = waveform_LeadStorageType;
    }

    public String getWaveform_LeadNames() {
        return Waveform_LeadNames;
    }

    /**
     * Accepts any separator and any number of names, with no check against
     * Waveform_StorageLeadCount.
     */
    public void setWaveform_LeadNames(String waveform_LeadNames) {
        Waveform_LeadNames = waveform_LeadNames;
    }

    public String getWaveform_LeadType() {
        return Waveform_LeadType;
    }

    public void setWaveform_LeadType(String waveform_LeadType) {
        Waveform_LeadType = waveform_LeadType;
    }

    public String getParsingInfo_PRInt() {
        return ParsingInfo_PRInt;
    }

    public void setParsingInfo_PRInt(String parsingInfo_PRInt) {
        ParsingInfo_PRInt = parsingInfo_PRInt;
    }

    public String getParsingInfo_QRSInt() {
        return ParsingInfo_QRSInt;
    }

    public void setParsingInfo_QRSInt(String parsingInfo_QRSInt) {
        ParsingInfo_QRSInt = parsingInfo_QRSInt;
    }

    public String getParsingInfo_QTInt() {
        return ParsingInfo_QTInt;
    }

    public void setParsingInfo_QTInt(String parsingInfo_QTInt) {
        ParsingInfo_QTInt = parsingInfo_QTInt;
    }

    public String getParsingInfo_QTCInt() {
        return ParsingInfo_QTCInt;
    }

    public void setParsingInfo_QTCInt(String parsingInfo_QTCInt) {
        ParsingInfo_QTCInt = parsingInfo_QTCInt;
    }

    public String getParsingInfo_PRTAxis() {
        return ParsingInfo_PRTAxis;
    }

    public void setParsingInfo_PRTAxis(String parsingInfo_PRTAxis) {
        ParsingInfo_PRTAxis = parsingInfo_PRTAxis;
    }

    /**
     * Returns only the stored value; it is not computed from the interval fields or from
     * ParsingInfo_AvgHeartRate.
     */
    public String getParsingInfo_HeartRate() {
        return ParsingInfo_HeartRate;
    }

    public void setParsingInfo_HeartRate(String parsingInfo_HeartRate) {
        ParsingInfo_HeartRate = parsingInfo_HeartRate;
    }

    public String getParsingInfo_AvgHeartRate() {
        return ParsingInfo_AvgHeartRate;
    }

    public void setParsingInfo_AvgHeartRate(String parsingInfo_AvgHeartRate) {
        ParsingInfo_AvgHeartRate = parsingInfo_AvgHeartRate;
    }

    public String getDEI_EvaluationResult() {
        return DEI_EvaluationResult;
    }

    public void setDEI_EvaluationResult(String DEI_EvaluationResult) {
        this.DEI_EvaluationResult = DEI_EvaluationResult;
    }

    public String getDEI_EvaluationTime() {
        return DEI_EvaluationTime;
    }

    public void setDEI_EvaluationTime(String DEI_EvaluationTime) {
        this.DEI_EvaluationTime = DEI_EvaluationTime;
    }

    public String getDEI_EvaluationDoctorID() {
        return DEI_EvaluationDoctorID;
    }

    public void setDEI_EvaluationDoctorID(String DEI_EvaluationDoctorID) {
        this.DEI_EvaluationDoctorID = DEI_EvaluationDoctorID;
    }

    /**
     * The verify fields are read and written independently of the evaluation fields, so a caller
     * recording both outcomes must call both sets of setters.
     */
    public String getDEI_VerifyResult() {
        return DEI_VerifyResult;
    }

    public void setDEI_VerifyResult(String DEI_VerifyResult) {
        this.DEI_VerifyResult = DEI_VerifyResult;
    }

    public String getDEI_VerifyTime() {
        return DEI_VerifyTime;
    }

    public void setDEI_VerifyTime(String DEI_VerifyTime) {
        this.DEI_VerifyTime = DEI_VerifyTime;
    }

    public String getDEI_VerifyDoctorID() {
        return DEI_VerifyDoctorID;
    }

    public void setDEI_VerifyDoctorID(String DEI_VerifyDoctorID) {
        this.DEI_VerifyDoctorID = DEI_VerifyDoctorID;
    }
}
