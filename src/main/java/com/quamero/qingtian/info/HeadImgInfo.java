/*
 * Holds a single img string, null until setImg is called.
 */
package com.quamero.qingtian.info;

public class HeadImgInfo {
    private String img;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
