/*
 * Paints the overlay beneath an ECG strip: a lead name for indexes 0..11 and, when enabled, a
 * rectangular calibration pulse whose height follows the wave scale. Everything comes from update,
 * which stores the grid size, lead index, pulse flag and scale and then invalidates, so onDraw
 * repaints with them.
 */
package com.symetia.ecg.axd.lib.playback.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class Cardiograph341ViewStaticBG extends View {
    protected int textColor = Color.parseColor("#D3D3D3");

    private int waveColor = Color.parseColor("#D3D3D3");

    protected float gridSize = 10;

    /**
     * The wave scale passed to update; it multiplies the pulse height.
     */
    private float waveHeight;

    // x axis offset
    private float offsetX;

    private boolean drawWave;

    int leadIndex = -1;

    private Paint paint = new Paint();
    private float secondsPerDivision = 25;
    /**
     * String of lead name
     *
     */
    String[] leadNames = {"I", "II", "III", "aVR", "aVL", "aVF",
            "V1", "V2", "V3", "V4", "V5", "V6"};

    public Cardiograph341ViewStaticBG(Context context) {
        super(context);
    }

    public Cardiograph341ViewStaticBG(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public Cardiograph341ViewStaticBG(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        measuredWidth = getMeasuredWidth();
    }

    public Cardiograph341ViewStaticBG(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
    float measuredWidth;
    @Override
    protected void onDraw(Canvas canvas) {
        clearCanvas(canvas);
        // Text is sized in grid cells (3.5 cells), so the label grows with gridSize.
        paint.setTextSize(3.5f * gridSize);

        /**
         * Only indexes 0 .. 11 have a lead name
         */
        if (leadIndex < 12 && leadIndex >= 0) {
            drawLeadName(canvas);
        }
        if (drawWave) {
            drawWave(canvas);
        }
        Log.i("EcgDebug","-----  --sWidth:"+gridSize);
        super.onDraw(canvas);
    }

    /**
     * @param sWidth             放大比例
     * @param i                  leadIndex
     * @param showWave           是否显示 小波形
     * @param pixelsPerDiv
     * @param largeGridItemWidth 格子宽度
     */
    public void update(float sWidth, int i, boolean showWave, float pixelsPerDiv, float largeGridItemWidth) {
        // All fields are replaced together, and invalidate runs last, so the next onDraw sees a
        // consistent set.
        gridSize = largeGridItemWidth;
        leadIndex = i;//导联索引
        drawWave = showWave;//是否显示小波形
        waveHeight = sWidth;//放大比例

        secondsPerDivision = pixelsPerDiv;
        resetOffset();
        invalidate();
    }

    private void resetOffset() {
        offsetX = 0;
    }

    private void drawLeadName(Canvas canvas) {
        paint.setColor(textColor);
        paint.setStyle(Paint.Style.FILL);
        // The name's baseline sits 4.5 cells down and 1.5 cells in from offsetX.
        canvas.drawText(leadNames[leadIndex], offsetX + 1.5f * gridSize, 4.5f*gridSize, paint);
    }

    private void drawWave(Canvas canvas) {
        paint.setColor(waveColor);
        paint.setStyle(Paint.Style.STROKE);

        // The pulse rests on a line three quarters of the way down the view.
        drawPulse(offsetX,(float)(getMeasuredHeight()/4.0*3),waveHeight,canvas);
    }

    /**
     * Draw the rectangular pulse
     *
     * @param delta
     * @param canvas
     */
    private void drawPulse(float delta, float yCenter,float waveHeight,Canvas canvas) {
        Path path = new Path();

        // Flat from cell 1 to 3, up 10 × waveHeight cells, across to cell 5, down, then flat to
        // cell 7. At gridSize 10 and scale 1 the pulse is 100 px tall and 20 px wide.
        path.moveTo(delta + gridSize * 1, yCenter);
        path.lineTo(delta + gridSize * 3, yCenter);
        path.lineTo(delta + gridSize * 3, yCenter-gridSize*10*waveHeight);
        path.lineTo(delta + gridSize * 5, yCenter-gridSize*10*waveHeight);
        path.lineTo(delta + gridSize * 5,yCenter);
        path.lineTo(delta + gridSize * 7,yCenter);

        canvas.drawPath(path, paint);
    }

    /**
     * Clears cavnas
     */
    private void clearCanvas(Canvas canvas) {
        canvas.drawColor(Color.TRANSPARENT);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
    }
}
