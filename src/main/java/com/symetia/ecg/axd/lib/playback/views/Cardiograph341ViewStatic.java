/*
 * Draws one ECG strip on a black grid: a wave made of connected line segments from Point2
 * coordinates, translucent red bands at marked indexes and, when the flag passed to setData is 12
 * or more, a seconds ruler. setData is the entry point. It sizes the view width from the sample
 * count, picks a vertical scale, fixes the baseline, builds the segment array and calls invalidate
 * so onDraw paints the result. Lead views (flag 0..11) look up a shared selected view and its
 * background by id in the parent, then push their own data into that view through queued handler
 * messages. A click selects a lead, and a double click opens EnlargeActivity.
 */
package com.symetia.ecg.axd.lib.playback.views;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.symetia.ecg.axd.lib.playback.others.SensitivityInfoCallBack;
import com.symetia.ecg.axd.lib.playback.userInterface.EnlargeActivity;

import heartrate.tools.Point2;

import java.util.ArrayList;
import java.util.List;

public class Cardiograph341ViewStatic extends View {

    protected int textColor = Color.parseColor("#D3D3D3");
    protected int waveColor = Color.parseColor("#76f112");

    protected int gridColorMajor = Color.parseColor("#1b4200");
    protected int gridColorMinor = Color.parseColor("#092100");
    protected int accentColor = Color.parseColor("#5b4200");

    //define default Color  然而并没有用
    private int defaultColor = Color.parseColor("#D3D3D3");

    //背景颜色
    protected int backgroundColor = 0xff000000;

    //view width and height
    float measuredWidth;
    /**
     * Measured height captured in setData; computeScale fits the wave into it.
     */
    private float viewHeight;
    //宽高的多余部分
    private float extraSpace;

    /**
     * Pixel size of one small grid cell; setData overwrites it with sWidth before any other
     * computation.
     */
    protected float gridSize = 10;
    //定义大Rect的规则（一个大rect由5个小Rect组成）
    protected float majorGridSize = 5 * gridSize;

    // x axis start of all data
    private float startX;

    // x axis start offset, same as startX
    private float startOffset;
    // y axis center of data
    private float yZero;

    //每次点击记录一次时间，用来判断是否属于要放大的事件
    private long lastClickTime;

    //PointF to draw the wave.
    private float[] pointValues ;
    //put the data as a point in the (x, y) form in the List
    private List<Point2> pointList;
    //values of  data，that need to show
    public float[] dataValues = new float[1];

    //是否有数据：标志位
    private boolean hasData;

    //真正要显示的点 (x,y) 的坐标
    private float[] guideLines;
    // Effective guide index 有效的引导指数
    private int guideCount;

    // [2X | 1X | 1/2X | 1/5X]
    private float[] scaleSteps = new float[] {2, 1, 0.5F, 0.2F};
    /**
     * Converts a raw sample value into small cells before scale is applied: 320 × 0.03125 = 10
     * cells, so 100 px with gridSize 10 and scale 1.
     */
    private float amplitudeUnit = 0.03125F;

    //scale
    private float scale;

    // data length in samples
    private float dataWidth;

    //父 View，用于查找导联视图
    private View parentView;

    //选中的导联视图及其背景视图
    private Cardiograph341ViewStatic selectedView;
    private Cardiograph341ViewStaticBG waveBackground;
    //当前导联的标签背景视图
    private Cardiograph341ViewStaticBG labelBackground;

    /**
     * Stored here and forwarded unchanged to the selected view.
     */
    private int displayMode;
    //大于等于 12 时画时间刻度
    private int lead2Time;

    //画笔
    private Paint paint;
    private Context context;

    //导联名称列表
    String[] leadNames = {"I", "II", "III", "aVR", "aVL", "aVF", "v1", "v2", "v3", "v4", "v5", "v6"};

    //当前导联的索引
    private int leadIndex = -1;

    private int sweepSpeed = 8;

    //每秒采样点数
    private float sampleRate = 500;
    private int maxSampleCount = 59000;

    /**
     * Turns maxDistance into a count of cells in computeScale, and caps maxDistance at 30 /
     * 0.03125 = 960.
     */
    private float timeUnit = 0.03125F;

    /**
     * Holds setData's pixelsPerDiv. Multiplied by gridSize and divided by sampleRate, it gives
     * pixels per sample (25 × 10 / 500 = 0.5).
     */
    private float secondsPerDivision = 25;
    /**
     * Stays -1 until this view is used as the selected view; it then holds the lead index that
     * view is showing.
     */
    private int selectedIndex = -1;

    //心率点的位置基数
    private float indexScale = 0.5F;

    //handler 更新导联标签背景
    private Handler labelHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Runs after setCurrentViewBG has queued it. showWave is false, so the label view
            // draws only the lead name.
            labelBackground.update(scale, leadIndex, false, secondsPerDivision, gridSize);
        }
    };

    // 刷新handler
    private Handler drawHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int currentIndex = msg.arg1;
            int currentBG = msg.arg2;

            // Pushes this lead's points, marks and sizes into the selected view. Flag 13 lies
            // outside 0..11, so that view takes the ruler branch of setData and records this
            // leadIndex as its selectedIndex. Because 13 never equals that index, it does not
            // queue a message for itself.
            selectedView.setData(pointList, lpIndexes, 13, maxDistance, currentIndex, currentBG, leadIndex, parentView, dataWidth, secondsPerDivision, displayMode, scale, null, gridSize);

            // showWave true makes the background under the selected view also draw the calibration
            // pulse at the current scale.
            waveBackground.update(scale, leadIndex, true, secondsPerDivision, gridSize);
        }
    };
    //最大距离
    private float maxDistance;

    private List<Integer> lpIndexes = new ArrayList<>();

    public Cardiograph341ViewStatic(Context context) {
        this(context, null);
    }

    public Cardiograph341ViewStatic(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This constructor, also reached from the one-argument one, creates paint and pointList
        // and sets context, which onDraw, setData and the click rely on.
        paint = new Paint();
        this.context = context;
        //初始化  画 guideLine 数组 为 3
        guideLines = new float[3];
        //心率点 list
        pointList = new ArrayList<>();
    }

    public Cardiograph341ViewStatic(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        measuredWidth = getMeasuredWidth();
    }

    public Cardiograph341ViewStatic(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    //绘制界面
    @Override
    protected void onDraw(Canvas canvas) {
        //画背景
        drawBackground(canvas);
        //画网格
        drawGrid(canvas);

        // Background and grid are painted before the wave and the marks, so those land on top.
        super.onDraw(canvas);

        //画波形
        drawGuideLines(canvas);
        //画选中的心率标记
        drawLpMarks(canvas);
    }

    //getter
    public int getSelectedViewIndex() {
        return selectedIndex;
    }

    /**
     * Set data and refresh
     */
    public void setData(List<Point2> list, List<Integer> lpIndexList, int indexOfFlag, float maxDisLength, int currentView, int currentViewBG, int bgViewOrSelectedIndex, View parent, float dis, float pixelsPerDiv, int modeIndex, float scale, SensitivityInfoCallBack callBack, float sWidth){
        // Every later size in this call (scale fit, width, indexScale) uses this value, so it is
        // set first.
        gridSize = sWidth;
        //每一个波形的心率点位的集合--坐标
        pointList = list;
        // Read before computeScale. If the height is still 0, no step fits and scale ends at the
        // 0.5 floor.
        viewHeight = getMeasuredHeight();
        hasData = true;
        secondsPerDivision = pixelsPerDiv;

        //限制最大距离
        maxDistance = maxDisLength > (30 / timeUnit) ? (30 / timeUnit) : maxDisLength;
        //根据当前带的心率真实点位List,设置合适的比例
        computeScale(maxDistance,scale);
        // maxDistance is already capped at 960, so computeScale's count is at most 30. The
        // callback gets the scale times ten: 1 gives 10, 0.5 gives 5.
        if (callBack != null)
            callBack.sensitivityInfoReady((int) (this.scale * 10));
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        // Width is samples × pixels per sample. For example, 5000 × 25 × 10 / 500 = 2500 px. The
        // layout params must already exist, because they are edited in place.
        measuredWidth = (float) Math.ceil((dis * pixelsPerDiv * gridSize) / sampleRate);
        layoutParams.width = (int) Math.ceil((dis * pixelsPerDiv * gridSize) / sampleRate);
        setLayoutParams(layoutParams);
        dataWidth = dis;
        // Sets yZero, which buildGuideLines needs below.
        resetOffsets();
        parentView = parent;
        // Needs parentView, which is set on the line above. selectedView is dereferenced further
        // down, so the currentView id must resolve.
        findViews(currentView, currentViewBG);
        //导联索引的范围
        if (indexOfFlag >= 0 && indexOfFlag <= 11) {
            // A lead view (0..11) gets a label background and a click handler. Any other flag
            // marks the selected view: it draws the ruler once the flag is 12 or more and keeps
            // bgViewOrSelectedIndex as the lead it shows.
            leadIndex = indexOfFlag;
            setCurrentViewBG(bgViewOrSelectedIndex);
            setupClick(currentView, currentViewBG);
        } else {
            lead2Time = indexOfFlag;
            //selected index
            selectedIndex = bgViewOrSelectedIndex;
        }
        displayMode = modeIndex;

        // Uses the scale and yZero fixed above; modeIndex is only logged there.
        buildGuideLines(list,modeIndex);

        if (selectedView.getSelectedViewIndex() == -1){
            //初始化时，显示第一个导联
            if (leadIndex == 0) {
                // The message is handled after setData returns, so the lpIndexes and indexScale
                // filled below are already current when the handler reads them.
                Message uiMessage = drawHandler.obtainMessage();
                uiMessage.arg1 = currentView;
                uiMessage.arg2 = currentViewBG;
                drawHandler.sendMessage(uiMessage);
            }
        }else{
            //试图显示当前选中的导联
            if (indexOfFlag == selectedView.getSelectedViewIndex()) {
                Message uiMessage = drawHandler.obtainMessage();
                uiMessage.arg1 = currentView;
                uiMessage.arg2 = currentViewBG;
                drawHandler.sendMessage(uiMessage);
                Log.i("EcgPlayback","cardiograph341ViewStaticSelected.getSelectedViewIndex() == indexOfFlag");
            }
            Log.i("EcgPlayback","cardiograph341ViewStaticSelected.getSelectedViewIndex() != -1");
        }
        //index clear
        lpIndexes.clear();
        // Copies into this view's own list; the caller's list is not kept.
        lpIndexes.addAll(lpIndexList);
        // Pixels per sample: 10 × 25 / 500 = 0.5.
        indexScale = (gridSize * secondsPerDivision / sampleRate);
        invalidate();
    }

    //构造引导线
    private void buildGuideLines(List<Point2> list, int length){
        guideCount = 0;
        guideLines = null;
        //指导波形分组长度
        guideLines = new float[list.size() * 4];
        Log.i("EcgPlayback", "---------mGuideLine length:" + (length));

        // Points with index -1 are skipped. With three valid points p0, p1 and p2 the array
        // becomes p0, p1, p1, p2, p2 and guideCount is 10. The first 8 floats form segments p0–p1
        // and p1–p2. Y is measured upward from yZero.
        for (int i = 0; i < list.size(); i++) {
            Point2 data = list.get(i);
            //找到index 非 -1的点
            if (data.getIndex() != -1){
                //first data point
                if (guideCount == 0){
                    //mGuideLine[0]存放  X
                    guideLines[guideCount] = data.getX();
                    //mGuideLine[1]存放  Y:		Y轴的起始位点
                    guideLines[guideCount + 1] = yZero - data.getY() * amplitudeUnit * gridSize  * scale;
                    guideCount += 2;
                } else {
                    //当前有数据
                    //补充画布坐标
                    guideLines[guideCount] = data.getX();
                    guideLines[guideCount + 1] = yZero - data.getY() * amplitudeUnit * gridSize  * scale ;
                    //重复该点作为下一条线段的起点
                    guideLines[guideCount + 2] = data.getX();
                    guideLines[guideCount + 3] = yZero - data.getY() * amplitudeUnit * gridSize  * scale ;
                    //改变数据填充的坐标
                    guideCount += 4;
                }
            }
        }
    }

    //计算缩放比例，scale 为 0 时自动选择
    private void computeScale(float maxdistance,float scale) {
        // Points
        int count = (int) (Math.ceil(maxdistance) * timeUnit);

        // A scale of 0 means auto. The loop starts at index 1, so 2X is never chosen
        // automatically. Example: count 30 and viewHeight 200 with gridSize 10 gives 20 cells. 30
        // × 1 does not fit, but 30 × 0.5 = 15 does, so scale becomes 0.5.
        if(scale==0){
            for (int index = 1; index < scaleSteps.length; index++) {
                if ((count * scaleSteps[index]) <= (viewHeight / gridSize)) {
                    //选择合适的放大比例
                    this.scale = scaleSteps[index];
                    break;
                }
            }
        }else{
            this.scale = scale;
        }

        // Floors both the auto and the given scale, so a chosen 0.2 is drawn as 0.5. If no step
        // fit, scale keeps its earlier value before this floor.
        if (this.scale < 0.5f) this.scale = 0.5f;

        // 条数*mm  剩余空间
        extraSpace = (viewHeight - this.scale * count * gridSize) / 2;
        Log.i("EcgDebug","-------scale:"+this.scale+"max distance:"+maxDistance+", extraSpace:"+extraSpace+" gridCount:"+count);
    }


    private void setCurrentViewBG(int currentViewBG) {
        labelBackground = (Cardiograph341ViewStaticBG) parentView.findViewById(currentViewBG);
        labelHandler.sendEmptyMessage(0);
    }
    private void findViews(int currentView, int currentViewBG) {
        selectedView = null;
        // Both views are looked up in parentView by id; the same ids passed to this view's setData
        // resolve to the same shared views.
        selectedView = (Cardiograph341ViewStatic) parentView.findViewById(currentView);
        waveBackground = null;
        waveBackground = (Cardiograph341ViewStaticBG) parentView.findViewById(currentViewBG);
    }

    //view 的点击事件
    private void setupClick(final int currentView, final int currentViewBG) {
        setOnClickListener(null);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                long clicktime = System.currentTimeMillis();
                // Two clicks within 400 ms count as a double click and open the enlarged view for
                // this lead with its grid size and marks.
                if(clicktime - lastClickTime <= 400){//双击事件
                    lastClickTime = clicktime;
                    Intent intent = new Intent(context,EnlargeActivity.class);
                    intent.putExtra("signalInt",leadIndex);
                    intent.putExtra("smallGridWidth",gridSize);
                    intent.putIntegerArrayListExtra("lPIndex",(ArrayList<Integer>) lpIndexes);
                    // Required by Android when starting an activity from a context that is not an
                    // Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
                lastClickTime = clicktime;
                // Every click, single or double, queues a redraw of the selected view with this
                // lead's data.
                Message uiMessage = drawHandler.obtainMessage();
                uiMessage.arg1 = currentView;
                uiMessage.arg2 = currentViewBG;
                drawHandler.sendMessage(uiMessage);
            }
        });
    }

    /**
     * Reset x y axis zero point offset
     */
    private void resetOffsets() {
        startX =  0;
        //中值 取值
        float mediumHeight = computeCenter(dataValues) * timeUnit  * scale *gridSize;
        // The baseline is the vertical middle, e.g. 150 for a height of 300. The center of
        // dataValues is only logged.
        yZero = (float) getMeasuredHeight() / 2;
        Log.i("EcgDebug","--------yzero:"+yZero+", mediumHeight:"+mediumHeight);
        startOffset = startX ;
    }

    //中值的计算
    private float computeCenter(float[] _data) {
        // Starts from ±200, so values outside that range cannot move the extremes. [-50, 150]
        // gives 50; an empty array gives 0.
        float maxData = -200;
        float minData = 200;
        for (int i = 0; i < _data.length; i++) {
            if (maxData < _data[i]) {
                maxData = _data[i];
            }
            if (minData > _data[i]) {
                minData = _data[i];
            }
        }
        Log.i("EcgDebug","-------maxData:"+maxData+", minData:"+minData);

        return (maxData + minData) / 2f;
    }

    // Data set window size
    private void setViewWidth(int width) {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.width = width;
        Log.i("EcgDebug","--------width"+width);

        setLayoutParams(layoutParams);
    }



    private void drawLpMarks(Canvas canvas) {
        paint.setColor(Color.parseColor("#88ff0000"));
        for (int i = 0; i < lpIndexes.size(); i++) {
            int index = lpIndexes.get(i);
            // Each index covers 16 samples and each band is 15 samples wide. At 0.5 px per sample,
            // index 3 fills x from 24 to 31.5 across the full height.
            float rectStart = index*16*indexScale;
            float rectEnd = index*16*indexScale;
            canvas.drawRect(rectStart, 0,rectEnd + 15*indexScale,getMeasuredHeight(),paint);
        }
    }

    private void drawGuideLines(Canvas canvas) {
        paint.setColor(waveColor);
        Log.i("EcgDebug","--------effective guide index:"+guideCount);

        if (guideCount >= 6) {
            // Needs at least 2 valid points (6 floats). The last 2 floats are a trailing unpaired
            // point, so they are left out.
            canvas.drawLines(guideLines, 0, guideCount - 2, paint);
        }

    }

    private void getLinesArrayFromDataSource() {
        // Begin to assign to the Line array of measured data point coordinates
        fillLines(guideLines, scale, startX, yZero, startOffset);
    }

    private void fillLines(float[] lines, float scale, float startX,
                           float yZero, float startOffset) {
        int count = 0;
        int divisionCount = 25;//每秒多少个格子
        //画笔长度
        float paintLength = divisionCount * gridSize * sweepSpeed / sampleRate;

        for (int i = 0; i < pointValues.length - 1; i++) {
            lines[count * 4] = startOffset;
            //根据缩放比例对Y轴偏移量取值
            lines[count * 4 + 1] = yZero - pointValues[i] * amplitudeUnit * gridSize * scale;
            lines[count * 4 + 2] = startOffset + paintLength;
            lines[count * 4 + 3] = yZero - pointValues[i + 1] * amplitudeUnit * gridSize  * scale;

            startOffset = startOffset + paintLength;
            count++;
        }
    }

    private void drawBackground(Canvas canvas) {
        canvas.drawColor(backgroundColor);
    }

    private void drawGrid(Canvas canvas) {
        // draw minor lines
        paint.setColor(gridColorMinor);
        paint.setStrokeWidth( 2);

        // Minor lines every gridSize pixels across and down, including the edge at 0.
        for (int index = 0; index <= Math.floor(getMeasuredWidth() / gridSize); index++) {
            canvas.drawLine(gridSize * index, 0, gridSize * index, getMeasuredHeight(), paint);
        }
        for (int i = 0; i <= Math.floor(getMeasuredHeight() / gridSize); i++) {
            canvas.drawLine(0, gridSize * i, getMeasuredWidth(), gridSize * i, paint);
        }

        // draw major lines

        majorGridSize = 5 * gridSize;
        // Major cells are 5 minor cells; the size is recomputed just above because setData may
        // have changed gridSize.
        paint.setColor(gridColorMajor);
        paint.setStrokeWidth( 2);

        for (int index = 0; index <= Math.floor(getMeasuredWidth() / majorGridSize); index++) {
            canvas.drawLine(majorGridSize * index, 0, majorGridSize * index, getMeasuredHeight(), paint);
        }

        for (int index = 0; index <= Math.floor(getMeasuredHeight() / majorGridSize); index++) {
            canvas.drawLine(0, majorGridSize * index, getMeasuredWidth(), majorGridSize * index, paint);
        }
        // Only views whose setData flag was 12 or more draw the ruler: a top line, plus a tick and
        // label every secondsPerDivision × gridSize pixels.
        if (lead2Time >= 12) {
            paint.setColor(Color.parseColor("#1baa00"));
            paint.setTextSize(gridSize * 2.2f);
            paint.setTextAlign(Paint.Align.LEFT);
            canvas.drawLine(0, 0, getMeasuredWidth(), 0, paint);

            //暂时没有用到序号
            int serialNumber = 0;
            //一秒在画布上的像素宽度
            float pixelWidth = secondsPerDivision * gridSize;
            //getMeasuredWidth是view的宽度
            int totalUnits = (int) (getMeasuredWidth() / pixelWidth);
            // Example: width 2500 with 250 px per unit gives 10, so labels 0 to 10 are drawn. A
            // view narrower than one unit gets no labels.
            if (totalUnits > 0) {
                for (int i = 0; i <= totalUnits; i++) {
                    paint.setColor(Color.WHITE);
                    canvas.drawText(String.valueOf(serialNumber + i) + "秒", i * pixelWidth + gridSize / 2, 3 * gridSize, paint);
                    paint.setColor(Color.parseColor("#1baa00"));
                    canvas.drawLine(i * pixelWidth, 0, i * pixelWidth, 2 * gridSize, paint);
                }
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
    }
}
