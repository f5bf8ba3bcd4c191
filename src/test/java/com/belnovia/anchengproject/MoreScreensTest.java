/*
 * Robolectric tests for the five screens that list more videos from one URL. The first test runs
 * each screen through check, which launches it, waits for its two rows, and compares the banner
 * and the grid with the server's JSON for the same URL. check then expects a banner tap and a
 * cover tap to start the player with the right video, fires the refresh listener, and taps back.
 * The second test calls takeOut before any launch, then checks that the banner's page count
 * follows the list and that a banner tap on the dance screens starts nothing.
 */
package com.belnovia.anchengproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belnovia.anchengproject.activity.Playvideo_Activity;
import com.belnovia.anchengproject.morevideo.Morehot_dance_Activity;
import com.belnovia.anchengproject.morevideo.Morehotvideo_Activity;
import com.belnovia.anchengproject.morevideo.Morehotvideo_dance_Activity;
import com.belnovia.anchengproject.morevideo.Morenew_dance_Activity;
import com.belnovia.anchengproject.morevideo.Morenewvideo_Activity;
import com.belnovia.anchengproject.utils.Contact;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The five "more" screens: banner and grid from their URL, pull to refresh, tap to play, back. */
public class MoreScreensTest extends AppTest {

    @Test
    public void moreScreensShowTheirListRefreshAndPlay() throws Exception {
        // The arguments are the screen, the extra key, the URL, the list id, the JSON arrays
        // behind grid and banner, and the back button id. The last is 0 where no back tap is
        // checked.
        check(Morehotvideo_Activity.class, "morehot", Contact.Asiastar, R.id.recyclerview, "ishot", "ishot", R.id.morehotvideo_back_tv);
        check(Morehotvideo_dance_Activity.class, "morehot", Contact.hot_select_fragment, R.id.morehotvideo_dance_recyclverview, "ishot", "ishot", 0);
        // A null extra key sends no URL at all, so this screen must request the URL by itself;
        // check still uses it to read the server's answer.
        check(Morenewvideo_Activity.class, null, "http://video.example/index.php/Home/App/morenew", R.id.morenewvideo_recyclerview, "isnew", "banner", R.id.morenewvideo_back_iv);
        check(Morehot_dance_Activity.class, "morevideo", Contact.home_dance, R.id.recyclerview, "is_hot", "is_banner", R.id.morehotvideo_back_tv);
        check(Morenew_dance_Activity.class, "morevideo", Contact.home_language, R.id.recyclerview, "is_new", "is_banner", R.id.morehotvideo_back_tv);
    }

    /** A channel of two videos shows two banner pages; an empty tab's banner opens nothing. */
    @Test
    public void shortListShowsItsBannerAndAnEmptyBannerOpensNothing() throws Exception {
        // Both takeOut calls come before the first launch, so every screen below loads after them.
        takeOut("channel", "mimen", 2);
        takeOut("category", "wd", 0);
        Activity hot = launch(Morehotvideo_Activity.class, new Intent(RuntimeEnvironment.getApplication(), Morehotvideo_Activity.class).putExtra("morehot", Contact.Asiastar));
        RecyclerView hot_list = hot.findViewById(R.id.recyclerview);
        idleUntil("short list", () -> rows(hot_list) == 2);
        // Two banner pages for a two-row hot list: the banner's page count follows the list the
        // server returns.
        assertEquals(2, ((ViewPager) row(hot_list, 0).findViewById(R.id.moredieo_viewpager)).getAdapter().getCount());
        for (Class<? extends Activity> type : List.of(Morehot_dance_Activity.class, Morenew_dance_Activity.class)) {
            // Both dance screens get the home_dance URL here, including Morenew_dance_Activity,
            // which check launches with home_language.
            Activity more = launch(type, new Intent(RuntimeEnvironment.getApplication(), type).putExtra("morevideo", Contact.home_dance));
            RecyclerView list = more.findViewById(R.id.recyclerview);
            idleUntil(type.getSimpleName() + " data", () -> rows(list) == 2);
            HomeSelectTest.tap(row(list, 0).findViewById(R.id.moredieo_viewpager));
            // Reading the next started activity also takes it from the queue, so null means the
            // banner tap started no screen at all.
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        }
    }

    /**
     * back_id 0 skips the back-button check; every other argument is used for all five screens.
     */
    void check(Class<? extends Activity> type, String extra, String url, int list_id, String list_name, String banner_name, int back_id) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        if (extra != null) intent.putExtra(extra, url);
        Activity activity = launch(type, intent);
        RecyclerView list = activity.findViewById(list_id);
        // Two rows means the banner row at position 0 and the grid row at position 1, as read
        // below.
        idleUntil(type.getSimpleName() + " data", () -> rows(list) == 2);
        // The server is asked again after loading, so the expected values come from the same data
        // the screen drew.
        JSONObject data = serverAnswer(url).getJSONObject("data");
        JSONArray videos = data.getJSONArray(list_name);
        android.support.v4.view.ViewPager banner = row(list, 0).findViewById(R.id.moredieo_viewpager);
        assertTrue(banner.getAdapter().getCount() > 0);
        // a tap on the banner, without a swipe, plays the video of the page shown
        banner.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        banner.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        Intent play = nextStarted(Playvideo_Activity.class);
        JSONObject shown = data.getJSONArray(banner_name).getJSONObject(0);
        assertEquals(shown.getString("id"), play.getStringExtra("id"));
        assertEquals(shown.getString("dianzan"), play.getStringExtra("dianzan"));
        RecyclerView grid = row(list, 1).findViewById(R.id.morevideo_recyclerview);
        // The grid shows the whole named array, one row per video.
        assertEquals(videos.size(), rows(grid));
        assertEquals(videos.getJSONObject(0).getString("movie_name"),
                ((TextView) grid.getChildAt(0).findViewById(R.id.morevideo_more_adapter_title_tv)).getText().toString());
        grid.getChildAt(0).findViewById(R.id.morevideo_more_adapter_iv).performClick();
        assertEquals(videos.getJSONObject(0).getString("id"), nextStarted(Playvideo_Activity.class).getStringExtra("id"));

        // pull to refresh loads the list again into a new adapter
        RecyclerView.Adapter before = list.getAdapter();
        // The refresh listener is read from SwipeRefreshLayout's private mListener field because
        // no pull gesture is simulated. If the support library names the field differently,
        // getDeclaredField throws NoSuchFieldException.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(activity.findViewById(R.id.swiperefreshLayout))).onRefresh();
        // Requiring a new adapter as well as two rows keeps the old, still-filled list from
        // meeting the condition.
        idleUntil(type.getSimpleName() + " refresh", () -> list.getAdapter() != before && rows(list) == 2);

        if (back_id != 0) {
            activity.findViewById(back_id).performClick();
            assertTrue(activity.isFinishing());
        }
    }
}
