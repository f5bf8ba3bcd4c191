package com.belnovia.anchengproject.bean;

import java.util.List;

/**
 * A "more hot videos" screen: "data" holds the hot list (ishot) and the banner videos.
 */
public class Morehot_video_bean {

    public static class DataBean {
        private List<Video_bean> ishot;
        private List<BannerBean> banner;

        public List<Video_bean> getIshot() {
            return ishot;
        }

        public void setIshot(List<Video_bean> ishot) {
            this.ishot = ishot;
        }

        public List<BannerBean> getBanner() {
            return banner;
        }

        public void setBanner(List<BannerBean> banner) {
            this.banner = banner;
        }

        public static class BannerBean extends Video_bean {
        }
    }
}
