/*
 * Formats Unix timestamps in milliseconds or seconds as date text in the default locale and time
 * zone, names the weekday of a Calendar, and turns minute counts into hour-and-minute text. String
 * overloads parse and delegate to the numeric ones, returning an empty string on bad input; a null
 * or empty format falls back to yyyy-MM-dd HH:mm:ss.
 */
package com.quamelin.cdm.utils.common;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

@SuppressWarnings("all")
public class TimeUtil {

    public final static String TYPE_1 = "yyyy/MM/dd HH:mm";

    public final static String TYPE_2 = "yyyy-MM-dd HH:mm";

    public final static String TYPE_3 = "yyyy-MM-dd HH:mm:ss";

    /**
     * Indexed by DAY_OF_WEEK minus 1: Calendar numbers Sunday 1 through Saturday 7, so Sunday
     * lands at index 0.
     */
    private final static String[] WEEK = new String[]{"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    public static String calendarToWeek(Calendar c) {
        return WEEK[c.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * @desc 时间转换
     * @param times 毫秒数
     * @return 指定时间格式
     */
    public static String timeStampMillisecond2Date(long times) {
        return timeStampMillisecond2Date(times, TYPE_1);
    }

    /**
     * @desc 时间转换
     * @param times 毫秒数
     * @param format 指定转换格式
     * @return 指定时间格式
     */
    public static String timeStampMillisecond2Date(long times, String format) {
        if (TextUtils.isEmpty(format)) {
            format = "yyyy-MM-dd HH:mm:ss";
        }
        // SimpleDateFormat isn't thread-safe; building one per call lets these methods run on any
        // thread.
        SimpleDateFormat timeFormatTimeFormatter = new SimpleDateFormat(format, Locale.getDefault());
        return timeFormatTimeFormatter.format(new Date(times));
    }

    /**
     * @desc 时间转换
     * @param times 秒数
     * @return 指定时间格式
     */
    public static String timeStampSecond2Date(String times) {
        return timeStampSecond2Date(times, TYPE_1);
    }

    /**
     * @desc 时间转换
     * @param times 秒数
     * @return 指定时间格式
     */
    public static String timeStampSecond2Date(long times) {
        return timeStampSecond2Date(times, TYPE_1);
    }

    /**
     * @desc 时间转换
     * @param times 秒数
     * @param format 指定转换格式
     * @return 指定时间格式
     */
    public static String timeStampSecond2Date(String times, String format) {
        try {
            // Null, empty or non-numeric text makes parseLong throw, turned into an empty string.
            return timeStampSecond2Date(Long.parseLong(times), format);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * @desc 时间转换
     * @param times 秒数
     * @param format 指定转换格式
     * @return 指定时间格式
     */
    public static String timeStampSecond2Date(long times, String format) {
        if (TextUtils.isEmpty(format)) {
            format = TYPE_3;
        }
        SimpleDateFormat timeFormatTimeFormatter = new SimpleDateFormat(format, Locale.getDefault());
        // Seconds times 1000 in long arithmetic: 1700000000 becomes 1700000000000 ms with no int
        // overflow.
        return timeFormatTimeFormatter.format(new Date(times * 1000));
    }

    /**
     * @desc 分钟转小时
     */
    public static String minute2ChineseTime(String minutes) {
        try {
            return minute2ChineseTime(Integer.parseInt(minutes));
        } catch (Exception e) {
            return "";
        }
    }
    /**
     * @desc 分钟转小时
     */
    public static String minute2ChineseTime(int minutes) {
        // Integer division and remainder: 135 gives 2 hours 15 minutes, shown in the third form;
        // 45 omits hours, 120 omits minutes.
        int hours = minutes / 60;
        int minute = minutes % 60;
        String result;
        if (hours == 0) {
            result = String.format("%1$s 分钟", minute);
        } else if (minute == 0){
            result = String.format("%1$s 小时", hours);
        } else {
            result = String.format("%1$s 小时%2$s 分钟", hours, minute);
        }
        return result;
    }
}
