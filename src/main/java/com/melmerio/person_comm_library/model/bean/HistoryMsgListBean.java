/*
 * Models a chat message list response: a code and message, an optional topic, the messages
 * themselves, and member and account lists with names and images. Each HistoryMsg also chooses its
 * own row kind and ordering. getItemType picks one of four kinds from the sender and receiver ids
 * and the cached current uid. compareTo orders by the numeric message id, and equals and hashCode
 * match on the id alone. Two client-side flags on each message, send success and loading finished,
 * start true. Every nested type is Serializable, so the whole response can be serialized in one
 * piece.
 */
package com.melmerio.person_comm_library.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.melmerio.core.model.bean.BaseHistoryMsgListResp;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.model.TopicResp;
import java.io.Serializable;
import java.util.List;

/**
 * 聊天消息列表（顾问聊天记录、推送的聊天/群消息）
 */
public class HistoryMsgListBean extends BaseHistoryMsgListResp implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * An int code, unlike BaseBean's string one; if never set it reads as 0.
     */
    private int errcode;
    private String errmsg;
    /**
     * The topic, data, members and account all stay null until set, so check them before
     * iterating.
     */
    private TopicResp topic;
    private List<HistoryMsg> data;
    private List<Member> members;
    private List<Account> account;

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public TopicResp getTopic() {
        return topic;
    }

    public void setTopic(TopicResp topic) {
        this.topic = topic;
    }

    public List<HistoryMsg> getData() {
        return data;
    }

    public void setData(List<HistoryMsg> data) {
        this.data = data;
    }

    public List<Member> getMembers() {
        return members;
    }

    public List<Account> getAccount() {
        return account;
    }

    public void setAccount(List<Account> account) {
        this.account = account;
    }

    /**
     * Implements the adapter library's MultiItemEntity so a multi-type list can pick a row layout
     * for each message from getItemType. Comparable lets a message list be sorted by id.
     */
    public static class HistoryMsg implements Comparable<HistoryMsg>, MultiItemEntity, Serializable {
        /**
         * The id drives ordering in compareTo and identity in equals and hashCode, so set it
         * before adding the message to a hash set or sorted list; changing it afterwards leaves
         * the message in the wrong place.
         */
        private String id;
        private String gid;
        /**
         * getItemType compares uid against fixed system ids and the cached current uid, and
         * compares tuid against "10001"; both stay raw strings and are never parsed.
         */
        private String uid;
        private String tuid;
        private String topic_id;
        private String content;
        /**
         * ctime, like stime and etime, is kept as text and not parsed here.
         */
        private String ctime;
        private String image;
        private String icon;
        private String msgtype;
        private String systype;
        private String type;
        private String title;
        private String link;
        private String url;
        private String nickname;
        private String despeak_id;
        /**
         * Both are ints, so they read 0 when never set.
         */
        private int is_mentioned;
        private int ruser_type;
        /**
         * Extend must stay Serializable for this message to serialize.
         */
        private Extend extend;
        private String faq_title;
        private String info_title;
        private String faq_content;
        private boolean is_FAQ;
        private String apply_id;
        private String company_id;
        private String platform;
        private String pharmacy_id;
        private String target_level;
        private String mhi_id;
        private String bf_state;
        private String flup;
        private String program_state;
        private String has_adviser;
        private String wd;
        private String wd_type;
        private String stime;
        private String etime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGid() {
            return gid;
        }

        public void setGid(String gid) {
            this.gid = gid;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getTuid() {
            return tuid;
        }

        public void setTuid(String tuid) {
            this.tuid = tuid;
        }

        public String getTopic_id() {
            return topic_id;
        }

        public void setTopic_id(String topic_id) {
            this.topic_id = topic_id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getMsgtype() {
            return msgtype;
        }

        public void setMsgtype(String msgtype) {
            this.msgtype = msgtype;
        }

        public String getSystype() {
            return systype;
        }

        public void setSystype(String systype) {
            this.systype = systype;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getDespeak_id() {
            return despeak_id;
        }

        public void setDespeak_id(String despeak_id) {
            this.despeak_id = despeak_id;
        }

        public int getIs_mentioned() {
            return is_mentioned;
        }

        public void setIs_mentioned(int is_mentioned) {
            this.is_mentioned = is_mentioned;
        }

        public int getRuser_type() {
            return ruser_type;
        }

        public void setRuser_type(int ruser_type) {
            this.ruser_type = ruser_type;
        }

        public Extend getExtend() {
            return extend;
        }

        public void setExtend(Extend extend) {
            this.extend = extend;
        }

        public String getInfo_title() {
            return info_title;
        }

        public String getFaq_title() {
            return faq_title;
        }

        public void setFaq_title(String faq_title) {
            this.faq_title = faq_title;
        }

        public String getFaq_content() {
            return faq_content;
        }

        public void setFaq_content(String faq_content) {
            this.faq_content = faq_content;
        }

        public boolean isIs_FAQ() {
            return is_FAQ;
        }

        public void setIs_FAQ(boolean is_FAQ) {
            this.is_FAQ = is_FAQ;
        }

        public String getApply_id() {
            return apply_id;
        }

        public void setApply_id(String apply_id) {
            this.apply_id = apply_id;
        }

        public String getCompany_id() {
            return company_id;
        }

        public void setCompany_id(String company_id) {
            this.company_id = company_id;
        }

        public String getPlatform() {
            return platform;
        }

        public String getPharmacy_id() {
            return pharmacy_id;
        }

        public void setPharmacy_id(String pharmacy_id) {
            this.pharmacy_id = pharmacy_id;
        }

        public String getTarget_level() {
            return target_level;
        }

        public String getMhi_id() {
            return mhi_id;
        }

        public void setMhi_id(String mhi_id) {
            this.mhi_id = mhi_id;
        }

        public String getBf_state() {
            return bf_state;
        }

        public void setBf_state(String bf_state) {
            this.bf_state = bf_state;
        }

        public String getFlup() {
            return flup;
        }

        public void setFlup(String flup) {
            this.flup = flup;
        }

        public String getProgram_state() {
            return program_state;
        }

        public void setProgram_state(String program_state) {
            this.program_state = program_state;
        }

        public String getHas_adviser() {
            return has_adviser;
        }

        public void setHas_adviser(String has_adviser) {
            this.has_adviser = has_adviser;
        }

        public String getWd() {
            return wd;
        }

        public String getWd_type() {
            return wd_type;
        }

        public String getStime() {
            return stime;
        }

        public String getEtime() {
            return etime;
        }

        /**
         * Both flags start true when a message is constructed, so a message counts as sent and
         * fully loaded until a setter sets them false.
         */
        private boolean is_send_success = true;
        private boolean is_loading_finsh = true;

        public boolean isIs_send_success() {
            return is_send_success;
        }

        public void setIs_send_success(boolean is_send_success) {
            this.is_send_success = is_send_success;
        }

        /**
         * This getter is named after the field itself, is_loading_finsh, rather than with the
         * isIs_ prefix used by the send flag's getter.
         */
        public boolean is_loading_finsh() {
            return is_loading_finsh;
        }

        public void setIs_loading_finsh(boolean is_loading_finsh) {
            this.is_loading_finsh = is_loading_finsh;
        }

        /**
         * 0 系统消息（uid 为 -1、99999、100000），3 发给 10001 的带话题消息，2 自己发的消息，1 对方的消息
         */
        @Override
        public int getItemType() {
            // System ids are tested first, so a message from "99999" to "10001" is still type 0,
            // not 3.
            if ("-1".equals(uid) || "99999".equals(uid) || "100000".equals(uid)) {
                return 0;
            }
            // Checked before the own-message test, so a message from the current user to "10001"
            // is type 3, not 2.
            if ("10001".equals(tuid)) {
                return 3;
            }
            // A null uid skips the comparison and ends up as 1; a uid equal to the cached current
            // one gives 2.
            if (uid != null && uid.equals(PersonAppHolder.CacheData.getUid())) {
                return 2;
            }
            return 1;
        }

        /**
         * 按消息 id 数值排序
         */
        @Override
        public int compareTo(HistoryMsg another) {
            // Long.compare avoids the overflow that subtracting two longs could cause. Ids "9" and
            // "10" order 9 before 10, whereas text order would put "10" first.
            return Long.compare(toLong(id), toLong(another.id));
        }

        /**
         * Null, empty, padded, non-numeric and out-of-range ids all make parseLong throw
         * NumberFormatException and become 0, so they sort as if their id were "0".
         */
        private static long toLong(String s) {
            try {
                return Long.parseLong(s);
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        @Override
        public boolean equals(Object o) {
            // Two messages with the same non-null id are equal whatever their other fields, so a
            // copy received again matches the stored one. A message with a null id is never equal
            // by this method.
            return o instanceof HistoryMsg && id != null && id.equals(((HistoryMsg) o).id);
        }

        @Override
        public int hashCode() {
            // Hashes the id alone, so equal messages share a hash; a null id hashes to 0.
            return id == null ? 0 : id.hashCode();
        }
    }

    /**
     * Extra strings attached to a message: two user ids, an action, a time and an expiry. Only
     * tuid has a setter.
     */
    public static class Extend implements Serializable {
        private String tuid;
        private String ruid;
        private String action;
        private String time;
        private String expiry;

        public String getAction() {
            return action;
        }

        public String getTime() {
            return time;
        }

        public String getExpiry() {
            return expiry;
        }

        public String getTuid() {
            return tuid;
        }

        public void setTuid(String tuid) {
            this.tuid = tuid;
        }

        public String getRuid() {
            return ruid;
        }
    }

    /**
     * A list member with a uid, name, nickname and image, each with a getter and setter.
     */
    public static class Member implements Serializable {
        private String uid;
        private String name;
        private String nickname;
        private String user_image;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getUser_image() {
            return user_image;
        }

        public void setUser_image(String user_image) {
            this.user_image = user_image;
        }
    }

    /**
     * An account entry with a uid, username and icon, each with a getter and setter; the uid is a
     * string, in the same form as HistoryMsg's uid.
     */
    public static class Account implements Serializable {
        private String uid;
        private String username;
        private String icon;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }
}
