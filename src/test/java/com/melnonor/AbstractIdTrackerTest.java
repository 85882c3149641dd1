/*
 * Pins down AbstractIdTracker's recording rules through an anonymous subclass whose readValue
 * returns the value field, so each test sets value and then calls update. Values are compared
 * after trimming, placeholder and unchanged values are refused, history keeps the latest ten
 * changes, recording stops once changes pass twenty, and load takes only the entries for the
 * tracker's own key.
 */
package com.melnonor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.umeng.analytics.c.AbstractIdTracker;
import com.umeng.analytics.f.b;
import com.umeng.analytics.f.c;
import com.umeng.analytics.f.d;

import org.junit.Test;

import java.util.Collections;

public class AbstractIdTrackerTest {
    private String value;
    private final AbstractIdTracker tracker = new AbstractIdTracker("imei") {
        @Override
        public String readValue() {
            return value;
        }
    };

    @Test
    public void updateRecordsEachNewValue() {
        value = " 123 ";
        assertTrue(tracker.update());
        value = "456";
        assertTrue(tracker.update());

        assertEquals("456", tracker.getCurrent().c());
        // i() is the change count, so two accepted values give 2.
        assertEquals(2, tracker.getCurrent().i());
        assertEquals(2, tracker.getHistory().size());
        assertEquals("imei", tracker.getHistory().get(0).a_4);
    }

    @Test
    public void placeholdersAndRepeatsAreNotRecorded() {
        // Null, blank, "0" and "Unknown" with spaces all count as no id, so none of them sets a
        // current cache.
        for (String placeholder : new String[] {null, " ", "0", " Unknown "}) {
            value = placeholder;
            assertFalse(tracker.update());
        }
        assertNull(tracker.getCurrent());

        value = "123";
        assertTrue(tracker.update());
        value = " 123";
        // " 123" trims to the stored "123", so it is no change and adds no history.
        assertFalse(tracker.update());
        assertEquals(1, tracker.getHistory().size());
    }

    @Test
    public void historyKeepsTenAndRecordingStopsPastTwentyChanges() {
        assertTrue(tracker.shouldRecord());
        value = "id1";
        tracker.update();
        b oldest = tracker.getHistory().get(0);
        for (int i = 2; i <= 20; i++) {
            value = "id" + i;
            tracker.update();
        }
        assertEquals(10, tracker.getHistory().size());
        // Twenty changes against a cap of ten means the id1 record has been pushed out.
        assertFalse(tracker.getHistory().contains(oldest));
        // Twenty changes still allow recording; the twenty-first, id21, turns it off.
        assertTrue(tracker.shouldRecord());

        value = "id21";
        tracker.update();
        assertFalse(tracker.shouldRecord());
    }

    @Test
    public void loadTakesThisKeysCacheAndHistory() {
        d session = new d();
        c cache = new c();
        session.d().put("imei", cache);
        b mine = new b();
        mine.a("imei");
        b other = new b();
        other.a("mac");
        session.i().add(mine);
        session.i().add(other);
        // The mac record belongs to another key and must be left out of this tracker's history.
        tracker.load(session);

        assertSame(cache, tracker.getCurrent());
        assertEquals(Collections.singletonList(mine), tracker.getHistory());
    }
}
