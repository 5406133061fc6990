/*
 * Groups a promotion header with a list of promoted items. toptitle holds a time value, a URL and
 * promo_name, and each promotions entry holds a name, a price, a discount_price and an image. The
 * outer object exposes both only through getters, so it is filled by something other than its own
 * setters.
 */
package com.melmerio.person_comm_library.model.bean.resp;

import java.io.Serializable;
import java.util.List;

public class HomeMallLInkResp implements Serializable {
    private static final long serialVersionUID = 1L;

    private ToptitleBean toptitle;
    private List<PromotionsBean> promotions;

    public ToptitleBean getToptitle() {
        return toptitle;
    }

    public List<PromotionsBean> getPromotions() {
        return promotions;
    }

    public static class ToptitleBean implements Serializable {
        /**
         * time is a primitive long, so an unset value reads as 0 rather than null, and this class
         * does not fix its unit.
         */
        private long time;
        private String url;
        private String promo_name;

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getPromo_name() {
            return promo_name;
        }
    }

    public static class PromotionsBean implements Serializable {
        private String name;
        private String price;
        /**
         * discount_price, like promo_name, has no setter.
         */
        private String discount_price;
        private String img;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getDiscount_price() {
            return discount_price;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
