package com.belnovia.anchengproject.bean;

import java.util.List;

/**
 * The "more new videos" screen (morenew): "data" holds the newest videos (isnew) and the banner
 * videos.
 */
public class Morenew_video_bean {

    public static class DataBean {
        private List<Video_bean> isnew;
        private List<Video_bean> banner;

        public List<Video_bean> getIsnew() {
            return isnew;
        }

        public void setIsnew(List<Video_bean> isnew) {
            this.isnew = isnew;
        }

        public List<Video_bean> getBanner() {
            return banner;
        }

        public void setBanner(List<Video_bean> banner) {
            this.banner = banner;
        }
    }
}
