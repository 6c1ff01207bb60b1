package au.gov.welsarix.elvinor.aci.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.elvinor.aci.events.StateEvent;
import au.gov.welsarix.elvinor.aci.events.TitleEvent;
import au.gov.welsarix.elvinor.aci.model.FontAwesomeIcon;
import au.gov.welsarix.elvinor.aci.model.State;
import au.gov.welsarix.elvinor.rcfg.RemoteConfig;
import au.gov.welsarix.jscore.model.Session;

import app.common.core.lib.base.events.EventBusHolder;
import app.core.lib.features.modules.bridge.observers.DlsObserver;
import app.databinding.DLSDocumentBinding;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** ACI: the script's state, title and buttons drive the screen; back before the script is ready. */
@RunWith(RobolectricTestRunner.class)
public class AciMainActivityTest {

    private final Session session = new Session("c1", "g1", "http://localhost/", "2026/12/15", new RemoteConfig("[]"));

    private ActivityController<AciMainActivity> controller;

    /** Recreated with a saved state, so the script library (absent here) is not started. */
    private AciMainActivity restore(Bundle saved) {
        controller = Robolectric.buildActivity(AciMainActivity.class,
                AciMainActivity.createIntent(RuntimeEnvironment.getApplication(), session, "{}"));
        AciMainActivity activity = controller.create(saved).start().restoreInstanceState(saved).resume().visible().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        EventBusHolder.getInstance().getEventBus().removeAllStickyEvents();
    }

    @Test
    public void opensWithHiddenNavigationAndBackFinishesBeforeTheScriptIsReady() {
        AciMainActivity activity = restore(new Bundle());

        assertEquals(View.INVISIBLE, activity.navigationPager.getVisibility());
        assertFalse(activity.ready);

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void dlsStateListsTheScriptsDocumentsAndTitleEventSetsTheTitle() {
        Map<String, Object> action = new HashMap<>();
        action.put("id", "D1");
        action.put("name", "didSelectDocument");
        Map<String, Object> button = new HashMap<>();
        button.put("label", "Upload");
        button.put("action", action);
        Map<String, Object> document = new HashMap<>();
        document.put("title", "Birth certificate");
        document.put("button", button);
        Map<String, Object> viewData = new HashMap<>();
        viewData.put("documents", Collections.singletonList(document));
        new DlsObserver().handleCallback(Collections.<Object>singletonList(viewData));

        AciMainActivity activity = restore(new Bundle());
        StateEvent.send("DLS");
        TitleEvent.send("Your documents");
        ShadowLooper.idleMainLooper();

        assertEquals(State.DLS, activity.currentState);
        RecyclerView documents = activity.contentFrame.getChildAt(0).findViewById(R.id.aci_dls_documents);
        documents.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        documents.layout(0, 0, 1080, 1920);
        assertEquals(1, documents.getChildCount());
        DLSDocumentBinding row = DataBindingUtil.getBinding(documents.getChildAt(0));
        assertEquals("Birth certificate", row.title.getText().toString());
        assertEquals("Your documents", activity.titleView.getText().toString());

        // The same state again keeps the view that is showing.
        View shown = activity.contentFrame.getChildAt(0);
        activity.showState(State.DLS);
        ShadowLooper.idleMainLooper();
        assertSame(shown, activity.contentFrame.getChildAt(0));
    }

    @Test
    public void savedStateIsRestoredAndReadyIsKept() {
        Bundle saved = new Bundle();
        saved.putBoolean("ready", true);
        saved.putString("currentState", "DLS");
        AciMainActivity activity = restore(saved);

        assertTrue(activity.ready);
        assertEquals(State.DLS, activity.currentState);
        assertNotNull(activity.contentFrame.getChildAt(0));
    }

    @Test
    public void buttonIconsNameTheirGlyphsAndNoIconHidesTheButton() {
        AciMainActivity activity = restore(new Bundle());

        assertEquals(activity.getString(R.string.backIcon), activity.lookupButtonIcon(activity.getResources(), "back_arrow"));
        assertEquals(activity.getString(R.string.aci_cross_icon), activity.lookupButtonIcon(activity.getResources(), "Cross"));
        assertEquals("NO_ICON", activity.lookupButtonIcon(activity.getResources(), "no_icon"));

        Map<String, Object> none = new HashMap<>();
        none.put("iconName", "no_icon");
        Map<String, Object> tick = new HashMap<>();
        tick.put("iconName", "TICK");
        assertFalse(activity.hasIcon(null));
        assertFalse(activity.hasIcon(FontAwesomeIcon.getInstance(none)));
        assertTrue(activity.hasIcon(FontAwesomeIcon.getInstance(tick)));
    }

    @Test
    public void firstButtonEventRevealsTheNavigationAndShowsTheButton() {
        AciMainActivity activity = restore(new Bundle());
        Map<String, Object> tick = new HashMap<>();
        tick.put("iconName", "tick");
        // The pager builds its buttons on layout.
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);

        activity.setButtonWhenReady(FontAwesomeIcon.getInstance(tick), activity.getString(R.string.aci_tick_icon), 1);
        ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
        ShadowLooper.idleMainLooper();

        assertEquals(View.VISIBLE, activity.navigationPager.getVisibility());
        assertFalse(activity.navigationFirstShow);
        View done = activity.navigationPager.findViewByTag(activity.getString(R.string.aci_tick_icon));
        assertEquals(View.VISIBLE, done.getVisibility());
    }
}
