/*
 * Draws a printable ECG report page onto a View: a millimetre grid, twelve lead traces plus a
 * rhythm strip, lead names, calibration pulses, header and footer text from a PrintBeanInfo, and
 * two bitmap assets. onDraw always paints the grid first and the assets last. Traces, labels,
 * pulses and text are drawn only when drawWaves is true, and they read leadData, the path arrays,
 * the label anchors and printInfo, which must all be filled before such a draw. All positions come
 * from getLayoutParams() width and height and from the gridTop band. One shared Paint is passed
 * through every step and reset where a step needs a clean state.
 */
package com.symetia.ecg.axd.lib.Report.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.symetia.ecg.axd.lib.Report.bean.PrintBeanInfo;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class GeneratePhotoPreView extends View {

    /**
     * Pixels per millimetre. drawGrid's 3000/254f is the same value, so both step one millimetre;
     * 10 mm becomes about 118.1 px.
     */
    private float pixelsPerMm = 11.811024f;
    /**
     * Label anchors, one X/Y pair per lead plus labelXII2/labelYII2 for the rhythm strip.
     * drawLeadLabels shifts them by xOffset and lifts Y by the lead's baseline offset, and
     * drawCalibrationPulses reuses labelYAVR as a baseline.
     */
    float labelXI;
    float labelYI;
    float labelXII;
    float labelYII;
    float labelXIII;
    float labelYIII;
    float labelXAVR;
    float labelYAVR;
    float labelXAVL;
    float labelYAVL;
    float labelXAVF;
    float labelYAVF;
    float labelXV1;
    float labelYV1;
    float labelXV2;
    float labelYV2;
    float labelXV3;
    float labelYV3;
    float labelXV4;
    float labelYV4;
    float labelXV5;
    float labelYV5;
    float labelXV6;
    float labelYV6;
    float labelXII2;
    float labelYII2;

    /**
     * The math is integer before the float conversion: 55*72 = 3960 and 3960/10 = 396, so the grid
     * starts 396 px down and the header text fills the band above it.
     */
    private float gridTop = 55 * 72 / 10;
    // bottom margin 5mm
    private float bottomMargin = (int)Math.floor(5f * pixelsPerMm);
    /**
     * Read only by getTopScaleAndBottomScale: the width is split into seven gaps and the height is
     * halved around the rhythm lead.
     */
    private float usableHeight ;
    private float usableWidth ;

    private Paint gridPaint;

    /**
     * One row per lead in the order I, II, III, aVR, aVL, aVF, V1–V6 (rows 0–11, as drawLeadLabels
     * indexes them). Column 1 is a baseline offset and column 0 minus column 1 is a span, both in
     * units of 32 per mm.
     */
    private float[][] leadData;
    /**
     * Index 0 scales rows 0–5 (limb leads) and index 1 scales rows 6–11 (V leads), in labels,
     * pulses and spacing.
     */
    private float[] leadScales = new  float[2];
    private float rhythmScale =1.0f;
    /**
     * Baseline y of the second calibration pulse, the one drawn beside the rhythm strip.
     */
    private float rhythmBaselineY;
    /**
     * Free gap widths between the six traces of a row, set by getTopScaleAndBottomScale.
     */
    private float extraSpaceTopSix;

    private float extraSpaceBottomSix;
    private float extraSpaceFirstRow;

    /**
     * Flat x,y coordinate arrays passed to Canvas.drawLines; the matching leadPointCount decides
     * how many floats of each are drawn.
     */
    private float[] leadPathI;
    private float[] leadPathII;
    private float[] leadPathIII;
    private float[] leadPathAVR;
    private float[] leadPathAVL;
    private float[] leadPathAVF;
    private float[] leadPathV1;
    private float[] leadPathV2;
    private float[] leadPathV3;
    private float[] leadPathV4;
    private float[] leadPathV5;
    private float[] leadPathV6;
    private int leadPointCountI;
    private int leadPointCountII;
    private int leadPointCountIII;
    private int leadPointCountAVR;
    private int leadPointCountAVL;
    private int leadPointCountAVF;
    private int leadPointCountV1;
    private int leadPointCountV2;
    private int leadPointCountV3;
    private int leadPointCountV4;
    private int leadPointCountV5;
    private int leadPointCountV6;

    private float[] rhythmPath;
    private int rhythmPathLength;

    /**
     * Evaluates to 2.0, 1.0 and 0.5.
     */
    private float[] gainLevels = new float[]{ 10.0f * 0.2f, 10.0f * 0.1f, 10.0f * 0.05f };
    /**
     * Converts lead data units to millimetres: 640 units × 1/32 = 20 mm.
     */
    private float sampleScale = 1/32f;
    private float reportCharsPerLine = 42.0f;
    // 报告打印信息
    private PrintBeanInfo printInfo;

    /**
     * When false, onDraw skips everything that reads lead data or printInfo.
     */
    private boolean drawWaves;

    /**
     * Each constructor creates gridPaint, the single Paint that every drawing step reuses.
     */
    public GeneratePhotoPreView(Context context) {
        super(context);
        gridPaint = new Paint();
    }

    public GeneratePhotoPreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gridPaint = new Paint();
    }

    public GeneratePhotoPreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super( context, attrs, defStyleAttr );
        gridPaint = new Paint();
    }

    //计算波形的放大倍率，放大到报告上波形真实大小。
    private void getTopScaleAndBottomScale(){
        // Clamps each lead's span to 5–20 mm, then sums the spans of the limb leads and of the V
        // leads to work out leftover space.
        float topVoltSum = 0f;
        float bottomVoltSum = 0f;

        for(int i=0; i<leadData.length; i++){
            // A span above 20 mm is cut to 640 units (20 mm) and one below 5 mm is raised to 160
            // units (5 mm). For example, a difference of 800 gives 25 mm and becomes 640; 100
            // gives 3.125 mm and becomes 160. The result is written back into leadData.
            float v = (leadData[i][0] - leadData[i][1]) * sampleScale;
            if(v > 20){
                leadData[i][0] = leadData[i][1] + 640f;
            }else if(v < 5){
                leadData[i][0] = leadData[i][1] + 160f;
            }
        }

        // Rows 0–5 add to the top sum and the rest add to the bottom sum. Because this runs after
        // the clamp, each lead adds 5 to 20 mm.
        for(int i=0; i<leadData.length; i++){
            if(i < 6){
                topVoltSum += (leadData[i][0] - leadData[i][1]) * sampleScale;
            }else {
                bottomVoltSum += (leadData[i][0] -leadData[i][1]) * sampleScale;
            }
        }

        // Both scales are reset to 1 on every call, so the sums below are used at their clamped
        // millimetre sizes.
        leadScales[0] = 1.0f;
        leadScales[1] = 1.0f;
        // Six traces in a row leave seven gaps. For example, usableWidth 3000 and a sum of 60 mm
        // (about 708.7 px) give (3000 − 708.7)/7 ≈ 327.3 px per gap.
        extraSpaceTopSix = (usableWidth - topVoltSum * leadScales[0] * pixelsPerMm) / (float)7;
        extraSpaceBottomSix = (usableWidth - bottomVoltSum * leadScales[1] * pixelsPerMm) / (float)7;

        // Half of the height left over after lead II's span (row 1) at rhythmScale, so equal space
        // goes above and below it.
        extraSpaceFirstRow = (usableHeight - rhythmScale * (leadData[1][0] - leadData[1][1]) * sampleScale * pixelsPerMm)/2;
        Log.i("blb", "-------finalScale:" + leadScales[0] + ", " + leadScales[1] +
                ", extra space top six:" + extraSpaceTopSix + ", extraspace bottom six:" + extraSpaceBottomSix);
    }

    //绘制网格、波形、报告信息和图标
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The grid goes first because it fills the canvas with white, which would cover anything
        // drawn earlier.
        drawGrid(canvas);
        if(drawWaves){
            drawWaveforms(canvas, gridPaint);
            drawLeadLabels(canvas, gridPaint);
            drawCalibrationPulses(canvas, gridPaint);
            drawReportInfo(canvas,gridPaint);
        }

        // Logos are drawn last so they stay on top of the grid and the text.
        drawLogos(canvas);
    }
    //绘制每一个小窗口的文字
    private void  drawReportInfo(Canvas canvas,Paint gridPaint){
        //参考宽度：  792
        //参考高度：  95
        float  widthf=792f/(float) getLayoutParams().width;
        // Maps a 792 × 95 reference layout onto the real width and the gridTop band. With gridTop
        // 396, heightf = 95/396, so reference y 37 becomes 37/heightf ≈ 154.2 px; x 138 becomes
        // 138 × width/792.
        float  heightf=95f/gridTop;
        // The parameter hides the field. onDraw passes the field itself, so this reset clears the
        // same Paint that the lines below configure.
        this.gridPaint.reset();
        gridPaint.setTextSize(30f);
        gridPaint.setColor(Color.BLACK);
        gridPaint.setStyle(Paint.Style.FILL);
        //========================================底部标题信息开始

        //底部标题第一行信息开始————————————————————————————————

        canvas.drawText("纸速: 25mm/s",0f,getLayoutParams().height-bottomMargin*0.4f,gridPaint);
        canvas.drawText("灵敏度: 10mm/mv",getLayoutParams().width*0.1f,getLayoutParams().height-bottomMargin*0.4f,gridPaint);
        canvas.drawText("滤波: "+printInfo.getFilterData(),getLayoutParams().width*0.2f,getLayoutParams().height-bottomMargin*0.4f,gridPaint);
        canvas.drawText("采样频率: 500Hz",getLayoutParams().width*0.5f,getLayoutParams().height-bottomMargin*0.4f,gridPaint);
        canvas.drawText(printInfo.getVersionData()+"",getLayoutParams().width*0.8f,getLayoutParams().height-bottomMargin/2f,gridPaint);

        //底部标题第一行信息结束————————————————————————————————

        //========================================底部标题信息结束

        //========================================顶部标题信息开始
        //标题开始--------------------------------------------
        gridPaint.setTextSize(37f);
        gridPaint.setColor(Color.BLACK);
        // The gridTop fractions are reference rows over 95: 0.16842106 is 16/95, 0.24210526 is
        // 23/95 and 0.29473683 is 28/95, the same scale as the n/heightf form used further down.
        canvas.drawText(printInfo.getPrintTitle()+"",getLayoutParams().width*0.4f,gridTop*0.16842106f,gridPaint);

        gridPaint.setTextSize(26f);
        canvas.drawText("检查时间 :  "+printInfo.getCheckTime(),getLayoutParams().width*0.69f,gridTop*0.24210526f,gridPaint);
        //水平分割线
        gridPaint.setStrokeWidth(1.2f);
        canvas.drawLine(0,gridTop*0.29473683f,getLayoutParams().width*0.85f,gridTop*0.29473683f,gridPaint);
        //姓名开始
        gridPaint.setTextSize(30f);
        // 0.38947368 is 37/95 and the box runs from 30/95 to 40/95. Width fractions times 792 give
        // 20, 70 and 23, matching the reference x values used elsewhere.
        canvas.drawText("姓名",0,gridTop*0.38947368f,gridPaint);
        gridPaint.setColor(Color.parseColor("#AAEAEAEA"));
        gridPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(getLayoutParams().width*0.025252525f,gridTop*0.31578946f,getLayoutParams().width*0.08838384f,gridTop*0.42105263f,gridPaint);
        gridPaint.setColor(Color.BLACK);
        canvas.drawText(printInfo.getName()+"",getLayoutParams().width*0.029040404f,gridTop*0.38947368f,gridPaint);
        //性别开始
        canvas.drawText("性别",getLayoutParams().width*0.09469697f,gridTop*0.38947368f,gridPaint);
        gridPaint.setColor(Color.parseColor("#AAEAEAEA"));
        canvas.drawRect(getLayoutParams().width*0.11742424f,gridTop*0.31578946f,getLayoutParams().width*0.14520203f,gridTop*0.42105263f,gridPaint);
        gridPaint.setColor(Color.BLACK);
        // Only the value "1", in any case, gives 男; every other value gives 女.
        canvas.drawText(printInfo.getSex().equalsIgnoreCase("1")?"男":"女",getLayoutParams().width*0.121212125f,gridTop*0.38947368f,gridPaint);
        gridPaint.setColor(Color.BLACK);
        //年龄开始
        canvas.drawText("年龄",getLayoutParams().width*0.15151516f,gridTop*0.38947368f,gridPaint);
        gridPaint.setColor(Color.parseColor("#AAEAEAEA"));
        canvas.drawRect(138/widthf,30/heightf,160/widthf,40/heightf,gridPaint);
        gridPaint.setColor(Color.BLACK);
        canvas.drawText(printInfo.getAge()+"",141/widthf,37/heightf,gridPaint);


        //平均心率开始
        gridPaint.setColor(Color.BLACK);
        canvas.drawText("平均心率",190/widthf,37/heightf,gridPaint);
        gridPaint.setColor(Color.parseColor("#AAEAEAEA"));
        canvas.drawRect(228/widthf,30/heightf,290/widthf,40/heightf,gridPaint);
        gridPaint.setColor(Color.BLACK);
        // A null or empty value leaves its grey box blank; this check repeats for every optional
        // field below.
        if(!(printInfo.getAverageHeartRate()==null||printInfo.getAverageHeartRate().length()==0)){
            canvas.drawText(printInfo.getAverageHeartRate()+"bpm",231/widthf,37/heightf,gridPaint);
        }
        //右侧报告开始
        gridPaint.setColor(Color.BLACK);
        canvas.drawText("报告",getLayoutParams().width*0.3800f,37/heightf,gridPaint);

        gridPaint.setColor(Color.parseColor("#AAEAEAEA"));
        // This box runs from reference y 30 to 64, spanning the three field rows on the left, so
        // several report lines fit inside it.
        canvas.drawRect(getLayoutParams().width*0.4100f,30/heightf,getLayoutParams().width*0.8500f,64/heightf,gridPaint);//framelet_used_to_show_the_checkResult
        gridPaint.setColor(Color.BLACK);
        this.gridPaint.setTextSize(32);
        String report= printInfo.getCheckResult();
        if(report==null||report.length()==0){

        }else {
            // 每行最多42个字符，行距12
            int n=report.length()/42+1;
            // Example: 90 characters give n = 3 and the chunks 0–42, 42–84 and 84–90. At exactly
            // 84 characters, the third chunk is substring(84,84), an empty string. Each line sits
            // 12 reference units (about 50 px) lower.
            for (int i=0;i<n;i++){
                canvas.drawText(report.substring(i*42,(i+1)*42>report.length()?report.length():(i+1)*42),getLayoutParams().width*0.4150f,(37+i*12)/heightf,gridPaint);
            }
        }
        //注册ID开始
        gridPaint.setColor(Color.BLACK);
        gridPaint.setTextSize(30f);
        canvas.drawText("注册ID",0,49/heightf,gridPaint);
        gridPaint.setColor(Color.parseColor("#AAEAEAEA"));
        canvas.drawRect(33/widthf,42/heightf,160/widthf,52/heightf,gridPaint);
        gridPaint.setColor(Color.BLACK);
        if(!(printInfo.getPhoneNumber()==null||printInfo.getPhoneNumber().length()==0)) {
            canvas.drawText(printInfo.getPhoneNumber() + "", 36 / widthf, 49 / heightf, gridPaint);
        }
        //QRS宽度开始
        gridPaint.setColor(Color.BLACK);
        canvas.drawText("QRS宽度",190/widthf,49/heightf,gridPaint);
        gridPaint.setColor(Color.parseColor("#AAEAEAEA"));
        canvas.drawRect(228/widthf,42/heightf,290/widthf,52/heightf,gridPaint);
        gridPaint.setColor(Color.BLACK);
        if(!(printInfo.getQRSWaveWidth()==null||printInfo.getQRSWaveWidth().length()==0)){
            canvas.drawText(printInfo.getQRSWaveWidth()+"",231/widthf,49/heightf,gridPaint);
        }


        //检查单号开始
        gridPaint.setColor(Color.BLACK);

        canvas.drawText("检查单号",0,61/heightf,gridPaint);
        gridPaint.setColor(Color.parseColor("#AAEAEAEA"));
        canvas.drawRect(33/widthf,54/heightf,160/widthf,64/heightf,gridPaint);
        gridPaint.setColor(Color.BLACK);
        if(!(printInfo.getCheckListNumber()==null||printInfo.getCheckListNumber().length()==0)){
            canvas.drawText(printInfo.getCheckListNumber()+"",36/widthf,61/heightf,gridPaint);
        }

        //PRT电轴 开始
        gridPaint.setColor(Color.BLACK);
        canvas.drawText("P-R-T电轴",189/widthf,61/heightf,gridPaint);
        gridPaint.setColor(Color.parseColor("#AAEAEAEA"));
        canvas.drawRect(228/widthf,54/heightf,290/widthf,64/heightf,gridPaint);
        gridPaint.setColor(Color.BLACK);
        if(!(printInfo.getP_R_T_Electric_Axis()==null||printInfo.getP_R_T_Electric_Axis().length()==0)){
            canvas.drawText(printInfo.getP_R_T_Electric_Axis()+" ",231/widthf,61/heightf,gridPaint);
        }

        //检查前情况开始
        gridPaint.setColor(Color.BLACK);
        canvas.drawText("检查前状况",0,73/heightf,gridPaint);
        gridPaint.setColor(Color.parseColor("#AAEAEAEA"));
        canvas.drawRect(36/widthf,66/heightf,160/widthf,76/heightf,gridPaint);
        // A second grey box is drawn under the first because the status text wraps onto a second
        // line, 12 units down.
        canvas.drawRect(36/widthf,78/heightf,160/widthf,88/heightf,gridPaint);
        gridPaint.setColor(Color.BLACK);
        String stat=printInfo.getStatusBeforeTest();
        if(stat==null||stat.length()==0){

        }else {
            // Chunks of 16 characters. For example, 20 characters give n = 2: 0–16 at y 73 and
            // 16–20 at y 85, one per box.
            int n=stat.length()/16+1;
            for (int i=0;i<n;i++){
                canvas.drawText(stat.substring(i*16,(i+1)*16>stat.length()?stat.length():(i+1)*16),38/widthf,(73+i*12)/heightf,gridPaint);
            }
        }

        //PR间期开始
        gridPaint.setColor(Color.BLACK);
        canvas.drawText("PR间期",190/widthf,73/heightf,gridPaint);
        gridPaint.setColor(Color.parseColor("#AAEAEAEA"));
        canvas.drawRect(228/widthf,66/heightf,290/widthf,76/heightf,gridPaint);
        gridPaint.setColor(Color.BLACK);
        if(!(printInfo.getPRInterval()==null||printInfo.getPRInterval().length()==0)){
            canvas.drawText(printInfo.getPRInterval()+" ",231/widthf,73/heightf,gridPaint);
        }

        //QT/QTC开始
        gridPaint.setColor(Color.BLACK);
        canvas.drawText("QT/QTc",190/widthf,85/heightf,gridPaint);
        gridPaint.setColor(Color.parseColor("#AAEAEAEA"));
        canvas.drawRect(228/widthf,78/heightf,290/widthf,88/heightf,gridPaint);
        gridPaint.setColor(Color.BLACK);
        if(!(printInfo.getQT_QTc()==null||printInfo.getQT_QTc().length()==0)){
            canvas.drawText(printInfo.getQT_QTc()+" ",231/widthf,85/heightf,gridPaint);
        }

        //========================================顶部标题信息结束
        //微信扫码提示
        gridPaint.setColor(Color.BLACK);
        canvas.drawText("微信扫一扫",getLayoutParams().width*0.9100f,75/heightf,gridPaint);
        canvas.drawText("查看您的心电图",getLayoutParams().width*0.9000f,85/heightf,gridPaint);
        gridPaint.setTextSize(26f);
        canvas.drawText("(以上内容仅适用于本次心电图，请结合临床)",getLayoutParams().width*0.4100f,73/heightf,gridPaint);
        gridPaint.setTextSize(30f);
        canvas.drawText("报告医师: ",getLayoutParams().width*0.5700f,85/heightf,gridPaint);

        //医师签名图片
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // inSampleSize 2 decodes the signature at half its width and height.
        opts.inSampleSize = 2;
        // Any exception while opening, decoding or drawing the signature is caught and printed, so
        // the 确认医师 label below is still drawn.
        try {
            File file = new File(printInfo.getSignNamePicture());
            if(file.exists()){
                Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(),opts);
                canvas.drawBitmap(bitmap, getLayoutParams().width * 0.6100f, 64 / heightf, this.gridPaint);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        canvas.drawText("确认医师:",getLayoutParams().width*0.7100f,85/heightf,gridPaint);

    }


    //画校准脉冲
    private void drawCalibrationPulse(float x, float y, float scale, Canvas canvas, Paint paint){
        // Traces 1 mm of baseline starting 3 mm in, a step 10 mm × scale high and 2 mm wide, then
        // 1 mm more of baseline. At scale 1 the step is about 118.1 px tall and 23.6 px wide; 10
        // mm matches the 10 mm/mV sensitivity printed in the footer.
        Path calibrationPulse = new Path();
        calibrationPulse.moveTo(x + 3 * pixelsPerMm, y);
        calibrationPulse.lineTo(x + 4 * pixelsPerMm, y);
        calibrationPulse.lineTo(x + 4 * pixelsPerMm, y - 10 * pixelsPerMm * scale);
        calibrationPulse.lineTo(x + 6 * pixelsPerMm, y - 10 * pixelsPerMm * scale);
        calibrationPulse.lineTo(x + 6 * pixelsPerMm, y);
        calibrationPulse.lineTo(x + 7 * pixelsPerMm, y);
        canvas.drawPath(calibrationPulse, paint);
    }
    //画校准脉冲
    private void drawCalibrationPulses(Canvas canvas, Paint paint){
        paint.setColor(Color.BLACK);
        // STROKE is needed so the open path draws as a line instead of a filled shape.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1.8f);
        // One pulse sits on the aVR row at the limb-lead scale and one on the rhythm strip at
        // rhythmScale, both at the left edge.
        drawCalibrationPulse(0, labelYAVR, leadScales[0], canvas, paint);
        drawCalibrationPulse(0, rhythmBaselineY, rhythmScale, canvas, paint);

    }
    //标注导联
    private void drawLeadLabels(Canvas canvas, Paint paint) {
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setTextSize(32.0f);
        // (int)(1.5 × 11.811024) = (int)17.7165 = 17 px to the right of each anchor.
        int xOffset = (int)(1.5f * pixelsPerMm );

        //显示12个导联名称
        canvas.drawText("I",labelXI + xOffset,labelYI - (leadData[0][1]/320f * 10.0f * pixelsPerMm * leadScales[0] ) - 30, paint);
        canvas.drawText("Ⅱ",labelXII + xOffset,labelYII - (leadData[1][1]/320f * 10.0f * pixelsPerMm * leadScales[0] ) - 30, paint);
        canvas.drawText("Ⅲ",labelXIII + xOffset,labelYIII - (leadData[2][1]/320f * 10.0f * pixelsPerMm * leadScales[0] ) - 30, paint);
        canvas.drawText("aVR", labelXAVR + xOffset, labelYAVR - (leadData[3][1]/320f * 10.0f * pixelsPerMm * leadScales[0] ) - 30, paint);
        canvas.drawText("aVL", labelXAVL + xOffset, labelYAVL - (leadData[4][1]/320f * 10.0f * pixelsPerMm * leadScales[0] ) - 30, paint);
        canvas.drawText("aVF", labelXAVF + xOffset, labelYAVF - (leadData[5][1]/320f * 10.0f * pixelsPerMm * leadScales[0] ) - 30, paint);

        canvas.drawText("V1", labelXV1 + xOffset, labelYV1 - (leadData[6][1]/320f * 10.0f * pixelsPerMm * leadScales[1] ) - 30, paint);
        canvas.drawText("V2", labelXV2 + xOffset, labelYV2 - (leadData[7][1]/320f * 10.0f * pixelsPerMm * leadScales[1] ) - 30, paint);
        canvas.drawText("V3", labelXV3 + xOffset, labelYV3 - (leadData[8][1]/320f * 10.0f * pixelsPerMm * leadScales[1] ) - 30, paint);
        canvas.drawText("V4", labelXV4 + xOffset, labelYV4 - (leadData[9][1]/320f * 10.0f * pixelsPerMm * leadScales[1] ) - 30, paint);
        canvas.drawText("V5", labelXV5 + xOffset, labelYV5 - (leadData[10][1]/320f * 10.0f * pixelsPerMm * leadScales[1] ) - 30, paint);
        canvas.drawText("V6", labelXV6 + xOffset, labelYV6 - (leadData[11][1]/320f * 10.0f * pixelsPerMm * leadScales[1] ) - 30, paint);

        // The rhythm label reuses lead II's offset (row 1), but scales it by rhythmScale rather
        // than leadScales.
        canvas.drawText("II", xOffset + labelXII2, labelYII2 - (leadData[1][1]/320f * 10.0f * pixelsPerMm * rhythmScale ) - 30, paint);
    }

    //画12导联波形
    private void drawWaveforms(Canvas canvas, Paint paint) {
        paint.setColor(Color.BLACK);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(1.5f);
        System.currentTimeMillis();
        // drawLines reads count floats, four per segment, and a path needs at least 6 floats to be
        // drawn. Lead paths pass (count − 2)/2; for example, 402 gives 200 floats, or 50 segments.
        if(leadPathI.length >= 6) {
            canvas.drawLines(leadPathI, 0, (leadPointCountI - 2) / 2, paint);}
        if(leadPathII.length >= 6) {
            canvas.drawLines(leadPathII, 0, (leadPointCountII - 2) / 2, paint);}
        if(leadPathIII.length >= 6) {
            canvas.drawLines(leadPathIII, 0, (leadPointCountIII - 2) / 2, paint);}
        if(leadPathAVR.length >= 6) {
            canvas.drawLines(leadPathAVR, 0, (leadPointCountAVR - 2) / 2, paint);}
        if(leadPathAVL.length >= 6) {
            canvas.drawLines(leadPathAVL, 0, (leadPointCountAVL - 2) / 2, paint);}
        if(leadPathAVF.length >= 6) {
            canvas.drawLines(leadPathAVF, 0, (leadPointCountAVF - 2) / 2, paint);}
        if(leadPathV1.length >= 6) {
            canvas.drawLines(leadPathV1, 0, (leadPointCountV1 - 2) / 2, paint);}
        if(leadPathV2.length >= 6) {
            canvas.drawLines(leadPathV2, 0, (leadPointCountV2 - 2) / 2, paint);}
        if(leadPathV3.length >= 6) {
            canvas.drawLines(leadPathV3, 0, (leadPointCountV3 - 2) / 2, paint);}
        if(leadPathV4.length >= 6) {
            canvas.drawLines(leadPathV4, 0, (leadPointCountV4 - 2) / 2, paint);}
        if(leadPathV5.length >= 6) {
            canvas.drawLines(leadPathV5, 0, (leadPointCountV5 - 2) / 2, paint);}
        if(leadPathV6.length >= 6) {
            canvas.drawLines(leadPathV6, 0, (leadPointCountV6 - 2) / 2, paint);}
        // The rhythm strip passes its length minus 2, not halved as for the lead paths.
        if(rhythmPath.length >= 6) {
            canvas.drawLines(rhythmPath, 0, rhythmPathLength - 2, paint);
        }
    }

    /**
     * Runs after every other step, so the logo and QR bitmaps stay on top of the grid. The stroke
     * settings chosen here carry over into the bitmap draws.
     */
    private void drawLogos(Canvas canvas) {
        gridPaint.setColor(Color.BLACK);
        gridPaint.setStrokeWidth(1.5f);
        //左上角logo初始位置
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // inSampleSize 3 decodes the logo at one third of its width and height.
        opts.inSampleSize = 3;
        // try-with-resources closes the asset stream. A missing asset raises IOException, which is
        // printed, and the QR step still runs.
        try (InputStream logoStream = getResources().getAssets().open("logo.png")) {
            canvas.drawBitmap(BitmapFactory.decodeStream(logoStream, null, opts),
                    0,
                    12.5f,
                    gridPaint);
        }catch (IOException e){
            e.printStackTrace();
        }

        //二维码
        BitmapFactory.Options qrOpts = new BitmapFactory.Options();
        // The QR asset is decoded at full size and placed at 89.3% of the width, 34 px down,
        // inside the header band.
        qrOpts.inSampleSize = 1;
        try (InputStream qrStream = getResources().getAssets().open("testQRCode.png")) {
            canvas.drawBitmap(BitmapFactory.decodeStream(qrStream, null, qrOpts),
                    getLayoutParams().width*0.893f,
                    34f,
                    gridPaint);
        }catch (IOException e){
            e.printStackTrace();
        }

    }

    //画心电图的格子
    private void drawGrid(Canvas canvas){
        // The white fill clears the whole canvas, so no earlier drawing survives this call.
        canvas.drawColor(Color.WHITE);

        // The reset drops the text size, style and colour left by the previous frame's text and
        // label steps.
        gridPaint.reset();
        gridPaint.setStrokeWidth(0.4f);
        gridPaint.setAntiAlias(true);
        //画横向小格线
        for(int y=0; y < (getLayoutParams().height - gridTop - bottomMargin) / pixelsPerMm; y += 1){
            if(y%5 != 0){
                gridPaint.setColor(Color.parseColor("#88FF4500"));
                // (3000 × y)/254f equals y × pixelsPerMm, so each line falls one millimetre below
                // the last.
                canvas.drawLine(0, gridTop + (3000 * y) / 254f , getLayoutParams().width, gridTop + (3000 * y ) / 254f, gridPaint);}
        }
        //画纵向小格线
        for (int x=0; x < getLayoutParams().width / pixelsPerMm; x+= 1){
            if(x%5 != 0){
                gridPaint.setColor(Color.parseColor("#88FF4500"));
                canvas.drawLine((x * 3000) / 254f, gridTop,  (x * 3000) / 254f, getLayoutParams().height - bottomMargin, gridPaint);}
        }
        // The second pass draws every fifth line at 1.0 px instead of 0.4 px, marking 5 mm squares
        // over the fine grid.
        gridPaint.reset();
        gridPaint.setAntiAlias(true);
        gridPaint.setStrokeWidth(1.0f);
        //横向大格线
        for(int y=0; y < (getLayoutParams().height - gridTop - bottomMargin) / pixelsPerMm; y += 1){
            if(y%5 == 0){
                gridPaint.setColor(Color.parseColor("#bbDC143C"));
                canvas.drawLine(0, gridTop + (3000 * y) / 254f, getLayoutParams().width, gridTop + (3000 * y ) / 254f, gridPaint);}
        }
        //纵向大格线
        for (int x=0; x < getLayoutParams().width / pixelsPerMm; x+= 1){
            if(x%5 == 0){
                gridPaint.setColor(Color.parseColor("#bbDC143C"));
                canvas.drawLine((x * 3000) / 254f, gridTop,  (x * 3000) / 254f, getLayoutParams().height - bottomMargin, gridPaint);}
        }

    }
}
