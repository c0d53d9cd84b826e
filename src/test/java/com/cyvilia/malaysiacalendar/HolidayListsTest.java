/*
 * Checks the rows drawn by the two list adapters and the grouping done by the holidays screen.
 * Rows are plain Holiday objects built through CalendarHelperTest's helper. Each is given to an
 * adapter whose getView is called directly with a FrameLayout as parent, and the text and
 * visibility it produces are read back. The holidays fragment is checked by calling onCreateView
 * without attaching it.
 */
package com.cyvilia.malaysiacalendar;

import static org.junit.Assert.assertEquals;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cyvilia.malaysiacalendar.model.Holiday;
import com.cyvilia.malaysiacalendar.view.HolidayArrayAdapter;
import com.cyvilia.malaysiacalendar.view.HolidaysListFragment;
import com.cyvilia.malaysiacalendar.view.MonthlyHolidayArrayAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/** The rows of the monthly list and of the holidays screen. */
@RunWith(RobolectricTestRunner.class)
public class HolidayListsTest {
    /**
     * Makes a public holiday row with an empty year list.
     */
    static Holiday row(String date, String toDate, String days, String name, String description) {
        return row("PH", date, toDate, days, name, description);
    }

    /**
     * The years are copied into a new ArrayList so the holiday holds its own resizable list; a
     * call with no years leaves it empty.
     */
    static Holiday row(String type, String date, String toDate, String days, String name, String description, Integer... years) {
        Holiday holiday = CalendarHelperTest.holiday(type, date, toDate);
        holiday.setYear(new ArrayList<>(Arrays.asList(years)));
        holiday.Days = days;
        holiday.HolidayName = name;
        holiday.Description = description;
        return holiday;
    }

    @Test
    public void writesDatesAndSetsTheHeaderApart() {
        // The first row has the shape MainActivity gives its monthly header: Date holds the year
        // text, Days and Description are NA, and ToDate is empty.
        MonthlyHolidayArrayAdapter adapter = new MonthlyHolidayArrayAdapter(RuntimeEnvironment.getApplication(), Arrays.asList(
                row("Year 2026", "", "NA", "August", "NA"),
                row("31/08/2026", "", "1 day", "National Day", "NA"),
                row("30/05/2026", "31/05/2026", "2 days", "Harvest Festival", "Pesta Kaamatan")));
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());

        View header = adapter.getView(0, null, parent);
        TextView dates = header.findViewById(R.id.holidayDates);
        // The header shows its date text alone, in bold, without the logo, and its NA description
        // is blank.
        assertEquals("Year 2026", dates.getText().toString());
        assertEquals(Typeface.BOLD, dates.getTypeface().getStyle());
        assertEquals(View.GONE, header.findViewById(R.id.holidayLogo).getVisibility());
        assertEquals("", ((TextView) header.findViewById(R.id.holidayDescription)).getText().toString());

        View single = adapter.getView(1, null, parent);
        // With an empty ToDate only the start is written, followed by the day count in brackets.
        assertEquals("31/08/2026 (1 day)", ((TextView) single.findViewById(R.id.holidayDates)).getText().toString());
        assertEquals(View.VISIBLE, single.findViewById(R.id.holidayLogo).getVisibility());

        View range = adapter.getView(2, null, parent);
        // A non-empty ToDate adds "to" and the end day, and a real description is shown as given.
        assertEquals("30/05/2026 to 31/05/2026 (2 days)", ((TextView) range.findViewById(R.id.holidayDates)).getText().toString());
        assertEquals("Pesta Kaamatan", ((TextView) range.findViewById(R.id.holidayDescription)).getText().toString());
    }

    @Test
    public void holidaysScreenGroupsByTypeAndYear() {
        HolidaysListFragment fragment = new HolidaysListFragment(Arrays.asList(
                row("SH", "19/12/2026", "09/01/2027", "22 days", "Year-end", "NA", 2026, 2027),
                row("PH", "31/08/2026", "", "1 day", "National Day", "NA", 2026)), 2026, 2027);
        View view = fragment.onCreateView(LayoutInflater.from(RuntimeEnvironment.getApplication()), null, null);
        // Groups run public first, then school, each by year. The school holiday spanning both
        // years appears under each year, and the public group of the year with no public rows gets
        // no title.
        assertEquals(Arrays.asList("Public Holiday Year 2026", "National Day", "School Holiday Year 2026", "Year-end",
                "School Holiday Year 2027", "Year-end"), Screens.names(view.findViewById(R.id.holidaysView)));
    }

    @Test
    public void holidaysScreenShowsTitlesAloneAndNAsEmpty() {
        HolidayArrayAdapter adapter = new HolidayArrayAdapter(RuntimeEnvironment.getApplication(), Arrays.asList(
                row("Title", null, null, null, "School Holiday Year 2026", null),
                row("PH", "31/08/2026", "", "NA", "NA", "NA")));
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());

        View title = adapter.getView(0, null, parent);
        assertEquals("School Holiday Year 2026", ((TextView) title.findViewById(R.id.holidayDates)).getText().toString());
        assertEquals(Typeface.BOLD, ((TextView) title.findViewById(R.id.holidayDates)).getTypeface().getStyle());
        for (int id : new int[] {R.id.holidayLogo, R.id.holidayName, R.id.holidayDescription}) {
            assertEquals(View.GONE, title.findViewById(id).getVisibility());
        }

        View entry = adapter.getView(1, null, parent);
        // Days of NA drops the bracketed count, and NA in the name or description shows as empty
        // text.
        assertEquals("31/08/2026", ((TextView) entry.findViewById(R.id.holidayDates)).getText().toString());
        assertEquals("", ((TextView) entry.findViewById(R.id.holidayName)).getText().toString());
        assertEquals("", ((TextView) entry.findViewById(R.id.holidayDescription)).getText().toString());
    }
}
