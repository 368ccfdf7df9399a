/*
 * A plain mutable holder with public fields and no constructor logic. hour and second are doubles,
 * so they can carry fractions; minute is a whole number.
 */
package app.calendar.listeners;

/**
 * The date that parsing and normalising write and that the screens read: a marker key, the
 * calendar type, the last text parsed and the date and time fields.
 */
public final class DateSelection {
    public String key;
    public int calendarType;
    public String input;
    public int year;
    public int month;
    public int day;
    public double hour;
    public int minute;
    public double second;
}
