package com.cyvilia.malaysiacalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.cyvilia.malaysiacalendar.view.CustomCaldroidAdapter;
import com.cyvilia.malaysiacalendar.view.CustomCaldroidFragment;
import com.roomorama.caldroid.CaldroidFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startsOnTheCalendarAtTodaysMonth() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        CaldroidFragment calendar = Screens.calendar(activity);
        Calendar today = Calendar.getInstance();
        assertTrue(calendar instanceof CustomCaldroidFragment);
        assertEquals(today.get(Calendar.MONTH) + 1, calendar.getMonth());
        assertEquals(today.get(Calendar.YEAR), calendar.getYear());
        assertTrue(calendar.getDatePagerAdapters().get(0) instanceof CustomCaldroidAdapter);
        TextView dayNumber = Screens.cell(activity, new SimpleDateFormat("dd/MM/yyyy").format(today.getTime())).findViewById(R.id.tv1);
        assertEquals("" + today.get(Calendar.DAY_OF_MONTH), dayNumber.getText().toString());
    }
}
