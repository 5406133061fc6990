/*
 * Wraps one QunDetail on top of UserBaseBean: a group name, an icon, a nickname and a few status
 * values, each stored and returned exactly as set. QunDetail is an inner (non-static) class, so
 * building one needs an enclosing QunInfoBean instance, and data is null until setData runs.
 */
package com.melmerio.app.common.beans.yzp;

public class QunInfoBean extends UserBaseBean {


	public QunDetail getData() {
		return data;
	}

	public void setData(QunDetail data) {
		this.data = data;
	}

	private QunDetail data;

	public class QunDetail {

		public String getGroup_name() {
			return group_name;
		}

		public void setGroup_name(String group_name) {
			this.group_name = group_name;
		}

		public String getMhi_name() {
			return mhi_name;
		}

		public void setMhi_name(String mhi_name) {
			this.mhi_name = mhi_name;
		}

		public String getNickname() {
			return nickname;
		}

		public void setNickname(String nickname) {
			this.nickname = nickname;
		}

		public String getSilent() {
			return silent;
		}

		public void setSilent(String silent) {
			this.silent = silent;
		}

		public int getExit_permissions() {
			return exit_permissions;
		}

		public void setExit_permissions(int exit_permissions) {
			this.exit_permissions = exit_permissions;
		}

		public String getTimestamp() {
			return timestamp;
		}

		public void setTimestamp(String timestamp) {
			this.timestamp = timestamp;
		}

		public String getGroup_icon() {
			return group_icon;
		}

		public void setGroup_icon(String group_icon) {
			this.group_icon = group_icon;
		}

		private String group_name;
		private String mhi_name;
		private String nickname;
		private String silent;
		/**
		 * The only int in QunDetail, defaulting to 0 when unset, while silent and timestamp are
		 * strings that default to null.
		 */
		private int exit_permissions;
		private String timestamp;
		private String group_icon;

	}


}
