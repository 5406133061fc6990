/*
 * Text setters for the pull and release prompt bars.
 */
package com.melmerio.person.widget.libptr;

/**
 * 下拉/上拉提示条的文字
 */
public interface ILoadingLayout {
    void setLastUpdatedLabel(CharSequence label);

    void setRefreshingLabel(CharSequence label);

    void setReleaseLabel(CharSequence label);
}
