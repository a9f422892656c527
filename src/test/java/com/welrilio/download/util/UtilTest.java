/*
 * Checks PreferenceUtil's defaults and set handling, the request signatures from ServiceInfo, and
 * the clock string from TimeUtil.
 */
package com.welrilio.download.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.SystemClock;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {

    @Test
    public void preferencesKeepValuesAndTheSetsAddAndRemove() {
        Context context = RuntimeEnvironment.getApplication();
        // Each getter has its own default for an absent key, and only getSet gives null.
        assertEquals("", PreferenceUtil.getString(context, "missing"));
        assertEquals(0, PreferenceUtil.getInt(context, "missing"));
        assertFalse(PreferenceUtil.getBoolean(context, "missing"));
        assertTrue(PreferenceUtil.getBooleanDefaultTrue(context, "missing"));
        assertNull(PreferenceUtil.getSet(context, "missing"));

        PreferenceUtil.putSet(context, "set", "a", false);
        // Removing from a set that does not exist stores nothing, so it stays null.
        assertNull(PreferenceUtil.getSet(context, "set"));
        PreferenceUtil.putSet(context, "set", "a", true);
        PreferenceUtil.putSet(context, "set", "b", true);
        PreferenceUtil.putSet(context, "set", "a", false);
        assertEquals(Collections.singleton("b"), PreferenceUtil.getSet(context, "set"));
        PreferenceUtil.putSet(context, "set", "b", false);
        // Removing the last value leaves an empty set stored rather than null.
        assertTrue(PreferenceUtil.getSet(context, "set").isEmpty());
    }

    @Test
    public void signsTheSortedParameters() {
        Map<String, Object> params = new HashMap<>();
        // Inserted out of order, so the expected signature holds only if the parameters are taken
        // in key order, whatever order the HashMap uses.
        params.put("b", 2);
        params.put("a", 1);
        assertEquals("069ff51eacd60f9bb86ebe55792b41ee", ServiceInfo.getSign(params));

        Map<String, Object> nested = new HashMap<>();
        nested.put("d", 4);
        nested.put("c", 3);
        // Replacing b with a map checks that getAllSign writes the nested entries, also sorted, in
        // place of a plain value.
        params.put("b", nested);
        // "a=1&b=c=3&d=4", with no salt
        assertEquals("a07f82ee5dd7e1f3a2e7c6a668aaea3f", ServiceInfo.getAllSign(params));
    }

    @Test
    public void nowIsEightHoursAheadOfUtc() {
        // Fixes the clock Robolectric reports, so the expected string is exactly eight hours after
        // this instant whatever the machine's time zone.
        SystemClock.setCurrentTimeMillis(1700000000000L); // 2023-11-14 22:13:20 UTC
        assertEquals("2023-11-15 06:13:20", TimeUtil.nowYYDDMM());
    }
}
