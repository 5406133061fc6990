/*
 * A serializable event holding one recipe string named as JSON. Nothing here parses or validates
 * it.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.events;

import java.io.Serializable;

public class RecipeChangeEvent implements Serializable {
	private static final long serialVersionUID = 1L;

	private String recipeJson;

	public void setRecipeJson(String value) {
		this.recipeJson = value;
	}

	public String getRecipeJson() {
		return this.recipeJson;
	}
}
