/*
 * Drives MainActivity through Robolectric. It checks the first screen, the colouring and monthly
 * list after moving between months, the selection of a tapped day, and how saved settings change
 * which holidays appear. Months are reached with the Screens helpers, which move the calendar and
 * run the main looper.
 */
package com.cyvilia.malaysiacalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cyvilia.malaysiacalendar.view.CustomCaldroidAdapter;
import com.cyvilia.malaysiacalendar.view.CustomCaldroidFragment;
import com.roomorama.caldroid.CaldroidFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;

import hirondelle.date4j.DateTime;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startsOnTheCalendarAtTodaysMonth() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        CaldroidFragment calendar = Screens.calendar(activity);
        Calendar today = Calendar.getInstance();
        assertTrue(calendar instanceof CustomCaldroidFragment);
        // Calendar.MONTH counts from 0, while the calendar fragment counts from 1.
        assertEquals(today.get(Calendar.MONTH) + 1, calendar.getMonth());
        assertEquals(today.get(Calendar.YEAR), calendar.getYear());
        assertTrue(calendar.getDatePagerAdapters().get(0) instanceof CustomCaldroidAdapter);
        TextView dayNumber = Screens.cell(activity, new SimpleDateFormat("dd/MM/yyyy").format(today.getTime())).findViewById(R.id.tv1);
        assertEquals("" + today.get(Calendar.DAY_OF_MONTH), dayNumber.getText().toString());
    }

    @Test
    public void colorsHolidaysListsTheMonthAndSelectsATappedDay() throws Exception {
        MainActivity activity = Screens.start(8, 2026);
        assertEquals(8, Screens.calendar(activity).getMonth());
        assertEquals(ContextCompat.getColor(activity, R.color.public_holiday), Screens.colour(activity, "31/08/2026"));
        // The monthly list begins with the header, whose name is the month's name.
        assertEquals(Arrays.asList("August", "National Day"), Screens.monthlyList(activity));

        Screens.calendar(activity).nextMonth();
        // The month change reaches onChangeMonth through the main looper, which then sets
        // selectedMonth and refills the list.
        ShadowLooper.idleMainLooper();
        assertEquals(9, activity.selectedMonth);
        assertEquals(Arrays.asList("September", "Malaysia Day"), Screens.monthlyList(activity));

        DateTime tapped = Screens.dateTime("10/09/2026");
        // The click listener takes the day's position in that grid's date list, the same index the
        // grid draws it at. onSelectDate then clears the old selection and marks this day.
        Screens.calendar(activity).getDateItemClickListener()
                .onItemClick(null, null, Screens.grid(activity, tapped).getDatetimeList().indexOf(tapped), 0);
        assertEquals(ContextCompat.getColor(activity, R.color.caldroid_sky_blue), Screens.colour(activity, "10/09/2026"));
    }

    @Test
    public void stateAndSchoolHolidaysShowOnlyWhenChosen() {
        assertEquals(Collections.singletonList("July"), Screens.monthlyList(Screens.start(7, 2026)));

        // The filter is built in onCreate from these saved values, so they are committed before
        // the next activity starts.
        Screens.preferences().edit().putBoolean("school_holiday_setting", true)
                .putStringSet("state_holiday_setting", Collections.singleton("Sarawak")).commit();
        assertEquals(Arrays.asList("July", "Sarawak Day"), Screens.monthlyList(Screens.start(7, 2026)));
        // The chosen state's holiday and the school holiday now appear in their months.
        assertEquals(Arrays.asList("August", "National Day", "Mid-year school holiday"), Screens.monthlyList(Screens.start(8, 2026)));
    }
}
