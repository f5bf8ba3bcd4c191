/*
 * Holds the fields of one video for fastjson, which fills each one through its setter when a JSON
 * key matches the field name; keys that are absent leave their fields null.
 */
package com.belnovia.anchengproject.bean;

/**
 * One video as the web service sends it. Every value is a string, views and dianzan included;
 * the list beans below share these fields.
 */
public class Video_bean {
    /**
     * Collection_Activity sends id as video_id when cancelling a collection. equals is not
     * overridden, so a list removes a video only when given that same instance.
     */
    private String id;
    private String movie_name;
    /**
     * The search adapter appends pic to Contact.base_hot_item_iv before Glide loads it.
     */
    private String pic;
    private String mic;
    private String author;
    private String actor;
    private String seo_keyword;
    private String seo_description;
    /**
     * Counts arrive as text, so compare or add them only after parsing.
     */
    private String views;
    private String dianzan;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMovie_name() {
        return movie_name;
    }

    public void setMovie_name(String movie_name) {
        this.movie_name = movie_name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getMic() {
        return mic;
    }

    public void setMic(String mic) {
        this.mic = mic;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getActor() {
        return actor;
    }

    public void setActor(String actor) {
        this.actor = actor;
    }

    public String getSeo_keyword() {
        return seo_keyword;
    }

    public void setSeo_keyword(String seo_keyword) {
        this.seo_keyword = seo_keyword;
    }

    public String getSeo_description() {
        return seo_description;
    }

    public void setSeo_description(String seo_description) {
        this.seo_description = seo_description;
    }

    public String getViews() {
        return views;
    }

    public void setViews(String views) {
        this.views = views;
    }

    public String getDianzan() {
        return dianzan;
    }

    public void setDianzan(String dianzan) {
        this.dianzan = dianzan;
    }
}
