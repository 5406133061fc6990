/*
 * Builds small indicator views made of an icon and a caption, both given as resource ids. Each
 * getView call inflates a fresh icon_indicator layout, so one instance can supply several views.
 */
package com.melmerio.app.common.customview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melmerio.m.melmerio.R;

public class IconIndicatorStrategy {
	private int icon;
	private int text;
	/**
	 * Per instance, so each instance inflates with the context it was created with.
	 */
	private LayoutInflater inflater = null;
	private Context mContext;

	public IconIndicatorStrategy(Context mContext, int icon, int text) {
		// The field initializer has already set inflater to null, so this check always passes.
		if (inflater == null) {
			inflater = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}
		this.icon = icon;
		this.text = text;
		this.mContext = mContext;
	}

	public View getView() {
		View v = inflater.inflate(R.layout.icon_indicator, null);
		ImageView iv = (ImageView) v.findViewById(R.id.icon);
		iv.setImageResource(icon);
		TextView tv = (TextView) v.findViewById(R.id.text);
		tv.setTextColor(mContext.getResources()
				.getColor(R.drawable.text_gray_green));
		// The one-argument setTextSize uses scaled-pixel units, so captions follow the user's font
		// size.
		tv.setTextSize(12);
		tv.setText(text);
		return v;
	}

}
