package singlechoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.elvinor.prao.activities.PraoMainActivity;
import au.gov.welsarix.elvinor.prao.bridge.PraoBridge;
import au.gov.welsarix.elvinor.prao.events.StateEvent;
import au.gov.welsarix.elvinor.prao.model.State;
import au.gov.welsarix.elvinor.rcfg.RemoteConfig;
import au.gov.welsarix.jscore.model.Session;
import au.gov.welsarix.scriptcommon.lib.ObservableRegistration;
import au.gov.welsarix.scriptcommon.lib.ScriptCallbackHandler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The PRAO single-choice step: the script's choices for the state show, and a tap answers the script. */
@RunWith(RobolectricTestRunner.class)
public class SingleChoiceScreenTest {

    private ActivityController<PraoMainActivity> controller;
    private PraoMainActivity activity;
    // The flow's script is not in the build: the bridge records what the screen asks of it.
    private final List<ScriptCallbackHandler> watchers = new ArrayList<>();
    private final List<String> unobserved = new ArrayList<>();
    private final StringBuffer scriptCalls = new StringBuffer();

    @Before
    public void launch() {
        Session session = new Session("123456789A", "gsk", "http://localhost/", "2026-12-15", new RemoteConfig("[]"));
        android.content.Intent intent = PraoMainActivity.createIntent(RuntimeEnvironment.getApplication(), session, "task");
        PraoBridge.instance = new PraoBridge() {
            @Override
            public void init(Context context, Session s) {
                this.session = s;
            }

            @Override
            public String observeProperty(ObservableRegistration registration) {
                watchers.add(registration.getScriptCallbackHandler());
                return "observer" + watchers.size();
            }

            @Override
            public void unobserve(List<String> observableIds) {
                unobserved.addAll(observableIds);
            }

            @Override
            public void callHandlerMethod(String method, Object... args) {
                scriptCalls.append(method).append(Arrays.asList(args)).append(';');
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

    private static Map<String, Object> choice(String label, boolean selected, String id) {
        Map<String, Object> action = new HashMap<>();
        action.put("name", "didSelectContactType");
        action.put("id", id);
        Map<String, Object> choice = new HashMap<>();
        choice.put("label", label);
        choice.put("selected", selected);
        choice.put("action", action);
        return choice;
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    @Test
    public void showsTheScriptsChoicesAndATapAnswersTheScript() {
        StateEvent.send(State.CONTACT_TYPE.name());
        idle();

        View shown = activity.contentContainer.getChildAt(0);
        assertTrue(shown instanceof SingleChoiceViewImpl);
        assertEquals(1, watchers.size());

        Map<String, Object> viewData = new HashMap<>();
        viewData.put("stateName", "CONTACT_TYPE");
        viewData.put("label", "How should we contact you?");
        viewData.put("selections", Arrays.asList(choice("Phone", false, "phone"), choice("Email", true, "email")));
        watchers.get(0).handleCallback(Collections.singletonList(viewData));
        idle();

        assertEquals("How should we contact you?", ((TextView) shown.findViewById(R.id.subtitleText)).getText().toString());
        RecyclerView list = shown.findViewById(R.id.choicesList);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getChildCount());
        View email = list.getChildAt(1);
        assertEquals("Email", ((TextView) email.findViewById(R.id.titleText)).getText().toString());
        assertEquals(View.VISIBLE, email.findViewById(R.id.iconText).getVisibility());
        assertEquals(View.INVISIBLE, list.getChildAt(0).findViewById(R.id.iconText).getVisibility());

        list.getChildAt(0).performClick();
        assertEquals("didSelectContactType[phone, Phone];", scriptCalls.toString());
    }

    @Test
    public void choicesOfAnotherStateAreLeftAloneAndLeavingTheStateStopsWatching() {
        StateEvent.send(State.HOME_OWNERSHIP.name());
        idle();
        View shown = activity.contentContainer.getChildAt(0);

        Map<String, Object> viewData = new HashMap<>();
        viewData.put("stateName", "RENT_TYPE");
        viewData.put("label", "Rent paid to");
        viewData.put("selections", Collections.singletonList(choice("Private landlord", false, "private")));
        watchers.get(0).handleCallback(Collections.singletonList(viewData));
        idle();
        assertEquals("", ((TextView) shown.findViewById(R.id.subtitleText)).getText().toString());

        StateEvent.send(State.LANDING.name());
        idle();
        assertEquals(Collections.singletonList("observer1"), unobserved);
    }
}
