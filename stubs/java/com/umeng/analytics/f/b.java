package com.umeng.analytics.f;

/**
 * Stand-in for the analytics SDK's id change record: the id's key in a_4, its old and new value,
 * and when it changed.
 */
public class b {
    public String a_4;
    private String oldValue;
    private String newValue;
    private long timestamp;

    public void a(String key) {
        a_4 = key;
    }

    public void b(String oldValue) {
        this.oldValue = oldValue;
    }

    public void c(String newValue) {
        this.newValue = newValue;
    }

    public void a(long timestamp) {
        this.timestamp = timestamp;
    }
}
