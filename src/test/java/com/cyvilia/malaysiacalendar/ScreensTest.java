/*
 * Exercises the holidays and settings screens opened from MainActivity's options menu. Settings
 * are changed with the change helper, which acts like a click: it asks the listener first and only
 * then stores the value. That lets the activity's refiltering and the settings' own rules run as
 * they would for a user. Each test then reopens the calendar or the holidays screen and reads what
 * it shows.
 */
package com.cyvilia.malaysiacalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.preference.MultiSelectListPreference;
import androidx.preference.SwitchPreferenceCompat;

import com.cyvilia.malaysiacalendar.view.CustomCaldroidFragment;
import com.cyvilia.malaysiacalendar.view.HolidaysListFragment;
import com.cyvilia.malaysiacalendar.view.SettingsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Set;

/** The holidays and settings screens, reached from MainActivity's options menu. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /** Changes a preference as its click does: the listener first, then the value. */
    private static void change(SettingsFragment settings, String key, Object value) {
        // A listener that returns false vetoes the change, and the stored value stays as it was.
        if (settings.findPreference(key).callChangeListener(value)) {
            // A Set value belongs to the state list; any other value is taken as a switch's
            // boolean.
            if (value instanceof Set) {
                ((MultiSelectListPreference) settings.findPreference(key)).setValues((Set<String>) value);
            } else {
                ((SwitchPreferenceCompat) settings.findPreference(key)).setChecked((boolean) value);
            }
        }
    }

    private static boolean checked(SettingsFragment settings, String key) {
        return ((SwitchPreferenceCompat) settings.findPreference(key)).isChecked();
    }

    @Test
    public void holidaysScreenListsThisYearsGroupsFirstAndTheCalendarReopens() {
        MainActivity activity = Screens.start(1, 2026);
        HolidaysListFragment holidays = (HolidaysListFragment) Screens.open(activity, R.id.menu_holidays);
        ListView list = holidays.getView().findViewById(R.id.holidaysView);
        // The holidays screen is built for the current year and the next, not for the month shown,
        // so its first title names the current year.
        assertEquals("Public Holiday Year " + Calendar.getInstance().get(Calendar.YEAR), Screens.names(list).get(0));
        assertEquals(View.GONE, activity.findViewById(R.id.monthlyList).getVisibility());

        Screens.open(activity, R.id.menu_calendar);
        // showCalendar starts the new calendar on selectedMonth, so the January shown before the
        // switch comes back.
        assertEquals(1, Screens.calendar(activity).getMonth());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.monthlyList).getVisibility());
    }

    @Test
    public void settingsReachTheCalendarAndTheLists() throws Exception {
        MainActivity activity = Screens.start(12, 2026);
        SettingsFragment settings = (SettingsFragment) Screens.open(activity, R.id.menu_settings);
        // The states offered are the distinct state names across all holidays, sorted.
        assertEquals("[Johor, Kuala Lumpur, Labuan, Melaka, Pulau Pinang, Putrajaya, Sabah, Sarawak, Selangor]",
                Arrays.toString(((MultiSelectListPreference) settings.findPreference("state_holiday_setting")).getEntries()));
        change(settings, "school_holiday_setting", true);
        change(settings, "state_holiday_setting", Collections.singleton("Selangor"));
        change(settings, "chinese_calendar", true);

        Screens.open(activity, R.id.menu_calendar);
        // The settings took effect without a restart: the reopened calendar keeps December and is
        // coloured and listed from the refiltered holidays.
        assertEquals(12, Screens.calendar(activity).getMonth());
        assertEquals(Arrays.asList("December", "Birthday of the Sultan of Selangor", "Christmas Day", "Year-end school holiday"),
                Screens.monthlyList(activity));
        assertEquals(ContextCompat.getColor(activity, R.color.public_holiday), Screens.colour(activity, "11/12/2026"));
        assertEquals(ContextCompat.getColor(activity, R.color.school_holiday), Screens.colour(activity, "21/12/2026"));
        // The second cell line shows because the Chinese calendar switch is on.
        assertEquals(View.VISIBLE, Screens.cell(activity, "21/12/2026").findViewById(R.id.tv2).getVisibility());

        HolidaysListFragment holidays = (HolidaysListFragment) Screens.open(activity, R.id.menu_holidays);
        assertTrue(Screens.names(holidays.getView().findViewById(R.id.holidaysView)).contains("Year-end school holiday"));
    }

    @Test
    public void chineseAndIslamicLinesExcludeEachOther() {
        SettingsFragment settings = (SettingsFragment) Screens.open(Screens.start(1, 2026), R.id.menu_settings);
        change(settings, "islamic_calendar", true);
        change(settings, "chinese_calendar", true);
        // Turning one calendar line on turns the other off, in either order.
        assertFalse(checked(settings, "islamic_calendar"));
        change(settings, "islamic_calendar", true);
        assertFalse(checked(settings, "chinese_calendar"));
        assertTrue(checked(settings, "islamic_calendar"));
    }

    @Test
    public void aRecreatedScreenGivesWayToTheCalendar() {
        for (int screen : new int[] {R.id.menu_holidays, R.id.menu_settings}) {
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            Screens.open(controller.get(), screen);
            controller.recreate();
            ShadowLooper.idleMainLooper();
            // onCreate always shows a new calendar, so the recreated activity replaces whichever
            // screen was restored.
            assertTrue(Screens.calendar(controller.get()) instanceof CustomCaldroidFragment);
        }
    }

    @Test(expected = ClassCastException.class)
    public void settingsNeedAHostThatListens() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment at once, so the error from a host that does not
        // implement the settings listener is raised inside the test.
        host.getSupportFragmentManager().beginTransaction().add(new SettingsFragment(new CharSequence[0]), null).commitNow();
    }
}
