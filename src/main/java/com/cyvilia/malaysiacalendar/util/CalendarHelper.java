/*
 * Turns holiday entries into a map from calendar day to a color resource id, then resolves those
 * ids into drawables for the calendar grid. A public holiday marks its single Date, and a school
 * holiday marks every day from Date to ToDate inclusive. Later entries overwrite earlier ones for
 * the same day, so list order decides which color a day ends with.
 */
package com.cyvilia.malaysiacalendar.util;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.cyvilia.malaysiacalendar.model.Holiday;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class CalendarHelper {
    public static HashMap<Date, Integer> getAllHolidays(List<Holiday> holidays, int schoolHolidayColorId, int publicHolidayColorId) {
        HashMap<Date, Integer> colors = new HashMap<>();

        // Parsing yields midnight in the default time zone, and each school-holiday day added
        // below keeps that time. Keys for the same day from either type are therefore equal.
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        if (holidays != null && holidays.size() > 0) {
            for (int i = 0; i < holidays.size(); i++) {
                Holiday holiday = holidays.get(i);
                try {
                    Date date = format.parse(holiday.Date);
                    if (holiday.Type.equals("PH")) {
                        colors.put(date, publicHolidayColorId);
                    } else if (holiday.Type.equals("SH")) {
                        Date toDate = format.parse(holiday.ToDate);

                        Calendar calendar1 = Calendar.getInstance();
                        calendar1.setTime(date);

                        Calendar calendar2 = Calendar.getInstance();
                        calendar2.setTime(toDate);


                        // Example: 01/06/2024 to 03/06/2024 adds 1, 2 and 3 June; a ToDate earlier
                        // than Date adds nothing.
                        while (calendar1.before(calendar2) || calendar1.equals(calendar2)) {
                            colors.put(calendar1.getTime(), schoolHolidayColorId);
                            calendar1.add(Calendar.DATE, 1);
                        }

                    }
                } catch (ParseException e) {

                }
            }


        }
        return colors;
    }

    public static HashMap<Date, Drawable> convertToDrawable(Context context, HashMap<Date, Integer> colorMap) {
        HashMap<Date, Drawable> output = new HashMap<>();
        for (Date key: colorMap.keySet()) {
            int color = colorMap.get(key);
            output.put(key, new ColorDrawable(ContextCompat.getColor(context,color)));
        }
        return output;
    }
}
