/*
 * Reuses FatherIllSetActivity's screen, changing only the type value to "2".
 */
package com.melmerio.app.view.activity.health.healthinfo;

public class MoterIllSetActivity extends FatherIllSetActivity {

    @Override
    protected void setType() {
        super.setType();
        type = "2";
    }
}
