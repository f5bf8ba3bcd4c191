/*
 * Checks the six home category tabs. TABS[i] and URLS[i] belong together, and tab i sits at home
 * pager position i + 1 because position 0 is the "精选" tab. tab() switches the pager without
 * animation, lets the main looper run so the fragment gets its view, finds that fragment through
 * shown(), and waits for its five rows. The first test compares the first best title with the
 * server's answer and requires both "more" intents to carry the tab's URL exactly. The second test
 * repeats the row and banner checks after the category data and adverts are taken out.
 */
package com.belnovia.anchengproject;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.belnovia.anchengproject.home.activity.MainActivity;
import com.belnovia.anchengproject.home.fragment.Home_Other_fragment;
import com.belnovia.anchengproject.home.fragment.Home_competitive_fragment;
import com.belnovia.anchengproject.home.fragment.Home_dance_fragment;
import com.belnovia.anchengproject.home.fragment.Home_language_fragment;
import com.belnovia.anchengproject.home.fragment.Home_musiclinstru_Fragment;
import com.belnovia.anchengproject.home.fragment.Home_vocalmusic_fragment;
import com.belnovia.anchengproject.morevideo.Morehot_dance_Activity;
import com.belnovia.anchengproject.morevideo.Morenew_dance_Activity;
import com.belnovia.anchengproject.utils.Contact;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The six category tabs: each loads its own list, and its "more" links open the more screens on it. */
public class HomeCategoryTest extends AppTest {
    static final Class<?>[] TABS = {Home_dance_fragment.class, Home_musiclinstru_Fragment.class, Home_language_fragment.class,
            Home_vocalmusic_fragment.class, Home_competitive_fragment.class, Home_Other_fragment.class};
    /**
     * This array is in the same order as TABS, so entry i is the endpoint that tab i loads.
     */
    static final String[] URLS = {Contact.home_dance, Contact.home_Musical_nstruments, Contact.home_language,
            Contact.home_Vocalmusic, Contact.home_competitive, Contact.home_other};

    @Test
    public void eachTabLoadsItsListAndOpensMoreScreensOnIt() {
        MainActivity main = launch(MainActivity.class);
        for (int i = 0; i < TABS.length; i++) {
            RecyclerView list = tab(main, i);
            String best = serverAnswer(URLS[i]).getJSONObject("data").getJSONArray("is_best").getJSONObject(0).getString("movie_name");
            RecyclerView best_grid = row(list, 1).findViewById(R.id.home_dance_best_recyclerview);
            // As on the channel screens, the expected title is the first is_best item of the tab's
            // own server answer.
            assertEquals(best, ((android.widget.TextView) best_grid.getChildAt(0).findViewById(R.id.title_tv)).getText().toString());

            row(list, 2).findViewById(R.id.home_dancevideo_item_tv).performClick();
            // The looper is drained before reading the started intent, so any work the click posts
            // has run first.
            shadowOf(getMainLooper()).idle();
            // Unlike the channels, whose intents are only checked to end with the URL's last
            // segment, here the "morevideo" extra must equal the whole tab URL.
            assertEquals(URLS[i], nextStarted(Morehot_dance_Activity.class).getStringExtra("morevideo"));
            row(list, 4).findViewById(R.id.home_newbestvideo_item_morevideo_tv).performClick();
            shadowOf(getMainLooper()).idle();
            // The latest "more" link uses the same "morevideo" key, but leads to
            // Morenew_dance_Activity instead of Morehot_dance_Activity.
            assertEquals(URLS[i], nextStarted(Morenew_dance_Activity.class).getStringExtra("morevideo"));
        }
    }

    /** Tabs with no videos yet and no adverts show their rows; a tap on an empty banner opens nothing. */
    @Test
    public void emptyTabsShowTheirRowsAndTheirEmptyBannerOpensNothing() throws Exception {
        noAdverts();
        // The data is emptied before MainActivity launches, so every tab loads the emptied answer
        // from the start.
        takeOut("category", null, 0);
        MainActivity main = launch(MainActivity.class);
        for (int i = 0; i < TABS.length; i++) {
            RecyclerView list = tab(main, i);
            row(list, 3);
            // The tap helper from HomeSelectTest sends a motionless down and up. The assertion
            // that follows requires the empty banner to ignore it.
            HomeSelectTest.tap(row(list, 0).findViewById(R.id.home_dance_viewpager));
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        }
    }

    /** Shows tab i through the home pager, and gives its list once loaded. */
    static RecyclerView tab(MainActivity main, int i) {
        ((ViewPager) main.findViewById(R.id.home_viewpager)).setCurrentItem(i + 1, false);
        // Idling lets the pager commit the fragment and create its view; without it, shown() could
        // find no fragment with a view.
        shadowOf(getMainLooper()).idle();
        RecyclerView list = shown(main, TABS[i]).getView().findViewById(R.id.home_recyclerview);
        // The waiting message carries the fragment's class name, so a timeout says which tab never
        // loaded.
        idleUntil(TABS[i].getSimpleName() + " data", () -> rows(list) == 5);
        return list;
    }

    /**
     * Returns the first fragment of the given class that currently has a view. Instances kept by
     * the manager whose view is not created, or has been torn down, are passed over.
     */
    static Fragment shown(MainActivity main, Class<?> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null) return fragment;
        }
        // An AssertionError, rather than a null return, makes a missing tab fail as a test failure
        // that names the class.
        throw new AssertionError(type.getSimpleName() + " not shown");
    }
}
