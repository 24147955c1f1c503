/*
 * Wraps one result object that holds is_black as a string.
 */
package com.quamero.qingtian.info;

/**
 * Blacklist check: is_black "1" or "0".
 */
public class MyIpInfo {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * A string, not a boolean, so callers compare it with "1" or "0" using equals; it is null
         * until set.
         */
        private String is_black;

        public String getIs_black() {
            return is_black;
        }

        public void setIs_black(String is_black) {
            this.is_black = is_black;
        }
    }
}
