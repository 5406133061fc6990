/*
 * Carries a count as a string on top of ControllerResponse, with a setter but no getter declared.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.visit;

import com.melmerio.core.request.socket.ControllerResponse;

public class RecipeCountResponse extends ControllerResponse {
	private String count;

	public void setCount(String count) {
		this.count = count;
	}
}
