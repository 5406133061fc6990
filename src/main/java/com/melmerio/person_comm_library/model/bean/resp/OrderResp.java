/*
 * Describes one order: its status code and name, payment type, distribution status, creation time,
 * real amount, and a list of GoodsBean lines, each with an image, a name, a quantity and a real
 * price. Several fields, including status_name, distribution_status, real_amount and goods, have
 * getters only, so code written against this class cannot set them.
 */
package com.melmerio.person_comm_library.model.bean.resp;

import java.io.Serializable;
import java.util.List;

public class OrderResp implements Serializable {
    private static final long serialVersionUID = 1L;

    private String status;
    private String status_name;
    private String pay_type;
    private String distribution_status;
    private String create_time;
    /**
     * real_amount and each line's real_price are strings, so summing or comparing them needs
     * parsing first.
     */
    private String real_amount;
    private List<GoodsBean> goods;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus_name() {
        return status_name;
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public String getDistribution_status() {
        return distribution_status;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getReal_amount() {
        return real_amount;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public static class GoodsBean implements Serializable {
        private String img;
        private String goods_name;
        /**
         * goods_nums is a count held as a string, so a quantity of three arrives as text, not as
         * the int 3.
         */
        private String goods_nums;
        private String real_price;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_nums() {
            return goods_nums;
        }

        public String getReal_price() {
            return real_price;
        }
    }
}
