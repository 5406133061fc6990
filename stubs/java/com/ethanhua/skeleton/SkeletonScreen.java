/*
 * Stand-in for com.ethanhua.skeleton.SkeletonScreen (Skeleton 1.1.x; no registry serves it). Own
 * code: a skeleton being shown, which hide() takes away.
 */
package com.ethanhua.skeleton;

public interface SkeletonScreen {
    void hide();
}
