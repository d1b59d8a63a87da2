/*
 * Receives the result of one asynchronous category load started by MainActivity.loadCategories and
 * persists every entry group through EntryDao; finish and failure events are ignored.
 */
package cn.zalvovo.pockettranslator.activity;

import android.content.Context;

import cn.zalvovo.pockettranslator.dao.EntryDao;
import cn.zalvovo.pockettranslator.model.EntryGroup;
import cn.zalvovo.pockettranslator.util.TaskCallback;

import java.util.List;

class CategoryLoadCallback extends TaskCallback<List<EntryGroup>> {
    final MainActivity mainActivity;

    CategoryLoadCallback(MainActivity activity) {
        mainActivity = activity;
    }

    @Override
    public void onFinish(Context ctx, String category) {

    }

    @Override
    public void onSuccess(Context ctx, List<EntryGroup> result) {
        // A null result saves nothing; otherwise saveEntries is called once per group with that
        // group's entries.
        if (result != null) {
            for (EntryGroup entryGroup : result) {
                EntryDao.getInstance().saveEntries(entryGroup.entries);
            }
        }
    }

    @Override
    public void onFailure(Context ctx, String category) {

    }
}
