/*
 * Wraps a single physical examination bean, stored by reference, with a getter and a setter.
 */
package com.common.events;

import com.common.valueObject.ExaminationBean;

/**
 *  体格检测更新
 */
public class ExaminationUpdate {
	private ExaminationBean info;

	public void setInfo( ExaminationBean info ) {
		this.info = info;
	}

	public ExaminationBean getInfo() {
		return info;
	}
}
