package com.belnovia.anchengproject.bean;

/**
 * Hot search words (hotsearch): "data" holds the array "hotsearch" of words.
 */
public class Hotsearch_result_bean {

    public static class DataBean {

        public static class HotsearchBean {
            private String word;

            public String getWord() {
                return word;
            }

            public void setWord(String word) {
                this.word = word;
            }
        }
    }
}
