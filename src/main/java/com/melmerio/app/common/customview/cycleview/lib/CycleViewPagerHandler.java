/*
 * Handler that only keeps a Context and adds no message handling of its own.
 */
package com.melmerio.app.common.customview.cycleview.lib;

import android.content.Context;
import android.os.Handler;

public class CycleViewPagerHandler extends Handler {
	Context context;

	public CycleViewPagerHandler(Context context) {
		this.context = context;
	}

}
