/*
 * Plain holder for a data list whose entries all share one shape. The string fields are title,
 * title2, name, msg, thumbnail, money, money2, detailed and url, with no logic beyond accessors.
 */
package com.quamero.qingtian.info;

import java.util.List;

/**
 * Book, study and news lists of the bundled assets.
 */
public class HomelistInfo {
    /**
     * Null until setData is called. One DataBean shape serves every list, so fields that are never
     * set stay null and callers must check them.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String title;
        /**
         * title2 is independent of title; neither is derived from the other.
         */
        private String title2;
        private String name;
        private String msg;
        private String thumbnail;
        /**
         * money and money2 are strings. Arithmetic or number formatting needs the caller to parse
         * them, and text that is not a number is not rejected here.
         */
        private String money;
        private String money2;
        private String detailed;
        private String url;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle2() {
            return title2;
        }

        public void setTitle2(String title2) {
            this.title2 = title2;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getMoney2() {
            return money2;
        }

        public void setMoney2(String money2) {
            this.money2 = money2;
        }

        public String getDetailed() {
            return detailed;
        }

        public void setDetailed(String detailed) {
            this.detailed = detailed;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
