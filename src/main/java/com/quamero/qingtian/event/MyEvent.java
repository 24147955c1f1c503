package com.quamero.qingtian.event;

/**
 * An event with a MyEventCode and an optional payload.
 */
public class MyEvent<T> extends BaseEvent {

    private final int code;
    private T data;

    /**
     * No payload; getData returns null.
     */
    public MyEvent(int code) {
        this.code = code;
    }

    public MyEvent(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
