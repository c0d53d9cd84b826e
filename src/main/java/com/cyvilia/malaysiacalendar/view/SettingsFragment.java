/*
 * Shows the app settings from R.xml.settings and passes holiday filter changes to the host
 * activity through OnFragmentInteractionListener. The state choices come from the defaultState
 * array given to the constructor, used both as labels and as stored values. The Chinese and
 * Islamic calendar switches exclude each other: turning one on unchecks the other.
 * CustomCaldroidAdapter reads both switches from the same default preferences.
 */
package com.cyvilia.malaysiacalendar.view;

import android.content.Context;
import android.os.Bundle;

import androidx.preference.MultiSelectListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreferenceCompat;

import com.cyvilia.malaysiacalendar.R;

import java.util.Set;

public class SettingsFragment extends PreferenceFragmentCompat {

    SwitchPreferenceCompat schoolHolidayPref;
    MultiSelectListPreference stateHolidayPref;
    SwitchPreferenceCompat chineseCalendarPref;
    SwitchPreferenceCompat islamicCalendarPref;
    OnFragmentInteractionListener mListener;
    CharSequence[] defaultState;

    /**
     * For the system's recreation of the screen, which MainActivity then replaces with the
     * calendar.
     */
    public SettingsFragment() {
    }

    public SettingsFragment(CharSequence[] defaultState) {
        this.defaultState = defaultState;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the listener; attaching to any other context throws
        // ClassCastException.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new ClassCastException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.settings, rootKey);
        stateHolidayPref = (MultiSelectListPreference) findPreference("state_holiday_setting");
        stateHolidayPref.setEntries(defaultState);
        stateHolidayPref.setEntryValues(defaultState);
        stateHolidayPref.setEnabled(true);

        schoolHolidayPref = (SwitchPreferenceCompat)
                findPreference("school_holiday_setting");

        // A change listener runs before the new value is saved, so the callback gets the changed
        // setting from o and the other one from its current stored value. Returning true lets the
        // change be saved.
        schoolHolidayPref.setOnPreferenceChangeListener((preference, o) -> {
            mListener.OnHolidayPreferenceChange((boolean) o, stateHolidayPref.getValues());
            return true;
        });
        stateHolidayPref.setOnPreferenceChangeListener((preference, o) -> {
            mListener.OnHolidayPreferenceChange(schoolHolidayPref.isChecked(), (Set<String>) o);
            return true;
        });

        chineseCalendarPref = (SwitchPreferenceCompat) findPreference("chinese_calendar");

        // The lambda reads islamicCalendarPref when the switch changes, by which time it has been
        // assigned below. Turning a switch off leaves the other unchanged.
        chineseCalendarPref.setOnPreferenceChangeListener((preference, o) -> {
            if ((boolean)o) islamicCalendarPref.setChecked(false);
            return true;
        });

        islamicCalendarPref = (SwitchPreferenceCompat) findPreference("islamic_calendar");
        islamicCalendarPref.setOnPreferenceChangeListener((preference, o) -> {
            if ((boolean)o) chineseCalendarPref.setChecked(false);
            return true;
        });


    }
    public interface OnFragmentInteractionListener  {
        void OnHolidayPreferenceChange(boolean checked, Set<String> stateHoliday);
    }
}
