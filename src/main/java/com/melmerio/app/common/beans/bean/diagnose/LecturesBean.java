/*
 * Response that nests the lecture list one level down: data holds a LecturesData, whose list holds
 * LecturesListItem entries. Readers therefore go through getData().getList(), and neither getter
 * guards against null.
 */
package com.melmerio.app.common.beans.bean.diagnose;

import com.melmerio.core.model.bean.UserBaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 专家讲座视频列表
 */
public class LecturesBean extends UserBaseBean {

    private LecturesData data;

    public LecturesData getData() {
        return data;
    }

    /**
     * Middle wrapper that holds only the list.
     */
    public static class LecturesData {
        private List<LecturesListItem> list;

        public List<LecturesListItem> getList() {
            return list;
        }
    }

    /** 一个讲座视频；play_duration 为秒数 */
    public static class LecturesListItem implements Serializable {
        /**
         * A fixed version keeps serialized items readable as long as the set of fields does not
         * change.
         */
        private static final long serialVersionUID = 1L;

        private String title;
        private String summary;
        private String thumbnail;
        /**
         * Kept as a String, so callers parse the seconds themselves; for example, "125" is 2 min 5
         * s.
         */
        private String play_duration;
        private String video_path;

        public String getTitle() {
            return title;
        }

        public String getSummary() {
            return summary;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public String getPlay_duration() {
            return play_duration;
        }

        public String getVideo_path() {
            return video_path;
        }
    }
}
