/*
 * Holds a report entry in three nested levels. The outer record has its id, image, owner fields
 * and a ContentBean. The content has member and user identity fields and an EcgBean. The ECG level
 * has status, report, diagnosis, times and a MeasureParaBean of measurement values. Each level
 * only stores and returns its fields, so reaching deep values means walking getContent, getEcg and
 * getMeasure_para, any of which returns null if never set. Every field at every level is a String,
 * including age and the heart-rate values.
 */
package com.melmerio.person_comm_library.model.bean.resp;

/**
 * description：健康档案心电报告
 */
public class HealthEcgReportResp {
    /**
     * Declared ahead of its accessors further down; the class mixes fields and accessors
     * throughout.
     */
    private String add_time;
    private String relationship;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Separate from ecg_id and app_ecg_id in the nested EcgBean; nothing here copies between them.
     */
    private String id;

    public String getEcg_img() {
        return ecg_img;
    }

    public void setEcg_img(String ecg_img) {
        this.ecg_img = ecg_img;
    }

    private String ecg_img;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * uid here and user_id and member_id in ContentBean are separate fields; setting one leaves
     * the others unchanged.
     */
    private String uid;

    /**
     * Returns the stored ContentBean itself, so changes made through it alter this record; null
     * until setContent runs.
     */
    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    private ContentBean content;

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getRelationship() {
        return relationship;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    /**
     * These name, sex and age fields are independent of the name and sex inside ContentBean; the
     * class never keeps them in step.
     */
    private String name;
    private String sex;
    /**
     * Age is text, so arithmetic needs Integer.parseInt first, which throws NumberFormatException
     * on empty or non-numeric text.
     */
    private String age;

    /**
     * Static, so instances exist without an enclosing record; the outer class holds at most one
     * through its content field.
     */
    public static class ContentBean {
        public String getMember_id() {
            return member_id;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }

        private String member_id;
        private String user_id;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getId_card() {
            return id_card;
        }

        public void setId_card(String id_card) {
            this.id_card = id_card;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        /**
         * birthday is kept as text and is not checked against the age in the outer class.
         */
        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        /**
         * Returns the stored EcgBean, or null if never set; a chain such as getContent().getEcg()
         * throws NullPointerException if either level is null.
         */
        public EcgBean getEcg() {
            return ecg;
        }

        public void setEcg(EcgBean ecg) {
            this.ecg = ecg;
        }

        private String account;
        private String name;
        private String id_card;
        private String sex;
        private String birthday;
        private EcgBean ecg;

        /**
         * Static nested inside ContentBean; reachable in code as
         * HealthEcgReportResp.ContentBean.EcgBean.
         */
        public static class EcgBean {
            public String getEcg_id() {
                return ecg_id;
            }

            public void setEcg_id(String ecg_id) {
                this.ecg_id = ecg_id;
            }

            /**
             * Each of these report fields, including status, emergency and the timestamps, is
             * plain text with no format or value check here.
             */
            private String ecg_id;
            private String request_time;
            private String app_ecg_id;
            private String status;
            private String final_ecg_report;
            private String diagnosis;
            private String diag_time;
            private String ecg_report_time;
            private String emergency;
            private String device_mac;
            /**
             * Null until setMeasure_para runs; holds the measurement values as a separate object.
             */
            private MeasureParaBean measure_para;

            public String getRequest_time() {
                return request_time;
            }

            public void setRequest_time(String request_time) {
                this.request_time = request_time;
            }

            /**
             * app_ecg_id is a second identifier string kept alongside ecg_id; the two are never
             * compared or linked here.
             */
            public String getApp_ecg_id() {
                return app_ecg_id;
            }

            public void setApp_ecg_id(String app_ecg_id) {
                this.app_ecg_id = app_ecg_id;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getFinal_ecg_report() {
                return final_ecg_report;
            }

            public void setFinal_ecg_report(String final_ecg_report) {
                this.final_ecg_report = final_ecg_report;
            }

            public String getDiagnosis() {
                return diagnosis;
            }

            public void setDiagnosis(String diagnosis) {
                this.diagnosis = diagnosis;
            }

            public String getDiag_time() {
                return diag_time;
            }

            public void setDiag_time(String diag_time) {
                this.diag_time = diag_time;
            }

            public String getEcg_report_time() {
                return ecg_report_time;
            }

            public void setEcg_report_time(String ecg_report_time) {
                this.ecg_report_time = ecg_report_time;
            }

            public String getEmergency() {
                return emergency;
            }

            public void setEmergency(String emergency) {
                this.emergency = emergency;
            }

            public String getDevice_mac() {
                return device_mac;
            }

            public void setDevice_mac(String device_mac) {
                this.device_mac = device_mac;
            }

            public MeasureParaBean getMeasure_para() {
                return measure_para;
            }

            public void setMeasure_para(MeasureParaBean measure_para) {
                this.measure_para = measure_para;
            }

            /**
             * Field names start with capitals, and each getter and setter joins get or set to the
             * name unchanged, as in getAvgHeartRate and getQTcd.
             */
            public static class MeasureParaBean {
                /**
                 * Text rather than a number: comparing "100" and "72" as strings puts "100" first,
                 * so ordering or averaging needs parsing.
                 */
                private String AvgHeartRate;
                private String MaxHeartRate;
                private String MinHeartRate;
                private String QRSInt;
                private String QTInt;
                private String QTCInt;
                private String PRInt;
                private String PRTAxis;
                private String QTcd;
                private String RV5;
                private String SV1;

                /**
                 * Returns the stored text exactly; no unit or range is applied here.
                 */
                public String getAvgHeartRate() {
                    return AvgHeartRate;
                }

                public void setAvgHeartRate(String AvgHeartRate) {
                    this.AvgHeartRate = AvgHeartRate;
                }

                public String getPRInt() {
                    return PRInt;
                }

                public void setPRInt(String PRInt) {
                    this.PRInt = PRInt;
                }

                public String getPRTAxis() {
                    return PRTAxis;
                }

                public void setPRTAxis(String PRTAxis) {
                    this.PRTAxis = PRTAxis;
                }

                public String getQRSInt() {
                    return QRSInt;
                }

                public void setQRSInt(String QRSInt) {
                    this.QRSInt = QRSInt;
                }

                public String getQTCInt() {
                    return QTCInt;
                }

                public void setQTCInt(String QTCInt) {
                    this.QTCInt = QTCInt;
                }

                public String getQTInt() {
                    return QTInt;
                }

                public void setQTInt(String QTInt) {
                    this.QTInt = QTInt;
                }

                /**
                 * The lowercase cd is kept as is: the getter is getQTcd while QTCInt's is
                 * getQTCInt, and the two are distinct fields.
                 */
                public String getQTcd() {
                    return QTcd;
                }

                public void setQTcd(String QTcd) {
                    this.QTcd = QTcd;
                }

                public String getRV5() {
                    return RV5;
                }

                public void setRV5(String RV5) {
                    this.RV5 = RV5;
                }

                public String getSV1() {
                    return SV1;
                }

                public void setSV1(String SV1) {
                    this.SV1 = SV1;
                }

                /**
                 * Max and min rates are stored independently of AvgHeartRate; nothing checks that
                 * the minimum does not exceed the maximum.
                 */
                public String getMaxHeartRate() {
                    return MaxHeartRate;
                }

                public void setMaxHeartRate(String MaxHeartRate) {
                    this.MaxHeartRate = MaxHeartRate;
                }

                public String getMinHeartRate() {
                    return MinHeartRate;
                }

                public void setMinHeartRate(String MinHeartRate) {
                    this.MinHeartRate = MinHeartRate;
                }
            }
        }
    }
}
