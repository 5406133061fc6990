/*
 * A full-size FrameLayout that paints a translucent dark layer and cuts a clear hole for each
 * HighLight. Hole positions are recomputed on every draw.
 */
package com.melmerio.person_comm_library.widget.guidepage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.widget.FrameLayout;

import java.util.List;

/**
 * 引导层: 半透明遮罩,高亮的控件处挖空
 */
class GuideLayout extends FrameLayout {
    /**
     * ARGB color with alpha 0xb2, about 70% opaque black.
     */
    private static final int BACKGROUND_COLOR = 0xb2000000;
    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<HighLight> highLights;

    GuideLayout(Context context, List<HighLight> highLights) {
        super(context);
        this.highLights = highLights;
        // CLEAR erases the pixels under each shape.
        holePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // Without a background, FrameLayout would skip onDraw.
        setWillNotDraw(false);
        // Clickable, so touches on the overlay do not fall through to the screen below.
        setClickable(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The offscreen layer limits the CLEAR holes to the dim color. Restoring it composites the
        // result over the content underneath.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        canvas.drawColor(BACKGROUND_COLOR);
        // Corner radius of 10dp converted to pixels.
        float radius = 10 * getResources().getDisplayMetrics().density;
        for (HighLight highLight : highLights) {
            RectF rect = highLight.getRectF(this);
            if (highLight.getType() == HighLight.Type.OVAL) {
                canvas.drawOval(rect, holePaint);
            } else {
                canvas.drawRoundRect(rect, radius, radius, holePaint);
            }
        }
        canvas.restoreToCount(layer);
    }
}
