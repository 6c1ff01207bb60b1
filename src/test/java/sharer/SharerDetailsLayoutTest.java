package sharer;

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

/** The PRAO sharers step: the script's sharer cards show under its description. */
@RunWith(RobolectricTestRunner.class)
public class SharerDetailsLayoutTest {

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

    private static Map<String, Object> sharer(String title, String subtitle) {
        Map<String, Object> card = new HashMap<>();
        card.put("cardTitle", title);
        card.put("cardSubtitle", subtitle);
        return card;
    }

    @Test
    public void showsTheScriptsSharers() {
        StateEvent.send(State.SHARER_LIST.name());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        View shown = activity.contentContainer.getChildAt(0);
        assertTrue(shown instanceof SharerDetailsLayout);

        Map<String, Object> viewData = new HashMap<>();
        viewData.put("stateName", "SHARER_LIST");
        viewData.put("textLabels", Collections.singletonMap("description", "People who live with you"));
        viewData.put("sharers", Arrays.asList(sharer("Alex Smith", "Partner"), sharer("Sam Smith", "Child")));
        watchers.get(0).handleCallback(Collections.singletonList(viewData));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        assertEquals("People who live with you", ((TextView) shown.findViewById(R.id.titleView)).getText().toString());
        RecyclerView list = shown.findViewById(R.id.sharerRecycler);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getChildCount());
        assertEquals("Sam Smith", ((TextView) list.getChildAt(1).findViewById(R.id.titleText)).getText().toString());
        assertEquals("Child", ((TextView) list.getChildAt(1).findViewById(R.id.subtitleText)).getText().toString());
    }

    @Test
    public void aCardsButtonHandsItsActionOn() {
        StateEvent.send(State.SHARER_LIST.name());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        View shown = activity.contentContainer.getChildAt(0);

        Map<String, Object> action = new HashMap<>();
        action.put("id", "sharer1");
        action.put("name", "didSelectRemoveSharer");
        Map<String, Object> button = new HashMap<>();
        button.put("label", "Remove");
        button.put("action", action);
        Map<String, Object> card = sharer("Alex Smith", "Partner");
        card.put("buttons", Collections.singletonList(button));
        Map<String, Object> viewData = new HashMap<>();
        viewData.put("stateName", "SHARER_LIST");
        viewData.put("sharers", Collections.singletonList(card));
        watchers.get(0).handleCallback(Collections.singletonList(viewData));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        RecyclerView list = shown.findViewById(R.id.sharerRecycler);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView buttons = list.getChildAt(0).findViewById(R.id.cardList);
        TextView remove = (TextView) buttons.getChildAt(0);
        assertEquals("Remove", remove.getText().toString());
        remove.performClick();
        assertEquals(Collections.singletonList("sharer1/didSelectRemoveSharer"), actions);
    }
}
