/*
 * Holds the detail record for one item as a plain data holder: the outer object wraps a single
 * SupDetailsBean, and the bean carries every detail value as a String. Values arrive through the
 * setters and are read back through the getters. Three text fields, supCondition, material and
 * explanation, start as empty strings in the constructor and are checked again on read, so callers
 * can display them without their own empty check. The other getters return whatever was stored,
 * including null.
 */
package com.quamero.qingtian.info;

import com.qingtian.mylibrary.utils.MyEmptyUtils;

public class Detailsinfo {
    /**
     * Null until setSupDetails is called; getSupDetails returns it unchanged, so callers must
     * handle a missing detail block.
     */
    private SupDetailsBean supDetails;

    public SupDetailsBean getSupDetails() {
        return supDetails;
    }

    public void setSupDetails(SupDetailsBean supDetails) {
        this.supDetails = supDetails;
    }

    public static class SupDetailsBean {

        private String id;
        private String companyName;
        private String image;
        private String interestRate;
        private String url;
        private String supNum;
        private String moneyRange;
        private String reviewTime;
        private String fastestTime;
        private String supCondition;
        private String material;
        private String explanation;
        private String bewrite;
        private String rage;

        /**
         * Pre-filling these three fields keeps them empty rather than null when no setter runs for
         * them.
         */
        public SupDetailsBean() {
            this.supCondition = "";
            this.material = "";
            this.explanation = "";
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

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getInterestRate() {
            return interestRate;
        }

        public void setInterestRate(String interestRate) {
            this.interestRate = interestRate;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getSupNum() {
            return supNum;
        }

        public void setSupNum(String supNum) {
            this.supNum = supNum;
        }

        public String getMoneyRange() {
            return moneyRange;
        }

        public void setMoneyRange(String moneyRange) {
            this.moneyRange = moneyRange;
        }

        public String getReviewTime() {
            return reviewTime;
        }

        public void setReviewTime(String reviewTime) {
            this.reviewTime = reviewTime;
        }

        public String getFastestTime() {
            return fastestTime;
        }

        public void setFastestTime(String fastestTime) {
            this.fastestTime = fastestTime;
        }

        public String getSupCondition() {
            // A setter can still store null or an empty value after construction, so the getter
            // checks again: the stored text is returned only when MyEmptyUtils judges it
            // non-empty, otherwise the empty string is returned.
            if (MyEmptyUtils.isNotEmpty(supCondition)) {
                return supCondition;
            } else {
                return "";
            }
        }

        public void setSupCondition(String supCondition) {
            this.supCondition = supCondition;
        }

        public String getMaterial() {
            // Same fallback as getSupCondition with the condition inverted: when MyEmptyUtils
            // reports the value empty the result is "", otherwise the value is returned as stored.
            if (MyEmptyUtils.isEmpty(material)) {
                return "";
            } else {
                return material;
            }
        }

        public void setMaterial(String material) {
            this.material = material;
        }

        public String getExplanation() {
            // Uses the same empty-string fallback as getMaterial, so a cleared or never-filled
            // explanation reads as "".
            if (MyEmptyUtils.isEmpty(explanation)) {
                return "";
            } else {
                return explanation;
            }
        }

        public void setExplanation(String explanation) {
            this.explanation = explanation;
        }

        public String getBewrite() {
            return bewrite;
        }

        public void setBewrite(String bewrite) {
            this.bewrite = bewrite;
        }

        public String getRage() {
            return rage;
        }

        public void setRage(String rage) {
            this.rage = rage;
        }
    }
}
