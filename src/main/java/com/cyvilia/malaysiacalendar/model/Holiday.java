/*
 * Holds one holiday entry as plain data, read both through its public fields and through the
 * getters and setters. CalendarHelper parses Date and ToDate with the pattern dd/MM/yyyy and
 * switches on the Type values "PH" and "SH". HolidaysListFragment filters on Year and Type and
 * adds header entries of Type "Title", and the list adapters print Date, ToDate, Days, HolidayName
 * and Description.
 */
package com.cyvilia.malaysiacalendar.model;

import java.util.ArrayList;

public class Holiday {
    public String HolidayName;
    public String Description;
    public String Days;
    public String Date;
    public String ToDate;
    public String Type;
    /**
     * The list setters store the given list itself, so later changes to that list show through
     * these getters.
     */
    ArrayList<Integer> Month;
    ArrayList<Integer> Year;

    ArrayList<String> State;

    public String getHolidayName() {
        return HolidayName;
    }

    public void setHolidayName(String holidayName) {
        this.HolidayName = holidayName;
    }
    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        this.Description = description;
    }

    public String getDays() {
        return Days;
    }

    public void setDays(String days) {
        this.Days = days;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        this.Date = date;
    }

    public String getToDate() {
        return ToDate;
    }

    public void setToDate(String toDate) {
        ToDate = toDate;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public ArrayList<Integer> getMonth() {
        return Month;
    }

    public void setMonth(ArrayList<Integer> month) {
        this.Month = month;
    }

    public ArrayList<Integer> getYear() {
        return Year;
    }

    public void setYear(ArrayList<Integer> year) {
        this.Year = year;
    }

    public ArrayList<String> getState() {
        return State;
    }

    public void setState(ArrayList<String> state) {
        this.State = state;
    }
}
