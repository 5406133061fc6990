/*
 * Groups nine values into one record: a long and eight strings. Each setter overwrites its field
 * with the argument and each getter returns it. The measurement fields are strings, so the class
 * neither parses nor range-checks them, and any text, empty string or null is kept exactly as
 * given.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.valueObject;

import java.io.Serializable;

public class ExaminationBean implements Serializable {
	/**
	 * A fixed serialVersionUID means changing the field set still lets older serialized instances
	 * load, with new fields at defaults.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * A primitive long, so it reads 0 rather than null when never set; an unset value cannot be
	 * told from a real 0 by this field alone.
	 */
	private long addtime;
	private String diastolicPressure;
	private String pulse;
	private String remark;
	private String respiratoryRate;
	private String results;
	private String sugar;
	private String systolicPressure;
	private String temperature;


	public void setAddtime(long addtime) {
		this.addtime = addtime;
	}

	public long getAddtime() {
		return addtime;
	}

	public void setDiastolicPressure(String diastolicPressure) {
		this.diastolicPressure = diastolicPressure;
	}

	public String getDiastolicPressure() {
		return diastolicPressure;
	}

	public void setPulse(String pulse) {
		this.pulse = pulse;
	}

	public String getPulse() {
		return pulse;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getRemark() {
		return remark;
	}

	public void setRespiratoryRate(String respiratoryRate) {
		this.respiratoryRate = respiratoryRate;
	}

	public String getRespiratoryRate() {
		return respiratoryRate;
	}

	public void setResults(String results) {
		this.results = results;
	}

	public String getResults() {
		return results;
	}

	public void setSugar(String sugar) {
		this.sugar = sugar;
	}

	public String getSugar() {
		return sugar;
	}

	public void setSystolicPressure(String systolicPressure) {
		this.systolicPressure = systolicPressure;
	}

	public String getSystolicPressure() {
		return systolicPressure;
	}

	public void setTemperature(String temperature) {
		this.temperature = temperature;
	}

	public String getTemperature() {
		return temperature;
	}

}
