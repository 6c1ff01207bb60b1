package au.gov.welsarix.elvinor.ccr.views.landing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import au.gov.welsarix.elvinor.ccr.CcrViewCallable;
import au.gov.welsarix.elvinor.ccr.R;
import au.gov.welsarix.elvinor.ccr.model.State;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The landing state's screen: the state gives its callable, whose view binds the script's landing
 * texts through the ccr binding mapper.
 */
@RunWith(RobolectricTestRunner.class)
public class LandingViewTest {

    @Test
    public void landingStateShowsTheScriptsTexts() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CcrViewCallable callable = State.LANDING.getCallable();
        View view = callable.getView(activity);

        assertTrue(view instanceof LandingView);
        assertEquals("LandingView", callable.getName());
        // The same view comes back, and any landing view counts as already shown.
        assertTrue(view == callable.getView(activity));
        assertTrue(callable.viewAlreadyShowing(view));
        assertFalse(callable.viewAlreadyShowing(null));

        Map<String, Object> labels = new HashMap<>();
        labels.put("reason", "Your carer payment is due for review.");
        labels.put("daysLeft", "12 days left");
        labels.put("continue_button", "Start review");
        labels.put("extension_button", "I need more time");
        Map<String, Object> data = new HashMap<>();
        data.put("textLabels", labels);
        data.put("showNeedMoreTime", false);
        // Shown on screen as the activity shows a state's view; bindings run on the next frame.
        activity.setContentView(view);
        ((LandingView) view).viewModelChanged(LandingModel.getInstance(data));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);

        TextView explanation = findText(view, "Your carer payment is due for review.");
        assertEquals(View.VISIBLE, explanation.getVisibility());
        Button start = (Button) findText(view, "Start review");
        assertEquals(View.INVISIBLE, findText(view, "I need more time").getVisibility());
        assertTrue(start.hasOnClickListeners());
        assertTrue(view.findViewById(R.id.ic_timer) != null);
    }

    /** The text view showing this text, shown or not. */
    private static TextView findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
