/*
 * Stand-in for Tinker (<= 1.9.13) com.tencent.tinker.loader.app.DefaultApplicationLike (hot-fix
 * runtime; the matching API is not served). Own code: the ApplicationLike that apps extend.
 */
package com.tencent.tinker.loader.app;

import android.app.Application;
import android.content.Intent;

public class DefaultApplicationLike extends ApplicationLike {

    public DefaultApplicationLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag,
                                  long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime,
                applicationStartMillisTime, tinkerResultIntent);
    }
}
