/*
 * Robolectric tests of the home page's weather and clock pager: the departure side shows a Chinese
 * city, the destination side a Japanese one, and ReplacementServer routes answer both loads. Each
 * test starts MainActivity through launch(), waits for both loads to end, then checks labels,
 * icons, the forecast popups, the city pickers, refresh and failure toasts, the pager buttons and
 * the clock's hour hand. The loads run on AsyncTask threads, so every wait goes through await(),
 * which polls the condition and idles the main looper between tries. Tests reach the
 * WeatherClockController through the refresh button's click listener, which gives them its
 * calendar and weatherUpdater.
 */
package cn.zalvovo.pockettranslator.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import cn.zalvovo.pockettranslator.R;
import cn.zalvovo.pockettranslator.ServerRule;
import cn.zalvovo.pockettranslator.activity.MainActivity;
import cn.zalvovo.pockettranslator.dao.CityDatabase;
import cn.zalvovo.pockettranslator.fragment.base.LoadingPage;
import cn.zalvovo.pockettranslator.util.BrowserUtil;
import cn.zalvovo.pockettranslator.views.MyAnalogClock;
import stubserver.ReplacementServer;

/** The weather and clock pager of the home page, started from MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class WeatherClockControllerTest {

    /**
     * Public and annotated so that JUnit applies the rule around every test method.
     */
    @Rule
    public final ServerRule host = new ServerRule();

    /**
     * The decor view of the activity started last, so lookups search the whole window.
     */
    private View screen;

    @Before
    public void start() {
        // A static field, so the located city that one test sets (refreshReloadsAfterAFailedLoad
        // sets "成都") would otherwise carry into later tests. With it null, the departure side
        // shows 北京.
        BrowserUtil.cityName = null;
    }

    /** Starts the main screen and waits until both weather loads have ended. */
    private void launch() throws Exception {
        screen = Robolectric.setupActivity(MainActivity.class).getWindow().getDecorView();
        // Done means no loading page is left and the destination temperature has text, which ends
        // the wait whether a load worked or failed.
        await(() -> !loadingShown() && text(screen, R.id.right_weather_temperature).length() > 0);
    }

    private static <T extends View> T view(View root, int id) {
        // The cast is unchecked, so asking for the wrong view type throws ClassCastException at
        // the caller's assignment.
        return (T) root.findViewById(id);
    }

    private static String text(View root, int id) {
        return ((TextView) view(root, id)).getText().toString();
    }

    private boolean loadingShown() {
        // While a load runs, a LoadingPage is added as a child of all_data, so any such child
        // means a load is still running.
        ViewGroup container = view(screen, R.id.all_data);
        for (int i = 0; i < container.getChildCount(); i++) {
            if (container.getChildAt(i) instanceof LoadingPage) {
                return true;
            }
        }
        return false;
    }

    private static PopupWindow latestPopup() {
        // The shadow application records each PopupWindow shown; this is the last one.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The text of the app's own toast (ToastUtil). */
    private static String utilToast() {
        // The app's toast carries its own view, so the text is read from that view's message
        // TextView and not through getTextOfLatestToast.
        return text(ShadowToast.getLatestToast().getView(), android.R.id.message);
    }

    private static int icon(View view) {
        // The drawable resource id that the background was created from, for comparison with
        // R.drawable ids.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    /** The loads run on AsyncTask threads and answer through the main looper. */
    private static void await(Callable<Boolean> done) throws Exception {
        // At most 500 tries 20 ms apart, about ten seconds. The sleep gives the background thread
        // time to finish, and idle runs what it posted to the main looper.
        for (int i = 0; i < 500 && !done.call(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails the test if the condition never held.
        assertTrue(done.call());
    }

    @Test
    public void departureWeatherOfBeijing() throws Exception {
        launch();
        // launch() waits only for the destination side, so the departure temperature is awaited
        // here.
        await(() -> text(screen, R.id.left_weather_temperature).length() > 0);
        assertEquals("北京", text(screen, R.id.left_weather_txt));
        assertEquals("26°/14°", text(screen, R.id.left_weather_temperature));
        assertEquals(R.drawable.weather_00, icon(view(screen, R.id.china_weather)));
        assertEquals(View.VISIBLE, view(screen, R.id.china_weather).getVisibility());
    }

    @Test
    public void departureCityPickerLoadsTheChosenTown() throws Exception {
        launch();
        view(screen, R.id.left_weather_txt).performClick();
        PopupWindow picker = latestPopup();
        View content = picker.getContentView();
        NumberPicker provinces = view(content, R.id.pop_province_numberpicker);
        NumberPicker towns = view(content, R.id.pop_morecity_numberpicker);
        assertTrue(picker.isShowing());
        assertArrayEquals(new String[] {"北京", "上海", "广东", "江苏", "浙江"}, provinces.getDisplayedValues());
        // Index 2 of the province list is 广东. setValue does not call the scroll listener, and the
        // town column is refilled on the idle scroll state, so the listener is taken from the
        // picker's private field and called directly.
        provinces.setValue(2);
        ReflectionHelpers.<NumberPicker.OnScrollListener>getField(provinces, "mOnScrollListener")
                .onScrollStateChange(provinces, NumberPicker.OnScrollListener.SCROLL_STATE_IDLE);
        assertArrayEquals(new String[] {"广州", "深圳"}, towns.getDisplayedValues());
        assertEquals(0, CityDatabase.getInstance().listTowns("西藏").length); // a province with no towns
        // Index 1 of the refilled towns is 深圳.
        towns.setValue(1);
        view(content, R.id.pop_morecity_confirm).performClick();
        assertFalse(picker.isShowing());
        assertEquals("深圳", ShadowToast.getTextOfLatestToast());
        await(() -> text(screen, R.id.left_weather_txt).equals("深圳") && !loadingShown());
        assertEquals("30°/25°", text(screen, R.id.left_weather_temperature));

        // Cancel is clicked through the content view kept from the first opening, and the same
        // picker is then checked, so the label shows that same popup again.
        view(screen, R.id.left_weather_txt).performClick();
        view(content, R.id.pop_morecity_cancle).performClick();
        assertFalse(picker.isShowing());
    }

    @Test
    public void departureWeatherLoadsOnADateOfSingleDigits() throws Exception {
        launch();
        WeatherClockController controller = (WeatherClockController) shadowOf((View) view(screen, R.id.refresh)).getOnClickListener();
        controller.calendar.set(2026, Calendar.MARCH, 5, 9, 7); // the service wants 202603050907
        view(screen, R.id.left_weather_txt).performClick();
        // Confirming without moving the picker reloads the departure city already shown, 北京.
        view(latestPopup().getContentView(), R.id.pop_morecity_confirm).performClick();
        // The loading page is added during the click, before any answer arrives.
        assertTrue(loadingShown());
        await(() -> !loadingShown());
        assertEquals("北京", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, view(screen, R.id.china_weather).getVisibility());
    }

    @Test
    public void departureForecastPopup() throws Exception {
        launch();
        await(() -> text(screen, R.id.left_weather_temperature).length() > 0);
        view(screen, R.id.china_weather).performClick();
        PopupWindow popup = latestPopup();
        View content = popup.getContentView();
        assertTrue(popup.isShowing());
        assertEquals("北京", text(content, R.id.pop_moreweather_city));
        assertEquals("26°", text(content, R.id.pop_current_temperature));
        GridView grid = view(content, R.id.pop_gridview_weather);
        // Three days, with index 1 labelled 明天.
        assertEquals(3, grid.getAdapter().getCount());
        View tomorrow = grid.getAdapter().getView(1, null, grid);
        assertEquals("明天", text(tomorrow, R.id.pop_gridview_date));
        assertEquals("多云", text(tomorrow, R.id.pop_gridview_weather));
        assertEquals("24°/13°", text(tomorrow, R.id.pop_gridview_temperature));
        // Refreshing data that was just loaded gives only the app's toast.
        view(content, R.id.pop_current_refresh).performClick();
        assertEquals("已经是最新天气！", utilToast());
        view(content, R.id.pop_current_close).performClick();
        assertFalse(popup.isShowing());
    }

    @Test
    public void destinationWeatherOfTokyo() throws Exception {
        launch();
        assertEquals("22°/15°", text(screen, R.id.right_weather_temperature));
        assertEquals(R.drawable.weather_00, icon(view(screen, R.id.japan_weather)));
        view(screen, R.id.japan_weather).performClick();
        PopupWindow popup = latestPopup();
        View content = popup.getContentView();
        assertTrue(popup.isShowing());
        assertEquals("东京", text(content, R.id.pop_moreweather_city));
        assertEquals("22°", text(content, R.id.pop_current_temperature));
        GridView grid = view(content, R.id.pop_gridview_weather);
        assertEquals(3, grid.getAdapter().getCount());
        // The day at index 2 of Tokyo's three-day forecast.
        assertEquals("18°/13°", text(grid.getAdapter().getView(2, null, grid), R.id.pop_gridview_temperature));
        view(content, R.id.pop_current_close).performClick();
        assertFalse(popup.isShowing());

        // The refresh path asks for the city its label shows; one the service does not know fails.
        WeatherClockController controller = (WeatherClockController) shadowOf((View) view(screen, R.id.refresh)).getOnClickListener();
        // The failed load hides the destination icon and shows the network toast.
        controller.weatherUpdater.showWeatherPopup(view(screen, R.id.right_weather_txt), "火星");
        await(() -> view(screen, R.id.japan_weather).getVisibility() == View.GONE);
        assertEquals("网络不稳定，请重新刷新", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void destinationCityPickerLoadsTheChosenCity() throws Exception {
        launch();
        view(screen, R.id.right_weather_txt).performClick();
        PopupWindow picker = latestPopup();
        View content = picker.getContentView();
        NumberPicker cities = view(content, R.id.pop_morecity_numberpicker);
        assertTrue(picker.isShowing());
        assertArrayEquals(screen.getResources().getStringArray(R.array.janpan_citys), cities.getDisplayedValues());
        cities.setValue(3);
        view(content, R.id.pop_morecity_confirm).performClick();
        assertFalse(picker.isShowing());
        assertEquals("名古屋", text(screen, R.id.right_weather_txt));
        await(() -> text(screen, R.id.right_weather_temperature).equals("23°/14°") && !loadingShown());

        view(screen, R.id.right_weather_txt).performClick();
        view(content, R.id.pop_morecity_cancle).performClick();
        assertFalse(picker.isShowing());
    }

    @Test
    public void refreshReloadsAfterAFailedLoad() throws Exception {
        BrowserUtil.cityName = "成都"; // located, but not in citychina.db: the forecast answer is empty
        launch();
        // Both sides are hidden after the failed first load.
        assertEquals("网络不稳定，请重新刷新", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, view(screen, R.id.china_weather).getVisibility());
        assertEquals(View.GONE, view(screen, R.id.japan_weather).getVisibility());

        // Refresh loads both sides again; the departure side ends with Beijing's 26°/14°, not an
        // empty 成都 answer.
        view(screen, R.id.refresh).performClick();
        await(() -> text(screen, R.id.left_weather_temperature).equals("26°/14°") && !loadingShown()
                && view(screen, R.id.japan_weather).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, view(screen, R.id.china_weather).getVisibility());

        // A second refresh right after a load that worked only gives a toast and adds no loading
        // page.
        view(screen, R.id.refresh).performClick();
        assertEquals("已经是最新天气！", utilToast());
        assertFalse(loadingShown());
    }

    @Test
    public void aReplyThatIsNotAForecastEndsTheLoad() throws Exception {
        // The static routes map is read through reflection so the normal forecast handler can be
        // put back.
        Map<String, ReplacementServer.Route> routes = ReflectionHelpers.getStaticField(ReplacementServer.class, "routes");
        ReplacementServer.Route forecast = routes.get("open.weather.com.cn");
        ReplacementServer.route("open.weather.com.cn", (uri, body) -> "<html>Service Unavailable</html>");
        try {
            launch();
        } finally {
            // Restored in finally so that later tests get the normal forecast even when launch()
            // fails.
            ReplacementServer.route("open.weather.com.cn", forecast);
        }
        assertEquals("网络不稳定，请重新刷新", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, view(screen, R.id.china_weather).getVisibility());
    }

    @Test
    public void pagerSwitchesToTheTokyoClock() throws Exception {
        launch();
        ViewPager pager = view(screen, R.id.pocket_viewpager);
        // Each page has its own pair of switch buttons: button_clock and button_clock_clock show
        // page 1, and the two weather buttons show page 0.
        view(screen, R.id.button_clock).performClick();
        assertEquals(1, pager.getCurrentItem());
        view(screen, R.id.button_weather_clock).performClick();
        assertEquals(0, pager.getCurrentItem());
        view(screen, R.id.button_clock_clock).performClick();
        assertEquals(1, pager.getCurrentItem());
        view(screen, R.id.button_weather).performClick();
        assertEquals(0, pager.getCurrentItem());

        final List<float[]> hands = new ArrayList<float[]>();
        MyAnalogClock clock = view(screen, R.id.right_clock);
        // Without a layout the clock has no size to draw in.
        clock.layout(0, 0, 200, 200);
        // Each drawLine is recorded as a vector with y flipped, so "up" is positive; the first
        // line drawn is taken as the hour hand.
        clock.draw(new Canvas() {
            @Override
            public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
                hands.add(new float[] {stopX - startX, startY - stopY});
            }
        });
        Calendar tokyo = Calendar.getInstance(TimeZone.getTimeZone("GMT+9:00"));
        // The hour hand's share of a full turn, for example 3:30 gives (3 + 0.5) / 12 ≈ 0.2917.
        // Calendar.HOUR runs 0 to 11.
        double hourTurn = (tokyo.get(Calendar.HOUR) + tokyo.get(Calendar.MINUTE) / 60.0) / 12;
        // atan2(x, y) measures clockwise from twelve o'clock: a hand at three has the vector
        // (positive, 0), giving π/2, which is a 0.25 turn.
        double drawnTurn = Math.atan2(hands.get(0)[0], hands.get(0)[1]) / (2 * Math.PI);
        // Java's % keeps the sign, so adding 1.5 and taking % 1 again wraps the gap into [-0.5,
        // 0.5). For example, drawn 0.995 and expected 0.002 give 0.993, then 2.493 % 1 = 0.493,
        // then -0.007, which is inside the 0.01-turn (3.6°) tolerance.
        assertEquals(0, Math.abs(((drawnTurn - hourTurn) % 1 + 1.5) % 1 - 0.5), 0.01);
    }
}
