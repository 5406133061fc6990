/*
 * Carries a doctor's advice text and an array of check entries together.
 */
package com.common.events;

import com.common.valueObject.CheckListBean;

/**
 * 检查清单更新消息
 */
public class CheckListUpdate {
	private String docAdvise;		// 医嘱
	/**
	 * The caller's array is kept, not copied, so edits to it after setChecks show through
	 * getChecks.
	 */
	private CheckListBean[] checks;	// 检查列表

	public void setDocAdvise( String docAdvise ) {
		this.docAdvise = docAdvise;
	}

	public String getDocAdvise() {
		return docAdvise;
	}

	public void setChecks( CheckListBean[] checks ) {
		this.checks = checks;
	}

	public CheckListBean[] getChecks() {
		return checks;
	}
}
