package au.gov.welsarix.elvinor.library.updatestudies.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import app.core.lib.feature.studies.update.data.UpdateStudiesSession;

import au.gov.welsarix.centrelinkexpressplus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Date;

import java.time.Duration;

/** The update studies flow opens on its intro screen for the customer it was started for. */
@RunWith(RobolectricTestRunner.class)
public class UpdateStudyIntroActivityTest {

    @Test
    public void opensOnTheIntroForTheCustomerAndKeepsTheReview() {
        Date submitted = new Date(0);
        ActivityController<UpdateStudyIntroActivity> controller = Robolectric.buildActivity(UpdateStudyIntroActivity.class,
                UpdateStudyIntroActivity.newIntent(RuntimeEnvironment.getApplication(), "123456789A", "guid-1", "c-1", submitted)).setup();
        try {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            TextView intro = controller.get().findViewById(R.id.us_intro_text);
            assertTrue(intro.getText().toString().contains("123456789A"));

            UpdateStudiesSession session = UpdateStudiesSession.getInstance();
            assertEquals("guid-1", session.getReviewGuid());
            assertEquals("c-1", session.getCustomerId());
            assertEquals("123456789A", session.getCreateRequestNo());
            assertEquals(submitted, session.getSubmittedDate());
        } finally {
            controller.pause().stop().destroy();
        }
    }
}
