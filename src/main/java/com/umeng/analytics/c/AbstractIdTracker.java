/*
 * Tracks one identifier under a fixed key and logs its changes. A subclass supplies readValue;
 * update normalises the read value and, when it is non-null and differs from the stored one,
 * updates current in place, appends a change record to history and trims history to the ten newest
 * entries. load restores current and this key's records from a saved session object, and
 * setCurrent and setHistory let callers install state directly; all of these share the same two
 * fields.
 */
package com.umeng.analytics.c;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Abstract id tracker
 *
 */
public abstract class AbstractIdTracker
{

//********************************************** Fields
//**********************************************
    /**
     * key
     */
    private final String key;

    /**
     * Current value
     */
    private com.umeng.analytics.f.c current;

    /**
     * History list
     */
    private List<com.umeng.analytics.f.b> history;

    /**
     * max of history list
     */
    private final int maxHistory = 10;

    /**
     * max count
     */
    private final int maxCount = 20;

//********************************************** Constructor
//**********************************************
    /**
     * Constructor
     */
    public AbstractIdTracker(final String keyString)
    {
        // key is final and is used both to stamp change records and to pick this tracker's records
        // in load.
        key = keyString;
    }

//********************************************** Inner Methods
//**********************************************
    /**
     * Read value APIs
     */
    public abstract String readValue();

//********************************************** Outter Methods
//**********************************************
    /**
     * Update
     */
    public boolean update() {
        // Returns true only when a new value was stored.
        return updateIfChanged();
    }

    /**
     * 返回当前的Key
     */
    public String getKey()
    {
        return key;
    }

    /**
     * 当前记录的变更次数是否未超过maxCount
     */
    public boolean shouldRecord()
    {
        // With no current this is true; otherwise i() is compared with 20 inclusively, so 20 still
        // passes and 21 does not.
        if((current == null || current.i() <= maxCount)) {
            return true;
        }
        return false;
    }

    /**
     * 判断是否需要记录这条数据
     */
    private boolean updateIfChanged() {
        com.umeng.analytics.f.c oldIdCache = current;
        // With no current, the old value is null and the counter starts from 0.
        String oldValue = (oldIdCache == null) ? null : oldIdCache.c();
        int oldN = (oldIdCache == null) ? 0 : oldIdCache.i();

        String newValue = readValue();
        // A blank, "0" or "unknown" reading becomes null, and null is never stored, so an
        // unreadable identifier keeps the previous value.
        newValue = normalize(newValue);

        boolean doit = false;
        // An unchanged value returns false and touches neither current nor history.
        if(newValue != null && !newValue.equals(oldValue)) {
            doit = true;
            // An existing object is mutated in place, so a reference taken earlier from getCurrent
            // sees the new value.
            com.umeng.analytics.f.c newIdCache = (oldIdCache != null) ? oldIdCache
                    : new com.umeng.analytics.f.c();
            newIdCache.a(newValue);
            newIdCache.a(System.currentTimeMillis());
            // Pre-increment: the first change passes 1, the next 2.
            newIdCache.a(++oldN);

            /*
             * generate id change record
             */
            com.umeng.analytics.f.b record = new com.umeng.analytics.f.b();
            record.a(key);
            record.c(newValue);
            record.b(oldValue);
            record.a(newIdCache.f());

            /*
             * save to history
             */
            if(history == null)
                history = new ArrayList<com.umeng.analytics.f.b>(2);
            history.add(record);

            // Adding an eleventh record drops the oldest at index 0, keeping the ten newest in
            // insertion order.
            if(history.size() > maxHistory)
            {
                history.remove(0);
            }

            current = newIdCache;
        }
        return doit;
    }

    /**
     * 得到current对象
     */
    public com.umeng.analytics.f.c getCurrent()
    {
        return current;
    }

    /**
     * 设定current对象
     */
    public void setCurrent(final com.umeng.analytics.f.c curIdCache)
    {
        current = curIdCache;
    }

    /**
     * 得到历史数据对象
     */
    public List<com.umeng.analytics.f.b> getHistory()
    {
        return history;
    }

    /**
     * 设定历史数据
     */
    public void setHistory(final List<com.umeng.analytics.f.b> hisIdCache)
    {
        history = hisIdCache;
    }

    /**
     * Normailze the value
     */
    public String normalize(final String id)
    {
        if (id != null) {
            // Trimming comes first, so " 0 " and " Unknown " are also treated as absent.
            String newValue = id.trim();
            if ((newValue.length() == 0) || (("0".equals(newValue)))
                    || ("unknown".equals(newValue.toLowerCase(Locale.US)))) {
                newValue = null;
            }
            return newValue;
        }
        return null;
    }

    /**
     * Load from compacted session tracker
     */
    public void load(final com.umeng.analytics.f.d compactedSessionTracker)
    {
        // current is overwritten by whatever the lookup under key returns, replacing any value set
        // earlier.
        current = compactedSessionTracker.d().get(key);

        List<com.umeng.analytics.f.b> changeRecords = compactedSessionTracker.i();
        if (changeRecords != null && changeRecords.size() > 0)
        {
            // Loaded records are appended to any existing history, and the ten-entry cap is
            // enforced only in updateIfChanged, so a loaded history can exceed ten until changes
            // trim it one record at a time.
            if (history == null)
            {
                history = new ArrayList<com.umeng.analytics.f.b>();
            }
            for (com.umeng.analytics.f.b record : changeRecords)
            {
                // Only records whose a_4 equals this tracker's key are kept.
                if (key.equals(record.a_4))
                {
                    history.add(record);
                }
            }
        }
    }

}

//********************************************** End
//**********************************************
