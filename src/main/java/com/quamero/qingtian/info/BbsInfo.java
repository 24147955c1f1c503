/*
 * Plain holder for a list named supermarket. Its entries carry the string fields thumbnail,
 * companyName, time, message, img1, img2 and url, with no logic beyond getters and setters.
 */
package com.quamero.qingtian.info;

import java.util.List;

/**
 * Community posts.
 */
public class BbsInfo {
    /**
     * Null until setSupermarket is called, so callers must check it before iterating.
     */
    private List<SupermarketBean> supermarket;

    public List<SupermarketBean> getSupermarket() {
        return supermarket;
    }

    public void setSupermarket(List<SupermarketBean> supermarket) {
        this.supermarket = supermarket;
    }

    public static class SupermarketBean {
        private String thumbnail;
        private String companyName;
        /**
         * Kept as a string, so no date parsing or ordering happens here.
         */
        private String time;
        private String message;
        /**
         * img1 and img2 are separate fields rather than a list, so one entry holds at most two
         * images.
         */
        private String img1;
        private String img2;
        private String url;

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getImg1() {
            return img1;
        }

        public void setImg1(String img1) {
            this.img1 = img1;
        }

        public String getImg2() {
            return img2;
        }

        public void setImg2(String img2) {
            this.img2 = img2;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
