/*
 * Launches the main screen and checks the following: the bottom bar's three labels, the seven home
 * tabs ("精选" first and "其他" last), the loaded home list and the banner title. It then draws the
 * window's decor view into a bitmap and writes it as a PNG screenshot. Finally it checks that
 * search opens ReadSearch_Activity and that the bottom bar swaps Hot_Fragmemt and Mine_Fragment
 * into main_container. Going back home empties main_container and shows the home layout again. The
 * class runs in Robolectric's native graphics mode, so drawing the view produces real pixels.
 */
package com.belnovia.anchengproject;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import com.belnovia.anchengproject.activity.ReadSearch_Activity;
import com.belnovia.anchengproject.fragment.Mine_Fragment;
import com.belnovia.anchengproject.home.activity.MainActivity;
import com.belnovia.anchengproject.hot.fragmemt.Hot_Fragmemt;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** The start: the main screen with its bottom bar, the home tabs and the home data. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest extends AppTest {

    @Test
    public void startsWithBottomBarHomeTabsAndHomeData() throws Exception {
        MainActivity main = launch(MainActivity.class);
        assertEquals("首页", ((TextView) main.findViewById(R.id.main_home_rb)).getText().toString());
        assertEquals("热门", ((TextView) main.findViewById(R.id.main_hot_rb)).getText().toString());
        assertEquals("我的", ((TextView) main.findViewById(R.id.main_mine_rb)).getText().toString());

        TabLayout tabs = main.findViewById(R.id.home_tablayout);
        // Seven tabs are "精选" plus the six category tabs.
        assertEquals(7, tabs.getTabCount());
        assertEquals("精选", tabs.getTabAt(0).getText().toString());
        assertEquals("其他", tabs.getTabAt(6).getText().toString());

        // the "精选" tab shows what the server serves for the home page
        idleUntil("home data", () -> rows(main.findViewById(R.id.home_recyclerview)) == 5);
        // The null check is needed because the banner title view exists only once row 0 of the
        // home list has been bound.
        idleUntil("banner title", () -> main.findViewById(R.id.home_banner_title_tv) != null
                && ((TextView) main.findViewById(R.id.home_banner_title_tv)).getText().length() > 0);

        View decor = main.getWindow().getDecorView();
        // The bitmap is sized to the decor view, so the window must already be laid out:
        // createBitmap rejects a width or height of zero.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The output goes under the "app.buildDir" system property, or under "target" when that
        // property is unset.
        File png = new File(System.getProperty("app.buildDir", "target"), "screenshots/main.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect; compress returning
            // false fails the test.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }

        main.findViewById(R.id.main_search_tv).performClick();
        nextStarted(ReadSearch_Activity.class);

        // the bottom bar switches between home, hot and mine
        main.findViewById(R.id.main_hot_rb).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof Hot_Fragmemt);
        // With the hot tab showing, the home layout is hidden (GONE), not just covered.
        assertEquals(View.GONE, main.findViewById(R.id.home_ly).getVisibility());
        main.findViewById(R.id.main_mine_rb).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof Mine_Fragment);
        main.findViewById(R.id.main_home_rb).performClick();
        shadowOf(getMainLooper()).idle();
        // Home is not a fragment in main_container: returning to it removes the fragment and shows
        // home_ly again.
        assertNull(main.getSupportFragmentManager().findFragmentById(R.id.main_container));
        assertEquals(View.VISIBLE, main.findViewById(R.id.home_ly).getVisibility());
    }
}
