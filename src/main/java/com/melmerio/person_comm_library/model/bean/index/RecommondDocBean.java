/*
 * Keeps a shared, prefilled list of sample doctor entries next to a per-instance wrapper holding
 * an error code, an error message and a data list of the same entry type. The static list is
 * filled once, when the class is initialized, and stays public and changeable, so any code that
 * edits it changes it for every reader. Entries in it carry only an image string; every other
 * field stays null or 0. Each instance's own data list is separate from the static one unless a
 * caller passes that same list to setData.
 */
package com.melmerio.person_comm_library.model.bean.index;

import java.util.ArrayList;
import java.util.List;

public class RecommondDocBean {
    /**
     * The seven entries alternate between two image strings: the first, third, fifth and seventh
     * share one, and the second, fourth and sixth share the other.
     */
    public static List<RecommondDoc> doctors = new ArrayList<>();
    static {
        doctors.add(new RecommondDoc("http://pic71.nipic.com/file/20150630/21345149_093352700753_2.jpg"));
        doctors.add(new RecommondDoc("http://pic40.nipic.com/20140409/2531170_202058443000_2.jpg"));
        doctors.add(new RecommondDoc("http://pic71.nipic.com/file/20150630/21345149_093352700753_2.jpg"));
        doctors.add(new RecommondDoc("http://pic40.nipic.com/20140409/2531170_202058443000_2.jpg"));
        doctors.add(new RecommondDoc("http://pic71.nipic.com/file/20150630/21345149_093352700753_2.jpg"));
        doctors.add(new RecommondDoc("http://pic40.nipic.com/20140409/2531170_202058443000_2.jpg"));
        doctors.add(new RecommondDoc("http://pic71.nipic.com/file/20150630/21345149_093352700753_2.jpg"));
    }

    /**
     * errcode, data and errmsg start as 0 and null until set, and nothing here reads errcode to
     * decide anything.
     */
    private int errcode;
    private List<RecommondDoc> data;
    private String errmsg;

    public int getErrcode() {
        return errcode;
    }
    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }
    public List<RecommondDoc> getData() {
        return data;
    }
    public void setData(List<RecommondDoc> data) {
        this.data = data;
    }
    public String getErrmsg() {
        return errmsg;
    }
    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }



    /**
     * Because it is static, the static block above can build entries without a RecommondDocBean
     * instance.
     */
    public static class RecommondDoc {
        private String dept_code;
        /**
         * Practice starts with a capital letter, unlike the other fields; its accessors are
         * getPractice and setPractice.
         */
        private String Practice;
        private String language;
        private String member_name;
        private String dept_name1;
        private String dept_name2;
        private String hos_code;
        private String name;
        private String id;
        private String profession;
        private String teamNum;
        private String sex;
        private String queueNum;
        /**
         * orderid and istest below are ints and read as 0 when unset, while isonline and the other
         * fields are strings that read as null.
         */
        private int orderid;

        private String hos_name;
        private String expert;

        private String images;
        private int istest;
        private String isonline;

        /**
         * Sets only images. The static block uses it, so every prefilled entry has null names,
         * codes and ids.
         */
        public RecommondDoc(String images) {
            this.images = images;
        }

        /**
         * Without this, the one-argument constructor above would leave the class with no
         * no-argument constructor. This one leaves all fields at their defaults.
         */
        public RecommondDoc() {
        }

        public String getDept_code() {
            return dept_code;
        }

        public void setDept_code(String dept_code) {
            this.dept_code = dept_code;
        }

        public String getProfession() {
            return profession;
        }

        public void setProfession(String profession) {
            this.profession = profession;
        }


        public String getExpert() {
            return expert;
        }

        public void setExpert(String expert) {
            this.expert = expert;
        }

        /**
         * For entries in the static list, this is the only field that returns something other than
         * null or 0.
         */
        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public String getQueueNum() {
            return queueNum;
        }

        public void setQueueNum(String queueNum) {
            this.queueNum = queueNum;
        }

        public int getOrderid() {
            return orderid;
        }

        public void setOrderid(int orderid) {
            this.orderid = orderid;
        }


        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getHos_name() {
            return hos_name;
        }

        public void setHos_name(String hos_name) {
            this.hos_name = hos_name;
        }

        public String getPractice() {
            return Practice;
        }

        public void setPractice(String Practice) {
            this.Practice = Practice;
        }

        public String getLanguage() {
            return language;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        public int getIstest() {
            return istest;
        }

        public void setIstest(int istest) {
            this.istest = istest;
        }

        public String getMember_name() {
            return member_name;
        }

        public void setMember_name(String member_name) {
            this.member_name = member_name;
        }

        public String getIsonline() {
            return isonline;
        }

        public void setIsonline(String isonline) {
            this.isonline = isonline;
        }

        public String getDept_name1() {
            return dept_name1;
        }

        public void setDept_name1(String dept_name1) {
            this.dept_name1 = dept_name1;
        }

        public String getDept_name2() {
            return dept_name2;
        }

        public void setDept_name2(String dept_name2) {
            this.dept_name2 = dept_name2;
        }

        public String getHos_code() {
            return hos_code;
        }

        public void setHos_code(String hos_code) {
            this.hos_code = hos_code;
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

        /**
         * teamNum and queueNum are held as strings, not numbers.
         */
        public String getTeamNum() {
            return teamNum;
        }

        public void setTeamNum(String teamNum) {
            this.teamNum = teamNum;
        }


    }
}
