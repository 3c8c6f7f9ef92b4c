/*
 * Opens the SQLite database named by robBu.databaseName at schema version 1, and on first open
 * creates robBu.tableName by wrapping the table name in two decoded SQL fragments. A version
 * change leaves the schema as it is: onUpgrade only logs the old and new version numbers under
 * robBu.tag.
 */
package renveRex.feaInitialize.softClie;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import garbeMex.natHand.crypto.AdLogger;

import crypto.StringDecoder;

class DatabaseHelper extends SQLiteOpenHelper {
    DatabaseHelper(Context context) {
        super(context, robBu.databaseName, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(StringDecoder.decode(new byte[]{}, (byte)-74, new byte[]{}) + robBu.tableName + StringDecoder.decodeKeyFirst((byte)-74, new byte[]{}, new byte[]{}));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        AdLogger.logError(robBu.tag, StringDecoder.decode(new byte[]{}, (byte)-74, new byte[]{}) + oldVersion + StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte)-74) + newVersion + StringDecoder.decode(new byte[]{}, (byte)-74, new byte[]{}));
    }
}
