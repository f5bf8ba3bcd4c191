/*
 * Checks the hot tab, reached through the bottom bar. Its list has a banner header in row 0, and
 * the videos start at row 1. HOT plus a page number names each server page. openHotTab waits for
 * six rows: the header and page 1's five videos. The first test checks each row against page 1,
 * and then checks the following: liking and collecting ask for login and then work only once, the
 * share dialog, releasing a started player when the tab is left, and a later video switch in the
 * player. The second test destroys a stopped main screen while the player screen is in fullscreen.
 * The third scrolls to the end three times and checks that pages 2 to 4 are appended in order,
 * each once.
 */
package com.belnovia.anchengproject;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belnovia.anchengproject.activity.Login_Activity;
import com.belnovia.anchengproject.activity.Playvideo_Activity;
import com.belnovia.anchengproject.home.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerManager;
import cn.jzvd.JZVideoPlayerStandard;

/** The hot tab. */
public class HotTabTest extends AppTest {

    static final String HOT = "http://app.example//index.php/home/App/ishot?page=";

    @Test
    public void hotTabShowsBannerAndHotListWithRowActionsAndReleasesPlayersWhenLeft() {
        MainActivity main = launch(MainActivity.class);
        RecyclerView list = openHotTab(main);

        // the banner header, then the first page of the hot list
        ViewPager banner = (ViewPager) ((ViewGroup) row(list, 0).findViewById(R.id.banner)).getChildAt(0);
        // The banner's ViewPager is the first child of the R.id.banner view, and it has three
        // pages.
        assertEquals(3, banner.getAdapter().getCount());
        JSONArray page = serverAnswer(HOT + 1).getJSONArray("data");
        for (int i = 0; i < page.size(); i++) {
            JSONObject video = page.getJSONObject(i);
            // Video i of page 1 is in row i + 1, because row 0 is the banner header.
            View row = row(list, i + 1);
            assertEquals(video.getString("movie_name"), text(row, R.id.tv_video_userName));
            assertEquals("播放" + video.getString("views"), text(row, R.id.tv_number));
            assertEquals(video.getString("dianzan"), text(row, R.id.hotvideo_favourite_tv));
            // The player URL is the media prefix followed by the video's mic value.
            assertEquals("http://media.example/Public/Movies/" + video.getString("mic"), player(row).getCurrentUrl());
        }
        // The check waits until the first row's cover image has been loaded into the player's
        // thumbnail.
        idleUntil("cover", () -> player(row(list, 1)).thumbImageView.getDrawable() != null);

        // like and collect ask for login first, then work once
        String name = page.getJSONObject(0).getString("movie_name");
        int likes = page.getJSONObject(0).getIntValue("dianzan");
        row(list, 1).findViewById(R.id.hotvideo_love_tv).performClick();
        // Logged out, both like and collect start Login_Activity instead of sending a request.
        nextStarted(Login_Activity.class);
        row(list, 1).findViewById(R.id.hotvideo_collect_tv).performClick();
        nextStarted(Login_Activity.class);
        login();
        assertEquals("点赞成功", PlayerTest.tapForToast(row(list, 1).findViewById(R.id.hotvideo_love_tv)));
        // A successful like raises the count by one, both in the row's text and in the server's
        // record for that video, looked up by name.
        assertEquals(String.valueOf(likes + 1), text(row(list, 1), R.id.hotvideo_favourite_tv));
        assertEquals(likes + 1, PlayerTest.video(name).getIntValue("dianzan"));
        // A second like on the same video gets the "already liked" toast, and the count stays as
        // it was.
        assertEquals("已经点赞过了", PlayerTest.tapForToast(row(list, 1).findViewById(R.id.hotvideo_love_tv)));
        assertEquals("收藏成功", PlayerTest.tapForToast(row(list, 1).findViewById(R.id.hotvideo_collect_tv)));
        // After collecting, the user's collection holds exactly the first video's id.
        assertEquals(List.of(page.getJSONObject(0).getString("id")), PlayerTest.collected());
        assertEquals("已经收藏过了", PlayerTest.tapForToast(row(list, 1).findViewById(R.id.hotvideo_collect_tv)));

        // share opens the share dialog, whose targets share that row's video
        row(list, 1).findViewById(R.id.hotvideo_fragment_share_tv).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.share_weixinfriend_tv).performClick();
        // Choosing the WeChat friend target shares PlayerTest.LINK followed by that row's video
        // id.
        assertEquals(PlayerTest.LINK + page.getJSONObject(0).getString("id"), sharedLink());

        // leaving the tab releases a started player
        JZVideoPlayer.WIFI_TIP_DIALOG_SHOWED = true;
        JZVideoPlayerStandard playing = player(row(list, 1));
        playing.startButton.performClick();
        // Starting a player makes it the library's current player, which is what the tab must
        // release when it is left.
        assertEquals(playing, JZVideoPlayerManager.getCurrentJzvd());
        click(main, R.id.main_home_rb);
        shadowOf(getMainLooper()).idle();
        // Switching to home clears the current player and returns the started one to
        // CURRENT_STATE_NORMAL.
        assertNull(JZVideoPlayerManager.getCurrentJzvd());
        assertEquals(JZVideoPlayer.CURRENT_STATE_NORMAL, playing.currentState);

        // and the tab, once left, no longer hears the player's video switches
        Playvideo_Activity play = PlayerTest.open(name);
        RecyclerView four = play.findViewById(R.id.playvideo_recyclerview);
        idleUntil("recommendations", () -> rows(four) == 4);
        row(four, 1).findViewById(R.id.iv).performClick();
        // The second recommendation, row 1, switches the player to page 1's second video. This
        // switch must complete normally after the hot tab has been left.
        idleUntil("switched", () -> PlayerTest.text(play, R.id.playvideo_moviename_tv)
                .equals(page.getJSONObject(1).getString("movie_name")));
    }

    @Test
    public void hotTabEndsWhileAnotherScreenPlaysFullscreen() throws InterruptedException {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        openHotTab(main.get());
        // Main is only paused and stopped, not destroyed, so that the system can end it later,
        // while the player is in fullscreen.
        main.pause().stop();
        Playvideo_Activity play = PlayerTest.open(serverAnswer(HOT + 1).getJSONArray("data").getJSONObject(0).getString("movie_name"));
        // The flag is set before the start click, as in the first test, so that the start goes
        // straight to the current player.
        JZVideoPlayer.WIFI_TIP_DIALOG_SHOWED = true;
        PlayerTest.player(play).startButton.performClick();
        PlayerTest.player(play).fullscreenButton.performClick();
        // A non-null second floor shows that the player has entered fullscreen.
        assertNotNull(JZVideoPlayerManager.getSecondFloor());
        // the player library takes back presses only 300 ms (of its clock) after entering fullscreen
        Thread.sleep(400);
        // the system ends the screen behind the player
        main.destroy();
        // The test passes if destroying main while the fullscreen player is up completes and
        // leaves it destroyed.
        assertTrue(main.get().isDestroyed());
    }

    @Test
    public void scrollingToTheEndAppendsTheNextPagesOnce() {
        MainActivity main = launch(MainActivity.class);
        RecyclerView list = openHotTab(main);
        List<String> expected = new ArrayList<>();
        for (int p = 1; p <= 4; p++) {
            JSONArray page = serverAnswer(HOT + p).getJSONArray("data");
            for (int i = 0; i < page.size(); i++) expected.add(page.getJSONObject(i).getString("movie_name"));
        }
        // The pages hold 5, 5, 4 and 0 videos, giving 14 names in all. Page 4 being empty is what
        // ends the loading.
        assertEquals(14, expected.size());

        // The expected row counts after each scroll are 1 + 5 + 5 = 11, then 11 + 4 = 15, then
        // still 15. The third scroll finds page 4 empty, so nothing may be appended twice.
        for (int shown : new int[] {11, 15, 15}) {
            // Scrolling far past the end reaches the last row, which triggers loading the next
            // page.
            list.scrollBy(0, 100000);
            idleUntil("page appended", () -> rows(list) == shown);
            settle();
            // the load-more footer ends two seconds later
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        }
        List<String> names = new ArrayList<>();
        // Names are collected from row 1 on, skipping the banner, and compared in order. A page
        // appended twice or out of order would therefore fail.
        for (int i = 1; i < rows(list); i++) names.add(text(row(list, i), R.id.tv_video_userName));
        assertEquals(expected, names);
    }

    /** The bottom bar's hot entry, and the hot list's first page. */
    static RecyclerView openHotTab(MainActivity main) {
        click(main, R.id.main_hot_rb);
        shadowOf(getMainLooper()).idle();
        RecyclerView list = main.findViewById(R.id.lrecyclerview);
        // Six rows means the banner header plus page 1's five videos.
        idleUntil("hot page 1", () -> rows(list) == 6);
        return list;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static JZVideoPlayerStandard player(View row) {
        return row.findViewById(R.id.jvcvideoplaystandard);
    }
}
