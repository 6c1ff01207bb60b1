package au.gov.welsarix.elvinor.common.views.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.mobile.core.common.ui.navigation.model.NavigationItem;
import au.gov.welsarix.centrelinkexpressplus.R;

@RunWith(RobolectricTestRunner.class)
public class NavigationPagerTest {

    @Test
    public void pagerBuildsButtonsFromXmlAndHandsClickedItemToListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        KeyboardAwareNavigationPager pager = new KeyboardAwareNavigationPager(activity,
                Robolectric.buildAttributeSet().build());
        FrameLayout root = new FrameLayout(activity);
        root.addView(pager, new FrameLayout.LayoutParams(480, 100));
        activity.setContentView(root);

        final List<NavigationItem> clicked = new ArrayList<>();
        pager.setOnNavigationItemClickListener(new NavigationPager.OnNavigationItemClickListener() {
            @Override
            public void onClick(View v, NavigationItem item) {
                clicked.add(item);
            }
        });
        pager.setNavigationXml(R.xml.ddn_navigational_cancel_or_done);
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 100);

        assertEquals(1, pager.getAdapter().getCount());
        View cancel = pager.findViewByTag("✕");
        View done = pager.findViewByTag("✓");
        assertEquals("Done", done.getContentDescription());
        assertEquals(45f, done.getRotation(), 0f);

        done.performClick();
        cancel.performClick();
        assertEquals(2, clicked.size());
        assertEquals("Done", clicked.get(0).getDescription());
        assertEquals("Cancel", clicked.get(1).getDescription());

        pager.setItemVisible("✓", false);
        assertEquals(View.INVISIBLE, done.getVisibility());
        assertNull(done.getContentDescription());
        pager.setItemVisible("✓", true);
        assertEquals(View.VISIBLE, done.getVisibility());
        assertEquals("Done", done.getContentDescription());

        // Setting the XML again rebuilds the pages from the same cached model.
        NavigationItem before = (NavigationItem) cancel.getTag(R.id.navigationItem);
        pager.setNavigationXml(R.xml.ddn_navigational_cancel_or_done);
        root.layout(0, 0, 480, 100);
        assertSame(before, pager.findViewByTag("✕").getTag(R.id.navigationItem));
    }
}
