/*
 * Static helpers that parse date strings, reformat them and count whole days between two dates.
 */
package com.oblatia.moon.comm.utils;

import com.zsxf.framework.util.EmptyUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期工具类
 */
public class DateUtils {
    /**
     * 描述：将字符串时间，转换为时间
     *
     * @param strDate 字符串日期
     * @param format  格式
     * @return 解析出的日期
     */
    public static Date parseDate(String strDate, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        try {
            return sdf.parse(strDate);
        } catch (ParseException e) {
            throw new RuntimeException("日期转化错误");
        }
    }

    /**
     * Fixes the pattern to yyyy-MM-dd; empty input gives an empty string.
     */
    public static String dateToString(String date) {
        String string = "";
        try {
            if (EmptyUtils.isNotEmpty(date)) {
               return dateToString( date,"yyyy-MM-dd");
            }
        } catch (Exception ex) {

        }
        return string;
    }

    public static String dateToString(String date, String pattern) {
        String string = "";
        try {
            if (EmptyUtils.isNotEmpty(date)) {
                if (EmptyUtils.isEmpty(pattern)) {
                    pattern = "yyyy-MM-dd";
                }
                SimpleDateFormat sdf = new SimpleDateFormat(pattern);
                // Parsing and formatting with the same pattern normalizes the text, e.g.
                // "2022-9-7" with yyyy-MM-dd becomes "2022-09-07"; text that fails to parse leaves
                // the empty string.
                string =  sdf.format(sdf.parse(date));
            }
        } catch (ParseException ex) {

        }
        return string;
    }

    /**
     * 计算两个日期相差的天数
     *
     * @param bfDate 起始日期
     * @param afDate 结束日期
     * @return afDate 与 bfDate 相差的天数，出错时返回0
     */
    public static long differentDays(Date bfDate, Date afDate) {
        try {
            // Both times are truncated to whole UTC days since the epoch before subtracting, so
            // 23:00 UTC to 01:00 UTC the next day counts as 1; a null date falls into the catch
            // and gives 0.
            return afDate.getTime() / 1000/3600/24 - bfDate.getTime() / 1000/3600/24;
        } catch (Exception e) {
            return 0;
        }
    }
}
