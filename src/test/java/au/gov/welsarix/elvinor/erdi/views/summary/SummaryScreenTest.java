package au.gov.welsarix.elvinor.erdi.views.summary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.erdi.BR;
import au.gov.welsarix.elvinor.erdi.databinding.ErdiEmployersSummaryViewBinding;
import au.gov.welsarix.elvinor.erdi.databinding.ErdiListItemEmployerSummaryBinding;
import au.gov.welsarix.elvinor.erdi.databinding.ErdiSummaryViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The earnings summary's rows: an unfinished card is listed as a summary card; once every card is
 * finished a heading leads the list and each card lists its employers with their summary lines.
 */
@RunWith(RobolectricTestRunner.class)
public class SummaryScreenTest {

    private static Map<String, Object> employer(String name, String... lines) {
        Map<String, Object> map = new HashMap<>();
        map.put("employerName", name);
        map.put("summaryDescription", Arrays.asList(lines));
        return map;
    }

    private static Map<String, Object> card(String title, boolean completed, List<Object> employers) {
        Map<String, Object> map = new HashMap<>();
        map.put("title", title);
        map.put("description", title + " description");
        map.put("isCompleted", completed);
        map.put("employers", employers);
        return map;
    }

    private static RecyclerView show(Activity activity, List<Object> cards) {
        SummaryView view = (SummaryView) new SummaryPresenter().getView(activity);
        activity.setContentView(view);
        ErdiSummaryViewBinding binding = DataBindingUtil.getBinding(view.getChildAt(0));
        Map<String, Object> data = new HashMap<>();
        data.put("employerCards", cards);
        binding.setVariable(BR.model, SummaryModel.getInstance(data));
        shadowOf(Looper.getMainLooper()).idle();
        return binding.summaryRecyclerView;
    }

    @Test
    public void finishedCardsGetAHeadingAndListTheirEmployers() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = show(activity, Arrays.<Object>asList(
                card("Alex", true, Arrays.<Object>asList(employer("Acme Pty Ltd", "Earned $400", "Paid weekly"))),
                card("Sam", true, Collections.emptyList())));

        assertEquals(3, list.getAdapter().getItemCount());
        assertTrue(list.findViewHolderForAdapterPosition(0) instanceof SummaryListAdapter.EmployersSummaryHeadingViewHolder);

        ErdiEmployersSummaryViewBinding alex = ((SummaryListAdapter.EmployersSummaryCardViewHolder)
                list.findViewHolderForAdapterPosition(1)).getViewDataBinding();
        assertEquals("Alex", alex.tvPerson.getText().toString());
        assertEquals(View.GONE, alex.tvNoEarnings.getVisibility());
        RecyclerView.ViewHolder acme = alex.summaryRecyclerView.findViewHolderForAdapterPosition(0);
        ErdiListItemEmployerSummaryBinding acmeRow = DataBindingUtil.getBinding(acme.itemView);
        assertEquals("Acme Pty Ltd", acmeRow.tvEmployerName.getText().toString());
        assertEquals(2, acmeRow.summaryDescription.getChildCount());

        // A card with no employers says there are no earnings.
        ErdiEmployersSummaryViewBinding sam = ((SummaryListAdapter.EmployersSummaryCardViewHolder)
                list.findViewHolderForAdapterPosition(2)).getViewDataBinding();
        assertEquals(View.VISIBLE, sam.tvNoEarnings.getVisibility());
    }

    @Test
    public void anUnfinishedCardKeepsTheHeadingOut() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = show(activity, Arrays.<Object>asList(
                card("Alex", true, Collections.emptyList()),
                card("Sam", false, Collections.emptyList())));

        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(list.findViewHolderForAdapterPosition(0) instanceof SummaryListAdapter.EmployersSummaryCardViewHolder);
        assertTrue(list.findViewHolderForAdapterPosition(1) instanceof SummaryListAdapter.SummaryCardViewHolder);
    }

    @Test
    public void aRowBoundAgainShowsOnlyItsEmployersLines() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = show(activity, Arrays.<Object>asList(
                card("Alex", true, Arrays.<Object>asList(employer("Acme Pty Ltd", "Earned $400", "Paid weekly")))));

        RecyclerView employers = ((SummaryListAdapter.EmployersSummaryCardViewHolder)
                list.findViewHolderForAdapterPosition(1)).getViewDataBinding().summaryRecyclerView;
        EmployerSummaryListAdapter.EmployerViewHolder acme =
                (EmployerSummaryListAdapter.EmployerViewHolder) employers.findViewHolderForAdapterPosition(0);
        ((EmployerSummaryListAdapter) employers.getAdapter()).onBindViewHolder(acme, 0);

        assertEquals(2, acme.getViewDataBinding().summaryDescription.getChildCount());
    }
}
