/*
 * Response typed by its nested Guwen, holding one adviser in data; every Guwen field except the
 * unread count is a String.
 */
package com.melmerio.app.common.beans.yzp;

/**
 * 我的健康顾问
 */
public class GuwenBean extends UserBaseBean<GuwenBean.Guwen> {

    private Guwen data;

    public Guwen getData() {
        return data;
    }

    /**
     * 顾问：头像 image、名字 name、与顾问的会话 topic_id，unread 为未读消息数
     */
    public static class Guwen {
        private String adviser_id;
        private String topic_id;
        private String name;
        private String image;
        /**
         * Because it is an int, the count reads 0 both when there are no unread messages and when
         * the field was never set.
         */
        private int unread;

        public String getAdviser_id() {
            return adviser_id;
        }

        public String getTopic_id() {
            return topic_id;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public int getUnread() {
            return unread;
        }
    }
}
