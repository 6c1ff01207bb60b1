package app.summary2;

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

/** The PRAO summary step: the script's sections to complete, under the submit heading. */
@RunWith(RobolectricTestRunner.class)
public class SummaryViewImplTest {

    private ActivityController<PraoMainActivity> controller;
    private PraoMainActivity activity;
    private final List<ScriptCallbackHandler> watchers = new ArrayList<>();
    private final List<String> actions = new ArrayList<>();

    @Before
    public void launch() {
        Session session = new Session("123456789A", "gsk", "http://localhost/", "2026-12-15", new RemoteConfig("[]"));
        android.content.Intent intent = PraoMainActivity.createIntent(RuntimeEnvironment.getApplication(), session, "task");
        // The flow's script is not in the build: the bridge hands the screen's watchers to the test.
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
            public void didSelectAction(String view, String data) {
                actions.add(view + "/" + data);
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

    private static Map<String, Object> section(String title, boolean completed, String actionId) {
        Map<String, Object> action = new HashMap<>();
        action.put("id", actionId);
        action.put("name", "didSelectSection");
        Map<String, Object> button = new HashMap<>();
        button.put("label", "Edit");
        button.put("action", action);
        Map<String, Object> section = new HashMap<>();
        section.put("title", title);
        section.put("completed", completed);
        section.put("button", button);
        return section;
    }

    @Test
    public void showsTheSectionsAndATapHandsTheSectionsActionOn() {
        StateEvent.send(State.SUMMARY.name());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        View shown = activity.contentContainer.getChildAt(0);
        assertTrue(shown instanceof SummaryViewImpl);

        Map<String, Object> viewData = new HashMap<>();
        viewData.put("stateName", "SUMMARY");
        viewData.put("canSubmit", true);
        viewData.put("textLabels", Collections.singletonMap("reviewAndSubmit", "Review and submit"));
        viewData.put("sectionsToComplete", Arrays.asList(section("Address", true, "address"), section("Rent", false, "rent")));
        watchers.get(0).handleCallback(Collections.singletonList(viewData));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        RecyclerView list = shown.findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(3, list.getChildCount());
        assertEquals("Review and submit", ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals("Rent", ((TextView) list.getChildAt(2).findViewById(R.id.title)).getText().toString());
        assertEquals(activity.getString(R.string.prao_information_icon), ((TextView) list.getChildAt(2).findViewById(R.id.icon)).getText().toString());

        list.getChildAt(2).performClick();
        assertEquals(Collections.singletonList("rent/didSelectSection"), actions);
    }

    @Test
    public void aLaterSummaryWithNoSectionsLeftShowsJustTheHeading() {
        StateEvent.send(State.SUMMARY.name());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        View shown = activity.contentContainer.getChildAt(0);
        Map<String, Object> viewData = new HashMap<>();
        viewData.put("stateName", "SUMMARY");
        viewData.put("canSubmit", true);
        viewData.put("textLabels", Collections.singletonMap("reviewAndSubmit", "Review and submit"));
        viewData.put("sectionsToComplete", Collections.singletonList(section("Rent", false, "rent")));
        watchers.get(0).handleCallback(Collections.singletonList(viewData));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        // The next summary has no sections: the list is bound again and its scroll runs 300 ms later.
        Map<String, Object> done = new HashMap<>(viewData);
        done.put("sectionsToComplete", Collections.emptyList());
        watchers.get(0).handleCallback(Collections.singletonList(done));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        RecyclerView list = shown.findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(1, list.getChildCount());
        assertEquals("Review and submit", ((TextView) list.getChildAt(0)).getText().toString());
    }
}
