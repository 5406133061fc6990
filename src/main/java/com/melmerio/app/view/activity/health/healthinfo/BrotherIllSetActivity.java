/*
 * Reuses the parent screen, then overrides the type it sets with "3".
 */
package com.melmerio.app.view.activity.health.healthinfo;

public class BrotherIllSetActivity extends FatherIllSetActivity {

	@Override
	protected void setType() {
		super.setType();
		type = "3";
	}

}
