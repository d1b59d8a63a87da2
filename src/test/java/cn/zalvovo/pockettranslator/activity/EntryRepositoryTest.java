package cn.zalvovo.pockettranslator.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.zalvovo.pockettranslator.R;
import cn.zalvovo.pockettranslator.dao.EntryDao;
import cn.zalvovo.pockettranslator.model.LibraryEntry;
import cn.zalvovo.pockettranslator.util.EntryRepository;

@RunWith(RobolectricTestRunner.class)
public class EntryRepositoryTest {

    @Test
    public void firstRunPreloadFillsThePhraseLibrary() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        EntryRepository.getInstance().loadAsync(context, "no_such_category", new CityListCallback(null));
        for (String category : context.getResources().getStringArray(R.array.category_en_name)) {
            EntryRepository.getInstance().loadAsync(context, category, new CityListCallback(null));
        }
        for (int i = 0; i < 500 && EntryDao.getInstance().searchEntries("厕所").isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        List<LibraryEntry> found = EntryDao.getInstance().searchEntries("厕所");
        assertEquals("请问厕所在哪里？", found.get(0).chinese);
        assertEquals("トイレはどこですか？", found.get(0).foreignLanguage);
    }
}
