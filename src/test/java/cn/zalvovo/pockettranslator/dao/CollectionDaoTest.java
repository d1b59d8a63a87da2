/*
 * Checks CollectionDao's history rules and several SqliteHelper behaviours. A repeated history
 * word is rejected and the recent list holds only the ten newest, newest first. A database file at
 * a higher version is reopened at version 1, a multi-line script is split into one statement per
 * table, and an integer 1 fills a boolean field as true.
 */
package cn.zalvovo.pockettranslator.dao;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.ByteArrayInputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.quatetix.library.database.DbField;
import org.quatetix.library.database.SqliteHelper;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.zalvovo.pockettranslator.model.HistoryEntry;

@RunWith(RobolectricTestRunner.class)
public class CollectionDaoTest {

    private final CollectionDao dao = CollectionDao.getInstance();

    @Test
    public void history() {
        for (int i = 0; i < 12; i++) {
            assertTrue(dao.addHistory(history("词" + i)));
        }
        // 词3 is already stored, so adding it again returns false and adds no row.
        assertFalse(dao.addHistory(history("词3")));
        List<HistoryEntry> recent = dao.listRecentHistory();
        // Twelve distinct words went in, but the list holds 10, with the last one added, 词11,
        // first.
        assertEquals(10, recent.size());
        assertEquals("词11", recent.get(0).chinese);

        assertTrue(dao.clearHistory());
        assertTrue(dao.listRecentHistory().isEmpty());
    }

    @Test
    public void databaseLeftByANewerVersionIsMadeAfresh() {
        Context context = RuntimeEnvironment.getApplication();
        // The shared helper is closed first, so the file can be reopened directly and marked
        // version 2.
        SqliteHelper.getInstance().close();
        SQLiteDatabase newer = context.openOrCreateDatabase("pockettrans.db", Context.MODE_PRIVATE, null);
        newer.setVersion(2);
        newer.close();
        SqliteHelper helper = new SqliteHelper(context) { };
        // A file left at version 2, newer than this helper's, reads back as version 1 after the
        // helper opens it.
        assertEquals(1, helper.getReadableDatabase().getVersion());
        helper.close();
    }

    @Test
    public void tableDefinedOverSeveralLinesIsOneStatement() {
        String script = "CREATE TABLE IF NOT EXISTS note_a (\n    id INTEGER,\n    text TEXT\n);\n"
                + "CREATE TABLE IF NOT EXISTS note_b (id INTEGER);\n";
        // Newlines are removed without adding a space and the trailing semicolon is dropped, so
        // the four-space indents stay inside the joined statement.
        assertArrayEquals(new String[] {"CREATE TABLE IF NOT EXISTS note_a (    id INTEGER,    text TEXT)",
                "CREATE TABLE IF NOT EXISTS note_b (id INTEGER)"},
                SqliteHelper.getInstance().readSqlStatements(new ByteArrayInputStream(script.getBytes())));
    }

    public static class Flag {
        @DbField(columnName = "checked")
        public boolean checked;
    }

    @Test
    public void booleanColumnHoldingOneReadsAsTrue() {
        SqliteHelper helper = SqliteHelper.getInstance();
        // SQLite returns the 1 as an integer; cursorToEntity must turn it into true for the
        // boolean field that @DbField maps to the checked column.
        Flag flag = helper.cursorToEntity(helper.getReadableDatabase().rawQuery("SELECT 1 AS checked", null), Flag.class);
        assertTrue(flag.checked);
    }

    private static HistoryEntry history(String chinese) {
        HistoryEntry entry = new HistoryEntry();
        entry.chinese = chinese;
        return entry;
    }
}
