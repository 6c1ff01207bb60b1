package au.gov.welsarix.elvinor.pch.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;


import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.elvinor.pch.declaration.DeclarationView;
import au.gov.welsarix.elvinor.pch.entrywarning.EntryWarningView;
import au.gov.welsarix.elvinor.pch.events.GetSessionDataEvent;
import au.gov.welsarix.elvinor.pch.events.ShowEntryWarningEvent;
import au.gov.welsarix.elvinor.pch.events.ShowImportantInformationEvent;
import au.gov.welsarix.elvinor.pch.events.ShowReadyToSubmitEvent;
import au.gov.welsarix.elvinor.pch.importantinfo.ImportantInformationView;
import au.gov.welsarix.elvinor.pch.events.StateChangeEvent;
import au.gov.welsarix.elvinor.pch.model.State;
import au.gov.welsarix.elvinor.rcfg.RemoteConfig;
import au.gov.welsarix.jscore.model.Session;

import mobile.app.lib.features.pch.NavXmlIds;
import mobile.app.lib.features.pch.PresenterHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** The payment choices flow: the presenter's state picks the screen; overlays open and close over it. */
@RunWith(RobolectricTestRunner.class)
public class PchActivityTest {

    private ActivityController<PchActivity> controller;
    private PchActivity activity;

    @Before
    public void launch() {
        Session session = new Session("123456789A", "gsk", "http://localhost/", "2026-12-15", new RemoteConfig("[]"));
        controller = Robolectric.buildActivity(PchActivity.class,
                PchActivity.createIntent(RuntimeEnvironment.getApplication(), session)).setup();
        activity = controller.get();
    }

    @After
    public void close() {
        controller.pause().stop().destroy();
    }

    private View shown() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return activity.contentFrame.getChildAt(0);
    }

    private View overlay() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return activity.slidingUpLayout.getChildCount() == 0 ? null : activity.slidingUpLayout.getChildAt(0);
    }

    @Test
    public void hidingTheEntryWarningClearsTheOverlayOnlyWhenThisScreenShowedIt() {
        ShowImportantInformationEvent.send(true);
        assertTrue(overlay() instanceof ImportantInformationView);

        ShowEntryWarningEvent.send(false);
        assertTrue(overlay() instanceof ImportantInformationView);

        ShowEntryWarningEvent.send(true);
        assertTrue(overlay() instanceof EntryWarningView);
        ShowEntryWarningEvent.send(false);
        assertNull(overlay());
    }

    @Test
    public void backClosesAnOpenDeclarationAndTellsThePresenterWithoutSteppingBack() {
        StateChangeEvent.send(State.PAYMENT_TYPES);
        shown();
        ShowReadyToSubmitEvent.send(true, "<p>I declare</p>");
        View declaration = overlay();
        assertTrue(declaration instanceof DeclarationView);
        assertEquals("I declare", ((TextView) declaration.findViewById(R.id.pch_declaration_text)).getText().toString().trim());
        PresenterHolder.getPresenter().setReadyToSubmitVisible(true);

        activity.onBackPressed();

        assertNull(overlay());
        assertFalse(PresenterHolder.getPresenter().isReadyToSubmitVisible());
        assertEquals(State.PAYMENT_TYPES, PresenterHolder.getPresenter().getState());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void navigationFollowsTheBackIsCancelAndShowDoneFlags() {
        activity.backIsCancel = false;
        activity.showDone = false;
        assertEquals(NavXmlIds.navigationDefault, activity.resolveNavigationXml());
        activity.backIsCancel = true;
        assertEquals(NavXmlIds.navigationCancelOrDone, activity.resolveNavigationXml());
        activity.showDone = true;
        assertEquals(NavXmlIds.navigationCancelAndDone, activity.resolveNavigationXml());
        activity.backIsCancel = false;
        assertEquals(NavXmlIds.navigationCancelOrDone, activity.resolveNavigationXml());
    }

    @Test
    public void aRecreatedScreenStillAnswersTheScriptsSessionRequest() {
        controller.recreate();
        activity = controller.get();

        activity.onEvent(new GetSessionDataEvent());

        assertEquals("123456789A", activity.session.getCustomerId());
    }
}
