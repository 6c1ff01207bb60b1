package au.gov.welsarix.elvinor.claims.jspstreamline.viewobservables;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;

import au.gov.welsarix.centrelinkexpressplus.library.profile.model.ParcelableProfile;
import au.gov.welsarix.centrelinkexpressplus.library.security.IsamContext;
import au.gov.welsarix.elvinor.claims.ClaimsViewModel;
import au.gov.welsarix.elvinor.rcfg.RemoteConfig;
import au.gov.welsarix.jscore.model.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/** The claim's information provided: the answers alone, without the next and cancel buttons. */
@RunWith(RobolectricTestRunner.class)
public class InformationProvidedViewObservableTest {

    @Test
    public void theNextAndCancelButtonsAreHidden() {
        // Rhino's first set-up runs here, not on the script thread with its small stack.
        org.mozilla.javascript.Context.enter();
        org.mozilla.javascript.Context.exit();
        Context context = RuntimeEnvironment.getApplication();
        Session session = new Session("123456789A", "gsk", "http://localhost/", "2026-12-15", new RemoteConfig("[]"));
        ParcelableProfile profile = new ParcelableProfile(new IsamContext("123456789A", "can", "gsk", 3, 3), null, Collections.emptyList());
        InformationProvidedViewObservable observable =
                new InformationProvidedViewObservable(context, new ClaimsViewModel(context, session, profile, null, null));

        assertEquals(View.GONE, observable.getNextButton().getVisibility());
        assertEquals(View.GONE, observable.getCancelButton().getVisibility());
    }
}
