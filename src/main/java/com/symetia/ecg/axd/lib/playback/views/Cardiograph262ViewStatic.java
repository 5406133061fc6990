/*
 * Draws a fixed, horizontally sized six-lead ECG strip on a black millimetre grid and sizes one
 * clickable overlay view per lead, each of which opens EnlargeActivity. setWaveformData is the
 * single entry point and feeds one chain of shared state. computeScale fixes amplitudeScale and
 * rowHeight from per-lead value ranges, and computeOrigins turns those into one baseline per lead.
 * buildLeadBuffers converts each lead's guide points into drawLines-ready coordinate arrays
 * against those baselines, and bindLineViews sizes the overlays from the same numbers. onDraw only
 * reads that state, painting background, grid with second labels, the six polylines and
 * translucent highlight bands.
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

public class Cardiograph262ViewStatic extends View {

    private float amplitudeScale; // 波形的缩放倍数，例如波幅放大2倍时为2
    /**
     * Vertical gap in pixels between neighbouring leads. computeScale splits the height not taken
     * by the scaled traces and the margin into seven such gaps, so this goes negative when the
     * traces do not fit.
     */
    private float rowHeight;
    /**
     * Y in pixels of sample value zero for each drawn lead. computeOrigins sets it, and
     * buildLeadBuffers, bindLineViews and fillLineSegments read it.
     */
    float v1Baseline;
    float v2Baseline;
    float v3Baseline;
    float v4Baseline;
    float v5Baseline;
    float v6Baseline;
    /**
     * Y of lead 6's lower range bound, derived in computeOrigins.
     */
    float footerY;
    /**
     * computeOrigins sets every origin and offset X to 0, so all leads start at the left edge.
     */
    float v1OriginX;
    float v2OriginX;
    float v3OriginX;
    float v4OriginX;
    float v5OriginX;
    float v6OriginX;
    float sigOriginX;
    float sigBaseline;
    // 每个导联波形起点的x坐标
    float v1OffsetX;
    float v2OffsetX;
    float v3OffsetX;
    float v4OffsetX;
    float v5OffsetX;
    float v6OffsetX;
    float sigOffsetX;

    protected int waveColor = Color.parseColor("#76f112"); // 波形的颜色
    protected int majorGridColor = Color.parseColor("#1b4200"); // 大格的颜色
    protected int minorGridColor = Color.parseColor("#092100"); // 小格的颜色
    protected int backgroundColor = Color.BLACK; // 背景色该是黑色
    protected int axisColor = Color.parseColor("#D3D3D3"); // 坐标轴颜色
    private int textColor = Color.parseColor("#D3D3D3"); // 坐标轴上数字或坐标颜色
    /**
     * setWaveformData replaces this with its gridSize argument; the three-argument constructor
     * derives pixelsPerTick from this default.
     */
    protected float smallGridSize = 10; // 小格长宽，像素;小格值，即为一毫米
    private float viewWidthParam; // 传入的参数，用于获取view的长度
    /**
     * Matches only the initial smallGridSize; drawGrid recomputes it from the current value before
     * drawing major lines.
     */
    protected float largeGridSize = 5 * smallGridSize; // 大格长宽
    private float contentWidth; // 用于动态改变view宽度，像素
    private float marginHeight = 3; // 边距;单位是格
    private float viewHeight; // 全局变量，有onSizeChanged()获得真实值
    private int[] lineViewIds; // 存放各导联对应控件的id
    /**
     * bindLineViews looks up all six strip views under this view, so it must be set first.
     */
    private View anchorView; // 所有子控件的上一级父控件
    private int lineIndex; // 传递给EnlargeActivity的变量
    /**
     * setWaveformData clears and refills this list in place, and the click listeners read the
     * field at click time, so they send its latest contents. It must remain an ArrayList because
     * the listeners cast it for putIntegerArrayListExtra.
     */
    private List<Integer> highlightIndices = new ArrayList<Integer>(); // 需要高亮的位置
    private float secondsPerView = 25; // 每秒对应的小格数
    /**
     * The automatic search in computeScale starts at index 1, so 2f is only used when passed in
     * explicitly.
     */
    private float[] scaleSteps = { 2f, 1f, 0.5f, 0.2f }; // 由大到小,压缩放大可选步长表
    private int horizontalCellCount; // 绘制背景时，横向小网格的数目
    /**
     * Twelve rows of {upper bound, lower bound, size} in raw sample units. Column 0 must be the
     * larger bound, and column 2 is rounded up to size a lead's point buffer. Rows 6 to 11 are the
     * six drawn leads.
     */
    private float[][] leadScaledPoints; // 存放每导联波形的范围信息
    private int pointBufferRows = 12; // leadScaledPoints 的行数
    private int pixelScaleFactor = 8; // 计算view宽度时使用的倍数
    /**
     * At scale 1 a sample value of 32 spans one small cell, so 320 spans ten. computeScale's 640
     * and 160 are 20 and 5 cells in these units.
     */
    private float unitsPerPixel = (float) 1 / 32; // 采样值换算为小格数的系数
    protected Context context;
    protected Paint paint;
    private int maxSamples = 25000;
    /** 采样缩减率，每隔多少个点取一个点 */
    private int sampleStep = 8;
    /** 每秒的采样点数 */
    private float pixelsPerSecond = 500;
    /** 每个采样点对应的像素 */
    float pixelsPerTick;
    int currentIndex = 0;
    private int largeCellCountX;
    private int largeCellCountY;
    private List<EffectivePackageData> packageList;// 多包数据链表
    private float[][] twoDimTemp;
    private int reserved = 0;
    /**
     * Interleaved x,y pairs for Canvas.drawLines, one buffer per drawn lead. Each point after the
     * first is stored twice, so each group of four floats is a segment joined to the next.
     */
    private float[] lead1Buffer;
    private float[] lead2Buffer;
    private float[] lead3Buffer;
    private float[] lead4Buffer;
    private float[] lead5Buffer;
    private float[] lead6Buffer;
    private float[][] leadSamples;
    /**
     * Floats written into the matching buffer: 2 after the first valid point and 4 more for each
     * later one, so 4n - 2 after n points.
     */
    private int lead1Count;
    private int lead2Count;
    private int lead3Count;
    private int lead4Count;
    private int lead5Count;
    private int lead6Count;

    /**
     * Unlike the three-argument constructor, this one does not create packageList or twoDimTemp
     * and leaves pixelsPerTick at 0 until setWaveformData sets it.
     */
    public Cardiograph262ViewStatic(Context context) {
        super(context);
        this.leadScaledPoints = new float[this.pointBufferRows][3];
        this.paint = new Paint();
        this.context = context;
    }

    public Cardiograph262ViewStatic(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.leadScaledPoints = new float[this.pointBufferRows][3];
        // Every constructor creates paint and sets context, which drawing and the click handlers
        // rely on.
        this.paint = new Paint();
        this.context = context;
        this.packageList = new ArrayList();
        this.twoDimTemp = new float[6][1];// 临时变量
        // With the defaults this is 10 * 25 / 500 = 0.5 pixels per sample.
        this.pixelsPerTick = this.smallGridSize * 25f / this.pixelsPerSecond;
    }

    /**
     * Same partial setup as the one-argument constructor: pixelsPerTick stays 0 until
     * setWaveformData.
     */
    public Cardiograph262ViewStatic(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.leadScaledPoints = new float[this.pointBufferRows][3];
        this.paint = new Paint();
        this.context = context;
    }

    /**
     * The inflation path delegates to the three-argument constructor, so it also gets packageList,
     * twoDimTemp and the default pixelsPerTick.
     */
    public Cardiograph262ViewStatic(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Before setWaveformData runs, the lead counts are 0 and the highlight list is empty, so
        // only the background and grid lines appear.
        if (canvas != null) {
            this.drawBackground(canvas);
            this.drawGrid(canvas);
            this.drawWaveforms(canvas);
            this.drawHighlights(canvas);
        }

        super.onDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        // computeScale later overwrites this with getMeasuredHeight. A size change after
        // setWaveformData does not re-run the scale or baseline computations.
        this.viewHeight = (float) height;
        super.onSizeChanged(width, height, oldWidth, oldHeight);
    }

    /**
     * widthParam counts samples at pixelsPerSecond samples per second. The view must already have
     * layout params, and leadRanges, lineIds and anchor must satisfy computeScale,
     * buildLeadBuffers and bindLineViews.
     */
    public void setWaveformData(List<EffectivePointData> points, List<Integer> highlights, View anchor, float widthParam, float[][] leadRanges, int[] lineIds, int index, float speed, float scale, float gridSize) {
        this.smallGridSize = gridSize;
        this.anchorView = anchor;
        this.viewWidthParam = widthParam;
        ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
        // Example: widthParam 5000, speed 25, grid 10 gives ceil(5000 * 25 * 10 / 500) = 2500 px,
        // which becomes both the drawn width and the layout width.
        this.contentWidth = (float) Math.ceil((double) (widthParam * speed * this.smallGridSize / this.pixelsPerSecond));
        layoutParams.width = (int) Math.ceil((double) (widthParam * speed * this.smallGridSize / this.pixelsPerSecond));
        this.setLayoutParams(layoutParams);
        Log.i("lyj", "------width param:" + widthParam);
        this.secondsPerView = speed;
        // computeOrigins reads amplitudeScale and rowHeight, and buildLeadBuffers and
        // bindLineViews read the baselines it sets. Running any of these earlier would build from
        // the previous call's values.
        this.computeScale(leadRanges, scale);
        this.computeOrigins();
        this.buildLeadBuffers(points);
        // bindLineViews reads lineViewIds right away. lineIndex and highlightIndices are read only
        // when a strip is clicked, so filling the highlights after binding still reaches the
        // listeners.
        this.lineIndex = index;
        this.lineViewIds = lineIds;
        this.bindLineViews();
        this.highlightIndices.clear();
        this.highlightIndices.addAll(highlights);
        // drawHighlights depends on this. At speed 50 and grid 10 it is 1 px per sample.
        this.pixelsPerTick = this.smallGridSize * speed / this.pixelsPerSecond;
        this.invalidate();
    }

    /**
     * Copies the incoming ranges, then limits each lead's span to 5 to 20 small cells by moving
     * its upper bound. It then picks amplitudeScale and derives rowHeight. leadRanges may have at
     * most 12 rows of at most 3 values, else the copy throws, and cells it does not cover keep
     * values from an earlier call.
     */
    private void computeScale(float[][] leadRanges, float scale) {
        for (int row = 0; row < leadRanges.length; ++row) {
            for (int col = 0; col < leadRanges[row].length; ++col) {
                this.leadScaledPoints[row][col] = leadRanges[row][col];
            }
        }

        int row;
        for (row = 0; row < this.leadScaledPoints.length; ++row) {
            float range = (this.leadScaledPoints[row][0] - this.leadScaledPoints[row][1]) * this.unitsPerPixel;
            // Example: upper 1000, lower -200 gives 1200 / 32 = 37.5 cells, so upper becomes -200
            // + 640 = 440, exactly 20 cells. The lower bound never moves.
            if (range > 20.0F) { // 范围过大时限制为20小格
                this.leadScaledPoints[row][0] = this.leadScaledPoints[row][1] + 640.0F;
            } else if (range < 5.0F) { // 范围过小时扩展为5小格
                this.leadScaledPoints[row][0] = this.leadScaledPoints[row][1] + 160.0F;
            }
        }

        // Needs a measured view. With height 0 no automatic step fits, because each span is at
        // least 5 cells.
        this.viewHeight = this.getMeasuredHeight();

        // After the clamp, each of the six spans is 5 to 20 cells, so this sum lies between 30 and
        // 120.
        float drawnRange = 0.0F; // 第6-11行（所画的6个导联）的范围之和，单位是格
        float otherRange = 0.0F; // 第0-5行的范围之和，单位是格

        for (row = 0; row < this.leadScaledPoints.length; ++row) {
            if (row < 6) {
                otherRange += (this.leadScaledPoints[row][0] - this.leadScaledPoints[row][1]) * this.unitsPerPixel;
            } else {
                drawnRange += (this.leadScaledPoints[row][0] - this.leadScaledPoints[row][1]) * this.unitsPerPixel;
            }
        }

        // A scale of 0 requests an automatic choice: the first of 1, 0.5 and 0.2 whose stretched
        // height fits the view height in cells minus the 3-cell margin. Example: 600 px at grid 10
        // gives 57 cells; a drawnRange of 60 rejects 1 (60 cells) and accepts 0.5 (30). If no step
        // fits, amplitudeScale keeps its value from before.
        if (scale == 0.0F) {
            for (row = 1; row < this.scaleSteps.length; ++row) {
                if (this.scaleSteps[row] * drawnRange <= this.viewHeight / this.smallGridSize - this.marginHeight) { // 该放大倍数时导联波形的展开高度不超过view高度
                    this.amplitudeScale = this.scaleSteps[row];
                    break;
                }

                // Logged once for each rejected step.
                Log.i("lyj", "impropriate scale");
            }
        } else {
            this.amplitudeScale = scale;
        }

        // This floor applies to both paths, so an automatic 0.2 or a passed scale below 0.5 ends
        // up as 0.5.
        if (this.amplitudeScale < 0.5F) {
            this.amplitudeScale = 0.5F;
        }

        // Example continued: (600 - 0.5 * 60 * 10 - 3 * 10) / 7 = 270 / 7 ≈ 38.6 px. The seven
        // gaps are one above lead 1, five between leads and one below lead 6.
        this.rowHeight = (this.viewHeight - this.amplitudeScale * drawnRange * this.smallGridSize - this.marginHeight * this.smallGridSize) / 7.0F;
    }

    // 初始化每个导联点的数组
    private void buildLeadBuffers(List<EffectivePointData> points) {
        // Each buffer holds ceil(column 2) + 50 points, since n valid points take 4n - 2 floats.
        // More valid points than that for one lead throw ArrayIndexOutOfBoundsException.
        this.lead1Count = 0;
        this.lead1Buffer = null;
        this.lead1Buffer = new float[((int) Math.ceil((double) this.leadScaledPoints[6][2]) + 50) * 4];// 创建一个数组，长度为：
        // 保留一些像素 * 4
        this.lead2Count = 0;
        this.lead2Buffer = null;
        this.lead2Buffer = new float[((int) Math.ceil((double) this.leadScaledPoints[7][2]) + 50) * 4];
        this.lead3Count = 0;
        this.lead3Buffer = null;
        this.lead3Buffer = new float[((int) Math.ceil((double) this.leadScaledPoints[8][2]) + 50) * 4];
        this.lead4Count = 0;
        this.lead4Buffer = null;
        this.lead4Buffer = new float[((int) Math.ceil((double) this.leadScaledPoints[9][2]) + 50) * 4];
        this.lead5Count = 0;
        this.lead5Buffer = null;
        this.lead5Buffer = new float[((int) Math.ceil((double) this.leadScaledPoints[10][2]) + 50) * 4];
        this.lead6Count = 0;
        this.lead6Buffer = null;
        this.lead6Buffer = new float[((int) Math.ceil((double) this.leadScaledPoints[11][2]) + 50) * 4];

        // The counters are not reset per packet, so all packets for a lead form one polyline, and
        // the last point of one packet connects to the first point of the next.
        for (int packetIndex = 0; packetIndex < points.size(); ++packetIndex) {
            int pointIndex;
            Point2 point;
            EffectivePointData packet = points.get(packetIndex);
            List guidePoints = packet.getV1GuideData();

            for (pointIndex = 0; pointIndex < guidePoints.size(); ++pointIndex) {
                point = (Point2) guidePoints.get(pointIndex);
                // A point whose index is -1 is skipped without breaking the line, so its
                // neighbours are joined directly.
                if (point.getIndex() != -1) {
                    // Example: points A, B, C are stored as A B B C C, 10 floats, which
                    // drawWaveforms reads as segments A-B and B-C.
                    if (this.lead1Count == 0) {
                        this.lead1Buffer[this.lead1Count] = point.getX();
                        // X is stored unscaled. Y is converted to pixels and subtracted because
                        // canvas y grows downward: at grid 10 and scale 1, a value of 320 lands
                        // 100 px above v1Baseline.
                        this.lead1Buffer[this.lead1Count + 1] = this.v1Baseline - point.getY() * this.unitsPerPixel * this.smallGridSize * this.amplitudeScale;
                        this.lead1Count += 2;
                    } else {
                        this.lead1Buffer[this.lead1Count] = point.getX();
                        this.lead1Buffer[this.lead1Count + 1] = this.v1Baseline - point.getY() * this.unitsPerPixel * this.smallGridSize * this.amplitudeScale;
                        this.lead1Buffer[this.lead1Count + 2] = point.getX();
                        this.lead1Buffer[this.lead1Count + 3] = this.v1Baseline - point.getY() * this.unitsPerPixel * this.smallGridSize * this.amplitudeScale;
                        this.lead1Count += 4;
                    }
                }
            }

            // Leads 2 to 6 repeat the same pattern, each with its own guide list, baseline, buffer
            // and counter.
            guidePoints = packet.getV2GuideData();

            for (pointIndex = 0; pointIndex < guidePoints.size(); ++pointIndex) {
                point = (Point2) guidePoints.get(pointIndex);
                if (point.getIndex() != -1) {
                    if (this.lead2Count == 0) {
                        this.lead2Buffer[this.lead2Count] = point.getX();
                        this.lead2Buffer[this.lead2Count + 1] = this.v2Baseline - point.getY() * this.unitsPerPixel * this.smallGridSize * this.amplitudeScale;
                        this.lead2Count += 2;
                    } else {
                        this.lead2Buffer[this.lead2Count] = point.getX();
                        this.lead2Buffer[this.lead2Count + 1] = this.v2Baseline - point.getY() * this.unitsPerPixel * this.smallGridSize * this.amplitudeScale;
                        this.lead2Buffer[this.lead2Count + 2] = point.getX();
                        this.lead2Buffer[this.lead2Count + 3] = this.v2Baseline - point.getY() * this.unitsPerPixel * this.smallGridSize * this.amplitudeScale;
                        this.lead2Count += 4;
                    }
                }
            }

            guidePoints = packet.getV3GuideData();

            for (pointIndex = 0; pointIndex < guidePoints.size(); ++pointIndex) {
                point = (Point2) guidePoints.get(pointIndex);
                if (point.getIndex() != -1) {
                    if (this.lead3Count == 0) {
                        this.lead3Buffer[this.lead3Count] = point.getX();
                        this.lead3Buffer[this.lead3Count + 1] = this.v3Baseline - point.getY() * this.unitsPerPixel * this.smallGridSize * this.amplitudeScale;
                        this.lead3Count += 2;
                    } else {
                        this.lead3Buffer[this.lead3Count] = point.getX();
                        this.lead3Buffer[this.lead3Count + 1] = this.v3Baseline - point.getY() * this.unitsPerPixel * this.smallGridSize * this.amplitudeScale;
                        this.lead3Buffer[this.lead3Count + 2] = point.getX();
                        this.lead3Buffer[this.lead3Count + 3] = this.v3Baseline - point.getY() * this.unitsPerPixel * this.smallGridSize * this.amplitudeScale;
                        this.lead3Count += 4;
                    }
                }
            }

            guidePoints = packet.getV4GuideData();

            for (pointIndex = 0; pointIndex < guidePoints.size(); ++pointIndex) {
                point = (Point2) guidePoints.get(pointIndex);
                if (point.getIndex() != -1) {
                    if (this.lead4Count == 0) {
                        this.lead4Buffer[this.lead4Count] = point.getX();
                        this.lead4Buffer[this.lead4Count + 1] = this.v4Baseline - point.getY() * this.unitsPerPixel * this.smallGridSize * this.amplitudeScale;
                        this.lead4Count += 2;
                    } else {
                        this.lead4Buffer[this.lead4Count] = point.getX();
                        this.lead4Buffer[this.lead4Count + 1] = this.v4Baseline - point.getY() * this.unitsPerPixel * this.smallGridSize * this.amplitudeScale;
                        this.lead4Buffer[this.lead4Count + 2] = point.getX();
                        this.lead4Buffer[this.lead4Count + 3] = this.v4Baseline - point.getY() * this.unitsPerPixel * this.smallGridSize * this.amplitudeScale;
                        this.lead4Count += 4;
                    }
                }
            }

            guidePoints = packet.getV5GuideData();

            for (pointIndex = 0; pointIndex < guidePoints.size(); ++pointIndex) {
                point = (Point2) guidePoints.get(pointIndex);
                if (point.getIndex() != -1) {
                    if (this.lead5Count == 0) {
                        this.lead5Buffer[this.lead5Count] = point.getX();
                        this.lead5Buffer[this.lead5Count + 1] = this.v5Baseline - point.getY() * this.unitsPerPixel * this.smallGridSize * this.amplitudeScale;
                        this.lead5Count += 2;
                    } else {
                        this.lead5Buffer[this.lead5Count] = point.getX();
                        this.lead5Buffer[this.lead5Count + 1] = this.v5Baseline - point.getY() * this.unitsPerPixel * this.smallGridSize * this.amplitudeScale;
                        this.lead5Buffer[this.lead5Count + 2] = point.getX();
                        this.lead5Buffer[this.lead5Count + 3] = this.v5Baseline - point.getY() * this.unitsPerPixel * this.smallGridSize * this.amplitudeScale;
                        this.lead5Count += 4;
                    }
                }
            }

            guidePoints = packet.getV6GuideData();

            for (pointIndex = 0; pointIndex < guidePoints.size(); ++pointIndex) {
                point = (Point2) guidePoints.get(pointIndex);
                if (point.getIndex() != -1) {
                    if (this.lead6Count == 0) {
                        this.lead6Buffer[this.lead6Count] = point.getX();
                        this.lead6Buffer[this.lead6Count + 1] = this.v6Baseline - point.getY() * this.unitsPerPixel * this.smallGridSize * this.amplitudeScale;
                        this.lead6Count += 2;
                    } else {
                        this.lead6Buffer[this.lead6Count] = point.getX();
                        this.lead6Buffer[this.lead6Count + 1] = this.v6Baseline - point.getY() * this.unitsPerPixel * this.smallGridSize * this.amplitudeScale;
                        this.lead6Buffer[this.lead6Count + 2] = point.getX();
                        this.lead6Buffer[this.lead6Count + 3] = this.v6Baseline - point.getY() * this.unitsPerPixel * this.smallGridSize * this.amplitudeScale;
                        this.lead6Count += 4;
                    }
                }
            }
        }

    }

    /**
     * Width from a sample count: pixelsPerTick * count * 8, for example 0.5 * 1000 * 8 = 4000 px.
     * It changes only this view's width, not the overlay strips.
     */
    private void setViewWidth(int count) {
        this.contentWidth = this.pixelsPerTick * (float) count * (float) this.pixelScaleFactor;
        ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
        layoutParams.width = (int) Math.ceil((double) this.contentWidth);
        this.setLayoutParams(layoutParams);
    }

    /**
     * 将6个导联的原始数据转化为画直线的左x,y坐标和右x、y坐标
     */
    private void getLinesArrayFromDataSource() {
        // Rows 6 to 11 of leadSamples go to lead buffers 1 to 6. X comes from a fixed step, not
        // from point X values, and the lead counts are left unchanged.
        this.fillLineSegments(this.lead1Buffer, 6, this.amplitudeScale, this.v1OriginX, this.v1Baseline, this.v1OffsetX);
        this.fillLineSegments(this.lead2Buffer, 7, this.amplitudeScale, this.v2OriginX, this.v2Baseline, this.v2OffsetX);
        this.fillLineSegments(this.lead3Buffer, 8, this.amplitudeScale, this.v3OriginX, this.v3Baseline, this.v3OffsetX);
        this.fillLineSegments(this.lead4Buffer, 9, this.amplitudeScale, this.v4OriginX, this.v4Baseline, this.v4OffsetX);
        this.fillLineSegments(this.lead5Buffer, 10, this.amplitudeScale, this.v5OriginX, this.v5Baseline, this.v5OffsetX);
        this.fillLineSegments(this.lead6Buffer, 11, this.amplitudeScale, this.v6OriginX, this.v6Baseline, this.v6OffsetX);
    }

    /**
     * Writes one four-float segment per adjacent sample pair, so lines needs at least 4 * (samples
     * - 1) floats. offsetX is a parameter copy, so advancing it leaves the v*OffsetX fields
     * unchanged.
     */
    private void fillLineSegments(float[] lines, int lead, float scale, float originX, float baseline, float offsetX) {
        int segment = 0;
        // With the defaults: 25 * 10 * 8 / 500 = 4 px between kept samples, which is 8 raw samples
        // at 0.5 px each.
        float step = 25.0F * this.smallGridSize * (float) this.sampleStep / this.pixelsPerSecond;

        for (int sample = 0; sample < this.leadSamples[lead].length - 1; ++sample) {
            lines[segment * 4] = offsetX;
            lines[segment * 4 + 1] = baseline - this.leadSamples[lead][sample] * this.unitsPerPixel * this.smallGridSize * scale;
            lines[segment * 4 + 2] = offsetX + step;
            lines[segment * 4 + 3] = baseline - this.leadSamples[lead][sample + 1] * this.unitsPerPixel * this.smallGridSize * scale;
            offsetX += step;
            ++segment;
        }

    }

    // 设置各导联控件的尺寸，点击后打开放大界面
    private void bindLineViews() {
        // Needs at least six ids in lineViewIds, each found under anchorView. The strip heights
        // add up to 7 * rowHeight plus the scaled drawnRange, which computeScale made equal to the
        // view height minus the 3-cell margin.
        Object lineView = this.anchorView.findViewById(this.lineViewIds[0]);
        ViewGroup.LayoutParams layoutParams = ((View) lineView).getLayoutParams();
        layoutParams.width = (int) Math.ceil((double) this.contentWidth);
        // v1Baseline minus the scaled lower bound is lead 1's bottom, rowHeight plus its span.
        // Adding half a row ends the first strip midway through the gap below lead 1.
        layoutParams.height = (int) (this.v1Baseline + this.rowHeight / 2.0F - this.leadScaledPoints[6][1] * this.unitsPerPixel * this.smallGridSize * this.amplitudeScale);
        ((View) lineView).setLayoutParams(layoutParams);
        ((View) lineView).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View clicked) {
                Intent intent = new Intent(Cardiograph262ViewStatic.this.context, EnlargeActivity.class);
                // Passes the leadScaledPoints row number, 6, as the lead; the other strips pass 7
                // to 11 the same way.
                intent.putExtra("signalInt", 6);
                // These fields are read when the click happens, not when the listener is created.
                intent.putExtra("lineIndex", Cardiograph262ViewStatic.this.lineIndex);
                intent.putExtra("smallGridWidth", Cardiograph262ViewStatic.this.smallGridSize);
                intent.putIntegerArrayListExtra("lPIndex", (ArrayList) Cardiograph262ViewStatic.this.highlightIndices);
                // Needed when context is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Cardiograph262ViewStatic.this.context.startActivity(intent);
            }
        });
        this.bindLineView(this.lineViewIds[1], 7, this.amplitudeScale);
        this.bindLineView(this.lineViewIds[2], 8, this.amplitudeScale);
        this.bindLineView(this.lineViewIds[3], 9, this.amplitudeScale);
        this.bindLineView(this.lineViewIds[4], 10, this.amplitudeScale);
        lineView = this.anchorView.findViewById(this.lineViewIds[5]);
        layoutParams = ((View) lineView).getLayoutParams();
        layoutParams.width = (int) Math.ceil((double) this.contentWidth);
        // Half a gap above and a full gap below lead 6's span, mirroring the first strip.
        layoutParams.height = (int) (this.rowHeight * 3.0F / 2.0F + (this.leadScaledPoints[11][0] - this.leadScaledPoints[11][1]) * this.unitsPerPixel * this.smallGridSize * this.amplitudeScale);
        ((View) lineView).setLayoutParams(layoutParams);
        ((View) lineView).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View clicked) {
                Intent intent = new Intent(Cardiograph262ViewStatic.this.context, EnlargeActivity.class);
                intent.putExtra("signalInt", 11);
                intent.putExtra("lineIndex", Cardiograph262ViewStatic.this.lineIndex);
                intent.putExtra("smallGridWidth", Cardiograph262ViewStatic.this.smallGridSize);
                intent.putIntegerArrayListExtra("lPIndex", (ArrayList) Cardiograph262ViewStatic.this.highlightIndices);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Cardiograph262ViewStatic.this.context.startActivity(intent);
            }
        });
    }

    /**
     * signalIndex is final so the anonymous listener can capture it. The height is one gap plus
     * this lead's scaled span.
     */
    private void bindLineView(int viewId, final int signalIndex, float scale) {
        Object lineView = this.anchorView.findViewById(viewId);
        ViewGroup.LayoutParams layoutParams = ((View) lineView).getLayoutParams();
        layoutParams.width = (int) Math.ceil((double) this.contentWidth);
        layoutParams.height = (int) (this.rowHeight + (this.leadScaledPoints[signalIndex][0] - this.leadScaledPoints[signalIndex][1]) * this.unitsPerPixel * this.smallGridSize * scale);
        ((View) lineView).setLayoutParams(layoutParams);
        ((View) lineView).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View clicked) {
                Intent intent = new Intent(Cardiograph262ViewStatic.this.context, EnlargeActivity.class);
                intent.putExtra("signalInt", signalIndex);
                intent.putExtra("lineIndex", Cardiograph262ViewStatic.this.lineIndex);
                intent.putExtra("smallGridWidth", Cardiograph262ViewStatic.this.smallGridSize);
                intent.putIntegerArrayListExtra("lPIndex", (ArrayList) Cardiograph262ViewStatic.this.highlightIndices);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Cardiograph262ViewStatic.this.context.startActivity(intent);
            }
        });
    }

    private void drawGrid(Canvas canvas) { // 6个导联的网格
        // Example: width 2500 and grid 10 give 250 cells and 251 vertical lines. The horizontal
        // line count comes from the measured height instead.
        this.horizontalCellCount = (int) (this.contentWidth / this.smallGridSize);
        this.paint.setColor(this.minorGridColor);
        this.paint.setStrokeWidth(2.0F);

        for (int x = 0; x <= this.horizontalCellCount; ++x) {
            canvas.drawLine(x * this.smallGridSize, 0.0F, x * this.smallGridSize, this.viewHeight, this.paint);
        }

        for (int y = 0; y <= (float) this.getMeasuredHeight() / this.smallGridSize; ++y) {
            canvas.drawLine(0.0F, y * this.smallGridSize, this.contentWidth, y * this.smallGridSize, this.paint);
        }

        // Recomputed because smallGridSize may have been replaced since the field was initialised.
        this.largeGridSize = 5.0F * this.smallGridSize;
        this.paint.setColor(this.majorGridColor);
        this.largeCellCountX = (int) (this.contentWidth / this.largeGridSize);

        for (int x = 0; x <= this.largeCellCountX; ++x) {
            canvas.drawLine(x * this.largeGridSize, 0.0F, x * this.largeGridSize, this.viewHeight, this.paint);
        }

        this.largeCellCountY = (int) (this.viewHeight / this.largeGridSize);

        for (int y = 0; y <= this.largeCellCountY; ++y) {
            canvas.drawLine(0.0F, y * this.largeGridSize, this.contentWidth, y * this.largeGridSize, this.paint);
        }

        this.paint.setColor(Color.parseColor("#1baa00"));
        this.paint.setTextSize(2.2F * this.smallGridSize);
        this.paint.setTextAlign(Paint.Align.LEFT);
        canvas.drawLine(0.0F, 0.0F, (float) this.getMeasuredWidth(), 0.0F, this.paint);
        // secondsPerView holds small cells per second, so one second spans smallGridSize *
        // secondsPerView px. Grid 10 and speed 25 give 250 px, and a 2500 px strip gets labels 0
        // to 10.
        float secondWidth = this.smallGridSize * this.secondsPerView;
        int secondCount = (int) (this.contentWidth / secondWidth);
        // Content shorter than one second gets no labels at all, not even 0.
        if (secondCount > 0) {
            for (int second = 0; second <= secondCount; ++second) {
                // -1 is opaque white as an ARGB int. The paint colour switches for every second
                // because the label and its tick use different colours.
                this.paint.setColor(-1);
                canvas.drawText(second + "秒", (float) second * secondWidth + this.smallGridSize / 2.0F, this.smallGridSize * 3.0F, this.paint);
                this.paint.setColor(Color.parseColor("#1baa00"));
                canvas.drawLine((float) second * secondWidth, 0.0F, (float) second * secondWidth, 2.0F * this.smallGridSize, this.paint);
            }
        }

    }

    private void drawBackground(Canvas canvas) {
        canvas.drawColor(this.backgroundColor);
    }

    private void computeOrigins() {
        // Stacks the leads top to bottom. Lead 1's upper bound sits one rowHeight below the top,
        // and each later baseline adds a gap plus the distance from the previous lead's lower
        // bound to this lead's upper bound. Example: rowHeight 38.6, scale 0.5, grid 10 and upper
        // bound 320 give 38.6 + 320 * 10 / 32 * 0.5 = 88.6.
        this.v1OriginX = 0.0F;
        this.v1Baseline = this.rowHeight + this.leadScaledPoints[6][0] * this.smallGridSize * this.unitsPerPixel * this.amplitudeScale;
        this.v1OffsetX = this.v1OriginX;
        this.v2OriginX = 0.0F;
        this.v2Baseline = this.v1Baseline + this.rowHeight + (this.leadScaledPoints[7][0] - this.leadScaledPoints[6][1]) * this.smallGridSize * this.unitsPerPixel * this.amplitudeScale;
        this.v2OffsetX = this.v2OriginX;
        this.v3OriginX = 0.0F;
        this.v3Baseline = this.v2Baseline + this.rowHeight + (this.leadScaledPoints[8][0] - this.leadScaledPoints[7][1]) * this.smallGridSize * this.unitsPerPixel * this.amplitudeScale;
        this.v3OffsetX = this.v3OriginX;
        this.v4OriginX = 0.0F;
        this.v4Baseline = this.v3Baseline + this.rowHeight + (this.leadScaledPoints[9][0] - this.leadScaledPoints[8][1]) * this.smallGridSize * this.unitsPerPixel * this.amplitudeScale;
        this.v4OffsetX = this.v4OriginX;
        this.v5OriginX = 0.0F;
        this.v5Baseline = this.v4Baseline + this.rowHeight + (this.leadScaledPoints[10][0] - this.leadScaledPoints[9][1]) * this.smallGridSize * this.unitsPerPixel * this.amplitudeScale;
        this.v5OffsetX = this.v5OriginX;
        this.v6OriginX = 0.0F;
        this.v6Baseline = this.v5Baseline + this.rowHeight + (this.leadScaledPoints[11][0] - this.leadScaledPoints[10][1]) * this.smallGridSize * this.unitsPerPixel * this.amplitudeScale;
        this.v6OffsetX = this.v6OriginX;
        // Dividing by 320 and multiplying by 10 equals the 1/32 of unitsPerPixel, so this is the y
        // of lead 6's lower bound.
        this.footerY = this.v6Baseline - this.leadScaledPoints[11][1] / 320.0F * 10.0F * this.smallGridSize * this.amplitudeScale;
    }

    /**
     * Each highlight index marks a block of 16 samples, and its band is 15 samples wide. Example:
     * pixelsPerTick 0.5 and index 3 give x from 24 to 31.5 px. The colour has alpha 0x88, so the
     * traces stay visible beneath it.
     */
    private void drawHighlights(Canvas canvas) { // 在标记位置进行highlight
        this.paint.setColor(Color.parseColor("#88ff0000"));

        for (int i = 0; i < this.highlightIndices.size(); ++i) {
            int position = this.highlightIndices.get(i);
            float left = (float) (position * 16) * this.pixelsPerTick;
            float rightBase = (float) (position * 16) * this.pixelsPerTick;
            canvas.drawRect(left, 0.0F, this.pixelsPerTick * 15.0F + rightBase, (float) this.getMeasuredHeight(), this.paint);
        }

    }

    private void drawWaveforms(Canvas canvas) {
        this.paint.setColor(this.waveColor);
        // The paint is shared, so anti-aliasing stays on for the highlights and for later frames'
        // grid.
        this.paint.setAntiAlias(true); // 抗锯齿
        // Six floats are two points, the minimum for one segment. count - 2 drops the trailing
        // lone x,y pair, so n points give 4n - 4 floats, exactly n - 1 whole segments.
        if (this.lead1Count >= 6) {
            canvas.drawLines(this.lead1Buffer, 0, this.lead1Count - 2, this.paint);
        }

        if (this.lead2Count >= 6) {
            canvas.drawLines(this.lead2Buffer, 0, this.lead2Count - 2, this.paint);
        }

        if (this.lead3Count >= 6) {
            canvas.drawLines(this.lead3Buffer, 0, this.lead3Count - 2, this.paint);
        }

        if (this.lead4Count >= 6) {
            canvas.drawLines(this.lead4Buffer, 0, this.lead4Count - 2, this.paint);
        }

        if (this.lead5Count >= 6) {
            canvas.drawLines(this.lead5Buffer, 0, this.lead5Count - 2, this.paint);
        }

        if (this.lead6Count >= 6) {
            canvas.drawLines(this.lead6Buffer, 0, this.lead6Count - 2, this.paint);
        }

    }
}
