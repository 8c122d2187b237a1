/*
 * Drives the story screens against the stub server's catalogue: the story home with its banner,
 * category menu and album rows, the per-category grid, keyword search, and the episode list with
 * its VIP gate. Each screen is built straight with Robolectric, and its data arrives
 * asynchronously, so checks wait through await on adapter counts or dialog state. Navigation is
 * judged by the next intent the application records as started. One test points the server setting
 * at a port where nothing listens; backOnline restores it after every test so later ones reach the
 * stub again.
 */
package com.velvono.tech.PopPark.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.velvono.tech.PopPark.AppTestBase;
import com.velvono.tech.PopPark.R;
import com.velvono.tech.PopPark.data.moreStory.MoreStoryActivity;
import com.velvono.tech.PopPark.data.searchStory.SearchActivity;
import com.velvono.tech.PopPark.data.showStoryAllTypeByData.ShowStoryActivity;
import com.velvono.tech.PopPark.data.showStoryByOneAllData.ShowOneStoryAllDataActivity;
import com.velvono.tech.PopPark.home.HomeActivity;
import com.velvono.tech.PopPark.net.AppNetClient;
import com.velvono.tech.PopPark.user.UserSaveDate;
import com.velvono.tech.PopPark.vip.finally_vip.PayVipActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Story home, more, search, story detail with the VIP gate. */
public class StoriesTest extends AppTestBase {

    /** Lays the list out, as a frame would, and gives its row at the position. */
    private static View row(RecyclerView list, int position) {
        // Robolectric runs no layout pass on its own, so the list has no row views until it is
        // measured and laid out; 720 px is the configured 360 dp screen at xhdpi (2x), and the
        // 4000 px cap leaves room for every row, since findViewByPosition gives null for a row not
        // laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static int count(RecyclerView list) {
        // -1 for a list with no adapter yet keeps conditions such as "== 3" false until data has
        // arrived, and tells a missing adapter apart from an empty one.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    private static Intent started() {
        // getNextStartedActivity removes the intent it returns, so successive calls give the
        // started activities in order and each assertion sees only the click before it.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void storyHomeShowsBannerCategoriesAndAlbumsAndOpensTheRest() {
        ShowStoryActivity stories = Robolectric.buildActivity(ShowStoryActivity.class).setup().get();
        RecyclerView menu = stories.findViewById(R.id.menu_rv), albums = stories.findViewById(R.id.rv);
        // The banner's first child is its ViewPager, whose adapter is set once banner data loads.
        ViewPager pager = (ViewPager) ((ViewGroup) stories.findViewById(R.id.banner)).getChildAt(0);
        // Waits for three menu categories, one album row and the banner adapter; all three load
        // separately.
        await(() -> count(menu) == 3 && count(albums) == 1 && pager.getAdapter() != null);
        assertTrue(pager.getAdapter().getCount() >= 3);
        RecyclerView firstCategory = row(albums, 0).findViewById(R.id.items);
        assertEquals("童话", ((TextView) row(albums, 0).findViewById(R.id.name)).getText().toString());
        assertEquals(4, count(firstCategory));

        // Picking the second category reloads the album row, which the wait detects by its name
        // changing.
        row(menu, 1).findViewById(R.id.menu_item).performClick();
        await(() -> "科普".equals(((TextView) row(albums, 0).findViewById(R.id.name)).getText().toString()));

        // Taps the first story in the reloaded category's inner list, which opens its detail
        // screen.
        row(row(albums, 0).findViewById(R.id.items), 0).findViewById(R.id.icon).performClick();
        assertEquals(ShowOneStoryAllDataActivity.class.getName(), started().getComponent().getClassName());
        row(albums, 0).findViewById(R.id.moreBtn).performClick();
        Intent more = started();
        assertEquals(MoreStoryActivity.class.getName(), more.getComponent().getClassName());
        // The more screen receives the selected category's id, 2 in the stub data for menu index
        // 1.
        assertEquals(2, more.getIntExtra("cid", 0));
        stories.findViewById(R.id.search_btn).performClick();
        assertEquals(SearchActivity.class.getName(), started().getComponent().getClassName());
        // A banner page click also opens a story detail.
        pager.getChildAt(0).performClick();
        assertEquals(ShowOneStoryAllDataActivity.class.getName(), started().getComponent().getClassName());
    }

    /** Each test ends with the app pointed at the stub server again. */
    @After
    public void backOnline() {
        System.setProperty(AppNetClient.SERVER_SETTING, server.url());
    }

    @Test
    public void failedLoadsSayItAndBlockNoScreen() {
        ShowStoryActivity stories = Robolectric.buildActivity(ShowStoryActivity.class).setup().get();
        RecyclerView menu = stories.findViewById(R.id.menu_rv);
        // Waits for the first loads and their loading dialog to finish before cutting the server
        // off, so the dialog checked next belongs to the failing request.
        await(() -> count(menu) == 3 && !ShadowDialog.getLatestDialog().isShowing());
        System.setProperty(AppNetClient.SERVER_SETTING, "http://127.0.0.1:1/"); // nothing answers there
        row(menu, 1).findViewById(R.id.menu_item).performClick();
        // The loading dialog is showing as soon as the request goes out.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // On failure the dialog closes and the failure toast is shown.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("网络请求失败", toastText());

        // A fresh story home and a more screen built while the server is unreachable must still
        // close their dialog and wire the back button, so a failed load leaves no screen stuck.
        Robolectric.buildActivity(ShowStoryActivity.class).setup();
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        Activity more = Robolectric.buildActivity(MoreStoryActivity.class).setup().get();
        await(() -> more.findViewById(R.id.back_btn).hasOnClickListeners());
    }

    @Test
    public void moreShowsTheCategoryInAGridAndOpensTheDetail() {
        // The same extras the story home passes when it opens the more screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoreStoryActivity.class)
                .putExtra("cid", 1).putExtra("categoryName", "童话");
        Activity more = Robolectric.buildActivity(MoreStoryActivity.class, intent).setup().get();
        RecyclerView grid = more.findViewById(R.id.recyclerview);
        // Category 1 holds four stories in the stub data.
        await(() -> count(grid) == 4);
        row(grid, 2).findViewById(R.id.icon).performClick();
        Intent detail = started();
        assertEquals(ShowOneStoryAllDataActivity.class.getName(), detail.getComponent().getClassName());
        // The grid's third cell is story 103, and its id travels in the StoryId extra.
        assertEquals(103, detail.getIntExtra("StoryId", 0));
    }

    @Test
    public void searchListsWhatMatchesAndOpensIt() {
        Activity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText keywords = search.findViewById(R.id.et);
        RecyclerView results = search.findViewById(R.id.search_result);
        keywords.setText("小狐狸");
        // Search runs on the keyboard's search action, not on each text change.
        keywords.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> count(results) == 1);
        row(results, 0).findViewById(R.id.search_item).performClick();
        // Story 101 is the only match for the keyword, and clicking it opens its detail with that
        // id.
        assertEquals(101, started().getIntExtra("StoryId", 0));
    }

    @Test
    public void paidEpisodeAsksNonVipToPayAndFreeOnePlaysAtHome() {
        // Makes the saved user a non-member so the VIP mark on an episode gates it.
        UserSaveDate.getSaveDate().setVip(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowOneStoryAllDataActivity.class)
                .putExtra("StoryId", 103).putExtra("title", "album").putExtra("size", "4集");
        ShowOneStoryAllDataActivity detail = Robolectric.buildActivity(ShowOneStoryAllDataActivity.class, intent).setup().get();
        RecyclerView episodes = detail.findViewById(R.id.rv);
        await(() -> count(episodes) > 1);
        // Takes the first row showing the VIP mark as the paid episode and the first row without
        // it as the free one.
        int paid = -1, free = -1;
        for (int i = 0; i < count(episodes); i++) {
            boolean vip = row(episodes, i).findViewById(R.id.text_vip).getVisibility() == View.VISIBLE;
            if (vip && paid < 0) paid = i;
            if (!vip && free < 0) free = i;
        }
        row(episodes, paid).performClick();
        assertEquals("你还不是会员请开通支付才能享受该音频", toastText());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // peek leaves the queue untouched and proves the paid episode started nothing before the
        // dialog choice.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        // The dialog's open button leads to the VIP payment screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_vip_open).performClick();
        assertEquals(PayVipActivity.class.getName(), started().getComponent().getClassName());

        row(episodes, free).performClick();
        // A free episode is handed to Home as string extras (story id and audio URL), and the
        // detail screen finishes itself.
        Intent play = started();
        assertEquals(HomeActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("103", play.getStringExtra("s_id"));
        assertFalse(play.getStringExtra("a_url").isEmpty());
        assertTrue(detail.isFinishing());
    }
}
