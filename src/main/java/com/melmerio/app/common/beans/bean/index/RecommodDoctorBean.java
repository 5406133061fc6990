/*
 * Describes a recommended doctor by id, name, position and icon address, and also carries a
 * shared, pre-filled list of such doctors built once when the class is initialized. The list
 * entries come from the icon-only constructor, so each has id 0 and null name and position.
 */
package com.melmerio.app.common.beans.bean.index;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐的名医
 */
public class RecommodDoctorBean {
	
	
	/**
	 * Public, static and mutable: one list shared by every caller, which any code may add to,
	 * remove from or replace.
	 */
	public static List<RecommodDoctorBean> doctors;
	static{
		// Runs once on class initialization and adds six entries that alternate between two icon
		// addresses.
		doctors = new ArrayList<RecommodDoctorBean>();
		doctors.add(new RecommodDoctorBean("http://pic71.nipic.com/file/20150630/21345149_093352700753_2.jpg"));
		doctors.add(new RecommodDoctorBean("http://pic40.nipic.com/20140409/2531170_202058443000_2.jpg"));
		doctors.add(new RecommodDoctorBean("http://pic71.nipic.com/file/20150630/21345149_093352700753_2.jpg"));
		doctors.add(new RecommodDoctorBean("http://pic40.nipic.com/20140409/2531170_202058443000_2.jpg"));
		doctors.add(new RecommodDoctorBean("http://pic71.nipic.com/file/20150630/21345149_093352700753_2.jpg"));
		doctors.add(new RecommodDoctorBean("http://pic40.nipic.com/20140409/2531170_202058443000_2.jpg"));
	}
	
	
	private int id;
	private String name;
	private String position;
	private String iconUrl;
	
	
	public RecommodDoctorBean(int id, String name, String position, String iconUrl) {
		this.id = id;
		this.name = name;
		this.position = position;
		this.iconUrl = iconUrl;
	}
	/**
	 * Sets only the icon, so id stays at its default 0 and name and position stay null.
	 */
	public RecommodDoctorBean(String iconUrl) {
		this.iconUrl = iconUrl;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getPosition() {
		return position;
	}
	public void setPosition(String position) {
		this.position = position;
	}
	public String getIconUrl() {
		return iconUrl;
	}
	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}
	
	
	
	
	
}
