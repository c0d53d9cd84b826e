package com.cyvilia.malaysiacalendar;

import android.view.View;

import com.roomorama.caldroid.CaldroidFragment;
import com.roomorama.caldroid.CaldroidGridAdapter;
import com.roomorama.caldroid.CalendarHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

import hirondelle.date4j.DateTime;

/** Starts the app on a chosen month and reads the calendar's cells as the user sees them. */
class Screens {
    static MainActivity start(int month, int year) {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        controller.get().selectedMonth = month;
        controller.get().selectedYear = year;
        return controller.start().resume().visible().get();
    }

    static CaldroidFragment calendar(MainActivity activity) {
        return (CaldroidFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** The cell of a day, dd/MM/yyyy, from the grid of that day's month. */
    static View cell(MainActivity activity, String day) throws ParseException {
        DateTime dateTime = CalendarHelper.convertDateToDateTime(new SimpleDateFormat("dd/MM/yyyy").parse(day));
        for (CaldroidGridAdapter adapter : calendar(activity).getDatePagerAdapters()) {
            List<DateTime> days = adapter.getDatetimeList();
            if (days.get(15).getMonth().equals(dateTime.getMonth()) && days.get(15).getYear().equals(dateTime.getYear())) {
                return adapter.getView(days.indexOf(dateTime), null, null);
            }
        }
        throw new AssertionError(day + " is not on the calendar");
    }

    static android.content.SharedPreferences preferences() {
        return androidx.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }
}
