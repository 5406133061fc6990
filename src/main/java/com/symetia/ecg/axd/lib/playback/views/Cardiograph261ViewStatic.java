/*
 * Draws a static six-lead ECG strip on a paper-style grid and sizes the six row views beside it to
 * match. setData is the entry point. It sets the width from the sample count, time scale and grid
 * size. prepareLayout then picks the amplitude scale and row gap, computeBaselines stacks the
 * leads, fillPoints turns samples into line-segment coordinates, and bindLineViews resizes the row
 * views and makes each one open EnlargeActivity. onDraw then paints the background, the grid with
 * second marks, the waves and the highlight bands, all from fields that setData filled. One Paint
 * is shared by every draw step, so settings made in one step carry into the next.
 */
package com.symetia.ecg.axd.lib.playback.views;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.symetia.ecg.axd.lib.collect.bean.EffectivePointData;
import com.symetia.ecg.axd.lib.playback.bean.EffectivePackageData;
import com.symetia.ecg.axd.lib.playback.userInterface.EnlargeActivity;

import heartrate.tools.Point2;

import java.util.ArrayList;
import java.util.List;

public class Cardiograph261ViewStatic extends View {
    int counter = 0;
    private List<EffectivePackageData> packageData;
    /**
     * One row per lead (leadCount rows); buildSegments reads consecutive pairs of values from a
     * row as the two ends of one segment.
     */
    private float[][] segments;//Y属性数据
    private float[] lead1Points;// X 同 Y 数据   paint.drawlines参数 --- 点的坐标 序列,[x1,y1,x2,y2……]
    private float[] lead2Points;
    private float[] lead3Points;
    private float[] lead4Points;
    private float[] lead5Points;
    private float[] lead6Points;

    private int[] lineViewIds; // 各导联布局id
    /**
     * Passed unchanged to EnlargeActivity as the "lineIndex" extra.
     */
    private int lineIndex;

    protected Paint paint;// 画笔
    protected int waveColor = Color.parseColor("#76f112");
    protected int largeGridColor = Color.parseColor("#1b4200");// 大格子
    protected int smallGridColor = Color.parseColor("#092100");// 小格子
    protected int backgroundColor = Color.BLACK;
    protected int borderColor = Color.parseColor("#D3D3D3");
    private int altBorderColor = Color.parseColor("#D3D3D3");
    /**
     * Kept from setData; the width formula treats it as a sample count by dividing it by
     * paperSpeed.
     */
    private float sourceWidth;// 长源数据宽度
    /**
     * Set by setData; drawGrid uses it for line lengths and the number of second marks, and
     * bindLineViews uses it as the width of every row view.
     */
    private float viewWidth;// 视图显示出来的画布的宽度
    /**
     * Set first by onSizeChanged, then overwritten in prepareLayout with the measured height.
     */
    private float viewHeight;
    private View parentView;

    /**
     * Pixels per small grid square; 10 until setData replaces it with smallGridWidth.
     */
    protected float gridSize = 10;
    /**
     * drawGrid recomputes this, because setData may change gridSize after this initializer has
     * run.
     */
    protected float largeGridSize = 5 * gridSize;

    /**
     * Sizes leadRanges and segments; only rows 0 to 5 are drawn or laid out.
     */
    private int leadCount = 12;

    protected Context context;
    /**
     * computeBaselines sets every offset to 0 and copies it into the matching start X.
     */
    float lead1Offset, lead2Offset, lead3Offset, lead4Offset, lead5Offset, lead6Offset;

    /**
     * Read only by setViewWidth.
     */
    private int widthFactor = 8;
    private int smallGridCols, largeGridCols, largeGridRows;// 单位长度

    /**
     * Number of floats filled in each lead's point array; drawWaves draws a lead only once its
     * count reaches 6.
     */
    private int lead1Count, lead2Count, lead3Count, lead4Count, lead5Count, lead6Count;

    /**
     * Vertical multiplier applied to every sample height; prepareLayout keeps it at 0.5 or above.
     */
    private float amplitudeScale;// 标定系数
    /**
     * Vertical gap left between one lead's lowest point and the next lead's highest point;
     * computed by prepareLayout.
     */
    private float rowHeight;
    /**
     * Per lead: column 0 is the maximum and column 1 the minimum in raw units; fillPoints uses
     * column 2 to size the point buffers.
     */
    float[][] leadRanges = new float[leadCount][3];

    // 可选的标定系数：2.0，1.0，0.5，0.2
    private float[] scaleSteps = new float[]{
            2.0f, 1.0f, 0.5f, 0.2f
    };

    /**
     * 各导联起始点坐标位置
     */
    float lead1BaseY, lead1StartX, lead2BaseY, lead2StartX, lead3BaseY, lead3StartX, lead4BaseY, lead4StartX,
            lead5BaseY, lead5StartX, lead6BaseY, lead6StartX, lastBaseY;

    /**
     * Converts raw units to small grid squares: at amplitudeScale 1, 32 raw units rise one square.
     */
    private float unitScale = 1.0f/32;
    private int maxSamples = 25000;
    private int spareCountA = 8;
    /**
     * Pixels per sample, i.e. gridSize * timeScale / paperSpeed; drawHighlights positions bands
     * with it.
     */
    float pixelScale = 1.0f;
    /**
     * Used as samples per second in every width formula, e.g. 500 samples span one second.
     */
    private float paperSpeed = 500.0f;// 采样频率（Hz）
    private int spareCountB = 8;
    private float timeScale = 25.0f;// 每秒对应的小格数
    /**
     * Each index marks a band of 16 samples in drawHighlights; the list is also passed to
     * EnlargeActivity.
     */
    private List<Integer> highlightIndexes = new ArrayList<Integer>();// 筛选异常点标识符
    /*------------------ 顶部底部空格单位 ------------------------------------*/
    private float marginGrids = 3.0f;
    private int startIndex = 0;

    public Cardiograph261ViewStatic(Context context) {
        this(context, null, 0);
    }

    public Cardiograph261ViewStatic(Context context, AttributeSet attrs,
                                    int defStyle) {
        super(context, attrs, defStyle);

        // Only this constructor, also reached from the one- and two-argument ones, creates paint,
        // packageData and the point arrays. The counts stay 0, so drawWaves skips every lead
        // until setData fills them.
        paint = new Paint();// 画笔
        this.context = context;
        packageData = new ArrayList<EffectivePackageData>();
        segments = new float[leadCount][1];
        // Starts at 10 * 25 / 500 = 0.5 px per sample; setData recomputes it with the real
        // gridSize and timeScale.
        pixelScale = gridSize * 25 / paperSpeed;

        lead1Points = new float[1];
        lead2Points = new float[1];
        lead3Points = new float[1];
        lead4Points = new float[1];
        lead5Points = new float[1];
        lead6Points = new float[1];

    }

    public Cardiograph261ViewStatic(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;

    }

    /**
     * Hands defStyleRes to View and sets none of this class's fields.
     */
    public Cardiograph261ViewStatic(Context context, AttributeSet attrs,
                                    int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Layers are painted in order, so the translucent highlight bands drawn last lie over both
        // grid and waves.
        drawBackground(canvas);
        drawGrid(canvas);
        drawWaves(canvas);
        drawHighlights(canvas);
        Log.i("ecgview", "-------------swidth:" + gridSize);
        super.onDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Only a provisional height; prepareLayout replaces it with getMeasuredHeight().
        viewHeight = h;
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     *
     * @param pointX          点数据
     * @param lPIndex         异常点索引
     * @param smallGridLayout 包含各导联布局的父视图
     * @param srcViewWidth    源数据宽度
     * @param pointY          各导联数据范围
     * @param lineIds         各导联布局id
     * @param lineIndex       第几个自定义控件
     * @param timeScale       每秒对应的小格数
     * @param scale           标定系数
     * @param smallGridWidth  每个小格子的宽度
     */
    public void setData(List<EffectivePointData> pointX, List<Integer> lPIndex,
                        View smallGridLayout, float srcViewWidth,
                        float[][] pointY, int lineIds[], int lineIndex,
                        float timeScale, float scale, float smallGridWidth) {
        // Must be set first: the width formula, the layout pass and the point transform all scale
        // by gridSize.
        gridSize = smallGridWidth;
        parentView = smallGridLayout;
        sourceWidth = srcViewWidth;
        ViewGroup.LayoutParams params = getLayoutParams();
        // Samples / samples-per-second * squares-per-second * px-per-square, e.g. 5000 / 500 * 25
        // * 10 = 2500 px.
        viewWidth = (float) Math.ceil(srcViewWidth * timeScale * gridSize / paperSpeed);// viewWidth就相当于视图显示出来的画布的宽度，用于传递到后面用。
        // Needs the view to already have layout params, since they are modified in place.
        params.width = (int) Math.ceil(srcViewWidth * timeScale * gridSize / paperSpeed);
        setLayoutParams(params);
        Log.i("ecgview", "------width param:" + srcViewWidth + ", source size:" + pointX.size());
        this.timeScale = timeScale;
        // Order matters: prepareLayout sets amplitudeScale and rowHeight, computeBaselines uses
        // them for the base lines, and fillPoints places samples against those base lines.
        prepareLayout(pointY, scale);
        computeBaselines();
        fillPoints(pointX);
        this.lineIndex = lineIndex;
        this.lineViewIds = lineIds;
        // Needs lineViewIds and lineIndex set just above, plus viewWidth, rowHeight and lead1BaseY
        // from the earlier calls.
        bindLineViews();
        // The list is replaced rather than reassigned, so the click listeners, which read the
        // field when clicked, see the new contents.
        highlightIndexes.clear();// 先清空异常点的标识集合
        highlightIndexes.addAll(lPIndex);// 再添加
        pixelScale = gridSize * timeScale / paperSpeed;
        invalidate();

    }

    /**
     * @param pointX pointX(内存点位置+计算缓存)
     */
    private void fillPoints(List<EffectivePointData> pointX) {
        lead1Count = 0;
        lead1Points = null;
        // Each point takes at most 4 floats, so this holds ceil(leadRanges[0][2]) + 50 points; the
        // old array is dropped, so earlier points never remain.
        lead1Points = new float[((int) Math.ceil(leadRanges[0][2]) + 50) * 4];
        lead2Count = 0;
        lead2Points = null;
        lead2Points = new float[((int) Math.ceil(leadRanges[1][2]) + 50) * 4];
        lead3Count = 0;
        lead3Points = null;
        lead3Points = new float[((int) Math.ceil(leadRanges[2][2]) + 50) * 4];

        lead4Count = 0;
        lead4Points = null;
        lead4Points = new float[((int) Math.ceil(leadRanges[3][2]) + 50) * 4];
        lead5Count = 0;
        lead5Points = null;
        lead5Points = new float[((int) Math.ceil(leadRanges[4][2]) + 50) * 4];
        lead6Count = 0;
        lead6Points = null;
        lead6Points = new float[((int) Math.ceil(leadRanges[5][2]) + 50) * 4];
        /*--------------------------------遍历包裹数据，并对特定数据处理-*/
        for (int i = 0; i < pointX.size(); i++) {
            EffectivePointData effectivePointData = pointX.get(i);
            /*******提取包裹中各导联数据********/
            // 1、
            List<Point2> pointDatas = effectivePointData.getOneGuideData();
            for (int j = 0; j < pointDatas.size(); j++) {
                Point2 object = pointDatas.get(j);
                // Points whose index is -1 are skipped and leave no gap in the array.
                if (object.getIndex() != -1) {
                    // The first point is stored once as (x, y), so count goes 0 to 2.
                    if (lead1Count == 0) {
                        float xx = object.getX();
                        // Higher samples sit higher on screen: at gridSize 10 and scale 1, a value
                        // of 320 lands 320/32*10 = 100 px above the base line.
                        float yy = lead1BaseY - object.getY() * unitScale * gridSize * amplitudeScale;
                        lead1Points[lead1Count] = xx;
                        lead1Points[lead1Count + 1] = yy;// 第一个点的初始位置
                        lead1Count += 2;
                    } else {
                        // Each later point is written twice, giving [p0, p1, p1, p2, p2, ...], so
                        // every 4-float group is one segment ending where the next begins.
                        lead1Points[lead1Count] = object.getX();
                        lead1Points[lead1Count + 1] = lead1BaseY - object.getY() * unitScale * gridSize * amplitudeScale;
                        lead1Points[lead1Count + 2] = object.getX();
                        lead1Points[lead1Count + 3] = lead1BaseY - object.getY() * unitScale * gridSize * amplitudeScale;
                        lead1Count += 4;
                    }
                }
            }
            //2、
            List<Point2> pointDatas2 = effectivePointData.getTwoGuideData();
            for (int k = 0; k < pointDatas2.size(); k++) {
                Point2 object = pointDatas2.get(k);
                if (object.getIndex() != -1) {
                    if (lead2Count == 0) {
                        lead2Points[lead2Count] = object.getX();
                        lead2Points[lead2Count + 1] = lead2BaseY - object.getY() * unitScale * gridSize * amplitudeScale;
                        lead2Count += 2;
                    } else {
                        lead2Points[lead2Count] = object.getX();
                        lead2Points[lead2Count + 1] = lead2BaseY - object.getY() * unitScale * gridSize * amplitudeScale;
                        lead2Points[lead2Count + 2] = object.getX();
                        lead2Points[lead2Count + 3] = lead2BaseY - object.getY() * unitScale * gridSize * amplitudeScale;
                        lead2Count += 4;
                    }
                }
            }
            //3、
            List<Point2> pointDatas3 = effectivePointData.getThreeGuideData();
            for (int k = 0; k < pointDatas3.size(); k++) {
                Point2 object = pointDatas3.get(k);
                if (object.getIndex() != -1) {
                    if (lead3Count == 0) {
                        lead3Points[lead3Count] = object.getX();
                        lead3Points[lead3Count + 1] = lead3BaseY - object.getY() * unitScale * gridSize * amplitudeScale;
                        lead3Count += 2;
                    } else {
                        lead3Points[lead3Count] = object.getX();
                        lead3Points[lead3Count + 1] = lead3BaseY - object.getY() * unitScale * gridSize * amplitudeScale;
                        lead3Points[lead3Count + 2] = object.getX();
                        lead3Points[lead3Count + 3] = lead3BaseY - object.getY() * unitScale * gridSize * amplitudeScale;
                        lead3Count += 4;
                    }
                }
            }
            //4、
            List<Point2> pointDatas4 = effectivePointData.getAVRGuideData();
            for (int k = 0; k < pointDatas4.size(); k++) {
                Point2 object = pointDatas4.get(k);
                if (object.getIndex() != -1) {
                    if (lead4Count == 0) {
                        lead4Points[lead4Count] = object.getX();
                        lead4Points[lead4Count + 1] = lead4BaseY - object.getY() * unitScale * gridSize * amplitudeScale;
                        lead4Count += 2;
                    } else {
                        lead4Points[lead4Count] = object.getX();
                        lead4Points[lead4Count + 1] = lead4BaseY - object.getY() * unitScale * gridSize * amplitudeScale;
                        lead4Points[lead4Count + 2] = object.getX();
                        lead4Points[lead4Count + 3] = lead4BaseY - object.getY() * unitScale * gridSize * amplitudeScale;
                        lead4Count += 4;
                    }
                }
            }
            //5、
            List<Point2> pointDatas5 = effectivePointData.getAVLGuideData();
            for (int k = 0; k < pointDatas5.size(); k++) {
                Point2 object = pointDatas5.get(k);
                if (object.getIndex() != -1) {
                    if (lead5Count == 0) {
                        lead5Points[lead5Count] = object.getX();
                        lead5Points[lead5Count + 1] = lead5BaseY - object.getY() * unitScale * gridSize * amplitudeScale;
                        lead5Count += 2;
                    } else {
                        lead5Points[lead5Count] = object.getX();
                        lead5Points[lead5Count + 1] = lead5BaseY - object.getY() * unitScale * gridSize * amplitudeScale;
                        lead5Points[lead5Count + 2] = object.getX();
                        lead5Points[lead5Count + 3] = lead5BaseY - object.getY() * unitScale * gridSize * amplitudeScale;
                        lead5Count += 4;
                    }
                }
            }
            //6、
            List<Point2> pointDatas6 = effectivePointData.getAVFGuideData();
            for (int k = 0; k < pointDatas6.size(); k++) {
                Point2 object = pointDatas6.get(k);
                if (object.getIndex() != -1) {
                    if (lead6Count == 0) {
                        lead6Points[lead6Count] = object.getX();
                        lead6Points[lead6Count + 1] = lead6BaseY - object.getY() * unitScale * gridSize * amplitudeScale;
                        lead6Count += 2;
                    } else {
                        lead6Points[lead6Count] = object.getX();
                        lead6Points[lead6Count + 1] = lead6BaseY - object.getY() * unitScale * gridSize * amplitudeScale;
                        lead6Points[lead6Count + 2] = object.getX();
                        lead6Points[lead6Count + 3] = lead6BaseY - object.getY() * unitScale * gridSize * amplitudeScale;
                        lead6Count += 4;
                    }
                }
            }
        }
    }

    /**
     * 异常检测...对小包数据范围筛选处理
     *
     * @param leadRange
     * @param biaodingbeishu
     */
    private void prepareLayout(float[][] leadRange, float biaodingbeishu) {
        // Copies in place; leadRange must have at most 12 rows of at most 3 values, and rows it
        // lacks keep values from the previous call.
        for (int i = 0; i < leadRange.length; i++) {
            for (int j = 0; j < leadRange[i].length; j++) {
                leadRanges[i][j] = leadRange[i][j];
            }
        }
        for (int i = 0; i < leadRanges.length; i++) {
            // Span in small squares; e.g. max 1000, min 200 gives 800/32 = 25 > 20, so max becomes
            // 200 + 640 and the span becomes 20.
            float a = (leadRanges[i][0] - leadRanges[i][1]) * unitScale;
            if (a > 20) {
                leadRanges[i][0] = leadRanges[i][1] + 20 * 32;//输入电信号过强
            } else if (a < 5) {
                leadRanges[i][0] = leadRanges[i][1] + 5 * 32;//心电信号幅值过小
            }
        }
        // If the view is not measured yet this is 0, and no scale step passes the fit test below.
        viewHeight = getMeasuredHeight();
        float totalChestLeadRanges = 0;
        float totalLimbLeadRanges = 0;// 1 <=lead_order<=6导程信号数据范围
        // Only the limb sum of rows 0 to 5 feeds the scale and row-height math; the chest sum is
        // not used after this loop.
        for (int i = 0; i < leadRanges.length; i++) {
            if (i < 6) {
                totalLimbLeadRanges = totalLimbLeadRanges + (leadRanges[i][0] - leadRanges[i][1]) * unitScale;
            } else {
                totalChestLeadRanges = totalChestLeadRanges + (leadRanges[i][0] - leadRanges[i][1]) * unitScale;
            }
        }
        // A scale of 0 means choose automatically; any other value is used as given, then floored
        // at 0.5.
        if (biaodingbeishu == 0) {
            // 顶部和底部共预留 marginGrids 个小格高度
            for (int i = 1; i < scaleSteps.length; i++) {
                // Fit test, e.g. height 1000, gridSize 10, limb span 60: 1.0 * 60 <= 100 - 3, so
                // 1.0 is chosen.
                if (scaleSteps[i] * totalLimbLeadRanges <= viewHeight / gridSize - marginGrids) {
                    amplitudeScale = scaleSteps[i];// 更新标定系数
                    break;
                }
                // Logged for each step that fails; if none fits, amplitudeScale keeps its previous
                // value (0 on the first call).
                Log.i("ecgview", "impropriate scale");
            }
        } else {
            amplitudeScale = biaodingbeishu;
        }
        // The floor means 0.2 is raised to 0.5 even when it was the only step that fit.
        if (amplitudeScale < 0.5f) {
            amplitudeScale = 0.5f;
        }
        // Height left after the scaled waves and the margin, split into 7 gaps; for the example
        // above (1000 - 600 - 30) / 7 ≈ 52.9 px.
        rowHeight = (viewHeight - amplitudeScale * totalLimbLeadRanges * gridSize - marginGrids * gridSize) / (6 + 1);
    }

    private void setViewWidth(int newWidth) {
        // Width for newWidth * 8 samples, e.g. pixelScale 0.5 and newWidth 100 give 400 px.
        viewWidth = pixelScale * newWidth * widthFactor;
        ViewGroup.LayoutParams params = getLayoutParams();
        params.width = (int) Math.ceil(viewWidth);
        setLayoutParams(params);
    }

    /**
     * Fills each lead's point array from segments instead of from point lists; the lead counts are
     * left unchanged.
     */
    private void getLinesArrayFromDataSource() {
        buildSegments(lead1Points, 0, amplitudeScale, lead1Offset,
                lead1BaseY, lead1StartX);
        buildSegments(lead2Points, 1, amplitudeScale, lead2Offset,
                lead2BaseY, lead2StartX);
        buildSegments(lead3Points, 2, amplitudeScale, lead3Offset,
                lead3BaseY, lead3StartX);
        buildSegments(lead4Points, 3, amplitudeScale, lead4Offset,
                lead4BaseY, lead4StartX);
        buildSegments(lead5Points, 4, amplitudeScale, lead5Offset,
                lead5BaseY, lead5StartX);
        buildSegments(lead6Points, 5, amplitudeScale, lead6Offset,
                lead6BaseY, lead6StartX);

    }

    private void buildSegments(float[] dst, int curIndex, float amplitudeScale2,
                               float lineOffset, float baseLine, float xStart) {
        int index = 0;
        // Pixels per sample at a fixed 25 squares per second, e.g. 10 * 25 / 500 = 0.5 px.
        float unitWidth = gridSize * 25 / paperSpeed;
        // A row of n values gives n - 1 segments, so dst must hold at least 4 * (n - 1) floats.
        for (int i = 0; i < segments[curIndex].length - 1; i++) {
            dst[index * 4] = xStart;
            dst[index * 4 + 1] = baseLine - segments[curIndex][i] * unitScale * gridSize * amplitudeScale2;
            dst[index * 4 + 2] = xStart + unitWidth;
            dst[index * 4 + 3] = baseLine - segments[curIndex][i + 1] * unitScale * gridSize * amplitudeScale2;
            xStart += unitWidth;
            index++;
        }
    }

    private void bindLineViews() {
        View v1 = parentView.findViewById(lineViewIds[0]);
        ViewGroup.LayoutParams params = v1.getLayoutParams();
        params.width = (int) (Math.ceil(viewWidth));
        // Equals 1.5 * rowHeight plus lead 1's scaled span, since lead1BaseY already contains
        // rowHeight plus the scaled maximum.
        params.height = (int) (lead1BaseY + (rowHeight) / 2.0f - leadRanges[0][1] * unitScale * gridSize * amplitudeScale);
        v1.setLayoutParams(params);

        // The listener reads lineIndex, gridSize and highlightIndexes when clicked, so a later
        // setData changes what it sends.
        v1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, EnlargeActivity.class);
                intent.putExtra("signalInt", 0);
                intent.putExtra("lineIndex", lineIndex);
                intent.putExtra("smallGridWidth", gridSize);
                intent.putIntegerArrayListExtra("lPIndex", (ArrayList<Integer>) highlightIndexes);
                // Starting an activity from a Context that is not an Activity requires
                // FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });

        ViewGroup.LayoutParams params2 = parentView.findViewById(lineViewIds[1]).getLayoutParams();
        params2.width = (int) (Math.ceil(viewWidth));
        // Middle rows get one rowHeight plus their scaled span; heights are truncated to int.
        params2.height = (int) (rowHeight + (leadRanges[1][0] - leadRanges[1][1]) * unitScale * gridSize * amplitudeScale);
        parentView.findViewById(lineViewIds[1]).setLayoutParams(params2);
        parentView.findViewById(lineViewIds[1]).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, EnlargeActivity.class);
                intent.putExtra("signalInt", 1);
                intent.putExtra("lineIndex", lineIndex);
                intent.putExtra("smallGridWidth", gridSize);
                intent.putIntegerArrayListExtra("lPIndex", (ArrayList<Integer>) highlightIndexes);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });

        ViewGroup.LayoutParams params3 = parentView.findViewById(lineViewIds[2]).getLayoutParams();
        params3.width = (int) (Math.ceil(viewWidth));
        params3.height = (int) (rowHeight + (leadRanges[2][0] - leadRanges[2][1]) * unitScale * gridSize * amplitudeScale);
        parentView.findViewById(lineViewIds[2]).setLayoutParams(params3);
        parentView.findViewById(lineViewIds[2]).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, EnlargeActivity.class);
                intent.putExtra("signalInt", 2);
                intent.putExtra("lineIndex", lineIndex);
                intent.putExtra("smallGridWidth", gridSize);
                intent.putIntegerArrayListExtra("lPIndex", (ArrayList<Integer>) highlightIndexes);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });

        ViewGroup.LayoutParams params4 = parentView.findViewById(lineViewIds[3]).getLayoutParams();
        params4.width = (int) (Math.ceil(viewWidth));
        params4.height = (int) (rowHeight + (leadRanges[3][0] - leadRanges[3][1]) * unitScale * gridSize * amplitudeScale);
        parentView.findViewById(lineViewIds[3]).setLayoutParams(params4);
        parentView.findViewById(lineViewIds[3]).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, EnlargeActivity.class);
                intent.putExtra("signalInt", 3);
                intent.putExtra("lineIndex", lineIndex);
                intent.putExtra("smallGridWidth", gridSize);
                intent.putIntegerArrayListExtra("lPIndex", (ArrayList<Integer>) highlightIndexes);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });

        ViewGroup.LayoutParams params5 = parentView.findViewById(lineViewIds[4]).getLayoutParams();
        params5.width = (int) (Math.ceil(viewWidth));
        params5.height = (int) (rowHeight + (leadRanges[4][0] - leadRanges[4][1]) * unitScale * gridSize * amplitudeScale);
        parentView.findViewById(lineViewIds[4]).setLayoutParams(params5);
        parentView.findViewById(lineViewIds[4]).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, EnlargeActivity.class);
                intent.putExtra("signalInt", 4);
                intent.putExtra("lineIndex", lineIndex);
                intent.putExtra("smallGridWidth", gridSize);
                intent.putIntegerArrayListExtra("lPIndex", (ArrayList<Integer>) highlightIndexes);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });

        ViewGroup.LayoutParams params6 = parentView.findViewById(lineViewIds[5]).getLayoutParams();
        params6.width = (int) (Math.ceil(viewWidth));
        // The last row gets 1.5 * rowHeight, so the six heights add up to 7 * rowHeight plus the
        // scaled limb spans, which is viewHeight minus the margin.
        params6.height = (int) (rowHeight * 3.0f / 2.0f + (leadRanges[5][0] - leadRanges[5][1]) * unitScale * gridSize * amplitudeScale);
        parentView.findViewById(lineViewIds[5]).setLayoutParams(params6);
        parentView.findViewById(lineViewIds[5]).setOnClickListener(new OnClickListener() {
            // 点击跳转
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, EnlargeActivity.class);
                intent.putExtra("signalInt", 5);
                intent.putExtra("lineIndex", lineIndex);
                intent.putExtra("smallGridWidth", gridSize);
                intent.putIntegerArrayListExtra("lPIndex", (ArrayList<Integer>) highlightIndexes);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
    }

    private void drawGrid(Canvas canvas) {
        smallGridCols = (int) (viewWidth / (gridSize));// 单位宽度
        paint.setColor(smallGridColor);
        paint.setStrokeWidth(2);
        // Line count follows the measured width, floor(width / gridSize) + 1, while each line's
        // length is viewHeight.
        for (int i = 0; i <= getMeasuredWidth() / gridSize; i++) {// 小格子


            canvas.drawLine(gridSize * i, 0, gridSize * i, viewHeight, paint);

        }

        for (int j = 0; j <= getMeasuredHeight() / gridSize; j++) {

            // Horizontal lines run to viewWidth, which setData made equal to the layout width.
            canvas.drawLine(0, gridSize * j, viewWidth, gridSize * j, paint);

        }
        largeGridSize = 5 * gridSize;
        paint.setColor(largeGridColor);
        largeGridCols = (int) (viewWidth / largeGridSize);
        for (int i = 0; i <= getMeasuredWidth() / largeGridSize; i++) {// 大格子

            canvas.drawLine(largeGridSize * i, 0, largeGridSize * i, viewHeight, paint);


        }

        largeGridRows = (int) (viewHeight / largeGridSize);
        for (int j = 0; j <= getMeasuredHeight() / largeGridSize; j++) {

            canvas.drawLine(0, largeGridSize * j, viewWidth, largeGridSize * j, paint);

        }

        //----------- ------------秒数目------------------------
        paint.setColor(Color.parseColor("#1baa00"));
        // Label text is 2.2 squares tall and is placed so it ends 3 squares down, inside the top
        // band.
        paint.setTextSize(2.2f * gridSize);
        paint.setTextAlign(Paint.Align.LEFT);
        // Top edge line of the second-label band, in the tick color.
        canvas.drawLine(0, 0, getMeasuredWidth(), 0, paint);//第一行时间显示区所在的直线

        // 时间刻度线 -------每隔1s画线
        float timeLineIntervalUnits = gridSize * timeScale;//默认1s
        // One mark per second, since timeScale squares make a second; e.g. 2500 / (10 * 25) = 10
        // gives labels 0 to 10.
        int numberOfLines = (int) (viewWidth / timeLineIntervalUnits);// 秒刻度个数
        // A view narrower than one second gets no label, not even 0.
        if (numberOfLines > 0) {
            for (int i = 0; i <= numberOfLines; i++) {
                paint.setColor(Color.WHITE);
                // Color switches per item because labels are white and ticks green; each label
                // sits half a square right of its tick.
                canvas.drawText(i + "秒", timeLineIntervalUnits * i + gridSize / 2.0f, 3 * gridSize, paint);
                paint.setColor(Color.parseColor("#1baa00"));
                canvas.drawLine(timeLineIntervalUnits * i, 0, timeLineIntervalUnits * i, gridSize * 2, paint);
            }
        }
    }

    private void drawBackground(Canvas canvas) {

        canvas.drawColor(backgroundColor);

    }

    private void computeBaselines() {
        lead1Offset = 0;
        // Puts lead 1's maximum exactly rowHeight below the top: e.g. rowHeight 50, max 320,
        // gridSize 10, scale 1 gives a base line at 150 and a peak at 50.
        lead1BaseY = rowHeight + leadRanges[0][0] * gridSize * unitScale * amplitudeScale;
        lead1StartX = lead1Offset;


        lead2Offset = 0;
        // Lead i's maximum sits rowHeight below lead i-1's minimum, because base_i - max_i*k =
        // base_{i-1} - min_{i-1}*k + rowHeight.
        lead2BaseY = lead1BaseY + rowHeight + (leadRanges[1][0] - leadRanges[0][1]) * gridSize * unitScale * amplitudeScale;
        lead2StartX = lead2Offset;

        lead3Offset = 0;
        lead3BaseY = lead2BaseY + rowHeight + (leadRanges[2][0] - (leadRanges[1][1])) * gridSize * unitScale * amplitudeScale;
        lead3StartX = lead3Offset;

        lead4Offset = 0;
        lead4BaseY = lead3BaseY + rowHeight + (leadRanges[3][0] - (leadRanges[2][1])) * gridSize * unitScale * amplitudeScale;
        lead4StartX = lead4Offset;

        lead5Offset = 0;
        lead5BaseY = lead4BaseY + rowHeight + (leadRanges[4][0] - (leadRanges[3][1])) * gridSize * unitScale * amplitudeScale;
        lead5StartX = lead5Offset;

        lead6Offset = 0;
        lead6BaseY = lead5BaseY + rowHeight + (leadRanges[5][0] - (leadRanges[4][1])) * gridSize * unitScale * amplitudeScale;
        lead6StartX = lead6Offset;
        // 10/320 equals unitScale, so this is the y of lead 6's minimum, the lowest point drawn.
        lastBaseY = lead6BaseY - (leadRanges[5][1] / 320.0f) * 10.0f* gridSize * amplitudeScale;


    }


    private void drawHighlights(Canvas canvas) {
        // Alpha 0x88 keeps the grid and waves visible under the red bands.
        paint.setColor(Color.parseColor("#88ff0000"));
        for (int i = 0; i < highlightIndexes.size(); i++) {
            // Index times 16 samples in pixels, e.g. index 3 at pixelScale 0.5 starts at x = 24.
            float start = highlightIndexes.get(i) * 4 * 4 * (pixelScale);
            float x1 = highlightIndexes.get(i) * 4 * 4 * (pixelScale);
            // Shades 15 of the 16 samples, leaving a one-sample gap before the next index's band.
            float x2 = pixelScale * 15 + x1;
            canvas.drawRect(start, 0, x2, getMeasuredHeight(), paint);
        }
    }

    //----------6路波形----------------------------------------------------
    private void drawWaves(Canvas canvas) {
        // Stroke width 2 carries over from drawGrid, since both use the same Paint.
        paint.setColor(waveColor);
        paint.setAntiAlias(true);
        // A count of 6 means two points; count - 2 drops the trailing copy of the last point, so 3
        // points (count 10) draw 8 floats, i.e. 2 segments.
        if (lead1Count >= 6) {
            canvas.drawLines(lead1Points, 0, lead1Count - 2, paint);
        }
        if (lead2Count >= 6) {
            canvas.drawLines(lead2Points, 0, lead2Count - 2, paint);
        }
        if (lead3Count >= 6) {
            canvas.drawLines(lead3Points, 0, lead3Count - 2, paint);
        }
        if (lead4Count >= 6) {
            canvas.drawLines(lead4Points, 0, lead4Count - 2, paint);
        }
        if (lead5Count >= 6) {
            canvas.drawLines(lead5Points, 0, lead5Count - 2, paint);
        }
        if (lead6Count >= 6) {
            canvas.drawLines(lead6Points, 0, lead6Count - 2, paint);
        }

    }

}
