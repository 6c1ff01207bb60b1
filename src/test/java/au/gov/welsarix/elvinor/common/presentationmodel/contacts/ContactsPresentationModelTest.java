package au.gov.welsarix.elvinor.common.presentationmodel.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.elvinor.common.events.ConfirmEvent;
import au.gov.welsarix.elvinor.common.events.IntentEvent;
import au.gov.welsarix.elvinor.common.presentationmodel.sidemenu.SideMenuPresentationModelTest;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContactsPresentationModelTest {

    @After
    public void clearBus() {
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void linkAsksFirstAndOpensTheBrowserOnlyOnOk() throws Exception {
        new ContactsPresentationModel().onLinkClicked(SideMenuPresentationModelTest.clickAt(1));

        ConfirmEvent confirm = EventBus.getDefault().getStickyEvent(ConfirmEvent.class);
        String app = RuntimeEnvironment.getApplication().getString(R.string.YouAreAboutToLeaveElvinorExpressPlus);
        assertEquals(app, confirm.getMessage());
        assertNull(confirm.getOnNegativeButtonClickListener());
        assertNull(EventBus.getDefault().getStickyEvent(IntentEvent.class));

        confirm.getOnPositiveButtonClickListener().onClick();

        Intent intent = EventBus.getDefault().getStickyEvent(IntentEvent.class).getIntent();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.contactUsUrl), intent.getDataString());
    }
}
