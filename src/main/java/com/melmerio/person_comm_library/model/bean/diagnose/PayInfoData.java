/*
 * Holds banlance as text, fee as an int that is 0 until set, and a single Packages object that is
 * null until set. It mirrors NOPackagesData but holds one Packages instead of a list.
 */
package com.melmerio.person_comm_library.model.bean.diagnose;

public class PayInfoData {
	
		private String banlance;
		private int fee;
		private Packages packages;
		
		public String getBanlance() {
			return banlance;
		}
		public void setBanlance(String banlance) {
			this.banlance = banlance;
		}
		public int getFee() {
			return fee;
		}
		public void setFee(int fee) {
			this.fee = fee;
		}
		public Packages getPackages() {
			return packages;
		}
		public void setPackages(Packages packages) {
			this.packages = packages;
		}
	
}
