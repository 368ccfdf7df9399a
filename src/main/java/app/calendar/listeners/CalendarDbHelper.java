/*
 * Keeps the app's stored defaults in one SQLite table. The helper creates the table on first open
 * and drops and recreates it when the version changes. loadDefaults reads every row into
 * DefaultsRecord objects, whose constructor takes the columns in the same order as the select.
 */
package app.calendar.listeners;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * Opens the database that holds the Defaults table: language, Hijri type, Hijri adjustment and
 * first day of the week.
 */
public final class CalendarDbHelper extends SQLiteOpenHelper {

    public CalendarDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE Defaults (Lan INTEGER, HTp INTEGER, HAd INTEGER, FDW INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A version change discards every stored row, so the new table starts empty.
        db.execSQL("DROP TABLE IF EXISTS Defaults");
        onCreate(db);
    }

    /**
     * Every row of Defaults as a DefaultsRecord; an empty list when the table has none.
     */
    public final ArrayList loadDefaults() {
        ArrayList<DefaultsRecord> records = new ArrayList<>();
        // The try-with-resources block closes the cursor even when reading a row throws.
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT Lan, HTp, HAd, FDW FROM Defaults", null)) {
            while (cursor.moveToNext()) {
                records.add(new DefaultsRecord(cursor.getInt(0), cursor.getInt(1), cursor.getInt(2), cursor.getInt(3)));
            }
        }
        return records;
    }
}
