/*
 * Robolectric tests for the three search screens and the paging of their result lists. The first
 * test goes from the home search box to the ranked hot words, then into the results screen. There
 * it checks the first page behind the refresh row, a tapped result opening the player, the next
 * page on scrolling to the end, and new searches from a hot word or typed text. The second test
 * covers Search_Activity's two result lists: one for a tapped word, one for a typed search, each
 * paging once. The last test covers no matches and empty input; word and title build rows straight
 * from the adapters so positions need not be laid out.
 */
package com.belnovia.anchengproject;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;

import com.belnovia.anchengproject.activity.Playvideo_Activity;
import com.belnovia.anchengproject.activity.ReadSearch_Activity;
import com.belnovia.anchengproject.activity.Search1_Activity;
import com.belnovia.anchengproject.activity.Search_Activity;
import com.belnovia.anchengproject.home.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The search screens. */
public class SearchTest extends AppTest {

    @Test
    public void readSearchOpensResultsThatPageAndPlay() {
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.main_search_tv);
        ReadSearch_Activity read = follow(ReadSearch_Activity.class);

        // the hot words, ranked
        AbsListView words = read.findViewById(R.id.activity_hottsearch_listview);
        idleUntil("hot words", () -> words.getCount() == 8);
        // The row is built by the adapter at index 0, so its badge and text can be read without a
        // layout pass.
        View first = word(words, 0);
        assertEquals("1", text(first, R.id.sort_tv));
        assertEquals("少儿", text(first, R.id.history_sear_tv));
        assertEquals(R.mipmap.search_number1, shadowOf(first.findViewById(R.id.sort_tv).getBackground()).getCreatedFromResId());
        // The sixth word, index 5, has a badge drawn from search_number4 rather than a
        // rank-numbered image.
        assertEquals(R.mipmap.search_number4, shadowOf(word(words, 5).findViewById(R.id.sort_tv).getBackground()).getCreatedFromResId());

        // a typed word goes to the results screen with the search button
        type(read, R.id.search_ett, "舞蹈");
        click(read, R.id.search_tv);
        // The typed word reaches the results screen as the search_name extra.
        assertEquals("舞蹈", nextStarted(Search1_Activity.class).getStringExtra("search_name"));

        // a tapped word shows its results, one page at a time
        words.performItemClick(first, 0, 0);
        Search1_Activity results = follow(Search1_Activity.class);
        RecyclerView list = results.findViewById(R.id.pulltorefreshrecyclerview);
        // One zero-height refresh row comes before the results, so five results make six rows.
        idleUntil("first page", () -> rows(list) == 1 + 5);
        // The rows must be laid out before getChildAt can return the first result.
        idleUntil("rows laid out", () -> list.getChildCount() > 1);
        assertEquals("少儿舞蹈《春晓》", text(list.getChildAt(1), R.id.title_tv));
        assertEquals("亚洲新星·舞蹈", text(list.getChildAt(1), R.id.subtitle_tv));

        // a tapped result plays that video (the row after the refresh row is the first result)
        list.getChildAt(1).performClick();
        Intent play = nextStarted(Playvideo_Activity.class);
        assertEquals("1", play.getStringExtra("id"));
        assertEquals("少儿舞蹈《春晓》", play.getStringExtra("move_name"));
        assertEquals("v1.mp4", play.getStringExtra("video_url"));
        assertEquals(PlayerTest.video("少儿舞蹈《春晓》").getString("dianzan"), play.getStringExtra("dianzan"));

        // Scrolling far past the end leaves the list unable to scroll down.
        // PullToRefreshRecyclerView.onScrolled then calls onLoadMore once; the idle time lets the
        // page arrive.
        list.scrollBy(0, 100_000);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        idleUntil("second page", () -> rows(list) == 1 + 10);
        // Position 6 is the first row of page two: the refresh row plus five earlier results.
        assertEquals("少儿书法展示", title(list, 1 + 5));

        // a hot word tapped here shows that word's results alone
        AbsListView hot = results.findViewById(R.id.activity_hotsearch_listview);
        idleUntil("hot words here", () -> hot.getCount() == 8);
        // The view, position and id passed all point to the third hot word.
        hot.performItemClick(word(hot, 2), 2, 2);
        idleUntil("钢琴 results", () -> rows(list) == 1 + 3);
        // After settling, the count is checked again so a late extra page or a leftover old row
        // would fail.
        settle();
        assertEquals(1 + 3, rows(list));
        assertEquals("钢琴比赛金奖演奏", title(list, 2));

        // a word typed here shows its results, and its next page
        type(results, R.id.search_ett, "舞蹈");
        click(results, R.id.search_tv);
        // The title check is needed because the previous 钢琴 list can also have six rows while the
        // new answer loads.
        idleUntil("舞蹈 results", () -> rows(list) == 1 + 5 && title(list, 1).contains("舞蹈"));
        list.scrollBy(0, 100_000);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Page two of 舞蹈 holds one result, so six results follow the refresh row.
        idleUntil("舞蹈 page 2", () -> rows(list) == 1 + 6);
        assertEquals("舞蹈比赛团体组", title(list, 1 + 5));
    }

    @Test
    public void searchActivityShowsTappedAndTypedResultsAndPlays() {
        Search_Activity search = launch(Search_Activity.class);
        AbsListView words = search.findViewById(R.id.activity_hotsearch_listview);
        idleUntil("hot words", () -> words.getCount() == 8);

        // a tapped word: its results in the list, a tapped result plays
        words.performItemClick(word(words, 2), 2, 2);
        // A tapped hot word is also written into the search field.
        assertEquals("钢琴", ((EditText) search.findViewById(R.id.search_et)).getText().toString());
        AbsListView found = search.findViewById(R.id.sear_listivew);
        idleUntil("word results", () -> found.getCount() == 3);
        // The row for position 1 comes from the adapter, so the second result is tapped without a
        // layout pass.
        found.performItemClick(found.getAdapter().getView(1, null, found), 1, 1);
        Intent play = nextStarted(Playvideo_Activity.class);
        assertEquals("钢琴比赛金奖演奏", play.getStringExtra("move_name"));
        assertPlayerCounts("钢琴比赛金奖演奏", play);

        // a typed search (send action): its results, a tapped result plays
        type(search, R.id.search_et, "舞蹈");
        ((EditText) search.findViewById(R.id.search_et)).onEditorAction(EditorInfo.IME_ACTION_SEND);
        RecyclerView typed = search.findViewById(R.id.sear_lrecyclerView);
        idleUntil("typed results", () -> rows(typed) > 0);
        settle();
        // Exactly five rows, not more, shows the typed results were not added twice.
        assertEquals("each result once", 5, rows(typed));
        // typed is laid out so that getChildAt(0) returns the first result.
        layout(typed);
        assertEquals("少儿舞蹈《春晓》", text(typed.getChildAt(0), R.id.title_tv));
        typed.getChildAt(0).performClick();
        play = nextStarted(Playvideo_Activity.class);
        assertEquals("1", play.getStringExtra("id"));
        assertPlayerCounts("少儿舞蹈《春晓》", play);
        // the tapped word's list still plays its own row
        found.performItemClick(found.getAdapter().getView(1, null, found), 1, 1);
        assertEquals("钢琴比赛金奖演奏", nextStarted(Playvideo_Activity.class).getStringExtra("move_name"));

        // the next page once, at the end of a list shorter than its rows
        typed.layout(0, 0, 1080, 300);
        typed.scrollBy(0, 100_000);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        idleUntil("typed page 2", () -> rows(typed) > 5);
        settle();
        // Six rows means page two, with its one result, was loaded once.
        assertEquals("each result once", 6, rows(typed));

        // a new typed search pages from its own first page
        type(search, R.id.search_et, "少儿");
        ((EditText) search.findViewById(R.id.search_et)).onEditorAction(EditorInfo.IME_ACTION_SEND);
        // Waiting on the first title too keeps the five-row answer of the old word from satisfying
        // the condition.
        idleUntil("new word results", () -> rows(typed) == 5 && title(typed, 0).contains("少儿"));
        typed.layout(0, 0, 1080, 300);
        typed.scrollBy(0, 100_000);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        idleUntil("new word page 2", () -> rows(typed) > 5);
        // This list has no refresh row, so position 5 is the first row of the new word's second
        // page, matched against the server's page 2.
        assertEquals(serverAnswer(PlayerTest.API + "getsearch?search_name=少儿&page=2").getJSONArray("data")
                .getJSONObject(0).getString("movie_name"), title(typed, 5));
    }

    /** The player's count extras are the video's, as the server holds it. */
    private static void assertPlayerCounts(String name, Intent play) {
        // The server is asked at check time, so the extras must match its current views and
        // dianzan.
        com.alibaba.fastjson.JSONObject video = PlayerTest.video(name);
        assertEquals(video.getString("views"), play.getStringExtra("views"));
        assertEquals(video.getString("dianzan"), play.getStringExtra("dianzan"));
    }

    @Test
    public void noMatchShowsNothingAndEmptyInputIsRefused() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Search1_Activity.class);
        intent.putExtra("search_name", "火星");
        Search1_Activity results = launch(Search1_Activity.class, intent);
        settle();
        // With no match the list holds only the refresh row.
        assertEquals("only the refresh row", 1, rows(results.findViewById(R.id.pulltorefreshrecyclerview)));

        Search_Activity search = launch(Search_Activity.class);
        EditText field = search.findViewById(R.id.search_et);
        field.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // Sending with an empty field shows the 请输入搜索内容 toast instead of searching.
        assertEquals("请输入搜索内容", toast());

        type(search, R.id.search_et, "火星");
        field.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // With no match the notice becomes visible, the word list is hidden and the typed list
        // stays empty.
        idleUntil("no result notice", () -> search.findViewById(R.id.search_result_tv).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, search.findViewById(R.id.sear_listivew).getVisibility());
        assertEquals(0, rows(search.findViewById(R.id.sear_lrecyclerView)));
    }

    private static View word(AbsListView words, int i) {
        // A new view is requested from the adapter with no view to reuse, so any position can be
        // read.
        return words.getAdapter().getView(i, null, words);
    }

    /** The title the list's adapter shows at this position. */
    private static String title(RecyclerView list, int position) {
        // A fresh holder of the position's view type is created and bound, so the title can be
        // read at any position, laid out or not.
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return text(holder.itemView, R.id.title_tv);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
