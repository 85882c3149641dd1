package com.umeng.analytics.f;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the analytics SDK's compacted session tracker: the id caches by key, and the id
 * change records.
 */
public class d {
    private final Map<String, c> caches = new HashMap<String, c>();
    private final List<b> changes = new ArrayList<b>();

    public Map<String, c> d() {
        return caches;
    }

    public List<b> i() {
        return changes;
    }
}
