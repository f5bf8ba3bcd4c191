package com.belnovia.anchengproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.belnovia.anchengproject.activity.Collection_Activity;
import com.belnovia.anchengproject.activity.Download_Activity;
import com.belnovia.anchengproject.activity.Login_Activity;
import com.belnovia.anchengproject.activity.Playvideo_Activity;
import com.belnovia.anchengproject.activity.Setting_Activity;
import com.belnovia.anchengproject.home.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;


/** The mine tab, the collection and the downloads, against the stub server. */
public class MineTest extends AppTest {

    /** MainActivity as the launcher starts it, with the mine tab shown through its bottom entry. */
    private static MainActivity mineTab() {
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.main_mine_rb);
        settle();
        return main;
    }

    private static int avatarRes(Activity main) {
        return shadowOf(((ImageView) main.findViewById(R.id.mine_login_frmelayout)).getDrawable()).getCreatedFromResId();
    }

    /** Logged out: the entries ask for login, the notices show, settings opens; fast login goes to the WeChat SDK. */
    @Test
    public void loggedOutMineAsksForLogin() {
        MainActivity main = mineTab();
        assertEquals("登陆/注册", ((TextView) main.findViewById(R.id.tv_login_register)).getText().toString());
        assertEquals(R.drawable.mine_fragment_headportrait, avatarRes(main));
        click(main, R.id.mine_login_frmelayout);
        nextStarted(Login_Activity.class);
        click(main, R.id.mine_collection_ly);
        nextStarted(Login_Activity.class);
        click(main, R.id.mine_download_ly);
        assertEquals("请你先登陆", toast());
        click(main, R.id.vip_mine_ly);
        assertEquals("会员功能暂时没开通", toast());
        click(main, R.id.customerservice_ly);
        assertEquals("客服电话请在设置里面查看", toast());
        click(main, R.id.set_mine_lv);
        nextStarted(Setting_Activity.class);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // WeChat fast login: the SDK answers for the absent WeChat app
        ShadowLog.clear();
        click(main, R.id.tv_fastlogin);
        assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                .anyMatch(item -> item.msg.startsWith("sendReq failed")));
    }

    /** Logged in, the mine tab shows the account; the avatar picks an image that becomes the avatar. */
    @Test
    public void loggedInMineShowsAccountAndPicksAvatar() {
        login();
        MainActivity main = mineTab();
        assertEquals(MOBILE, ((TextView) main.findViewById(R.id.tv_login_register)).getText().toString());
        assertEquals(R.drawable.user_avatars, avatarRes(main));
        assertEquals(View.INVISIBLE, main.findViewById(R.id.tv_fastlogin).getVisibility());

        click(main, R.id.mine_login_frmelayout);
        assertEquals("你已经登陆过了", toast());
        Intent chooser = shadowOf(main).peekNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent pick = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", pick.getType());

        // a picked image the resources have, so that the avatar can tell it apart
        Uri picked = Uri.parse("android.resource://" + main.getPackageName() + "/" + R.drawable.videoplay_logo);
        shadowOf(main).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(R.drawable.videoplay_logo, avatarRes(main));
    }

    /** Collects a video through the player's collect icon, as a user would. */
    private static void collect(String id) {
        Playvideo_Activity player = launch(Playvideo_Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), Playvideo_Activity.class).putExtra("id", id));
        click(player, R.id.playcideo_collect_iv);
        idleUntil("collected", () -> "收藏成功".equals(toast()));
        player.finish();
    }

    /** The collection lists the user's videos; a cover plays; ticked rows are uncollected. */
    @Test
    public void collectionListsPlaysAndUncollectsTicked() throws Exception {
        login();
        collect("1");
        collect("2");
        MainActivity main = mineTab();
        // the tab left before the answer: nothing opens
        click(main, R.id.mine_collection_ly);
        click(main, R.id.main_home_rb);
        main.getSupportFragmentManager().executePendingTransactions();
        settle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        click(main, R.id.main_mine_rb);
        settle();
        click(main, R.id.mine_collection_ly);
        idleUntil("collection", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Collection_Activity collection = follow(Collection_Activity.class);
        ListView listView = collection.findViewById(R.id.collection_listview);
        layout(listView);
        assertEquals(2, listView.getChildCount());
        View first = listView.getChildAt(0);
        assertEquals("少儿舞蹈《春晓》", ((TextView) first.findViewById(R.id.title_tv)).getText().toString());
        assertEquals("少儿舞蹈《春晓》，亚洲新星频道舞蹈类作品。", ((TextView) first.findViewById(R.id.subtitle_tv)).getText().toString());

        first.findViewById(R.id.collection_iv).performClick();
        Intent play = nextStarted(Playvideo_Activity.class);
        assertEquals("1", play.getStringExtra("id"));
        assertEquals("v1.mp4", play.getStringExtra("video_url"));

        ((CheckBox) listView.getChildAt(1).findViewById(R.id.collect_checkbox_iv)).setChecked(true);
        click(collection, R.id.collection_delete_tv);
        idleUntil("uncollected", () -> listView.getAdapter().getCount() == 1);
        layout(listView);
        assertEquals("少儿舞蹈《春晓》", ((TextView) listView.getChildAt(0).findViewById(R.id.title_tv)).getText().toString());
        String personal = AccountTest.personal(prefs().getString("user_id", null), prefs().getString("token", null));
        assertTrue(personal, personal.contains("\"id\":\"1\"") && !personal.contains("\"id\":\"2\""));
    }

    /** The download entry opens the downloads screen, which has none. */
    @Test
    public void downloadsOpenFromMineWhenLoggedIn() {
        login();
        MainActivity main = mineTab();
        click(main, R.id.mine_download_ly);
        Download_Activity downloads = follow(Download_Activity.class);
        assertTrue(shadowOf(downloads.getWindow().getDecorView()).innerText().contains("暂无下载"));
        click(downloads, R.id.download_back_tv);
        assertTrue(downloads.isFinishing());
    }
}
