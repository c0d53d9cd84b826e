/*
 * Checks the second text line of a calendar cell against the settings that choose a Chinese lunar
 * line, an Islamic line or neither, reading each cell after the settings change.
 */
package com.cyvilia.malaysiacalendar;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.roomorama.caldroid.CaldroidGridAdapter;

import org.joda.time.DateTimeZone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomCaldroidAdapterTest {
    private static TextView secondLine(MainActivity activity, String day) throws Exception {
        // The settings change after the grids were built, so every grid is told its data changed
        // before a cell is made again.
        for (CaldroidGridAdapter adapter : Screens.calendar(activity).getDatePagerAdapters()) {
            adapter.notifyDataSetChanged();
        }
        return Screens.cell(activity, day).findViewById(R.id.tv2);
    }

    @Test
    public void secondLineFollowsTheCalendarSettings() throws Exception {
        MainActivity activity = Screens.start(2, 2026);

        Screens.preferences().edit().putBoolean("chinese_calendar", true).commit();
        TextView line = secondLine(activity, "17/02/2026");
        assertEquals(View.VISIBLE, line.getVisibility());
        assertEquals("正月", line.getText().toString());

        Screens.preferences().edit().putBoolean("chinese_calendar", false).putBoolean("islamic_calendar", true).commit();
        DateTimeZone zone = DateTimeZone.getDefault();
        // The Islamic day is read with Joda's default zone at UTC+8. The old zone is put back in
        // finally so later tests keep theirs.
        DateTimeZone.setDefault(DateTimeZone.forOffsetHours(8)); // Malaysia's time
        try {
            line = secondLine(activity, "18/02/2026");
        } finally {
            DateTimeZone.setDefault(zone);
        }
        assertEquals(View.VISIBLE, line.getVisibility());
        assertEquals("01 Ramadan", line.getText().toString());

        Screens.preferences().edit().putBoolean("islamic_calendar", false).commit();
        assertEquals(View.GONE, secondLine(activity, "17/02/2026").getVisibility());
    }
}
