/*
 * Pairs a banlance string and an int fee with a list of Packages.
 */
package com.melmerio.person_comm_library.model.bean.diagnose;

import java.util.List;

public class NOPackagesData {

		private String banlance;
		private int fee;
	
		/**
		 * Exposed through getPackages and setPackages although the field is named packagess. The
		 * setter keeps the caller's list itself rather than a copy.
		 */
		private List<Packages> packagess;

		public String getBanlance() {
			return banlance;
		}

		public void setBanlance(String banlance) {
			this.banlance = banlance;
		}

		public List<Packages> getPackages() {
			return packagess;
		}

		public void setPackages(List<Packages> packages) {
			this.packagess = packages;
		}

		public int getFee() {
			return fee;
		}

		public void setFee(int fee) {
			this.fee = fee;
		}
	
}
