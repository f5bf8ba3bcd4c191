package com.belnovia.anchengproject.bean;

/**
 * One advert image: a file name under Public/Uploads/.
 */
public class Advert_bean {
    private String advert;

    public String getAdvert() {
        return advert;
    }

    public void setAdvert(String advert) {
        this.advert = advert;
    }
}
