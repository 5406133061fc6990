/*
 * Splits one buffer of interleaved 12-lead ECG samples into a per-lead short array and a per-lead
 * point list for plotting. The constructor sizes every array and list, then assignDataSet walks
 * the buffer once per lead. Each pass copies that lead's values and builds a Point2 for each
 * sample, with an x position taken from the start offset and the stride. When dilution is
 * requested, each finished point list is handed to PointSimplifier together with its first and
 * last point. The getters return the object's own arrays and lists, so callers share its state and
 * can change it.
 */
package com.symetia.ecg.axd.lib.collect.bean;

import heartrate.tools.PointSimplifier;
import heartrate.tools.Point2;

import java.util.ArrayList;
import java.util.List;

public class EffectivePointData {
    /**
     * Row count of the matrix built by getDataFromPackage. It has to be at least 12, since rows 0
     * to 11 are assigned there, one per lead offset.
     */
    private int LEAD_FALL_COUNT = 12;
    private int ADATASIZE = 12;// 每个采样点包含的导联数
    private short[] mEffectiveData;// 原始12个导联的数据
    /**
     * Number of complete samples, data.length / ADATASIZE. It is the length of every per-lead
     * array and, before any simplification, of every point list.
     */
    private int EFFECTIVE_LENGTH;

    private short[] mOneGuideDataSet;
    private List<Point2> mOneGuideData;
    private int mOneGuideEffectiveCount;
    private short[] mTwoGuideDataSet;
    private List<Point2> mTwoGuideData;
    private short[] mThreeGuideDataSet;
    private List<Point2> mThreeGuideData;
    private short[] mAVRGuideDataSet;
    private List<Point2> mAVRGuideData;
    private short[] mAVLGuideDataSet;
    private List<Point2> mAVLGuideData;
    private short[] mAVFGuideDataSet;
    private List<Point2> mAVFGuideData;
    private short[] mV1DataSet;
    private List<Point2> mV1GuideData;
    private short[] mV2DataSet;
    private List<Point2> mV2GuideData;
    private short[] mV3DataSet;
    private List<Point2> mV3GuideData;
    private short[] mV4DataSet;
    private List<Point2> mV4GuideData;
    private short[] mV5DataSet;
    private List<Point2> mV5GuideData;
    private short[] mV6DataSet;
    private List<Point2> mV6GuideData;
    private boolean mDilutionStatus;

    /**
     * Horizontal gap between consecutive points; sample i is placed at i * mAxisStride +
     * defaultXStart.
     */
    private float mAxisStride;

    /**
     * The data array is kept by reference, not copied. The dilution flag decides whether
     * PointSimplifier runs on each lead's point list.
     */
    public EffectivePointData(short[] data, float defaultXStart, float nxStride, boolean dilution) {
        this.mEffectiveData = data;
        this.mAxisStride = nxStride;
        // Integer division drops a trailing partial sample. For example, 100 shorts give 8 samples
        // (96 values), and the last 4 values are never read.
        EFFECTIVE_LENGTH = data.length / ADATASIZE;
        mOneGuideDataSet = new short[EFFECTIVE_LENGTH];
        mOneGuideData = new ArrayList<Point2>();

        mTwoGuideDataSet = new short[EFFECTIVE_LENGTH];
        mTwoGuideData = new ArrayList<Point2>();

        mThreeGuideDataSet = new short[EFFECTIVE_LENGTH];
        mThreeGuideData = new ArrayList<Point2>();

        mAVRGuideDataSet = new short[EFFECTIVE_LENGTH];
        mAVRGuideData = new ArrayList<Point2>();

        mAVLGuideDataSet = new short[EFFECTIVE_LENGTH];
        mAVLGuideData = new ArrayList<Point2>();

        mAVFGuideDataSet = new short[EFFECTIVE_LENGTH];
        mAVFGuideData = new ArrayList<Point2>();

        mV1DataSet = new short[EFFECTIVE_LENGTH];
        mV1GuideData = new ArrayList<Point2>();

        mV2DataSet = new short[EFFECTIVE_LENGTH];
        mV2GuideData = new ArrayList<Point2>();

        mV3DataSet = new short[EFFECTIVE_LENGTH];
        mV3GuideData = new ArrayList<Point2>();

        mV4DataSet = new short[EFFECTIVE_LENGTH];
        mV4GuideData = new ArrayList<Point2>();

        mV5DataSet = new short[EFFECTIVE_LENGTH];
        mV5GuideData = new ArrayList<Point2>();

        mV6DataSet = new short[EFFECTIVE_LENGTH];
        mV6GuideData = new ArrayList<Point2>();
        this.mDilutionStatus = dilution;
        // Must come after every array and list above exists, because assignDataSet writes into all
        // of them.
        assignDataSet(defaultXStart, dilution);
    }

    public int getObjectDataLength(){
        return EFFECTIVE_LENGTH;
    }

    /**
     * Each of the twelve blocks below handles one lead: lead offset k reads buffer index i *
     * ADATASIZE + k, so the order of the offsets fixes which channel lands in which field. If
     * EFFECTIVE_LENGTH is 0 and dilution is set, get(0) on the empty list throws
     * IndexOutOfBoundsException.
     */
    private void assignDataSet(float defaultXStart, boolean dilution) {
        for (int i = 0; i < EFFECTIVE_LENGTH; i++) {
            mOneGuideDataSet[i]= mEffectiveData[i * ADATASIZE];
            // Worked example: with defaultXStart 10 and stride 0.5, sample 4 gets x = 4 * 0.5 + 10
            // = 12.0. Its y is the raw short, and the third argument is the sample index i.
            Point2 pThis = new Point2(i * mAxisStride + defaultXStart, mEffectiveData[i * ADATASIZE], i);
            mOneGuideData.add(pThis);

        }
        // Simplification runs only after the whole list is built, because it takes the final first
        // and last points as its end points. The short array filled alongside is not passed to it,
        // so it keeps every raw value.
        if (dilution) {
            PointSimplifier pointSimple = new PointSimplifier(mOneGuideData);
            pointSimple.simplify(mOneGuideData.get(0), mOneGuideData.get(mOneGuideData.size() - 1));
        }
        for (int i = 0; i < EFFECTIVE_LENGTH; i++) {
            // Offset 1 picks the second value of each 12-value sample; the later blocks use
            // offsets 2 through 11 in the same way.
            mTwoGuideDataSet[i]= mEffectiveData[i * ADATASIZE + 1];
            Point2 pThis = new Point2(i * mAxisStride + defaultXStart,
                    mEffectiveData[i * ADATASIZE + 1], i);
            mTwoGuideData.add(pThis);
        }
        if (dilution) {
            PointSimplifier pointSimple = new PointSimplifier(mTwoGuideData);
            pointSimple.simplify(mTwoGuideData.get(0), mTwoGuideData.get(mTwoGuideData
                    .size() - 1));
        }
        for (int i = 0; i < EFFECTIVE_LENGTH; i++) {
            mThreeGuideDataSet[i]= mEffectiveData[i * ADATASIZE + 2];
            Point2 pThis = new Point2(i * mAxisStride + defaultXStart,
                    mEffectiveData[i * ADATASIZE + 2], i);
            mThreeGuideData.add(pThis);
        }
        if (dilution) {
            PointSimplifier pointSimple = new PointSimplifier(mThreeGuideData);
            pointSimple.simplify(mThreeGuideData.get(0), mThreeGuideData.get(mThreeGuideData
                    .size() - 1));
        }
        for (int i = 0; i < EFFECTIVE_LENGTH; i++) {
            mAVRGuideDataSet[i]= mEffectiveData[i * ADATASIZE + 3];
            Point2 pThis = new Point2(i * mAxisStride + defaultXStart,
                    mEffectiveData[i * ADATASIZE + 3], i);
            mAVRGuideData.add(pThis);
        }
        if (dilution) {
            PointSimplifier pointSimple = new PointSimplifier(mAVRGuideData);
            pointSimple.simplify(mAVRGuideData.get(0), mAVRGuideData.get(mAVRGuideData.size
                    () - 1));
        }
        for (int i = 0; i < EFFECTIVE_LENGTH; i++) {
            mAVLGuideDataSet[i]= mEffectiveData[i * ADATASIZE + 4];
            Point2 pThis = new Point2(i * mAxisStride + defaultXStart,
                    mEffectiveData[i * ADATASIZE + 4], i);
            mAVLGuideData.add(pThis);
        }
        if (dilution) {
            PointSimplifier pointSimple = new PointSimplifier(mAVLGuideData);
            pointSimple.simplify(mAVLGuideData.get(0), mAVLGuideData.get(mAVLGuideData.size
                    () - 1));
        }
        for (int i = 0; i < EFFECTIVE_LENGTH; i++) {
            mAVFGuideDataSet[i]= mEffectiveData[i * ADATASIZE + 5];
            Point2 pThis = new Point2(i * mAxisStride + defaultXStart,
                    mEffectiveData[i * ADATASIZE + 5], i);
            mAVFGuideData.add(pThis);
        }
        if (dilution) {
            PointSimplifier pointSimple = new PointSimplifier(mAVFGuideData);
            pointSimple.simplify(mAVFGuideData.get(0), mAVFGuideData.get(mAVFGuideData.size
                    () - 1));
        }
        for (int i = 0; i < EFFECTIVE_LENGTH; i++) {
            // Offset 6: for sample 4 this reads buffer index 4 * 12 + 6 = 54.
            mV1DataSet[i]= mEffectiveData[i * ADATASIZE + 6];
            Point2 pThis = new Point2(i * mAxisStride + defaultXStart,
                    mEffectiveData[i * ADATASIZE + 6], i);
            mV1GuideData.add(pThis);
        }
        if (dilution) {
            PointSimplifier pointSimple = new PointSimplifier(mV1GuideData);
            pointSimple.simplify(mV1GuideData.get(0), mV1GuideData.get(mV1GuideData.size() - 1));
        }
        for (int i = 0; i < EFFECTIVE_LENGTH; i++) {
            mV2DataSet[i]= mEffectiveData[i * ADATASIZE + 7];
            Point2 pThis = new Point2(i * mAxisStride + defaultXStart,
                    mEffectiveData[i * ADATASIZE + 7], i);
            mV2GuideData.add(pThis);
        }
        if (dilution) {
            PointSimplifier pointSimple = new PointSimplifier(mV2GuideData);
            pointSimple.simplify(mV2GuideData.get(0), mV2GuideData.get(mV2GuideData.size() - 1));
        }
        for (int i = 0; i < EFFECTIVE_LENGTH; i++) {
            mV3DataSet[i]= mEffectiveData[i * ADATASIZE + 8];
            Point2 pThis = new Point2(i * mAxisStride + defaultXStart,
                    mEffectiveData[i * ADATASIZE + 8], i);
            mV3GuideData.add(pThis);
        }
        if (dilution) {
            PointSimplifier pointSimple = new PointSimplifier(mV3GuideData);
            pointSimple.simplify(mV3GuideData.get(0), mV3GuideData.get(mV3GuideData.size() - 1));
        }
        for (int i = 0; i < EFFECTIVE_LENGTH; i++) {
            mV4DataSet[i]= mEffectiveData[i * ADATASIZE + 9];
            Point2 pThis = new Point2(i * mAxisStride + defaultXStart,
                    mEffectiveData[i * ADATASIZE + 9], i);
            mV4GuideData.add(pThis);
        }
        if (dilution) {
            PointSimplifier pointSimple = new PointSimplifier(mV4GuideData);
            pointSimple.simplify(mV4GuideData.get(0), mV4GuideData.get(mV4GuideData.size() - 1));
        }
        for (int i = 0; i < EFFECTIVE_LENGTH; i++) {
            mV5DataSet[i]= mEffectiveData[i * ADATASIZE + 10];
            Point2 pThis = new Point2(i * mAxisStride + defaultXStart,
                    mEffectiveData[i * ADATASIZE + 10], i);
            mV5GuideData.add(pThis);
        }
        if (dilution) {
            PointSimplifier pointSimple = new PointSimplifier(mV5GuideData);
            pointSimple.simplify(mV5GuideData.get(0), mV5GuideData.get(mV5GuideData.size() - 1));
        }
        for (int i = 0; i < EFFECTIVE_LENGTH; i++) {
            // Offset 11 is the last value in each sample, so the highest index read is
            // (EFFECTIVE_LENGTH - 1) * 12 + 11, which stays inside the buffer.
            mV6DataSet[i]= mEffectiveData[i * ADATASIZE + 11];
            Point2 pThis = new Point2(i * mAxisStride + defaultXStart,
                    mEffectiveData[i * ADATASIZE + 11], i);
            mV6GuideData.add(pThis);
        }
        if (dilution) {
            PointSimplifier pointSimple = new PointSimplifier(mV6GuideData);
            pointSimple.simplify(mV6GuideData.get(0), mV6GuideData.get(mV6GuideData.size() - 1));
        }
    }

    /**
     * Returns the live list, so the caller sees any simplification done in the constructor, and
     * any change the caller makes also affects this object.
     */
    public List<Point2> getOneGuideData() {
        return mOneGuideData;
    }

    public List<Point2> getTwoGuideData() {
        return mTwoGuideData;
    }

    public List<Point2> getThreeGuideData() {
        return mThreeGuideData;
    }

    public List<Point2> getAVRGuideData() {
        return mAVRGuideData;
    }

    public List<Point2> getAVLGuideData() {
        return mAVLGuideData;
    }

    public List<Point2> getAVFGuideData() {
        return mAVFGuideData;
    }

    public List<Point2> getV1GuideData() {
        return mV1GuideData;
    }

    public List<Point2> getV2GuideData() {
        return mV2GuideData;
    }

    public List<Point2> getV3GuideData() {
        return mV3GuideData;
    }

    public List<Point2> getV4GuideData() {
        return mV4GuideData;
    }

    public List<Point2> getV5GuideData() {
        return mV5GuideData;
    }

    public List<Point2> getV6GuideData() {
        return mV6GuideData;
    }
    /**
     * Gathers the twelve per-lead arrays into one matrix, with row k holding lead offset k from
     * the buffer.
     */
    public short [][] getDataFromPackage(){
        // The inner arrays allocated here are dropped at once, because each row is then replaced
        // by a reference to the object's own array. The rows are shared, not copied.
        short[][] result = new short[LEAD_FALL_COUNT][getOneGuideDataSet().length];
        result[0]=getOneGuideDataSet();
        result[1]=getTwoGuideDataSet();
        result[2]=getThreeGuideDataSet();
        result[3]=getAVRGuideDataSet();
        result[4]=getAVLGuideDataSet();
        result[5]=getAVFGuideDataSet();
        result[6]=getV1DataSet();
        result[7]=getV2DataSet();
        result[8]=getV3DataSet();
        result[9]=getV4DataSet();
        result[10]=getV5DataSet();
        result[11]=getV6DataSet();
        return result;
    }
    /**
     * Raw values at offset 0 for every complete sample, never simplified.
     */
    public short[] getOneGuideDataSet() {
        return mOneGuideDataSet;
    }

    public short[] getTwoGuideDataSet() {
        return mTwoGuideDataSet;
    }

    public short[] getThreeGuideDataSet() {
        return mThreeGuideDataSet;
    }

    public short[] getAVRGuideDataSet() {
        return mAVRGuideDataSet;
    }

    public short[] getAVLGuideDataSet() {
        return mAVLGuideDataSet;
    }

    public short[] getAVFGuideDataSet() {
        return mAVFGuideDataSet;
    }

    public short[] getV1DataSet() {
        return mV1DataSet;
    }

    public short[] getV2DataSet() {
        return mV2DataSet;
    }

    public short[] getV3DataSet() {
        return mV3DataSet;
    }

    public short[] getV4DataSet() {
        return mV4DataSet;
    }

    public short[] getV5DataSet() {
        return mV5DataSet;
    }

    public short[] getV6DataSet() {
        return mV6DataSet;
    }


}
