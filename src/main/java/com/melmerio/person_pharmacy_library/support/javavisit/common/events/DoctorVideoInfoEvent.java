/*
 * A serializable event with a single videoInfo string, passed through unchanged and null until
 * set.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.events;

import java.io.Serializable;

public class DoctorVideoInfoEvent implements Serializable
{
	private static final long serialVersionUID = 1L;
	private String videoInfo;
	
	public void setVideoInfo(String value)
	{
		this.videoInfo = value;
	}
	
	public String getVideoInfo()
	{
		return this.videoInfo;
	}
}
