/*
 * Plain holder for a total count and a list of comment entries. Each entry has comId, img, uname,
 * createTime, comContent, comLike and comType, with no logic beyond getters and setters.
 */
package com.quamero.qingtian.info;

import java.util.List;

/**
 * One page of a product's comments; comType 1 where the user liked it.
 */
public class CommentListInfo {
    /**
     * Separate from comments.size(). Nothing here keeps the two equal, so a page can hold fewer
     * entries than total.
     */
    private int total;
    /**
     * Null until setComments is called.
     */
    private List<CommentsBean> comments;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<CommentsBean> getComments() {
        return comments;
    }

    public void setComments(List<CommentsBean> comments) {
        this.comments = comments;
    }

    public static class CommentsBean {
        /**
         * The int fields default to 0 when never set. A missing comId or comLike reads as 0, and
         * an entry whose comType was never set counts as not liked.
         */
        private int comId;
        private String img;
        private String uname;
        /**
         * A plain string; no parsing or time zone handling happens here.
         */
        private String createTime;
        private String comContent;
        private int comLike;
        private int comType;

        public int getComId() {
            return comId;
        }

        public void setComId(int comId) {
            this.comId = comId;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getUname() {
            return uname;
        }

        public void setUname(String uname) {
            this.uname = uname;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getComContent() {
            return comContent;
        }

        public void setComContent(String comContent) {
            this.comContent = comContent;
        }

        public int getComLike() {
            return comLike;
        }

        public void setComLike(int comLike) {
            this.comLike = comLike;
        }

        public int getComType() {
            return comType;
        }

        public void setComType(int comType) {
            this.comType = comType;
        }
    }
}
