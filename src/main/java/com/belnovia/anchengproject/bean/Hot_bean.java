package com.belnovia.anchengproject.bean;

/**
 * The hot list (ishot): "data" is an array of videos.
 */
public class Hot_bean {

    public static class DataBean extends Video_bean {
    }
}
