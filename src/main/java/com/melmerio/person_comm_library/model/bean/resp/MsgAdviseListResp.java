/*
 * Carries a page of text chat history: the message list, the profiles of the chat participants, a
 * topic id, a state String and a total record count, on top of whatever BaseResp supplies. Each
 * HistoryMsg picks its own bubble kind through getItemType, choosing SYSTEM_MSG, FROM_USER or
 * TO_USER, which a multi-item adapter can use to pick a layout. That choice reads current_uid,
 * which has no sample value beside it and must be set through setCurrent_uid before items are
 * typed. While it is null, every non-system message counts as FROM_USER. Messages order by numeric
 * id and compare equal by id.
 */
package com.melmerio.person_comm_library.model.bean.resp;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.igoodstore.quicklibrary.comm.util.StringUtil;

import java.io.Serializable;
import java.util.List;

/**
 * 文本聊天记录解析bean
 */
public class MsgAdviseListResp extends BaseResp {

    /**
     * These are the item types that HistoryMsg.getItemType returns. TO_USER marks a message whose
     * uid matches current_uid, and FROM_USER marks any other non-system message.
     */
    public static final int SYSTEM_MSG = 0;
    public static final int FROM_USER = 1;
    public static final int TO_USER = 2;

    private String state;
    private String topic_id;
    /**
     * Raw message list as received. Nothing here sorts it, so ordering by id needs
     * Collections.sort, which uses HistoryMsg.compareTo.
     */
    private List<HistoryMsg> data;
    /**
     * Raw participant list, and getUserinfo returns this same list rather than a copy.
     */
    private List<MsgAdviseUserInfo> userinfo;

    public void setState(String state) {
        this.state = state;
    }

    public String getState() {
        return state;
    }

    public String getTopic_id() {
        return topic_id;
    }

    public void setTopic_id(String topic_id) {
        this.topic_id = topic_id;
    }

    public void setData(List<HistoryMsg> data) {
        this.data = data;
    }

    public List<HistoryMsg> getData() {
        return data;
    }

    public void setUserinfo(List<MsgAdviseUserInfo> userinfo) {
        this.userinfo = userinfo;
    }

    /**
     * 聊天联系人的信息集合，只有自己和聊天对象的信息
     */
    public List<MsgAdviseUserInfo> getUserinfo() {
        return userinfo;
    }

    /**
     * One chat message. It implements Comparable to order messages by id, equals and hashCode to
     * identify them by id, and MultiItemEntity to pick the bubble layout. Most fields are Strings,
     * including numeric ones such as ctime and soundlength, so callers parse them as needed.
     */
    public static class HistoryMsg implements Serializable,Comparable<HistoryMsg>, MultiItemEntity {
        private String id;//":10280,
        private String topic_id;//":22479,
        private String content;//":"111",
        private String ctime;//":1449032139,
        private String image;//":"",
        private String msgtype;//":0,
        private String soundfile;//":"",
        private String soundlength;//":0,
        private String tuid;//":20061104,
        private String uid;//":2,
        private String state;//":0,
        private String type;//"send",
        private String recipe_code;//":"000022",
        /**
         * Not filled from the message data itself. The caller sets the current user's id here so
         * that getItemType can tell sent messages from received ones.
         */
        private String current_uid;
        private boolean isStartVoiceing;// 是否在播放声音

        private String chats_type;//chats_type不为0时,消息显示为系统消息;
        private String obj_id;//0未绑定的,所以状态显示为0
        private String apply_id;//申请绑定id,为0表示已经绑定
        private String apply_time;
        private String goods_detail_url;//商品详情页连接

        /**
         * Starts at 1 for new objects, and only setSend_state changes it.
         */
        private int send_state = 1;
        /**
         * Starts true and changes only through setIs_loading_finsh.
         */
        private boolean is_loading_finsh = true;

        public String getGoods_detail_url() {
            return goods_detail_url;
        }

        public void setGoods_detail_url(String goods_detail_url) {
            this.goods_detail_url = goods_detail_url;
        }

        public String getCurrent_uid() {
            return current_uid;
        }

        public void setCurrent_uid(String current_uid) {
            this.current_uid = current_uid;
        }

        public String getRecipe_code() {
            return recipe_code;
        }

        public void setRecipe_code(String recipe_code) {
            this.recipe_code = recipe_code;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getState() {
            return state;
        }

        public void setIs_loading_finsh(boolean is_loading_finsh) {
            this.is_loading_finsh = is_loading_finsh;
        }

        public int getSend_state() {
            return send_state;
        }

        public void setSend_state(int send_state) {
            this.send_state = send_state;
        }

        public boolean is_loading_finsh() {
            return is_loading_finsh;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setTopic_id(String topic_id) {
            this.topic_id = topic_id;
        }

        public String getTopic_id() {
            return topic_id;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getContent() {
            return content;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public String getCtime() {
            return ctime;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getImage() {
            return image;
        }

        public void setMsgtype(String msgtype) {
            this.msgtype = msgtype;
        }

        public String getMsgtype() {
            return msgtype;
        }

        public void setSoundfile(String soundfile) {
            this.soundfile = soundfile;
        }

        public String getSoundfile() {
            return soundfile;
        }

        public void setSoundlength(String soundlength) {
            this.soundlength = soundlength;
        }

        public String getSoundlength() {
            return soundlength;
        }

        public void setTuid(String tuid) {
            this.tuid = tuid;
        }

        public String getTuid() {
            return tuid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getUid() {
            return uid;
        }

        public boolean isStartVoiceing() {
            return isStartVoiceing;
        }

        public void setStartVoiceing(boolean startVoiceing) {
            isStartVoiceing = startVoiceing;
        }

        public String getChats_type() {
            return chats_type;
        }

        public void setChats_type(String chats_type) {
            this.chats_type = chats_type;
        }

        public String getObj_id() {
            return obj_id;
        }

        public void setObj_id(String obj_id) {
            this.obj_id = obj_id;
        }

        public String getApply_id() {
            return apply_id;
        }

        public void setApply_id(String apply_id) {
            this.apply_id = apply_id;
        }

        public String getApply_time() {
            return apply_time;
        }

        public void setApply_time(String apply_time) {
            this.apply_time = apply_time;
        }

        /**
         * Checks in this order. A msgtype of 0, or a chats_type that is present and not 0, gives
         * SYSTEM_MSG. Otherwise a current_uid equal to uid gives TO_USER, and everything else
         * gives FROM_USER. For example, msgtype 1, chats_type 0, current_uid 2 and uid 2 yield
         * TO_USER, while the same message with uid 20061104 yields FROM_USER. A null chats_type
         * never forces SYSTEM_MSG, and a null current_uid never gives TO_USER.
         */
        @Override
        public int getItemType() {
            if ((msgtype != null && msgtype.equals("0")) || (chats_type != null && !chats_type.equals("0"))) {
                return SYSTEM_MSG;
            } else if (current_uid != null && current_uid.equals(uid)) {//当前用户集合里的用户与这条数据里的患者相等。表示是发送的数据。
                return TO_USER;
            } else {
                return FROM_USER;
            }
        }

        /**
         * Orders messages ascending by id parsed as an int. Ids 10280 and 10281 give -1, so 10280
         * sorts first. A null id, or one that is not a decimal int, makes Integer.parseInt throw
         * NumberFormatException, which aborts any sort in progress.
         */
        @Override
        public int compareTo(HistoryMsg another) {
            int retval = Integer.parseInt(this.id) - Integer.parseInt(another.id);

            return retval;
        }

        /**
         * Two messages are equal only when the other object is a HistoryMsg, this id passes
         * StringUtil.isNotEmpty, and the ids match exactly. Content, time and sender are ignored,
         * so two objects with the same id but different content are equal.
         */
        @Override
        public boolean equals(Object o) {
            if (o instanceof HistoryMsg && StringUtil.isNotEmpty(id) && o != null)
                return id.equals(((HistoryMsg) o).getId());
            return false;
        }

        /**
         * Hashes only id, matching equals, so messages with the same id land in the same bucket of
         * a HashSet or HashMap. A null id hashes to 0.
         */
        @Override
        public int hashCode() {
            return id == null ? 0 : id.hashCode();
        }
    }

    /**
     * Profile of one chat participant, Serializable and made entirely of String fields. The fields
     * with sample values show age and the birth parts as numeric Strings and gender as a single
     * letter.
     */
    public static class MsgAdviseUserInfo implements Serializable {
        private String uid;
        private String hos_name;
        private String dept_name1;
        private String address;
        private String affective_status;// "单身" ,
        private String age;// "26" ,
        private String birth_day;// "1" ,
        private String birth_month;// "1",
        private String birth_year;// "1990" ,
        private String gender;// "F" ,
        private String image;// "..." ,
        private String mobile;
        private String occupation;// "网络工程师" ,
        private String province;// "北京" ,
        /**
         * The field name is read and written through getReal_name and setReal_name, and there is
         * no getName or setName.
         */
        private String name;
        private String telephone;// "" ,
        private String weight;// "" ,

        public String getDept_name1() {
            return dept_name1;
        }

        public void setDept_name1(String dept_name1) {
            this.dept_name1 = dept_name1;
        }

        public String getHos_name() {
            return hos_name;
        }

        public void setHos_name(String hos_name) {
            this.hos_name = hos_name;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getUid() {
            return uid;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAddress() {
            return address;
        }

        public void setAffective_status(String affective_status) {
            this.affective_status = affective_status;
        }

        public String getAffective_status() {
            return affective_status;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getAge() {
            return age;
        }

        public void setBirth_day(String birth_day) {
            this.birth_day = birth_day;
        }

        public String getBirth_day() {
            return birth_day;
        }

        public void setBirth_month(String birth_month) {
            this.birth_month = birth_month;
        }

        public String getBirth_month() {
            return birth_month;
        }

        public void setBirth_year(String birth_year) {
            this.birth_year = birth_year;
        }

        public String getBirth_year() {
            return birth_year;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getGender() {
            return gender;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getImage() {
            return image;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getMobile() {
            return mobile;
        }

        public void setOccupation(String occupation) {
            this.occupation = occupation;
        }

        public String getOccupation() {
            return occupation;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getProvince() {
            return province;
        }

        public void setReal_name(String real_name) {
            this.name = real_name;
        }

        public String getReal_name() {
            return name;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getWeight() {
            return weight;
        }
    }

    /**
     * 总记录数
     */
    private int total;

    /**
     * Because total is a primitive int, it reads 0 when never set rather than null.
     */
    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }


}
