package com.welrilio.download.util;

import android.text.format.Time;

public class TimeUtil {
    /**
     * Whole seconds since the epoch, so 1700000000999 ms gives 1700000000. The initial value is
     * returned only if the try block throws.
     */
    public static long unixTime(){
        long result = 19970701;
        try{
            long timeStamp = System.currentTimeMillis();
            result =  timeStamp/1000;
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

    public static String unixTimeString(){
        String result = "19970701";
        try{
            long timeStamp = System.currentTimeMillis();
            result = String.valueOf(timeStamp/1000);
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
        Time t;
        t = new Time("Asia/Shanghai");
        t.setToNow(); // 取得系统时间。
        String date = t.format("%Y-%m-%d-%H-%M-%S");
        return date;
    }

    public static String nowYYDDMM(){
        Time t;
        t = new Time("Asia/Shanghai");
        t.setToNow(); // 取得系统时间。
        String date = t.format("%Y-%m-%d %H:%M:%S");
        return date;
    }

    public static String nowMinute(){
        Time t;
        t = new Time("Asia/Shanghai");
        t.setToNow(); // 取得系统时间。
        String date = t.format("%Y-%m-%d-%H-%M");
        return date;
    }

    public static String nowHour(){
        Time t;
        t = new Time("Asia/Shanghai");
        t.setToNow(); // 取得系统时间。
        String date = t.format("%Y-%m-%d-%H");
        return date;
    }

    public static String nowDay(){
        Time t;
        t = new Time("Asia/Shanghai");
        t.setToNow(); // 取得系统时间。
        String date = t.format("%Y-%m-%d");
        return date;
    }
}
