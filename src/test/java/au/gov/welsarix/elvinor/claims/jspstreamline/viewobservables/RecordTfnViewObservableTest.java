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
import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;

/** The claim's tax file number question: its texts and the no-tax-file-number button from the script. */
@RunWith(RobolectricTestRunner.class)
public class RecordTfnViewObservableTest {

    @Test
    public void theNoTfnButtonTakesTheStatesButton() {
        // Rhino's first set-up runs here, not on the script thread with its small stack.
        org.mozilla.javascript.Context.enter();
        org.mozilla.javascript.Context.exit();
        Context context = RuntimeEnvironment.getApplication();
        Session session = new Session("123456789A", "gsk", "http://localhost/", "2026-12-15", new RemoteConfig("[]"));
        ParcelableProfile profile = new ParcelableProfile(new IsamContext("123456789A", "can", "gsk", 3, 3), null, Collections.emptyList());
        RecordTfnViewObservable observable = new RecordTfnViewObservable(context,
                new ClaimsViewModel(context, session, profile, null, null), () -> Unit.INSTANCE);

        Map<String, Object> noTfn = new HashMap<>();
        noTfn.put("label", "I don't have a tax file number");
        noTfn.put("hidden", false);
        noTfn.put("onTapped", "didSelectNoTFN");
        Map<String, Object> values = new HashMap<>();
        values.put("eligibilityIsPartnered", false);
        values.put("noTFNButton", noTfn);
        observable.updateLabels(values);

        assertEquals("I don't have a tax file number", observable.getInfoObservable().getLabel());
        assertEquals(View.VISIBLE, observable.getInfoObservable().getVisibility());
    }
}
