/*
 * Holds a goods search result as a list of items, each with a name, an image, a price, a goods
 * URL, a doctor_type and a list of doctor entries reused from PlasticItemResp. It extends BaseResp
 * and adds only the data list, so callers read the items through getData and then through each
 * item's getters.
 */
package com.melmerio.person_comm_library.model.bean.resp;

import com.melmerio.person_comm_library.model.bean.PlasticItemResp;
import java.io.Serializable;
import java.util.List;

public class IndexGoodSerachResp extends BaseResp implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * data is null until set, so callers must check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String name;
        private String img;
        private String sell_price;
        /**
         * gooods_url and sell_price have getters only, so they cannot be set on an item built by
         * hand.
         */
        private String gooods_url;
        private String doctor_type;
        private List<PlasticItemResp.DoctorListBean> doctor_list;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getSell_price() {
            return sell_price;
        }

        public String getGooods_url() {
            return gooods_url;
        }

        public String getDoctor_type() {
            return doctor_type;
        }

        public void setDoctor_type(String doctor_type) {
            this.doctor_type = doctor_type;
        }

        public List<PlasticItemResp.DoctorListBean> getDoctor_list() {
            return doctor_list;
        }

        public void setDoctor_list(List<PlasticItemResp.DoctorListBean> doctor_list) {
            this.doctor_list = doctor_list;
        }
    }
}
