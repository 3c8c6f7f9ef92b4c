package screen;

import static org.junit.Assert.assertThrows;

import android.database.sqlite.SQLiteException;

import renveRex.feaInitialize.softClie.bitSeGl;
import renveRex.feaInitialize.softClie.robBu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The engine's local storage opens its database; the table's SQL is hidden, so creating the table stops there. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StorageTest {
    @Test
    public void openingTheStoreRunsTheHiddenCreateSql() {
        bitSeGl.init(Robolectric.buildActivity(GameScreenHost.class).get());
        assertThrows(SQLiteException.class, () -> robBu.init("engine.db", "data"));
    }
}
