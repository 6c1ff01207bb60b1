package au.gov.welsarix.elvinor.erdi.views.earnings.employerlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.erdi.R;
import au.gov.welsarix.elvinor.erdi.databinding.ErdiEmployerListBinding;
import au.gov.welsarix.elvinor.erdi.databinding.ErdiEmployerListHeaderExtraBinding;
import au.gov.welsarix.elvinor.erdi.databinding.ErdiListItemEmployerBinding;
import au.gov.welsarix.elvinor.erdi.model.State;
import au.gov.welsarix.elvinor.erdi.ErdiChoreographer;
import au.gov.welsarix.elvinor.erdi.views.earnings.EmploymentSummary;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The employer list step: the script's first employer list fills the header and one row per
 * employer; a later list refreshes only the employer whose earnings were updated, which then shows
 * its tick and confirmation.
 */
@RunWith(RobolectricTestRunner.class)
public class EmployerListScreenTest {

    @After
    public void tearDown() {
        // The list's adapter makes itself the default binding component.
        DataBindingUtil.setDefaultComponent(null);
    }

    private static Map<String, Object> employer(String name, boolean updated) {
        Map<String, Object> button = new HashMap<>();
        button.put("label", "Update");
        Map<String, Object> map = new HashMap<>();
        map.put("employerName", name);
        map.put("hasUpdatedEarnings", updated);
        map.put("updateDescription", name + " earnings confirmed");
        map.put("buttons", Collections.singletonList(button));
        return map;
    }

    private static EmploymentSummary summary(Map<String, Object>... employers) {
        Map<String, Object> labels = new HashMap<>();
        labels.put("heading", "Your employers");
        labels.put("description", "Check each employer");
        Map<String, Object> data = new HashMap<>();
        data.put("employers", Arrays.asList(employers));
        data.put("textLabels", labels);
        return EmploymentSummary.getInstance(data);
    }

    private static ErdiListItemEmployerBinding row(RecyclerView list, int position) {
        return DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(position).itemView);
    }

    @Test
    public void laterListsRefreshOnlyTheUpdatedEmployer() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EmployerListViewCallable callable = (EmployerListViewCallable) new ErdiChoreographer().handleStateChange(State.EMPLOYER_LIST);
        EmployerListView view = (EmployerListView) callable.getView(activity);
        activity.setContentView(view);
        ErdiEmployerListBinding binding = DataBindingUtil.getBinding(view.getChildAt(0));

        view.viewModelChanged(summary(employer("Acme", false), employer("Beta", false)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        RecyclerView list = binding.yourEmployersRecyclerView;
        // header, two employers, footer
        assertEquals(4, list.getAdapter().getItemCount());
        ErdiEmployerListHeaderExtraBinding header = DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("Your employers", header.tvTitle.getText().toString());
        assertEquals("Acme", row(list, 1).tvEmployerName.getText().toString());
        assertEquals(activity.getString(R.string.erdi_exclamation_circle_icon), row(list, 2).tvExclamation.getText().toString());
        assertEquals(View.GONE, row(list, 2).tvConfirmed.getVisibility());

        view.viewModelChanged(summary(employer("Acme", false), employer("Beta", true)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        ErdiListItemEmployerBinding beta = row(list, 2);
        assertEquals("Beta", beta.tvEmployerName.getText().toString());
        assertEquals(activity.getString(R.string.erdi_checkmark_icon), beta.tvExclamation.getText().toString());
        assertEquals(View.VISIBLE, beta.tvConfirmed.getVisibility());
        assertEquals("Beta earnings confirmed", beta.tvConfirmed.getText().toString());
        assertEquals(activity.getString(R.string.erdi_exclamation_circle_icon), row(list, 1).tvExclamation.getText().toString());
        assertTrue(list.getAdapter() instanceof EmployerListAdapter);
    }
}
