package au.gov.welsarix.elvinor.common.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RoboViewPagerWithIndicatorTest {

    private RoboViewPagerWithIndicator pager;
    private final List<Integer> changes = new ArrayList<>();

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        pager = new RoboViewPagerWithIndicator(activity);
        pager.setOnPageChangeListener(changes::add);
    }

    private static RoboViewPagerPages pages(int count, int currentIndex) {
        List<RoboViewPagerPage> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            list.add(new RoboViewPagerPage(android.R.layout.simple_list_item_1, "page" + i));
        }
        return new RoboViewPagerPages(list, currentIndex);
    }

    @Test
    public void pagesArriveOnTheNextPassAndASinglePageHidesTheIndicator() {
        pager.setPages(pages(2, 1));
        assertEquals(0, pager.getViewPager().getAdapter().getCount());

        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getViewPager().getAdapter().getCount());
        assertEquals(Integer.valueOf(1), changes.get(changes.size() - 1));
        assertEquals(View.VISIBLE, pager.indicator.getVisibility());

        pager.setPages(pages(1, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getViewPager().getAdapter().getCount());
        assertEquals(View.GONE, pager.indicator.getVisibility());
    }

    @Test
    public void anIndexPastTheLastPageIsIgnored() {
        pager.setPages(pages(2, 0));
        shadowOf(Looper.getMainLooper()).idle();
        changes.clear();

        pager.setCurrentIndex(2);
        assertTrue(changes.isEmpty());

        pager.setCurrentIndex(1);
        assertEquals(Integer.valueOf(1), changes.get(0));
    }

    @Test
    public void movingToAnotherPageTellsTheListenerOnce() {
        pager.setPages(pages(2, 0));
        shadowOf(Looper.getMainLooper()).idle();
        changes.clear();

        pager.setCurrentIndex(1);
        assertEquals(1, changes.size());
    }

    @Test
    public void fewerPagesDoNotReachTheAdapterBeforeItsCountChanges() {
        pager.setPages(pages(3, 0));
        shadowOf(Looper.getMainLooper()).idle();

        pager.setPages(pages(1, 0));
        RoboViewPagerWithIndicator.ViewPagerAdaper adapter = pager.adapter;
        assertEquals(1f, adapter.getPageWidth(adapter.getCount() - 1), 0f);
    }
}
