/*
 * Stand-in for com.ethanhua.skeleton (Skeleton 1.1.x), which no registry serves. Own code written
 * from the project's caller: Skeleton.bind(view) starts a builder for a skeleton shown over that
 * view.
 */
package com.ethanhua.skeleton;

import android.view.View;

public class Skeleton {

    public static ViewSkeletonScreen.Builder bind(View view) {
        return new ViewSkeletonScreen.Builder(view);
    }
}
