package au.gov.welsarix.elvinor.ha.views.asssessments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.ha.R;
import au.gov.welsarix.elvinor.ha.bridge.callbacks.HistoricalAssessmentsCallback;
import au.gov.welsarix.elvinor.ha.model.State;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The reviews list: the script's view data reaches the list screen of the HISTORICAL_LIST state. */
@RunWith(RobolectricTestRunner.class)
public class AssessmentsViewTest {

    private AssessmentsViewCallable callable;
    private ViewGroup screen;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        callable = (AssessmentsViewCallable) State.HISTORICAL_LIST.getCallable();
        screen = (ViewGroup) callable.getView(activity);
        activity.setContentView(screen);
    }

    private void deliver(Map<String, ?> viewData) {
        new HistoricalAssessmentsCallback((AssessmentsPresenter) callable.getPresenter())
                .handleCallback(Collections.singletonList(viewData));
        shadowOf(Looper.getMainLooper()).idle();
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private View emptyText() {
        return ((ViewGroup) screen.getChildAt(0)).getChildAt(1);
    }

    @Test
    public void reviewsFromTheScriptAreListedWithPendingOutcomeShortened() {
        List<Object> reviews = Arrays.asList(
                map("description", "Income review", "status", "PENDING OUTCOME",
                        "dateSubmitted", "01/02/2024", "receiptNumber", "R-100", "isSelectable", true),
                map("description", "Assets review", "status", "Finalised",
                        "dateSubmitted", "03/04/2023", "receiptNumber", "R-200", "isSelectable", false));

        deliver(map("stateName", "historical_list", "assessments", reviews));

        RecyclerView list = screen.findViewById(R.id.assessments_recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        View first = list.getChildAt(0);
        View second = list.getChildAt(1);
        assertEquals("Income review", text(first, R.id.item_description_text_view));
        assertEquals("Pending", text(first, R.id.item_status_text_view));
        assertEquals("R-100", text(first, R.id.item_review_text_view));
        assertEquals(View.VISIBLE, first.findViewById(R.id.ha_item_divider).getVisibility());
        assertEquals("Finalised", text(second, R.id.item_status_text_view));
        assertEquals(View.INVISIBLE, second.findViewById(R.id.ha_item_divider).getVisibility());
        assertEquals(View.INVISIBLE, emptyText().getVisibility());
    }

    @Test
    public void viewDataOfAnotherStateIsIgnoredAndAnEmptyListShowsTheEmptyText() {
        deliver(map("stateName", "RECEIPT", "assessments",
                Collections.singletonList(map("description", "Income review", "status", "Finalised"))));
        RecyclerView list = screen.findViewById(R.id.assessments_recycler_view);
        assertEquals(null, list.getAdapter());

        deliver(map("stateName", "HISTORICAL_LIST", "assessments", Collections.emptyList()));

        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, emptyText().getVisibility());
    }
}
