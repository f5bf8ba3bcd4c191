/*
 * Checks the home "精选" tab against the server's home answer. The first test reads is_best, is_hot
 * and is_new from that answer and checks the rows against them. These rows are a four-page banner
 * with titles, the hot and latest grids of four, the advert text, and the extras a cover click
 * passes to the player, followed by the two "more" links. The second test uses an
 * ActivityController, so it can let three seconds of looper time pass, see the banner advance by
 * one page, then destroy the screen and check that its handler has nothing queued. The static
 * text() and tap() helpers are also used by the channel and category tests.
 */
package com.belnovia.anchengproject;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belnovia.anchengproject.activity.Playvideo_Activity;
import com.belnovia.anchengproject.home.activity.MainActivity;
import com.belnovia.anchengproject.morevideo.Morehotvideo_dance_Activity;
import com.belnovia.anchengproject.morevideo.Morenewvideo_Activity;
import com.belnovia.anchengproject.utils.Contact;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** The home "精选" tab. */
public class HomeSelectTest extends AppTest {

    @Test
    public void showsHomeDataAndOpensPlayerAndMoreScreens() {
        MainActivity main = launch(MainActivity.class);
        RecyclerView home = main.findViewById(R.id.home_recyclerview);
        idleUntil("home data", () -> rows(home) == 5);
        JSONObject data = serverAnswer(Contact.hot_select_fragment).getJSONObject("data");
        JSONArray best = data.getJSONArray("is_best");

        // banner: four pages of the best videos, with titles and dots
        ViewPager banner = row(home, 0).findViewById(R.id.home_banner_viewpager);
        // The banner shows four pages, and the title strip holds one child for each page.
        assertEquals(4, banner.getAdapter().getCount());
        assertEquals(4, ((LinearLayout) main.findViewById(R.id.home_banner_title_ly)).getChildCount());
        banner.setCurrentItem(2, false);
        // setCurrentItem without smooth scrolling still updates the title through the looper, so
        // the test waits until the title equals is_best[2]'s movie_name.
        idleUntil("banner page 2", () -> text(main, R.id.home_banner_title_tv).equals(best.getJSONObject(2).getString("movie_name")));
        tap(banner);
        // Tapping the banner on page 2 opens the player on that page's video: the "id" extra is
        // is_best[2].id, and the "video_url" extra is its mic value.
        Intent played = nextStarted(Playvideo_Activity.class);
        assertEquals(best.getJSONObject(2).getString("id"), played.getStringExtra("id"));
        assertEquals(best.getJSONObject(2).getString("mic"), played.getStringExtra("video_url"));

        // the hot grid, the advert and the latest grid
        RecyclerView hot = row(home, 2).findViewById(R.id.home_hotvideo_item_recyclerview);
        assertEquals(4, rows(hot));
        // The advert row (row 3) shows the fourth is_new entry's name, that is, index 3.
        assertEquals(data.getJSONArray("is_new").getJSONObject(3).getString("movie_name"),
                ((TextView) row(home, 3).findViewById(R.id.home_select_advertising_tv)).getText().toString());
        RecyclerView latest = row(home, 4).findViewById(R.id.home_latestvideo_item_recyclerview);
        assertEquals(4, rows(latest));

        // a cover opens the player with that video
        JSONObject first_hot = data.getJSONArray("is_hot").getJSONObject(0);
        row(home, 2);
        // The cover of the first hot cell must pass is_hot[0]'s id, name and like count to the
        // player under the extras "id", "move_name" and "dianzan".
        hot.getChildAt(0).findViewById(R.id.home_hotvideo_item_recyclerview_iv).performClick();
        played = nextStarted(Playvideo_Activity.class);
        assertEquals(first_hot.getString("id"), played.getStringExtra("id"));
        assertEquals(first_hot.getString("movie_name"), played.getStringExtra("move_name"));
        assertEquals(first_hot.getString("dianzan"), played.getStringExtra("dianzan"));

        // the two "more" links
        row(home, 2).findViewById(R.id.home_hotvideo_item_tv).performClick();
        // Only the end of the "morehot" extra is compared, so the host part of the URL does not
        // matter.
        assertTrue(nextStarted(Morehotvideo_dance_Activity.class).getStringExtra("morehot").endsWith("/Home/App/index/?app_token=YOUR_APP_TOKEN"));
        row(home, 4).findViewById(R.id.home_latestvideo_item_morevideo_tv).performClick();
        // For the latest "more" link, only the class of the started activity is checked.
        nextStarted(Morenewvideo_Activity.class);
    }

    /** Without adverts the home rows show; the banner advances while it is shown, and stops when the screen closes. */
    @Test
    public void bannerAdvancesWhileShownAndStopsWithTheScreen() throws Exception {
        noAdverts();
        // A controller, unlike launch(), lets the test later pause, stop and destroy the screen.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        RecyclerView home = main.get().findViewById(R.id.home_recyclerview);
        idleUntil("home data", () -> rows(home) == 5);
        row(home, 3);
        ViewPager banner = row(home, 0).findViewById(R.id.home_banner_viewpager);
        // The banner row's "handler" field is read by reflection before destroy, so it can still
        // be inspected afterwards.
        Handler loop = (Handler) field(home.findViewHolderForAdapterPosition(0), "handler");
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Three seconds of looper time move the banner from page 0 to page 1: exactly one advance
        // must fit into that time, and not two.
        assertEquals(1, banner.getCurrentItem());
        main.pause().stop().destroy();
        // After destroy, no message with what == 0 may remain queued, which means the auto-advance
        // loop has stopped.
        assertFalse(loop.hasMessages(0));
    }

    static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A finger down and up without moving: the banner's tap. */
    static void tap(ViewPager pager) {
        long now = SystemClock.uptimeMillis();
        // Down and up at the same point (10, 10), 50 ms apart, with no move in between, so the
        // pager reads it as a tap rather than a drag.
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
    }
}
