/*
 * Builds MD5 request signatures from parameter maps. It joins key=value pairs with "&" in the
 * order MapUtil.sortMapByKey yields them and hashes the result with EncryptUtil.md5. getSign
 * appends a fixed salt. getAllSign recurses into nested maps through appendString and adds no
 * salt. getEncodeOauthInfo joins the pairs unsorted and does not hash them.
 */
package com.welrilio.download.util;

import java.util.Map;

public class ServiceInfo {

    public static String getSign(Map<String, Object> params) {
        Map<String, Object> sortedParams = MapUtil.sortMapByKey(params);
        StringBuilder original_sign = new StringBuilder("");
        for (Map.Entry<String, Object> param : sortedParams.entrySet()) {
            original_sign.append(param.getKey() + "=" + param.getValue() + "&");

        }
        // Drops the trailing "&". An empty map leaves the builder empty, and deleteCharAt(-1) then
        // throws.
        original_sign.deleteCharAt(original_sign.length() - 1);
        final String salt = "YOUR_SIGN_KEY";
        // The salt follows the last value directly, with no separator.
        original_sign.append(salt);

        return EncryptUtil.md5(original_sign.toString());
    }

    public static Map<String, Object> putSign(Map<String, Object> params) {
        // getSign runs before put, so any existing "sign" entry is itself part of the signature.
        params.put("sign", getSign(params));
        return params;
    }

    public static String getAllSign(Map<String, Object> params) {
        StringBuilder original_sign = appendString(params);

        original_sign.deleteCharAt(original_sign.length() - 1);
        return EncryptUtil.md5(original_sign.toString());
    }

    public static StringBuilder appendString(Map<String, Object> params) {
        Map<String, Object> sortedParams = MapUtil.sortMapByKey(params);
        StringBuilder original_sign = new StringBuilder("");
        for (Map.Entry<String, Object> param : sortedParams.entrySet()) {
            if (param.getValue() instanceof Map) {
                // A nested map adds "key=" followed by its own pairs, and each pair already ends
                // in "&". For example, {a=1, m={x=2}} gives "a=1&m=x=2&".
                original_sign.append(param.getKey() + "=" + appendString((Map<String, Object>) param.getValue()));
            } else {
                original_sign.append(param.getKey() + "=" + param.getValue() + "&");
            }

        }
        return original_sign;
    }

    public static String getEncodeOauthInfo(Map<String, Object> params) {
        StringBuilder info = new StringBuilder("");
        // Follows the map's own iteration order, and values are not escaped.
        for (Map.Entry<String, Object> param : params.entrySet()) {
            info.append(param.getKey() + "=" + param.getValue() + "&");
        }
        info.deleteCharAt(info.length() - 1);

        return info.toString();
    }
}
