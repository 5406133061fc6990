/*
 * The outer class holds no state. Its nested SymptomPost has six single-letter string fields that
 * can be written through setters but have no getters, so their values leave the object only
 * through reflection or serialization.
 */
package com.melmerio.person_comm_library.model.bean.healthinfo;

import java.io.Serializable;

public class SymptomPostData implements Serializable {
    private static final long serialVersionUID = 1L;

    public static class SymptomPost implements Serializable {
        private String a;
        private String b;
        private String c;
        private String d;
        private String e;
        private String f;

        public void setA(String a) {
            this.a = a;
        }

        public void setB(String b) {
            this.b = b;
        }

        public void setC(String c) {
            this.c = c;
        }

        public void setD(String d) {
            this.d = d;
        }

        public void setE(String e) {
            this.e = e;
        }

        public void setF(String f) {
            this.f = f;
        }
    }
}
