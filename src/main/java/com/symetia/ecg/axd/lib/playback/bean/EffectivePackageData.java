/*
 * Splits a raw byte buffer of 16-byte frames into eight 16-bit sample channels, and converts back
 * to bytes or between channel-major and interleaved short arrays. The constructor sizes every
 * channel from the frame count and decodes at once, so the getters return ready data.
 * getDataFromPackage bundles those same arrays into one 8-row array, and the static helpers need
 * no instance.
 */
package com.symetia.ecg.axd.lib.playback.bean;

import android.util.Log;

//ecg数据
public class EffectivePackageData {
	private int LEAD_FALL_COUNT = 8;  
    /**
     * Bytes per frame: eight channels of two bytes each.
     */
    private int ADATASIZE = 16;

    private byte[] mEffectiveData;  
    private int EFFECTIVE_LENGTH;  
    private short[] mOneGuideDataSet;  
    private short[] mTwoGuideDataSet;  
    private short[] mV1DataSet;  
    private short[] mV2DataSet;  
    private short[] mV3DataSet;  
    private short[] mV4DataSet;  
    private short[] mV5DataSet;  
    private short[] mV6DataSet;
  
    public EffectivePackageData(byte[] effectiveData) {  
        this.mEffectiveData = effectiveData;  
        // Integer division drops a trailing partial frame: a 40-byte buffer gives 2 samples per
        // channel, and its last 8 bytes are ignored.
        EFFECTIVE_LENGTH = effectiveData.length / ADATASIZE;
        mOneGuideDataSet = new short[EFFECTIVE_LENGTH];
        mTwoGuideDataSet = new short[EFFECTIVE_LENGTH];
        mV1DataSet = new short[EFFECTIVE_LENGTH];
        mV2DataSet = new short[EFFECTIVE_LENGTH];
        mV3DataSet = new short[EFFECTIVE_LENGTH];
        mV4DataSet = new short[EFFECTIVE_LENGTH];
        mV5DataSet = new short[EFFECTIVE_LENGTH];
        mV6DataSet = new short[EFFECTIVE_LENGTH];
        assignDataSet();  
    }

    /**
     * Channel k of frame i is the big-endian pair at bytes i*16+2k (high) and i*16+2k+1 (low).
     * Masking both bytes to 0–255 first keeps sign extension out of the OR. For example, high 0x01
     * and low 0x02 give 258, and high 0xFF and low 0x00 give -256 after the short cast.
     */
    private void assignDataSet() {
        for (int i = 0; i < EFFECTIVE_LENGTH; i++)
            mOneGuideDataSet[i] = (short) (
            				getUnsignedByte(mEffectiveData[i * 16 + 1]) | (getUnsignedByte(mEffectiveData[i * 16 + 0]) << 8));
        for (int i = 0; i < EFFECTIVE_LENGTH; i++)
            mTwoGuideDataSet[i] = (short) (
            				getUnsignedByte(mEffectiveData[i * 16 + 3]) | (getUnsignedByte(mEffectiveData[i * 16 + 2]) << 8));
        for (int i = 0; i < EFFECTIVE_LENGTH; i++)
            mV1DataSet[i] = (short) (
            				getUnsignedByte(mEffectiveData[i * 16 + 5]) | (getUnsignedByte(mEffectiveData[i * 16 + 4]) << 8));
        for (int i = 0; i < EFFECTIVE_LENGTH; i++)
            mV2DataSet[i] = (short) (
            				getUnsignedByte(mEffectiveData[i * 16 + 7]) | (getUnsignedByte(mEffectiveData[i * 16 + 6]) << 8));
        for (int i = 0; i < EFFECTIVE_LENGTH; i++)
            mV3DataSet[i] = (short) (
            				getUnsignedByte(mEffectiveData[i * 16 + 9]) | (getUnsignedByte(mEffectiveData[i * 16 + 8]) << 8));
        for (int i = 0; i < EFFECTIVE_LENGTH; i++)
            mV4DataSet[i] = (short) (
            				getUnsignedByte(mEffectiveData[i * 16 + 11]) | (getUnsignedByte(mEffectiveData[i * 16 + 10]) << 8));
        for (int i = 0; i < EFFECTIVE_LENGTH; i++)
            mV5DataSet[i] = (short) (
            				getUnsignedByte(mEffectiveData[i * 16 + 13]) | (getUnsignedByte(mEffectiveData[i * 16 + 12]) << 8));
        for (int i = 0; i < EFFECTIVE_LENGTH; i++) {
            mV6DataSet[i] = (short) (
            				getUnsignedByte(mEffectiveData[i * 16 + 15]) | (getUnsignedByte(mEffectiveData[i * 16 + 14]) << 8));
			// Logs each V6 sample equal to 0 or -256, with its raw bytes and buffer offset; the
			// data itself is not changed.
			if(mV6DataSet[i] == 0 | mV6DataSet[i] == -256)
                Log.i("EcgData", "--------------------v6:" + i+"," + mV6DataSet[i]
                        + "low byte:"+mEffectiveData[i * 16 + 15]
                        +", high byte:"+mEffectiveData[i * 16 + 14]
                        +"index high:"+(i * 16 + 14));
		}
	}

    public short[][] getDataFromPackage(){
        // The rows allocated here are replaced by the object's own arrays, so callers get the
        // internal arrays, not copies, and writes through the result show up in the getters.
        short[][] result = new short[LEAD_FALL_COUNT][getOneGuideDataSet().length];
		result[0] = getOneGuideDataSet();
		result[1] = getTwoGuideDataSet();
		result[2] = getV1DataSet();
		result[3] = getV2DataSet();
		result[4] = getV3DataSet();
		result[5] = getV4DataSet();
		result[6] = getV5DataSet();
		result[7] = getV6DataSet();
		return result;
    }
    
    public byte[] getEffectiveDataFormOfBytes(short[][] data){
    	// The output is always 128 bytes, enough for 8 frames, in the layout assignDataSet reads:
    	// sample j of row i goes to frame j at bytes 2i (high) and 2i+1 (low). The input must have
    	// at most 8 rows of at most 8 samples, or the writes run past the array.
    	byte[] bytes = new byte[ADATASIZE*8];
    	for(int i=0; i<data.length; i++){
    		for(int j=0; j<data[i].length; j++){
    			bytes[j*ADATASIZE+i*2] = (byte)(data[i][j]>>8);
    			bytes[j*ADATASIZE+i*2+1] = (byte)(data[i][j]);
    		}
    	}
    	return bytes;
    }
    
    /**
     * ** 通道1转换成一维数组形式
     */
    public static short[] transformTwoDimensArrayToOneDimenArray(short[][] src) {
        short[] one = new short[src.length * src[0].length];

        for (int i = 0; i < src.length; i++) {
            for (int j = 0; j < src[i].length; j++) {
                // Interleaves the rows sample by sample: with 8 rows, src[2][1] lands at 8*1+2 =
                // 10. Every row is assumed to be as long as row 0, which sets the output size.
                one[src.length * j + i] = src[i][j];
            }
        }

        return one;
    }

    /**
     * ** 将一维数组转成通道1 二维数组
     */
    public static short[][] transformOneDimenArrayToTwoDimensArray(short[] oneDimenArray) {

        // Inverse of the interleaving for exactly 8 channels; a length not divisible by 8 loses
        // its last length%8 values.
        short[][] target = new short[8][oneDimenArray.length / 8];
        for (int i = 0; i < 8; i++) {
            for (int j = 0; j < oneDimenArray.length / 8; j++) {

                target[i][j] = oneDimenArray[j * 8 + i];

            }

        }
        return target;
    }

    public short[] getOneGuideDataSet() {  
        return mOneGuideDataSet;  
    }  
  
    public short[] getTwoGuideDataSet() {  
        return mTwoGuideDataSet;  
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

    /**
     * For example, (byte)-1 becomes 255.
     */
    public int getUnsignedByte (byte data){      //将data字节型数据转换为0~255 (0xFF)
        return data&0xFF;
    }

    public static byte[] hexStringToByte(String hex) {
        int len = (hex.length() / 2);
        byte[] result = new byte[len];
        char[] achar = hex.toCharArray();
        for (int i = 0; i < len; i++) {
            int pos = i * 2;
            // Each pair of characters forms one byte, the first giving the high nibble: "1a" gives
            // 0x1A = 26. An odd trailing character is ignored.
            result[i] = (byte) (toByte(achar[pos]) << 4 | toByte(achar[pos + 1]));
        }
        return result;
    }

    private static byte toByte(char c) {
        // Only lowercase hex digits map to 0–15.
        byte b = (byte) "0123456789abcdef".indexOf(c);
        return b;
    }
  
}
