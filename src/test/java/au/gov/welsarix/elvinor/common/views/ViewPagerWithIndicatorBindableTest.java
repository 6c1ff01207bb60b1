package au.gov.welsarix.elvinor.common.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import au.gov.welsarix.centrelinkexpressplus.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ViewPagerWithIndicatorBindableTest {

    private static RoboViewPagerPages pages(int count, int groupId) {
        ArrayList<RoboViewPagerPage> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            list.add(new RoboViewPagerPage(android.R.layout.simple_list_item_1, null));
        }
        RoboViewPagerPages pages = new RoboViewPagerPages(list, groupId);
        pages.setEnabled(false);
        return pages;
    }

    private ViewPagerWithIndicatorBindable pager() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewPagerWithIndicatorBindable pager = new ViewPagerWithIndicatorBindable(activity, null);
        activity.setContentView(pager);
        return pager;
    }

    @Test
    public void pagesAreRebuiltOnTheNextPassAndTheGroupIdSelectsThePage() {
        ViewPagerWithIndicatorBindable pager = pager();
        final int[] changed = {-1};
        pager.setOnPageChangeListener(index -> changed[0] = index);

        pager.setPages(pages(3, 2));
        assertEquals(0, pager.getViewPager().getAdapter().getCount());

        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, pager.getViewPager().getAdapter().getCount());
        assertEquals(2, pager.getViewPager().getCurrentItem());
        assertEquals(2, changed[0]);
        assertEquals(View.VISIBLE, pager.findViewById(R.id.viewPagerIndicator).getVisibility());
    }

    @Test
    public void aSinglePageHidesTheIndicatorAndAnIndexPastTheEndIsIgnored() {
        ViewPagerWithIndicatorBindable pager = pager();
        pager.setPages(pages(1, 4));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, pager.getViewPager().getAdapter().getCount());
        assertEquals(0, pager.getViewPager().getCurrentItem());
        assertEquals(View.GONE, pager.findViewById(R.id.viewPagerIndicator).getVisibility());
    }

    @Test
    public void aPagerThatIsNotSwipeableConsumesDragsButNotTheFirstTouch() {
        ViewPagerWithIndicatorBindable pager = pager();
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0);
        MotionEvent move = MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 50f, 1f, 0);

        // With no pages the pager itself takes no drag, so a consumed move is the flag's doing.
        pager.getViewPager().dispatchTouchEvent(down);
        assertFalse(pager.getViewPager().dispatchTouchEvent(move));

        pager.setSwipeable(false);
        assertFalse(pager.getViewPager().dispatchTouchEvent(down));
        assertTrue(pager.getViewPager().dispatchTouchEvent(move));
    }

    @Test
    public void movingToAnotherPageTellsTheListenerOnce() {
        ViewPagerWithIndicatorBindable pager = pager();
        pager.setPages(pages(2, 0));
        shadowOf(Looper.getMainLooper()).idle();
        final int[] calls = {0};
        pager.setOnPageChangeListener(index -> calls[0]++);

        pager.setCurrentIndex(1);
        assertEquals(1, calls[0]);
    }

    @Test
    public void fewerPagesDoNotReachTheAdapterBeforeItsCountChanges() {
        ViewPagerWithIndicatorBindable pager = pager();
        pager.setPages(pages(3, 0));
        shadowOf(Looper.getMainLooper()).idle();

        pager.setPages(pages(1, 0));
        PagerAdapter adapter = pager.getViewPager().getAdapter();
        assertEquals(1f, adapter.getPageWidth(adapter.getCount() - 1), 0f);
    }
}
