/*
 * Reuses the parent screen, then overrides the type it sets with "4".
 */
package com.melmerio.app.view.activity.health.healthinfo;

public class DaughterIllSetActivity extends FatherIllSetActivity {

	@Override
	protected void setType() {
		super.setType();
		type="4";
	}
}
