/*
 * Shows the holidays of two given years as one list with up to four sections: public then school
 * holidays for thisYear, then the same for nextYear. Each section takes the entries whose Year
 * list contains that year and whose Type is "PH" or "SH". Other types are left out, and an entry
 * listed under both years appears in both. A non-empty section gets a header entry at its front,
 * which HolidayArrayAdapter draws in bold, and the fragment also loads a banner ad.
 */
package com.cyvilia.malaysiacalendar.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.cyvilia.malaysiacalendar.R;
import com.cyvilia.malaysiacalendar.model.Holiday;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class HolidaysListFragment extends Fragment {
    private List<Holiday> holidayList;
    private int thisYear;
    private int nextYear;

    /**
     * For the system's recreation of the screen, which MainActivity then replaces with the
     * calendar.
     */
    public HolidaysListFragment() {
        // With an empty list and years 0, every section is empty and the list shows no rows.
        this(new ArrayList<>(), 0, 0);
    }

    public HolidaysListFragment(List<Holiday> holidayList, int thisYear, int nextYear) {
        this.holidayList = holidayList;
        this.thisYear = thisYear;
        this.nextYear = nextYear;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.activity_holiday_list, container, false);

        // The four filters run over the same list independently, so each section keeps the source
        // order.
        List<Holiday> publicHolidayListThis = holidayList.stream().filter(p -> p.getYear().contains(thisYear) && p.getType().equals("PH")).collect(Collectors.toList());
        List<Holiday> schoolHolidayListThis = holidayList.stream().filter(p -> p.getYear().contains(thisYear) && p.getType().equals("SH")).collect(Collectors.toList());
        List<Holiday> publicHolidayListNext = holidayList.stream().filter(p -> p.getYear().contains(nextYear) && p.getType().equals("PH")).collect(Collectors.toList());
        List<Holiday> schoolHolidayListNext = holidayList.stream().filter(p -> p.getYear().contains(nextYear) && p.getType().equals("SH")).collect(Collectors.toList());

        if (publicHolidayListThis != null && publicHolidayListThis.size() > 0) {
            // Only HolidayName and Type are set, and the name must start with "Public Holiday" or
            // "School Holiday" for HolidayArrayAdapter to draw it as a header. Example: thisYear
            // 2024 gives "Public Holiday Year 2024".
            Holiday holiday = new Holiday();
            holiday.HolidayName = "Public Holiday Year "+thisYear;
            holiday.setType("Title");
            publicHolidayListThis.add(0,holiday);
        }
        if (schoolHolidayListThis != null && schoolHolidayListThis.size() > 0) {
            Holiday holiday = new Holiday();
            holiday.HolidayName = "School Holiday Year "+thisYear;
            holiday.setType("Title");
            schoolHolidayListThis.add(0, holiday);
        }
        if (publicHolidayListNext != null && publicHolidayListNext.size() > 0) {
            Holiday holiday = new Holiday();
            holiday.HolidayName = "Public Holiday Year "+nextYear;
            holiday.setType("Title");
            publicHolidayListNext.add(0,holiday);
        }
        if (schoolHolidayListNext != null && schoolHolidayListNext.size() > 0) {
            Holiday holiday = new Holiday();
            holiday.HolidayName = "School Holiday Year "+nextYear;
            holiday.setType("Title");
            schoolHolidayListNext.add(0, holiday);
        }
        // Appending in this order fixes the on-screen order of the sections; empty sections add
        // nothing and have no header.
        List<Holiday> combinedList = new ArrayList<>();
        combinedList.addAll(publicHolidayListThis);
        combinedList.addAll(schoolHolidayListThis);
        combinedList.addAll(publicHolidayListNext);
        combinedList.addAll(schoolHolidayListNext);



        ListView listView = rootView.findViewById(R.id.holidaysView);
        listView.setAdapter(new HolidayArrayAdapter(rootView.getContext(), combinedList));

        AdView adView = rootView.findViewById(R.id.adView2);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice( "B3EEABB8EE11C2BE770B684D95219ECB" )
                .addTestDevice( "TEST_DEVICE_ID" )
                .build();
        adView.loadAd(adRequest);

        return rootView;
    }

}
