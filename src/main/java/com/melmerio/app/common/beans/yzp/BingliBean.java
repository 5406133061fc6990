/*
 * Wraps a BingliInfo record together with a guidance text and an integer conclusion, on top of
 * whatever UserBaseBean provides. BingliInfo holds personal details such as address, age, sex and
 * phone, plus history, diagnosis and advice text, all as strings, and a list of Chufang entries
 * that each hold a code, a type and a type name. Both nested types are inner (non-static) classes,
 * so a BingliInfo needs a BingliBean instance and a Chufang needs a BingliInfo instance. All
 * accessors only store and return values, and none derives one field from another.
 */
package com.melmerio.app.common.beans.yzp;

import java.io.Serializable;
import java.util.List;

public class BingliBean extends UserBaseBean implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * This field is separate from the health_guidance field inside BingliInfo, and setting one
	 * leaves the other unchanged, so readers must pick the copy they mean.
	 */
	private String health_guidance;

	/**
	 * A plain int that defaults to 0 when unset, and no values are interpreted here.
	 */
	private int conclusion;

	public String getHealth_guidance() {
		return health_guidance;
	}

	public void setHealth_guidance(String health_guidance) {
		this.health_guidance = health_guidance;
	}

	public int getConclusion() {
		return conclusion;
	}

	public void setConclusion(int conclusion) {
		this.conclusion = conclusion;
	}

	public BingliInfo getData() {
		return data;
	}

	public void setData(BingliInfo data) {
		this.data = data;
	}

	/**
	 * Null until setData runs, and getData returns the same instance, so edits made through it
	 * change this bean.
	 */
	private BingliInfo data;

	/**
	 * Because it is non-static, it is created as outer.new BingliInfo(). Its hidden reference to
	 * the enclosing BingliBean is written along with it during Java serialization, so serializing
	 * a BingliInfo also serializes its outer bean.
	 */
	public class BingliInfo implements Serializable {

		private static final long serialVersionUID = 1L;
		/**
		 * Inner class of BingliInfo, so constructing one needs a BingliInfo instance. Its three
		 * fields are independent strings that start as null.
		 */
		public class Chufang implements Serializable {
			
			private String recipe_code;
			private String type;
			private String typeName;
			public String getRecipe_code() {
				return recipe_code;
			}
			public void setRecipe_code(String recipe_code) {
				this.recipe_code = recipe_code;
			}
			public String getType() {
				return type;
			}
			public void setType(String type) {
				this.type = type;
			}
			public String getTypeName() {
				return typeName;
			}
			public void setTypeName(String typeName) {
				this.typeName = typeName;
			}
			
		}
		
		public String getCustom_diagnose() {
			return custom_diagnose;
		}
		public void setCustom_diagnose(String custom_diagnose) {
			this.custom_diagnose = custom_diagnose;
		}
		public String getHealth_guidance() {
			return health_guidance;
		}
		public void setHealth_guidance(String health_guidance) {
			this.health_guidance = health_guidance;
		}
		
		/**
		 * Inside BingliInfo this field hides the outer class's field of the same name, so the
		 * getter and setter here read and write only this copy.
		 */
		private String health_guidance;
		private String address;
		private String age;
		private String census_address;
		private String checkitem;
		/**
		 * Kept as text and never parsed, so its format is whatever the setter was given.
		 */
		private String cr_time;
		private String deptname;
		private String diagnose_name;
		private String doc_advise;
		private String doctorName;
		private String hosname;
		private String ill_history;
		private String job_type;
		private String main_diag;
		private String marriage_code;
		private String past_history;
		private String phone;
		private String sex;
		private String userName;
		private String yp_allergic;
		
		/**
		 * Null until setChufang runs, and the getter returns the stored list, so an unset record
		 * yields null rather than an empty list.
		 */
		private List<Chufang> chufang;
		private String custom_diagnose;
		public String getAddress() {
			return address;
		}

		public void setAddress(String address) {
			this.address = address;
		}

		public String getAge() {
			return age;
		}

		public void setAge(String age) {
			this.age = age;
		}

		public String getCensus_address() {
			return census_address;
		}

		public void setCensus_address(String census_address) {
			this.census_address = census_address;
		}

		public String getCheckitem() {
			return checkitem;
		}

		public void setCheckitem(String checkitem) {
			this.checkitem = checkitem;
		}

		public List<Chufang> getChufang() {
			return chufang;
		}

		public void setChufang(List<Chufang> chufang) {
			this.chufang = chufang;
		}

		public String getCr_time() {
			return cr_time;
		}

		public void setCr_time(String cr_time) {
			this.cr_time = cr_time;
		}

		public String getDeptname() {
			return deptname;
		}

		public void setDeptname(String deptname) {
			this.deptname = deptname;
		}

		public String getDiagnose_name() {
			return diagnose_name;
		}

		public void setDiagnose_name(String diagnose_name) {
			this.diagnose_name = diagnose_name;
		}

		public String getDoc_advise() {
			return doc_advise;
		}

		public void setDoc_advise(String doc_advise) {
			this.doc_advise = doc_advise;
		}

		public String getDoctorName() {
			return doctorName;
		}

		public void setDoctorName(String doctorName) {
			this.doctorName = doctorName;
		}

		public String getHosname() {
			return hosname;
		}

		public void setHosname(String hosname) {
			this.hosname = hosname;
		}

		public String getIll_history() {
			return ill_history;
		}

		public void setIll_history(String ill_history) {
			this.ill_history = ill_history;
		}

		public String getJob_type() {
			return job_type;
		}

		public void setJob_type(String job_type) {
			this.job_type = job_type;
		}

		public String getMain_diag() {
			return main_diag;
		}

		public void setMain_diag(String main_diag) {
			this.main_diag = main_diag;
		}

		public String getMarriage_code() {
			return marriage_code;
		}

		public void setMarriage_code(String marriage_code) {
			this.marriage_code = marriage_code;
		}

		public String getPast_history() {
			return past_history;
		}

		public void setPast_history(String past_history) {
			this.past_history = past_history;
		}

		public String getPhone() {
			return phone;
		}

		public void setPhone(String phone) {
			this.phone = phone;
		}

		public String getSex() {
			return sex;
		}

		public void setSex(String sex) {
			this.sex = sex;
		}

		public String getUserName() {
			return userName;
		}

		public void setUserName(String userName) {
			this.userName = userName;
		}

		public String getYp_allergic() {
			return yp_allergic;
		}

		public void setYp_allergic(String yp_allergic) {
			this.yp_allergic = yp_allergic;
		}

	}
}
