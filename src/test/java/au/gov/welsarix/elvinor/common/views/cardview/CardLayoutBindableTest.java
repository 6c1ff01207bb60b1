package au.gov.welsarix.elvinor.common.views.cardview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import au.gov.welsarix.centrelinkexpressplus.R;

@RunWith(RobolectricTestRunner.class)
public class CardLayoutBindableTest {

    @Test
    public void aChangeSetKeepsTheCardWithAnEqualPayloadAndDropsTheOthers() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CardLayoutBindable layout = new CardLayoutBindable(activity);
        // The layout finds its host three parents up, as inside a screen.
        FrameLayout host = new FrameLayout(activity);
        FrameLayout middle = new FrameLayout(activity);
        FrameLayout inner = new FrameLayout(activity);
        host.addView(middle);
        middle.addView(inner);
        inner.addView(layout);
        activity.setContentView(host);

        Card kept = new Card("CardLayoutBindableTestKept", 0, "payload", 0, null);
        View keptView = new View(activity);
        keptView.setId(kept.getTagId());
        keptView.setTag(R.id.cardTag, new Card("CardLayoutBindableTestKept", 0, "payload", 0, null));
        View staleView = new View(activity);
        staleView.setId(Card.lookupTagId("CardLayoutBindableTestStale"));
        layout.addView(keptView);
        layout.addView(staleView);

        layout.setChangeSet(Collections.singletonList(new ChangeSet(null, Collections.singletonList(kept))));
        // Applied after the 50 ms a set with cards waits.
        assertEquals(2, layout.getChildCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));

        assertEquals(1, layout.getChildCount());
        assertSame(keptView, layout.getChildAt(0));
    }
}
