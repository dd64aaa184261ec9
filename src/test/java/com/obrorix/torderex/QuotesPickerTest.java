/*
 * Exercises the quote picker against the stub server. open() builds QuotesActivity and waits until
 * the first category's two quotes fill the grid in the pager. Each test then checks the tabs,
 * switching categories, recreation, picking a quote or closing. A picked quote goes back to the
 * caller as the activity result, with code 200 and the image URL under IMAGE_PATH.
 */
package com.obrorix.torderex;

import static com.obrorix.torderex.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.fragments.QuotesFragment;

import com.obrorix.torderex.adapter.QuotesAdapterLightBlue;
import com.obrorix.torderex.dashboard.QuotesActivity;
import com.obrorix.torderex.utils.StringUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Quotes picker jobs QA1-QA4 through QuotesActivity against the stubs/ server. */
@RunWith(RobolectricTestRunner.class)
public class QuotesPickerTest {
    /**
     * Set by open(), or set directly by the server-down test, which never calls open().
     */
    private QuotesActivity picker;
    /**
     * Kept so the recreation test can recreate the same running activity.
     */
    private ActivityController<QuotesActivity> controller;

    @After
    public void settle() {
        TestSupport.settle();
    }

    @Before
    public void setUp() throws Exception {
        TestSupport.newGlide();
        TestSupport.startServer();
        TestSupport.enableClicks();
    }

    private RecyclerView grid() {
        // The grid lives inside the pager's current page, so it is null until that page's fragment
        // has a view, and callers check for null first.
        return picker.statuesPager.findViewById(R.id.rv_get_image_list);
    }

    private QuotesActivity open() {
        controller = Robolectric.buildActivity(QuotesActivity.class).setup();
        picker = controller.get();
        // Waits for the adapter, the grid and exactly two rows, the two quotes the first category
        // serves.
        waitFor(() -> picker.quotesAdapter != null && grid() != null && grid().getChildCount() == 2);
        return picker;
    }

    @Test
    public void qa1_categoriesAreTabsAndTheFirstCategorysQuotesLoad() {
        open();
        assertEquals(2, picker.tabLayout.getTabCount());
        assertEquals("Life", picker.tabLayout.getTabAt(0).getText().toString());
        assertEquals("Love", picker.tabLayout.getTabAt(1).getText().toString());
        assertEquals(0, picker.tabLayout.getSelectedTabPosition());
        assertEquals(2, picker.statuesPager.getAdapter().getCount());
        assertEquals(View.GONE, picker.progressBar.getVisibility());
        // Quote image URLs end with the stub file path; here that is the second quote of the first
        // category.
        assertTrue(picker.subCategories.get(1).getImage().endsWith("/files/quotes/1302.png"));
        // Thumbnails arrive and their placeholders are hidden.
        waitFor(() -> {
            // Polls the first row's holder until its placeholder is hidden and its image has a
            // drawable.
            QuotesAdapterLightBlue.MyViewHolder row = (QuotesAdapterLightBlue.MyViewHolder) grid().getChildViewHolder(grid().getChildAt(0));
            return row.placeHolderImage.getVisibility() == View.GONE && row.bgImage.getDrawable() != null;
        });
    }

    @Test
    public void qa1_serverDownHidesTheSpinnerWithNoTabs() {
        // api.url is set before the activity is built and points at port 1 on loopback, where no
        // server is expected, so the category request fails.
        System.setProperty("api.url", "http://127.0.0.1:1/");
        picker = Robolectric.buildActivity(QuotesActivity.class).setup().get();
        waitFor(() -> picker.progressBar.getVisibility() == View.GONE);
        assertEquals(0, picker.tabLayout.getTabCount());
        // With no categories loaded, the adapter is never created.
        assertNull(picker.quotesAdapter);
        TestSupport.startServer();
    }

    @Test
    public void qa2_selectingATabLoadsThatCategorysQuotesOnly() {
        open();
        picker.tabLayout.getTabAt(1).select();
        // Selecting a tab moves the pager at once, but its quotes arrive later, hence the wait on
        // the spinner.
        assertEquals(1, picker.statuesPager.getCurrentItem());
        waitFor(() -> picker.progressBar.getVisibility() == View.GONE);
        assertEquals(2, picker.quotesAdapter.getItemCount());
        assertTrue(picker.subCategories.get(0).getImage().endsWith("/files/quotes/1401.png"));
        assertTrue(picker.subCategories.get(1).getImage().endsWith("/files/quotes/1402.png"));
    }

    @Test
    public void qa2_aQuickSecondSwitchShowsOnlyTheLastCategorysQuotes() {
        open();
        picker.tabLayout.getTabAt(1).select();
        // The test switches back before the first switch's response can land. After the spinner
        // hides, an extra 500 ms gives any late answer for tab 1 time to arrive, and the list must
        // still hold only 1301 and 1302.
        picker.tabLayout.getTabAt(0).select();
        waitFor(() -> picker.progressBar.getVisibility() == View.GONE);
        TestSupport.idleFor(500);
        assertEquals(2, picker.subCategories.size());
        assertTrue(picker.subCategories.get(0).getImage().endsWith("/files/quotes/1301.png"));
        assertTrue(picker.subCategories.get(1).getImage().endsWith("/files/quotes/1302.png"));
    }

    @Test
    public void qa2_theQuotesGridSurvivesTheScreenBeingRecreated() {
        open();
        // recreate() replaces the activity, and the check is that the fragment manager restores a
        // QuotesFragment.
        picker = controller.recreate().get();
        assertTrue(picker.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof QuotesFragment));
    }

    @Test
    public void qa3_tappedQuoteIsReturnedWithCode200() {
        open();
        // Tapping the second row's image returns that quote with result code 200 (not RESULT_OK)
        // and its URL under IMAGE_PATH, then finishes the activity.
        grid().getChildAt(1).findViewById(R.id.iv_back_ground_image).performClick();
        assertEquals(200, shadowOf(picker).getResultCode());
        assertEquals(picker.subCategories.get(1).getImage(),
                shadowOf(picker).getResultIntent().getStringExtra(StringUtils.IMAGE_PATH));
        assertTrue(picker.isFinishing());
    }

    @Test
    public void qa4_closeFinishesWithoutAQuote() {
        open();
        picker.findViewById(R.id.iv_close).performClick();
        assertTrue(picker.isFinishing());
        // Closing finishes the activity without setting any result intent.
        assertNull(shadowOf(picker).getResultIntent());
    }
}
