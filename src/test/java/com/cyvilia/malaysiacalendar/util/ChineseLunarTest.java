/*
 * Checks ChineseLunar.toDateS on Gregorian days chosen to reach each of its branches.
 */
package com.cyvilia.malaysiacalendar.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class ChineseLunarTest {
    private static String lunar(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // Calendar months count from 0, so month 2 is set as 1.
        calendar.set(year, month - 1, day);
        return new ChineseLunar(calendar).toDateS();
    }

    @Test
    public void namesDaysAndMonths() {
        // A lunar month's first day gives the month's name: 正 for the first month, 十二 built
        // through number(), and 闰 before a leap month.
        assertEquals("正月", lunar(2026, 2, 17));
        assertEquals("初二", lunar(2026, 2, 18));
        assertEquals("初十", lunar(2026, 2, 26));
        assertEquals("十一", lunar(2026, 2, 27));
        assertEquals("二十", lunar(2026, 3, 8));
        assertEquals("廿一", lunar(2026, 3, 9));
        assertEquals("三十", lunar(2026, 3, 18));
        assertEquals("十二月", lunar(2026, 1, 19));
        assertEquals("闰六月", lunar(2025, 7, 25));
    }
}
