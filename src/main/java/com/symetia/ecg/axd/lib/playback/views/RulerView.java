/*
 * Draws the fixed labels that go with a zoomed ECG trace: the lead name, a square calibration
 * pulse and a speed label. setData takes the lead index, the grid width and either a min/max pair
 * or raw samples. It then picks a vertical scale the same way EnlargeView does, centres the pulse
 * vertically and invalidates, and onDraw paints from those fields. EnlargeView calls setData again
 * after each pinch with its current grid width, so the pulse height follows the zoom.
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

public class RulerView extends View {

    protected int textColor = Color.parseColor("#D3D3D3");
    private int lineColor = Color.parseColor("#D3D3D3");
    private float maxValue;
    private float minValue;
    protected float gridWidth = 30.0F;

    private Paint paint;
    private float[] scaleSteps = new float[]{2f, 1f, 0.5f};
    private float verticalScale;//垂直方向上的放大系数
    String[] leadNames = {"I", "II", "III", "aVR", "aVL", "aVF", "V1", "V2", "V3", "V4", "V5", "V6"};//导联名

    int leadIndex = -1;//选定某个导联进行点击放大,对应的index
    private float originX, centerY;
    private float unitScale = 1 / 32f;//缩放的基准
    private float startX;
    float viewWidth;
    float viewHeight;
    float baselineY;
    private float marginTop;

    public RulerView(Context context) {
        super(context);
    }

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Paint is created only in this constructor, which is the one layout inflation uses. The
        // size read here is 0 until a measure pass runs, and onSizeChanged refreshes it.
        paint = new Paint();
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
    }

    public RulerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RulerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBackground(canvas);
        // Guards the leadNames lookup: the default -1, or any index past the 12 names, skips the
        // label.
        if (leadIndex < 12 && leadIndex >= 0) {
            drawLeadName(canvas);//导联名
        }
        drawCalibration(canvas);
        drawSpeedLabel(canvas);
    }

    /**
     * 设置标尺数据,maxMin为空时从data中计算最大最小值
     */
    public void setData(int index, float gridWidth, short[] data, float[] maxMin) {
        this.leadIndex = index;
        // A zero width falls back to 30, the field's default.
        this.gridWidth = gridWidth == 0 ? 30.0F : gridWidth;
        // Without a min/max pair, the range comes from data, which must then be non-empty.
        if (maxMin == null) {//默认为空的情况下用来填写,用于自适应
            maxValue = data[0];
            minValue = data[0];
            for (int i = 0; i < data.length; i++) {
                if (data[i] > maxValue) {
                    maxValue = data[i];
                }
                if (data[i] < minValue) {
                    minValue = data[i];
                }
            }
        } else {
            maxValue = maxMin[0];
            minValue = maxMin[1];
        }
        // computeBaseline reads verticalScale, so it must follow getTargetScale.
        getTargetScale();//scale
        computeBaseline();
        resetOrigin();
        invalidate();
    }

    /**
     * 从候选比例因子中依次选取第一个能使波形高度不超过视图高度的垂直比例,
     * 都不满足时使用0.5倍
     */
    private void getTargetScale() {
        verticalScale = 0;
        for (int i = 0; i < scaleSteps.length; i++) {
            // This uses the gridWidth passed in rather than a base width, so after a large zoom
            // the chosen step can drop, for example from 1 to 0.5.
            if (scaleSteps[i] * (maxValue - minValue) * unitScale * gridWidth <= getMeasuredHeight()) {
                verticalScale = scaleSteps[i];
                break;
            }
        }
        if (verticalScale <= 0) {
            verticalScale = 0.5f;
        }
    }

    /**
     * 计算定标脉冲居中时的上边距与基线位置
     */
    private void computeBaseline() {
        // Example: height 1000, grid 30 and scale 0.5 give a 150 px pulse, a 425 px top margin and
        // a baseline at 575, so the pulse spans y 425 to 575.
        marginTop = (getMeasuredHeight() - gridWidth * 10 * verticalScale) / 2;
        baselineY = getMeasuredHeight() - marginTop;
    }

    private void resetOrigin() {
        originX = 0;
        centerY = getMeasuredHeight() / 2f;

        startX = originX;
    }

    private void drawLeadName(Canvas canvas) {
        paint.setTextSize(35);
        paint.setColor(textColor);
        canvas.drawText(leadNames[leadIndex], 100, getMeasuredHeight() / 2f, paint);
    }

    private void drawCalibration(Canvas canvas) {
        paint.setColor(lineColor);
        // Stroke style outlines the path instead of filling it; FILL is restored afterwards for
        // the text calls.
        paint.setStyle(Paint.Style.STROKE);
        drawCalibrationPulse(originX, baselineY, verticalScale, canvas);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * 画定标脉冲,高度为10格乘以垂直比例
     */
    private void drawCalibrationPulse(float x, float baseline, float scale, Canvas canvas) {
        Path path = new Path();
        // Traces a square pulse from x+30 to x+90: 20 px flat, up to the pulse height, 20 px
        // across, back down, and 20 px flat again.
        path.moveTo(30 + x, baseline);
        path.lineTo(50 + x, baseline);
        path.lineTo(50 + x, baseline - gridWidth * 10 * scale);//到达高点
        Log.i("lyj", "------------height:" + gridWidth * 10 * scale);
        path.lineTo(70 + x, baseline - gridWidth * 10 * scale);
        path.lineTo(70 + x, baseline);
        path.lineTo(90 + x, baseline);
        canvas.drawPath(path, paint);
    }

    private void drawSpeedLabel(Canvas canvas) {
        paint.setTextSize(35);
        paint.setColor(textColor);
        // Fixed text placed 200 px in from the right edge and 60 px above the bottom.
        canvas.drawText("25mm/s", getMeasuredWidth() - 200, getMeasuredHeight() - 60, paint);

    }

    private void drawBackground(Canvas canvas) {
        // drawColor blends source-over by default, so a fully transparent color adds nothing and
        // the ruler has no background of its own.
        canvas.drawColor(Color.TRANSPARENT);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        viewWidth = w;
        viewHeight = h;
        super.onSizeChanged(w, h, oldw, oldh);
    }
}
