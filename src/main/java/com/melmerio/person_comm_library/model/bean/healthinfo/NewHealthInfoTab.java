/*
 * A BaseResp subclass carrying one DataBean, which holds a cover_host string and a list of
 * NewHealthInfoTabList rows. Each row implements MultiItemEntity, so a multi-type adapter from the
 * same library can ask it for its view type through getItemType. cover_host and several row fields
 * have getters only.
 */
package com.melmerio.person_comm_library.model.bean.healthinfo;

import com.melmerio.person_comm_library.model.bean.resp.BaseResp;
import java.io.Serializable;
import java.util.List;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class NewHealthInfoTab extends BaseResp implements Serializable {
    private static final long serialVersionUID = 1L;

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Getter only, so cover_host stays null unless reflection or deserialization fills it.
         */
        private String cover_host;
        private List<NewHealthInfoTabList> list;

        public String getCover_host() {
            return cover_host;
        }

        public List<NewHealthInfoTabList> getList() {
            return list;
        }

        public void setList(List<NewHealthInfoTabList> list) {
            this.list = list;
        }
    }

    /**
     * 资讯列表项：列表头为 0，普通资讯为 1（默认）
     */
    public static class NewHealthInfoTabList implements Serializable, MultiItemEntity {
        /**
         * Starts at 1 and has no setter, so getItemType returns 1 for every row built in code; a 0
         * can come only from reflection or deserialization writing the field directly.
         */
        private int itemType = 1;
        /**
         * topics_id, topic_title and stime have getters only, so in plain code they stay null.
         */
        private String topics_id;
        private String title;
        private String topic_title;
        private String cover;
        private String link;
        private String summary;
        private String stime;
        private String ctime;

        /**
         * The adapter library calls this for each row to choose its layout, so the value must
         * match a type the adapter has registered.
         */
        @Override
        public int getItemType() {
            return itemType;
        }

        public String getTopics_id() {
            return topics_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTopic_title() {
            return topic_title;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getStime() {
            return stime;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }
    }
}
