/*
 * Supplies the current time either as Unix seconds or as formatted strings in the fixed
 * Asia/Shanghai zone. Each now* call builds a fresh Time, sets it to the current instant, and
 * formats it with a pattern. The patterns differ only in how many fields they keep and in their
 * separators.
 */
package com.welrilio.download.util;

import android.text.format.Time;

public class TimeUtil {
    public static long unixTime(){
        long result = 19970701;
        try{
            // Integer division truncates the milliseconds, so 1999 ms gives 1 second.
            result = System.currentTimeMillis()/1000;
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

    public static String unixTimeString(){
        String result = "19970701";
        try{
            result = String.valueOf(System.currentTimeMillis()/1000);
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

    /**
     * All now* methods use UTC+8 (Asia/Shanghai), not the device's. Only nowYYDDMM uses a space and
     * colons.
     */
    public static String now(){
        Time t = new Time("Asia/Shanghai");
        t.setToNow(); // 取得系统时间。
        // Every field is zero-padded to a fixed width, so strings of the same pattern sort
        // chronologically.
        return t.format("%Y-%m-%d-%H-%M-%S");
    }

    public static String nowYYDDMM(){
        Time t = new Time("Asia/Shanghai");
        t.setToNow(); // 取得系统时间。
        return t.format("%Y-%m-%d %H:%M:%S");
    }

    public static String nowMinute(){
        Time t = new Time("Asia/Shanghai");
        t.setToNow(); // 取得系统时间。
        return t.format("%Y-%m-%d-%H-%M");
    }

    public static String nowHour(){
        Time t = new Time("Asia/Shanghai");
        t.setToNow(); // 取得系统时间。
        return t.format("%Y-%m-%d-%H");
    }

    public static String nowDay(){
        Time t = new Time("Asia/Shanghai");
        t.setToNow(); // 取得系统时间。
        // Keeps only the date, with the hour and smaller fields dropped.
        return t.format("%Y-%m-%d");
    }
}
