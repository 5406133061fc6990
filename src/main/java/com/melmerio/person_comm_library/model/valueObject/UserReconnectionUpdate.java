/*
 * Wraps a single SimplePersonInfoBean, held by reference and null until set, as the serializable
 * payload of a reconnection update.
 */
package com.melmerio.person_comm_library.model.valueObject;

public class UserReconnectionUpdate implements java.io.Serializable {

	// Fields

	private static final long serialVersionUID = 1L;

	private SimplePersonInfoBean person;// 人信息

	// Constructors

	/** default constructor */
	public UserReconnectionUpdate() {
	}

	// Property accessors

	public void setPerson(SimplePersonInfoBean person) {
		this.person = person;
	}

	public SimplePersonInfoBean getPerson() {
		return person;
	}

}
