package com.belnovia.anchengproject.bean;

/**
 * Search results (getsearch): "data" is an array of videos.
 */
public class Search_bean {

    public static class DataBean extends Video_bean {
    }
}
