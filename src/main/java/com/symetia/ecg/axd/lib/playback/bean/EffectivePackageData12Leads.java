/*
 * Splits an interleaved short array, twelve values per frame, into twelve per-lead sample arrays,
 * and hands them back one at a time or as a 12-row array. All decoding happens in the constructor,
 * so the getters only read arrays that are filled once.
 */
package com.symetia.ecg.axd.lib.playback.bean;

public class EffectivePackageData12Leads {
	private int LEAD_FALL_COUNT = 12;  //twelve leads
    /**
     * Values per frame. Each value is already a 16-bit sample, so unlike EffectivePackageData no
     * bytes need to be assembled.
     */
    private int ADATASIZE = 12;

    /**
     * Holds the caller's own array, which is read only in assignDataSet.
     */
    private short[] mEffectiveData;
    private int EFFECTIVE_LENGTH;
    private short[] mOneGuideDataSet;
    private short[] mTwoGuideDataSet;
    private short[] mThreeGuideDataSet;
    private short[] mAVRGuideDataSet;
    private short[] mAVLGuideDataSet;
    private short[] mAVFGuideDataSet;
    private short[] mV1DataSet;
    private short[] mV2DataSet;
    private short[] mV3DataSet;
    private short[] mV4DataSet;
    private short[] mV5DataSet;
    private short[] mV6DataSet;
  
    public EffectivePackageData12Leads(short[] effectiveData) {
        this.mEffectiveData = effectiveData;  
        // Integer division drops a partial frame: 30 values give 2 samples per lead, and the last
        // 6 go unused.
        EFFECTIVE_LENGTH = effectiveData.length / ADATASIZE;
        mOneGuideDataSet = new short[EFFECTIVE_LENGTH];
        mTwoGuideDataSet = new short[EFFECTIVE_LENGTH];
        mThreeGuideDataSet = new short[EFFECTIVE_LENGTH];
        mAVRGuideDataSet = new short[EFFECTIVE_LENGTH];
        mAVLGuideDataSet = new short[EFFECTIVE_LENGTH];
        mAVFGuideDataSet = new short[EFFECTIVE_LENGTH];
        mV1DataSet = new short[EFFECTIVE_LENGTH];
        mV2DataSet = new short[EFFECTIVE_LENGTH];
        mV3DataSet = new short[EFFECTIVE_LENGTH];
        mV4DataSet = new short[EFFECTIVE_LENGTH];
        mV5DataSet = new short[EFFECTIVE_LENGTH];
        mV6DataSet = new short[EFFECTIVE_LENGTH];
        assignDataSet();  
    }  
  
    /**
     * Lead k takes element i*12+k of frame i, with k running from 0 for the first lead to 11 for
     * V6. For example, index 27 is frame 2, lead 3 (AVR).
     */
    private void assignDataSet() {
        for (int i = 0; i < EFFECTIVE_LENGTH; i++)  
            mOneGuideDataSet[i] = mEffectiveData[i * 12];
        for (int i = 0; i < EFFECTIVE_LENGTH; i++)
            mTwoGuideDataSet[i] = mEffectiveData[i * 12 + 1];
        for (int i = 0; i < EFFECTIVE_LENGTH; i++)
            mThreeGuideDataSet[i] = mEffectiveData[i * 12 + 2];
        for (int i = 0; i < EFFECTIVE_LENGTH; i++)
            mAVRGuideDataSet[i] = mEffectiveData[i * 12 + 3];
        for (int i = 0; i < EFFECTIVE_LENGTH; i++)
            mAVLGuideDataSet[i] = mEffectiveData[i * 12 + 4];
        for (int i = 0; i < EFFECTIVE_LENGTH; i++)
            mAVFGuideDataSet[i] = mEffectiveData[i * 12 + 5];
        for (int i = 0; i < EFFECTIVE_LENGTH; i++)  
            mV1DataSet[i] = mEffectiveData[i * 12 + 6];
        for (int i = 0; i < EFFECTIVE_LENGTH; i++)  
            mV2DataSet[i] = mEffectiveData[i * 12 + 7];
        for (int i = 0; i < EFFECTIVE_LENGTH; i++)  
            mV3DataSet[i] = mEffectiveData[i * 12 + 8];
        for (int i = 0; i < EFFECTIVE_LENGTH; i++)  
            mV4DataSet[i] = mEffectiveData[i * 12 + 9];
        for (int i = 0; i < EFFECTIVE_LENGTH; i++)  
            mV5DataSet[i] = mEffectiveData[i * 12 + 10];
        for (int i = 0; i < EFFECTIVE_LENGTH; i++)
            mV6DataSet[i] = mEffectiveData[i * 12 + 11];
	}  

    public short[][] getDataFromPackage(){
        // The row order follows the offsets in assignDataSet, so row k holds lead k. The
        // preallocated rows are replaced by the stored arrays, so the result shares them with this
        // object.
        short[][] result = new short[LEAD_FALL_COUNT][getOneGuideDataSet().length];
		result[0] = getOneGuideDataSet();
		result[1] = getTwoGuideDataSet();
		result[2] = getThreeGuideDataSet();
		result[3] = getAVRGuideDataSet();
		result[4] = getAVLGuideDataSet();
		result[5] = getAVFGuideDataSet();
		result[6] = getV1DataSet();
		result[7] = getV2DataSet();
		result[8] = getV3DataSet();
		result[9] = getV4DataSet();
		result[10] = getV5DataSet();
		result[11] = getV6DataSet();
		return result;
    }
    
  
    /**
     * The getters return the stored arrays directly, so a caller's changes show in every later
     * getter and getDataFromPackage call.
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
