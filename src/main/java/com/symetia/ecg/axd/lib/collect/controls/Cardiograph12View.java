/*
 * Draws twelve ECG leads as stacked traces over a two-level grid, fed chunk by chunk through
 * appendSamples, which derives leads III, aVR, aVL and aVF from the first two input rows and takes
 * V1 to V6 from rows 2 to 7. The first chunks only fill per-lead history buffers. The first chunk
 * after more than 850 samples triggers a one-time layout pass, which measures each lead's max and
 * min, picks a limb gain, a chest gain and the vertical padding, and copies the history into
 * per-lead screen buffers. After that, each chunk is written at a sweeping index, thinned by
 * simplifyPoints and followed by a blank gap, and it wraps to the left edge, where per-bucket
 * peaks rebuild the layout. onDraw reads the same buffers, origins and gains and draws traces only
 * after the layout pass; clearData returns the view to the history phase.
 */
package com.symetia.ecg.axd.lib.collect.controls;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 12导联心电波形控件
 */
public class Cardiograph12View extends View {

    /**
     * Counts calls to appendSamples, including its own recursive calls, and is only written to the
     * log.
     */
    int frameCounter;

    float[][] snapshotBuffer; // 快照缓冲区
    protected Context context;

    protected int traceColor = Color.parseColor("#76f112");  // 导联曲线颜色
    // 网格的颜色
    protected int majorGridColor = Color.parseColor("#1b4200");
    protected int minorGridColor = Color.parseColor("#092100");
    protected int backgroundColor = Color.BLACK;  // 背景颜色
    protected int labelColor = Color.parseColor("#D3D3D3");  // 字体颜色
    /**
     * Side of one minor grid cell in pixels. Band heights, padding, trace amplitude and, in the
     * two-argument constructor, sampleSpacing are all multiples of it, so changing it rescales
     * most of the chart. Label offsets and the calibration pulse width stay in fixed pixels.
     */
    protected float gridSize = 10;   // 网格大小
    /**
     * Gain table indexed by gainIndex. The pairs in gainCombos only pick indexes 0 to 2, so 0.5, 1
     * and 2 are the gains that reach the screen; recalculateFromPeaks maps a limb index of 3 back
     * to 0.
     */
    float[] gains = new float[]{0.5F, 1F, 2F, 0.1F};
    /**
     * Tried in this order, largest gain first: the first pair whose scaled band heights fit in the
     * rows left over is kept, so a tall screen or small signals get the higher gain.
     */
    int[][] gainCombos = new int[][]{{2, 2}, {1, 1}, {0, 0}};// {2,2},{1,1},{0,0}表示增益依次为2,2;1,1;0.5,0.5的组合
    int[] gainIndex = new int[2];// 增益
    /**
     * Refreshed from getLocationOnScreen by drawBackground on every frame.
     */
    int screenX; // x偏移量
    int screenY; // y偏移量
    /**
     * Set by onSizeChanged and again by the layout pass in appendSamples, each with its own
     * fallback for small sizes. The grid, captions, calibration pulse and the number of samples
     * per screen all read these two values.
     */
    float viewWidth; // 控件总宽度
    float viewHeight; // 控件总高度
    /**
     * Pixels of spare height per lead slot. The layout holds back one grid row per slot, then
     * splits the rows the bands do not use over 13 slots (leadCount + 1), so each of the 12 bands
     * gets the same gap above it and one share is left at the bottom.
     */
    float verticalPadding = 0;// 导联间的空白
    /**
     * Recomputed by drawGrid on every frame, so a change to gridSize also moves the major lines.
     */
    protected float majorGridSize = 5 * gridSize;   // 粗实线网格大小
    /**
     * Baseline of each lead in pixels: a sample value of 0 draws at originY, and
     * computeLabelPositions places it so a value equal to the lead's max lands at the top of its
     * band. Every originX is set to 0, so all traces start at the left edge.
     */
    float leadIOriginX, leadIOriginY;// I导联的坐标
    float leadIIOriginX, leadIIOriginY;
    float leadIIIOriginX, leadIIIOriginY;
    float avrOriginX, avrOriginY;
    float avlOriginX, avlOriginY;
    float avfOriginX, avfOriginY;
    float v1OriginX, v1OriginY;
    float v2OriginX, v2OriginY;
    float v3OriginX, v3OriginY;
    float v4OriginX, v4OriginY;
    float v5OriginX, v5OriginY;
    float v6OriginX, v6OriginY;
    /**
     * All set to 0 by computeLabelPositions together with the matching originX.
     */
    float leadIStartX, leadIIStartX, leadIIIStartX, avrStartX, avlStartX, avfStartX, v1StartX, v2StartX, v3StartX, v4StartX, v5StartX, v6StartX;
    /**
     * Written by computeLabelPositions: extraY is the pixel row just below the aVF band, the last
     * of the six limb bands, and extraX is the pixel row at which V6's minimum value would draw.
     */
    float extraX, extraY;
    /**
     * Sizes leadRanges, peakBuffer and the history arrays; leadCount + 1 is also the number of
     * padding slots. The per-lead switch statements hard-code cases 0 to 11, so this count cannot
     * be changed by itself.
     */
    private int leadCount = 12; // 导联数
    /**
     * Overwritten at the start of every appendSamples call with the length of that call's rows, so
     * it always describes the chunk being written. After a split chunk it holds the length of the
     * last piece.
     */
    private int chunkSize = 8; // 每次需要扫描的数据的长度
    private int highlightColor = Color.RED;  // 高亮的颜色
    private int calibrationColor = Color.parseColor("#D3D3D3");
    /**
     * Selects the filter caption drawn by drawLabels. appendSamples stores whatever its caller
     * passes; only 0, 1 and 2 have a caption.
     */
    private int filterMode = 2; // 滤波模式
    /**
     * Written by drawGrid and the layout passes; nothing in this class decides a layout from these
     * four counts.
     */
    int minorColumnCount; // 小实线网格的列数
    int majorRowCount; // 粗实线网格的行数
    int majorColumnCount; // 粗实线网格的列数
    int totalGridRows; // 所有网格的行数
    int limbWidthUnits = 0; // 导联I～aVF的宽度
    /**
     * Same sum as limbWidthUnits, for V1 to V6; it is scaled by the chest gain rather than the
     * limb gain.
     */
    int chestWidthUnits = 0; // 导联V1～V6的宽度
    /**
     * [i][0] holds lead i's max and [i][1] its min, in raw sample units. The max is moved up or
     * down so the span always ends between 160 and 640, which keeps each band between 5 and 20
     * grid rows at gain 1.
     */
    float[][] leadRanges; // 记录每条导联的最大值和最小值
    /**
     * One Paint shared by every draw method, so each method sets the colour, style and text
     * settings it needs before drawing.
     */
    protected Paint paint;
    /**
     * Scratch array that getLocationOnScreen fills on every frame.
     */
    int[] screenLocation;
    /**
     * Samples per lead accepted since the last clearData. It selects the phase in appendSamples
     * and is only ever increased or reset to 0, so it keeps growing while the sweep wraps.
     */
    private int sampleCount; // 已经绘制的数据个数
    /**
     * Next slot to write in the screen buffers. During the history phase it advances in step with
     * sampleCount. Afterwards it stays between 0 and visibleSamples and wraps back to the front
     * when a chunk reaches the right edge.
     */
    private int writeIndex; // 缓冲区的写入位置、
    /**
     * Horizontal pixels per sample. The two-argument constructor sets it to 25 × gridSize /
     * samplingRate = 25 × 10 / 500 = 0.5, the same as this initial value. A sample in slot i draws
     * at x = i × 0.5.
     */
    float sampleSpacing = 0.5F; // 每两个点之间的间距为0.5mm
    /**
     * floor(viewWidth / sampleSpacing), for example 2160 / 0.5 = 4320. Each screen buffer holds
     * this many drawable slots plus overlapSamples spare ones.
     */
    private int visibleSamples; // 控件一屏能显示的最多采样点数
    /**
     * Serves two purposes: the length of the blank gap written after the newest sample, and the
     * spare tail of each screen buffer. A chunk may run up to this many slots past visibleSamples
     * before the spilled samples are copied to the front.
     */
    private int overlapSamples = 8; // 重叠区域采样点数量
    /**
     * Written into the gap after the newest sample. drawTraces lifts the pen when it meets this
     * value, so no segment joins the newest sample to the oldest.
     */
    private float blankValue = 0.143528F; // 空白点的数据
    /**
     * False until the layout pass in appendSamples has run. onDraw draws labels, traces and the
     * pulse only when it is true, and clearData sets it back to false.
     */
    private boolean dataReady; // 数据是否已经准备完毕
    /**
     * Length of history scanned for the first layout. The history buffers carry 100 extra slots,
     * so a chunk that begins at any index up to this one still fits. That limits chunks to 100
     * samples during the history phase.
     */
    private int maxRawSamples = 850; // 最大原始数据采样点数
    /**
     * Read only when the two-argument constructor derives sampleSpacing.
     */
    private float samplingRate = 500; // 采样率
    /**
     * A value's height in pixels is value × amplitudeScale × gain × gridSize. With gain 1 and
     * gridSize 10, a value of 320 rises 320 / 32 × 10 = 100 px, ten minor cells, which matches the
     * 320-per-10-rows rule used for band heights.
     */
    private float amplitudeScale = 1 / 32F; // y轴坐标幅值缩放比例
    /**
     * Marks slots that have no point to draw. New screen buffers are filled with it, and
     * simplifyPoints writes it over thinned points. drawTraces steps over these slots without
     * lifting the pen, so the line runs straight across them.
     */
    private float emptySentinel = 0.3247812F; // 空数据标记点
    /**
     * History buffers used before the first layout. Row 0 holds lead values and row 1 their x
     * positions in pixels; each row has maxRawSamples + 100 slots.
     */
    private float[][] rawI, rawII, rawIII, rawAvr, rawAvl, rawAvf, rawV1, rawV2, rawV3, rawV4, rawV5, rawV6; // 各导联原始数据缓冲区
    /**
     * Screen buffers. Row 0 holds values and row 1 fixed x positions of i × sampleSpacing. They
     * are null until the layout pass and again after clearData.
     */
    private float[][] leadI, leadII, leadIII, leadAvr, leadAvl, leadAvf, leadV1, leadV2, leadV3, leadV4, leadV5, leadV6; // 各导联最终数据缓冲区
    /**
     * Samples per peak bucket: bucket b covers screen slots 600b to 600b + 599.
     */
    private final int bucketSize = 600; // 峰值桶的大小
    /**
     * For each lead, pairs of bucket extremes: [2b] is the max and [2b + 1] the min of bucket b.
     * The sweep widens them as samples arrive, and recalculateFromPeaks averages them at each wrap
     * to rebuild the layout.
     */
    private float[][] peakBuffer;


    /**
     * Allocates the fixed-size history and range buffers. The screen buffers and peak buckets
     * depend on the measured width, so they are created later by the layout pass.
     */
    public Cardiograph12View(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        leadRanges = new float[leadCount][2];
        // The 100 slots beyond maxRawSamples hold the tail of the last history chunk, which can
        // begin as late as index 850.
        rawI = new float[2][maxRawSamples + 100];
        rawII = new float[2][maxRawSamples + 100];
        rawIII = new float[2][maxRawSamples + 100];
        rawAvr = new float[2][maxRawSamples + 100];
        rawAvl = new float[2][maxRawSamples + 100];
        rawAvf = new float[2][maxRawSamples + 100];
        rawV1 = new float[2][maxRawSamples + 100];
        rawV2 = new float[2][maxRawSamples + 100];
        rawV3 = new float[2][maxRawSamples + 100];
        rawV4 = new float[2][maxRawSamples + 100];
        rawV5 = new float[2][maxRawSamples + 100];
        rawV6 = new float[2][maxRawSamples + 100];

        paint = new Paint();
        this.context = context;
        screenLocation = new int[2];
        snapshotBuffer = new float[leadCount][1530];
    }

    /**
     * Chains through the two-argument constructor, which is the one that also sets dataReady and
     * sampleSpacing.
     */
    public Cardiograph12View(Context context) {
        this(context, (AttributeSet) null);
        this.context = context;
    }

    /**
     * Of the three constructors, only this one and those that chain through it derive
     * sampleSpacing; a direct three-argument call keeps the initial 0.5, which equals the derived
     * value with the default gridSize and samplingRate.
     */
    public Cardiograph12View(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
        dataReady = false;
        sampleSpacing = 25 * gridSize / samplingRate;
    }

    // 主方法，骨架
    @Override
    protected void onDraw(Canvas canvas) {
        // The background and grid draw on every frame. The remaining parts need the origins and
        // screen buffers that the layout pass creates, hence the dataReady check.
        drawBackground(canvas);    // 画背景
        drawGrid(canvas);    // 画网格
        if (dataReady) {
            // drawLabels resets the shared paint first, so drawTraces and drawCalibration after it
            // set their own colour and style.
            drawLabels(canvas);  // 画标签
            drawTraces(canvas);  // 画曲线
            drawCalibration(canvas);// 画定标脉冲
        }
        super.onDraw(canvas);
    }

    // 绘制定标脉冲
    private void drawCalibration(Canvas canvas) {
        // Places the pulse six minor rows above the bottom edge and scales it by the chest gain,
        // gains[gainIndex[1]], the same value the mm/mv caption reports. Stroke width and
        // anti-aliasing carry over from drawTraces, which runs just before this in onDraw.
        paint.setColor(calibrationColor);
        paint.setStyle(Paint.Style.STROKE);
        float calibrationY = viewHeight - 6 * gridSize;
        drawPulse(0, calibrationY, gains[gainIndex[1]], canvas);
    }

    // 在控件上画一个定标脉冲
    private void drawPulse(float startX, float startY, float gain, Canvas canvas) {
        // Traces a square pulse 60 px wide starting 10 px right of startX: 20 px of baseline, a
        // rise of 100 × gain px held for 20 px, a drop, and 20 px of baseline. At gain 1 the rise
        // is 100 px, the height at which a raw value of 320 draws in a trace; at gain 0.5 it is 50
        // px.
        Path path = new Path();
        path.moveTo(startX + 10, startY);
        path.lineTo(startX + 30, startY);
        path.lineTo(startX + 30, startY - 100 * gain);
        path.lineTo(startX + 50, startY - 100 * gain);
        path.lineTo(startX + 50, startY);
        path.lineTo(startX + 70, startY);
        canvas.drawPath(path, paint);
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Falls back to 2160 × 1080 when the new width is 1000 or less or the height 800 or less,
        // each side on its own; for example 720 × 1280 gives viewWidth 2160 and viewHeight 1280.
        // The layout pass later overwrites both using its own fallbacks.
        viewWidth = (float) (w > 1000 ? w : 2160);
        viewHeight = (float) (h > 800 ? h : 1080);// 控件总高度
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * 画网格（背景）
     */
    private void drawGrid(Canvas canvas) {
        // Draws minor lines every gridSize pixels, then major lines every five cells over them
        // with the same 2 px stroke. For example, a width of 2160 gives 217 minor verticals at 0
        // to 2160 and 44 major verticals at 0, 50 … 2150.
        minorColumnCount = (int) (viewWidth / gridSize);
        // 绘制小实线
        paint.setColor(minorGridColor);
        paint.setStrokeWidth(2);
        for (int i = 0; i <= minorColumnCount; i++) {
            canvas.drawLine(i * gridSize, 0, i * gridSize, viewHeight, paint);
        }
        int minorRowCount = (int) (viewHeight / gridSize); // 小实线网格的行数
        for (int i = 0; i <= minorRowCount; i++) {
            canvas.drawLine(0, i * gridSize, viewWidth, i * gridSize, paint);
        }
        majorGridSize = 5 * gridSize;
        // 绘制粗实线
        paint.setColor(majorGridColor);
        majorColumnCount = (int) (viewWidth / majorGridSize);
        for (int i = 0; i <= majorColumnCount; i++) {
            canvas.drawLine(i * majorGridSize, 0, i * majorGridSize, viewHeight, paint);
        }
        // Like the column counts, these are recomputed from the current size on every frame rather
        // than cached from the layout pass.
        majorRowCount = (int) (viewHeight / majorGridSize);
        for (int i = 0; i <= majorRowCount; i++) {
            canvas.drawLine(0, i * majorGridSize, viewWidth, i * majorGridSize, paint);
        }
    }

    /**
     * 画整个背景
     */
    private void drawBackground(Canvas canvas) {
        // Fills the whole canvas first, so every frame is drawn from scratch and nothing from the
        // previous sweep position remains.
        canvas.drawColor(backgroundColor);  // 填充背景
        getLocationOnScreen(screenLocation);  // 获取坐标值
        screenX = screenLocation[0];
        screenY = screenLocation[1];
    }

    private void computeLabelPositions() {
        leadIStartX = leadIOriginX = 0;
        leadIOriginY = gridSize + verticalPadding + leadRanges[0][0] / 320 * 10 * gridSize * gains[gainIndex[0]];// I导联的坐标
        leadIIStartX = leadIIOriginX = 0;
        // In the same example lead I's band is ceil(400 / 320 × 10) = 13 cells, 130 px, so lead
        // II's baseline is 2 × 10 + 130 px plus its own max term. The ceil rounds every band up to
        // whole grid cells before gain is applied.
        leadIIOriginY = 2 * (gridSize + verticalPadding) + ((float) Math.ceil((leadRanges[0][0] - leadRanges[0][1]) / 320 * 10) * gridSize + leadRanges[1][0] / 320 * 10 * gridSize) * gains[gainIndex[0]];
        leadIIIStartX = leadIIIOriginX = 0;
        leadIIIOriginY = 3 * (gridSize + verticalPadding) + ((float) Math.ceil((leadRanges[0][0] - leadRanges[0][1]) / 320 * 10) * gridSize + (float) Math.ceil((leadRanges[1][0] - leadRanges[1][1]) / 320 * 10) * gridSize + leadRanges[2][0] / 320 * 10 * gridSize) * gains[gainIndex[0]];
        avrStartX = avrOriginX = 0;
        avrOriginY = 4 * (gridSize + verticalPadding) + ((float) Math.ceil((leadRanges[0][0] - leadRanges[0][1]) / 320 * 10) * gridSize + (float) Math.ceil((leadRanges[1][0] - leadRanges[1][1]) / 320 * 10) * gridSize + (float) Math.ceil((leadRanges[2][0] - leadRanges[2][1]) / 320 * 10) * gridSize + leadRanges[3][0] / 320 * 10 * gridSize) * gains[gainIndex[0]];
        avlStartX = avlOriginX = 0;
        avlOriginY = 5 * (gridSize + verticalPadding) + ((float) Math.ceil((leadRanges[0][0] - leadRanges[0][1]) / 320 * 10) * gridSize + (float) Math.ceil((leadRanges[1][0] - leadRanges[1][1]) / 320 * 10) * gridSize + (float) Math.ceil((leadRanges[2][0] - leadRanges[2][1]) / 320 * 10) * gridSize + (float) Math.ceil((leadRanges[3][0] - leadRanges[3][1]) / 320 * 10) * gridSize + leadRanges[4][0] / 320 * 10 * gridSize) * gains[gainIndex[0]];
        avfStartX = avfOriginX = 0;
        avfOriginY = 6 * (gridSize + verticalPadding) + ((float) Math.ceil((leadRanges[0][0] - leadRanges[0][1]) / 320 * 10) * gridSize + (float) Math.ceil((leadRanges[1][0] - leadRanges[1][1]) / 320 * 10) * gridSize + (float) Math.ceil((leadRanges[2][0] - leadRanges[2][1]) / 320 * 10) * gridSize + (float) Math.ceil((leadRanges[3][0] - leadRanges[3][1]) / 320 * 10) * gridSize + (float) Math.ceil((leadRanges[4][0] - leadRanges[4][1]) / 320 * 10) * gridSize + leadRanges[5][0] / 320 * 10 * gridSize) * gains[gainIndex[0]];
        v1StartX = v1OriginX = 0;
        // From V1 on, the six limb band heights are scaled by the limb gain and everything from
        // V1's own term onward by the chest gain, so the two groups can use different gains while
        // the bands still stack without gaps.
        v1OriginY = 7 * (gridSize + verticalPadding) + ((float) Math.ceil((leadRanges[0][0] - leadRanges[0][1]) / 320 * 10) * gridSize + (float) Math.ceil((leadRanges[1][0] - leadRanges[1][1]) / 320 * 10) * gridSize + (float) Math.ceil((leadRanges[2][0] - leadRanges[2][1]) / 320 * 10) * gridSize + (float) Math.ceil((leadRanges[3][0] - leadRanges[3][1]) / 320 * 10) * gridSize + (float) Math.ceil((leadRanges[4][0] - leadRanges[4][1]) / 320 * 10) * gridSize + (float) Math.ceil((leadRanges[5][0] - leadRanges[5][1]) / 320 * 10) * gridSize) * gains[gainIndex[0]] + leadRanges[6][0] / 320 * 10 * gridSize * gains[gainIndex[1]];
        v2StartX = v2OriginX = 0;
        v2OriginY = 8 * (gridSize + verticalPadding) + ((float) Math.ceil((leadRanges[0][0] - leadRanges[0][1]) / 320 * 10) * gridSize + (float) Math.ceil((leadRanges[1][0] - leadRanges[1][1]) / 320 * 10) * gridSize + (float) Math.ceil((leadRanges[2][0] - leadRanges[2][1]) / 320 * 10) * gridSize + (float) Math.ceil((leadRanges[3][0] - leadRanges[3][1]) / 320 * 10) * gridSize + (float) Math.ceil((leadRanges[4][0] - leadRanges[4][1]) / 320 * 10) * gridSize + (float) Math.ceil((leadRanges[5][0] - leadRanges[5][1]) / 320 * 10) * gridSize) * gains[gainIndex[0]] + ((float) Math.ceil((leadRanges[6][0] - leadRanges[6][1]) / 320 * 10) * gridSize + leadRanges[7][0] / 320 * 10 * gridSize) * gains[gainIndex[1]];
        v3StartX = v3OriginX = 0;
        v3OriginY = 9 * (gridSize + verticalPadding) + ((float) Math.ceil((leadRanges[0][0] - leadRanges[0][1]) / 320 * 10) * gridSize + (float) Math.ceil((leadRanges[1][0] - leadRanges[1][1]) / 320 * 10) * gridSize + (float) Math.ceil((leadRanges[2][0] - leadRanges[2][1]) / 320 * 10) * gridSize + (float) Math.ceil((leadRanges[3][0] - leadRanges[3][1]) / 320 * 10) * gridSize + (float) Math.ceil((leadRanges[4][0] - leadRanges[4][1]) / 320 * 10) * gridSize + (float) Math.ceil((leadRanges[5][0] - leadRanges[5][1]) / 320 * 10) * gridSize) * gains[gainIndex[0]] + ((float) Math.ceil((leadRanges[6][0] - leadRanges[6][1]) / 320 * 10) * gridSize + (float) Math.ceil((leadRanges[7][0] - leadRanges[7][1]) / 320 * 10) * gridSize + leadRanges[8][0] / 320 * 10 * gridSize) * gains[gainIndex[1]];
        v4StartX = v4OriginX = 0;
        v4OriginY = 10 * (gridSize + verticalPadding) + ((float) Math.ceil((leadRanges[0][0] - leadRanges[0][1]) / 320 * 10) * gridSize + (float) Math.ceil((leadRanges[1][0] - leadRanges[1][1]) / 320 * 10) * gridSize + (float) Math.ceil((leadRanges[2][0] - leadRanges[2][1]) / 320 * 10) * gridSize + (float) Math.ceil((leadRanges[3][0] - leadRanges[3][1]) / 320 * 10) * gridSize + (float) Math.ceil((leadRanges[4][0] - leadRanges[4][1]) / 320 * 10) * gridSize + (float) Math.ceil((leadRanges[5][0] - leadRanges[5][1]) / 320 * 10) * gridSize) * gains[gainIndex[0]] + ((float) Math.ceil((leadRanges[6][0] - leadRanges[6][1]) / 320 * 10) * gridSize + (float) Math.ceil((leadRanges[7][0] - leadRanges[7][1]) / 320 * 10) * gridSize + (float) Math.ceil((leadRanges[8][0] - leadRanges[8][1]) / 320 * 10) * gridSize + leadRanges[9][0] / 320 * 10 * gridSize) * gains[gainIndex[1]];
        v5StartX = v5OriginX = 0;
        v5OriginY = 11 * (gridSize + verticalPadding) + ((float) Math.ceil((leadRanges[0][0] - leadRanges[0][1]) / 320 * 10) * gridSize + (float) Math.ceil((leadRanges[1][0] - leadRanges[1][1]) / 320 * 10) * gridSize + (float) Math.ceil((leadRanges[2][0] - leadRanges[2][1]) / 320 * 10) * gridSize + (float) Math.ceil((leadRanges[3][0] - leadRanges[3][1]) / 320 * 10) * gridSize + (float) Math.ceil((leadRanges[4][0] - leadRanges[4][1]) / 320 * 10) * gridSize + (float) Math.ceil((leadRanges[5][0] - leadRanges[5][1]) / 320 * 10) * gridSize) * gains[gainIndex[0]] + ((float) Math.ceil((leadRanges[6][0] - leadRanges[6][1]) / 320 * 10) * gridSize + (float) Math.ceil((leadRanges[7][0] - leadRanges[7][1]) / 320 * 10) * gridSize + (float) Math.ceil((leadRanges[8][0] - leadRanges[8][1]) / 320 * 10) * gridSize + (float) Math.ceil((leadRanges[9][0] - leadRanges[9][1]) / 320 * 10) * gridSize + leadRanges[10][0] / 320 * 10 * gridSize) * gains[gainIndex[1]];
        v6StartX = v6OriginX = 0;
        v6OriginY = 12 * (gridSize + verticalPadding) + ((float) Math.ceil((leadRanges[0][0] - leadRanges[0][1]) / 320 * 10) * gridSize + (float) Math.ceil((leadRanges[1][0] - leadRanges[1][1]) / 320 * 10) * gridSize + (float) Math.ceil((leadRanges[2][0] - leadRanges[2][1]) / 320 * 10) * gridSize + (float) Math.ceil((leadRanges[3][0] - leadRanges[3][1]) / 320 * 10) * gridSize + (float) Math.ceil((leadRanges[4][0] - leadRanges[4][1]) / 320 * 10) * gridSize + (float) Math.ceil((leadRanges[5][0] - leadRanges[5][1]) / 320 * 10) * gridSize) * gains[gainIndex[0]] + ((float) Math.ceil((leadRanges[6][0] - leadRanges[6][1]) / 320 * 10) * gridSize + (float) Math.ceil((leadRanges[7][0] - leadRanges[7][1]) / 320 * 10) * gridSize + (float) Math.ceil((leadRanges[8][0] - leadRanges[8][1]) / 320 * 10) * gridSize + (float) Math.ceil((leadRanges[9][0] - leadRanges[9][1]) / 320 * 10) * gridSize + (float) Math.ceil((leadRanges[10][0] - leadRanges[10][1]) / 320 * 10) * gridSize + leadRanges[11][0] / 320 * 10 * gridSize) * gains[gainIndex[1]];
        // Same sum as the V1 baseline without V1's own terms, which puts it at the bottom edge of
        // the aVF band.
        extraY = 6 * (gridSize + verticalPadding) + ((float) Math.ceil((leadRanges[0][0] - leadRanges[0][1]) / 320 * 10) * gridSize + (float) Math.ceil((leadRanges[1][0] - leadRanges[1][1]) / 320 * 10) * gridSize + (float) Math.ceil((leadRanges[2][0] - leadRanges[2][1]) / 320 * 10) * gridSize + (float) Math.ceil((leadRanges[3][0] - leadRanges[3][1]) / 320 * 10) * gridSize + (float) Math.ceil((leadRanges[4][0] - leadRanges[4][1]) / 320 * 10) * gridSize + (float) Math.ceil((leadRanges[5][0] - leadRanges[5][1]) / 320 * 10) * gridSize) * gains[gainIndex[0]];
        // Subtracting V6's min term from its baseline gives the pixel row at which V6's min value
        // draws, the bottom of the last band.
        extraX = v6OriginY - leadRanges[11][1] / 320 * 10 * gridSize * gains[gainIndex[1]];
    }

    /**
     * Writes each lead name 70 px right of and 20 px above its baseline, then a caption row two
     * cells above the bottom edge: the speed caption on the right, the chest gain in mm/mv on the
     * left and the filter caption centred. It needs the origins from computeLabelPositions, which
     * is why onDraw calls it only after the layout pass.
     */
    public void drawLabels(Canvas canvas) {
        // The reset clears whatever drawGrid and the previous frame left on the shared paint, text
        // alignment and stroke settings included, before the label settings are applied.
        paint.reset();
        paint.setColor(labelColor);
        paint.setTextSize(35);
        // I、II、V1...导联文字的位置
        canvas.drawText("I", leadIOriginX + 70, leadIOriginY - 20, paint);
        canvas.drawText("II", leadIIOriginX + 70, leadIIOriginY - 20, paint);
        canvas.drawText("III", leadIIIOriginX + 70, leadIIIOriginY - 20, paint);
        canvas.drawText("aVR", avrOriginX + 70, avrOriginY - 20, paint);
        canvas.drawText("aVL", avlOriginX + 70, avlOriginY - 20, paint);
        canvas.drawText("aVF", avfOriginX + 70, avfOriginY - 20, paint);
        canvas.drawText("V1", v1OriginX + 70, v1OriginY - 20, paint);
        canvas.drawText("V2", v2OriginX + 70, v2OriginY - 20, paint);
        canvas.drawText("V3", v3OriginX + 70, v3OriginY - 20, paint);
        canvas.drawText("V4", v4OriginX + 70, v4OriginY - 20, paint);
        canvas.drawText("V5", v5OriginX + 70, v5OriginY - 20, paint);
        canvas.drawText("V6", v6OriginX + 70, v6OriginY - 20, paint);
        // 25mm/sec和10mm/mv在控件底部的位置
        paint.setTextSize(25);
        paint.setColor(traceColor);
        paint.setStrokeWidth(2);
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText("25mm/s", viewWidth, viewHeight - gridSize * 2, paint);
        paint.setTextAlign(Paint.Align.LEFT);
        // Reports the chest gain × 10, truncated to an int: 0.5 shows 5, 1 shows 10 and 2 shows 20
        // mm/mv. Limb bands may use a different gain than the one shown.
        canvas.drawText((int) (gains[gainIndex[1]] * 10) + "mm/mv", 0, viewHeight - gridSize * 2, paint);
        // 滤波模式
        paint.setTextAlign(Paint.Align.CENTER);
        // Only modes 0, 1 and 2 have a caption; any other value leaves the centre of the caption
        // row empty.
        if (filterMode == 0) {
            canvas.drawText("工频|50Hz,基线|0.5Hz|肌电|OFF", viewWidth * 0.5f, viewHeight - gridSize * 2, paint);
        } else if (filterMode == 1) {
            canvas.drawText("工频|50Hz,基线|0.5Hz|肌电|25Hz", viewWidth * 0.5f, viewHeight - gridSize * 2, paint);
        } else if (filterMode == 2) {
            canvas.drawText("工频|50Hz,基线|0.5Hz|肌电|35Hz", viewWidth * 0.5f, viewHeight - gridSize * 2, paint);
        }
    }

    /**
     * 抽稀算法的实现（道格拉斯算法）
     */
    public void simplifyPoints(int start_num, int end_num, float[][] originSamples) {
        // Thins the points strictly between start_num and end_num of a [value, x] buffer in place.
        // Each interior point gets a score |A·x + B·value + C| / √(A² + B²), with A, B and C built
        // from the two end points and divided by their distance. If the highest score is 1 or
        // less, every interior value becomes emptySentinel and drawTraces joins the end points
        // with a single segment. Otherwise the range splits at that point and each half is thinned
        // the same way.
        double A = (originSamples[0][start_num] - originSamples[0][end_num]) / Math.sqrt(Math.pow(originSamples[0][start_num] - originSamples[0][end_num], 2) + Math.pow(originSamples[1][start_num] - originSamples[1][end_num], 2));
        double B = (originSamples[1][end_num] - originSamples[1][start_num]) / Math.sqrt(Math.pow(originSamples[0][start_num] - originSamples[0][end_num], 2) + Math.pow(originSamples[1][start_num] - originSamples[1][end_num], 2));
        double C = (originSamples[1][start_num] * originSamples[0][end_num] - originSamples[1][end_num] * originSamples[0][start_num]) / Math.sqrt(Math.pow(originSamples[0][start_num] - originSamples[0][end_num], 2) + Math.pow(originSamples[1][start_num] - originSamples[1][end_num], 2));
        // Adjacent end points leave nothing to thin. With end_num equal to start_num, as for a
        // one-sample chunk, the score list stays empty and dst.get(0) throws
        // IndexOutOfBoundsException.
        if (end_num != (start_num + 1)) {
            List<Double> dst = new ArrayList<>();
            for (int i = start_num + 1; i < end_num; i++) {
                dst.add(Math.abs(A * originSamples[1][i] + B * originSamples[0][i] + C) / Math.sqrt(Math.pow(A, 2) + Math.pow(B, 2)));
            }
            double distance = dst.get(0);
            for (int j = 1; j < dst.size(); j++) {
                if (dst.get(j) > distance) {
                    distance = dst.get(j);
                }
            }
            // A point scoring above 1 becomes the shared end point of both halves, so it is never
            // interior again and survives every deeper level of the recursion.
            boolean leave = distance > 1;
            if (!leave) {
                for (int k = start_num + 1; k < end_num; k++) {
                    originSamples[0][k] = emptySentinel;
                }
            } else {
                // The score is recomputed by the same expression, so the maximum found above
                // matches again; when several points tie, the last one becomes the split point.
                int j = 0;
                for (int k = start_num + 1; k < end_num; k++) {
                    if ((Math.abs(A * originSamples[1][k] + B * originSamples[0][k] + C) / Math.sqrt(Math.pow(A, 2) + Math.pow(B, 2))) == distance) {
                        j = k;
                    }
                }
                // Each split uses a different interior index, so a chunk of n samples splits at
                // most n − 2 times, which bounds the recursion depth.
                this.simplifyPoints(start_num, j, originSamples);
                this.simplifyPoints(j, end_num, originSamples);
            }
        }
    }

    /**
     * Takes one chunk, rawSamples[channel][sample], with at least eight rows of equal length, and
     * runs one of three phases chosen by sampleCount and dataReady: store history while
     * sampleCount ≤ maxRawSamples, then the one-time layout pass, then the sweep into the screen
     * buffers. Leads are I = row 0, II = row 1, III = II − I, aVR = −(I + II) / 2, aVL = I − II /
     * 2, aVF = II − I / 2, and V1 to V6 = rows 2 to 7. It ends by adding the chunk to sampleCount
     * and calling invalidate.
     */
    public void appendSamples(short[][] rawSamples, int filterMode) {
        this.filterMode = filterMode;
        Log.i("EcgView", "------count:" + frameCounter++);
        // Every index range below uses chunkSize while the copy loops use rawSamples[0].length;
        // both hold the same value for the rest of this call.
        chunkSize = rawSamples[0].length;
        // History phase. With chunks of 8 it runs for sampleCount 0, 8 … 848 and stores 856
        // samples per lead; a chunk begun at 850 can hold up to 100 samples and still fit in the
        // 950-slot buffers.
        if (sampleCount <= maxRawSamples) {
            for (int i = 0; i < leadCount; i++) {
                switch (i) {
                    case 0:
                        // Each lead stores its value at sampleCount + j and an x of (sampleCount +
                        // j) × sampleSpacing, then thins only this chunk. Thinning never crosses a
                        // chunk boundary, so the first and last sample of every chunk are always
                        // kept.
                        for (int j = 0; j < rawSamples[0].length; j++) {
                            rawI[0][sampleCount + j] = rawSamples[i][j];
                            rawI[1][sampleCount + j] = (sampleCount + j) * sampleSpacing; // 更新x坐标
                        }
                        simplifyPoints(sampleCount, sampleCount + chunkSize - 1, rawI);
                        break;
                    case 1:
                        for (int j = 0; j < rawSamples[0].length; j++) {
                            rawII[0][sampleCount + j] = rawSamples[i][j];
                            rawII[1][sampleCount + j] = (sampleCount + j) * sampleSpacing;
                        }
                        simplifyPoints(sampleCount, sampleCount + chunkSize - 1, rawII);
                        break;
                    case 2:
                        for (int j = 0; j < rawSamples[0].length; j++) {
                            // Lead III is computed as row 1 minus row 0, the short values widened
                            // to int before the subtraction.
                            rawIII[0][sampleCount + j] = rawSamples[1][j] - rawSamples[0][j];
                            rawIII[1][sampleCount + j] = (sampleCount + j) * sampleSpacing;
                        }
                        simplifyPoints(sampleCount, sampleCount + chunkSize - 1, rawIII);
                        break;
                    case 3:
                        for (int j = 0; j < rawSamples[0].length; j++) {
                            // aVR is the negated mean of rows 0 and 1; for example 100 and 300
                            // give −200.
                            rawAvr[0][sampleCount + j] = (float) (-0.5 * (rawSamples[1][j] + rawSamples[0][j]));
                            rawAvr[1][sampleCount + j] = (sampleCount + j) * sampleSpacing;
                        }
                        simplifyPoints(sampleCount, sampleCount + chunkSize - 1, rawAvr);
                        break;
                    case 4:
                        for (int j = 0; j < rawSamples[0].length; j++) {
                            // aVL is row 0 minus half of row 1; for example 100 and 300 give −50.
                            rawAvl[0][sampleCount + j] = (float) (rawSamples[0][j] - 0.5 * rawSamples[1][j]);
                            rawAvl[1][sampleCount + j] = (sampleCount + j) * sampleSpacing;
                        }
                        simplifyPoints(sampleCount, sampleCount + chunkSize - 1, rawAvl);
                        break;
                    case 5:
                        for (int j = 0; j < rawSamples[0].length; j++) {
                            // aVF is row 1 minus half of row 0; for example 100 and 300 give 250.
                            rawAvf[0][sampleCount + j] = (float) (rawSamples[1][j] - 0.5 * rawSamples[0][j]);
                            rawAvf[1][sampleCount + j] = (sampleCount + j) * sampleSpacing;
                        }
                        simplifyPoints(sampleCount, sampleCount + chunkSize - 1, rawAvf);
                        break;
                    case 6:
                        for (int j = 0; j < rawSamples[0].length; j++) {
                            // Chest leads read input rows 2 to 7, that is i − 4 for i = 6 to 11.
                            rawV1[0][sampleCount + j] = rawSamples[i - 4][j];
                            // writeIndex equals sampleCount throughout this phase, since both
                            // start at 0 and grow by the same chunk, so these x values match those
                            // of the other leads.
                            rawV1[1][sampleCount + j] = (writeIndex + j) * sampleSpacing;
                        }
                        simplifyPoints(sampleCount, sampleCount + chunkSize - 1, rawV1);
                        break;
                    case 7:
                        for (int j = 0; j < rawSamples[0].length; j++) {
                            rawV2[0][sampleCount + j] = rawSamples[i - 4][j];
                            rawV2[1][sampleCount + j] = (sampleCount + j) * sampleSpacing;
                        }
                        simplifyPoints(sampleCount, sampleCount + chunkSize - 1, rawV2);
                        break;
                    case 8:
                        for (int j = 0; j < rawSamples[0].length; j++) {
                            rawV3[0][sampleCount + j] = rawSamples[i - 4][j];
                            rawV3[1][sampleCount + j] = (sampleCount + j) * sampleSpacing;
                        }
                        simplifyPoints(sampleCount, sampleCount + chunkSize - 1, rawV3);
                        break;
                    case 9:
                        for (int j = 0; j < rawSamples[0].length; j++) {
                            rawV4[0][sampleCount + j] = rawSamples[i - 4][j];
                            rawV4[1][sampleCount + j] = (writeIndex + j) * sampleSpacing;
                        }
                        simplifyPoints(sampleCount, sampleCount + chunkSize - 1, rawV4);
                        break;
                    case 10:
                        for (int j = 0; j < rawSamples[0].length; j++) {
                            rawV5[0][sampleCount + j] = rawSamples[i - 4][j];
                            rawV5[1][sampleCount + j] = (sampleCount + j) * sampleSpacing;
                        }
                        simplifyPoints(sampleCount, sampleCount + chunkSize - 1, rawV5);
                        break;
                    case 11:
                        for (int j = 0; j < rawSamples[0].length; j++) {
                            rawV6[0][sampleCount + j] = rawSamples[i - 4][j];
                            rawV6[1][sampleCount + j] = (sampleCount + j) * sampleSpacing;
                        }
                        simplifyPoints(sampleCount, sampleCount + chunkSize - 1, rawV6);
                        break;
                }
            }
            // Keeps writeIndex in step with sampleCount; the layout pass later sets it explicitly
            // anyway.
            writeIndex += chunkSize;
        } else if (!dataReady) {
            for (int i = 0; i < leadCount; i++) {
                switch (i) {
                    case 0:
                        // Scans slots 0 to maxRawSamples − 1 of each history buffer, seeding both
                        // extremes from slot 0; samples stored beyond maxRawSamples are copied to
                        // the screen but take no part in this range.
                        leadRanges[i][0] = rawI[0][0];
                        leadRanges[i][1] = rawI[0][0];
                        for (int j = 0; j < maxRawSamples; j++) {
                            if (rawI[0][j] > leadRanges[i][0]) {
                                leadRanges[i][0] = rawI[0][j];
                            }
                            if (rawI[0][j] < leadRanges[i][1]) {
                                leadRanges[i][1] = rawI[0][j];
                            }
                        }
                        break;
                    case 1:
                        leadRanges[i][0] = rawII[0][0];
                        leadRanges[i][1] = rawII[0][0];
                        for (int j = 0; j < maxRawSamples; j++) {
                            if (rawII[0][j] > leadRanges[i][0]) {
                                leadRanges[i][0] = rawII[0][j];
                            }
                            if (rawII[0][j] < leadRanges[i][1]) {
                                leadRanges[i][1] = rawII[0][j];
                            }
                        }
                        break;
                    case 2:
                        leadRanges[i][0] = rawIII[0][0];
                        leadRanges[i][1] = rawIII[0][0];
                        for (int j = 0; j < maxRawSamples; j++) {
                            if (rawIII[0][j] > leadRanges[i][0]) {
                                leadRanges[i][0] = rawIII[0][j];
                            }
                            if (rawIII[0][j] < leadRanges[i][1]) {
                                leadRanges[i][1] = rawIII[0][j];
                            }
                        }
                        break;
                    case 3:
                        leadRanges[i][0] = rawAvr[0][0];
                        leadRanges[i][1] = rawAvr[0][0];
                        for (int j = 0; j < maxRawSamples; j++) {
                            if (rawAvr[0][j] > leadRanges[i][0]) {
                                leadRanges[i][0] = rawAvr[0][j];
                            }
                            if (rawAvr[0][j] < leadRanges[i][1]) {
                                leadRanges[i][1] = rawAvr[0][j];
                            }
                        }
                        break;
                    case 4:
                        leadRanges[i][0] = rawAvl[0][0];
                        leadRanges[i][1] = rawAvl[0][0];
                        for (int j = 0; j < maxRawSamples; j++) {
                            if (rawAvl[0][j] > leadRanges[i][0]) {
                                leadRanges[i][0] = rawAvl[0][j];
                            }
                            if (rawAvl[0][j] < leadRanges[i][1]) {
                                leadRanges[i][1] = rawAvl[0][j];
                            }
                        }
                        break;
                    case 5:
                        leadRanges[i][0] = rawAvf[0][0];
                        leadRanges[i][1] = rawAvf[0][0];
                        for (int j = 0; j < maxRawSamples; j++) {
                            if (rawAvf[0][j] > leadRanges[i][0]) {
                                leadRanges[i][0] = rawAvf[0][j];
                            }
                            if (rawAvf[0][j] < leadRanges[i][1]) {
                                leadRanges[i][1] = rawAvf[0][j];
                            }
                        }
                        break;
                    case 6:
                        leadRanges[i][0] = rawV1[0][0];
                        leadRanges[i][1] = rawV1[0][0];
                        for (int j = 0; j < maxRawSamples; j++) {
                            if (rawV1[0][j] > leadRanges[i][0]) {
                                leadRanges[i][0] = rawV1[0][j];
                            }
                            if (rawV1[0][j] < leadRanges[i][1]) {
                                leadRanges[i][1] = rawV1[0][j];
                            }
                        }
                        break;
                    case 7:
                        leadRanges[i][0] = rawV2[0][0];
                        leadRanges[i][1] = rawV2[0][0];
                        for (int j = 0; j < maxRawSamples; j++) {
                            if (rawV2[0][j] > leadRanges[i][0]) {
                                leadRanges[i][0] = rawV2[0][j];
                            }
                            if (rawV2[0][j] < leadRanges[i][1]) {
                                leadRanges[i][1] = rawV2[0][j];
                            }
                        }
                        break;
                    case 8:
                        leadRanges[i][0] = rawV3[0][0];
                        leadRanges[i][1] = rawV3[0][0];
                        for (int j = 0; j < maxRawSamples; j++) {
                            if (rawV3[0][j] > leadRanges[i][0]) {
                                leadRanges[i][0] = rawV3[0][j];
                            }
                            if (rawV3[0][j] < leadRanges[i][1]) {
                                leadRanges[i][1] = rawV3[0][j];
                            }
                        }
                        break;
                    case 9:
                        leadRanges[i][0] = rawV4[0][0];
                        leadRanges[i][1] = rawV4[0][0];
                        for (int j = 0; j < maxRawSamples; j++) {
                            if (rawV4[0][j] > leadRanges[i][0]) {
                                leadRanges[i][0] = rawV4[0][j];
                            }
                            if (rawV4[0][j] < leadRanges[i][1]) {
                                leadRanges[i][1] = rawV4[0][j];
                            }
                        }
                        break;
                    case 10:
                        leadRanges[i][0] = rawV5[0][0];
                        leadRanges[i][1] = rawV5[0][0];
                        for (int j = 0; j < maxRawSamples; j++) {
                            if (rawV5[0][j] > leadRanges[i][0]) {
                                leadRanges[i][0] = rawV5[0][j];
                            }
                            if (rawV5[0][j] < leadRanges[i][1]) {
                                leadRanges[i][1] = rawV5[0][j];
                            }
                        }
                        break;
                    case 11:
                        leadRanges[i][0] = rawV6[0][0];
                        leadRanges[i][1] = rawV6[0][0];
                        for (int j = 0; j < maxRawSamples; j++) {
                            if (rawV6[0][j] > leadRanges[i][0]) {
                                leadRanges[i][0] = rawV6[0][j];
                            }
                            if (rawV6[0][j] < leadRanges[i][1]) {
                                leadRanges[i][1] = rawV6[0][j];
                            }
                        }
                        break;
                }
                // 对于每个导联的幅值，需要控制在一个固定的范围之内（160~640）
                if (leadRanges[i][0] - leadRanges[i][1] > 320 * 2) {
                    leadRanges[i][0] = 320 * 2 + leadRanges[i][1];
                }
                if (leadRanges[i][0] - leadRanges[i][1] < 320 / 2) {
                    leadRanges[i][0] = 320 / 2 + leadRanges[i][1];
                }
                // Leads 0 to 5 form the limb group and 6 to 11 the chest group. A span of 400 adds
                // ceil(400 / 320 × 10) = ceil(12.5) = 13 rows.
                if (i < 6) {
                    limbWidthUnits += (int) Math.ceil((leadRanges[i][0] - leadRanges[i][1]) / 320 * 10);
                } else {
                    chestWidthUnits += (int) Math.ceil((leadRanges[i][0] - leadRanges[i][1]) / 320 * 10);
                }
            }
            // Uses the measured size, with fallbacks of 1080 wide and 2160 high that differ from
            // those in onSizeChanged. The screen buffers and buckets below are sized from this
            // width and keep that size until clearData.
            viewWidth = this.getMeasuredWidth() <= 800 ? 1080 : this.getMeasuredWidth();  // 控件总宽度
            viewHeight = this.getMeasuredHeight() <= 1200 ? 2160 : this.getMeasuredHeight();
            totalGridRows = (int) Math.floor(viewHeight / gridSize); // 所有网格的行数
            // Holds back one grid row per padding slot (13). For example, a height of 2160 gives
            // 216 − 13 = 203 rows for the bands.
            int restUnits = (int) (Math.floor(viewHeight / gridSize) - (leadCount + 1)); // 剩余的格子数
            // Tries gain pairs 2/2, 1/1 and 0.5/0.5 in turn and keeps the first whose scaled rows
            // fit. For example, 78 limb and 78 chest rows need 312 at gain 2, more than 203, and
            // 156 at gain 1, which fits. If no pair fits, gainIndex keeps its previous value.
            for (int i = 0; i < gainCombos.length; i++) {
                float noSpaceUnits = limbWidthUnits * gains[gainCombos[i][0]] + chestWidthUnits * gains[gainCombos[i][1]];
                if (noSpaceUnits <= restUnits) {
                    float spaceUnits = restUnits - noSpaceUnits; // 导联间的空格数
                    gainIndex[0] = gainCombos[i][0];
                    gainIndex[1] = gainCombos[i][1];
                    break;
                }
            }
            // Spreads the spare rows over the 13 slots; in the example above (203 − 156) × 10 / 13
            // ≈ 36.2 px per slot.
            verticalPadding = (restUnits - (limbWidthUnits * gains[gainIndex[0]] + chestWidthUnits * gains[gainIndex[1]])) * gridSize / (leadCount + 1);
            visibleSamples = (int) Math.floor(viewWidth / sampleSpacing); // 控件一屏能显示的最多采样点
            // Each screen buffer gets visibleSamples drawable slots plus overlapSamples spare
            // ones. All values start as emptySentinel, so nothing draws until a slot is written,
            // and the x row set here never changes afterwards.
            leadI = new float[2][visibleSamples + overlapSamples];  // 控件一屏能显示的最大采样点个数
            for (int i = 0; i < leadI[1].length; i++) {
                leadI[0][i] = emptySentinel;  // 空占位置，设置一个独一无二的常量
                leadI[1][i] = i * sampleSpacing; // x坐标
            }
            leadII = new float[2][visibleSamples + overlapSamples];  // 控件一屏能显示的最大采样点个数
            for (int i = 0; i < leadII[1].length; i++) {
                leadII[0][i] = emptySentinel;  // 空占位置，设置一个独一无二的常量
                leadII[1][i] = i * sampleSpacing; // x坐标
            }
            leadIII = new float[2][visibleSamples + overlapSamples];  // 控件一屏能显示的最大采样点个数
            for (int i = 0; i < leadIII[1].length; i++) {
                leadIII[0][i] = emptySentinel;  // 空占位置，设置一个独一无二的常量
                leadIII[1][i] = i * sampleSpacing; // x坐标
            }
            leadAvr = new float[2][visibleSamples + overlapSamples];  // 控件一屏能显示的最大采样点个数
            for (int i = 0; i < leadAvr[1].length; i++) {
                leadAvr[0][i] = emptySentinel;  // 空占位置，设置一个独一无二的常量
                leadAvr[1][i] = i * sampleSpacing; // x坐标
            }
            leadAvl = new float[2][visibleSamples + overlapSamples];  // 控件一屏能显示的最大采样点个数
            for (int i = 0; i < leadAvl[1].length; i++) {
                leadAvl[0][i] = emptySentinel;  // 空占位置，设置一个独一无二的常量
                leadAvl[1][i] = i * sampleSpacing; // x坐标
            }
            leadAvf = new float[2][visibleSamples + overlapSamples];  // 控件一屏能显示的最大采样点个数
            for (int i = 0; i < leadAvf[1].length; i++) {
                leadAvf[0][i] = emptySentinel;  // 空占位置，设置一个独一无二的常量
                leadAvf[1][i] = i * sampleSpacing; // x坐标
            }
            leadV1 = new float[2][visibleSamples + overlapSamples];  // 控件一屏能显示的最大采样点个数
            for (int i = 0; i < leadV1[1].length; i++) {
                leadV1[0][i] = emptySentinel;  // 空占位置，设置一个独一无二的常量
                leadV1[1][i] = i * sampleSpacing; // x坐标
            }
            leadV2 = new float[2][visibleSamples + overlapSamples];  // 控件一屏能显示的最大采样点个数
            for (int i = 0; i < leadV2[1].length; i++) {
                leadV2[0][i] = emptySentinel;  // 空占位置，设置一个独一无二的常量
                leadV2[1][i] = i * sampleSpacing; // x坐标
            }
            leadV3 = new float[2][visibleSamples + overlapSamples];  // 控件一屏能显示的最大采样点个数
            for (int i = 0; i < leadV3[1].length; i++) {
                leadV3[0][i] = emptySentinel;  // 空占位置，设置一个独一无二的常量
                leadV3[1][i] = i * sampleSpacing; // x坐标
            }
            leadV4 = new float[2][visibleSamples + overlapSamples];  // 控件一屏能显示的最大采样点个数
            for (int i = 0; i < leadV4[1].length; i++) {
                leadV4[0][i] = emptySentinel;  // 空占位置，设置一个独一无二的常量
                leadV4[1][i] = i * sampleSpacing; // x坐标
            }
            leadV5 = new float[2][visibleSamples + overlapSamples];  // 控件一屏能显示的最大采样点个数
            for (int i = 0; i < leadV5[1].length; i++) {
                leadV5[0][i] = emptySentinel;  // 空占位置，设置一个独一无二的常量
                leadV5[1][i] = i * sampleSpacing; // x坐标
            }
            leadV6 = new float[2][visibleSamples + overlapSamples];  // 控件一屏能显示的最大采样点个数
            for (int i = 0; i < leadV6[1].length; i++) {
                leadV6[0][i] = emptySentinel;  // 空占位置，设置一个独一无二的常量
                leadV6[1][i] = i * sampleSpacing; // x坐标
            }
            // 记录峰值信息的缓冲区
            float[][] peaks = new float[leadCount][((int) Math.floor(Math.floor(viewWidth / sampleSpacing) / bucketSize) + 1) * 2];
            peakBuffer = peaks;

            // Copies the whole history, sampleCount values (856 with chunks of 8), to the start of
            // each screen buffer, so the trace first appears with that much already drawn. The
            // same loop fills buckets 0 and 1: a bucket is seeded at its first slot, where j % 600
            // == 0, and widened after that.
            for (int i = 0; i < leadCount; i++) {
                switch (i) {
                    case 0:
                        for (int j = 0; j < sampleCount; j++) {
                            leadI[0][j] = rawI[0][j];
                            if ((j % bucketSize) == 0) {
                                // For example, j = 700 falls in bucket 1, stored at slots 2 (max)
                                // and 3 (min). Buckets past the history stay at 0 until the sweep
                                // reaches their first slot and seeds them.
                                peakBuffer[i][(j / bucketSize) * 2] = rawI[0][j];
                                peakBuffer[i][(j / bucketSize) * 2 + 1] = rawI[0][j];
                            } else {
                                if (peakBuffer[i][(j / bucketSize) * 2] < rawI[0][j]) {
                                    peakBuffer[i][(j / bucketSize) * 2] = rawI[0][j];
                                }
                                if (peakBuffer[i][(j / bucketSize) * 2 + 1] > rawI[0][j]) {
                                    peakBuffer[i][(j / bucketSize) * 2 + 1] = rawI[0][j];
                                }
                            }
                        }
                        break;
                    case 1:
                        for (int j = 0; j < sampleCount; j++) {
                            leadII[0][j] = rawII[0][j];
                            if ((j % bucketSize) == 0) {
                                peakBuffer[i][(j / bucketSize) * 2] = rawII[0][j];
                                peakBuffer[i][(j / bucketSize) * 2 + 1] = rawII[0][j];
                            } else {
                                if (peakBuffer[i][(j / bucketSize) * 2] < rawII[0][j]) {
                                    peakBuffer[i][(j / bucketSize) * 2] = rawII[0][j];
                                }
                                if (peakBuffer[i][(j / bucketSize) * 2 + 1] > rawII[0][j]) {
                                    peakBuffer[i][(j / bucketSize) * 2 + 1] = rawII[0][j];
                                }
                            }
                        }
                        break;
                    case 2:
                        for (int j = 0; j < sampleCount; j++) {
                            leadIII[0][j] = rawIII[0][j];
                            if ((j % bucketSize) == 0) {
                                peakBuffer[i][(j / bucketSize) * 2] = rawIII[0][j];
                                peakBuffer[i][(j / bucketSize) * 2 + 1] = rawIII[0][j];
                            } else {
                                if (peakBuffer[i][(j / bucketSize) * 2] < rawIII[0][j]) {
                                    peakBuffer[i][(j / bucketSize) * 2] = rawIII[0][j];
                                }
                                if (peakBuffer[i][(j / bucketSize) * 2 + 1] > rawIII[0][j]) {
                                    peakBuffer[i][(j / bucketSize) * 2 + 1] = rawIII[0][j];
                                }
                            }
                        }
                        break;
                    case 3:
                        for (int j = 0; j < sampleCount; j++) {
                            leadAvr[0][j] = rawAvr[0][j];
                            if ((j % bucketSize) == 0) {
                                peakBuffer[i][(j / bucketSize) * 2] = rawAvr[0][j];
                                peakBuffer[i][(j / bucketSize) * 2 + 1] = rawAvr[0][j];
                            } else {
                                if (peakBuffer[i][(j / bucketSize) * 2] < rawAvr[0][j]) {
                                    peakBuffer[i][(j / bucketSize) * 2] = rawAvr[0][j];
                                }
                                if (peakBuffer[i][(j / bucketSize) * 2 + 1] > rawAvr[0][j]) {
                                    peakBuffer[i][(j / bucketSize) * 2 + 1] = rawAvr[0][j];
                                }
                            }
                        }
                        break;
                    case 4:
                        for (int j = 0; j < sampleCount; j++) {
                            leadAvl[0][j] = rawAvl[0][j];
                            if ((j % bucketSize) == 0) {
                                peakBuffer[i][(j / bucketSize) * 2] = rawAvl[0][j];
                                peakBuffer[i][(j / bucketSize) * 2 + 1] = rawAvl[0][j];
                            } else {
                                if (peakBuffer[i][(j / bucketSize) * 2] < rawAvl[0][j]) {
                                    peakBuffer[i][(j / bucketSize) * 2] = rawAvl[0][j];
                                }
                                if (peakBuffer[i][(j / bucketSize) * 2 + 1] > rawAvl[0][j]) {
                                    peakBuffer[i][(j / bucketSize) * 2 + 1] = rawAvl[0][j];
                                }
                            }
                        }
                        break;
                    case 5:
                        for (int j = 0; j < sampleCount; j++) {
                            leadAvf[0][j] = rawAvf[0][j];
                            if ((j % bucketSize) == 0) {
                                peakBuffer[i][(j / bucketSize) * 2] = rawAvf[0][j];
                                peakBuffer[i][(j / bucketSize) * 2 + 1] = rawAvf[0][j];
                            } else {
                                if (peakBuffer[i][(j / bucketSize) * 2] < rawAvf[0][j]) {
                                    peakBuffer[i][(j / bucketSize) * 2] = rawAvf[0][j];
                                }
                                if (peakBuffer[i][(j / bucketSize) * 2 + 1] > rawAvf[0][j]) {
                                    peakBuffer[i][(j / bucketSize) * 2 + 1] = rawAvf[0][j];
                                }
                            }
                        }
                        break;
                    case 6:
                        for (int j = 0; j < sampleCount; j++) {
                            leadV1[0][j] = rawV1[0][j];
                            if ((j % bucketSize) == 0) {
                                peakBuffer[i][(j / bucketSize) * 2] = rawV1[0][j];
                                peakBuffer[i][(j / bucketSize) * 2 + 1] = rawV1[0][j];
                            } else {
                                if (peakBuffer[i][(j / bucketSize) * 2] < rawV1[0][j]) {
                                    peakBuffer[i][(j / bucketSize) * 2] = rawV1[0][j];
                                }
                                if (peakBuffer[i][(j / bucketSize) * 2 + 1] > rawV1[0][j]) {
                                    peakBuffer[i][(j / bucketSize) * 2 + 1] = rawV1[0][j];
                                }
                            }
                        }
                        break;
                    case 7:
                        for (int j = 0; j < sampleCount; j++) {
                            leadV2[0][j] = rawV2[0][j];
                            if ((j % bucketSize) == 0) {
                                peakBuffer[i][(j / bucketSize) * 2] = rawV2[0][j];
                                peakBuffer[i][(j / bucketSize) * 2 + 1] = rawV2[0][j];
                            } else {
                                if (peakBuffer[i][(j / bucketSize) * 2] < rawV2[0][j]) {
                                    peakBuffer[i][(j / bucketSize) * 2] = rawV2[0][j];
                                }
                                if (peakBuffer[i][(j / bucketSize) * 2 + 1] > rawV2[0][j]) {
                                    peakBuffer[i][(j / bucketSize) * 2 + 1] = rawV2[0][j];
                                }
                            }
                        }
                        break;
                    case 8:
                        for (int j = 0; j < sampleCount; j++) {
                            leadV3[0][j] = rawV3[0][j];
                            if ((j % bucketSize) == 0) {
                                peakBuffer[i][(j / bucketSize) * 2] = rawV3[0][j];
                                peakBuffer[i][(j / bucketSize) * 2 + 1] = rawV3[0][j];
                            } else {
                                if (peakBuffer[i][(j / bucketSize) * 2] < rawV3[0][j]) {
                                    peakBuffer[i][(j / bucketSize) * 2] = rawV3[0][j];
                                }
                                if (peakBuffer[i][(j / bucketSize) * 2 + 1] > rawV3[0][j]) {
                                    peakBuffer[i][(j / bucketSize) * 2 + 1] = rawV3[0][j];
                                }
                            }
                        }
                        break;
                    case 9:
                        for (int j = 0; j < sampleCount; j++) {
                            leadV4[0][j] = rawV4[0][j];
                            if ((j % bucketSize) == 0) {
                                peakBuffer[i][(j / bucketSize) * 2] = rawV4[0][j];
                                peakBuffer[i][(j / bucketSize) * 2 + 1] = rawV4[0][j];
                            } else {
                                if (peakBuffer[i][(j / bucketSize) * 2] < rawV4[0][j]) {
                                    peakBuffer[i][(j / bucketSize) * 2] = rawV4[0][j];
                                }
                                if (peakBuffer[i][(j / bucketSize) * 2 + 1] > rawV4[0][j]) {
                                    peakBuffer[i][(j / bucketSize) * 2 + 1] = rawV4[0][j];
                                }
                            }
                        }
                        break;
                    case 10:
                        for (int j = 0; j < sampleCount; j++) {
                            leadV5[0][j] = rawV5[0][j];
                            if ((j % bucketSize) == 0) {
                                peakBuffer[i][(j / bucketSize) * 2] = rawV5[0][j];
                                peakBuffer[i][(j / bucketSize) * 2 + 1] = rawV5[0][j];
                            } else {
                                if (peakBuffer[i][(j / bucketSize) * 2] < rawV5[0][j]) {
                                    peakBuffer[i][(j / bucketSize) * 2] = rawV5[0][j];
                                }
                                if (peakBuffer[i][(j / bucketSize) * 2 + 1] > rawV5[0][j]) {
                                    peakBuffer[i][(j / bucketSize) * 2 + 1] = rawV5[0][j];
                                }
                            }
                        }
                        break;
                    case 11:
                        for (int j = 0; j < sampleCount; j++) {
                            leadV6[0][j] = rawV6[0][j];
                            if ((j % bucketSize) == 0) {
                                peakBuffer[i][(j / bucketSize) * 2] = rawV6[0][j];
                                peakBuffer[i][(j / bucketSize) * 2 + 1] = rawV6[0][j];
                            } else {
                                if (peakBuffer[i][(j / bucketSize) * 2] < rawV6[0][j]) {
                                    peakBuffer[i][(j / bucketSize) * 2] = rawV6[0][j];
                                }
                                if (peakBuffer[i][(j / bucketSize) * 2 + 1] > rawV6[0][j]) {
                                    peakBuffer[i][(j / bucketSize) * 2 + 1] = rawV6[0][j];
                                }
                            }
                        }
                        break;
                }

            }
            // 计算标签的位置
            computeLabelPositions();
            // 开始绘制
            dataReady = true;
            // The sweep continues directly after the copied history.
            writeIndex = sampleCount;
            // Writes the chunk that triggered this pass, which is not yet in any buffer. The inner
            // call adds its own length to sampleCount and invalidates, so the return below skips
            // the outer call's increment.
            appendSamples(rawSamples, filterMode);
            return;
        } else {
            // Reaching W exactly means the last chunk ended flush with the screen edge, so this
            // chunk starts over at index 0 with nothing to copy back. The layout is recomputed
            // from the buckets filled on the pass that just ended, then this chunk restarts bucket 0.
            // Example: width 2160 gives W = 4320. With 856 samples of history and chunks of 8,
            // every chunk boundary is a multiple of 8, so 4320 is hit exactly.
            if (writeIndex == leadI[0].length - overlapSamples) {
                // Slots 0 to chunkSize + 7 that held samples from the previous pass are
                // overwritten by this chunk and the blank gap that follows it.
                writeIndex = 0;
                for (int i = 0; i < leadCount; i++) {
                    switch (i) {
                        case 0:
                            for (int j = 0; j < rawSamples[0].length; j++) {
                                leadI[0][writeIndex + j] = rawSamples[i][j];
                            }
                            simplifyPoints(writeIndex, writeIndex + chunkSize - 1, leadI);
                            break;
                        case 1:
                            for (int j = 0; j < rawSamples[0].length; j++) {
                                leadII[0][writeIndex + j] = rawSamples[i][j];
                            }
                            simplifyPoints(writeIndex, writeIndex + chunkSize - 1, leadII);
                            break;
                        case 2:
                            for (int j = 0; j < rawSamples[0].length; j++) {
                                leadIII[0][writeIndex + j] = rawSamples[1][j] - rawSamples[0][j];
                            }
                            simplifyPoints(writeIndex, writeIndex + chunkSize - 1, leadIII);
                            break;
                        case 3:
                            for (int j = 0; j < rawSamples[0].length; j++) {
                                leadAvr[0][writeIndex + j] = (float) (-0.5 * (rawSamples[1][j] + rawSamples[0][j]));
                            }
                            simplifyPoints(writeIndex, writeIndex + chunkSize - 1, leadAvr);
                            break;
                        case 4:
                            for (int j = 0; j < rawSamples[0].length; j++) {
                                leadAvl[0][writeIndex + j] = (float) (rawSamples[0][j] - 0.5 * rawSamples[1][j]);
                            }
                            simplifyPoints(writeIndex, writeIndex + chunkSize - 1, leadAvl);
                            break;
                        case 5:
                            for (int j = 0; j < rawSamples[0].length; j++) {
                                leadAvf[0][writeIndex + j] = (float) (rawSamples[1][j] - 0.5 * rawSamples[0][j]);
                            }
                            simplifyPoints(writeIndex, writeIndex + chunkSize - 1, leadAvf);
                            break;
                        case 6:
                            for (int j = 0; j < rawSamples[0].length; j++) {
                                leadV1[0][writeIndex + j] = rawSamples[i - 4][j];
                            }
                            simplifyPoints(writeIndex, writeIndex + chunkSize - 1, leadV1);
                            break;
                        case 7:
                            for (int j = 0; j < rawSamples[0].length; j++) {
                                leadV2[0][writeIndex + j] = rawSamples[i - 4][j];
                            }
                            simplifyPoints(writeIndex, writeIndex + chunkSize - 1, leadV2);
                            break;
                        case 8:
                            for (int j = 0; j < rawSamples[0].length; j++) {
                                leadV3[0][writeIndex + j] = rawSamples[i - 4][j];
                            }
                            simplifyPoints(writeIndex, writeIndex + chunkSize - 1, leadV3);
                            break;
                        case 9:
                            for (int j = 0; j < rawSamples[0].length; j++) {
                                leadV4[0][writeIndex + j] = rawSamples[i - 4][j];
                            }
                            simplifyPoints(writeIndex, writeIndex + chunkSize - 1, leadV4);
                            break;
                        case 10:
                            for (int j = 0; j < rawSamples[0].length; j++) {
                                leadV5[0][writeIndex + j] = rawSamples[i - 4][j];
                            }
                            simplifyPoints(writeIndex, writeIndex + chunkSize - 1, leadV5);
                            break;
                        case 11:
                            for (int j = 0; j < rawSamples[0].length; j++) {
                                leadV6[0][writeIndex + j] = rawSamples[i - 4][j];
                            }
                            simplifyPoints(writeIndex, writeIndex + chunkSize - 1, leadV6);
                            break;
                    }
                }
                writeIndex += chunkSize;
                // Must run before resetFirstBucket, since it reads bucket 0 as filled on the pass
                // that just ended.
                recalculateFromPeaks();
                resetFirstBucket(rawSamples, 0);
                Log.i("EcgView", "----recalculate location 1");
            } else if (writeIndex > (leadI[0].length - chunkSize - overlapSamples)) {  // 在剩余的空间中不能存下一个chunk的数据
                // If the chunk would run past the spare tail as well, which takes a chunk longer
                // than overlapSamples + (visibleSamples − writeIndex), it is split and each piece
                // goes through this method again. Example: 4320 slots, writeIndex 4310, chunk 20
                // gives 4330 > 4328, so the first 18 samples go to 4310 to 4327 and wrap
                // writeIndex to 8, then the last 2 take the plain path.
                if (writeIndex + chunkSize > leadI[0].length) {
                    // Leaving at least two samples for the second piece gives simplifyPoints a
                    // range with two distinct end points.
                    int head = Math.min(leadI[0].length - writeIndex, chunkSize - 2);
                    short[][] first = new short[rawSamples.length][];
                    short[][] rest = new short[rawSamples.length][];
                    for (int r = 0; r < rawSamples.length; r++) {
                        first[r] = Arrays.copyOfRange(rawSamples[r], 0, head);
                        rest[r] = Arrays.copyOfRange(rawSamples[r], head, chunkSize);
                    }
                    // Each piece adds its own length to sampleCount and invalidates, so the return
                    // skips counting the whole chunk a second time.
                    appendSamples(first, filterMode);
                    appendSamples(rest, filterMode);
                    return;
                }
                for (int i = 0; i < leadCount; i++) {
                    switch (i) {
                        case 0:
                            for (int j = 0; j < rawSamples[0].length; j++) {
                                leadI[0][writeIndex + j] = rawSamples[i][j];
                            }
                            simplifyPoints(writeIndex, writeIndex + chunkSize - 1, leadI);
                            // Copies the part that spilled past visibleSamples, slots
                            // visibleSamples to writeIndex + chunkSize − 1, to the front (k %
                            // visibleSamples = k − visibleSamples) so it draws at the left edge.
                            // Because writeIndex + chunkSize ≤ visibleSamples + overlapSamples
                            // here, at most eight samples move. Thinning ran first, so some copied
                            // slots may hold emptySentinel.
                            for (int k = leadI[0].length - overlapSamples; k < writeIndex + chunkSize; k++) { // 剩余的空间不能放下的部分，在开始部分再放置一份
                                leadI[0][(k) % (leadI[0].length - overlapSamples)] = leadI[0][k];
                            }
                            break;
                        case 1:
                            for (int j = 0; j < rawSamples[0].length; j++) {
                                leadII[0][writeIndex + j] = rawSamples[i][j];
                            }
                            simplifyPoints(writeIndex, writeIndex + chunkSize - 1, leadII);
                            for (int k = leadII[0].length - overlapSamples; k < writeIndex + chunkSize; k++) { // 剩余的空间不能放下的部分，在开始部分再放置一份
                                leadII[0][(k) % (leadII[0].length - overlapSamples)] = leadII[0][k];
                            }
                            break;
                        case 2:
                            for (int j = 0; j < rawSamples[0].length; j++) {
                                leadIII[0][writeIndex + j] = rawSamples[1][j] - rawSamples[0][j];
                            }
                            simplifyPoints(writeIndex, writeIndex + chunkSize - 1, leadIII);
                            for (int k = leadIII[0].length - overlapSamples; k < writeIndex + chunkSize; k++) { // 剩余的空间不能放下的部分，在开始部分再放置一份
                                leadIII[0][(k) % (leadIII[0].length - overlapSamples)] = leadIII[0][k];
                            }
                            break;
                        case 3:
                            for (int j = 0; j < rawSamples[0].length; j++) {
                                leadAvr[0][writeIndex + j] = (float) (-0.5 * (rawSamples[1][j] + rawSamples[0][j]));
                            }
                            simplifyPoints(writeIndex, writeIndex + chunkSize - 1, leadAvr);
                            for (int k = leadAvr[0].length - overlapSamples; k < writeIndex + chunkSize; k++) { // 剩余的空间不能放下的部分，在开始部分再放置一份
                                leadAvr[0][(k) % (leadAvr[0].length - overlapSamples)] = leadAvr[0][k];
                            }
                            break;
                        case 4:
                            for (int j = 0; j < rawSamples[0].length; j++) {
                                leadAvl[0][writeIndex + j] = (float) (rawSamples[0][j] - 0.5 * rawSamples[1][j]);
                            }
                            simplifyPoints(writeIndex, writeIndex + chunkSize - 1, leadAvl);
                            for (int k = leadAvl[0].length - overlapSamples; k < writeIndex + chunkSize; k++) { // 剩余的空间不能放下的部分，在开始部分再放置一份
                                leadAvl[0][(k) % (leadAvl[0].length - overlapSamples)] = leadAvl[0][k];
                            }
                            break;
                        case 5:
                            for (int j = 0; j < rawSamples[0].length; j++) {
                                leadAvf[0][writeIndex + j] = (float) (rawSamples[1][j] - 0.5 * rawSamples[0][j]);
                            }
                            simplifyPoints(writeIndex, writeIndex + chunkSize - 1, leadAvf);
                            for (int k = leadAvf[0].length - overlapSamples; k < writeIndex + chunkSize; k++) {
                                leadAvf[0][(k) % (leadAvf[0].length - overlapSamples)] = leadAvf[0][k];
                            }
                            break;
                        case 6:
                            for (int j = 0; j < rawSamples[0].length; j++) {
                                leadV1[0][writeIndex + j] = rawSamples[i - 4][j];
                            }
                            simplifyPoints(writeIndex, writeIndex + chunkSize - 1, leadV1);
                            for (int k = leadV1[0].length - overlapSamples; k < writeIndex + chunkSize; k++) { // 剩余的空间不能放下的部分，在开始部分再放置一份
                                leadV1[0][(k) % (leadV1[0].length - overlapSamples)] = leadV1[0][k];
                            }
                            break;
                        case 7:
                            for (int j = 0; j < rawSamples[0].length; j++) {
                                leadV2[0][writeIndex + j] = rawSamples[i - 4][j];
                            }
                            simplifyPoints(writeIndex, writeIndex + chunkSize - 1, leadV2);
                            for (int k = leadV2[0].length - overlapSamples; k < writeIndex + chunkSize; k++) { // 剩余的空间不能放下的部分，在开始部分再放置一份
                                leadV2[0][(k) % (leadV2[0].length - overlapSamples)] = leadV2[0][k];
                            }
                            break;
                        case 8:
                            for (int j = 0; j < rawSamples[0].length; j++) {
                                leadV3[0][writeIndex + j] = rawSamples[i - 4][j];
                            }
                            simplifyPoints(writeIndex, writeIndex + chunkSize - 1, leadV3);
                            for (int k = leadV3[0].length - overlapSamples; k < writeIndex + chunkSize; k++) { // 剩余的空间不能放下的部分，在开始部分再放置一份
                                leadV3[0][(k) % (leadV3[0].length - overlapSamples)] = leadV3[0][k];
                            }
                            break;
                        case 9:
                            for (int j = 0; j < rawSamples[0].length; j++) {
                                leadV4[0][writeIndex + j] = rawSamples[i - 4][j];
                            }
                            simplifyPoints(writeIndex, writeIndex + chunkSize - 1, leadV4);
                            for (int k = leadV4[0].length - overlapSamples; k < writeIndex + chunkSize; k++) { // 剩余的空间不能放下的部分，在开始部分再放置一份
                                leadV4[0][(k) % (leadV4[0].length - overlapSamples)] = leadV4[0][k];
                            }
                            break;
                        case 10:
                            for (int j = 0; j < rawSamples[0].length; j++) {
                                leadV5[0][writeIndex + j] = rawSamples[i - 4][j];
                            }
                            simplifyPoints(writeIndex, writeIndex + chunkSize - 1, leadV5);
                            for (int k = leadV5[0].length - overlapSamples; k < writeIndex + chunkSize; k++) { // 剩余的空间不能放下的部分，在开始部分再放置一份
                                leadV5[0][(k) % (leadV5[0].length - overlapSamples)] = leadV5[0][k];
                            }
                            break;
                        case 11:
                            for (int j = 0; j < rawSamples[0].length; j++) {
                                leadV6[0][writeIndex + j] = rawSamples[i - 4][j];
                            }
                            simplifyPoints(writeIndex, writeIndex + chunkSize - 1, leadV6);
                            for (int k = leadV6[0].length - overlapSamples; k < writeIndex + chunkSize; k++) { // 剩余的空间不能放下的部分，在开始部分再放置一份
                                leadV6[0][(k) % (leadV6[0].length - overlapSamples)] = leadV6[0][k];
                            }
                            break;
                    }
                }
                // Moves past the wrapped samples; for example (4316 + 8) % 4320 = 4. The result
                // always lies between 1 and chunkSize − 1.
                writeIndex = (writeIndex + chunkSize) % (leadI[0].length - overlapSamples);
                recalculateFromPeaks();
                // Samples from chunkSize − writeIndex to the end of the chunk are the ones now at
                // the front, so only they seed bucket 0; in the example above these are samples 4
                // to 7.
                resetFirstBucket(rawSamples, chunkSize - writeIndex);
                Log.i("EcgView", "----recalculate location 2");
            } else {
                for (int i = 0; i < leadCount; i++) {
                    switch (i) {
                        case 0:
                            for (int j = 0; j < rawSamples[0].length; j++) {
                                leadI[0][writeIndex + j] = rawSamples[i][j];
                                // (writeIndex + j) / 600 selects the bucket; for example, slot
                                // 1250 falls in bucket 2, stored at peakBuffer[i][4] (max) and [5]
                                // (min).
                                if (((writeIndex + j) % bucketSize) == 0) { // 索引整除600
                                    peakBuffer[i][((writeIndex + j) / bucketSize) * 2] = rawSamples[i][j];
                                    peakBuffer[i][((writeIndex + j) / bucketSize) * 2 + 1] = rawSamples[i][j];
                                } else {
                                    if (peakBuffer[i][((writeIndex + j) / bucketSize) * 2] < rawSamples[i][j]) {
                                        peakBuffer[i][((writeIndex + j) / bucketSize) * 2] = rawSamples[i][j];
                                    }
                                    if (peakBuffer[i][((writeIndex + j) / bucketSize) * 2 + 1] > rawSamples[i][j]) {
                                        peakBuffer[i][((writeIndex + j) / bucketSize) * 2 + 1] = rawSamples[i][j];
                                    }
                                }
                            }
                            simplifyPoints(writeIndex, writeIndex + chunkSize - 1, leadI);
                            break;
                        case 1:
                            for (int j = 0; j < rawSamples[0].length; j++) {
                                leadII[0][writeIndex + j] = rawSamples[i][j];
                                if (((writeIndex + j) % bucketSize) == 0) { // 索引整除600
                                    peakBuffer[i][((writeIndex + j) / bucketSize) * 2] = rawSamples[i][j];
                                    peakBuffer[i][((writeIndex + j) / bucketSize) * 2 + 1] = rawSamples[i][j];
                                } else {
                                    if (peakBuffer[i][((writeIndex + j) / bucketSize) * 2] < rawSamples[i][j]) {
                                        peakBuffer[i][((writeIndex + j) / bucketSize) * 2] = rawSamples[i][j];
                                    }
                                    if (peakBuffer[i][((writeIndex + j) / bucketSize) * 2 + 1] > rawSamples[i][j]) {
                                        peakBuffer[i][((writeIndex + j) / bucketSize) * 2 + 1] = rawSamples[i][j];
                                    }
                                }
                            }
                            simplifyPoints(writeIndex, writeIndex + chunkSize - 1, leadII);
                            break;
                        case 2:
                            for (int j = 0; j < rawSamples[0].length; j++) {
                                leadIII[0][writeIndex + j] = rawSamples[1][j] - rawSamples[0][j];
                                if (((writeIndex + j) % bucketSize) == 0) { // 索引整除600
                                    // The derived-lead formula appears once for the buffer and
                                    // again for each bucket comparison. Any change to a formula
                                    // must be repeated here, in the history and wrap branches, and
                                    // in resetFirstBucket.
                                    peakBuffer[i][((writeIndex + j) / bucketSize) * 2] = rawSamples[1][j] - rawSamples[0][j];
                                    peakBuffer[i][((writeIndex + j) / bucketSize) * 2 + 1] = rawSamples[1][j] - rawSamples[0][j];
                                } else {
                                    if (peakBuffer[i][((writeIndex + j) / bucketSize) * 2] < rawSamples[1][j] - rawSamples[0][j]) {
                                        peakBuffer[i][((writeIndex + j) / bucketSize) * 2] = rawSamples[1][j] - rawSamples[0][j];
                                    }
                                    if (peakBuffer[i][((writeIndex + j) / bucketSize) * 2 + 1] > rawSamples[1][j] - rawSamples[0][j]) {
                                        peakBuffer[i][((writeIndex + j) / bucketSize) * 2 + 1] = rawSamples[1][j] - rawSamples[0][j];
                                    }
                                }
                            }
                            simplifyPoints(writeIndex, writeIndex + chunkSize - 1, leadIII);
                            break;
                        case 3:
                            for (int j = 0; j < rawSamples[0].length; j++) {
                                leadAvr[0][writeIndex + j] = (float) (-0.5 * (rawSamples[1][j] + rawSamples[0][j]));
                                if (((writeIndex + j) % bucketSize) == 0) { // 索引整除600
                                    peakBuffer[i][((writeIndex + j) / bucketSize) * 2] = (float) (-0.5 * (rawSamples[1][j] + rawSamples[0][j]));
                                    peakBuffer[i][((writeIndex + j) / bucketSize) * 2 + 1] = (float) (-0.5 * (rawSamples[1][j] + rawSamples[0][j]));
                                } else {
                                    if (peakBuffer[i][((writeIndex + j) / bucketSize) * 2] < (float) (-0.5 * (rawSamples[1][j] + rawSamples[0][j]))) {
                                        peakBuffer[i][((writeIndex + j) / bucketSize) * 2] = (float) (-0.5 * (rawSamples[1][j] + rawSamples[0][j]));
                                    }
                                    if (peakBuffer[i][((writeIndex + j) / bucketSize) * 2 + 1] > (float) (-0.5 * (rawSamples[1][j] + rawSamples[0][j]))) {
                                        peakBuffer[i][((writeIndex + j) / bucketSize) * 2 + 1] = (float) (-0.5 * (rawSamples[1][j] + rawSamples[0][j]));
                                    }
                                }
                            }
                            simplifyPoints(writeIndex, writeIndex + chunkSize - 1, leadAvr);
                            break;
                        case 4:
                            for (int j = 0; j < rawSamples[0].length; j++) {
                                leadAvl[0][writeIndex + j] = (float) (rawSamples[0][j] - 0.5 * rawSamples[1][j]);
                                if (((writeIndex + j) % bucketSize) == 0) { // 索引整除600
                                    peakBuffer[i][((writeIndex + j) / bucketSize) * 2] = (float) (rawSamples[0][j] - 0.5 * rawSamples[1][j]);
                                    peakBuffer[i][((writeIndex + j) / bucketSize) * 2 + 1] = (float) (rawSamples[0][j] - 0.5 * rawSamples[1][j]);
                                } else {
                                    if (peakBuffer[i][((writeIndex + j) / bucketSize) * 2] < (float) (rawSamples[0][j] - 0.5 * rawSamples[1][j])) {
                                        peakBuffer[i][((writeIndex + j) / bucketSize) * 2] = (float) (rawSamples[0][j] - 0.5 * rawSamples[1][j]);
                                    }
                                    if (peakBuffer[i][((writeIndex + j) / bucketSize) * 2 + 1] > (float) (rawSamples[0][j] - 0.5 * rawSamples[1][j])) {
                                        peakBuffer[i][((writeIndex + j) / bucketSize) * 2 + 1] = (float) (rawSamples[0][j] - 0.5 * rawSamples[1][j]);
                                    }
                                }
                            }
                            simplifyPoints(writeIndex, writeIndex + chunkSize - 1, leadAvl);
                            break;
                        case 5:
                            for (int j = 0; j < rawSamples[0].length; j++) {
                                leadAvf[0][writeIndex + j] = (float) (rawSamples[1][j] - 0.5 * rawSamples[0][j]);
                                if (((writeIndex + j) % bucketSize) == 0) { // 索引整除600
                                    peakBuffer[i][((writeIndex + j) / bucketSize) * 2] = (float) (rawSamples[1][j] - 0.5 * rawSamples[0][j]);
                                    peakBuffer[i][((writeIndex + j) / bucketSize) * 2 + 1] = (float) (rawSamples[1][j] - 0.5 * rawSamples[0][j]);
                                } else {
                                    if (peakBuffer[i][((writeIndex + j) / bucketSize) * 2] < (float) (rawSamples[1][j] - 0.5 * rawSamples[0][j])) {
                                        peakBuffer[i][((writeIndex + j) / bucketSize) * 2] = (float) (rawSamples[1][j] - 0.5 * rawSamples[0][j]);
                                    }
                                    if (peakBuffer[i][((writeIndex + j) / bucketSize) * 2 + 1] > (float) (rawSamples[1][j] - 0.5 * rawSamples[0][j])) {
                                        peakBuffer[i][((writeIndex + j) / bucketSize) * 2 + 1] = (float) (rawSamples[1][j] - 0.5 * rawSamples[0][j]);
                                    }
                                }
                            }
                            simplifyPoints(writeIndex, writeIndex + chunkSize - 1, leadAvf);
                            break;
                        case 6:
                            for (int j = 0; j < rawSamples[0].length; j++) {
                                leadV1[0][writeIndex + j] = rawSamples[i - 4][j];
                                if (((writeIndex + j) % bucketSize) == 0) { // 索引整除600
                                    peakBuffer[i][((writeIndex + j) / bucketSize) * 2] = rawSamples[i - 4][j];
                                    peakBuffer[i][((writeIndex + j) / bucketSize) * 2 + 1] = rawSamples[i - 4][j];
                                } else {
                                    if (peakBuffer[i][((writeIndex + j) / bucketSize) * 2] < rawSamples[i - 4][j]) {
                                        peakBuffer[i][((writeIndex + j) / bucketSize) * 2] = rawSamples[i - 4][j];
                                    }
                                    if (peakBuffer[i][((writeIndex + j) / bucketSize) * 2 + 1] > rawSamples[i - 4][j]) {
                                        peakBuffer[i][((writeIndex + j) / bucketSize) * 2 + 1] = rawSamples[i - 4][j];
                                    }
                                }
                            }
                            simplifyPoints(writeIndex, writeIndex + chunkSize - 1, leadV1);
                            break;
                        case 7:
                            for (int j = 0; j < rawSamples[0].length; j++) {
                                leadV2[0][writeIndex + j] = rawSamples[i - 4][j];
                                if (((writeIndex + j) % bucketSize) == 0) { // 索引整除600
                                    peakBuffer[i][((writeIndex + j) / bucketSize) * 2] = rawSamples[i - 4][j];
                                    peakBuffer[i][((writeIndex + j) / bucketSize) * 2 + 1] = rawSamples[i - 4][j];
                                } else {
                                    if (peakBuffer[i][((writeIndex + j) / bucketSize) * 2] < rawSamples[i - 4][j]) {
                                        peakBuffer[i][((writeIndex + j) / bucketSize) * 2] = rawSamples[i - 4][j];
                                    }
                                    if (peakBuffer[i][((writeIndex + j) / bucketSize) * 2 + 1] > rawSamples[i - 4][j]) {
                                        peakBuffer[i][((writeIndex + j) / bucketSize) * 2 + 1] = rawSamples[i - 4][j];
                                    }
                                }
                            }
                            simplifyPoints(writeIndex, writeIndex + chunkSize - 1, leadV2);
                            break;
                        case 8:
                            for (int j = 0; j < rawSamples[0].length; j++) {
                                leadV3[0][writeIndex + j] = rawSamples[i - 4][j];
                                if (((writeIndex + j) % bucketSize) == 0) { // 索引整除600
                                    peakBuffer[i][((writeIndex + j) / bucketSize) * 2] = rawSamples[i - 4][j];
                                    peakBuffer[i][((writeIndex + j) / bucketSize) * 2 + 1] = rawSamples[i - 4][j];
                                } else {
                                    if (peakBuffer[i][((writeIndex + j) / bucketSize) * 2] < rawSamples[i - 4][j]) {
                                        peakBuffer[i][((writeIndex + j) / bucketSize) * 2] = rawSamples[i - 4][j];
                                    }
                                    if (peakBuffer[i][((writeIndex + j) / bucketSize) * 2 + 1] > rawSamples[i - 4][j]) {
                                        peakBuffer[i][((writeIndex + j) / bucketSize) * 2 + 1] = rawSamples[i - 4][j];
                                    }
                                }
                            }
                            simplifyPoints(writeIndex, writeIndex + chunkSize - 1, leadV3);
                            break;
                        case 9:
                            for (int j = 0; j < rawSamples[0].length; j++) {
                                leadV4[0][writeIndex + j] = rawSamples[i - 4][j];
                                if (((writeIndex + j) % bucketSize) == 0) { // 索引整除600
                                    peakBuffer[i][((writeIndex + j) / bucketSize) * 2] = rawSamples[i - 4][j];
                                    peakBuffer[i][((writeIndex + j) / bucketSize) * 2 + 1] = rawSamples[i - 4][j];
                                } else {
                                    if (peakBuffer[i][((writeIndex + j) / bucketSize) * 2] < rawSamples[i - 4][j]) {
                                        peakBuffer[i][((writeIndex + j) / bucketSize) * 2] = rawSamples[i - 4][j];
                                    }
                                    if (peakBuffer[i][((writeIndex + j) / bucketSize) * 2 + 1] > rawSamples[i - 4][j]) {
                                        peakBuffer[i][((writeIndex + j) / bucketSize) * 2 + 1] = rawSamples[i - 4][j];
                                    }
                                }
                            }
                            simplifyPoints(writeIndex, writeIndex + chunkSize - 1, leadV4);
                            break;
                        case 10:
                            for (int j = 0; j < rawSamples[0].length; j++) {
                                leadV5[0][writeIndex + j] = rawSamples[i - 4][j];
                                if (((writeIndex + j) % bucketSize) == 0) { // 索引整除600
                                    peakBuffer[i][((writeIndex + j) / bucketSize) * 2] = rawSamples[i - 4][j];
                                    peakBuffer[i][((writeIndex + j) / bucketSize) * 2 + 1] = rawSamples[i - 4][j];
                                } else {
                                    if (peakBuffer[i][((writeIndex + j) / bucketSize) * 2] < rawSamples[i - 4][j]) {
                                        peakBuffer[i][((writeIndex + j) / bucketSize) * 2] = rawSamples[i - 4][j];
                                    }
                                    if (peakBuffer[i][((writeIndex + j) / bucketSize) * 2 + 1] > rawSamples[i - 4][j]) {
                                        peakBuffer[i][((writeIndex + j) / bucketSize) * 2 + 1] = rawSamples[i - 4][j];
                                    }
                                }
                            }
                            simplifyPoints(writeIndex, writeIndex + chunkSize - 1, leadV5);
                            break;
                        case 11:
                            for (int j = 0; j < rawSamples[0].length; j++) {
                                leadV6[0][writeIndex + j] = rawSamples[i - 4][j];
                                if (((writeIndex + j) % bucketSize) == 0) { // 索引整除600
                                    peakBuffer[i][((writeIndex + j) / bucketSize) * 2] = rawSamples[i - 4][j];
                                    peakBuffer[i][((writeIndex + j) / bucketSize) * 2 + 1] = rawSamples[i - 4][j];
                                } else {
                                    if (peakBuffer[i][((writeIndex + j) / bucketSize) * 2] < rawSamples[i - 4][j]) {
                                        peakBuffer[i][((writeIndex + j) / bucketSize) * 2] = rawSamples[i - 4][j];
                                    }
                                    if (peakBuffer[i][((writeIndex + j) / bucketSize) * 2 + 1] > rawSamples[i - 4][j]) {
                                        peakBuffer[i][((writeIndex + j) / bucketSize) * 2 + 1] = rawSamples[i - 4][j];
                                    }
                                }
                            }
                            simplifyPoints(writeIndex, writeIndex + chunkSize - 1, leadV6);
                            break;
                    }
                }
                // The plain case needs no wrap: the chunk ended at or below visibleSamples, and a
                // writeIndex that lands exactly on it takes the wrap branch on the next call.
                writeIndex += chunkSize;
            }
            // 置空白（Padding）
            for (int i = 0; i < leadCount; i++) {
                // Writes blankValue into the overlapSamples slots after the newest sample on every
                // sweep write, wiping the oldest samples there so drawTraces shows a gap at the
                // write head. writeIndex never exceeds visibleSamples at this point, so the last
                // slot written is at most the buffer's final index.
                switch (i) {
                    case 0:
                        for (int j = writeIndex; j < writeIndex + overlapSamples; j++) {
                            leadI[0][j] = blankValue;
                        }
                        break;
                    case 1:
                        for (int j = writeIndex; j < writeIndex + overlapSamples; j++) {
                            leadII[0][j] = blankValue;
                        }
                        break;
                    case 2:
                        for (int j = writeIndex; j < writeIndex + overlapSamples; j++) {
                            leadIII[0][j] = blankValue;
                        }
                        break;
                    case 3:
                        for (int j = writeIndex; j < writeIndex + overlapSamples; j++) {
                            leadAvr[0][j] = blankValue;
                        }
                        break;
                    case 4:
                        for (int j = writeIndex; j < writeIndex + overlapSamples; j++) {
                            leadAvl[0][j] = blankValue;
                        }
                        break;
                    case 5:
                        for (int j = writeIndex; j < writeIndex + overlapSamples; j++) {
                            leadAvf[0][j] = blankValue;
                        }
                        break;
                    case 6:
                        for (int j = writeIndex; j < writeIndex + overlapSamples; j++) {
                            leadV1[0][j] = blankValue;
                        }
                        break;
                    case 7:
                        for (int j = writeIndex; j < writeIndex + overlapSamples; j++) {
                            leadV2[0][j] = blankValue;
                        }
                        break;
                    case 8:
                        for (int j = writeIndex; j < writeIndex + overlapSamples; j++) {
                            leadV3[0][j] = blankValue;
                        }
                        break;
                    case 9:
                        for (int j = writeIndex; j < writeIndex + overlapSamples; j++) {
                            leadV4[0][j] = blankValue;
                        }
                        break;
                    case 10:
                        for (int j = writeIndex; j < writeIndex + overlapSamples; j++) {
                            leadV5[0][j] = blankValue;
                        }
                        break;
                    case 11:
                        for (int j = writeIndex; j < writeIndex + overlapSamples; j++) {
                            leadV6[0][j] = blankValue;
                        }
                        break;
                }
            }
        }
        // Counts every sample accepted since clearData, in all phases.
        sampleCount += chunkSize;
        // Schedules onDraw, which is the only place the written buffers are read.
        invalidate();
    }


    /**
     * Rebuilds bucket 0 of every lead from samples from to the end of the chunk, using the same
     * lead formulas as appendSamples. The first sample (j == from) seeds both max and min, so
     * whatever the bucket held from the previous pass is dropped. With from at or past the row
     * length, nothing is written.
     */
    private void resetFirstBucket(short[][] rawSamples, int from) {
        for (int i = 0; i < leadCount; i++) {
            for (int j = from; j < rawSamples[0].length; j++) {
                // Lead 0 is row 0, lead 1 is row 1, lead 2 is row 1 − row 0, leads 3 to 5 use the
                // aVR, aVL and aVF formulas, and leads 6 to 11 read rows 2 to 7.
                float v = i == 0 ? rawSamples[0][j] : i == 1 ? rawSamples[1][j] : i == 2 ? rawSamples[1][j] - rawSamples[0][j]
                        : i == 3 ? (float) (-0.5 * (rawSamples[1][j] + rawSamples[0][j]))
                        : i == 4 ? (float) (rawSamples[0][j] - 0.5 * rawSamples[1][j])
                        : i == 5 ? (float) (rawSamples[1][j] - 0.5 * rawSamples[0][j]) : rawSamples[i - 4][j];
                if (j == from || peakBuffer[i][0] < v) {
                    peakBuffer[i][0] = v;
                }
                if (j == from || peakBuffer[i][1] > v) {
                    peakBuffer[i][1] = v;
                }
            }
        }
    }

    /**
     * Rebuilds leadRanges, the gains, the padding and the origins from the buckets of the pass
     * just ended, following the same steps as the first layout but from bucket peaks instead of
     * raw history. Only buckets 0 to length − 1 are averaged, where length is the bucket count
     * minus one, so the last bucket is left out. The larger branch sorts the buckets in place, so
     * both callers run this before reseeding bucket 0.
     */
    private void recalculateFromPeaks() {
        // For example, 8 buckets give length 7. viewWidth exceeds 800 when the buckets are sized,
        // so visibleSamples is at least 1602, there are at least 3 buckets and length is at least
        // 2, which keeps both divisors below above zero.
        int length = peakBuffer[0].length / 2 - 1;
        Log.i("EcgView", "---------previous length" + length + ", length:" + peakBuffer[0].length);
        // Zeroed here because the loops below only add to them.
        limbWidthUnits = 0; // 导联I～aVF的宽度
        chestWidthUnits = 0; // 导联V1～V6的宽度
        // 数据较少时，采用去最值后求平均值
        if (length <= 6) {
            // With few buckets, each series is averaged leaving out its single most extreme value.
            // Example, length 3 with maxima 300, 340 and 500: (1140 − 500) / 2 = 320. maxTemp and
            // minTemp start at bucket 0, which the loop also visits, so they end as the true
            // extremes.
            for (int i = 0; i < leadCount; i++) {
                float maxTemp = peakBuffer[i][0];
                float minTemp = peakBuffer[i][1];
                float max = 0.0F;
                float min = 0.0F;
                for (int j = 0; j < length; j++) {
                    max += peakBuffer[i][j * 2];
                    if (peakBuffer[i][j * 2] > maxTemp) { // 记下最大值
                        maxTemp = peakBuffer[i][j * 2];
                    }
                    min += peakBuffer[i][j * 2 + 1];
                    if (peakBuffer[i][j * 2 + 1] < minTemp) {// 记下最小值
                        minTemp = peakBuffer[i][j * 2 + 1];
                    }
                }
                leadRanges[i][0] = (max - maxTemp) / (length - 1);
                leadRanges[i][1] = (min - minTemp) / (length - 1);
                // 对于每个导联的幅值，需要控制在一个固定的范围之内（160~640）
                if (leadRanges[i][0] - leadRanges[i][1] > 320 * 2) {
                    leadRanges[i][0] = 320 * 2 + leadRanges[i][1];
                }
                if (leadRanges[i][0] - leadRanges[i][1] < 320 / 2) {
                    leadRanges[i][0] = 320 / 2 + leadRanges[i][1];
                }
                if (i < 6) {
                    limbWidthUnits += (int) Math.ceil((leadRanges[i][0] - leadRanges[i][1]) / 320 * 10);
                } else {
                    chestWidthUnits += (int) Math.ceil((leadRanges[i][0] - leadRanges[i][1]) / 320 * 10);
                }
            }
            totalGridRows = (int) Math.floor(viewHeight / gridSize); // 所有网格的行数
            // Same row budget as the first pass: total rows minus one row per padding slot.
            int restUnits = (int) (Math.floor(viewHeight / gridSize) - (leadCount + 1)); // 剩余的格子数
            for (int i = 0; i < gainCombos.length; i++) {
                float noSpaceUnits = limbWidthUnits * gains[gainCombos[i][0]] + chestWidthUnits * gains[gainCombos[i][1]];
                if (noSpaceUnits <= restUnits) {
                    float spaceUnits = restUnits - noSpaceUnits; // 导联间的空格数
                    gainIndex[0] = gainCombos[i][0];
                    gainIndex[1] = gainCombos[i][1];
                    break;
                }
            }
            // Maps a limb gain index of 3 (gain 0.1) to index 0 (gain 0.5).
            if (gainIndex[0] == 3) {
                gainIndex[0] = 0;
            }
            if (gainIndex[0] == 3) {
                gainIndex[0] = 0;
            }
            // Same padding rule as the first pass: spare rows × gridSize / 13.
            verticalPadding = (restUnits - (limbWidthUnits * gains[gainIndex[0]] + chestWidthUnits * gains[gainIndex[1]])) * gridSize / (leadCount + 1);
            // The origins are recomputed last because they read the new ranges, gains and padding.
            computeLabelPositions();
            Log.d("EcgView", "--------recalculate x, y location 1");
            // 数据较多时，排序后去掉最大的两个值，取剩余值的平均值作为结果
        } else {
            for (int i = 0; i < leadCount; i++) {
                // Bubble-sorts both series ascending, the maxima in even slots and the minima in
                // odd slots independently, so the pairs no longer belong to the same bucket. Later
                // writes reseed a bucket when they reach its first slot.
                for (int j = 1; j < length; j++) {
                    for (int k = 0; k < length - j; k++) {
                        if (peakBuffer[i][k * 2] > peakBuffer[i][(k + 1) * 2]) {
                            float tempMax = peakBuffer[i][(k + 1) * 2];
                            peakBuffer[i][(k + 1) * 2] = peakBuffer[i][k * 2];
                            peakBuffer[i][k * 2] = tempMax;
                        }
                        if (peakBuffer[i][k * 2 + 1] > peakBuffer[i][(k + 1) * 2 + 1]) {
                            float tempMin = peakBuffer[i][k * 2 + 1];
                            peakBuffer[i][k * 2 + 1] = peakBuffer[i][(k + 1) * 2 + 1];
                            peakBuffer[i][(k + 1) * 2 + 1] = tempMin;
                        }
                    }
                }
                float max = 0.0F;
                float min = 0.0F;
                // Averages length − 2 sorted values of each series. For the maxima this drops the
                // two largest. The minima are read from the third value up, so the two smallest
                // are dropped. Example: maxima 300, 320, 340, 360, 380, 400, 900
                // → 1700 / 5 = 340.
                for (int m = 0; m < length - 2; m++) {
                    max += peakBuffer[i][m * 2];
                    min += peakBuffer[i][(m + 2) * 2 + 1];
                }
                // length is at least 7 on this branch, so the divisor is at least 5.
                leadRanges[i][0] = max / (length - 2);
                leadRanges[i][1] = min / (length - 2);
                // 对于每个导联的幅值，需要控制在一个固定的范围之内（160~640）
                if (leadRanges[i][0] - leadRanges[i][1] > 320 * 2) {
                    leadRanges[i][0] = 320 * 2 + leadRanges[i][1];
                }
                if (leadRanges[i][0] - leadRanges[i][1] < 320 / 2) {
                    leadRanges[i][0] = 320 / 2 + leadRanges[i][1];
                }
                if (i < 6) {
                    limbWidthUnits += (int) Math.ceil((leadRanges[i][0] - leadRanges[i][1]) / 320 * 10);
                } else {
                    chestWidthUnits += (int) Math.ceil((leadRanges[i][0] - leadRanges[i][1]) / 320 * 10);
                }
            }
            totalGridRows = (int) Math.floor(viewHeight / gridSize); // 所有网格的行数
            int restUnits = (int) (Math.floor(viewHeight / gridSize) - (leadCount + 1)); // 剩余的格子数
            // Fallback for when no gain pair fits: the padding becomes 300 × 10 / 13 ≈ 230.8 px
            // per slot, and gainIndex keeps its previous value.
            float verticalPaddingTemp = 300;
            for (int i = 0; i < gainCombos.length; i++) {
                float noSpaceUnits = limbWidthUnits * gains[gainCombos[i][0]] + chestWidthUnits * gains[gainCombos[i][1]];
                if (noSpaceUnits <= restUnits) {
                    float spaceUnits = restUnits - noSpaceUnits; // 导联间的空格数
                    gainIndex[0] = gainCombos[i][0];
                    gainIndex[1] = gainCombos[i][1];
                    verticalPaddingTemp = spaceUnits;
                    break;
                }
            }
            // Spare rows × gridSize / 13, the same rule as the other layout paths, using the count
            // saved by the loop.
            verticalPadding = verticalPaddingTemp * gridSize / (leadCount + 1);
            computeLabelPositions();
            Log.i("EcgView", "--------recalculate x, y location 2");
        }
    }

    /**
     * Returns the view to the history phase. The next appendSamples call stores into the history
     * buffers from slot 0, and the layout pass then runs again, sizing new screen buffers from the
     * current measured width. Gains, ranges and filter mode stay as they are until that pass
     * replaces them, and dataReady being false stops onDraw from drawing traces in the meantime.
     */
    public void clearData() {
        sampleCount = 0;
        writeIndex = 0;
        dataReady = false;
        // Must be zeroed, since the layout pass only adds to them.
        limbWidthUnits = 0; // 导联I～aVF的宽度
        chestWidthUnits = 0; // 导联V1～V6的宽度
        leadI = null;
        leadII = null;
        leadIII = null;
        leadAvr = null;
        leadAvl = null;
        leadAvf = null;
        leadV1 = null;
        leadV2 = null;
        leadV3 = null;
        leadV4 = null;
        leadV5 = null;
        leadV6 = null;
    }


    /**
     * For each non-null lead, walks the drawable slots from 0 to visibleSamples − 1 and draws a
     * segment from the last kept point to each next one, at x from row 1 and y = baseline − value
     * × amplitudeScale × gain × gridSize. Slots holding emptySentinel are stepped over, so the
     * segment bridges them; blankValue drops the last point, so nothing crosses the gap. The spare
     * tail is never drawn, and wrapped samples reach the screen through their copies at the front.
     */
    private void drawTraces(Canvas canvas) {
        paint.setColor(traceColor);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        if (leadI != null) {
            int start = -1;
            // Example: values 10, sentinel, sentinel, 40, blank and 50 in slots 0 to 5 give one
            // segment from slot 0 to slot 3 and none into slot 5, which only becomes the next
            // starting point.
            for (int i = 0; i < leadI[0].length - overlapSamples; i++) {
                if (i == 0) {
                    start = -1;
                }
                if (leadI[0][i] == blankValue) {
                    start = -1;
                } else if (leadI[0][i] != emptySentinel) {
                    if (start == -1) {
                        start = i;
                    } else {
                        // Limb leads scale by gains[gainIndex[0]]; with gain 1 and gridSize 10, a
                        // value of 320 draws 100 px above leadIOriginY.
                        canvas.drawLine(leadI[1][start], leadIOriginY - leadI[0][start] * amplitudeScale * gains[gainIndex[0]] * gridSize, leadI[1][i], leadIOriginY - leadI[0][i] * amplitudeScale * gains[gainIndex[0]] * gridSize, paint);
                        start = i;
                    }
                }
            }
        }
        if (leadII != null) {
            int start = -1;
            for (int i = 0; i < leadII[0].length - overlapSamples; i++) {
                if (i == 0) {
                    start = -1;
                }
                if (leadII[0][i] == blankValue) {
                    start = -1;
                } else if (leadII[0][i] != emptySentinel) {
                    if (start == -1) {
                        start = i;
                    } else {
                        canvas.drawLine(leadII[1][start], leadIIOriginY - leadII[0][start] * amplitudeScale * gains[gainIndex[0]] * gridSize, leadII[1][i], leadIIOriginY - leadII[0][i] * amplitudeScale * gains[gainIndex[0]] * gridSize, paint);
                        start = i;
                    }
                }
            }
        }
        if (leadIII != null) {
            int start = -1;
            for (int i = 0; i < leadIII[0].length - overlapSamples; i++) {
                if (i == 0) {
                    start = -1;
                }
                if (leadIII[0][i] == blankValue) {
                    start = -1;
                } else if (leadIII[0][i] != emptySentinel) {
                    if (start == -1) {
                        start = i;
                    } else {
                        canvas.drawLine(leadIII[1][start], leadIIIOriginY - leadIII[0][start] * amplitudeScale * gains[gainIndex[0]] * gridSize, leadIII[1][i], leadIIIOriginY - leadIII[0][i] * amplitudeScale * gains[gainIndex[0]] * gridSize, paint);
                        start = i;
                    }
                }
            }
        }
        if (leadAvr != null) {
            int start = -1;
            for (int i = 0; i < leadAvr[0].length - overlapSamples; i++) {
                if (i == 0) {
                    start = -1;
                }
                if (leadAvr[0][i] == blankValue) {
                    start = -1;
                } else if (leadAvr[0][i] != emptySentinel) {
                    if (start == -1) {
                        start = i;
                    } else {
                        canvas.drawLine(leadAvr[1][start], avrOriginY - leadAvr[0][start] * amplitudeScale * gains[gainIndex[0]] * gridSize, leadAvr[1][i], avrOriginY - leadAvr[0][i] * amplitudeScale * gains[gainIndex[0]] * gridSize, paint);
                        start = i;
                    }
                }
            }
        }
        if (leadAvl != null) {
            int start = -1;
            for (int i = 0; i < leadAvl[0].length - overlapSamples; i++) {
                if (i == 0) {
                    start = -1;
                }
                if (leadAvl[0][i] == blankValue) {
                    start = -1;
                } else if (leadAvl[0][i] != emptySentinel) {
                    if (start == -1) {
                        start = i;
                    } else {
                        canvas.drawLine(leadAvl[1][start], avlOriginY - leadAvl[0][start] * amplitudeScale * gains[gainIndex[0]] * gridSize, leadAvl[1][i], avlOriginY - leadAvl[0][i] * amplitudeScale * gains[gainIndex[0]] * gridSize, paint);
                        start = i;
                    }
                }
            }
        }
        if (leadAvf != null) {
            int start = -1;
            for (int i = 0; i < leadAvf[0].length - overlapSamples; i++) {
                if (i == 0) {
                    start = -1;
                }
                if (leadAvf[0][i] == blankValue) {
                    start = -1;
                } else if (leadAvf[0][i] != emptySentinel) {
                    if (start == -1) {
                        start = i;
                    } else {
                        canvas.drawLine(leadAvf[1][start], avfOriginY - leadAvf[0][start] * amplitudeScale * gains[gainIndex[0]] * gridSize, leadAvf[1][i], avfOriginY - leadAvf[0][i] * amplitudeScale * gains[gainIndex[0]] * gridSize, paint);
                        start = i;
                    }
                }
            }
        }
        if (leadV1 != null) {
            int start = -1;
            for (int i = 0; i < leadV1[0].length - overlapSamples; i++) {
                if (i == 0) {
                    start = -1;
                }
                if (leadV1[0][i] == blankValue) {
                    start = -1;
                } else if (leadV1[0][i] != emptySentinel) {
                    if (start == -1) {
                        start = i;
                    } else {
                        // Chest leads scale by gains[gainIndex[1]], the gain their bands were
                        // sized with in computeLabelPositions, so a trace stays inside its band
                        // when its values stay within leadRanges.
                        canvas.drawLine(leadV1[1][start], v1OriginY - leadV1[0][start] * amplitudeScale * gains[gainIndex[1]] * gridSize, leadV1[1][i], v1OriginY - leadV1[0][i] * amplitudeScale * gains[gainIndex[1]] * gridSize, paint);
                        start = i;
                    }
                }
            }
        }
        if (leadV2 != null) {
            int start = -1;
            for (int i = 0; i < leadV2[0].length - overlapSamples; i++) {
                if (i == 0) {
                    start = -1;
                }
                if (leadV2[0][i] == blankValue) {
                    start = -1;
                } else if (leadV2[0][i] != emptySentinel) {
                    if (start == -1) {
                        start = i;
                    } else {
                        canvas.drawLine(leadV2[1][start], v2OriginY - leadV2[0][start] * amplitudeScale * gains[gainIndex[1]] * gridSize, leadV2[1][i], v2OriginY - leadV2[0][i] * amplitudeScale * gains[gainIndex[1]] * gridSize, paint);
                        start = i;
                    }
                }
            }
        }
        if (leadV3 != null) {
            int start = -1;
            for (int i = 0; i < leadV3[0].length - overlapSamples; i++) {
                if (i == 0) {
                    start = -1;
                }
                if (leadV3[0][i] == blankValue) {
                    start = -1;
                } else if (leadV3[0][i] != emptySentinel) {
                    if (start == -1) {
                        start = i;
                    } else {
                        canvas.drawLine(leadV3[1][start], v3OriginY - leadV3[0][start] * amplitudeScale * gains[gainIndex[1]] * gridSize, leadV3[1][i], v3OriginY - leadV3[0][i] * amplitudeScale * gains[gainIndex[1]] * gridSize, paint);
                        start = i;
                    }
                }
            }
        }
        if (leadV4 != null) {
            int start = -1;
            for (int i = 0; i < leadV4[0].length - overlapSamples; i++) {
                if (i == 0) {
                    start = -1;
                }
                if (leadV4[0][i] == blankValue) {
                    start = -1;
                } else if (leadV4[0][i] != emptySentinel) {
                    if (start == -1) {
                        start = i;
                    } else {
                        canvas.drawLine(leadV4[1][start], v4OriginY - leadV4[0][start] * amplitudeScale * gains[gainIndex[1]] * gridSize, leadV4[1][i], v4OriginY - leadV4[0][i] * amplitudeScale * gains[gainIndex[1]] * gridSize, paint);
                        start = i;
                    }
                }
            }
        }
        if (leadV5 != null) {
            int start = -1;
            for (int i = 0; i < leadV5[0].length - overlapSamples; i++) {
                if (i == 0) {
                    start = -1;
                }
                if (leadV5[0][i] == blankValue) {
                    start = -1;
                } else if (leadV5[0][i] != emptySentinel) {
                    if (start == -1) {
                        start = i;
                    } else {
                        canvas.drawLine(leadV5[1][start], v5OriginY - leadV5[0][start] * amplitudeScale * gains[gainIndex[1]] * gridSize, leadV5[1][i], v5OriginY - leadV5[0][i] * amplitudeScale * gains[gainIndex[1]] * gridSize, paint);
                        start = i;
                    }
                }
            }
        }
        if (leadV6 != null) {
            int start = -1;
            for (int i = 0; i < leadV6[0].length - overlapSamples; i++) {
                if (i == 0) {
                    start = -1;
                }
                if (leadV6[0][i] == blankValue) {
                    start = -1;
                } else if (leadV6[0][i] != emptySentinel) {
                    if (start == -1) {
                        start = i;
                    } else {

                        // V6 fills the bottom band, whose lowest point computeLabelPositions
                        // records in extraX.
                        canvas.drawLine(leadV6[1][start], v6OriginY - leadV6[0][start] * amplitudeScale * gains[gainIndex[1]] * gridSize, leadV6[1][i], v6OriginY - leadV6[0][i] * amplitudeScale * gains[gainIndex[1]] * gridSize, paint);
                        start = i;
                    }
                }
            }
        }
    }
}
