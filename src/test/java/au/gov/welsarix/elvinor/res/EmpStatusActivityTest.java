package au.gov.welsarix.elvinor.res;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.summary.Employer;
import au.gov.welsarix.elvinor.common.events.ConfirmEvent;
import au.gov.welsarix.elvinor.rcfg.RemoteConfig;
import au.gov.welsarix.elvinor.res.employersummary.EmployerSummaryModel;
import au.gov.welsarix.elvinor.res.events.EmployersChangedEvent;
import au.gov.welsarix.elvinor.res.events.IAcceptDeclarationEvent;
import au.gov.welsarix.elvinor.res.events.StartDatePickerEvent;
import au.gov.welsarix.elvinor.res.events.StateChangeEvent;
import au.gov.welsarix.jscore.model.Session;

import app.modules.common.core.res.views.DeclarationView;

import app.common.core.lib.base.events.EventBusHolder;
import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Employment status: the script's state drives screen, bars and Back. */
@RunWith(RobolectricTestRunner.class)
public class EmpStatusActivityTest {

    private final Session session = new Session("c1", "g1", "http://localhost/", "2026/12/15", new RemoteConfig("[]"));

    /** Recreated with a saved state, so the script library (absent here) is not started again. */
    private EmpStatusActivity restore(State state) {
        Bundle saved = new Bundle();
        saved.putString("currentState", state.name());
        saved.putParcelable("session", session);
        controller = Robolectric.buildActivity(EmpStatusActivity.class,
                EmpStatusActivity.createIntent(RuntimeEnvironment.getApplication(), session));
        EmpStatusActivity activity = controller.create(saved).start().restoreInstanceState(saved).resume().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private final List<ConfirmEvent> confirms = new ArrayList<>();
    private final List<IAcceptDeclarationEvent> declarationResults = new ArrayList<>();

    public void onEvent(ConfirmEvent event) {
        confirms.add(event);
    }

    public void onEvent(IAcceptDeclarationEvent event) {
        declarationResults.add(event);
    }

    private static EventBus bus() {
        return EventBusHolder.getInstance().getEventBus();
    }

    private ActivityController<EmpStatusActivity> controller;

    @After
    public void tearDown() {
        // Paused, the activity leaves the shared bus for the tests that follow.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        bus().removeAllStickyEvents();
    }

    @Test
    public void summaryStateShowsEmployersWithTopBarAndBackAsksBeforeHome() {
        EmpStatusActivity activity = restore(State.INITIAL);

        activity.onEvent(new StateChangeEvent(State.SUMMARY));
        Employer employer = new Employer();
        employer.setName("Acme");
        employer.setStatus("Employed");
        activity.onEvent(new EmployersChangedEvent(Collections.singletonList(employer)));
        ShadowLooper.idleMainLooper();

        assertEquals(View.VISIBLE, activity.topNavigation.getVisibility());
        assertEquals(View.GONE, activity.bottomNavigation.getVisibility());
        assertEquals("Your employers", activity.titleView.getText().toString());
        TextView text = activity.contentFrame.getChildAt(0).findViewById(au.gov.welsarix.centrelinkexpressplus.R.id.res_content_text);
        assertEquals("Acme - Employed", text.getText().toString());

        bus().register(this);
        try {
            activity.onBackPressed();
        } finally {
            bus().unregister(this);
        }
        assertEquals(1, confirms.size());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backOnDeclarationRefusesItAndBackOnOtherOverlayClosesIt() {
        EmpStatusActivity activity = restore(State.EMPLOYMENT_SUMMARY);
        assertEquals(View.GONE, activity.topNavigation.getVisibility());
        assertEquals(View.VISIBLE, activity.bottomNavigation.getVisibility());

        activity.showOverlay(new DeclarationView(activity));
        bus().register(this);
        try {
            activity.onBackPressed();
        } finally {
            bus().unregister(this);
        }
        assertEquals(1, declarationResults.size());
        assertFalse(declarationResults.get(0).isAccepted());
        ShadowLooper.idleMainLooper();
        assertEquals(0, activity.slidingLayout.getChildCount());

        activity.showOverlay(new View(activity));
        activity.onBackPressed();
        assertEquals(0, activity.slidingLayout.getChildCount());
        assertTrue(activity.currentState == State.EMPLOYMENT_SUMMARY);
    }

    @Test
    public void startDatePickerWithoutLimitsOpensOnTheStartDate() {
        EmpStatusActivity activity = restore(State.EMPLOYMENT_SUMMARY);
        EmployerSummaryModel model = new EmployerSummaryModel();
        model.startDate = "01 Dec 2026";

        activity.onEvent(new StartDatePickerEvent(model, null));

        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertEquals(2026, picker.getDatePicker().getYear());
        assertEquals(11, picker.getDatePicker().getMonth());
    }
}
