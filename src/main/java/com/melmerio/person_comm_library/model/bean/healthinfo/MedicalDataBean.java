/*
 * The outer class has no state and only groups MedicalData, which pairs a type string with a list
 * of Medical name-and-id entries.
 */
package com.melmerio.person_comm_library.model.bean.healthinfo;

import java.io.Serializable;
import java.util.List;

public class MedicalDataBean implements Serializable {
    private static final long serialVersionUID = 1L;

    public static class MedicalData implements Serializable {
        private String type;
        private List<Medical> data;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public List<Medical> getData() {
            return data;
        }

        public void setData(List<Medical> data) {
            this.data = data;
        }

        /**
         * Nested in MedicalData but static, so a Medical can be built on its own, e.g. new
         * MedicalDataBean.MedicalData.Medical(name, id).
         */
        public static class Medical implements Serializable {
            private String name;
            private String id;

            /**
             * Leaves name and id null until the setters run.
             */
            public Medical() {
            }

            public Medical(String name, String id) {
                this.name = name;
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}
