/*
 * Walks the phrasebook from MainActivity as a user would: the category grid, a category's
 * expandable phrase list, search and its history, favourites, full screen, sharing and playback.
 * Before each test the three tables are emptied, and the first-run preload is awaited until
 * entry_library holds as many rows as there are "chinese" keys in the category asset files.
 * Screens are fragments stacked in R.id.main; top and view read the current one. tap, click and
 * waitFor idle the main looper, so clicks, fragment transactions and posted work take effect
 * before any assertion.
 */
package cn.zalvovo.pockettranslator.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.quatetix.library.database.SqliteHelper;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import cn.zalvovo.pockettranslator.R;
import cn.zalvovo.pockettranslator.ServerRule;
import cn.zalvovo.pockettranslator.activity.FullScnActivity;
import cn.zalvovo.pockettranslator.activity.MainActivity;
import cn.zalvovo.pockettranslator.dao.CollectionDao;
import cn.zalvovo.pockettranslator.dao.EntryDao;
import cn.zalvovo.pockettranslator.model.CollectionEntry;
import cn.zalvovo.pockettranslator.model.LibraryEntry;

/** The phrasebook as a user reaches it from the main screen. */
@RunWith(RobolectricTestRunner.class)
public class PhrasebookTest {

    /**
     * A component that the shadow package manager is told accepts plain-text ACTION_SEND, so the
     * share popup offers it as its single target.
     */
    private static final ComponentName TARGET = new ComponentName("com.tencent.mm", "com.tencent.mm.ShareActivity");

    @Rule
    public final ServerRule host = new ServerRule();

    private MainActivity activity;

    @Before
    public void startMainScreen() throws Exception {
        // The database helper is set up once per JVM, so rows of earlier tests are cleared.
        for (String table : new String[] {"entry_library", "collection_info", "history_info"}) {
            // With a null where clause and null arguments, delete2 clears every row of the table.
            SqliteHelper.getInstance().delete2(table, null, null);
        }
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for the first-run preload of every category's phrases into entry_library.
        int phrases = 0;
        for (String name : activity.getResources().getStringArray(R.array.category_en_name)) {
            // Each phrase in an asset has one "chinese" key, so splitting on it gives one piece
            // more than there are phrases: 3 keys give 4 pieces, counted as 3.
            phrases += new String(activity.getAssets().open(name).readAllBytes(), "UTF-8").split("\"chinese\"").length - 1;
        }
        final int all = phrases;
        // The empty search is compared with the total, so the wait ends only when every phrase has
        // been loaded.
        waitFor(() -> EntryDao.getInstance().searchEntries("").size() == all);
    }

    @Test
    public void gridShowsTheCategoriesAndATapOpensItsPhrases() {
        GridView grid = (GridView) activity.findViewById(R.id.pocket_category);
        String[] names = activity.getResources().getStringArray(R.array.category_zh_name);
        // Checks the first 14 cells, each against the Chinese category name at the same index and
        // with a background on its button.
        for (int i = 0; i < 14; i++) {
            View cell = grid.getAdapter().getView(i, null, grid);
            assertEquals(names[i], text(cell, R.id.pocket_item_txt_));
            assertTrue(cell.findViewById(R.id.pocket_item_btn_).getBackground() != null);
        }
        // Grid position 1 opens the 机场 category, whose first group is 值机.
        PocketEntryFragment entry = openCategory(1);
        assertEquals("机场", text(entry.getView(), R.id.title_name));
        assertEquals("值机", text(entry.entryList.getChildAt(0), R.id.subcategory_name));
    }

    @Test
    public void phraseListOpensOneGroupChecksOnePhraseAndBackOrDragReturns() {
        PocketEntryFragment entry = openCategory(1);
        ExpandableListView list = entry.entryList;
        // Rows are counted among the visible children. With group 0 open, row 4 is group 1, so
        // group 0 holds three phrases; opening group 1 closes group 0.
        tap(list, 0);
        tap(list, 4);
        assertFalse(list.isGroupExpanded(0));
        assertTrue(list.isGroupExpanded(1));
        // After that collapse, rows 2 and 3 are group 1's first two phrases; checking the second
        // one hides the first one's panel, so only one phrase shows its panel at a time.
        tap(list, 2);
        assertEquals(View.VISIBLE, list.getChildAt(2).findViewById(R.id.hide_layout).getVisibility());
        tap(list, 3);
        assertEquals(View.GONE, list.getChildAt(2).findViewById(R.id.hide_layout).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(3).findViewById(R.id.hide_layout).getVisibility());

        // Back pops the category page and leaves no fragment in R.id.main.
        click(view(R.id.back));
        assertNull(top());
        PocketEntryFragment page = openCategory(1);
        // A quarter-width drag springs back and keeps the page; a half-width drag dismisses it.
        drag(page.getView(), 4);
        assertSame(page, top());
        drag(page.getView(), 2);
        assertNull(top());
    }

    @Test
    public void favouriteFromTheListOnceAndFromSearchResults() {
        View row = checkedPhrase();
        // The first tap collects the phrase; the second reports it as already collected and adds
        // no second row.
        click(row.findViewById(R.id.fav_btn));
        assertEquals(activity.getString(R.string.collect_success), toast());
        click(row.findViewById(R.id.fav_btn));
        assertEquals(activity.getString(R.string.collected), toast());
        assertEquals(1, CollectionDao.getInstance().listCollections().size());

        // Search is opened from the category page; favouriting the first 厕所 result adds a second
        // row, at index 1 after the list phrase.
        click(view(R.id.entry_search));
        click(searchResult("厕所").findViewById(R.id.fav_btn));
        assertEquals("请问厕所在哪里？", CollectionDao.getInstance().listCollections().get(1).chinese);
    }

    @Test
    public void fullScreenShowsTheJapaneseFromListSearchAndFavourites() {
        // Each full-screen button starts FullScnActivity, and assertFullScreen builds it from the
        // started intent; the two backs leave search and the category page before favourites open.
        click(checkedPhrase().findViewById(R.id.fullscreen_btn));
        assertFullScreen("チェックインカウンターはどこですか？");
        click(view(R.id.entry_search));
        click(searchResult("车站").findViewById(R.id.fullscreen_btn));
        assertFullScreen("駅はどこですか？");
        click(view(R.id.back));
        click(view(R.id.back));
        click(checkedFavourite("厕所").findViewById(R.id.fullscreen_btn));
        assertFullScreen("トイレはどこですか？");
    }

    @Test
    public void shareSendsThePhraseToTheChosenAppFromListSearchAndFavourites() {
        ShadowPackageManager packages = shadowOf(activity.getPackageManager());
        // The activity plus a plain-text ACTION_SEND filter in the DEFAULT category makes the
        // component resolvable for the share intent.
        packages.addActivityIfNotPresent(TARGET);
        IntentFilter plainText = IntentFilter.create(Intent.ACTION_SEND, "text/plain");
        plainText.addCategory(Intent.CATEGORY_DEFAULT);
        packages.addIntentFilterForActivity(TARGET, plainText);

        click(checkedPhrase().findViewById(R.id.more_btn));
        // The more button opens the share popup of the page now on top, whose sharePopup and
        // backView fields assertShared then checks.
        PocketEntryFragment entry = (PocketEntryFragment) top();
        assertShared(entry.sharePopup, entry.backView, "请问值机柜台在哪里？");
        click(view(R.id.entry_search));
        click(searchResult("车站").findViewById(R.id.more_btn));
        SearchFragment search = (SearchFragment) top();
        assertShared(search.sharePopup, search.backView, "请问车站在哪里？");
        click(view(R.id.back));
        click(view(R.id.back));
        click(checkedFavourite("厕所").findViewById(R.id.more_btn));
        CollectFragment favourites = (CollectFragment) top();
        assertShared(favourites.sharePopup, favourites.backView, "请问厕所在哪里？");
    }

    @Test
    public void searchKeepsHistoryFindsPhrasesAndHandsTextToOnlineTranslation() {
        click(activity.findViewById(R.id.main_search));
        searchResult("厕所");
        searchResult("车站");
        searchResult("厕所");
        // Three searches, one of them a repeat of 厕所; its result list holds one match.
        assertEquals(1, ((ListView) view(R.id.search_online_listView)).getCount());
        click(view(R.id.back));

        // Search opened from category 2's page shows the history recorded from the main search.
        openCategory(2);
        click(view(R.id.entry_search));
        ListView history = (ListView) view(R.id.search_local_listView);
        // The repeated 厕所 added no history row, so two remain, newest first: 车站, then 厕所. Tapping
        // row 1 puts 厕所 back in the box and runs its search.
        assertEquals(2, history.getCount());
        assertEquals("车站", text(history.getChildAt(0), R.id.search_history_content));
        tap(history, 1);
        EditText input = (EditText) view(R.id.collect_search_content);
        assertEquals("厕所", input.getText().toString());
        assertEquals("请问厕所在哪里？", text(((ListView) view(R.id.search_online_listView)).getChildAt(0), R.id.list_from));
        click(view(R.id.input_clear));
        assertEquals("", input.getText().toString());

        click(view(R.id.back));
        click(view(R.id.back));
        click(activity.findViewById(R.id.main_search));
        // The clear button empties both the shown list and the history table.
        click(view(R.id.clear_history_button));
        assertEquals(0, ((ListView) view(R.id.search_local_listView)).getCount());
        assertTrue(CollectionDao.getInstance().listRecentHistory().isEmpty());

        searchResult("哪里");
        // search_online_relayout hands the typed word to the online translation page, which
        // becomes the top fragment with the word in edit_from.
        click(view(R.id.search_online_relayout));
        assertTrue(top() instanceof OnlineTranslateFragment);
        assertEquals("哪里", ((EditText) view(R.id.edit_from)).getText().toString());
    }

    @Test
    public void favouritesListFilterAndDelete() {
        // With three words, only the header row is returned, to check the group's title and its
        // count.
        View header = checkedFavourite("厕所", "车站", "谢谢");
        assertEquals(activity.getString(R.string.collect), text(header, R.id.subcategory_name));
        assertEquals("3", text(header, R.id.subcategory_count));
        ExpandableListView list = (ExpandableListView) view(R.id.collect_entry_list);
        // Rows 1 to 3 are the three phrases under the header; deleting the third one leaves two
        // collections.
        tap(list, 3);
        click(list.getChildAt(3).findViewById(R.id.fav_btn_delete));
        assertEquals(2, CollectionDao.getInstance().listCollections().size());
        // A tap after the reload must not read the deleted row's old position.
        tap(list, 2);
        assertEquals(View.VISIBLE, list.getChildAt(2).findViewById(R.id.hide_layout).getVisibility());
        click(view(R.id.collect_search));
        assertEquals(View.VISIBLE, view(R.id.header_view).getVisibility());
        ((EditText) view(R.id.collect_search_content)).setText("厕所");
        // Typing the filter takes effect after the idle; the header then counts 1, and row 1 is
        // the 厕所 phrase.
        idle();
        assertEquals("1", text(list.getChildAt(0), R.id.subcategory_count));
        tap(list, 1);
        assertEquals("请问厕所在哪里？", text(list.getChildAt(1), R.id.list_from));
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.hide_layout).getVisibility());
    }

    @Test
    public void playingAPhraseStopsAtTheNativeKeyLibrary() {
        View play = checkedPhrase().findViewById(R.id.play_btn);
        // Tapping play ends in a LinkageError under this JVM; the error text plus its stack trace
        // must mention jni.JniUtil, so the failure comes from that class and not from earlier on
        // the play path.
        LinkageError stop = assertThrows(LinkageError.class, play::performClick);
        String where = stop + Arrays.toString(stop.getStackTrace());
        assertTrue(where, where.contains("jni.JniUtil"));
    }

    /** Drags the page sideways by a part of its width (1/4: springs back, 1/2: leaves) and lets go. */
    private static void drag(View page, int part) {
        // All three events share the down time, with the move and the up 20 ms and 40 ms later at
        // x and only 2 px of vertical drift.
        long down = SystemClock.uptimeMillis();
        // For a 1080 px wide page, part 4 gives x = 270 and part 2 gives x = 540.
        int x = page.getWidth() / part;
        page.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 200, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_MOVE, x, 202, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(down, down + 40, MotionEvent.ACTION_UP, x, 202, 0));
        // One second of looper time lets the spring-back or the exit animation finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Opens the airport phrases, their first group and checks its first phrase; returns its row. */
    private View checkedPhrase() {
        ExpandableListView list = openCategory(1).entryList;
        tap(list, 0);
        // Row 0 is group 0 and row 1 is its first phrase, which this tap checks.
        tap(list, 1);
        return list.getChildAt(1);
    }

    /** Searches from the open search screen and checks the first result; returns its row. */
    private View searchResult(String text) {
        ((EditText) view(R.id.collect_search_content)).setText(text);
        click(view(R.id.search_btn));
        ListView results = (ListView) view(R.id.search_online_listView);
        // Checks the first result, so its row's buttons are shown for the caller.
        tap(results, 0);
        return results.getChildAt(0);
    }

    /** Collects the phrases found by the given words, opens favourites and checks the first. */
    private View checkedFavourite(String... words) {
        for (String word : words) {
            // Takes the first match for each word and copies its Chinese, foreign text and audio
            // into a new collection row.
            LibraryEntry found = EntryDao.getInstance().searchEntries(word).get(0);
            CollectionEntry entry = new CollectionEntry();
            entry.chinese = found.chinese;
            entry.foreignLanguage = found.foreignLanguage;
            entry.audio = found.audio;
            CollectionDao.getInstance().addCollection(entry);
        }
        click(activity.findViewById(R.id.fav));
        ExpandableListView list = (ExpandableListView) view(R.id.collect_entry_list);
        assertTrue(list.isGroupExpanded(0));
        // With several words the header row is returned unopened; with one word, its only phrase
        // at row 1 is checked and returned.
        if (words.length > 1) {
            return list.getChildAt(0);
        }
        tap(list, 1);
        return list.getChildAt(1);
    }

    private PocketEntryFragment openCategory(int position) {
        tap((GridView) activity.findViewById(R.id.pocket_category), position);
        final PocketEntryFragment entry = (PocketEntryFragment) top();
        // The category's phrases load after the fragment appears, so the wait ends once its
        // adapter has a group.
        waitFor(() -> entry.entryAdapter.getGroupCount() > 0);
        return entry;
    }

    private void assertFullScreen(String japanese) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Robolectric records the intent but does not start the activity, so building it from the
        // intent shows what it would display.
        FullScnActivity full = Robolectric.buildActivity(FullScnActivity.class, intent).setup().get();
        assertEquals(japanese, text(full.getWindow().getDecorView(), R.id.full_screen_entry));
        click(full.findViewById(R.id.quit_fullscreen));
        assertTrue(full.isFinishing());
    }

    private void assertShared(PopupWindow popup, View dim, String chinese) {
        assertTrue(popup.isShowing());
        assertEquals(View.VISIBLE, dim.getVisibility());
        GridView targets = (GridView) popup.getContentView();
        assertEquals(1, targets.getCount());
        // Clicking the single target sends the share; afterwards the popup must be closed and the
        // dim view back to GONE.
        targets.performItemClick(targets.getAdapter().getView(0, null, targets), 0, 0);
        idle();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals(TARGET, sent.getComponent());
        // The sent text must hold the phrase wrapped in curly quotes.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("“" + chinese + "”"));
        assertFalse(popup.isShowing());
        assertEquals(View.GONE, dim.getVisibility());
    }

    private Fragment top() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.main);
    }

    private View view(int id) {
        return top().getView().findViewById(id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String toast() {
        return text(ShadowToast.getLatestToast().getView(), android.R.id.message);
    }

    private static void tap(AdapterView<?> list, int position) {
        idle();
        // getChildAt takes a visible index, so the adapter position is shifted by the first
        // visible position: position 5 with 3 first visible is child 2.
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position,
                list.getItemIdAtPosition(position));
        idle();
    }

    private static void click(View view) {
        // performClick returns false when the view has no click listener, so a click that reaches
        // nothing fails here.
        assertTrue(view.performClick());
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            // 300 rounds of a 10 ms park (10,000,000 ns), about 3 seconds; the assertion after the
            // loop fails if the condition is still false.
            LockSupport.parkNanos(10000000);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
