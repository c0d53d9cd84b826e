package com.cyvilia.malaysiacalendar;

import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import com.cyvilia.malaysiacalendar.model.Holiday;
import com.roomorama.caldroid.CaldroidFragment;
import com.roomorama.caldroid.CaldroidGridAdapter;
import com.roomorama.caldroid.CalendarHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import hirondelle.date4j.DateTime;

/** Starts the app on a chosen month and reads the calendar's cells as the user sees them. */
class Screens {
    /** Starts the app and moves its calendar to a month, as a swipe does. */
    static MainActivity start(int month, int year) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        calendar(activity).moveToDateTime(new DateTime(year, month, 1, 0, 0, 0, 0));
        ShadowLooper.idleMainLooper();
        return activity;
    }

    static CaldroidFragment calendar(MainActivity activity) {
        return (CaldroidFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Picks an item of the options menu and returns the screen it opens. */
    static Fragment open(MainActivity activity, int menuItem) {
        Shadows.shadowOf(activity).clickMenuItem(menuItem);
        ShadowLooper.idleMainLooper();
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** The holiday names in a list, in order. */
    static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(((Holiday) list.getAdapter().getItem(i)).HolidayName);
        }
        return names;
    }

    static DateTime dateTime(String day) throws ParseException {
        return CalendarHelper.convertDateToDateTime(new SimpleDateFormat("dd/MM/yyyy").parse(day));
    }

    /** The calendar's grid of a day's month. */
    static CaldroidGridAdapter grid(MainActivity activity, DateTime day) {
        for (CaldroidGridAdapter adapter : calendar(activity).getDatePagerAdapters()) {
            DateTime middle = adapter.getDatetimeList().get(15);
            if (middle.getMonth().equals(day.getMonth()) && middle.getYear().equals(day.getYear())) {
                return adapter;
            }
        }
        throw new AssertionError(day + " is not on the calendar");
    }

    /** The cell of a day, dd/MM/yyyy, from the grid of that day's month. */
    static View cell(MainActivity activity, String day) throws ParseException {
        DateTime dateTime = dateTime(day);
        CaldroidGridAdapter adapter = grid(activity, dateTime);
        return adapter.getView(adapter.getDatetimeList().indexOf(dateTime), null, null);
    }

    /** The background colour of a day's cell. */
    static int colour(MainActivity activity, String day) throws ParseException {
        return ((ColorDrawable) cell(activity, day).getBackground()).getColor();
    }

    /** The holiday names in the monthly list, header first. */
    static List<String> monthlyList(MainActivity activity) {
        return names(activity.findViewById(R.id.monthlyList));
    }

    static SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }
}
