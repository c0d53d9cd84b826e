package com.cyvilia.malaysiacalendar.view;

import android.os.Bundle;

import com.cyvilia.malaysiacalendar.MainActivity;
import com.roomorama.caldroid.CaldroidFragment;
import com.roomorama.caldroid.CaldroidGridAdapter;

import java.util.Calendar;

/**
 * Caldroid fragment that reopens at the month and year selected in MainActivity and builds its
 * grids with CustomCaldroidAdapter.
 */
public class CustomCaldroidFragment extends CaldroidFragment {

    MainActivity app;

    public CustomCaldroidFragment(MainActivity app) {
        this.app = app;
    }
    public CustomCaldroidFragment() {
        super();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The system recreates the fragment with the no-argument constructor, so the host is taken
        // here.
        app = (MainActivity) getActivity();
    }
    @Override
    public void onResume() {
        super.onResume();
        Calendar calendar = Calendar.getInstance();
        // selectedMonth runs 1 to 12 and Calendar months are zero-based. The day is the first, so
        // that a month shorter than today's day of month does not roll over into the next.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.MONTH, app.selectedMonth - 1);
        calendar.set(Calendar.YEAR, app.selectedYear);
        moveToDate(calendar.getTime());
        refreshView();
    }
    @Override
    public CaldroidGridAdapter getNewDatesGridAdapter(int month, int year) {
        return new CustomCaldroidAdapter(getActivity(), month, year,
                getCaldroidData(), extraData);
    }

}
