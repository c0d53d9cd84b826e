/*
 * Builds one row per holiday for a monthly list, inflating list_monthly_holidays afresh on every
 * call so no styling carries over between rows. The date line follows the same rules as
 * HolidayArrayAdapter. An entry whose Date starts with "Year" is treated as a header: its date
 * line turns bold and the logo is hidden, while its name and description still show.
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

public class MonthlyHolidayArrayAdapter extends ArrayAdapter<Holiday> {
    private final Context context;
    public List<Holiday> inHolidays;
    public MonthlyHolidayArrayAdapter(Context context, List<Holiday> inHolidays){
        super(context, R.layout.list_holidays, inHolidays);
        this.context = context;
        this.inHolidays = inHolidays;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = inflater.inflate(R.layout.list_monthly_holidays, parent, false);
        TextView topView = rowView.findViewById(R.id.holidayDates);
        TextView textView = rowView.findViewById(R.id.holidayName);
        TextView extraTextView = rowView.findViewById(R.id.holidayDescription);
        ImageView imageView = rowView.findViewById(R.id.holidayLogo);

        if (inHolidays != null && inHolidays.size() > 0) {
            Holiday holiday = inHolidays.get(position);
            if (holiday != null) {

                // Unlike HolidayArrayAdapter there is no header branch before this, so every
                // entry, headers included, needs non-null Days, ToDate, Date, HolidayName and
                // Description.
                if (!holiday.Days.equals("NA")) {
                    if (holiday.ToDate.isEmpty()) {
                        topView.setText(holiday.Date+" ("+holiday.Days+")");
                    } else {
                        topView.setText(holiday.Date+" to "+holiday.ToDate+" ("+holiday.Days+")");
                    }
                } else {
                    topView.setText(holiday.Date);
                }

                // Example: a header with Date "Year 2025" and Days "NA" shows just "Year 2025" in
                // bold.
                if (holiday.Date.startsWith("Year")) {
                    topView.setTypeface(null, Typeface.BOLD);
                    imageView.setVisibility(View.GONE);
                }


                // An "NA" name or description leaves that line empty instead of printing NA.
                if (!holiday.HolidayName.equals("NA") )
                    textView.setText(holiday.HolidayName);
                else
                    textView.setText("");

                if (!holiday.Description.equals("NA"))
                    extraTextView.setText(holiday.Description);
                else
                    extraTextView.setText("");

            } else {
                topView.setText("");
                imageView.setVisibility(View.GONE);
            }
        }
        return rowView;
    }
}
