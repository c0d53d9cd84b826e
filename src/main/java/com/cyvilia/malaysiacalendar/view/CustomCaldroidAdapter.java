/*
 * Draws each day cell of the month grid: the day number in tv1, an optional secondary date in tv2,
 * and a background for the disabled, selected, today and out-of-month states. The choice of
 * secondary calendar comes from the default shared preferences keys chinese_calendar and
 * islamic_calendar, the same keys SettingsFragment toggles. These are read on construction and
 * again on every notifyDataSetChanged. In getView the background choices run in a fixed order and
 * later ones win, so the today border and the out-of-month gray at the end take precedence over
 * the earlier states.
 */
package com.cyvilia.malaysiacalendar.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;

import com.cyvilia.malaysiacalendar.R;
import com.cyvilia.malaysiacalendar.util.ChineseLunar;
import com.roomorama.caldroid.CaldroidFragment;
import com.roomorama.caldroid.CaldroidGridAdapter;

import hirondelle.date4j.DateTime;

import java.util.Calendar;
import java.util.Map;

import org.joda.time.Chronology;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;
import org.joda.time.chrono.ISOChronology;
import org.joda.time.chrono.IslamicChronology;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class CustomCaldroidAdapter extends CaldroidGridAdapter {
    private SharedPreferences sharedPrefs;
    private boolean chineseCalendar;
    private boolean islamicCalendar;
    /**
     * Indexed by Hijri month minus one, so it must keep twelve names in calendar order.
     */
    private String[] iMonthNames = { "Muharram", "Safar", "R'Awal", "R'Akhir", "J'Awal", "J'Akhir", "Rejab", "Syaaban", "Ramadan", "Syawal", "Zulkaedah", "Zulhijjah"};


    private Chronology iso;
    private Chronology hijri;
    /**
     * Shared by every getView call for the Chinese date; only year, month and day are set each
     * time, and the time fields keep their value from creation.
     */
    private Calendar c = Calendar.getInstance();


    // Formatters
    private DateTimeFormatter fmtM = DateTimeFormat.forPattern("MM");
    private DateTimeFormatter fmtD = DateTimeFormat.forPattern("dd");
    /**
     * These print the Hijri day, month and year as text; the month is parsed back to a number to
     * index iMonthNames.
     */
    private DateTimeFormatter fmtY = DateTimeFormat.forPattern("YYYY");

    public CustomCaldroidAdapter(Context context, int month, int year, Map<String, Object> caldroidData, Map<String, Object> extraData) {
        super(context, month, year, caldroidData, extraData);
        sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        chineseCalendar = sharedPrefs.getBoolean("chinese_calendar", false);
        islamicCalendar = sharedPrefs.getBoolean("islamic_calendar", false);
        if (islamicCalendar) {
            iso = ISOChronology.getInstanceUTC();
            hijri = IslamicChronology.getInstanceUTC();
        }
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // Reading the flags here lets a switch changed in settings take effect on the next redraw
        // without a new adapter.
        chineseCalendar = sharedPrefs.getBoolean("chinese_calendar", false);
        islamicCalendar = sharedPrefs.getBoolean("islamic_calendar", false);
        if (islamicCalendar) {
            iso = ISOChronology.getInstanceUTC();
            hijri = IslamicChronology.getInstanceUTC();
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // For reuse
        View cellView = convertView;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflate cell if it is null
        if (cellView == null) {
            cellView = inflater.inflate(R.layout.custom_cell, null);
        }
        // Taken before any background change, because setting a background drawable can replace
        // the cell's padding with the drawable's own.
        int topPadding = cellView.getPaddingTop();
        int leftPadding = cellView.getPaddingLeft();
        int bottomPadding = cellView.getPaddingBottom();
        int rightPadding = cellView.getPaddingRight();
        TextView tv1 = cellView.findViewById(R.id.tv1);
        TextView tv2 = cellView.findViewById(R.id.tv2);
        // A recycled cell may still carry the gray from an out-of-month date, so colors are reset
        // on every call.
        tv1.setTextColor(Color.BLACK);
        tv2.setTextColor(Color.BLUE);
        // Get date time at this position
        DateTime dateTime = datetimeList.get(position);

        cellView.setBackgroundResource(defaultCellBackgroundRes);
        tv1.setTextColor(defaultTextColorRes);

        boolean enabled = true;
        boolean unselected = true;
        // Customize for disabled dates and date outside min/max dates
        if ((minDateTime != null && dateTime.lt(minDateTime))
                || (maxDateTime != null && dateTime.gt(maxDateTime))
                || (disableDates != null && disableDates
                .indexOf(dateTime) != -1)) {
            tv1.setTextColor(CaldroidFragment.disabledTextColor);

            if (CaldroidFragment.disabledBackgroundDrawable == -1) {
                cellView.setBackgroundResource(R.drawable.disable_cell);
            } else {
                cellView.setBackgroundResource(CaldroidFragment.disabledBackgroundDrawable);
            }
            // Show red outline around current date
            DateTime today = getToday();
            if (dateTime.equals(today)) {
                cellView.setBackgroundResource(R.drawable.red_border_gray_bg);
            }

            enabled = false;
        }
        // Checked after the disabled case, so a selected disabled date still gets the sky blue
        // background while enabled stays false.
        if (selectedDates != null && selectedDates.indexOf(dateTime) != -1) {

            cellView.setBackgroundColor(ContextCompat.getColor(context,R.color.caldroid_sky_blue));

            tv1.setTextColor(Color.BLACK);

            unselected = false;
        }

        if (enabled && unselected) {
            // Show default bkg and text color for current month

            // Show red circle outline for today
            DateTime today = getToday();

            if (dateTime.equals(today)) {
                cellView.setBackgroundResource(R.drawable.red_border);
            } else {
                cellView.setBackgroundResource(R.drawable.cell_bg);
            }
        }

        // Secondary calendar date below the day number
        if (chineseCalendar) {
            c.set(Calendar.YEAR, dateTime.getYear());
            // date4j months run 1 to 12 and Calendar months from 0, so March is 3 here and 2 in
            // Calendar.
            c.set(Calendar.MONTH, dateTime.getMonth()-1);
            c.set(Calendar.DAY_OF_MONTH, dateTime.getDay());
            tv2.setText(new ChineseLunar(c).toDateS());
            tv2.setVisibility(View.VISIBLE);
            tv1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        }else if (islamicCalendar) {
            // islamicCalendar only becomes true where both chronologies are assigned right after,
            // so this check passes whenever this branch runs.
            if(iso != null && hijri != null) {
                // Both chronologies are UTC and the start of day is taken in UTC too, so converting
                // the Gregorian day to Hijri cannot shift it by the device's zone offset.
                LocalDate lDate = new LocalDate(dateTime.getYear(), dateTime.getMonth(), dateTime.getDay(), iso);
                LocalDate hDate = new LocalDate(lDate.toDateTimeAtStartOfDay(DateTimeZone.UTC), hijri);
                String day = fmtD.print(hDate);
                // Example: a Hijri date on day 15 of month 09 gives iMonth 8 and prints "15
                // Ramadan"; day 01 of month 01 in year 1446 prints "1446H" instead.
                int iMonth = Integer.parseInt(fmtM.print(hDate))-1;
                if(iMonth >= 0 && iMonth < 12) {
                    if (iMonth == 0 && day.equals("01"))
                        tv2.setText(fmtY.print(hDate) + "H");
                    else
                        tv2.setText(day + " " + iMonthNames[iMonth]);
                } else {
                    tv2.setText("");
                }
            }
            tv2.setVisibility(View.VISIBLE);
            tv1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tv2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        } else {
            tv2.setVisibility(View.GONE);
            tv1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        }

        tv1.setText("" + dateTime.getDay());

        // Runs after the adapter's own background and text choices, so anything it changes on this
        // date's cell or tv1 overrides them. The today check and the out-of-month gray below
        // override it in turn.
        setCustomResources(dateTime, cellView, tv1);

        if (dateTime.equals(getToday())) {
            cellView.setBackgroundResource(R.drawable.red_border_trans);
        }
        // Restore the padding saved before the backgrounds were changed
        cellView.setPadding(leftPadding, topPadding, rightPadding,
                bottomPadding);
        // Set text color and background color for the dates not in the month
        if (dateTime.getMonth().intValue() != month) {
            tv1.setTextColor(ContextCompat.getColor(context,R.color.caldroid_lighter_gray));
            tv2.setTextColor(ContextCompat.getColor(context,R.color.caldroid_lighter_gray));
            cellView.setBackgroundResource(R.drawable.cell_bg);
        }
        return cellView;
    }
}
