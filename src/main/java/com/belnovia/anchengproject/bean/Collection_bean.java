package com.belnovia.anchengproject.bean;

/**
 * The user's page (getpersonal): "data" holds the array "colect" of collected videos.
 */
public class Collection_bean {

    public static class DataBean {

        /**
         * A collected video; flag is the row's tick in the collection list.
         */
        public static class ColectBean extends Video_bean {
            private boolean flag;

            public boolean isFlag() {
                return flag;
            }

            public void setFlag(boolean flag) {
                this.flag = flag;
            }
        }
    }
}
