/*
 * Formats durations as zero-padded clock strings. Two of the methods take milliseconds and one
 * takes whole seconds.
 */
package com.oblatia.moon.comm.utils;

/**
 * 系统时间转换成对应指定格式字符串
 */
public class SetTimeUtil {

    //将55秒 转换成 00:00:55

    public static String convertMillis(long milliseconds) {
        try {
            // Integer division drops the leftover milliseconds, so 55,999 gives 55 seconds.
            long seconds = milliseconds / 1000;
            long s = seconds % 60;
            long m = (seconds / 60) % 60;
            // Hours do not wrap at 24 and go past two digits when large. For example, 3,723,000 ms
            // gives h=1, m=2, s=3, or "01:02:03".
            long h = (seconds / 60) / 60;
            String hms = "";
            if (h < 10) {
                hms += "0" + String.valueOf(h);
            } else {
                hms += String.valueOf(h);
            }
            hms += ":";
            if (m < 10) {
                hms += "0" + String.valueOf(m);
            } else {
                hms += String.valueOf(m);
            }
            hms += ":";
            if (s < 10) {
                hms += "0" + String.valueOf(s);
            } else {
                hms += String.valueOf(s);
            }
            return hms;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    //将55秒 转换成00:55
    public static String convertAMillis(long milliseconds) {
        try {
            long seconds = milliseconds / 1000;
            long s = seconds % 60;
            // Hours are dropped rather than folded into minutes, so 3,723,000 ms gives "02:03",
            // not "62:03".
            long m = (seconds / 60) % 60;
            String hms = "";
            if (m < 10) {
                hms += "0" + String.valueOf(m);
            } else {
                hms += String.valueOf(m);
            }
            hms += ":";
            if (s < 10) {
                hms += "0" + String.valueOf(s);
            } else {
                hms += String.valueOf(s);
            }
            return hms;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getDuration(long second) {
        try {
            // Input is seconds, not milliseconds, so 3723 gives "01:02:03".
            return String.format("%02d:%02d:%02d", second / 3600, (second / 60) % 60, second % 60);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
