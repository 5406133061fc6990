/*
 * Holds three term arrays and an int guideHist; the setters keep the caller's array and the
 * getters hand back that same array, so changing an element outside also changes this bean.
 */
package com.common.valueObject;

/*
* 医师初始术语信息
*/
public class DoctorInfoBean{
	private String[] beginTerms;
	private String[] diagnoseTerms;
	private String[] endTerms;
	/**
	 * Defaults to 0 when never set.
	 */
	private int guideHist;
	public void setGuideHist(int guideHist) {
		this.guideHist = guideHist;
	}
	public int getGuideHist() {
		return guideHist;
	}
	public void setBeginTerms(String[] beginTerms) {
		this.beginTerms = beginTerms;
	}
	public String[] getBeginTerms() {
		return beginTerms;
	}
	public void setDiagnoseTerms(String[] diagnoseTerms) {
		this.diagnoseTerms = diagnoseTerms;
	}
	public String[] getDiagnoseTerms() {
		return diagnoseTerms;
	}
	public void setEndTerms(String[] endTerms) {
		this.endTerms = endTerms;
	}
	public String[] getEndTerms() {
		return endTerms;
	}
}
