/*
 * Static wrappers over the default EventBus instance for registering subscribers and posting
 * MyEvent objects, plain or sticky.
 */
package com.quamero.qingtian.event;

import org.greenrobot.eventbus.EventBus;

public class MyEventBusUtil {

    /**
     * Skips objects that are already registered, since EventBus throws when the same subscriber is
     * registered twice.
     */
    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void sendEvent(MyEvent event) {
        EventBus.getDefault().post(event);
    }

    public static void sendStickyEvent(MyEvent event) {
        EventBus.getDefault().postSticky(event);
    }
}
