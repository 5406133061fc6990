/*
 * Describes a response with an error code, a message and a list of named groups, each holding a
 * list of hospital code and name pairs. Both nested types are static, so each can be built on its
 * own, and every list is null until its setter runs.
 */
package com.melmerio.app.common.beans.yzp;

import java.util.List;

public class DocProvinceBean {

	private int errcode;
	private String msg;
	private List<DataEntity> data;

	public void setErrcode(int errcode) {
		this.errcode = errcode;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setData(List<DataEntity> data) {
		this.data = data;
	}

	public int getErrcode() {
		return errcode;
	}

	public String getMsg() {
		return msg;
	}

	public List<DataEntity> getData() {
		return data;
	}

	public static class DataEntity {
		private String name;
		private List<HosCodesEntity> hos_codes;

		public void setName(String name) {
			this.name = name;
		}

		public void setHos_codes(List<HosCodesEntity> hos_codes) {
			this.hos_codes = hos_codes;
		}

		public String getName() {
			return name;
		}

		public List<HosCodesEntity> getHos_codes() {
			return hos_codes;
		}

		/**
		 * Code and name are stored separately with nothing tying them together, so a pair is only
		 * as consistent as the code that filled it.
		 */
		public static class HosCodesEntity {
			private String hos_code;
			private String hos_name;

			public void setHos_code(String hos_code) {
				this.hos_code = hos_code;
			}

			public void setHos_name(String hos_name) {
				this.hos_name = hos_name;
			}

			public String getHos_code() {
				return hos_code;
			}

			public String getHos_name() {
				return hos_name;
			}
		}
	}
}
