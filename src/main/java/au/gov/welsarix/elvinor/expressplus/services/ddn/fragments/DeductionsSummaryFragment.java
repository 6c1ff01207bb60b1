/*
 * Lists the deduction items of one summary type, chosen by a "type" argument that the static
 * factories set. onCreateView reads the type, wires a list adapter, picks navigation with or
 * without an add option, and starts loading. The summary data comes from the user context and is
 * parsed on a background thread. The result is handled on the UI thread: a failure logs and sends
 * a DdnSnaEvent, while a success fills the adapter and shows a type-specific message when the list
 * is empty. Dialog results tagged "DdnsSummaryFragment" become done or back while the fragment is
 * registered on the event bus.
 */
package au.gov.welsarix.elvinor.expressplus.services.ddn.fragments;

import app.ddn.fragments.BaseDeductionsFragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Keep;

import app.ddn.adapters.DeductionsSummaryAdapter;

import au.gov.welsarix.elvinor.expressplus.libs.common.utils.EventBusManager;
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger;
import au.gov.welsarix.elvinor.ddn.events.DdnSnaEvent;
import au.gov.welsarix.elvinor.ddn.events.DialogResultEvent;
import au.gov.welsarix.elvinor.expressplus.services.ddn.model.DeductionSummary;
import au.gov.welsarix.centrelinkexpressplus.R;

import bolts.Task;

import deductionitems.DeductionItem;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class DeductionsSummaryFragment extends BaseDeductionsFragment {

    public ListView listView;
    public TextView emptyTextView;

    public DeductionsSummaryAdapter adapter;
    /**
     * One of "tax", "rent", "ards", "childSupport" or "deductions" when made by a factory; null if
     * the fragment has no arguments.
     */
    public String summaryType;

    public static Bundle createArguments(String summaryType) {
        Bundle args = new Bundle();
        // "type" is the key onCreateView reads back into summaryType.
        args.putString("type", summaryType);
        return args;
    }

    public static DeductionsSummaryFragment newTaxInstance() {
        DeductionsSummaryFragment fragment = new DeductionsSummaryFragment();
        fragment.setArguments(createArguments("tax"));
        return fragment;
    }

    public static DeductionsSummaryFragment newRentInstance() {
        DeductionsSummaryFragment fragment = new DeductionsSummaryFragment();
        fragment.setArguments(createArguments("rent"));
        return fragment;
    }

    public static DeductionsSummaryFragment newArdsInstance() {
        DeductionsSummaryFragment fragment = new DeductionsSummaryFragment();
        fragment.setArguments(createArguments("ards"));
        return fragment;
    }

    public static DeductionsSummaryFragment newChildSupportInstance() {
        DeductionsSummaryFragment fragment = new DeductionsSummaryFragment();
        fragment.setArguments(createArguments("childSupport"));
        return fragment;
    }

    public static DeductionsSummaryFragment newDeductionsInstance() {
        DeductionsSummaryFragment fragment = new DeductionsSummaryFragment();
        fragment.setArguments(createArguments("deductions"));
	    return fragment;
    }

    /**
     * Uses only its argument and no fragment state, which lets loadSummaryData run it off the UI
     * thread; anything fromData throws ends up as a faulted task.
     */
    public static DeductionSummary fetchSummary(final Object receipt) throws Exception {
        return DeductionSummary.fromData(receipt);
    }

    /**
     * Runs on the UI thread through Task.UI_THREAD_EXECUTOR; on cancel or fault showSummary is
     * skipped, so the list is left as it was.
     */
    private Object onSummaryLoaded(Task task) throws Exception {
        if (task.isCancelled() || task.isFaulted()) {
	        DhsLogger.tag("DdnsSummaryFragment").error(task.getError(), "Failed to load deduction summary data.");
	        DdnSnaEvent.Companion.send();
        } else {
        	showSummary((DeductionSummary) task.getResult());
        }
        return null;
    }

	public final void loadSummaryData() {
		DhsLogger.tag("DdnsSummaryFragment").debug("loadSummaryData()");
		final Object receipt = mainActivity.getUserContext().getSummaryData();
		// With no summary data, it returns without touching the views or sending the DdnSnaEvent
		// that a load failure sends.
		if (receipt == null) {
			DhsLogger.tag("DdnsSummaryFragment").warn("Summary data is null.");
			return;
		}
		// The receipt is read once on the calling thread, and only the parsing moves to the
		// background.
		Task.callInBackground(() -> DeductionsSummaryFragment.fetchSummary(receipt)).continueWith(this::onSummaryLoaded, Task.UI_THREAD_EXECUTOR);
	}

    public void showSummary(DeductionSummary summary) {
        final List<DeductionItem> items = summary.getItems();
        // The adapter gets the list even when it is empty; visibility changes only in the empty
        // case, so a non-empty result leaves both views as they are.
        adapter.setItems(items);
        if (items.isEmpty()) {
            emptyTextView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            // For example, "rent" shows the rental message, while "tax", null or any unknown type
            // falls through to the tax message.
            if ("deductions".equals(summaryType)) {
                emptyTextView.setText(getString(R.string.ddn_no_summary));
            } else if ("rent".equals(summaryType)) {
                emptyTextView.setText(getString(R.string.ddn_no_rental_summary));
            } else if ("ards".equals(summaryType)) {
                emptyTextView.setText(getString(R.string.ddn_no_ards_summary));
            } else if ("childSupport".equals(summaryType)) {
                emptyTextView.setText(getString(R.string.ddn_no_child_support_summary));
            } else {
                emptyTextView.setText(getString(R.string.ddn_no_tax_summary));
            }
        }
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final Bundle args = getArguments();
        if (args != null) {
            // Without arguments summaryType stays null, and an empty list then shows the tax
            // message.
            summaryType = args.getString("type");
        }

        final View view = inflater.inflate(R.layout.ddn_fragment_summary, container, false);

        // Takes the context from container, so this expects a non-null parent.
        final Context ctx = container.getContext();
        adapter = new DeductionsSummaryAdapter(ctx);

        listView = view.findViewById(R.id.list);
        listView.setAdapter(adapter);

        emptyTextView = view.findViewById(R.id.noSummaryTextView);

        // isAddAllowed decides whether the summary navigation includes the add option.
        if (mainActivity.getUserContext().isAddAllowed()) {
            setupNavigation(view, R.xml.ddn_navigational_summary);
        } else {
            setupNavigation(view, R.xml.ddn_navigational_summary_no_add);
        }

        // Called last, after the adapter, list and empty-text views are assigned, because the
        // UI-thread callback writes to all three.
        loadSummaryData();
        return view;
    }

    @Keep
    public void onEvent(DialogResultEvent event) {
        // Only results tagged with exactly this owner string are acted on.
        if (!"DdnsSummaryFragment".equals(event.getOwner())) {
            return;
        }
        // A missing "result" key reads as false and leads to back.
        boolean result = event.getResult().getBoolean("result");
        if (result) {
            mainActivity.getUserContext().didSelectDone();
        } else {
            mainActivity.getUserContext().didSelectBack();
        }
    }

    @Override
    public void onPause() {
	    super.onPause();
        // Matches the register in onResume, so dialog results are handled only while resumed.
        EventBusManager.getInstance().getBus().unregister(this);
    }

	@Override
    public void onResume() {
	    super.onResume();
        EventBusManager.getInstance().getBus().register(this);
    }
}
