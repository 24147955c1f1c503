/*
 * Declares the calls a counting view offers: an end callback, a duration, integer or float start
 * and end values, and start.
 */
package com.quamero.qingtian.view;

interface IRaiseNumber {

    void setOnEndListener(RiseNumberTextView.EndListener callback);

    void setDuration(long duration);

    void start();

    void setInteger(int start, int end);

    void setFloat(float start, float end);
}
