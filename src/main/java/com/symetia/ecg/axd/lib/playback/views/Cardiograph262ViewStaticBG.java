/*
 * Draws the static layer of a six-row chest-lead ECG strip: a transparent background, the labels
 * V1 to V6 and a calibration pulse, placed from per-lead amplitude ranges. The data setters turn
 * packages into twelve lead rows, downsample them and store each lead's max and min in pos.
 * computeRanges then picks a sensitivity that fits the summed chest-lead ranges into the view
 * height. setLayout takes ranges from the caller instead. computeLeadOffsets must run after
 * whichever of these sets pos, sensitivity and rowSpacing, because onDraw reads only the
 * baselines, pos and sensitivity. The view must already be measured, since fitting reads
 * getMeasuredHeight.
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

public class Cardiograph262ViewStaticBG extends View {
    private float[][] downsampledData;

    protected int labelColor = Color.parseColor("#D3D3D3");
    float lastYBottom;
    private int calibrationColor = Color.parseColor("#D3D3D3");
    /**
     * Screen pixels per millimetre of paper; every mm-based size below is multiplied by it, and
     * setLayout replaces the default of 10.
     */
    protected float pixelsPerMm = 10.0f;
    private float viewHeight;
    protected Paint paint;
    private float sensitivity;
    /**
     * Twelve lead rows of raw values, filled column by column through writeOffset; rows 6 to 11
     * are the ones drawn and labelled V1 to V6.
     */
    private float[][] samples;
    private float gain;
    protected Context context;
    private int leadCount = 12;
    private int sampleCount = 8;
    /**
     * Candidate sensitivities, largest first, so the fitting loops take the biggest one whose
     * scaled chest-lead height still fits.
     */
    private float[] scaleSteps = {2.0f, 1.0f, 0.5f, 0.2f};
    /**
     * Converts raw units to millimetres at sensitivity 1: 1/32, so 320 units give 10 mm, the same
     * ratio written as /320*10 in computeRanges and computeLeadOffsets.
     */
    private float sampleScale = 0.03125f;
    /**
     * Next free column in samples; each data setter resets it to 0, and it advances by the row
     * length of every appended package.
     */
    private int writeOffset = 0;
    float v1LabelX;
    float v2LabelX;
    float v3LabelX;
    float v4LabelX;
    float v5LabelX;
    float v6LabelX;
    private List<EffectivePackageData> packages7s;
    float v1X;
    float v1Baseline;
    float v2X;
    float v2Baseline;
    float v3X;
    float v3Baseline;
    float v4X;
    float v4Baseline;
    float v5X;
    float v5Baseline;
    float v6X;
    float v6Baseline;
    /**
     * Vertical gap in pixels left over after the scaled chest-lead ranges are placed, shared as
     * seven equal gaps: above V1, between rows and below V6.
     */
    private float rowSpacing;
    int totalCount = 0;
    /**
     * Per-lead bounds in raw units, with pos[j][0] the top and pos[j][1] the bottom; baselines and
     * label positions are derived from them.
     */
    float[][] pos;
    float zoom;

    public Cardiograph262ViewStaticBG(Context context) {
        super(context);
        this.paint = new Paint();
        // Twelve rows of three, so computeScale can copy caller arrays of up to three columns; the
        // data setters later replace it with 12 by 2.
        this.pos = new float[12][3];
        this.zoom = 1;
        this.samplesPerBlock = 8;
        this.sampleRate = 500.0f;
        this.paperSpeed = 25.0f;
        this.bottomMargin = 3.0f;
    }

    /**
     * Only this constructor, also reached through the two-argument one, creates packages7s and a
     * placeholder samples array and stores the context.
     */
    public Cardiograph262ViewStaticBG(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.pos = new float[12][3];
        this.zoom = 1;
        this.samplesPerBlock = 8;
        this.sampleRate = 500.0f;
        this.paperSpeed = 25.0f;
        this.bottomMargin = 3.0f;
        this.paint = new Paint();
        this.context = context;
        this.packages7s = new ArrayList();
        this.samples = new float[this.leadCount][1];
    }

    public Cardiograph262ViewStaticBG(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        this.paint = new Paint();
        this.pos = new float[12][3];
        this.zoom = 1;
        this.samplesPerBlock = 8;
        this.sampleRate = 500.0f;
        this.paperSpeed = 25.0f;
        this.bottomMargin = 3.0f;
    }

    public Cardiograph262ViewStaticBG(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Clearing first removes the previous frame; labels and calibration each set their own
        // colour and style on the shared paint before drawing.
        clearCanvas(canvas);
        drawLeadLabels(canvas);
        drawCalibration(canvas);
        super.onDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Only records the height; baselines are not recomputed here, and the fitting code reads
        // getMeasuredHeight itself.
        this.viewHeight = (float) h;
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * Each package must supply at least eight rows of exactly 8 samples, because the buffer holds
     * 8 columns per package and appendDerivedLeads copies the full row length.
     */
    private void setDataSet(List<EffectivePackageData> packages7s) {
        this.samples = null;
        this.packages7s = packages7s;
        this.writeOffset = 0;
        Log.i("cardio", "----------size after save:" + this.packages7s.size());
        // Eight columns per package keeps the length a multiple of samplesPerBlock, as downsample
        // needs.
        this.samples = new float[this.leadCount][(packages7s.size() * 8)];
        this.pos = new float[this.leadCount][2];
        for (int i = 0; i < this.packages7s.size(); i++) {
            short[][] data = this.packages7s.get(i).getDataFromPackage();
            Log.i("cardio", "--------size:" + data.length + ", vLength:" + data[0].length);
            appendDerivedLeads(data);
        }
        this.downsampledData = null;
        this.downsampledData = downsample(this.samples);
        // Ranges come from the downsampled data, and offsets follow because they read the
        // sensitivity and rowSpacing that computeRanges sets.
        computeRanges(this.downsampledData);
        computeLeadOffsets();
        this.invalidate();
    }

    public void setLayout(float gain, float[][] pos, float paperSpeed, float sensitivity, SensitivityInfoCallBack callBack, float ppem) {
        // pixelsPerMm is stored before computeScale because it converts heights with it; the
        // callback gets sensitivity times ten as an int, so 0.5 reports 5 and 1.0 reports 10.
        this.pixelsPerMm = ppem;
        this.gain = gain;
        this.paperSpeed = paperSpeed;
        computeScale(pos, sensitivity);
        if (callBack != null) {
            callBack.sensitivityInfoReady((int) (this.sensitivity * 10.0f));
        }
        computeLeadOffsets();
        this.invalidate();
    }

    /**
     * 计算范围，适应界面的布局格式
     *
     * @param pos         每个导联的上下边界
     * @param sensitivity 为 0 时自动选择
     */
    private void computeScale(float[][] pos, float sensitivity) {
        // Copies the caller's bounds into this.pos; the caller's array may not exceed this.pos in
        // either dimension, and only columns 0 and 1 are read later.
        for (int j = 0; j < pos.length; j++) {
            for (int i = 0; i < pos[j].length; i++) {
                this.pos[j][i] = pos[j][i];
            }
        }


        // Clamps each lead's span to 5 to 20 mm at sensitivity 1 by moving the top: over 20 mm
        // becomes exactly 640 units, under 5 mm becomes 160. Example: top 100 and bottom -50 span
        // 4.69 mm, so the top becomes 110.
        for (int i = 0; i < this.pos.length; i++) {
            float temp = (this.pos[i][0] - this.pos[i][1]) * this.sampleScale;
            if (temp > 20.0f) {
                this.pos[i][0] = this.pos[i][1] + 640.0f;
            } else if (temp < 5.0f) {
                this.pos[i][0] = this.pos[i][1] + 160.0f;
            }
        }

        this.viewHeight = (float) this.getMeasuredHeight();
        float totalLimbLeadRanges = 0;
        float totalChestLeadRanges = 0;
        // Leads 0 to 5 sum into the limb total and 6 to 11 into the chest total; only the chest
        // total drives the fit, since only the six chest rows are laid out.
        for (int i = 0; i < this.pos.length; i++) {
            if (i < 6) {
                totalLimbLeadRanges += (this.pos[i][0] - this.pos[i][1]) * this.sampleScale;
            } else {
                totalChestLeadRanges += (this.pos[i][0] - this.pos[i][1]) * this.sampleScale;
            }
        }
        if (sensitivity == 0) {
            // Auto mode starts at index 1, so 2.0 is never chosen here, and it fits against the
            // view height in mm minus bottomMargin; if no step fits, the previous sensitivity
            // stays.
            for (int i = 1; i < this.scaleSteps.length; i++) {
                if (this.scaleSteps[i] * totalChestLeadRanges <= this.viewHeight / this.pixelsPerMm - this.bottomMargin) {
                    this.sensitivity = this.scaleSteps[i];
                    break;
                }
                Log.i("cardio", "impropriate scale");
            }
        } else {
            this.sensitivity = sensitivity;
        }
        // This floor means 0.2 never survives. rowSpacing then shares the height left after the
        // chest spans and margin: 1200 px at 10 px/mm, 48 mm of chest span, sensitivity 1 and a 3
        // mm margin give (1200-480-30)/7 ≈ 98.6 px.
        if (this.sensitivity < 0.5f) {
            this.sensitivity = 0.5f;
        }
// 布局：
        this.rowSpacing = ((this.viewHeight - (this.sensitivity * totalChestLeadRanges * this.pixelsPerMm)) - (this.bottomMargin * this.pixelsPerMm)) / 7.0f;
    }

    /**
     * Same pipeline as setDataSet, except the packages already carry all twelve rows and
     * appendLeads copies them unchanged.
     */
    private void setDataSet12Leads(List<EffectivePackageData12Leads> packages) {
        this.writeOffset = 0;
        this.samples = null;
        this.pos = null;
        this.samples = new float[this.leadCount][(packages.size() * 8)];
        this.pos = new float[this.leadCount][2];
        for (int i = 0; i < packages.size(); i++) {
            short[][] data = packages.get(i).getDataFromPackage();
            Log.i("cardio", "--------size:" + data.length + ", vLength:" + data[0].length);
            appendLeads(data);
        }

        this.downsampledData = null;
        this.downsampledData = downsample(this.samples);
        computeRanges(this.downsampledData);
        Log.i("cardio", "------------size of dataSource[0]" + this.samples[0].length);
        computeLeadOffsets();
        this.invalidate();
    }

    private int samplesPerBlock;
    private float sampleRate;
    private float paperSpeed;
    private float bottomMargin;

    private float[][] downsample(float[][] samples) {
        // The division is integer, so the output length is the row length over samplesPerBlock
        // rounded down; the row length must be a multiple of samplesPerBlock for every block to
        // stay inside the row.
        float[][] dSamples = new float[this.leadCount][((int) Math.ceil((double) (samples[0].length / this.samplesPerBlock)))];
        for (int j = 0; j < samples.length; j++) {
            int count = 0;
            int k = 0;
            while (k < samples[j].length) {
                // The first block yields only its first sample, which gives later blocks a
                // previous value to compare against.
                if (k == 0) {
                    dSamples[j][count] = samples[j][k];
                } else {
                    int t = k;
                    float max = 0.0f;
                    // Keeps the block's sample farthest from the previous output, so spikes
                    // survive. Example: previous 10 and block values 12, -5, 30 give 30, a
                    // distance of 20. On ties the earliest sample wins, and a block equal to the
                    // previous value keeps its first sample.
                    for (int i = k; i < k + this.samplesPerBlock; i++) {
                        float temp = Math.abs(dSamples[j][count - 1] - samples[j][i]);
                        if (temp > max) {
                            max = temp;
                            t = i;
                        }
                    }
                    dSamples[j][count] = samples[j][t];
                }
                k += this.samplesPerBlock;
                count++;
            }
        }
        return dSamples;
    }


    /**
     * Unlike appendDerivedLeads, this copies rows one to one and needs all leadCount (12) input rows.
     */
    private void appendLeads(short[][] newSamples) {
        // Every input row is taken to be as long as row 0, which sets both the copy length and the
        // advance of writeOffset.
        this.sampleCount = newSamples[0].length;
        for (int k = 0; k < this.leadCount; k++) {
            for (int i = 0; i < this.sampleCount; i++) {
                this.samples[k][this.writeOffset + i] = (float) newSamples[k][i];
            }
        }
        this.writeOffset += newSamples[0].length;
    }

    private void appendDerivedLeads(short[][] samples) {
        // Builds twelve rows from eight input rows: rows 0 and 1 are copied, leads 2 to 5 are
        // combinations of those two, and leads 6 to 11 copy input rows 2 to 7.
        this.sampleCount = samples[0].length;
        for (int k = 0; k < this.leadCount; k++) {
            if (k == 0 || k == 1) {
                for (int i = 0; i < this.sampleCount; i++) {
                    this.samples[k][this.writeOffset + i] = (float) samples[k][i];
                }
            } else if (k == 2) {
                for (int i = 0; i < this.sampleCount; i++) {
                    this.samples[k][this.writeOffset + i] = (float) (samples[1][i] - samples[0][i]);
                }
            } else if (k == 3) {
                for (int i = 0; i < this.sampleCount; i++) {
                    // Adding two shorts yields an int, so the sum cannot overflow before it is
                    // halved.
                    this.samples[k][this.writeOffset + i] = (float) (-0.5 * ((double) (samples[1][i] + samples[0][i])));
                }
            } else if (k == 4) {
                for (int i = 0; i < this.sampleCount; i++) {
                    this.samples[k][this.writeOffset + i] = (float) (((double) samples[0][i]) - (((double) samples[1][i]) * 0.5d));
                }
            } else if (k == 5) {
                for (int i = 0; i < this.sampleCount; i++) {
                    this.samples[k][this.writeOffset + i] = (float) (((double) samples[1][i]) - (((double) samples[0][i]) * 0.5d));
                }
            } else {
                for (int i = 0; i < this.sampleCount; i++) {
                    // The offset is four because input rows 2 to 7 hold the values stored as leads
                    // 6 to 11.
                    this.samples[k][this.writeOffset + i] = (float) samples[k - 4][i];
                }
            }
        }
        this.writeOffset += samples[0].length;
    }

    /**
     * 将传入的12个导联的上下边界存入列表，共计12*2
     *
     * @param dSamples 降采样后的数据
     */
    private void computeRanges(float[][] dSamples) {
        float totalLimbLeadRanges = 0;
        float totalChestLeadRanges = 0;
        totalCount = 0;
        for (int j = 0; j < leadCount; j++) {
            // max and min start at 0, so every range includes zero; an all-positive lead still
            // gets bottom 0, which keeps its baseline inside its band.
            float max = 0.0f;
            float min = 0.0f;
            for (int i = 0; i < dSamples[j].length; i++) {
                if (dSamples[j][i] > max) {
                    max = dSamples[j][i];
                }

                if (dSamples[j][i] < min) {
                    min = dSamples[j][i];
                }
            }
            // The span counted in 10 mm steps of 320 units, rounded up; it is only logged and
            // summed into totalCount.
            int count = (int) Math.ceil(((max - min) / 320.0f) * 10.0f);
            Log.i("cardio","-----------max:"+max+", min:"+min+", count:"+count);
            totalCount += count;
            this.pos[j][0] = max;
            this.pos[j][1] = min;
        }
// 调整逻辑：
        for (int i = 0; i < this.pos.length; i++) {
            // Same 5 to 20 mm clamp as in computeScale.
            float temp = (pos[i][0] - pos[i][1]) * this.sampleScale;
            if (temp > 20.0f) {
                this.pos[i][0] = this.pos[i][1] + 640.0f;
            } else if (temp < 5.0f) {
                this.pos[i][0] = this.pos[i][1] + 160.0f;
            }
        }

        this.viewHeight = (float) this.getMeasuredHeight();
        for (int i = 0; i < this.pos.length; i++) {
            if (i < 6) {
                totalLimbLeadRanges += (this.pos[i][0] - this.pos[i][1]) * this.sampleScale;
            } else {
                totalChestLeadRanges += (this.pos[i][0] - this.pos[i][1]) * this.sampleScale;
            }
        }
        // Unlike computeScale, this loop starts at 2.0, subtracts no bottom margin and applies no
        // 0.5 floor. Example: 120 mm of height and 48 mm of chest span pick 2.0 since 96 fits, and
        // rowSpacing becomes (1200-960)/7 ≈ 34.3 px at 10 px/mm; a 70 mm span would pick 1.0.
        for (int i = 0; i < this.scaleSteps.length; i++) {
            if (this.scaleSteps[i] * totalChestLeadRanges <= this.viewHeight / this.pixelsPerMm) {
                this.sensitivity = this.scaleSteps[i];
                break;
            }
            Log.i("cardio", "impropriate scale");
        }
// 布局：
        this.rowSpacing = ((this.viewHeight - (this.sensitivity * totalChestLeadRanges * this.pixelsPerMm))) / 7.0f;
        Log.i("cardio", "---------height:" + viewHeight + ", bottom:" + totalChestLeadRanges + ", scale:" + this.sensitivity);
    }


    private void drawCalibration(Canvas canvas) {
        this.paint.setColor(this.calibrationColor);
        this.paint.setStyle(Paint.Style.STROKE);
        // The pulse sits at the V6 column with its base 6 mm above the view bottom, independent of
        // lastYBottom, and its height follows the current sensitivity.
        drawCalibrationPulse(v6X, getMeasuredHeight() - 6.0f * this.pixelsPerMm, this.sensitivity, canvas);
        Log.i("cardio", "-----------v1 ybottom:" + lastYBottom);
    }

    /**
     * y坐标为下边界
     *
     * @param leftX
     * @param bottomY
     * @param scale
     * @param canvas
     */
    private void drawCalibrationPulse(float leftX, float bottomY, float scale, Canvas canvas) {
        // Path in mm from leftX: flat from 1 to 3, up by 10 mm times scale, across to 5, down,
        // then flat to 7. At 10 px/mm and scale 1 the step is 100 px tall and 20 px wide.
        Path path = new Path();
        path.moveTo(1.0f * this.pixelsPerMm + leftX, bottomY);
        path.lineTo((this.pixelsPerMm * 3.0f) + leftX, bottomY);
        path.lineTo((this.pixelsPerMm * 3.0f) + leftX, bottomY - (this.pixelsPerMm * 10.0f) * scale);
        path.lineTo((this.pixelsPerMm * 5.0f) + leftX, bottomY - (this.pixelsPerMm * 10.0f) * scale);
        path.lineTo((this.pixelsPerMm * 5.0f) + leftX, bottomY);
        path.lineTo((this.pixelsPerMm * 7.0f) + leftX, bottomY);
        canvas.drawPath(path, this.paint);
    }

    private void clearCanvas(Canvas canvas) {
        // Colour 0 is fully transparent, so whatever lies beneath this view shows through.
        canvas.drawColor(0);
    }

    /**
     * Baselines mark each chest row's zero level. V1's baseline is one gap plus its own top below
     * the view top. Each later row adds a gap, the previous row's depth below zero and its own
     * top. Example at 10 px/mm, sensitivity 1, gap 30: V1 top 320 gives 30+100 = 130; V2 top 160
     * after V1 bottom -160 gives 130+30+100 = 260.
     */
    private void computeLeadOffsets() {
        this.v1X = 0;
        this.v1Baseline = (this.rowSpacing + this.pos[6][0] * this.pixelsPerMm * this.sampleScale * this.sensitivity);
        this.v1LabelX = this.v1X;
        this.v2X = 0;
        this.v2Baseline = (this.v1Baseline + this.rowSpacing + (this.pos[7][0] - this.pos[6][1]) * this.pixelsPerMm * this.sampleScale * this.sensitivity);
        this.v2LabelX = this.v2X;
        this.v3X = 0;
        this.v3Baseline = (this.v2Baseline + this.rowSpacing + (this.pos[8][0] - this.pos[7][1]) * this.pixelsPerMm * this.sampleScale * this.sensitivity);
        this.v3LabelX = this.v3X;
        this.v4X = 0;
        this.v4Baseline = (this.v3Baseline + this.rowSpacing + (this.pos[9][0] - this.pos[8][1]) * this.pixelsPerMm * this.sampleScale * this.sensitivity);
        this.v4LabelX = this.v4X;
        this.v5X = 0;
        this.v5Baseline = (this.v4Baseline + this.rowSpacing + (this.pos[10][0] - this.pos[9][1]) * this.pixelsPerMm * this.sampleScale * this.sensitivity);
        this.v5LabelX = this.v5X;
        this.v6X = 0;
        this.v6Baseline = (this.v5Baseline + this.rowSpacing + (this.pos[11][0] - this.pos[10][1]) * this.pixelsPerMm * this.sampleScale * this.sensitivity);
        this.v6LabelX = this.v6X;
        // Bottom edge of V6's band: its bottom value is zero or below, so subtracting moves down
        // the screen.
        lastYBottom = this.v6Baseline -(this.pos[11][1] / 320) * 10 * pixelsPerMm *this.sensitivity;
        Log.i("cardio","-----------v set Ybottom celibration:"+lastYBottom);
    }

    public void drawLeadLabels(Canvas canvas) {
        this.paint.setColor(this.labelColor);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setTextSize(3.5f * this.pixelsPerMm);
        // Labels sit 7 mm right of each row's x and 3 mm above the bottom of its band, found as
        // the baseline minus the scaled bottom value; the text is 3.5 mm tall.
        int xLab = (int) (7.0f * this.pixelsPerMm);
        int yLab = (int) (3.0f * this.pixelsPerMm);
        canvas.drawText("V1", this.v1X + xLab, this.v1Baseline - (this.pos[6][1] * this.sampleScale * this.pixelsPerMm * this.sensitivity) - yLab, this.paint);
        Log.i("cardio","--------------v1y:"+(this.v1Baseline - yLab));
        canvas.drawText("V2", this.v2X + xLab, this.v2Baseline - (this.pos[7][1] * this.sampleScale * this.pixelsPerMm * this.sensitivity) - yLab, this.paint);
        Log.i("cardio","--------------v1y:"+(this.v2Baseline - yLab));
        canvas.drawText("V3", this.v3X + xLab, this.v3Baseline - (this.pos[8][1] * this.sampleScale * this.pixelsPerMm * this.sensitivity) - yLab, this.paint);
        Log.i("cardio","--------------v1y:"+(this.v3Baseline - yLab));
        canvas.drawText("V4", this.v4X + xLab, this.v4Baseline - (this.pos[9][1] * this.sampleScale * this.pixelsPerMm * this.sensitivity) - yLab, this.paint);
        Log.i("cardio","--------------v1y:"+(this.v4Baseline - yLab));
        canvas.drawText("V5", this.v5X + xLab, this.v5Baseline - (this.pos[10][1] * this.sampleScale * this.pixelsPerMm * this.sensitivity) - yLab, this.paint);
        Log.i("cardio","--------------v1y:"+(this.v5Baseline - yLab));
        canvas.drawText("V6", this.v6X + xLab, this.v6Baseline - (this.pos[11][1] * this.sampleScale * this.pixelsPerMm * this.sensitivity) - yLab, this.paint);
        Log.i("cardio","--------------v1y:"+(this.v6Baseline - yLab));
    }
}
