/*
 * Gives a copy ordered by key; in String order "B" comes before "a", and a null key throws.
 */
package com.welrilio.download.util;

import java.util.Map;
import java.util.TreeMap;

public class MapUtil {

    /**
     * Returns a copy ordered by key; the given map is left as it is.
     */
    public static Map<String, Object> sortMapByKey(Map<String, Object> map) {
        return new TreeMap<>(map);
    }
}
