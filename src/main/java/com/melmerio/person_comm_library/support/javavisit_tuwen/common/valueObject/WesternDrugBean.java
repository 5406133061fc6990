package com.melmerio.person_comm_library.support.javavisit_tuwen.common.valueObject;

/**
 * Same bean as com.melmerio.person_comm_library.model.valueObject.WesternDrugBean, under this package's name.
 */
public class WesternDrugBean extends com.melmerio.person_comm_library.model.valueObject.WesternDrugBean {
	private static final long serialVersionUID = 1L;
}
