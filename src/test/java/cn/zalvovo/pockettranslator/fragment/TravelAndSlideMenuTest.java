/*
 * Robolectric tests that start MainActivity with the ServerRule in place, then drive the travel
 * tab's WebView and the left drawer's menu rows by clicking views and reading Robolectric shadows.
 * Each test calls main() for a fresh activity. It calls settle() after any step that starts
 * background work, so AsyncTask results and posted messages reach the views before the asserts. As
 * the tests use them, rows 0 to 4 are share, feedback, update, about and offer wall. Once the
 * installed package's TD_CHANNEL_ID metadata is "store", the list has four rows.
 */
package cn.zalvovo.pockettranslator.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.AsyncTask;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.selmetia.sdk.offerwalllibrary.OfferWallActivity;

import java.time.Duration;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import cn.zalvovo.pockettranslator.R;
import cn.zalvovo.pockettranslator.ServerRule;
import cn.zalvovo.pockettranslator.activity.MainActivity;

/** The travel tab and the side menu's rows, from the main screen, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class TravelAndSlideMenuTest {

	/**
	 * The page the travel tab is expected to load first, and to return to after going back.
	 */
	private static final String START = "http://travel-guide.example/index.html";
	/**
	 * The link expected both as the share text and as the data of the update's VIEW intent.
	 */
	private static final String DOWNLOAD = "http://appcenter.example/pockettranslator.apk";

	/**
	 * Public and annotated so that JUnit applies the rule around every test method.
	 */
	@Rule
	public final ServerRule host = new ServerRule();

	/**
	 * Replaced by each main() call; every helper below reads from the activity built last.
	 */
	private MainActivity activity;

	@Test
	public void travelPageKeepsLinksInItsHistoryAndShowsLoaderAndFailure() throws Exception {
		main().findViewById(R.id.home_rela3).performClick();
		settle();
		WebView web = (WebView) activity.findViewById(R.id.web_travel);
		ShadowWebView page = shadowOf(web);
		assertEquals(START, page.getLastLoadedUrl());
		WebViewClient client = page.getWebViewClient();
		View loading = activity.findViewById(R.id.loading_layout);
		View failed = activity.findViewById(R.id.web_load_failed);
		View back = activity.findViewById(R.id.back);
		// Before performSuccessfulPageLoadClientCallbacks, the shadow WebView runs no client
		// callbacks, so a failed host lookup is played by calling them in page order.
		client.onPageStarted(web, START, null);
		assertEquals(View.VISIBLE, loading.getVisibility());
		client.onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "host", START);
		client.onPageFinished(web, START);
		assertEquals(View.VISIBLE, failed.getVisibility());

		// From here each load runs the page callbacks as the WebView does.
		page.performSuccessfulPageLoadClientCallbacks();
		activity.findViewById(R.id.web_refresh).performClick();
		settle();
		assertEquals(View.GONE, failed.getVisibility());
		assertEquals(View.GONE, loading.getVisibility());
		assertEquals(View.VISIBLE, web.getVisibility());
		// True means the app handles the link itself by loading it into the same WebView, so the
		// page enters that view's history and the back control appears.
		assertTrue(client.shouldOverrideUrlLoading(web, "http://travel-guide.example/tokyo.html"));
		settle();
		assertEquals("http://travel-guide.example/tokyo.html", page.getLastLoadedUrl());
		assertEquals(View.VISIBLE, back.getVisibility());
		// One step back reaches START with no history left, so the back control hides again.
		back.performClick();
		settle();
		assertEquals(START, page.getLastLoadedUrl());
		assertEquals(View.GONE, back.getVisibility());
	}

	@Test
	public void shareSendsTheSavedDownloadLink() throws Exception {
		main();
		clickRow(0);
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(DOWNLOAD, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void feedbackChecksTheFormThenLogsItAndReturns() throws Exception {
		main();
		clickRow(1);
		EditText content = (EditText) activity.findViewById(R.id.feedback_content);
		EditText contact = (EditText) activity.findViewById(R.id.feedback_editText);
		View commit = activity.findViewById(R.id.feedback_commit);
		// " abcd " is six characters with spaces but only four without them, and the expected
		// too-short message shows that the spaces don't count.
		commit.performClick();
		assertEquals("请填写反馈内容", toast());
		content.setText(" abcd ");
		commit.performClick();
		assertEquals("内容不能小于5字。", toast());
		content.setText("很好用的翻译");
		commit.performClick();
		assertEquals("联系方式不为空,请检查后重新提交", toast());
		contact.setText("me@mail.example");
		commit.performClick();
		assertEquals("提交成功，谢谢您的反馈。", toast());
		// Joining both fields and comparing with "" checks in one assert that each field was
		// cleared.
		assertEquals("", content.getText().toString() + contact.getText());
		assertTrue(ShadowLog.getLogsForTag("Analytics").stream().anyMatch(l -> l.msg.contains("me@mail.example")));
		settle();
		assertNull(activity.findViewById(R.id.feedback_commit));
	}

	@Test
	public void updateShowsTheNewVersionOrSaysUpToDate() throws Exception {
		main();
		clickRow(2);
		settle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("1.新增常用语分类\n2.修复已知问题", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		settle();
		Intent open = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, open.getAction());
		assertEquals(DOWNLOAD, open.getDataString());

		// This edits the package manager's own record, so the same update reply no longer counts
		// as a newer version.
		installed().versionCode = 2;
		clickRow(2);
		settle();
		assertEquals(activity.getString(R.string.no_need_update), toast());
	}

	@Test
	public void aboutOpensAndItsBackReturns() throws Exception {
		main();
		drawer().openDrawer(Gravity.START);
		// openDrawer starts an animated slide, and the slide has to finish before the row click.
		slideDrawer();
		clickRow(3);
		slideDrawer();
		// Picking the about row also closes the drawer.
		assertFalse(drawer().isDrawerOpen(Gravity.START));
		activity.findViewById(R.id.about_back).performClick();
		settle();
		assertNull(activity.findViewById(R.id.about_back));
	}

	@Test
	public void offerWallRowShowsUnlessTheChannelsConfigListsThisVersion() throws Exception {
		main();
		assertEquals(5, menu().getCount());
		clickRow(4);
		settle();
		assertEquals(OfferWallActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

		// The new activity built next reads this metadata while it fills the menu.
		installed().applicationInfo.metaData.putString("TD_CHANNEL_ID", "store");
		main();
		assertEquals(4, menu().getCount());
	}

	private MainActivity main() throws Exception {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		settle();
		return activity;
	}

	/** Waits for the background tasks queued so far, then runs what they handed to the loopers. */
	private static void settle() throws Exception {
		// SERIAL_EXECUTOR runs its tasks one at a time in queue order, so once this empty task has
		// run, every task queued earlier has ended. get throws TimeoutException after ten seconds.
		FutureTask<Void> marker = new FutureTask<Void>(() -> null);
		AsyncTask.SERIAL_EXECUTOR.execute(marker);
		marker.get(10, TimeUnit.SECONDS);
		// Four rounds over every looper let work posted by one round, for example a result handed
		// from one looper to another, still run before settle returns.
		for (int i = 0; i < 4; i++) {
			for (Looper looper : ShadowLooper.getAllLoopers()) {
				shadowOf(looper).idleFor(Duration.ofMillis(500));
			}
		}
	}

	/** Lets the drawer's slide run to its end: the last frames drawn move it there and settle it. */
	private void slideDrawer() throws Exception {
		settle();
		// Each call advances the drawer's scroller by one frame; two frames move it to the end
		// position and settle its state.
		drawer().computeScroll();
		drawer().computeScroll();
		settle();
	}

	private ListView menu() {
		return (ListView) activity.findViewById(R.id.left_menu_listview);
	}

	private void clickRow(int row) {
		// getChildAt counts only the children laid out, so row must be among the rows on screen.
		// The position and the id passed are both the row index.
		menu().performItemClick(menu().getChildAt(row), row, row);
	}

	private DrawerLayout drawer() {
		return (DrawerLayout) activity.findViewById(R.id.main_drawer_layout);
	}

	private PackageInfo installed() {
		// The package manager's own record is returned, so edits to it show in later lookups.
		return shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName());
	}

	private static String toast() {
		// Reads the message TextView in the view of the last toast shown, and throws
		// NullPointerException if no toast has been shown.
		return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
	}
}
