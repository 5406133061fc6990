/*
 * Carries a diagnosis bean plus a flag saying whether to clear.
 */
package com.common.events;

import com.common.valueObject.DiagnoseBean;

/**
 * 诊断信息更新
 */
public class DiagnoseUpdate {
	private DiagnoseBean diagnose; 		// 诊断信息
	/**
	 * Defaults to false; a sender sets it with setClear(true) and a receiver reads it through
	 * isClear.
	 */
	private boolean clear;				// 是否清空

	public void setDiagnose( DiagnoseBean diagnose ) {
		this.diagnose = diagnose;
	}

	public DiagnoseBean getDiagnose() {
		return diagnose;
	}

	public void setClear( boolean clear ) {
		this.clear = clear;
	}

	public boolean isClear() {
		return clear;
	}
}
