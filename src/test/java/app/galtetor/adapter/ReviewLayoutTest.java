package app.galtetor.adapter;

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
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The PRAO review step: the script's answers, by section and group, under its description. */
@RunWith(RobolectricTestRunner.class)
public class ReviewLayoutTest {

    private ActivityController<PraoMainActivity> controller;
    private PraoMainActivity activity;
    private final List<ScriptCallbackHandler> watchers = new ArrayList<>();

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
        };
        controller = Robolectric.buildActivity(PraoMainActivity.class, intent).setup();
        activity = controller.get();
    }

    @After
    public void close() {
        controller.pause().stop().destroy();
        PraoBridge.instance = null;
    }

    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    @Test
    public void showsTheAnswersBySectionAndGroup() {
        StateEvent.send(State.REVIEW.name());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        View shown = activity.contentContainer.getChildAt(0);
        assertTrue(shown instanceof ReviewLayout);

        Map<String, Object> question = new HashMap<>();
        question.put("questionLabel", "Weekly rent");
        question.put("questionValue", "$350.00");
        Map<String, Object> group = new HashMap<>();
        group.put("groupName", "Rent");
        group.put("questions", Collections.singletonList(question));
        Map<String, Object> section = new HashMap<>();
        section.put("sectionName", "Accommodation");
        section.put("groups", Collections.singletonList(group));
        Map<String, Object> viewData = new HashMap<>();
        viewData.put("stateName", "REVIEW");
        viewData.put("textLabels", Collections.singletonMap("description", "Check your answers"));
        viewData.put("reviewQuestions", Collections.singletonList(section));
        watchers.get(0).handleCallback(Collections.singletonList(viewData));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        RecyclerView list = shown.findViewById(R.id.recyclerView);
        layOut(list);
        assertEquals(2, list.getChildCount());
        assertEquals("Check your answers", ((TextView) list.getChildAt(0).findViewById(R.id.labelText)).getText().toString());
        View reviewRow = list.getChildAt(1);
        assertEquals("Accommodation", ((TextView) reviewRow.findViewById(R.id.questionTitle)).getText().toString());
        assertEquals("Rent", ((TextView) reviewRow.findViewById(R.id.subtitleView)).getText().toString());
        assertEquals("Weekly rent", ((TextView) reviewRow.findViewById(R.id.labelText)).getText().toString());
        assertEquals("$350.00", ((TextView) reviewRow.findViewById(R.id.valueText)).getText().toString());
    }
}
