/*
 * Holds a result list of entries with two string fields, zt and asd.
 */
package com.quamero.qingtian.info;

import java.util.List;

/**
 * Jump switch: zt "1" opens asd in the web view.
 */
public class JumpInfo {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * A string, so checking it against "1" needs equals rather than ==; it is null when never
         * set.
         */
        private String zt;
        private String asd;

        public String getZt() {
            return zt;
        }

        public void setZt(String zt) {
            this.zt = zt;
        }

        public String getAsd() {
            return asd;
        }

        public void setAsd(String asd) {
            this.asd = asd;
        }
    }
}
