package app.status;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import au.gov.welsarix.centrelinkexpressplus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StatusViewModelTest {

    @Test
    public void showError_makesTheErrorVisibleAndKeepsTheMessageWhenNoneIsGiven() {
        Application app = RuntimeEnvironment.getApplication();
        StatusViewModel model = new StatusViewModel(app);
        assertEquals(Integer.valueOf(View.VISIBLE), model.getSpinnerVisibility().getValue());

        model.showError(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.bm_va_unavailable), model.getMessage().getValue());
        assertEquals(Integer.valueOf(View.VISIBLE), model.getErrorVisibility().getValue());

        model.showError("Offline");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Offline", model.getMessage().getValue());
    }
}
