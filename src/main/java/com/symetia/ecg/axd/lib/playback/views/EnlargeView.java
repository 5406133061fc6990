/*
 * Draws one lead of ECG samples as a wide trace that scrolls sideways over a grid, with per-second
 * labels and shaded marked blocks, and a two-finger pinch rescales it. bindData is the entry
 * point: it finds the sample range, picks a vertical scale, derives the top margin, origin and
 * per-sample spacing from gridWidth, sizes the view to the whole trace and fills lineBuffer for
 * onDraw. The pinch branch of onTouchEvent repeats that chain with a new gridWidth. It then passes
 * the numbers to the bound RulerView through redrawHandler and restores the scroll position in the
 * bound HScrollView.
 */
package com.symetia.ecg.axd.lib.playback.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 放大显示心电的ECGView,相对于普通ECGView显示的是一条导联的数据
 */

public class EnlargeView extends View {

    protected int textColor = Color.parseColor("#D3D3D3");
    protected int waveColor = Color.parseColor("#76f112");
    protected int majorGridColor = Color.parseColor("#1b4200");
    protected int minorGridColor = Color.parseColor("#092100");

    protected int axisColor = Color.parseColor("#5b4200");
    private int labelColor = Color.parseColor("#D3D3D3");
    protected int backgroundColor = Color.BLACK;
    /**
     * Current width of one minor grid cell in pixels. bindData sets it and pinches change it, and
     * every x and y position scales with it.
     */
    protected float gridWidth = 30.0F;
    /**
     * Zoom limits are multiples of this value: gridWidth stays between baseGridWidth times
     * minScale and baseGridWidth times maxScale.
     */
    private float baseGridWidth = 30.0F;//初始的基础格宽度
    protected float majorGridWidth = gridWidth * 5;
    public float[] leadScales = new float[1];
    private float originX, originY;

    private Paint paint = new Paint();
    private RulerView rulerView;
    private HScrollView scrollView;
    private View parentView;
    private float scrollFraction;

    private float[] scaleSteps = new float[]{2f, 1f, 0.5f};
    private float verticalScale;//垂直方向上的放大系数
    /**
     * Converts raw sample units to grid cells, so at verticalScale 1 a change of 32 units moves
     * the trace by one cell.
     */
    private float unitScale = 1 / 32f;//缩放的基准
    private short[] sampleData;
    String[] leadNames = {"I", "II", "III", "avr", "avl", "avf", "v1", "v2", "v3", "v4", "v5", "v6"};//导联名

    int selectedLead = -1;//选定某个导联进行点击放大,对应的index
    private float currentX;
    private float extraSpace;//在波的最大值最小值无法完全占满高度情况下的上下多余空间
    /**
     * Holds line endpoints for Canvas.drawLines. That is 4 floats per segment and n−1 segments for
     * n samples; fillLineBuffer sizes it to the bound data.
     */
    private int bufferSize = 1300 * 100;
    private float[] lineBuffer = new float[bufferSize];
    private int decimation = 8;
    /**
     * One second of trace is 25 grid cells, so each sample takes gridWidth*25/sampleRate pixels.
     */
    private float sampleRate = 500.0F;
    /**
     * Bound to the looper of the thread that builds the view. Each message makes the ruler
     * recompute from the current gridWidth and this view's min and max, so its pulse follows the
     * zoom.
     */
    private Handler redrawHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            rulerView.setData(selectedLead, gridWidth, sampleData, new float[]{maxValue, minValue});
        }
    };
    private float maxValue;
    private float minValue;
    /**
     * At gridWidth 30 and 500 samples per second, samples are 1.5 px apart.
     */
    private float pixelsPerTick = gridWidth / 10.0F;
    private float measuredWidth;
    private float maxScale;
    private float minScale;
    float measuredHeight;
    /**
     * Finger spacing recorded at ACTION_POINTER_DOWN; the pinch ratio divides by it.
     */
    double startDistance;
    double currentDistance;
    private List<Integer> markedPositions = new ArrayList<>();

    public EnlargeView(Context context) {
        super(context);
    }

    /**
     * The paint that onDraw needs is created with the field, so every constructor has it. The
     * measured size is 0 here because no measure pass has run yet; onSizeChanged keeps it current.
     */
    public EnlargeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        measuredWidth = getMeasuredWidth();
        measuredHeight = getMeasuredHeight();
        Log.i("lyj", "------------measure" + measuredWidth + ", height:" + measuredHeight);
    }

    public EnlargeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public EnlargeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Order matters: each layer paints over the one before, so the marks cover the wave and the
     * wave covers the grid.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBackground(canvas);
        drawGrid(canvas);//网格
        paint.setTextSize(24);
        drawWave(canvas);//波形
        drawMarkedRegions(canvas);//标记点
    }

    /**
     * 方便调用
     *
     * @param index
     * @param parentView
     * @param rulerViewId
     * @param scrollViewId
     * @param sampleData
     * @param markedPositions
     * @param gridWidth
     */
    public void bindData(int index, View parentView, int rulerViewId, int scrollViewId, short[] sampleData, List<Integer> markedPositions, float gridWidth) {
        this.parentView = parentView;
        this.rulerView = parentView.findViewById(rulerViewId);
        this.scrollView = parentView.findViewById(scrollViewId);
        this.selectedLead = index;
        this.sampleData = sampleData;
        this.baseGridWidth = gridWidth;
        this.gridWidth = gridWidth;

        // sampleData must be non-empty, since the scan starts from element 0. The range found here
        // drives the vertical scale, the margin and the origin.
        maxValue = sampleData[0];
        minValue = sampleData[0];
        for (int i = 1; i < sampleData.length; i++) {
            if (sampleData[i] > maxValue) {
                maxValue = sampleData[i];
            }
            if (sampleData[i] < minValue) {
                minValue = sampleData[i];
            }
        }
        // Keep this order, because each call reads fields set by the one before it. The scale
        // feeds the margin and zoom limits, the margin feeds the origin, and the origin and
        // spacing feed the buffer. These calls read getMeasuredHeight, so the view should be
        // measured before binding.
        getTargetScale();//scale
        getExtraSpace();//multi space
        getMaxEnlargeScaleAndMinNarrowScale();
        updatePixelsPerTick();
        // The width reaches the last sample. For 5000 samples at grid 30, 4999*25/500*30 = 7498.5,
        // rounded up to 7499. Layout params must exist, so the view must already sit in a layout.
        setViewWidth((int) Math.ceil((sampleData.length - 1) * 25.0F / sampleRate * baseGridWidth));
        resetOrigin();//原点
        fillLineBuffer(sampleData);

        // The entries are copied into this view's own list, so later changes to the caller's list
        // do not show here.
        this.markedPositions.clear();
        this.markedPositions.addAll(markedPositions);
        this.pixelsPerTick = gridWidth * 25.0F / sampleRate;

        invalidate();
    }

    /**
     * 从候选比例因子中依次选取第一个能使波形高度不超过视图高度的垂直比例,
     * 都不满足时使用0.5倍
     */
    private void getTargetScale() {
        verticalScale = 0;
        for (int i = 0; i < scaleSteps.length; i++) {
            // Example: a range of 2000 units at grid 30 spans 2000/32*30 = 1875 px at scale 1. A
            // 1000 px view therefore fails 2 and 1 and takes 0.5 (937.5 px).
            if (scaleSteps[i] * (maxValue - minValue) * unitScale * baseGridWidth <= getMeasuredHeight()) {
                verticalScale = scaleSteps[i];
                break;
            }
        }
        // verticalScale is reset before the loop. So when no candidate fits, this fallback
        // takes effect on every call.
        if (verticalScale <= 0) {
            verticalScale = 0.5f;
        }
    }

    /**
     * 每一个点占用的空间
     */
    private void updatePixelsPerTick() {
        pixelsPerTick = gridWidth * 25.0F / sampleRate;
    }

    /**
     * Lays samples out as drawLines segments that share their ends. The first sample opens segment
     * 0, each middle sample closes one segment and opens the next, and the last sample closes the
     * final one. For samples a, b, c the buffer is xa,ya,xb,yb,xb,yb,xc,yc, which is two segments
     * in 8 floats. A single sample leaves only its one point.
     */
    private void fillLineBuffer(short[] sampleData) {
        currentX = 0;
        int i = 0;
        lineBuffer = new float[Math.max(2, 4 * (sampleData.length - 1))];
        for (int j = 0; j < sampleData.length; j++) {
            if (j == 0) {//画点
                lineBuffer[i] = currentX;
                // y is originY minus the sample times unitScale*gridWidth*verticalScale, so larger
                // values are drawn higher.
                lineBuffer[i + 1] = originY - sampleData[j] * unitScale * gridWidth * verticalScale;
                i += 2;
            } else if (j == sampleData.length - 1) {//画点
                lineBuffer[i] = currentX;
                lineBuffer[i + 1] = originY - sampleData[j] * unitScale * gridWidth * verticalScale;
                i += 2;
            } else {//画线
                //前点
                lineBuffer[i] = currentX;//x
                lineBuffer[i + 1] = originY - sampleData[j] * unitScale * gridWidth * verticalScale;//y
                //后点 下一个数据没有,取同一个点
                lineBuffer[i + 2] = currentX;//x+1
                lineBuffer[i + 3] = originY - sampleData[j] * unitScale * gridWidth * verticalScale;//y+1
                i += 4;
            }
            currentX += pixelsPerTick;
        }
    }

    private float getExtraSpace() {
        // Half the height left over once the scaled range is placed: a 1000 px view with a 937.5
        // px range gives 31.25. The value goes negative when the wave is taller than the view.
        extraSpace = (getMeasuredHeight() - verticalScale * (maxValue - minValue) * gridWidth * unitScale) / 2;
        return extraSpace;//上下方的空间,高度大于所有数据最大最小差值情况
    }

    /**
     * 根据定标高度和波形的最大最小值来确定能够放下的最大的比例
     */
    private void getMaxEnlargeScaleAndMinNarrowScale() {
        // The tallest item to fit is either the calibration pulse (10 base cells times
        // verticalScale) or the wave range. At grid 30 and scale 0.5 these are 150 px and 937.5
        // px, so a 1000 px view gives maxScale 1000/937.5, about 1.07.
        float tempMax = baseGridWidth * 5 * 2;//原宽度下的定标高度
        float tempMax1 = verticalScale * tempMax;
        float tempMax2 = (maxValue - minValue) * unitScale * verticalScale;
        float tempMax3 = baseGridWidth * tempMax2;//波形本身高度所需要的大小
        float realMaxHeight = tempMax1 > tempMax3 ? tempMax1 : tempMax3;
        maxScale = getMeasuredHeight() / realMaxHeight;
        Log.i("lyj", "max scale:" + maxScale + ", height:" + getMeasuredHeight() + ", calibrationHeight:" + tempMax1 + ", maxMinDataHeight:" + tempMax3);
        minScale = 0.5f;//最小默认为0.5倍缩放
    }

    /**
     * 设置原点
     */
    private void resetOrigin() {
        originX = 0;
        // An origin this far down puts maxValue at y = extraSpace and minValue at height minus
        // extraSpace, which centres the trace vertically.
        originY = extraSpace + maxValue * unitScale * gridWidth * verticalScale;
        currentX = originX;
    }

    /**
     * 设置当前view的宽度
     * 对应历史数据coord x轴的最大宽度
     *
     * @param width
     */
    private void setViewWidth(int width) {
        // measuredWidth is set here, before layout runs, so the pinch code can scale its scroll
        // offset by the new width straight away.
        measuredWidth = width;
        ViewGroup.LayoutParams lp = getLayoutParams();
        lp.width = width;
        Log.i("lyj", "--------lyj cal current width" + width);
        setLayoutParams(lp);
    }

    /**
     * 由leadScales生成连线数据
     */
    private void getLinesArrayFromDataSource() {
        fillGridLines(lineBuffer, verticalScale, originX, originY, currentX);
    }

    /**
     * Builds plain consecutive segments from leadScales, one for each pair of values, writing from
     * index 0. Each segment spans decimation samples across: at grid 30 the step is 25*30*8/500 =
     * 12 px.
     */
    private void fillGridLines(float[] lineBuffer, float scale, float originX, float originY, float currentX) {
        float currentX1 = currentX;
        float step = 25.0F * gridWidth * decimation / sampleRate;
        int index = 0;
        for (int i = 0; i < leadScales.length - 1; i++) {
            lineBuffer[index * 4] = currentX1;
            lineBuffer[index * 4 + 1] = originY - leadScales[i] * unitScale * gridWidth * scale;
            lineBuffer[index * 4 + 2] = currentX1 + step;
            lineBuffer[index * 4 + 3] = originY - leadScales[i + 1] * unitScale * gridWidth * scale;
            currentX1 += step;
            index++;
        }
    }

    /**
     * 标记的区域
     *
     * @param canvas
     */
    private void drawMarkedRegions(Canvas canvas) {
        paint.setColor(Color.parseColor("#88ff0000"));
        for (int i = 0; i < markedPositions.size(); i++) {
            int realPosition = markedPositions.get(i);
            // Position p covers samples 16p to 16p+15, and the rectangle starts at sample 16p and
            // is 15 samples wide. At 1.5 px per sample, p = 3 shades x 72 to 94.5 over the full
            // height.
            float realStartX = realPosition * 16 * pixelsPerTick;
            float realStopX = realPosition * 16 * pixelsPerTick;
            canvas.drawRect(realStartX, 0f, pixelsPerTick * 15 + realStopX, getMeasuredHeight(), paint);
        }
    }

    private void drawWave(Canvas canvas) {
// 画波形
        paint.setColor(waveColor);
        paint.setStrokeWidth(2);
        canvas.drawLines(lineBuffer, paint);
    }

    private void drawBackground(Canvas canvas) {
        canvas.drawColor(backgroundColor);
    }

    private void drawGrid(Canvas canvas) {

        /************************************画网格************************************/
        float realGridWidth = gridWidth;
        paint.setColor(minorGridColor);
        paint.setStrokeWidth(2);
        for (int i = 0; i <= Math.floor(getMeasuredWidth() / gridWidth); i++) {
            canvas.drawLine(realGridWidth * i, 0, realGridWidth * i, getMeasuredHeight(), paint);
        }
        for (int i = 0; i <= Math.floor(getMeasuredHeight() / gridWidth); i++) {
            canvas.drawLine(0, realGridWidth * i, getMeasuredWidth(), realGridWidth * i, paint);
        }

        realGridWidth = gridWidth * 5;
        majorGridWidth = gridWidth * 5;
        paint.setColor(majorGridColor);
        paint.setStrokeWidth(2);
        for (int i = 0; i <= Math.floor(getMeasuredWidth() / realGridWidth); i++) {
            canvas.drawLine(realGridWidth * i, 0, realGridWidth * i, getMeasuredHeight(), paint);
        }
        for (int i = 0; i <= Math.floor(getMeasuredHeight() / realGridWidth); i++) {
            canvas.drawLine(0, realGridWidth * i, getMeasuredWidth(), realGridWidth * i, paint);
        }
        paint.setColor(Color.parseColor("#1baa00"));
        // Text size scales with zoom: 42 at the base grid and 84 once the grid has doubled.
        paint.setTextSize(42.0F * gridWidth / baseGridWidth);
        paint.setTextAlign(Paint.Align.LEFT);
        canvas.drawLine(0, 0, getMeasuredWidth(), 0, paint);
//x轴信息
        float secondWidth = gridWidth * 25.0F;
        int totalSeconds = (int) (getMeasuredWidth() / secondWidth);//x方向秒数
        if (totalSeconds > 0) {
            for (int i = 0; i <= totalSeconds; i++) {
                paint.setColor(Color.WHITE);
                canvas.drawText((i) + "秒", i * secondWidth + gridWidth / 2, gridWidth * 3, paint);
                paint.setColor(Color.parseColor("#1baa00"));
                canvas.drawLine(i * secondWidth, 0, i * secondWidth, gridWidth * 2, paint);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        measuredWidth = w;
        measuredHeight = h;
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns true for every event, so this view keeps receiving the rest of each gesture.
        // bindData must have run first, because the zoom branch uses scrollView, sampleData and
        // rulerView.
        int actionMax = event.getActionMasked();
        switch (actionMax) {
            // Zoom is applied on ACTION_CANCEL only when exactly two pointers are present; any
            // other pointer count leaves the view unchanged.
            case MotionEvent.ACTION_CANCEL:
                Log.i("lyj", "-----lyj cancel");
                if (event.getPointerCount() != 2) {
                    break;
                }
                int x = scrollView.getXY()[0];
                // Saves how far along the trace the scroll was, as a fraction of the old width, so
                // the same point can be brought back once the width changes.
                float scale = x / measuredWidth;
                Log.i("lyj", "---------scale test, x:" + x + ", mWidth:" + measuredWidth + ", scale:" + scale);
                currentDistance = Math.sqrt(Math.pow(Math.abs(event.getX(0) - event.getX(1)), 2) + Math.pow(Math.abs(event.getY(0) - event.getY(1)), 2));
                double realScale = currentDistance / startDistance;
                // Amplifies the pinch: a ratio of 1.5 becomes 1.8 and 0.8 becomes about 0.67,
                // while exactly 1 is kept.
                if (realScale > 1) {
                    realScale = realScale * 1.2;
                } else if (realScale < 1) {
                    realScale = realScale / 1.2;
                }
                Log.i("lyj", "-----ly_j cancel:" + MotionEvent.ACTION_CANCEL + ", x1:" + event.getX(0) + ", y1:" + event.getY(0) + ", x2:" + event.getX(1) + ", y:" + event.getY(1) + ", distance:" + currentDistance + ", scale:" + realScale + ", pointer count:" + event.getPointerCount());
                gridWidth = (float) (realScale * gridWidth);
                // Clamps to the limits set at bind time. verticalScale is not recomputed, so zoom
                // changes both axes through gridWidth alone.
                if (gridWidth > baseGridWidth * maxScale) {
                    gridWidth = baseGridWidth * maxScale;
                }
                if (gridWidth < baseGridWidth * minScale) {
                    gridWidth = baseGridWidth * minScale;
                }
                Log.i("lyj", "---------mSgridWidth:" + gridWidth);
                // Same order as in bindData: margin, spacing, width, origin, then the buffer.
                getExtraSpace();//multi space
                updatePixelsPerTick();//更新x轴比例
                setViewWidth((int) Math.ceil((sampleData.length - 1) * 25.0F / sampleRate * gridWidth));//更新x轴位置
                resetOrigin();//原点
                fillLineBuffer(sampleData);
                // The ruler update goes through the handler, so it runs on a later pass of the
                // looper, after this event.
                redrawHandler.sendEmptyMessage(0);
                invalidate();

                this.scrollFraction = scale;
                // Example: a scroll of 3000 in a 7499 px trace gives fraction 0.4; if the width
                // grows to 14997, the view scrolls to 5998.
                this.scrollView.scrollTo((int) (this.measuredWidth * this.scrollFraction), 0);
                Log.i("lyj", "---------scale test, mWidth:" + measuredWidth + ", scale:" + scrollFraction + ", current x:" + this.scrollFraction * this.measuredWidth);
                break;
            case MotionEvent.ACTION_UP:
                Log.i("lyj", "-----lyj up" + ", 1");
                break;
            case MotionEvent.ACTION_DOWN:
                Log.i("lyj", "-----lyj down" + ",0");
                break;
            case MotionEvent.ACTION_MOVE:
                Log.i("lyj", "-----lyj move" + ", 2");
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Spacing of the first two pointers, used as the base of the zoom ratio.
                startDistance = Math.sqrt(Math.pow(Math.abs(event.getX(0) - event.getX(1)), 2) + Math.pow(Math.abs(event.getY(0) - event.getY(1)), 2));
                Log.i("lyj", "-----lyj pointer_down:" + MotionEvent.ACTION_POINTER_DOWN + ", x1:" + event.getX(0) + ", y1:" + event.getY(0) + ", x2:" + event.getX(1) + ", y:" + event.getY(1) + ", distance:" + startDistance);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                Log.i("lyj", "----lyj pointer_up" + ", 6");
                break;
            case MotionEvent.ACTION_MASK:
                Log.i("lyj", "-----lyj mask" + ", 255");
                break;
            default:
                Log.i("lyj", "---lyj other action, " + actionMax);
                break;
        }
        return true;
    }
}
