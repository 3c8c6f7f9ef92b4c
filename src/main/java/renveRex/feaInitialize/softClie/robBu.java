/*
 * Opens the engine's SQLite database once a context exists and closes it on demand. The names are
 * kept in static fields.
 */
package renveRex.feaInitialize.softClie;

import android.database.sqlite.SQLiteDatabase;

/**
 * The engine's local storage: a SQLite database whose name and table the native engine gives.
 */
public class robBu {
    static final String tag = robBu.class.getSimpleName();
    static String databaseName;
    static String tableName;
    static DatabaseHelper helper;
    static SQLiteDatabase database;

    public static boolean init(String dbName, String table) {
        // Without a context nothing changes, and the old names and database stay in place.
        if (bitSeGl.getContext() == null) {
            return false;
        }
        databaseName = dbName;
        tableName = table;
        helper = new DatabaseHelper(bitSeGl.getContext());
        database = helper.getWritableDatabase();
        return true;
    }

    public static void destroy() {
        if (database != null) {
            database.close();
            // Nulling the field makes a second destroy do nothing. The helper itself is kept.
            database = null;
        }
    }
}
