package com.cyvilia.malaysiacalendar;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import com.cyvilia.malaysiacalendar.model.Holiday;
import com.cyvilia.malaysiacalendar.util.CalendarHelper;
import com.cyvilia.malaysiacalendar.view.CustomCaldroidFragment;
import com.cyvilia.malaysiacalendar.view.HolidaysListFragment;
import com.cyvilia.malaysiacalendar.view.MonthlyHolidayArrayAdapter;
import com.cyvilia.malaysiacalendar.view.SettingsFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.roomorama.caldroid.CaldroidFragment;
import com.roomorama.caldroid.CaldroidListener;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The start: hosts the calendar in its container, with the month's holidays listed under it, and
 * switches the container to the holidays or settings screen from the options menu. The holidays
 * come from res/raw/holidays.json, filtered by the saved settings.
 */
public class MainActivity extends AppCompatActivity implements SettingsFragment.OnFragmentInteractionListener {
    /** The month the calendar shows, 1 to 12, and its year. */
    public int selectedMonth;
    public int selectedYear;
    private List<Holiday> holidays;
    private List<Holiday> filteredHolidays;
    private ListView monthlyList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        monthlyList = findViewById(R.id.monthlyList);
        Calendar today = Calendar.getInstance();
        selectedMonth = today.get(Calendar.MONTH) + 1;
        selectedYear = today.get(Calendar.YEAR);
        holidays = new Gson().fromJson(new InputStreamReader(getResources().openRawResource(R.raw.holidays),
                StandardCharsets.UTF_8), new TypeToken<List<Holiday>>() {}.getType());
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        filterHolidays(preferences.getBoolean("school_holiday_setting", false),
                preferences.getStringSet("state_holiday_setting", new HashSet<>()));
        showCalendar();
    }

    /**
     * Keeps the public holidays, and the school holidays when they are on, that are nationwide
     * (no State) or name one of the chosen states.
     */
    private void filterHolidays(boolean schoolHolidays, Set<String> states) {
        filteredHolidays = new ArrayList<>();
        for (Holiday holiday : holidays) {
            if ((holiday.Type.equals("PH") || (schoolHolidays && holiday.Type.equals("SH")))
                    && (holiday.getState().isEmpty() || !Collections.disjoint(holiday.getState(), states))) {
                filteredHolidays.add(holiday);
            }
        }
    }

    private void showCalendar() {
        CustomCaldroidFragment calendar = new CustomCaldroidFragment(this);
        // The calendar starts on the selected month: its first onChangeMonth, when its view is
        // made, then keeps that month and fills the monthly list.
        Bundle arguments = new Bundle();
        arguments.putInt(CaldroidFragment.MONTH, selectedMonth);
        arguments.putInt(CaldroidFragment.YEAR, selectedYear);
        calendar.setArguments(arguments);
        calendar.setBackgroundDrawableForDates(CalendarHelper.convertToDrawable(this,
                CalendarHelper.getAllHolidays(filteredHolidays, R.color.school_holiday, R.color.public_holiday)));
        calendar.setCaldroidListener(new CaldroidListener() {
            @Override
            public void onSelectDate(Date date, View view) {
                calendar.clearSelectedDates();
                calendar.setSelectedDate(date);
                calendar.refreshView();
            }

            @Override
            public void onChangeMonth(int month, int year) {
                selectedMonth = month;
                selectedYear = year;
                showMonthlyHolidays();
            }
        });
        show(calendar);
    }

    /** A header row for the shown month, then the holidays that fall in it. */
    private void showMonthlyHolidays() {
        Holiday header = new Holiday();
        header.Date = "Year " + selectedYear;
        header.HolidayName = new DateFormatSymbols().getMonths()[selectedMonth - 1];
        header.Days = "NA";
        header.ToDate = "";
        header.Description = "NA";
        List<Holiday> monthly = new ArrayList<>();
        monthly.add(header);
        for (Holiday holiday : filteredHolidays) {
            if (holiday.getMonth().contains(selectedMonth) && holiday.getYear().contains(selectedYear)) {
                monthly.add(holiday);
            }
        }
        monthlyList.setAdapter(new MonthlyHolidayArrayAdapter(this, monthly));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        if (item.getItemId() == R.id.menu_calendar) {
            showCalendar();
        } else if (item.getItemId() == R.id.menu_holidays) {
            show(new HolidaysListFragment(filteredHolidays, thisYear, thisYear + 1));
        } else if (item.getItemId() == R.id.menu_settings) {
            show(new SettingsFragment(holidays.stream().flatMap(holiday -> holiday.getState().stream())
                    .distinct().sorted().toArray(CharSequence[]::new)));
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /** Puts a screen in the container; the monthly list shows with the calendar only. */
    private void show(Fragment fragment) {
        monthlyList.setVisibility(fragment instanceof CustomCaldroidFragment ? View.VISIBLE : View.GONE);
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    @Override
    public void OnHolidayPreferenceChange(boolean checked, Set<String> stateHoliday) {
        filterHolidays(checked, stateHoliday);
    }
}
