package au.gov.welsarix.elvinor.prao.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.elvinor.prao.bridge.PraoBridge;
import au.gov.welsarix.elvinor.prao.bridge.PraoBridgeCallbacks;
import au.gov.welsarix.elvinor.prao.events.GetSessionDataEvent;
import au.gov.welsarix.elvinor.prao.events.StateEvent;
import au.gov.welsarix.elvinor.prao.model.State;
import au.gov.welsarix.elvinor.rcfg.RemoteConfig;
import au.gov.welsarix.elvinor.expressplus.services.prao.views.CommonFormView;
import au.gov.welsarix.scriptcommon.lib.ObservableRegistration;
import au.gov.welsarix.jscore.model.Session;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The PRAO flow's screen: the script's state picks the view, and back waits for the script. */
@RunWith(RobolectricTestRunner.class)
public class PraoMainActivityTest {

    private ActivityController<PraoMainActivity> controller;
    private PraoMainActivity activity;
    // The screen also calls the script from a background thread (didGetSessionData): the record is
    // thread-safe, one append per call.
    private final StringBuffer scriptCalls = new StringBuffer();

    @Before
    public void launch() {
        Session session = new Session("123456789A", "gsk", "http://localhost/", "2026-12-15", new RemoteConfig("[]"));
        android.content.Intent intent = PraoMainActivity.createIntent(RuntimeEnvironment.getApplication(), session, "task");
        // The flow's script is not in the build: the bridge records what the screen asks of it.
        PraoBridge.instance = new PraoBridge() {
            @Override
            public void init(Context context, Session s) {
                this.session = s;
            }

            @Override
            public void callHandlerMethod(String method, Object... args) {
                scriptCalls.append(method + ';');
            }

            @Override
            public String observeProperty(ObservableRegistration registration) {
                return "observer";
            }
        };
        controller = Robolectric.buildActivity(PraoMainActivity.class, intent).setup();
        activity = controller.get();
    }

    @After
    public void close() {
        controller.pause().stop().destroy();
        PraoBridge.instance = null;
    }

    @Test
    public void opensOnTheStateTheScriptReaches() {
        StateEvent.send(State.LANDING.name());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        assertEquals(State.LANDING, activity.currentState);
        View shown = activity.contentContainer.getChildAt(0);
        assertNotNull(shown);
        assertTrue(shown instanceof CommonFormView);
    }

    @Test
    public void backLeavesUntilTheScriptAsksForTheSessionThenGoesToTheScript() {
        GetSessionDataEvent.send();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(activity.ready);

        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertTrue(scriptCalls.toString().contains("didSelectBack;"));

        activity.ready = false;
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theDeclarationTheScriptAsksForIsAnsweredByItsConfirmButton() {
        new PraoBridgeCallbacks(null).onDeclaration("Declaration", "I agree", "Cancel", "<p>All true</p>");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        Button confirm = sheet.findViewById(R.id.prao_declaration_confirm);
        assertEquals("I agree", confirm.getText().toString());

        confirm.performClick();
        assertTrue(scriptCalls.toString().contains("didDismissDeclaration;"));
        assertFalse(sheet.isShowing());
    }

    @Test
    public void withEveryButtonHiddenTheNavigationTurnsToItsSecondPage() {
        activity.navigationPager.setCurrentItem(0);
        activity.hasLeftButton = false;
        activity.hasMiddleButton = false;
        activity.hasRightButton = false;

        new ButtonAnimatorListener(new ButtonAnimationTask(activity, null, false, null, null)).onAnimationEnd(null);
        assertEquals(1, activity.navigationPager.getCurrentItem());

        activity.navigationPager.setCurrentItem(0);
        activity.hasMiddleButton = true;
        new ButtonAnimatorListener(new ButtonAnimationTask(activity, null, false, null, null)).onAnimationEnd(null);
        assertEquals(0, activity.navigationPager.getCurrentItem());
    }

    @Test
    public void aRequestThatFailsStillAnswersTheScript() throws Exception {
        StringBuffer answers = new StringBuffer();
        PraoBridge bridge = new PraoBridge() {
            @Override
            public void didCompleteHttpGet(String id, String body, String status) {
                answers.append(id + ' ' + status);
            }
        };
        // Nothing listens on port 1, so the request fails.
        new PraoBridge.PraoCommonJsInterface(activity, bridge, new RemoteConfig("[]")).onHttpGet("http-1", "http://127.0.0.1:1/review/prao");
        for (int i = 0; i < 100 && answers.length() == 0; i++) {
            Thread.sleep(50);
        }
        assertEquals("http-1 0", answers.toString());
    }

    @Test
    public void aRecreatedScreenKeepsTheSession() {
        controller.recreate();
        activity = controller.get();

        assertEquals("123456789A", activity.getCrn());
    }
}
