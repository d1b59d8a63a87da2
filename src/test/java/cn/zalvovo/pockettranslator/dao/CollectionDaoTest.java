package cn.zalvovo.pockettranslator.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.quatetix.library.database.SqliteHelper;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.zalvovo.pockettranslator.R;
import cn.zalvovo.pockettranslator.model.CollectionEntry;
import cn.zalvovo.pockettranslator.model.HistoryEntry;

@RunWith(RobolectricTestRunner.class)
public class CollectionDaoTest {

    private final CollectionDao dao = CollectionDao.getInstance();

    @Before
    public void setUp() {
        SqliteHelper.setup(RuntimeEnvironment.getApplication(), "pockettrans.db", false, R.raw.dbscript, 1);
    }

    @Test
    public void favourites() {
        CollectionEntry entry = new CollectionEntry();
        entry.chinese = "谢谢";
        entry.foreignLanguage = "ありがとうございます";
        assertFalse(dao.containsCollection(entry));
        assertTrue(dao.addCollection(entry));
        assertTrue(dao.containsCollection(entry));
        List<CollectionEntry> list = dao.listCollections();
        assertEquals("ありがとうございます", list.get(list.size() - 1).foreignLanguage);

        dao.isCollected(entry);
        assertFalse(dao.containsCollection(entry));
    }

    @Test
    public void history() {
        for (int i = 0; i < 12; i++) {
            assertTrue(dao.addHistory(history("词" + i)));
        }
        assertFalse(dao.addHistory(history("词3")));
        List<HistoryEntry> recent = dao.listRecentHistory();
        assertEquals(10, recent.size());
        assertEquals("词11", recent.get(0).chinese);

        assertTrue(dao.countHistory());
        assertTrue(dao.listRecentHistory().isEmpty());
    }

    private static HistoryEntry history(String chinese) {
        HistoryEntry entry = new HistoryEntry();
        entry.chinese = chinese;
        return entry;
    }
}
