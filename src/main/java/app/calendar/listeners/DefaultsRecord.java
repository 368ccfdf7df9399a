/*
 * A plain holder that CalendarDbHelper.loadDefaults fills from one cursor row. Its fields stay
 * public and mutable, and storedOffset carries the HAd column.
 */
package app.calendar.listeners;

/**
 * One row of the Defaults table, in the order of its columns Lan, HTp, HAd and FDW.
 */
public final class DefaultsRecord {
    public int languageIndex;
    public int hijriType;
    public int storedOffset;
    public int firstDayOfWeek;

    public DefaultsRecord(int languageIndex, int hijriType, int storedOffset, int firstDayOfWeek) {
        this.languageIndex = languageIndex;
        this.hijriType = hijriType;
        this.storedOffset = storedOffset;
        this.firstDayOfWeek = firstDayOfWeek;
    }
}
