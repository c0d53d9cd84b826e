/*
 * Builds one list row per holiday for the yearly holiday list, inflating a fresh row on each call
 * instead of reusing convertView, so no visibility or style change carries over from another row.
 * Header entries, recognised by a name starting with "Public Holiday" or "School Holiday", show
 * only their name in bold. Other entries show their date range with day count, name and
 * description, and an "NA" value is shown as nothing.
 */
package com.cyvilia.malaysiacalendar.view;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvilia.malaysiacalendar.R;
import com.cyvilia.malaysiacalendar.model.Holiday;

import java.util.List;

public class HolidayArrayAdapter extends ArrayAdapter<Holiday> {
    private final Context context;
    public List<Holiday> holidayList;

    public HolidayArrayAdapter(Context context, List<Holiday> holidayList) {
        super(context, R.layout.list_holidays, holidayList);
        this.context = context;
        this.holidayList = holidayList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = inflater.inflate(R.layout.list_holidays, parent, false);
        TextView topView = rowView.findViewById(R.id.holidayDates);
        TextView textView = rowView.findViewById(R.id.holidayName);
        TextView extraTextView = rowView.findViewById(R.id.holidayDescription);
        ImageView imageView = rowView.findViewById(R.id.holidayLogo);

        if (holidayList != null && holidayList.size() > 0) {
            Holiday holiday = holidayList.get(position);
            if (holiday != null) {
                // This test must come before the else branch, because the headers built by
                // HolidaysListFragment set only HolidayName and Type, and reading their Days or
                // ToDate would fail. A real holiday whose name starts with either phrase is shown
                // as a header too.
                if (holiday.HolidayName.startsWith("Public Holiday") || holiday.HolidayName.startsWith("School Holiday")) {
                    topView.setText(holiday.HolidayName);
                    topView.setTypeface(null, Typeface.BOLD);
                    imageView.setVisibility(View.GONE);
                    textView.setVisibility(View.GONE);
                    extraTextView.setVisibility(View.GONE);
                } else {
                    // Example: Date 01/06/2024, ToDate 02/06/2024 and Days 2 give "01/06/2024 to
                    // 02/06/2024 (2)"; with an empty ToDate the row shows "01/06/2024 (2)".
                    if (!holiday.Days.equals("NA")) {
                        if (holiday.ToDate.isEmpty()) {
                            topView.setText(holiday.Date+" ("+holiday.Days+")");
                        } else {
                            topView.setText(holiday.Date+" to "+holiday.ToDate+" ("+holiday.Days+")");
                        }
                    } else {
                        topView.setText(holiday.Date);
                    }
                    if (!holiday.HolidayName.equals("NA"))
                        textView.setText(holiday.HolidayName);
                    else
                        textView.setText("");

                    if (!holiday.Description.equals("NA"))
                        extraTextView.setText(holiday.Description);
                    else
                        extraTextView.setText("");

                }
            } else {
                topView.setText("");
                imageView.setVisibility(View.GONE);
            }
        }
        return rowView;
    }

}
