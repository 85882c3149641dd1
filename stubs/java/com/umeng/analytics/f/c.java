package com.umeng.analytics.f;

/**
 * Stand-in for the analytics SDK's id cache: the current value of an id, when it was set and how
 * often it has changed.
 */
public class c {
    private String value;
    private long timestamp;
    private int count;

    public void a(String value) {
        this.value = value;
    }

    public void a(long timestamp) {
        this.timestamp = timestamp;
    }

    public void a(int count) {
        this.count = count;
    }

    public String c() {
        return value;
    }

    public long f() {
        return timestamp;
    }

    public int i() {
        return count;
    }
}
