/*
 * Holds three int counts, apply_A, apply_B and apply_C, each 0 until set. PayInfoData uses one as
 * a single value, and NOPackagesData holds them as list elements.
 */
package com.melmerio.person_comm_library.model.bean.diagnose;

public class Packages {

	    private int apply_A;
	    private int apply_B;
	    private int apply_C;

	    public int getApply_A() {
	        return apply_A;
	    }

	    public void setApply_A(int apply_A) {
	        this.apply_A = apply_A;
	    }

	    public int getApply_B() {
	        return apply_B;
	    }

	    public void setApply_B(int apply_B) {
	        this.apply_B = apply_B;
	    }

	    public int getApply_C() {
	        return apply_C;
	    }

	    public void setApply_C(int apply_C) {
	        this.apply_C = apply_C;
	    }
	
}
