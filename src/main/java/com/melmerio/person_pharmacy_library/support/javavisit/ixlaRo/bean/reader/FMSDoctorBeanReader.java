/*
 * Fills a doctor bean from a stream, mixing flagless ints, flagged optional strings and one
 * flagged nested base-info record read by FMSBaseInfoBeanReader from the same stream. No field
 * carries a tag or length, so the position of each read decides which field it lands in.
 * Inserting, removing or reordering a read shifts every value after it.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSBaseInfoBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSDoctorBean;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * 医生信息
 */
public class FMSDoctorBeanReader {
    public static final void read(FMSDoctorBean FMSDoctorBean, DataInputStream dataInputStream) throws IOException {
    	// The record starts with this int, which has no flag ahead of it.
    	FMSDoctorBean.setAuditRecipeHerbs ( dataInputStream.readInt () );
    	// When the flag is true, a new bean is created and the nested reader consumes its fields
    	// in place before reading goes on with deptname. When false, no bytes for the nested
    	// record follow and baseInfo is not set.
    	if(dataInputStream.readBoolean()){
			FMSBaseInfoBean BaseInfoBean0 = new FMSBaseInfoBean();
	    	FMSBaseInfoBeanReader.read(BaseInfoBean0,dataInputStream);
			FMSDoctorBean.setBaseInfo(BaseInfoBean0);
        }
    	if(dataInputStream.readBoolean()) FMSDoctorBean.setDeptname ( dataInputStream.readUTF () );
    	if(dataInputStream.readBoolean()) FMSDoctorBean.setDoctorStatus ( dataInputStream.readUTF () );
    	if(dataInputStream.readBoolean()) FMSDoctorBean.setExpert ( dataInputStream.readUTF () );
    	if(dataInputStream.readBoolean()) FMSDoctorBean.setHeadPic ( dataInputStream.readUTF () );
    	if(dataInputStream.readBoolean()) FMSDoctorBean.setHosname ( dataInputStream.readUTF () );
    	if(dataInputStream.readBoolean()) FMSDoctorBean.setHospitalCode ( dataInputStream.readUTF () );
    	// Ints such as isTest and roomNum are read bare while the strings between them keep their
    	// flags. For example, a doctor with no room phone is encoded as int roomNum, flag byte
    	// 0x00, then int roomUsersNum.
    	FMSDoctorBean.setIsTest ( dataInputStream.readInt () );
    	FMSDoctorBean.setRoomNum ( dataInputStream.readInt () );
    	if(dataInputStream.readBoolean()) FMSDoctorBean.setRoomPhone ( dataInputStream.readUTF () );
    	FMSDoctorBean.setRoomUsersNum ( dataInputStream.readInt () );
    	if(dataInputStream.readBoolean()) FMSDoctorBean.setSignimg ( dataInputStream.readUTF () );
    	if(dataInputStream.readBoolean()) FMSDoctorBean.setLeaveInfo ( dataInputStream.readUTF () );
    	if(dataInputStream.readBoolean()) FMSDoctorBean.setLanguage ( dataInputStream.readUTF () );
    	if(dataInputStream.readBoolean()) FMSDoctorBean.setBranchHosName ( dataInputStream.readUTF () );
    	FMSDoctorBean.setDoctorType ( dataInputStream.readInt () );
    	if(dataInputStream.readBoolean()) FMSDoctorBean.setProfession ( dataInputStream.readUTF () );
    	FMSDoctorBean.setIsAppDoctor ( dataInputStream.readInt () );
    	FMSDoctorBean.setIsVipTeam ( dataInputStream.readInt () );
    	FMSDoctorBean.setIsVip ( dataInputStream.readInt () );
    	if(dataInputStream.readBoolean()) FMSDoctorBean.setBigDeptName ( dataInputStream.readUTF () );
    }
}
