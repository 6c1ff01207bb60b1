package au.gov.welsarix.elvinor.common.presentationmodel.attributes.statichtmlwebview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.widget.FrameLayout;

import au.gov.welsarix.elvinor.common.views.webview.StaticHtmlWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BodyContentAttributeTest {

    @Test
    public void boundBodyIsLoadedWithTheHeadWhenTheViewIsShown() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        StaticHtmlWebView view = new StaticHtmlWebView(activity, Robolectric.buildAttributeSet().build());
        new BodyContentAttribute().updateView(view, "<p>Payment due</p>");
        new BodyContentAttribute().updateView(view, null);

        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        root.addView(view);

        ShadowWebView.LoadDataWithBaseURL loaded = shadowOf(view).getLastLoadDataWithBaseURL();
        assertEquals("text/html", loaded.mimeType);
        assertTrue(loaded.data.startsWith("<html><head><meta name=\"viewport\""));
        assertTrue(loaded.data.endsWith("<body><p>Payment due</p></body></html>"));
        assertEquals(16, view.getSettings().getDefaultFontSize());
    }
}
