/*
 * Entry Application that hands startup to Tinker's loader, which then runs YytApplicationLike as
 * the delegate.
 */
package com.melmerio;

import com.tencent.tinker.loader.app.TinkerApplication;

public class YytApplication extends TinkerApplication {


    public YytApplication() {
        super(
                7,
                "com.melmerio.YytApplicationLike",
                "com.tencent.tinker.loader.TinkerLoader",
                false
        );
    }
}
