package cn.zalvovo.pockettranslator.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.zalvovo.pockettranslator.model.HistoryEntry;

@RunWith(RobolectricTestRunner.class)
public class CollectionDaoTest {

    private final CollectionDao dao = CollectionDao.getInstance();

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
