/*
 * Maps the "data" object that both the home categories and the channel screens parse, with
 * fastjson filling each list by its JSON key.
 */
package com.belnovia.anchengproject.bean;

import java.util.List;

/**
 * A home category tab or a channel: "data" holds its banner, best, hot and new video lists and
 * its adverts.
 */
public class Home_dance_bean {

    public static class DataBean {
        /**
         * Unlike the other three video lists, banner entries are plain Video_bean.
         */
        private List<Video_bean> is_banner;
        private List<IsBestBean> is_best;
        private List<IsHotBean> is_hot;
        private List<IsNewBean> is_new;
        /**
         * Read from the key "advert", where the home select answer uses "homeadvert"; a missing
         * key leaves the list null.
         */
        private List<Advert_bean> advert;

        public List<Video_bean> getIs_banner() {
            return is_banner;
        }

        public void setIs_banner(List<Video_bean> is_banner) {
            this.is_banner = is_banner;
        }

        public List<IsBestBean> getIs_best() {
            return is_best;
        }

        public void setIs_best(List<IsBestBean> is_best) {
            this.is_best = is_best;
        }

        public List<IsHotBean> getIs_hot() {
            return is_hot;
        }

        public void setIs_hot(List<IsHotBean> is_hot) {
            this.is_hot = is_hot;
        }

        public List<IsNewBean> getIs_new() {
            return is_new;
        }

        public void setIs_new(List<IsNewBean> is_new) {
            this.is_new = is_new;
        }

        public List<Advert_bean> getAdvert() {
            return advert;
        }

        public void setAdvert(List<Advert_bean> advert) {
            this.advert = advert;
        }

        /**
         * Empty subclasses of Video_bean; they add no fields and only keep each list's element
         * type apart.
         */
        public static class IsBestBean extends Video_bean {
        }

        public static class IsHotBean extends Video_bean {
        }

        public static class IsNewBean extends Video_bean {
        }
    }
}
