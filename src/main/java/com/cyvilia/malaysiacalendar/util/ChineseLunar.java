package com.cyvilia.malaysiacalendar.util;

import android.icu.util.ChineseCalendar;

import java.util.Calendar;

/**
 * The Chinese lunar date of a Gregorian day, written in Chinese numerals.
 */
public class ChineseLunar {
    private static final String[] NUMERALS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};
    private final ChineseCalendar lunar;

    public ChineseLunar(Calendar calendar) {
        lunar = new ChineseCalendar(calendar.getTime());
    }

    /**
     * The lunar day, 初一 to 三十. On the first day of a lunar month the month's name is given
     * instead, 正月 to 十二月, with 闰 before a leap month.
     */
    public String toDateS() {
        int day = lunar.get(ChineseCalendar.DAY_OF_MONTH);
        if (day == 1) {
            int month = lunar.get(ChineseCalendar.MONTH) + 1;
            String leap = lunar.get(ChineseCalendar.IS_LEAP_MONTH) == 1 ? "闰" : "";
            return leap + (month == 1 ? "正" : number(month)) + "月";
        }
        if (day <= 10) {
            return "初" + NUMERALS[day - 1];
        }
        if (day > 20 && day < 30) {
            return "廿" + NUMERALS[day - 21];
        }
        return number(day);
    }

    /** 1 to 30 as 一 to 三十. */
    private static String number(int n) {
        if (n <= 10) {
            return NUMERALS[n - 1];
        }
        return (n >= 20 ? NUMERALS[n / 10 - 1] : "") + "十" + (n % 10 == 0 ? "" : NUMERALS[n % 10 - 1]);
    }
}
