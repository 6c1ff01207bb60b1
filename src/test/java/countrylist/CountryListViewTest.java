package countrylist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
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

/** The PRAO country step: the script's countries for the typed text, and the one picked. */
@RunWith(RobolectricTestRunner.class)
public class CountryListViewTest {

    private ActivityController<PraoMainActivity> controller;
    private PraoMainActivity activity;
    private final List<ScriptCallbackHandler> watchers = new ArrayList<>();
    private final List<String> scriptCalls = new ArrayList<>();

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
            public void callHandlerMethod(String method, Object... args) {
                scriptCalls.add(method + Arrays.toString(args));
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

    private static Map<String, Object> action(String id, String name) {
        Map<String, Object> action = new HashMap<>();
        action.put("id", id);
        action.put("name", name);
        return action;
    }

    @Test
    public void showsTheScriptsCountriesAndHandsThePickedOneOn() {
        StateEvent.send(State.ADDRESS_COUNTRY_LIST.name());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        View shown = activity.contentContainer.getChildAt(0);
        assertTrue(shown instanceof CountryListView);

        Map<String, Object> searchField = new HashMap<>();
        searchField.put("type", "Text");
        searchField.put("label", "Country");
        searchField.put("onEdit", action("country", "didEnterCountry"));
        Map<String, Object> suggestion = new HashMap<>();
        suggestion.put("type", "Suggestion");
        suggestion.put("label", "New Zealand");
        suggestion.put("action", action("NZ", "didSelectCountry"));
        Map<String, Object> viewData = new HashMap<>();
        viewData.put("stateName", "ADDRESS_COUNTRY_LIST");
        viewData.put("searchField", searchField);
        viewData.put("suggestions", Collections.singletonList(suggestion));
        viewData.put("showSpinner", false);
        watchers.get(0).handleCallback(Collections.singletonList(viewData));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        assertEquals("Country", ((SearchView) shown.findViewById(R.id.searchView)).getQueryHint().toString());
        RecyclerView list = shown.findViewById(R.id.resultsList);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.getChildAt(0);
        assertEquals("New Zealand", ((TextView) row.findViewById(R.id.valueText)).getText().toString());

        row.performClick();
        assertEquals(Collections.singletonList("didSelectCountry[NZ, New Zealand]"), scriptCalls);
    }
}
