/*
 * Robolectric tests for the video player screen, driven through a login session and a fake media
 * server that the tests query again to check what changed. The first test walks from a home cover
 * into the player and checks the shown fields, the reported view, the recommendations, liking,
 * collecting and sharing on both panels, a pause broadcast, the download refusal and back. The
 * second test covers login prompts and repeat taps; the third covers the share dialog targets
 * reaching the WeChat SDK. The static helpers open a player with cover-style extras, read text,
 * wait for one toast, and query the server for a video, a collection and WeChat log entries;
 * SearchTest reuses API and video.
 */
package com.belnovia.anchengproject;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belnovia.anchengproject.activity.Login_Activity;
import com.belnovia.anchengproject.activity.Playvideo_Activity;
import com.belnovia.anchengproject.home.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import cn.jzvd.JZVideoPlayerStandard;

/** The player screen, and sharing to WeChat from it. */
public class PlayerTest extends AppTest {

    /**
     * Base of the server API; the tests join names such as ishot, getsearch and getpersonal onto
     * it.
     */
    static final String API = "http://media.example/index.php/Home/App/";
    /**
     * Prefix of the shared page link; the video id is appended, as in LINK + "22".
     */
    static final String LINK = "http://media.example/index.php/Home/Vedio/vedio/movieid/";

    @Test
    public void coverOpensPlayerThatCountsRecommendsSwitchesLikesAndCollects() {
        // Logging in before the launch lets like and collect succeed at once instead of opening
        // the login screen.
        login();
        MainActivity main = launch(MainActivity.class);
        RecyclerView home = main.findViewById(R.id.home_recyclerview);
        // Five home rows; row 2 holds the hot grid, whose first cover the test opens.
        idleUntil("home data", () -> rows(home) == 5);
        RecyclerView hotGrid = row(home, 2).findViewById(R.id.home_hotvideo_item_recyclerview);
        hotGrid.getChildAt(0).findViewById(R.id.home_hotvideo_item_recyclerview_iv).performClick();
        Playvideo_Activity play = follow(Playvideo_Activity.class);

        // the cover's video (the most viewed one), from the extras; one view reported
        assertEquals("古筝独奏《渔舟唱晚》", text(play, R.id.playvideo_moviename_tv));
        assertEquals("朵朵", text(play, R.id.videoplay_actor_tv));
        assertEquals("古筝独奏《渔舟唱晚》，校园风采频道乐器类作品。", text(play, R.id.themetitle_tv));
        // The screen shows the count from the extras plus the suffix 次. The server's count becomes
        // 966 only after the screen reports the view.
        assertEquals("965次", text(play, R.id.playnumber_tv));
        assertEquals("58", text(play, R.id.playvideo_favorite_tv));
        assertEquals("http://media.example/Public/Movies/v14.mp4", player(play).getCurrentUrl());
        idleUntil("view reported", () -> video("古筝独奏《渔舟唱晚》").getIntValue("views") == 966);

        // recommendations from the hot list: four, and the whole first page
        RecyclerView four = play.findViewById(R.id.playvideo_recyclerview);
        // Both lists must be filled together: four recommendations and five in the panel below.
        idleUntil("recommendations", () -> rows(four) == 4 && rows(play.findViewById(R.id.hottest_recyclerview)) == 5);
        JSONArray hot = serverAnswer(API + "ishot").getJSONArray("data");
        // Row 1 of the recommendations matches entry 1 of the server's ishot list, so they keep
        // the server's order.
        assertEquals(hot.getJSONObject(1).getString("movie_name"), ((TextView) row(four, 1).findViewById(R.id.title_tv)).getText().toString());

        // like and collect on the first panel
        assertEquals("点赞成功", tapForToast(play, R.id.playvideo_favorite_iv));
        // The count on screen goes from 58 to 59, matching the server's dianzan after the like.
        assertEquals("59", text(play, R.id.playvideo_favorite_tv));
        assertEquals(59, video("古筝独奏《渔舟唱晚》").getIntValue("dianzan"));
        assertEquals("收藏成功", tapForToast(play, R.id.playcideo_collect_iv));

        // a tapped recommendation switches the screen; like and collect then go to that video
        row(four, 1).findViewById(R.id.iv).performClick();
        idleUntil("switched", () -> text(play, R.id.playvideo_moviename_tv).equals("童声合唱《茉莉花》"));
        assertEquals("http://media.example/Public/Movies/v22.mp4", player(play).getCurrentUrl());
        // After a switch the view count is the server's current value with the 次 suffix, not an
        // extra.
        assertEquals(video("童声合唱《茉莉花》").getString("views") + "次", text(play, R.id.playnumber_tv));
        click(play, R.id.playvideo_share_iv);
        ShadowDialog.getLatestDialog().findViewById(R.id.share_weixincircle_tv).performClick();
        // The shared link carries the id of the video now shown (22), not the one the screen was
        // opened with (14).
        assertEquals(LINK + "22", sharedLink());
        click(play, R.id.playvideo_hottestmore_fragment_tv);
        // The hottest more tap shows the second panel, whose like and collect buttons are used
        // next.
        assertEquals(View.VISIBLE, play.findViewById(R.id.hottest_linearlayout).getVisibility());
        assertEquals("93", text(play, R.id.playvideo_hottest_favority_tv));
        assertEquals("点赞成功", tapForToast(play, R.id.playvideo_hottest_favorite_tv));
        // The second panel's count goes from 93 to 94, so its like also goes to the switched
        // video.
        assertEquals("94", text(play, R.id.playvideo_hottest_favority_tv));
        assertEquals(94, video("童声合唱《茉莉花》").getIntValue("dianzan"));
        assertEquals("收藏成功", tapForToast(play, R.id.playvideo_hottest_collect_tv));
        // The collection holds both videos in the order they were collected: the first from the
        // first panel, the second after the switch.
        assertEquals(List.of("14", "22"), collected());

        // a pause broadcast releases the player, which keeps its controls
        play.sendBroadcast(new Intent("video_pause").setPackage(play.getPackageName()));
        shadowOf(getMainLooper()).idle();
        // After the pause the player view still has child views.
        assertTrue(player(play).getChildCount() > 0);

        click(play, R.id.playvideo_dowovideo_iv);
        assertEquals("版权问题，不能下载", toast());
        click(play, R.id.playvideo_back_iv);
        assertTrue(play.isFinishing());
    }

    @Test
    public void likeAndCollectAskForLoginThenWorkOnceOnEitherPanel() {
        // No login yet, so every button below must send the user to the login screen.
        Playvideo_Activity play = open("古典舞蹈《春江花月夜》");
        int[] buttons = {R.id.playvideo_favorite_iv, R.id.playcideo_collect_iv,
                R.id.playvideo_hottest_favorite_tv, R.id.playvideo_hottest_collect_tv};
        for (int button : buttons) {
            click(play, button);
            nextStarted(Login_Activity.class);
            // Exactly one login screen per tap: the null after taking it shows nothing else was
            // started.
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        }

        // Login happens while the same player screen stays open, so the buttons see it at tap time
        // without a relaunch.
        login();
        assertEquals("点赞成功", tapForToast(play, R.id.playvideo_favorite_iv));
        assertEquals("已经点赞过了", tapForToast(play, R.id.playvideo_favorite_iv));
        assertEquals("已经点赞过了", tapForToast(play, R.id.playvideo_hottest_favorite_tv));
        // One like on either panel counts once: the shown count is 9 and the server holds the
        // same.
        assertEquals("9", text(play, R.id.playvideo_favorite_tv));
        assertEquals(9, video("古典舞蹈《春江花月夜》").getIntValue("dianzan"));
        assertEquals("收藏成功", tapForToast(play, R.id.playvideo_hottest_collect_tv));
        assertEquals("已经收藏过了", tapForToast(play, R.id.playvideo_hottest_collect_tv));
        assertEquals("已经收藏过了", tapForToast(play, R.id.playcideo_collect_iv));
        // Repeated collects on both panels leave only video 7 in the collection.
        assertEquals(List.of("7"), collected());
    }

    @Test
    public void shareIconsOpenTheDialogWhoseTargetsHandTheRequestToWeChat() {
        Playvideo_Activity play = open("古典舞蹈《春江花月夜》");
        int[][] icons_targets = {{R.id.playvideo_share_iv, R.id.share_weixinfriend_tv},
                {R.id.playvideo_hottest_share_tv, R.id.share_weixincircle_tv}};
        for (int[] icon_target : icons_targets) {
            // The SDK's log count is taken before each round, so the check compares against this
            // round's start.
            int answered = weChatAnswers();
            click(play, icon_target[0]);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            dialog.findViewById(icon_target[1]).performClick();
            // the WeChat app isn't installed: the SDK itself refuses the request
            assertEquals(answered + 1, weChatAnswers());
            // Choosing a target closes the share dialog.
            assertFalse(dialog.isShowing());
            assertEquals(LINK + "7", sharedLink());
        }
    }

    /** Opens the player for a video of the server with the extras the cover adapters put. */
    static Playvideo_Activity open(String name) {
        JSONObject v = video(name);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Playvideo_Activity.class);
        intent.putExtra("video_url", v.getString("mic"));
        intent.putExtra("move_name", v.getString("movie_name"));
        intent.putExtra("seo_keyword", v.getString("seo_keyword"));
        intent.putExtra("seo_description", v.getString("seo_description"));
        intent.putExtra("actor", v.getString("actor"));
        intent.putExtra("author", v.getString("author"));
        intent.putExtra("id", v.getString("id"));
        intent.putExtra("views", v.getString("views"));
        intent.putExtra("dianzan", v.getString("dianzan"));
        return launch(Playvideo_Activity.class, intent);
    }

    static String tapForToast(Activity activity, int id) {
        return tapForToast(activity.findViewById(id));
    }

    /** Taps a view and gives the one toast its server answer shows. */
    static String tapForToast(View view) {
        // The count before the tap lets the helper tell a new toast from older ones.
        int shown = ShadowToast.shownToastCount();
        view.performClick();
        idleUntil("toast", () -> ShadowToast.shownToastCount() > shown);
        // After the first new toast, the helper lets pending work finish so a later second toast
        // would fail the exact count below.
        settle();
        assertEquals(shown + 1, ShadowToast.shownToastCount());
        return toast();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static JZVideoPlayerStandard player(Activity activity) {
        return activity.findViewById(R.id.playvideo_videoview);
    }

    /** The video as the server now holds it, found by its search. */
    static JSONObject video(String name) {
        // Takes the first hit of a name search, so each name used must find its own video first.
        return serverAnswer(API + "getsearch?search_name=" + name).getJSONArray("data").getJSONObject(0);
    }

    /** The ids of the logged-in user's collection, as the server holds it. */
    static List<String> collected() {
        // user_id and token come from the saved preferences, with empty defaults when none are
        // set; colect is the server's key name.
        JSONArray colect = serverAnswer(API + "getpersonal?id=" + prefs().getString("user_id", "")
                + "&token=" + prefs().getString("token", "")).getJSONObject("data").getJSONArray("colect");
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < colect.size(); i++) ids.add(colect.getJSONObject(i).getString("id"));
        return ids;
    }

    /** How often the WeChat SDK has answered a share request. */
    static int weChatAnswers() {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Only log entries tagged MicroMsg.SDK whose message starts with sendReq are counted.
            // The total grows over the run, so callers compare before and after.
            if (item.tag.startsWith("MicroMsg.SDK") && item.msg.startsWith("sendReq")) n++;
        }
        return n;
    }
}
