package com.quamero.qingtian.info;

/**
 * Like toggle result: 1 liked, any other value unliked.
 */
public class CommentClickInfo {
    /**
     * 0 when not set, which reads as unliked.
     */
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
