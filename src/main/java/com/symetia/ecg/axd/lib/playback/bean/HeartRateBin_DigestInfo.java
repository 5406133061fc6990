/*
 * Pairs a heart-rate bin file path with its digest info, and releases the path only after an MD5
 * check result that callers set separately.
 */
package com.symetia.ecg.axd.lib.playback.bean;

import com.symetia.ecg.axd.lib.playback.exceptionTools.Md5MismatchException;

import lombok.SneakyThrows;

/**
 * @Description: 用于存储心率bin文件以及对应的数据摘要
 *
 */
public class HeartRateBin_DigestInfo {
	
	private String mHeartRateBinFileAbsPath;
	private UserDigestInfo mUserDigestInfo;
	/**
	 * Stays false until setCheckFileResult is called, so when there is an XML header the path is
	 * refused until a passing result is set.
	 */
	private boolean mCheckFileResult;
	private boolean mHasXmlHeader;
	public HeartRateBin_DigestInfo(String heartRateBinFileAbsPath, 
			UserDigestInfo userDigestInfo, boolean hasXmlHeader){
		this.mHeartRateBinFileAbsPath = heartRateBinFileAbsPath;
		this.mUserDigestInfo = userDigestInfo;
		this.mHasXmlHeader = hasXmlHeader;
	}
	
	/**
	 * 得到Bin文件的绝对路径
	 * @throws Md5MismatchException 
	 */
	@SneakyThrows
	public String getHeartRateBinFileAbsPath() {
		// Without an XML header, the stored check result is ignored.
		if(!mHasXmlHeader){
			return mHeartRateBinFileAbsPath;
		}else{
			//如果md5值对比正确则返回心率文件路径，否则抛出异常
			if(getCheckResult()){
				return mHeartRateBinFileAbsPath;
			}else{
				// Lombok's @SneakyThrows lets this checked exception escape even though the method
				// declares no throws clause.
				throw new Md5MismatchException("bin file's md5 value is not equal "
						+ "to xml file's property of md5");
			}
		}
	}
	
	/**
	 * 得到摘要信息类
	 */
	public UserDigestInfo getUserDigestInfo() {
		return mUserDigestInfo;
	}

	/**
	 * @Title: getHasXmlHeader 
	 * @return boolean whether the xml document has a header
	 */
	public boolean getHasXmlHeader() {
		return mHasXmlHeader;
	}

	/**
	 * @Title: getCheckResult 
	 * @return boolean md5 check result
	 */
	public boolean getCheckResult() {
		return mCheckFileResult;
	}

	/**
	 * @Title: setCheckFileResult 
	 */
	public void setCheckFileResult(boolean checkFileResult) {
		this.mCheckFileResult = checkFileResult;
	}
}
