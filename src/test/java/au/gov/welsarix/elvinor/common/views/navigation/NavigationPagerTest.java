package au.gov.welsarix.elvinor.common.views.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.text.Layout;
import android.text.TextUtils;
import android.widget.Button;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import androidx.core.graphics.ColorUtils;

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
        assertEquals(0f, done.getRotation(), 0f);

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

    @Test
    public void onlyShownButtonsAreOfferedToAccessibility() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NavigationPager pager = new NavigationPager(activity, Robolectric.buildAttributeSet().build());
        FrameLayout root = new FrameLayout(activity);
        root.addView(pager, new FrameLayout.LayoutParams(480, 100));
        activity.setContentView(root);
        pager.setNavigationXml(R.xml.res_top_navigation);
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 100);

        assertEquals(View.IMPORTANT_FOR_ACCESSIBILITY_YES, pager.findViewByTag("+").getImportantForAccessibility());
        // done starts hidden and is shown later
        View done = pager.findViewByTag("done");
        assertEquals(View.IMPORTANT_FOR_ACCESSIBILITY_NO, done.getImportantForAccessibility());
        pager.setItemVisible("done", true);
        assertEquals(View.IMPORTANT_FOR_ACCESSIBILITY_YES, done.getImportantForAccessibility());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void eachButtonShowsItsWholeLabelInLightTextOnItsDarkCircle() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        for (int xml : new int[] {R.xml.nltr_navigation, R.xml.adv_navigation_summary}) {
            NavigationPager pager = new NavigationPager(activity, Robolectric.buildAttributeSet().build());
            FrameLayout root = new FrameLayout(activity);
            root.addView(pager, new FrameLayout.LayoutParams(1233, 216));
            activity.setContentView(root);
            pager.setNavigationXml(xml);
            root.measure(View.MeasureSpec.makeMeasureSpec(1233, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(216, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1233, 216);

            for (NavigationItem item : pager.navigation.getGroups().get(0).getItems()) {
                Button button = (Button) pager.findViewByTag(item.getIcon());
                int circle = ((GradientDrawable) button.getBackground()).getColor().getDefaultColor();
                assertTrue(item.getIcon(), ColorUtils.calculateContrast(button.getCurrentTextColor(), circle) >= 4.5);
                // Each line holds whole words, all of them, inside the circle's padding.
                Layout layout = button.getLayout();
                List<String> lines = new ArrayList<>();
                for (int i = 0; i < layout.getLineCount(); i++) {
                    lines.add(layout.getText().subSequence(layout.getLineStart(i), layout.getLineEnd(i)).toString().trim());
                    assertTrue(item.getIcon(), layout.getLineWidth(i) <= button.getWidth() - button.getTotalPaddingLeft() - button.getTotalPaddingRight());
                }
                assertEquals(item.getIcon(), TextUtils.join(" ", lines));
                assertTrue(item.getIcon(), layout.getHeight() <= button.getHeight() - button.getTotalPaddingTop() - button.getTotalPaddingBottom());
            }
        }
    }
}
