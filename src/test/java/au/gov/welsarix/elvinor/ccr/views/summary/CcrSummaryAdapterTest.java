package au.gov.welsarix.elvinor.ccr.views.summary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.ccr.R;
import au.gov.welsarix.elvinor.ccr.databinding.CcrListItemSummaryBinding;
import au.gov.welsarix.elvinor.ccr.databinding.CcrViewSummaryHeaderBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The carer review's summary screen: the script's sections become cards (bound through the ccr
 * binding mapper), headed by the submit heading when the review can be submitted.
 */
@RunWith(RobolectricTestRunner.class)
public class CcrSummaryAdapterTest {

    private static Map<String, Object> section(String title, String description, boolean completed) {
        Map<String, Object> map = new HashMap<>();
        map.put("title", title);
        map.put("description", description);
        map.put("completed", completed);
        return map;
    }

    private static SummaryViewModel model(boolean canSubmit) {
        List<Object> sections = new ArrayList<>(Arrays.asList(
                section("Your details", "Complete", true),
                "not a section",
                section("Care details", "Needs review", false)));
        return SummaryViewModel.getInstance(sections,
                Collections.singletonMap(SummaryViewModel.REVIEW_SUBMIT, "Ready to submit"), canSubmit);
    }

    private static RecyclerView.ViewHolder bind(CcrSummaryAdapter adapter, int position) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    @Test
    public void submittableReviewShowsHeadingThenOneCardPerSection() {
        CcrSummaryAdapter adapter = new CcrSummaryAdapter(new SummaryPresenter());
        adapter.setSummaryData(model(true));

        // The entry that is not a section is skipped; the heading adds a row.
        assertEquals(3, adapter.getItemCount());

        CcrViewSummaryHeaderBinding header =
                ((CcrSummaryAdapter.HeaderViewHolder) bind(adapter, 0)).getViewDataBinding();
        assertEquals("Ready to submit", header.submitHeading.getText().toString());

        CcrListItemSummaryBinding done = ((CcrSummaryAdapter.ViewHolder) bind(adapter, 1)).getViewDataBinding();
        assertEquals("Your details", done.getModel().getTitle());
        assertEquals(done.getRoot().getResources().getString(R.string.ccr_checkmark_icon),
                done.tvExclamation.getText().toString());

        CcrListItemSummaryBinding open = ((CcrSummaryAdapter.ViewHolder) bind(adapter, 2)).getViewDataBinding();
        assertEquals("Care details", open.getModel().getTitle());
        assertEquals(open.getRoot().getResources().getColor(R.color.ccr_pure_red),
                ((TextView) open.tvDescription).getCurrentTextColor());
        assertEquals("Needs review", open.tvDescription.getText().toString());
    }

    @Test
    public void reviewThatCannotBeSubmittedHasNoHeading() {
        CcrSummaryAdapter adapter = new CcrSummaryAdapter(new SummaryPresenter());
        SummaryViewModel model = model(false);
        adapter.setSummaryData(model);

        assertEquals(2, adapter.getItemCount());
        assertEquals(null, model.getSubmitHeadingText());
        CcrListItemSummaryBinding first = ((CcrSummaryAdapter.ViewHolder) bind(adapter, 0)).getViewDataBinding();
        assertEquals("Your details", first.getModel().getTitle());
    }
}
