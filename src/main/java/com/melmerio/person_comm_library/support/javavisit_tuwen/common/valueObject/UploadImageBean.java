package com.melmerio.person_comm_library.support.javavisit_tuwen.common.valueObject;

/**
 * Same bean as com.melmerio.person_comm_library.model.valueObject.UploadImageBean, under this package's name.
 */
public class UploadImageBean extends com.melmerio.person_comm_library.model.valueObject.UploadImageBean {
	private static final long serialVersionUID = 1L;
}
