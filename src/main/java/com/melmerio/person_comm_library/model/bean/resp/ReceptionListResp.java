/*
 * Wraps a consultation list response: a list of ConsultContent items, a list of UserInfoOtherResp
 * and an unread total, added to whatever BaseResp holds. Each nested ConsultContent is a
 * serializable record of one consultation with String ids, text and time, int state, unread and
 * is_stop, and a local fromPay flag that starts false. Every member is a plain getter and setter
 * with no checks.
 */
package com.melmerio.person_comm_library.model.bean.resp;

import java.io.Serializable;
import java.util.List;

public class ReceptionListResp extends BaseResp {
    /**
     * getData and getUserinfo return the stored list references, so changes made through them
     * alter this response. Both read null until set.
     */
    private List<ConsultContent> data;
    private List<UserInfoOtherResp> userinfo;
    /**
     * The field is named unread while its accessors are getTotal_unread and setTotal_unread, so a
     * mapping by field name and a mapping by accessor name see different keys.
     */
    private int unread;

    public List<ConsultContent> getData() {
        return data;
    }

    public void setData(List<ConsultContent> data) {
        this.data = data;
    }

    public List<UserInfoOtherResp> getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(List<UserInfoOtherResp> userinfo) {
        this.userinfo = userinfo;
    }

    public int getTotal_unread() {
        return unread;
    }

    public void setTotal_unread(int total_unread) {
        this.unread = total_unread;
    }

    /**
     * Static nested, so an item needs no outer ReceptionListResp and can be serialized and passed
     * around alone. Its own unread count is separate from the outer total.
     */
    public static class ConsultContent implements Serializable {

        private String tuid;
        private String image;
        private String real_name;
        private String reply;
        private String apply_id;
        private String id;
        private String title;
        private String uid;
        private String ctime;
        private int state;//0重新咨询 1待分配 2已分配 3服务中 4已完成 5已关闭 6已转诊 7已退款
        private int unread;
        private int is_stop;    //0放开 1禁止

        public int getIs_stop() {
            return is_stop;
        }

        public void setIs_stop(int is_stop) {
            this.is_stop = is_stop;
        }

        //是否来自套餐接口，防止重复申请套餐中的医生关联
        private boolean fromPay;//默认false  。如果是fromPay，服务中、待分配，待咨询 分配医生时不需要回传apply_id


        public boolean isFromPay() {
            return fromPay;
        }

        public void setFromPay(boolean fromPay) {
            this.fromPay = fromPay;
        }

        /**
         * getName and setName read and write real_name, so the bean property is name while the
         * stored field keeps the real_name spelling.
         */
        public String getName() {
            return real_name;
        }

        public void setName(String name) {
            this.real_name = name;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getApply_id() {
            return apply_id;
        }

        public void setApply_id(String apply_id) {
            this.apply_id = apply_id;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getReply() {
            return reply;
        }

        public void setReply(String reply) {
            this.reply = reply;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public int getUnread() {
            return unread;
        }

        public void setUnread(int unread) {
            this.unread = unread;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getTuid() {
            return tuid;
        }

        public void setTuid(String tuid) {
            this.tuid = tuid;
        }
    }
}
