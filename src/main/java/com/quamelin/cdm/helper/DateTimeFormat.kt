/*
 * Turns epoch-millisecond timestamps into display strings using three SimpleDateFormat patterns in
 * the default locale. Each formatter is built lazily on first use and then reused by every call.
 * The two plain converters format directly. timeStamp2mixture compares the timestamp with the
 * current time and picks a short form for recent times in the same week number, and the full
 * date-time for everything else.
 */
package com.quamelin.cdm.helper

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateTimeFormat {

    /**
     * One day in milliseconds. timeStamp2mixture multiplies it by 7L, so the seven-day window is
     * computed as a Long.
     */
    private const val dayMillisecond = 86400000

    private val timeFormat by lazy {
        SimpleDateFormat("HH:mm", Locale.getDefault())
    }
    private val dateFormat by lazy {
        SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    }
    private val dateTimeFormat by lazy {
        SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault())
    }

    fun timeStamp2Time(millisecond: Long): String {
        return timeFormat.format(Date(millisecond))
    }

    fun timeStamp2DateTime(millisecond: Long): String {
        return dateTimeFormat.format(Date(millisecond))
    }

    /**
     * The short form applies only when the week numbers match, the years differ by at most one,
     * and the two times are under seven days apart. Then a time from the same calendar day gives
     * "HH:mm", the previous calendar day gives the yesterday prefix plus the time, and any other
     * day gives the weekday name plus the time. Every other case gives "yyyy/MM/dd HH:mm".
     */
    fun timeStamp2mixture(millisecond: Long): String {
        val currentCal = Calendar.getInstance()
        //该时间戳的时间
        val convertCal = Calendar.getInstance()
        convertCal.timeInMillis = millisecond

        //年份差值
        val yearOffset = Math.abs(currentCal[Calendar.YEAR] - convertCal[Calendar.YEAR]);
//       周数差值 （可能会出现几天相差了而周数相等，所以需要配合使用年份差值收住）
        val weekOffset = currentCal[Calendar.WEEK_OF_YEAR] == convertCal[Calendar.WEEK_OF_YEAR];
        // Equal week numbers count only when the two dates are less than seven days apart.
        return when {
            (weekOffset && yearOffset <= 1 && Math.abs(currentCal.timeInMillis - convertCal.timeInMillis) < 7L * dayMillisecond) -> {
//                如果这周的同+一周的20号1点,当时间是在20号2点那样相差天数为0天，相差小时为1小时 所以用天数相减
                val dayOffset = if (yearOffset == 0) {
                    // Within one year this is the plain DAY_OF_YEAR difference, so 23:59 yesterday
                    // against 00:01 today counts as 1 day even though only two minutes passed.
                    currentCal[Calendar.DAY_OF_YEAR] - convertCal[Calendar.DAY_OF_YEAR]
                } else if (currentCal[Calendar.YEAR] > convertCal[Calendar.YEAR]) {
                    // For a timestamp from the previous year, the days left in that year are
                    // added. Example: today Jan 1 (day 1) against Dec 31 of a 365-day year gives 1
                    // + 365 - 365 = 1.
                    currentCal[Calendar.DAY_OF_YEAR] + convertCal.getActualMaximum(Calendar.DAY_OF_YEAR) - convertCal[Calendar.DAY_OF_YEAR]
                } else {
                    currentCal[Calendar.DAY_OF_YEAR] - currentCal.getActualMaximum(Calendar.DAY_OF_YEAR) - convertCal[Calendar.DAY_OF_YEAR]
                }
                when (dayOffset) {
                    0 -> timeFormat.format(convertCal.time)
                    1 -> "昨天 ${timeFormat.format(convertCal.time)}"
                    else -> {
                        "${getWeekDay(convertCal)} ${timeFormat.format(convertCal.time)}"
                    }
                }
            }
            else -> dateTimeFormat.format(convertCal.time)
        }
    }

    /**
     * Maps Calendar.DAY_OF_WEEK to a Chinese weekday label, and any value outside the seven
     * constants gives an empty string.
     */
    private fun getWeekDay(calendar: Calendar): String {
        return when (calendar.get(Calendar.DAY_OF_WEEK)) {
            Calendar.SUNDAY -> "星期日"
            Calendar.MONDAY -> "星期一"
            Calendar.TUESDAY -> "星期二"
            Calendar.WEDNESDAY -> "星期三"
            Calendar.THURSDAY -> "星期四"
            Calendar.FRIDAY -> "星期五"
            Calendar.SATURDAY -> "星期六"
            else -> ""
        }
    }
}
