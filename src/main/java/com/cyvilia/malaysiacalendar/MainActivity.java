package com.cyvilia.malaysiacalendar;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.cyvilia.malaysiacalendar.view.CustomCaldroidFragment;
import com.cyvilia.malaysiacalendar.view.SettingsFragment;

import java.util.Calendar;
import java.util.Set;

/**
 * The start: hosts the calendar in its container.
 */
public class MainActivity extends AppCompatActivity implements SettingsFragment.OnFragmentInteractionListener {
    /** The month the calendar shows, 1 to 12, and its year. */
    public int selectedMonth;
    public int selectedYear;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Calendar today = Calendar.getInstance();
        selectedMonth = today.get(Calendar.MONTH) + 1;
        selectedYear = today.get(Calendar.YEAR);
        showCalendar();
    }

    private void showCalendar() {
        show(new CustomCaldroidFragment(this));
    }

    private void show(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    @Override
    public void OnHolidayPreferenceChange(boolean checked, Set<String> stateHoliday) {
    }
}
