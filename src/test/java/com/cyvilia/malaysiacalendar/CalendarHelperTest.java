/*
 * Checks how CalendarHelper.getAllHolidays turns holidays into a map from day to colour id. It
 * passes 1 as the school colour and 2 as the public one so the two can be told apart. Lookups use
 * midnight dates parsed with the same dd/MM/yyyy pattern, so they only match if the map is keyed
 * the same way.
 */
package com.cyvilia.malaysiacalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cyvilia.malaysiacalendar.model.Holiday;
import com.cyvilia.malaysiacalendar.util.CalendarHelper;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Map;

public class CalendarHelperTest {
    static Holiday holiday(String type, String date, String toDate) {
        Holiday holiday = new Holiday();
        holiday.Type = type;
        holiday.Date = date;
        holiday.ToDate = toDate;
        return holiday;
    }

    private static Date day(String day) throws Exception {
        return new SimpleDateFormat("dd/MM/yyyy").parse(day);
    }

    @Test
    public void schoolHolidayRangesAreInclusiveAndNeverBackwards() throws Exception {
        Map<Date, Integer> colours = CalendarHelper.getAllHolidays(
                Collections.singletonList(holiday("SH", "30/12/2026", "01/01/2027")), 1, 2);
        // A school range across the year end counts both ends, so it gives three days, each with
        // the school colour.
        assertEquals(3, colours.size());
        assertEquals(1, (int) colours.get(day("30/12/2026")));
        assertEquals(1, (int) colours.get(day("01/01/2027")));

        // A range whose end comes before its start yields an empty map.
        assertTrue(CalendarHelper.getAllHolidays(
                Collections.singletonList(holiday("SH", "05/01/2027", "01/01/2027")), 1, 2).isEmpty());
    }

    @Test
    public void skipsUnparsableEntriesAndTheLaterEntryWins() throws Exception {
        // The first entry cannot be parsed and is dropped. The school range covers three days, and
        // the later public holiday on one of them overwrites that day's colour with 2.
        Map<Date, Integer> colours = CalendarHelper.getAllHolidays(Arrays.asList(
                holiday("PH", "31 August", ""),
                holiday("SH", "30/08/2026", "01/09/2026"),
                holiday("PH", "31/08/2026", "")), 1, 2);
        assertEquals(3, colours.size());
        assertEquals(2, (int) colours.get(day("31/08/2026")));
        assertEquals(1, (int) colours.get(day("01/09/2026")));
    }
}
