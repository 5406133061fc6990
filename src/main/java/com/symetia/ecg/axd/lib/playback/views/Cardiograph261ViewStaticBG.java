/*
 * Draws the static background of a six-row limb-lead ECG display: a text label for each of leads
 * I, II, III, aVR, aVL and aVF, and a calibration pulse near the bottom-left. configure takes each
 * lead's top and bottom amplitude and clamps each lead's span. It then picks one shared vertical
 * scale from candidate steps so the six limb spans fit the view height, and derives each row's
 * baseline from those spans. The private data paths build twelve-lead buffers from packets,
 * downsample them by windows and derive the same ranges from the samples. Each entry point
 * computes scale, then row spacing, then baselines, then calls invalidate, because every step
 * reads the previous one's results.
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

import com.symetia.ecg.axd.lib.playback.bean.EffectivePackageData;
import com.symetia.ecg.axd.lib.playback.bean.EffectivePackageData12Leads;
import com.symetia.ecg.axd.lib.playback.others.SensitivityInfoCallBack;

import java.util.ArrayList;
import java.util.List;

public class Cardiograph261ViewStaticBG extends View {
    protected Context context;

    protected int labelColor = Color.parseColor("#D3D3D3");
    private int gridColor = Color.parseColor("#D3D3D3");

    protected Paint paint;

    protected float gridUnit=10; //px/mm

    private float[][] downsampledData;//下采样后的数据
    private float[][] waveData;//波形数据

    private List<EffectivePackageData> dataPackages;//缓存的数据

    private int leadCount = 12;//导联数,默认为12导联
    private int packageDataLength =8;//每导联数据包长度

    //所有导联均采用同一增益
    private float[] scaleSteps = {2.0f, 1.0f, 0.5f, 0.2f};//候选缩放比例
    /**
     * Equals 32/1024 = 0.03125 grid units per raw count, so 320 counts make 10 units; this matches
     * the "/320 * 10" used in computeRanges and computeLeadPositions.
     */
    private float amplitudeFactor = 20 * 1.6f / 1024;//波形幅度数据转换系数
    private float scale; //缩放比例
    private float sensitivity; //灵敏度

    float baseScale = 1.0f; //基准比例
    private float sampleRate = 500; //采样率
    private float paperSpeed = 25; //走纸速度
    private float marginUnits = 3; //边距格数

    private int gridSubdivision = 8; //网格细分
    private float viewHeight; //view高度

    private int downsampleWindow =8; //下采样窗口

    float leadAVFX, leadAVFY, leadAVLX, leadAVLY, leadAVRX, leadAVRY, lead3X, lead3Y, lead2X, lead2Y, lead1X, lead1Y;//各导联基线坐标
    float  lead3StartX, lead2StartX, lead1StartX, leadAVLStartX, leadAVRStartX;//各导联描波起点
    float bottomY;

    /**
     * Column 0 holds a lead's top (maximum) and column 1 its bottom (minimum), in raw counts. Rows
     * 0 to 5 are the limb leads laid out in the view, and rows 6 to 11 are the chest leads.
     */
    float[][] leadRanges = new float[12][3];//各导联上下限

    private float rowSpacing;//行间距px

    private int writeOffset = 0; //写入偏移

    int gridCount = 0;//各导联所占格数之和
    public Cardiograph261ViewStaticBG(Context context) {
        this(context, null, 0);
    }

    public Cardiograph261ViewStaticBG(Context context, AttributeSet attrs, int defStyle) {
        // Only this constructor, and the one- and two-argument ones that call it, creates the
        // paint and buffers used by onDraw and the setters.
        super(context, attrs, defStyle);
        paint = new Paint();
        this.context = context;
        dataPackages = new ArrayList<>();
        waveData = new float[leadCount][1];
    }

    public Cardiograph261ViewStaticBG(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);

    }

    public Cardiograph261ViewStaticBG(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Labels and pulse share one Paint, so each drawing method sets its own colour and style
        // before it draws.
        clearCanvas(canvas);
        drawLeadLabels(canvas);
        drawGrid(canvas);
        Log.i("dev", "-------------swidth:" + gridUnit);
        super.onDraw(canvas);
    }
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Both scale computations overwrite this value with getMeasuredHeight.
        viewHeight = h;
        super.onSizeChanged(w, h, oldw, oldh);
    }
    /**
     * 外部设置数据的接口，设置新数据
     * @param sensitivity 灵敏度
     * @param oriWaveData 各导联的上下限
     * @param speed 走纸速度 mm/s
     * @param scale 值为0时，波形自适应显示,当设置比例时不自适应波形显示方式，直接填充调用方的值
     */
    public void configure(float sensitivity, float[][] oriWaveData, float speed, float scale, SensitivityInfoCallBack sensitivityInfoCallBack, float gridUnit) {
        // gridUnit must be stored before computeScales, which divides the height by it. The scale
        // must be computed before the callback and computeLeadPositions, which both read it.
        this.gridUnit =gridUnit;
        this.sensitivity = sensitivity;
        this.paperSpeed = speed;
        computeScales(oriWaveData, scale);

        if (sensitivityInfoCallBack !=null) {
            // Reports the scale times ten as an int, for example 0.5 gives 5 and 1.0 gives 10.
            sensitivityInfoCallBack.sensitivityInfoReady((int) (this.scale * 10));
        }
        computeLeadPositions();
        invalidate();
    }

    private void computeScales(float[][] oriWaveData, float scale) {//根据数据包和增益设置scale
        // Copies only as many rows and columns as the caller supplies. Any rows past
        // oriWaveData.length keep their earlier values.
        for(int i = 0; i < oriWaveData.length; i++){
            for(int j = 0; j < oriWaveData[i].length; j++){
                leadRanges[i][j] = oriWaveData[i][j];
            }
        }

        //各导联幅度范围限制在5到20之间
        for(int i = 0; i< leadRanges.length; i++){
            // Clamps each span to between 5 and 20 grid units. A span of 1000 counts gives 31.25
            // units and becomes 640 counts (20 units); a span of 100 counts gives 3.125 units and
            // becomes 160 counts (5 units). The bottom is kept and the top is moved.
            if ((leadRanges[i][0] -leadRanges[i][1]) * amplitudeFactor > 20){
                leadRanges[i][0] = leadRanges[i][1] + 32 * 20;
            } else if ((leadRanges[i][0] -leadRanges[i][1])  * amplitudeFactor < 5){
                leadRanges[i][0] = leadRanges[i][1] + 8 * 20;
            }
        }
        // Before layout the measured height is 0, so no step can fit and the scale stays as it
        // was.
        viewHeight = getMeasuredHeight();
        float totalLimbLeadRanges = 0;//标定波形缩放系数
        float totalChestLeadRanges = 0;//标定波形缩放系数
        //1.如果不指定scale，查找合适scale 2.指定scale，则直接按照该值绘制
        for(int i = 0; i < leadRanges.length; i++){
            // Only the first six rows (the limb leads) feed the total that decides the scale.
            if(i < 6) {
                totalLimbLeadRanges += (leadRanges[i][0]-leadRanges[i][1]) * amplitudeFactor;
            } else{
                totalChestLeadRanges += (leadRanges[i][0]-leadRanges[i][1]) * amplitudeFactor;
            }
        }
        if (scale == 0) {
            // Starts at index 1, so 2.0 is never chosen automatically, and takes the first step
            // that fits. With a height of 1000 px, a gridUnit of 10 and a margin of 3, 97 units
            // are free; a limb total of 60 fits at 1.0.
            for (int i = 1; i < scaleSteps.length; i++) {
                if (scaleSteps[i] * totalLimbLeadRanges <= (viewHeight / gridUnit - marginUnits)) {
                    this.scale = scaleSteps[i];
                    break;
                } else {
                    Log.i("dev", "impropriate scale");
                }
            }
        } else{
            this.scale = scale;
        }
        // Because of this floor, 0.2 never survives. If no step fit, the scale keeps its previous
        // value, raised to at least 0.5.
        if (this.scale < 0.5f)
            this.scale = 0.5f;
        // Shares the leftover height over seven gaps around the six rows. In the example, (1000 -
        // 600 - 30) / 7 ≈ 52.9 px.
        rowSpacing = (viewHeight - this.scale * totalLimbLeadRanges * gridUnit - marginUnits * gridUnit)/7.0f;

    }

    /**
     * 添加新数据包（由孤导合并出12导联，下采样）
     * 调用了downsample，computeRanges
     */
    private void setDataSet(List<EffectivePackageData> oriWaveData){
        // The buffer holds eight samples per package. leadRanges is replaced with two columns so
        // that computeRanges can refill it, and writeOffset is reset so the appended packets start
        // at column 0.
        waveData= null;
        dataPackages = oriWaveData;
        writeOffset = 0;
        Log.i("dev", "----------size after save:" + dataPackages.size());
        waveData = new float[leadCount][oriWaveData.size() * 8];
        leadRanges = new float[leadCount][2];

        for(int index = 0; index < dataPackages.size(); index++){
            short[][] dataFromPackage = dataPackages.get(index).getDataFromPackage();
            Log.i("dev", "--------size:" + dataFromPackage.length + ", vLength:" + dataFromPackage[0].length);
            appendDerivedLeads(dataFromPackage);// 合并孤导
        }
        downsampledData = null;
        downsampledData = downsample(waveData);//最终用于绘制的数据
        computeRanges(downsampledData);//获取上下限
        computeLeadPositions();
        this.invalidate();
    };

    /**
     * Same pipeline as setDataSet, but for packets that already carry all twelve leads.
     */
    private void setDataSet12Leads(List<EffectivePackageData12Leads> oriWaveData){
        writeOffset = 0;
        waveData= null;
        leadRanges = null;
        waveData = new float[leadCount][oriWaveData.size() * 8];
        leadRanges = new float[leadCount][2];
        for(int index=0;index<oriWaveData.size();index++){
            short [][] dataFromPackage = oriWaveData.get(index).getDataFromPackage();
            Log.i("dev", "--------size:"+dataFromPackage.length+", vLength:"+ dataFromPackage[0].length);
            appendDirectLeads(dataFromPackage);//直接写入12导联的数据
        }
        downsampledData=null;
        downsampledData = downsample(waveData);
        computeRanges(downsampledData);
        Log.i("dev","------------size of dataSource[0]"+waveData[0].length);
        computeLeadPositions();
        this.invalidate();
    }

    /**
     * 按窗口下采样，每个窗口取与前一采样点偏差最大的值，首点直接保留
     */
    private float[][] downsample(float[][] source) {
        // Output length is the source length divided by the window, for example 64 samples give 8
        // points. Every lead is sized from the length of lead 0.
        float[][]aimData = new float[leadCount][(int)Math.ceil(source[0].length / downsampleWindow)];

        for(int lead = 0; lead< source.length; lead++){
            int index = 0;//下采样后的写入位置
            int count = 0;//源数据中的位置
            while(count < source[lead].length){
                // Only the first sample of the first window is kept, so that window's other seven
                // samples are skipped.
                if(count == 0){
                    aimData[lead][index] = source[lead][count];
                }else{
                    int highestIndex = count;
                    float max = 0;
                    // Reads a full window each time, so each lead's length must be a multiple of
                    // downsampleWindow. Ties keep the earliest sample. If every sample equals the
                    // previous point, max stays 0 and the window's first sample is used. For
                    // example, with a previous point of 10 and window values 12, 3, 15, the
                    // deviations are 2, 7, 5, so 3 is chosen. Picking the largest deviation keeps
                    // sharp peaks that a plain average would flatten.
                    for (int tempIndex = count; tempIndex < downsampleWindow + count; tempIndex++){//在窗口中查找与前一点偏差最大的点
                        float temp = Math.abs(aimData[lead][index - 1] -(source[lead][tempIndex]));
                        if (temp > max){
                            max = temp;
                            highestIndex = tempIndex;
                        }
                    }

                    aimData[lead][index] = source[lead][highestIndex];
                }
                count +=downsampleWindow;
                index++;
            }
        }

        return aimData;
    }


    /**
     * （for 12导联）直接写入接口提供的数据
     */
    private void appendDirectLeads(short[][] oriWaveData) {
        // The length is taken from row 0 and assumed for every row. writeOffset then advances by
        // it, so successive packets are laid end to end.
        packageDataLength = oriWaveData[0].length;
        for (int i = 0; i < leadCount; i++) {
            for (int j = 0; j < packageDataLength; j++) {
                waveData[i][writeOffset+j] = oriWaveData[i][j];
            }
        }
        writeOffset += oriWaveData[0].length;
    }


    /**
     * 合并孤导为12导联波形数据
     */
    private void appendDerivedLeads(short[][] oriWaveData) {
        packageDataLength = oriWaveData[0].length;
        for (int i = 0; i < leadCount; i++) {
            if(i == 0 || i == 1){
                for (int j = 0; j < packageDataLength; j++) {
                    waveData[i][writeOffset+j] = oriWaveData[i][j];
                }
            }else if(i == 2){//III=II-I
                for (int j = 0; j < packageDataLength; j++) {
                    waveData[i][writeOffset+j] = oriWaveData[1][j] - oriWaveData[0][j];
                }
            }else if(i == 3){//Avr=-(1+2)/2
                for (int j = 0; j < packageDataLength; j++) {
                    waveData[i][writeOffset+j] = (float) (-0.5*(oriWaveData[1][j] + oriWaveData[0][j]));
                }
            }else if(i == 4){//Avl=1-2/2
                for (int j = 0; j < packageDataLength; j++) {
                    waveData[i][writeOffset+j] = (float) (oriWaveData[0][j] - oriWaveData[1][j] * 0.5);
                }
            }else if(i == 5){//Avf=2-1/2
                for (int j = 0; j < packageDataLength; j++) {
                    waveData[i][writeOffset+j] = (float) (oriWaveData[1][j] - oriWaveData[0][j] * 0.5);
                }
            } else{//V1-V6
                for (int j = 0; j < packageDataLength; j++) {
                    // Subtracting 4 maps output rows 6 to 11 onto input rows 2 to 7.
                    waveData[i][writeOffset+j] = oriWaveData[i-4][j];
                }
            }
        }
        writeOffset += oriWaveData[0].length;
    }

    /**
     * 计算各导联上下限并确定缩放比例
     */
    private void computeRanges(float[][] leadSamples) {
        int columnIndex = 0;
        gridCount = 0;
        for(int i = 0; i < leadCount; i++) {
            // Max and min both start at 0, so each range always includes the zero baseline; a lead
            // that is entirely positive gets a minimum of 0.
            float leadMax = 0, leadMin = 0;
            for (columnIndex = 0; columnIndex < leadSamples[i].length; columnIndex++) {
                if (leadSamples[i][columnIndex] > leadMax)
                    leadMax = leadSamples[i][columnIndex];
                if (leadSamples[i][columnIndex] < leadMin)
                    leadMin = leadSamples[i][columnIndex];
            }
            // The span in grid units, rounded up. For example, a span of 500 counts gives 15.625,
            // which becomes 16.
            int step = (int) Math.ceil(((leadMax - leadMin) / 320 * 10));
            Log.i("dev", "-----------max:"+leadMax +", min:"+leadMin+", count:" +step);
            gridCount = step + gridCount;
            leadRanges[i][0] = leadMax;
            leadRanges[i][1] = leadMin;
        }

        //各导联幅度范围限制在5到20之间
        for(int i = 0; i< leadRanges.length; i++){
            if ((leadRanges[i][0] -leadRanges[i][1]) * amplitudeFactor > 20){
                leadRanges[i][0] = leadRanges[i][1] + 32 * 20;
            } else if ((leadRanges[i][0] -leadRanges[i][1])  * amplitudeFactor < 5){
                leadRanges[i][0] = leadRanges[i][1] + 8 * 20;
            }
        }
        viewHeight = getMeasuredHeight();
        float totalLimbLeadRanges = 0;//标定波形缩放系数
        float totalChestLeadRanges = 0;
        //查找合适scale
        for(int i = 0; i < leadRanges.length; i++){
            if(i < 6) {
                totalLimbLeadRanges += (leadRanges[i][0]-leadRanges[i][1]) * amplitudeFactor;
            } else{
                totalChestLeadRanges += (leadRanges[i][0]-leadRanges[i][1]) * amplitudeFactor;
            }
        }
        // Unlike computeScales, this loop starts at 2.0, reserves no margin and applies no 0.5
        // floor.
        for (int i = 0; i < scaleSteps.length; i++) {
            if (scaleSteps[i] * totalLimbLeadRanges <= (viewHeight / gridUnit)) {
                this.scale = scaleSteps[i];
                break;
            } else {
                Log.i("dev", "impropriate scale");
            }
        }
        // Row spacing here also leaves out the margin term.
        rowSpacing = (viewHeight - this.scale * totalLimbLeadRanges * gridUnit)/7.0f;
        Log.i("dev","---------height:"+viewHeight);
    }

    private void drawGrid(Canvas canvas) {
        paint.setColor(gridColor);
        paint.setStyle(Paint.Style.STROKE);
        // The pulse baseline sits six grid units above the view's bottom edge.
        float startY = getMeasuredHeight() - 6 * gridUnit;
        drawCalibrationPulse(leadAVFX, startY, scale, canvas);
    }

    /**
     *在(x0, startY)处绘 1mV Pulse
     * @param x0 起点x
     * @param startY 基线y
     * @param scale 缩放比例
     */
    private void drawCalibrationPulse(float x0, float startY, float scale, Canvas canvas) {
        // Draws a square pulse: flat from 1 to 3 units, a rise of 10 units times the scale, a
        // 2-unit top, a fall, then flat to 7 units. At scale 1 with a gridUnit of 10 it is 100 px
        // tall.
        Path path = new Path();
        path.moveTo(x0 + 1 * gridUnit, startY);
        path.lineTo(x0 + 3 * gridUnit, startY);
        path.lineTo(x0 + 3 * gridUnit, startY - 10 * gridUnit * scale);
        path.lineTo(x0 + 5 * gridUnit, startY - 10 * gridUnit * scale);
        path.lineTo(x0 + 5 * gridUnit, startY);
        path.lineTo(x0 + 7 * gridUnit, startY);
        canvas.drawPath(path, paint);
    }

    private void clearCanvas(Canvas canvas) {
        canvas.drawColor(Color.TRANSPARENT);
    }

    private void computeLeadPositions() {
        lead1X = 0;
        // The first baseline lies one gap from the top plus the pixel height of lead I's top. With
        // a gap of 50, a gridUnit of 10, scale 1 and a top of 320 counts: 50 + 100 = 150 px.
        lead1Y =  rowSpacing + leadRanges[0][0] * gridUnit * amplitudeFactor * scale;
        lead1StartX = lead1X;
        lead2X = 0;
        // Each following baseline adds the depth of the previous lead's bottom (a minimum of 0 or
        // below, so subtracting it moves down), one gap, and the next lead's top.
        lead2Y = lead1Y + rowSpacing + (leadRanges[1][0]-leadRanges[0][1]) * gridUnit * amplitudeFactor * scale;
        lead2StartX = lead2X;
        lead3X = 0;
        lead3Y = lead2Y + rowSpacing + (leadRanges[2][0]-leadRanges[1][1]) * gridUnit * amplitudeFactor * scale;
        lead3StartX = lead3X;
        leadAVRX = 0;
        leadAVRY = lead3Y + rowSpacing + (leadRanges[3][0]-leadRanges[2][1]) * gridUnit * amplitudeFactor * scale;
        leadAVRStartX = leadAVRX;
        leadAVLX = 0;
        leadAVLY = leadAVRY + rowSpacing + (leadRanges[4][0]-leadRanges[3][1]) * gridUnit * amplitudeFactor * scale;
        leadAVLStartX = leadAVLX;
        leadAVFX = 0;
        leadAVFY = leadAVLY + rowSpacing + (leadRanges[5][0]-leadRanges[4][1]) * gridUnit * amplitudeFactor * scale;
        // Dividing by 320 and multiplying by 10 equals amplitudeFactor, so bottomY is the lower
        // edge of aVF's band.
        bottomY = leadAVFY - leadRanges[5][1]/320f * 10* gridUnit * scale;
    }



    public void drawLeadLabels(Canvas canvas) {
        paint.setColor(labelColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(3.5F * gridUnit);
        int offsetX = (int) (7 * gridUnit);
        int offsetY = (int) (3 * gridUnit);
        // Subtracting the bottom's pixel offset gives the lower edge of each lead's band, and the
        // label is lifted 3 units above it. The x offset of 7 units places it just past the
        // pulse's width.
        canvas.drawText("I", lead1X + offsetX, lead1Y - leadRanges[0][1] * amplitudeFactor * gridUnit * scale - offsetY, paint);
        canvas.drawText("II", lead2X + offsetX, lead2Y - leadRanges[1][1] * amplitudeFactor * gridUnit * scale - offsetY, paint);
        canvas.drawText("III", lead3X + offsetX, lead3Y - leadRanges[2][1] * amplitudeFactor * gridUnit * scale - offsetY, paint);
        canvas.drawText("aVR", leadAVRX + offsetX, leadAVRY - leadRanges[3][1] * amplitudeFactor * gridUnit * scale - offsetY, paint);
        canvas.drawText("aVL", leadAVLX + offsetX, leadAVLY - leadRanges[4][1] * amplitudeFactor * gridUnit * scale - offsetY, paint);
        canvas.drawText("aVF", leadAVFX + offsetX, leadAVFY - leadRanges[5][1] * amplitudeFactor * gridUnit * scale - offsetY, paint);
    }
}
