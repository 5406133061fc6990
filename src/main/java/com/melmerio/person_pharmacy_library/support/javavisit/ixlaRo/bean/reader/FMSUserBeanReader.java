/*
 * Fills a user bean from one long fixed-order record of flagged optional strings, flagless ints, a
 * flagless boolean and a flagged nested base-info record read by FMSBaseInfoBeanReader. Fields
 * carry no tags, so each read takes the next bytes and the order of setters is the byte layout.
 * Adding a field anywhere but the end shifts every later value. An IOException partway through
 * leaves the bean holding only the fields set before it.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSBaseInfoBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSUserBean;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * 用户信息
 */
public class FMSUserBeanReader {
    public static final void read(FMSUserBean FMSUserBean, DataInputStream dataInputStream) throws IOException {
    	if(dataInputStream.readBoolean()) FMSUserBean.setAge ( dataInputStream.readUTF () );
    	if(dataInputStream.readBoolean()) FMSUserBean.setApplyID ( dataInputStream.readUTF () );
    	if(dataInputStream.readBoolean()) FMSUserBean.setApplyMsg ( dataInputStream.readUTF () );
    	// The nested base-info record is read in place between applyMsg and censusAddress; when
    	// its flag is false, no bytes for it follow.
    	if(dataInputStream.readBoolean()){
			FMSBaseInfoBean BaseInfoBean1 = new FMSBaseInfoBean();
	    	FMSBaseInfoBeanReader.read(BaseInfoBean1,dataInputStream);
			FMSUserBean.setBaseInfo(BaseInfoBean1);
        }
    	if(dataInputStream.readBoolean()) FMSUserBean.setCensusAddress ( dataInputStream.readUTF () );
    	if(dataInputStream.readBoolean()) FMSUserBean.setClientPrivacyNote ( dataInputStream.readUTF () );
    	if(dataInputStream.readBoolean()) FMSUserBean.setCorporation ( dataInputStream.readUTF () );
    	// crideCode here and cridCode further down are two separate setters, each with its own
    	// flag and position in the stream.
    	if(dataInputStream.readBoolean()) FMSUserBean.setCrideCode ( dataInputStream.readUTF () );
    	if(dataInputStream.readBoolean()) FMSUserBean.setDrugstoreAddress ( dataInputStream.readUTF () );
    	if(dataInputStream.readBoolean()) FMSUserBean.setDrugstoreName ( dataInputStream.readUTF () );
    	if(dataInputStream.readBoolean()) FMSUserBean.setDrugstorePhone ( dataInputStream.readUTF () );
    	if(dataInputStream.readBoolean()) FMSUserBean.setIsMarriage ( dataInputStream.readUTF () );
    	if(dataInputStream.readBoolean()) FMSUserBean.setJobType ( dataInputStream.readUTF () );
    	if(dataInputStream.readBoolean()) FMSUserBean.setLocation ( dataInputStream.readUTF () );
    	// paytype has no flag, so its four bytes are always read and some int must be present even
    	// when there is no pay type.
    	FMSUserBean.setPaytype ( dataInputStream.readInt () );
    	if(dataInputStream.readBoolean()) FMSUserBean.setPlatformName ( dataInputStream.readUTF () );
    	if(dataInputStream.readBoolean()) FMSUserBean.setSourceNote ( dataInputStream.readUTF () );
    	if(dataInputStream.readBoolean()) FMSUserBean.setVisitDoctorID ( dataInputStream.readUTF () );
    	if(dataInputStream.readBoolean()) FMSUserBean.setVisitMemberAdress ( dataInputStream.readUTF () );
    	if(dataInputStream.readBoolean()) FMSUserBean.setVisitPhone ( dataInputStream.readUTF () );
    	if(dataInputStream.readBoolean()) FMSUserBean.setVisitTicket ( dataInputStream.readUTF () );
    	if(dataInputStream.readBoolean()) FMSUserBean.setVisitTime ( dataInputStream.readUTF () );
    	if(dataInputStream.readBoolean()) FMSUserBean.setWeight ( dataInputStream.readUTF () );
    	if(dataInputStream.readBoolean()) FMSUserBean.setYpAllergic ( dataInputStream.readUTF () );
    	// This boolean is a value, not a presence flag: one byte is read, any nonzero byte gives
    	// true, and no string follows it.
    	FMSUserBean.setTriage ( dataInputStream.readBoolean () );
    	FMSUserBean.setIsDoctorTeam ( dataInputStream.readInt () );
    	if(dataInputStream.readBoolean()) FMSUserBean.setAccessToken ( dataInputStream.readUTF () );
    	if(dataInputStream.readBoolean()) FMSUserBean.setUserHeadPic ( dataInputStream.readUTF () );
    	if(dataInputStream.readBoolean()) FMSUserBean.setClinicLevel ( dataInputStream.readUTF () );
    	if(dataInputStream.readBoolean()) FMSUserBean.setFamilyMember ( dataInputStream.readUTF () );
    	if(dataInputStream.readBoolean()) FMSUserBean.setCridCode ( dataInputStream.readUTF () );
    	if(dataInputStream.readBoolean()) FMSUserBean.setBrithDate ( dataInputStream.readUTF () );
    	if(dataInputStream.readBoolean()) FMSUserBean.setVisitMemberID ( dataInputStream.readUTF () );
    	if(dataInputStream.readBoolean()) FMSUserBean.setInfection ( dataInputStream.readUTF () );
    	// From here flagless ints and flagged strings alternate. For example, a user with no
    	// report diagnosis is encoded as the isreport int, flag 0x00, then the isNew flag.
    	FMSUserBean.setIsreport ( dataInputStream.readInt () );
    	if(dataInputStream.readBoolean()) FMSUserBean.setReportDiagnose ( dataInputStream.readUTF () );
    	if(dataInputStream.readBoolean()) FMSUserBean.setIsNew ( dataInputStream.readUTF () );
    	FMSUserBean.setUserType ( dataInputStream.readInt () );
    	FMSUserBean.setBespeakApply ( dataInputStream.readInt () );
    	FMSUserBean.setIsIOS ( dataInputStream.readInt () );
    	if(dataInputStream.readBoolean()) FMSUserBean.setCarryDrugs ( dataInputStream.readUTF () );
    	FMSUserBean.setConsultType ( dataInputStream.readInt () );
    	if(dataInputStream.readBoolean()) FMSUserBean.setMeasureId ( dataInputStream.readUTF () );
    	// hasMessage is the last value, and the stream position after it is where the caller's
    	// next read begins.
    	FMSUserBean.setHasMessage ( dataInputStream.readInt () );
    }
}
