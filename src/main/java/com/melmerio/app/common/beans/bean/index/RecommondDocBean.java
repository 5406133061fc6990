/*
 * Models a response that carries an error code, an error message and a list of recommended doctor
 * records, plus a static placeholder list of records that hold only an image value. The outer type
 * has getters and setters for the three response fields only. Each record is a RecommondDoc, a
 * static nested class with nineteen independent fields, so it can be created without an outer
 * instance. Nothing here reads errcode before data, so callers decide whether a given code means
 * the list should be ignored.
 */
package com.melmerio.app.common.beans.bean.index;

import java.util.ArrayList;
import java.util.List;

public class RecommondDocBean   {

	/**
	 * Defaults to 0 when never set, and the code gives no meaning to particular values.
	 */
	private int errcode;
	/**
	 * Null until setData runs, and the getter returns the stored list itself, so changes one
	 * caller makes to it are seen by every other holder of this bean.
	 */
	private List<RecommondDoc> data;
	private String errmsg;

	public void setErrcode(int errcode) {
		this.errcode = errcode;
	}

	public void setData(List<RecommondDoc> data) {
		this.data = data;
	}

	public void setErrmsg(String errmsg) {
		this.errmsg = errmsg;
	}

	public int getErrcode() {
		return errcode;
	}

	public List<RecommondDoc> getData() {
		return data;
	}

	public String getErrmsg() {
		return errmsg;
	}

	/**
	 * Static, so instances need no enclosing RecommondDocBean. The no-argument constructor lets
	 * code build an empty record and fill it through the setters.
	 */
	public static class RecommondDoc {
		private int istest;
		private String member_name;
		private String isonline;
		private String dept_name2;
		private String dept_name1;
		private String hos_code;
		private String hos_name;
		private String Practice;
		private String language;
		private String profession;
		private String expert;
		private String images;
		private String dept_code;
		private String id;
		/**
		 * orderid and istest are ints that default to 0, while id, queueNum and teamNum are
		 * strings that default to null, so an unset value reads differently depending on the
		 * field.
		 */
		private int orderid;
		private String sex;
		private String name;
		private String queueNum;
		private String teamNum;

		/**
		 * Fills only images. Every other string stays null and both ints stay 0, which is the
		 * shape of each placeholder entry in the static list below.
		 */
		public RecommondDoc(String images) {
			this.images = images;
		}

		public RecommondDoc() {

		}

		public void setDept_code(String dept_code) {
			this.dept_code = dept_code;
		}

		public void setProfession(String profession) {
			this.profession = profession;
		}

		public void setExpert(String expert) {
			this.expert = expert;
		}

		public void setImages(String images) {
			this.images = images;
		}

		public void setQueueNum(String queueNum) {
			this.queueNum = queueNum;
		}

		public void setOrderid(int orderid) {
			this.orderid = orderid;
		}

		public void setSex(String sex) {
			this.sex = sex;
		}

		public void setHos_name(String hos_name) {
			this.hos_name = hos_name;
		}

		public void setPractice(String Practice) {
			this.Practice = Practice;
		}

		public void setLanguage(String language) {
			this.language = language;
		}

		public void setIstest(int istest) {
			this.istest = istest;
		}

		public void setMember_name(String member_name) {
			this.member_name = member_name;
		}

		public void setIsonline(String isonline) {
			this.isonline = isonline;
		}

		public void setDept_name1(String dept_name1) {
			this.dept_name1 = dept_name1;
		}

		public void setDept_name2(String dept_name2) {
			this.dept_name2 = dept_name2;
		}

		public void setHos_code(String hos_code) {
			this.hos_code = hos_code;
		}

		public void setName(String name) {
			this.name = name;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setTeamNum(String teamNum) {
			this.teamNum = teamNum;
		}

		public String getDept_code() {
			return dept_code;
		}

		public String getProfession() {
			return profession;
		}

		public String getExpert() {
			return expert;
		}

		public String getImages() {
			return images;
		}

		public String getQueueNum() {
			return queueNum;
		}

		public int getOrderid() {
			return orderid;
		}

		public String getSex() {
			return sex;
		}

		public String getHos_name() {
			return hos_name;
		}

		public String getPractice() {
			return Practice;
		}

		public String getLanguage() {
			return language;
		}

		public int getIstest() {
			return istest;
		}

		public String getMember_name() {
			return member_name;
		}

		public String getIsonline() {
			return isonline;
		}

		public String getDept_name1() {
			return dept_name1;
		}

		public String getDept_name2() {
			return dept_name2;
		}

		public String getHos_code() {
			return hos_code;
		}

		public String getName() {
			return name;
		}

		public String getId() {
			return id;
		}

		public String getTeamNum() {
			return teamNum;
		}

	}

	/**
	 * Public, static and mutable list shared by the whole process and separate from any response's
	 * data list, so callers can modify or replace it.
	 */
	public static List<RecommondDoc> doctors;

	static {
		// Built once on class initialization with seven image-only records that alternate between
		// two image addresses, so the first and last use the same one.
		doctors = new ArrayList<RecommondDoc>();
		doctors.add(new RecommondDoc("http://pic71.nipic.com/file/20150630/21345149_093352700753_2.jpg"));
		doctors.add(new RecommondDoc("http://pic40.nipic.com/20140409/2531170_202058443000_2.jpg"));
		doctors.add(new RecommondDoc("http://pic71.nipic.com/file/20150630/21345149_093352700753_2.jpg"));
		doctors.add(new RecommondDoc("http://pic40.nipic.com/20140409/2531170_202058443000_2.jpg"));
		doctors.add(new RecommondDoc("http://pic71.nipic.com/file/20150630/21345149_093352700753_2.jpg"));
		doctors.add(new RecommondDoc("http://pic40.nipic.com/20140409/2531170_202058443000_2.jpg"));
		doctors.add(new RecommondDoc("http://pic71.nipic.com/file/20150630/21345149_093352700753_2.jpg"));
	}

}
