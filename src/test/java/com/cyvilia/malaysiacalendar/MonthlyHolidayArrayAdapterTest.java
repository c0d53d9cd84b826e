package com.cyvilia.malaysiacalendar;

import static org.junit.Assert.assertEquals;

import android.graphics.Typeface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cyvilia.malaysiacalendar.model.Holiday;
import com.cyvilia.malaysiacalendar.view.MonthlyHolidayArrayAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MonthlyHolidayArrayAdapterTest {
    static Holiday row(String date, String toDate, String days, String name, String description) {
        Holiday holiday = CalendarHelperTest.holiday("PH", date, toDate);
        holiday.Days = days;
        holiday.HolidayName = name;
        holiday.Description = description;
        return holiday;
    }

    @Test
    public void writesDatesAndSetsTheHeaderApart() {
        MonthlyHolidayArrayAdapter adapter = new MonthlyHolidayArrayAdapter(RuntimeEnvironment.getApplication(), Arrays.asList(
                row("Year 2026", "", "NA", "August", "NA"),
                row("31/08/2026", "", "1 day", "National Day", "NA"),
                row("30/05/2026", "31/05/2026", "2 days", "Harvest Festival", "Pesta Kaamatan")));
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());

        View header = adapter.getView(0, null, parent);
        TextView dates = header.findViewById(R.id.holidayDates);
        assertEquals("Year 2026", dates.getText().toString());
        assertEquals(Typeface.BOLD, dates.getTypeface().getStyle());
        assertEquals(View.GONE, header.findViewById(R.id.holidayLogo).getVisibility());
        assertEquals("", ((TextView) header.findViewById(R.id.holidayDescription)).getText().toString());

        View single = adapter.getView(1, null, parent);
        assertEquals("31/08/2026 (1 day)", ((TextView) single.findViewById(R.id.holidayDates)).getText().toString());
        assertEquals(View.VISIBLE, single.findViewById(R.id.holidayLogo).getVisibility());

        View range = adapter.getView(2, null, parent);
        assertEquals("30/05/2026 to 31/05/2026 (2 days)", ((TextView) range.findViewById(R.id.holidayDates)).getText().toString());
        assertEquals("Pesta Kaamatan", ((TextView) range.findViewById(R.id.holidayDescription)).getText().toString());
    }
}
