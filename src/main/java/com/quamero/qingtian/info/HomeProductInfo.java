/*
 * Holds the product list as SupermarketBean records, each a flat set of display values set and
 * read through plain accessors with no checks or conversions. The list stays null until
 * setSupermarket is called. The getter hands back the same list object that was stored, so changes
 * made through it are seen by every holder of that list.
 */
package com.quamero.qingtian.info;

import java.util.List;

public class HomeProductInfo {
    private List<SupermarketBean> supermarket;

    public List<SupermarketBean> getSupermarket() {
        return supermarket;
    }

    public void setSupermarket(List<SupermarketBean> supermarket) {
        this.supermarket = supermarket;
    }

    public static class SupermarketBean {

        /**
         * Every String field is null until its setter runs, and no getter here substitutes a
         * default, unlike the text fields of the detail record.
         */
        private String img;
        private String id;
        private String companyName;
        private String moneyRange;
        private String supNum;
        private String bewrite;
        private String reviewTime;
        private String interestRate;
        private String seame;
        /**
         * Kept as a primitive int, so a record whose status was never set reads as 0 rather than
         * null, and callers cannot tell "unset" from a real 0.
         */
        private int supStatus;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getMoneyRange() {
            return moneyRange;
        }

        public void setMoneyRange(String moneyRange) {
            this.moneyRange = moneyRange;
        }

        public String getSupNum() {
            return supNum;
        }

        public void setSupNum(String supNum) {
            this.supNum = supNum;
        }

        public String getBewrite() {
            return bewrite;
        }

        public void setBewrite(String bewrite) {
            this.bewrite = bewrite;
        }

        public String getReviewTime() {
            return reviewTime;
        }

        public void setReviewTime(String reviewTime) {
            this.reviewTime = reviewTime;
        }

        public String getInterestRate() {
            return interestRate;
        }

        public void setInterestRate(String interestRate) {
            this.interestRate = interestRate;
        }

        public String getSeame() {
            return seame;
        }

        public void setSeame(String seame) {
            this.seame = seame;
        }

        public int getSupStatus() {
            return supStatus;
        }

        public void setSupStatus(int supStatus) {
            this.supStatus = supStatus;
        }
    }
}
