/*
 * Drives each of the eight channel screens from the shortcut row of the home "精选" tab. SHORTCUTS,
 * SCREENS and URLS are matched by index: shortcut i opens screen i, and that screen loads from
 * URLS[i]. The first test clicks every shortcut in turn and follows it into its channel. There it
 * compares the first best title with the server's answer and checks the two "more" links, then
 * goes back. The second test runs after the channel data and adverts are taken out, and launches
 * each screen directly to check that its rows still build and that its empty banner starts
 * nothing.
 */
package com.belnovia.anchengproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belnovia.anchengproject.channel.Asian_campusstar_Activity;
import com.belnovia.anchengproject.channel.Asiastar_Activity;
import com.belnovia.anchengproject.channel.Channel_Activity;
import com.belnovia.anchengproject.channel.Childrenstars_Activity;
import com.belnovia.anchengproject.channel.Communityperformance_Activity;
import com.belnovia.anchengproject.channel.Danceleaper_Activity;
import com.belnovia.anchengproject.channel.Starart_brilliance_Activity;
import com.belnovia.anchengproject.channel.TongYiGuangread_Activity;
import com.belnovia.anchengproject.channel.Walk_campusActivity;
import com.belnovia.anchengproject.home.activity.MainActivity;
import com.belnovia.anchengproject.morevideo.Morehotvideo_Activity;
import com.belnovia.anchengproject.morevideo.Morenew_dance_Activity;
import com.belnovia.anchengproject.utils.Contact;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The eight channel screens, opened from the shortcuts of the home "精选" tab. */
public class ChannelTest extends AppTest {
    /**
     * Pairing is by position, not by name: the third shortcut, for example, leads to
     * TongYiGuangread_Activity and Contact.tongylight, so reordering one array means reordering
     * all three.
     */
    static final int[] SHORTCUTS = {R.id.iv_home_channel_asiastar, R.id.iv_home_channel_childrenstars,
            R.id.iv_home_channel_chineseartstar, R.id.iv_home_channel_dreamstar, R.id.iv_home_channel_springdance,
            R.id.iv_home_channel_danceleaper, R.id.iv_home_channel_starartcolor, R.id.iv_home_channel_asianstar};
    static final Class<?>[] SCREENS = {Asiastar_Activity.class, Childrenstars_Activity.class, TongYiGuangread_Activity.class,
            Danceleaper_Activity.class, Walk_campusActivity.class, Starart_brilliance_Activity.class,
            Asian_campusstar_Activity.class, Communityperformance_Activity.class};
    static final String[] URLS = {Contact.Asiastar, Contact.Childrenavenue, Contact.tongylight, Contact.Danceleaper,
            Contact.walkcampus, Contact.starartsorchestra, Contact.asiancampusstar, Contact.communityperformance};

    @Test
    public void shortcutsOpenChannelsOnTheirOwnDataAndTheirMoreScreens() {
        MainActivity main = launch(MainActivity.class);
        RecyclerView home = main.findViewById(R.id.home_recyclerview);
        // The shortcut grid lives in row 1, so the home list must be populated before any shortcut
        // can be clicked.
        idleUntil("home data", () -> rows(home) == 5);
        for (int i = 0; i < SHORTCUTS.length; i++) {
            row(home, 1).findViewById(SHORTCUTS[i]).performClick();
            // The cast is unchecked. If an entry of SCREENS were not a Channel_Activity, this
            // would fail only at run time, on the assignment.
            @SuppressWarnings("unchecked")
            Channel_Activity channel = follow((Class<Channel_Activity>) SCREENS[i]);
            RecyclerView list = channel.findViewById(R.id.channel_recyclerview);
            // The test waits on the channel's own list, which has the same five-row layout as the
            // home list, with the best grid in row 1 and the "more" links in rows 2 and 4.
            idleUntil(SCREENS[i].getSimpleName() + " data", () -> rows(list) == 5);
            // The expected title is the first is_best entry in the same JSON the server serves for
            // this channel, which is what the screen renders.
            String best = serverAnswer(URLS[i]).getJSONObject("data").getJSONArray("is_best").getJSONObject(0).getString("movie_name");
            RecyclerView best_grid = row(list, 1).findViewById(R.id.home_dance_best_recyclerview);
            assertEquals(best, ((TextView) best_grid.getChildAt(0).findViewById(R.id.title_tv)).getText().toString());

            // The substring keeps the last '/' and everything after it, so for "a/b/c" the action
            // is "/c". The "more" intents only need to end with this, not to equal the whole URL.
            String action = URLS[i].substring(URLS[i].lastIndexOf('/'));
            row(list, 2).findViewById(R.id.home_dancevideo_item_tv).performClick();
            assertTrue(nextStarted(Morehotvideo_Activity.class).getStringExtra("morehot").endsWith(action));
            row(list, 4).findViewById(R.id.home_newbestvideo_item_morevideo_tv).performClick();
            // Only the first channel, Asiastar, is taken all the way into its more screen. For the
            // others, the test checks just the started intent's "morevideo" extra.
            if (i > 0) {
                assertTrue(nextStarted(Morenew_dance_Activity.class).getStringExtra("morevideo").endsWith(action));
            } else {
                // through "more" to the more screen, showing this channel's list
                Morenew_dance_Activity more = follow(Morenew_dance_Activity.class);
                RecyclerView more_list = more.findViewById(R.id.recyclerview);
                // The more screen counts as loaded once its list shows two rows.
                idleUntil("more screen data", () -> rows(more_list) == 2);
            }
            // The back link must finish the channel, so that the next loop iteration clicks a
            // shortcut on the home screen again.
            channel.findViewById(R.id.channel_back_tv).performClick();
            assertTrue(channel.isFinishing());
        }
    }

    /** A channel with no videos yet and no adverts shows its rows; a tap on its empty banner opens nothing. */
    @Test
    public void emptyChannelShowsItsRowsAndItsEmptyBannerOpensNothing() throws Exception {
        noAdverts();
        // Both changes happen before the first launch, so every screen loads the altered answers
        // from its first request.
        takeOut("channel", null, 0);
        for (Class<?> type : SCREENS) {
            @SuppressWarnings("unchecked")
            Channel_Activity channel = launch((Class<Channel_Activity>) type);
            RecyclerView list = channel.findViewById(R.id.channel_recyclerview);
            // Even with no videos, each channel still lays out all five rows.
            idleUntil(type.getSimpleName() + " data", () -> rows(list) == 5);
            row(list, 3);
            // The banner in row 0 gets a synthetic down-and-up tap. With an empty banner, the
            // check below requires that no activity was started.
            HomeSelectTest.tap(row(list, 0).findViewById(R.id.home_dance_viewpager));
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        }
    }
}
