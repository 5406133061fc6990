/*
 * Draws the fixed overlay for a twelve-lead ECG page: a text label next to each lead and a
 * calibration pulse near the bottom. applyUnitChange receives each lead's max and min in raw
 * counts and passes them to computeScales. That method clamps the ranges, picks one gain for the
 * limb leads (rows 0-5) and one for the chest leads (rows 6-11) so that all twelve traces fit the
 * measured height, and spreads the spare height as equal gaps. layoutLeads turns those results
 * into a zero-line y for each lead, and onDraw reads those fields. So applyUnitChange must run
 * before the drawing can show a real layout.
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

/***
 *  Static background of the 12 leads view: draws the lead labels and the calibration pulse.
 */
public class Cardiograph12ViewStaticBG extends View{
    protected Paint paint;
    protected Context context;
    private float unitScale;
    protected int traceColor = Color.parseColor("#76f112");
    protected int minorGridColor = Color.parseColor("#1b4200");
    protected int majorGridColor = Color.parseColor("#092100");
    protected int backgroundColor = Color.BLACK;
    protected int labelColor = Color.parseColor("#D3D3D3");
    private int calibrationColor = Color.parseColor("#D3D3D3");

    protected float smallGridWidth = 10;
    protected float largeGridWidth = 5*smallGridWidth;

    private int leadCount = 12;
    private int packageLength = 8;
    private List<EffectivePackageData> packageList;

    /**
     * The candidate {limb, chest} gains; computeScales tries them in row order and keeps the first
     * that fits.
     */
    private float[][] scaleTable = {{2f,2f},{1f,1f},{0.5f,0.5f}};
    /**
     * Holds the limb gain at [0] and the chest gain at [1]; every y offset for a lead's trace is
     * multiplied by its group's gain.
     */
    private float[] currentScale = new float[2];


    private float[][] sampleBuffer;
    private float[][] downsampledData;

    /**
     * Converts raw counts to small grids at gain 1: 32 counts is one grid, so a span of 320 counts
     * is 10 grids.
     */
    private float sampleScale = 1/32f;
    private int writeOffset = 0;
    int totalCount = 0;

    /**
     * Row i holds the max of lead i at [0] and its min at [1], both in raw counts.
     */
    float[][] leadRanges = new float[12][2];
    //original y coordinate of the leads.
    float leadIOriginX,leadIOriginY,leadIOriginXCopy;
    float leadIIOriginX,leadIIOriginY,leadIIOriginXCopy;
    float leadIIIOriginXBase,leadIIIOriginYBase,leadIIIOriginXBaseCopy;
    float leadAVROriginX,leadAVROriginY,leadAVROriginXCopy;
    float leadIIIOriginX,leadIIIOriginY,leadIIIOriginXCopy;
    float leadAVFOriginX,leadAVFOriginY,leadAVFOriginXCopy;
    float leadV1OriginX,leadV1OriginY,leadV1OriginXCopy;
    float leadV2OriginX,leadV2OriginY,leadV2OriginXCopy;
    float leadV3OriginX,leadV3OriginY,leadV3OriginXCopy;
    float leadV4OriginX,leadV4OriginY,leadV4OriginXCopy;
    float leadV5OriginX,leadV5OriginY,leadV5OriginXCopy;
    float leadV6OriginX,leadV6OriginY,leadV6OriginXCopy;
    float lastLeadIOriginY;
    float lastLeadV6OriginY;
    //the height between 2 leads.
    private float extraSpace;

    float gain = 1f;


    public Cardiograph12ViewStaticBG(Context _context){
        super(_context);
        paint = new Paint();
        context = _context;
    }

    /**
     * Every constructor allocates paint, which every draw method uses.
     */
    public Cardiograph12ViewStaticBG(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        this.context = context;
        packageList = new ArrayList<>();
    }

    public Cardiograph12ViewStaticBG(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paint = new Paint();
    }

    public Cardiograph12ViewStaticBG(Context context, AttributeSet attrs, int defStyle, int
            defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        paint = new Paint();
    }

    private int sampleStep = 8;
    private float sampleRate = 500f;

    private int minValidCount = 8;

    private float unitSize = 25;
    /**
     * The grids kept free at the bottom: the fit test in computeScales subtracts them, and so does
     * the gap calculation that follows it.
     */
    private float marginGrids = 3;

    /**
     * Both draw steps share one Paint, so each sets its own color and style before it draws.
     */
    protected void onDraw(Canvas canvas) {
        clearCanvas(canvas);
        // draw label
        drawLeadLabels(canvas);
        drawCalibration(canvas);
        super.onDraw(canvas);
    }

    private void drawCalibration(Canvas canvas){
        paint.setColor(calibrationColor);
        paint.setStyle(Paint.Style.STROKE);

        // The pulse starts at the lead origin x and at 6 small grids above the bottom edge of the
        // measured view, and it uses the chest gain.
        drawCalibrationPulse(leadV6OriginX, this.getMeasuredHeight()-6*smallGridWidth, currentScale[1], canvas);

    }

    /**
     * Traces a step from the baseline: 2 grids flat, up by 10 grids times scale, 2 grids across,
     * back down, and 2 more grids flat. With smallGridWidth 10 and scale 1, it spans x+10 to x+70
     * and rises 100 px.
     */
    private void drawCalibrationPulse(float leadOriginX, float leadOriginY, float scale, Canvas canvas){
        Path calibrationPath = new Path();
        calibrationPath.moveTo(leadOriginX+smallGridWidth, leadOriginY);
        calibrationPath.lineTo(leadOriginX+smallGridWidth*3, leadOriginY);
        // The rise is subtracted because canvas y grows downward.
        calibrationPath.lineTo(leadOriginX + smallGridWidth*3, leadOriginY-10*smallGridWidth*scale);
        calibrationPath.lineTo(leadOriginX+smallGridWidth*5, leadOriginY-10*smallGridWidth*scale);
        calibrationPath.lineTo(leadOriginX+smallGridWidth*5, leadOriginY);
        calibrationPath.lineTo(leadOriginX+smallGridWidth*7, leadOriginY);
        canvas.drawPath(calibrationPath,paint);
    }

    /**
     * computeScales overwrites this with getMeasuredHeight, so the value stored by onSizeChanged
     * matters only until the next unit change.
     */
    private float viewHeight;
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        viewHeight = h;
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * The order of steps matters: the grid width must be set before computeScales, because the fit
     * test divides the height by it. The callback reads the gain that computeScales has just
     * chosen, and layoutLeads needs the new gains and gap. The callback receives the limb gain
     * times 10 as an int, so 0.5 is reported as 5 and 2 as 20.
     */
    public void applyUnitChange(float _unitScale, float[][] ranges, float unitSize, float defaultGain, SensitivityInfoCallBack sensitivityCallBack, float _sWidth){
        unitScale = _unitScale;
        smallGridWidth = _sWidth;
        this.unitSize = unitSize;
        Log.i("ecgdev", "--------unit change 12 view BG:"+this.unitSize);
        computeScales(ranges, defaultGain);
        if(sensitivityCallBack!=null){
            sensitivityCallBack.sensitivityInfoReady((int) (currentScale[0]*10));
        }
        layoutLeads();
        // must invoke this to notify onDraw method
        invalidate();
    }

    /**
     * Copies one row from ranges for each of its rows, so more than 12 rows throws, and fewer
     * leave the last values in the remaining rows; each row needs at least two entries.
     */
    private void computeScales(float[][] ranges, float defaultGain){
        for(int i=0;i<ranges.length;i++){
            for(int j=0;j<2;j++){
                this.leadRanges[i][j] = ranges[i][j];
            }
        }
        // Clamp each lead's range into 5..20 units.
        for(int i=0;i<leadRanges.length;i++) {
            // A span of (max - min) / 32 grids is clamped by moving only the max. For example, max
            // 50 and min -10 gives 1.875 grids, so max becomes -10 + 160 = 150 (5 grids); a span
            // over 20 grids is cut to 640 counts.
            float howMuchOnePLead = (leadRanges[i][0] - leadRanges[i][1]) * sampleScale;
            if (howMuchOnePLead > 20) {
                leadRanges[i][0] = leadRanges[i][1] + 20*32;
            } else if (howMuchOnePLead < 5) {
                leadRanges[i][0] = leadRanges[i][1] + 5*32;
            }
        }

        viewHeight = getMeasuredHeight();

        // The sums in grids at gain 1: rows 0-5 go into the limb total and rows 6-11 into the
        // chest total.
        float totalLimbLeadRanges = 0;
        float totalChestLeadRanges = 0;
        for(int i=0;i<leadRanges.length;i++){
            if(i<6){
                totalLimbLeadRanges += (leadRanges[i][0] - leadRanges[i][1])*sampleScale;
            }else{
                totalChestLeadRanges += (leadRanges[i][0] - leadRanges[i][1])*sampleScale;
            }
        }

        // A defaultGain of 0 means fit automatically. The search starts at row 1, so only gains 1
        // and 0.5 are tried. If neither fits, currentScale keeps its values from the previous
        // call, which are 0 on the first call before the 0.5 floor below.
        if (defaultGain == 0) {
            for (int i = 1; i < scaleTable.length; i++) {
                // For example, a height of 1200 and a grid of 10 give 120 - 3 = 117 grids. With
                // limb and chest totals of 60 each, gain 1 needs 120 and fails, while gain 0.5
                // needs 60 and is chosen.
                if (scaleTable[i][0] * totalLimbLeadRanges + scaleTable[i][1] * totalChestLeadRanges <= viewHeight / smallGridWidth - marginGrids) {
                    currentScale[0] = scaleTable[i][0];
                    currentScale[1] = scaleTable[i][1];
                    break;
                } else {
                    Log.i("ecgdev", "impropriate scale");
                }
            }
        }else {
            currentScale[0] = defaultGain;
            currentScale[1] = defaultGain;
        }
        // Any gain below 0.5, whether passed in or left at 0, is raised to 0.5 for both groups.
        if(currentScale[0]<0.5f){
            currentScale[0] = 0.5f;
        }
        if(currentScale[1]<0.5f){
            currentScale[1] = 0.5f;
        }
        Log.i("ecgdev","-------finalScale:"+currentScale[0]+", "+currentScale[1]);
        // The pixels left after all the scaled spans and the margin are split 13 ways. Continuing
        // the example: (1200 - 0.5 * 120 * 10 - 30) / 13 ≈ 43.8 px. This is negative when even the
        // final gains do not fit, and then the leads overlap.
        extraSpace = (viewHeight -(currentScale[0]*totalLimbLeadRanges + currentScale[1]*totalChestLeadRanges)*smallGridWidth-marginGrids*smallGridWidth)/13;
        Log.i("ecgdev", "------------extra space12:" + extraSpace+", height:"+viewHeight+", final total height:"+(currentScale[0]*totalLimbLeadRanges+totalChestLeadRanges*currentScale[1])*smallGridWidth);
        Log.i("ecgdev", "---------numberOfCount:"+(totalCount+leadCount+1));
        Log.i("ecgdev", "-----------sWidth:"+smallGridWidth+"height:"+viewHeight+"number of count:"+(totalCount+leadCount+1)+"mSgriwidth:"+smallGridWidth);
    }

    private void setDataSet12Leads(List<EffectivePackageData12Leads> datas){
        writeOffset = 0;
        sampleBuffer = null;
        leadRanges = null;
        sampleBuffer = new float[leadCount][8*datas.size()];
        leadRanges = new float[leadCount][2];
        for(int i=0;i<datas.size();i++){
            EffectivePackageData12Leads effectivePackageData12Leads = datas.get(i);
            short[][] singlePackageData = effectivePackageData12Leads.getDataFromPackage();
            Log.i("ecgdev","--------size:"+singlePackageData.length+", vLength:"+singlePackageData[0].length);
            appendPackage(singlePackageData);
        }
        downsampledData = null;
        downsampledData = downsampleData(sampleBuffer);
        computeRanges(downsampledData);
        Log.i("ecgdev", "------------size of dataSource[0]" + sampleBuffer[0].length);
        layoutLeads();
        invalidate();
    }

    private float[][] downsampleData(float[][] dataSet){
        float[][] downSampledData = new float[leadCount][(int) Math.ceil(dataSet[0].length / sampleStep)];
        //12leads
        for (int l = 0; l < dataSet.length; l++) {
            int i2 = 0;
            for (int i1 = 0; i1 < dataSet[l].length; i1 += sampleStep, ++i2) {
                if (i1 == 0) {
                    downSampledData[l][i2] = dataSet[l][i1];
                } else {
                    int greaterThanZeroCount = 0;
                    int smallerThanZeroCount = 0;
                    for (int k = i1; k < i1 + sampleStep; k++) {
                        if (dataSet[l][k] >= 0) {
                            greaterThanZeroCount++;
                        }
                        if (dataSet[l][k] <= 0) {
                            smallerThanZeroCount++;
                        }
                    }
                    if (greaterThanZeroCount >= minValidCount) {
                        downSampledData[l][i2] = dataSet[l][i1];
                        for (int k = i1 + 1; k < i1 + sampleStep; k++) {
                            if (dataSet[l][k] > downSampledData[l][i2]) {
                                downSampledData[l][i2] = dataSet[l][k];
                            }
                        }
                    } else if (smallerThanZeroCount >= minValidCount) {
                        downSampledData[l][i2] = dataSet[l][i1];
                        for (int k = i1 + 1; k < i1 + sampleStep; k++) {
                            if (dataSet[l][k] < downSampledData[l][i2]) {
                                downSampledData[l][i2] = dataSet[l][k];
                            }
                        }
                    } else {
                        int dif = i1;
                        float maxDif = 0;
                        for (int k = i1; k < i1 + sampleStep; k++) {
                            float absDif = Math.abs(downSampledData[l][i2 - 1] - dataSet[l][k]);
                            if (absDif > maxDif) {
                                maxDif = absDif;
                                dif = k;
                            }
                        }
                        downSampledData[l][i2] = dataSet[l][dif];
                    }
                }
            }
        }
        return downSampledData;
    }

    private void appendPackage(short[][] singleDataSet){
        packageLength = singleDataSet[0].length;
        for (int j = 0; j < leadCount; j++) {
            for (int i = 0; i < packageLength; i++) {
                sampleBuffer[j][writeOffset + i] = singleDataSet[j][i];
            }
        }
        writeOffset += singleDataSet[0].length;
    }

    private void computeRanges(float[][] data){
        int count;
            for(int i=0; i<data.length; i++) {

                float max = 0;
                float min = 0;
                for(int j=0;j<data[i].length;j++){
                        if (data[i][j] >max ){
                            max = data[i][j];
                        }
                        if(data[i][j]<min){
                            min = data[i][j];
                        }
                }
                count = (int)Math.ceil((max-min)/320*10);
                Log.i("ecgdev", "-----------max:"+max+", min:"+min+", count:"+count);
                totalCount = totalCount+count;

                leadRanges[i][0] = max;
                leadRanges[i][1] = min;
            }

        // Clamp each lead's range into 5..20 units.
        for(int i=0;i<leadRanges.length;i++) {
            float howMuchOnePLead = (leadRanges[i][0] - leadRanges[i][1]) * sampleScale;
            if (howMuchOnePLead > 20) {
                leadRanges[i][0] = leadRanges[i][1] + 20*32;
            } else if (howMuchOnePLead < 5) {
                leadRanges[i][0] = leadRanges[i][1] + 5*32;
            }
        }

        viewHeight = getMeasuredHeight();

        float totalLimbLeadRanges = 0;
        float totalChestLeadRanges = 0;
        for(int i=0;i<leadRanges.length;i++){
            if(i<6){
                totalLimbLeadRanges += (leadRanges[i][0] - leadRanges[i][1])*sampleScale;
            }else{
                totalChestLeadRanges += (leadRanges[i][0] - leadRanges[i][1])*sampleScale;
            }

        }

        for(int i=0;i<scaleTable.length;i++){
            if(scaleTable[i][0]*totalLimbLeadRanges + scaleTable[i][1]*totalChestLeadRanges <=viewHeight/smallGridWidth){
                currentScale[0] = scaleTable[i][0];
                currentScale[1] = scaleTable[i][1];
                break;
            }else{
                Log.i("ecgdev","impropriate scale");

            }
        }
        //here, there need 13 extra space, because it will be added to 13 positions.
        extraSpace = (viewHeight -(currentScale[0]*totalLimbLeadRanges + currentScale[1]*totalChestLeadRanges)*smallGridWidth)/13;
    }

    private void clearCanvas(Canvas canvas) {
        canvas.drawColor(Color.TRANSPARENT);
    }

    /**
     * Each zero line lies below the previous one by the previous lead's depth below zero (-min),
     * then one gap, then this lead's height above zero (max), all scaled; y grows downward and
     * every x origin is 0.
     */
    private void layoutLeads(){
        leadIOriginX = (float)0;
        // Lead I's zero line lies one gap plus its max below the top. With gain 1, a grid of 10
        // (10/32 px per count), a gap of 20 and max 320, that is 20 + 100 = 120.
        leadIOriginY = extraSpace + leadRanges[0][0]*smallGridWidth*sampleScale*currentScale[0];
        leadIOriginXCopy = leadIOriginX;
        leadIIOriginX = (float)0;
        leadIIOriginY = 2*extraSpace + (leadRanges[0][0]-leadRanges[0][1]+leadRanges[1][0])*sampleScale*smallGridWidth*currentScale[0];
        leadIIOriginXCopy = leadIIOriginX;
        leadIIIOriginXBase = (float)0;
        leadIIIOriginYBase = 3*extraSpace+(leadRanges[0][0]-leadRanges[0][1] + leadRanges[1][0] - leadRanges[1][1] + leadRanges[2][0])*sampleScale*smallGridWidth*currentScale[0];
        leadIIIOriginXBaseCopy = leadIIIOriginXBase;
        leadAVROriginX = (float)0;
        // From here each zero line builds on the previous zero line instead of on multiples of the
        // gap. The aVR step spans III's min to aVR's max.
        leadAVROriginY = leadIIIOriginYBase +extraSpace+(leadRanges[3][0]-leadRanges[2][1])*sampleScale*smallGridWidth*currentScale[0];
        leadAVROriginXCopy = leadAVROriginX;
        leadIIIOriginX = (float)0;
        leadIIIOriginY = leadAVROriginY +extraSpace+(leadRanges[4][0]-leadRanges[3][1])*sampleScale*smallGridWidth*currentScale[0];
        leadIIIOriginXCopy = leadIIIOriginX;
        leadAVFOriginX = (float)0;
        leadAVFOriginY = leadIIIOriginY+extraSpace+(leadRanges[5][0]-leadRanges[4][1])*sampleScale*smallGridWidth*currentScale[0];
        leadAVFOriginXCopy = leadAVFOriginX;
        leadV1OriginX = (float)0;
        // This is the change from the limb gain to the chest gain: V1's max is scaled by the chest
        // gain, while aVF's depth below zero keeps the limb gain; /320*10 equals * sampleScale.
        leadV1OriginY = leadAVFOriginY + extraSpace + leadRanges[6][0]/320*10*smallGridWidth*currentScale[1]-leadRanges[5][1]*sampleScale*smallGridWidth*currentScale[0];
        leadV1OriginXCopy = leadV1OriginX;
        leadV2OriginX = (float)0;
        leadV2OriginY = leadV1OriginY + extraSpace + (leadRanges[7][0]-leadRanges[6][1])*sampleScale*smallGridWidth*currentScale[1];
        leadV2OriginXCopy = leadV2OriginX;
        leadV3OriginX = (float)0;
        leadV3OriginY = leadV2OriginY + extraSpace + (leadRanges[8][0]-leadRanges[7][1])*sampleScale*smallGridWidth*currentScale[1];
        leadV3OriginXCopy = leadV3OriginX;
        leadV4OriginX = (float)0;
        leadV4OriginY = leadV3OriginY + extraSpace + (leadRanges[9][0]-leadRanges[8][1])*sampleScale*smallGridWidth*currentScale[1];
        leadV4OriginXCopy = leadV4OriginX;
        leadV5OriginX = (float)0;
        leadV5OriginY = leadV4OriginY + extraSpace + (leadRanges[10][0]-leadRanges[9][1])*sampleScale*smallGridWidth*currentScale[1];
        leadV5OriginXCopy = leadV5OriginX;
        leadV6OriginX = (float)0;
        leadV6OriginY = leadV5OriginY+extraSpace+(leadRanges[11][0]-leadRanges[10][1])*sampleScale*smallGridWidth*currentScale[1];
        leadV6OriginXCopy = leadV6OriginX;
        // Both values are the lowest point of their group: the aVF or V6 zero line moved down by
        // that lead's -min at its group's gain.
        lastLeadIOriginY = leadAVFOriginY - leadRanges[5][1]*sampleScale*smallGridWidth*currentScale[0];
        lastLeadV6OriginY = leadV6OriginY - leadRanges[11][1]*sampleScale*smallGridWidth*currentScale[1];
    }

    /**
     * Labels are placed from the fields that layoutLeads last wrote, so a label drawn before any
     * applyUnitChange uses zero gains and gaps.
     */
    public void drawLeadLabels(Canvas canvas) {
        paint.setColor(labelColor);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        // The text is 3.5 small grids tall, for example 35 px at a grid of 10.
        paint.setTextSize(3.5f*smallGridWidth);
        // Labels start 7 grids from the lead origin, the same x at which the calibration pulse
        // ends.
        int leadLeft = (int) (7*smallGridWidth);
        int leadTopExtra = (int) (3*smallGridWidth);
        // The y is the lead's lowest point (zero line minus min times scale) raised by 3 grids.
        // Using the example from layoutLeads, 120 + 50 - 30 = 140, which is the text baseline. The
        // field pairs used for III and aVL follow the label strings drawn here, not their names.
        canvas.drawText("I", leadIOriginX+leadLeft, leadIOriginY - leadRanges[0][1]*sampleScale*smallGridWidth*currentScale[0] - leadTopExtra,paint);
        canvas.drawText("II", leadIIOriginX+leadLeft, leadIIOriginY - leadRanges[1][1]*sampleScale*smallGridWidth*currentScale[0] - leadTopExtra,paint);
        canvas.drawText("III", leadIIIOriginXBase + leadLeft, leadIIIOriginYBase - leadRanges[2][1]*sampleScale*smallGridWidth*currentScale[0] - leadTopExtra,paint);
        canvas.drawText("aVR", leadAVROriginX + leadLeft, leadAVROriginY - leadRanges[3][1]*sampleScale*smallGridWidth*currentScale[0] - leadTopExtra, paint);
        canvas.drawText("aVL", leadIIIOriginX + leadLeft, leadIIIOriginY - leadRanges[4][1]*sampleScale*smallGridWidth*currentScale[0] - leadTopExtra, paint);
        canvas.drawText("aVF", leadAVFOriginX + leadLeft, leadAVFOriginY - leadRanges[5][1]*sampleScale*smallGridWidth*currentScale[0] - leadTopExtra,paint);
        // V1
        canvas.drawText("V1", leadV1OriginX + leadLeft, leadV1OriginY - leadRanges[6][1]*sampleScale*smallGridWidth*currentScale[1] - leadTopExtra,paint);
        // V2
        canvas.drawText("V2", leadV2OriginX + leadLeft, leadV2OriginY - leadRanges[7][1]*sampleScale*smallGridWidth*currentScale[1] - leadTopExtra,paint);
        //V3
        canvas.drawText("V3", leadV3OriginX + leadLeft, leadV3OriginY - leadRanges[8][1]*sampleScale*smallGridWidth*currentScale[1] - leadTopExtra,paint);
        //V4
        canvas.drawText("V4", leadV4OriginX + leadLeft, leadV4OriginY - leadRanges[9][1]*sampleScale*smallGridWidth*currentScale[1] - leadTopExtra,paint);
        //V5
        canvas.drawText("V5", leadV5OriginX + leadLeft, leadV5OriginY - leadRanges[10][1]*sampleScale*smallGridWidth*currentScale[1] - leadTopExtra,paint);
        //V6
        canvas.drawText("V6", leadV6OriginX + leadLeft, leadV6OriginY - leadRanges[11][1]*sampleScale*smallGridWidth*currentScale[1] - leadTopExtra,paint);
    }
}
