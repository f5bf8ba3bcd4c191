/*
 * Maps the "data" object of the home select answer for fastjson: three video lists and a list of
 * advert images.
 */
package com.belnovia.anchengproject.activity.home;

import com.belnovia.anchengproject.bean.Advert_bean;
import com.belnovia.anchengproject.bean.Video_bean;

import java.util.List;

/**
 * The home "精选" tab (index): "data" holds the best, hot and new video lists and the home
 * adverts.
 */
public class Hot_select_bean {

    /**
     * The outer class has no fields of its own; only DataBean carries the parsed keys.
     */
    public static class DataBean {
        /**
         * A list stays null when its key is missing from the JSON, so readers must check before
         * iterating.
         */
        private List<IsBestBean> is_best;
        private List<IsHotBean> is_hot;
        private List<IsNewBean> is_new;
        private List<Advert_bean> homeadvert;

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

        public List<Advert_bean> getHomeadvert() {
            return homeadvert;
        }

        public void setHomeadvert(List<Advert_bean> homeadvert) {
            this.homeadvert = homeadvert;
        }

        /**
         * These three subclasses add nothing to Video_bean; they only give each list its own
         * element type.
         */
        public static class IsBestBean extends Video_bean {
        }

        public static class IsHotBean extends Video_bean {
        }

        public static class IsNewBean extends Video_bean {
        }
    }
}
