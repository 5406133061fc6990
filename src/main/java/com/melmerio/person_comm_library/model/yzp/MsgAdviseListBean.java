/*
 * Models a list response extending BaseResp, whose data holds MsgInfo entries. Sorting the list
 * with Collections.sort or List.sort uses compareTo to order them.
 */
package com.melmerio.person_comm_library.model.yzp;

import com.melmerio.person_comm_library.model.bean.resp.BaseResp;
import java.io.Serializable;
import java.util.List;

public class MsgAdviseListBean extends BaseResp implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<MsgInfo> data;

    public List<MsgInfo> getData() {
        return data;
    }

    public void setData(List<MsgInfo> data) {
        this.data = data;
    }

    public static class MsgInfo implements Comparable<MsgInfo>, Serializable {
        private String id;
        private String title;
        private String state;
        private String ctime;
        private int unread;
        private String reply;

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

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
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

        public String getReply() {
            return reply;
        }

        public void setReply(String reply) {
            this.reply = reply;
        }

        /**
         * 有未读回复的排在前面，其余按时间倒序
         */
        @Override
        public int compareTo(MsgInfo another) {
            // unread only counts as zero or above zero, so 1 and 5 rank alike and a negative value
            // ranks as read. This check runs first, so an unread entry precedes a read one
            // whatever their times.
            if ((unread > 0) != (another.unread > 0)) {
                return unread > 0 ? -1 : 1;
            }
            // Arguments are swapped to sort newest first. For this.ctime "200" and another.ctime
            // "100", Long.compare(100, 200) returns -1, so this entry comes first; equal times
            // return 0.
            return Long.compare(toLong(another.ctime), toLong(ctime));
        }

        /**
         * Returns 0 for null or non-numeric text, since Long.parseLong throws
         * NumberFormatException for both, so such entries sort after any positive time.
         */
        private static long toLong(String s) {
            try {
                return Long.parseLong(s);
            } catch (NumberFormatException e) {
                return 0;
            }
        }
    }
}
