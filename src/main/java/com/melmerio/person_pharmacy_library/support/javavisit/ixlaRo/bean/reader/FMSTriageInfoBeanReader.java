/*
 * Fills a triage bean with two optional doctor records, an optional message and an optional user
 * record. Each nested record is read in place by its own reader from the same stream.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSDoctorBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSTriageInfoBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSUserBean;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * 分诊信息
 */
public class FMSTriageInfoBeanReader {
    public static final void read(FMSTriageInfoBean FMSTriageInfoBean, DataInputStream dataInputStream) throws IOException {
    	// The applying doctor and the triage doctor share one layout, so only their position tells
    	// them apart; swapping these two blocks would swap the doctors.
    	if(dataInputStream.readBoolean()){
			FMSDoctorBean DoctorBean0 = new FMSDoctorBean();
	    	FMSDoctorBeanReader.read(DoctorBean0,dataInputStream);
			FMSTriageInfoBean.setApplyDoctor(DoctorBean0);
        }
    	if(dataInputStream.readBoolean()) FMSTriageInfoBean.setApplyMsg ( dataInputStream.readUTF () );
    	if(dataInputStream.readBoolean()){
			FMSDoctorBean DoctorBean0 = new FMSDoctorBean();
	    	FMSDoctorBeanReader.read(DoctorBean0,dataInputStream);
			FMSTriageInfoBean.setTriageDoctor(DoctorBean0);
        }
    	// The user reader must consume exactly its own fields, because the stream position it
    	// leaves is where the caller's next read begins.
    	if(dataInputStream.readBoolean()){
			FMSUserBean UserBean0 = new FMSUserBean();
	    	FMSUserBeanReader.read(UserBean0,dataInputStream);
			FMSTriageInfoBean.setUserVo(UserBean0);
        }
    }
}
