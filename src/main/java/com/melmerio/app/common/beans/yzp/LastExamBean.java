/*
 * Carries one set of exam readings on top of UserBaseBean: blood pressure and pulse values, blood
 * lipid values, a glucose reading and body measurements, each group with its own result text and
 * time field. ExamInfo is an inner (non-static) class, so constructing one needs an enclosing
 * LastExamBean. Every value, numeric or not, is held as a string and passed through unchanged, and
 * the class computes nothing and checks no ranges.
 */
package com.melmerio.app.common.beans.yzp;

/**
 * 最近历次的一次检查资料
 */

public class LastExamBean extends UserBaseBean {
	public ExamInfo getData() {
		return data;
	}

	public void setData(ExamInfo data) {
		this.data = data;
	}

	/**
	 * Null until setData runs, and getData hands back the same ExamInfo, so edits made through it
	 * change this bean.
	 */
	private ExamInfo data;
	
	/**
	 * The getters and setters neither derive one value from another nor check units, so any field
	 * that looks derived must arrive already filled in.
	 */
	public class ExamInfo{
		private String uid;
		/**
		 * Systolic, diastolic, mean and pulse pressure are four independent strings. Setting
		 * systolic to 120 and diastolic to 80 leaves mean_pressure and pulse_pressure as they
		 * were, which is null if they were never set.
		 */
		private String systolic_pressure;
		private String diastolic_pressure;
		private String mean_pressure;
		private String pr;
		private String pr_result;
		/**
		 * Like bf_time, bg_time and up_time, this time field is text whose format is decided by
		 * whoever sets it.
		 */
		private String bp_time;
		/**
		 * chol, hdl_chol, trig, calc_ldl and tc_hdl are stored side by side with no arithmetic, so
		 * calc_ldl and tc_hdl are not recomputed when the other lipid values change.
		 */
		private String chol;
		private String hdl_chol;
		private String trig;
		private String calc_ldl;
		private String tc_hdl;
		private String hyperlipemia;
		private String tc_hdl_result;
		private String bf_time;
		/**
		 * bg_type and blood_glucose are separate strings, and the class does not check that a
		 * reading matches its type.
		 */
		private String bg_type;
		private String blood_glucose;
		private String result;
		private String bg_time;
		/**
		 * bmi is not computed from height and weight. Setting height to 170 and weight to 65
		 * leaves bmi unchanged, so all three must be set together to stay consistent.
		 */
		private String height;
		private String weight;
		private String bmi;
		private String weight_result;
		private String bmi_result;
		private String up_time;
		private String real_name;
		private String blood_pressure_result;
		private String pulse_pressure;
		
		public String getPulse_pressure() {
			return pulse_pressure;
		}

		public void setPulse_pressure(String pulse_pressure) {
			this.pulse_pressure = pulse_pressure;
		}

		public String getUid() {
			return uid;
		}

		public void setUid(String uid) {
			this.uid = uid;
		}

		public String getReal_name() {
			return real_name;
		}

		public void setReal_name(String real_name) {
			this.real_name = real_name;
		}

		public String getSystolic_pressure() {
			return systolic_pressure;
		}

		public void setSystolic_pressure(String systolic_pressure) {
			this.systolic_pressure = systolic_pressure;
		}

		public String getDiastolic_pressure() {
			return diastolic_pressure;
		}

		public void setDiastolic_pressure(String diastolic_pressure) {
			this.diastolic_pressure = diastolic_pressure;
		}

		public String getMean_pressure() {
			return mean_pressure;
		}

		public void setMean_pressure(String mean_pressure) {
			this.mean_pressure = mean_pressure;
		}

		public String getPr() {
			return pr;
		}

		public void setPr(String pr) {
			this.pr = pr;
		}

		public String getBlood_pressure_result() {
			return blood_pressure_result;
		}

		public void setBlood_pressure_result(String blood_pressure_result) {
			this.blood_pressure_result = blood_pressure_result;
		}

		public String getPr_result() {
			return pr_result;
		}

		public void setPr_result(String pr_result) {
			this.pr_result = pr_result;
		}

		public String getBp_time() {
			return bp_time;
		}

		public void setBp_time(String bp_time) {
			this.bp_time = bp_time;
		}

		public String getChol() {
			return chol;
		}

		public void setChol(String chol) {
			this.chol = chol;
		}

		public String getHdl_chol() {
			return hdl_chol;
		}

		public void setHdl_chol(String hdl_chol) {
			this.hdl_chol = hdl_chol;
		}

		public String getTrig() {
			return trig;
		}

		public void setTrig(String trig) {
			this.trig = trig;
		}

		public String getCalc_ldl() {
			return calc_ldl;
		}

		public void setCalc_ldl(String calc_ldl) {
			this.calc_ldl = calc_ldl;
		}

		public String getTc_hdl() {
			return tc_hdl;
		}

		public void setTc_hdl(String tc_hdl) {
			this.tc_hdl = tc_hdl;
		}

		public String getHyperlipemia() {
			return hyperlipemia;
		}

		public void setHyperlipemia(String hyperlipemia) {
			this.hyperlipemia = hyperlipemia;
		}

		public String getTc_hdl_result() {
			return tc_hdl_result;
		}

		public void setTc_hdl_result(String tc_hdl_result) {
			this.tc_hdl_result = tc_hdl_result;
		}

		public String getBf_time() {
			return bf_time;
		}

		public void setBf_time(String bf_time) {
			this.bf_time = bf_time;
		}

		public String getBg_type() {
			return bg_type;
		}

		public void setBg_type(String bg_type) {
			this.bg_type = bg_type;
		}

		public String getBlood_glucose() {
			return blood_glucose;
		}

		public void setBlood_glucose(String blood_glucose) {
			this.blood_glucose = blood_glucose;
		}

		public String getResult() {
			return result;
		}

		public void setResult(String result) {
			this.result = result;
		}

		public String getBg_time() {
			return bg_time;
		}

		public void setBg_time(String bg_time) {
			this.bg_time = bg_time;
		}

		public String getHeight() {
			return height;
		}

		public void setHeight(String height) {
			this.height = height;
		}

		public String getWeight() {
			return weight;
		}

		public void setWeight(String weight) {
			this.weight = weight;
		}

		public String getBmi() {
			return bmi;
		}

		public void setBmi(String bmi) {
			this.bmi = bmi;
		}

		public String getWeight_result() {
			return weight_result;
		}

		public void setWeight_result(String weight_result) {
			this.weight_result = weight_result;
		}

		public String getBmi_result() {
			return bmi_result;
		}

		public void setBmi_result(String bmi_result) {
			this.bmi_result = bmi_result;
		}

		public String getUp_time() {
			return up_time;
		}

		public void setUp_time(String up_time) {
			this.up_time = up_time;
		}
	}

}
