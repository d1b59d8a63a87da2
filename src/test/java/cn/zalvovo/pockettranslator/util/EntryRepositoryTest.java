package cn.zalvovo.pockettranslator.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.quatetix.library.database.SqliteHelper;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.zalvovo.pockettranslator.R;
import cn.zalvovo.pockettranslator.dao.EntryDao;
import cn.zalvovo.pockettranslator.model.EntryGroup;
import cn.zalvovo.pockettranslator.model.LibraryEntry;

@RunWith(RobolectricTestRunner.class)
public class EntryRepositoryTest {

    private int finished;

    private int failed;

    @Test
    public void firstRunPreloadFillsThePhraseLibrary() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SqliteHelper.setup(context, "pockettrans.db", false, R.raw.dbscript, 1);
        String[] categories = context.getResources().getStringArray(R.array.category_en_name);
        for (String category : categories) {
            EntryRepository.getInstance().loadAsync(context, category, new SaveCallback());
        }
        EntryRepository.getInstance().loadAsync(context, "no_such_category", new SaveCallback());
        for (int i = 0; i < 500 && finished < categories.length + 1; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(1, failed);
        List<LibraryEntry> found = EntryDao.getInstance().searchEntries("厕所");
        assertEquals("请问厕所在哪里？", found.get(0).chinese);
        assertEquals("トイレはどこですか？", found.get(0).foreignLanguage);
    }

    /** Saves each loaded group as activity.CityListCallback does. */
    class SaveCallback extends TaskCallback<List<EntryGroup>> {

        public void onSuccess(Context context, List<EntryGroup> groups) {
            for (EntryGroup group : groups) {
                EntryDao.getInstance().saveEntries(group.entries);
            }
        }

        public void onFailure(Context context, String status) {
            failed++;
        }

        public void onFinish(Context context, String status) {
            finished++;
        }
    }
}
