/*
 * Shows a full-width dialog at the bottom of the screen that lists the start dates the user can
 * pick, with the current choice passed to the adapter and scrolled into view. createArguments
 * builds the Bundle, and newInstance attaches it, so a caller uses the two together. Tapping a row
 * sends that date at once in a "result" Bundle addressed to the owner through DialogResultEvent.
 * Cancelling or pressing back calls sendSelectEndDate, which asks the host DeductionsMainActivity
 * for its current state and requests a move to SELECT_END_DATE.
 */
package app.ddn.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ddn.adapters.TargetDateAdapter;
import app.databinding.ItemListBinding2;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger;
import au.gov.welsarix.elvinor.ddn.activities.DeductionsMainActivity;
import au.gov.welsarix.elvinor.ddn.events.DdnStateEvent;
import au.gov.welsarix.elvinor.ddn.events.DialogResultEvent;
import au.gov.welsarix.elvinor.ddn.presentationmodel.stickylist.DatePresentationModel;
import au.gov.welsarix.elvinor.ddn.states.StateEnum;
import au.gov.welsarix.elvinor.expressplus.services.ddn.ui.DdnLinearLayoutManager;
import au.gov.welsarix.centrelinkexpressplus.R;

import galsara.ItemClickListener;
import galsara.RecyclerItemTouchListener;

import java.util.ArrayList;

public class StartDateSelectorDialog extends DialogFragment {

    /**
     * Read from the arguments in onCreateView; the click handler indexes it by row position.
     */
    public ArrayList<DatePresentationModel> startDates;

    /**
     * The keys "startDates", "selectedStartDate" and "owner" must match the ones onCreateView
     * reads.
     */
    public static Bundle createArguments(ArrayList<DatePresentationModel> startDates, DatePresentationModel selectedStartDate, String owner) {
        Bundle args;// make the dates which are selectable available to the dialog
        args = new Bundle();
        args.putParcelableArrayList("startDates", startDates);

        args.putParcelable("selectedStartDate", selectedStartDate);

        // the owner receives the dialog result
        args.putString("owner", owner);
        return args;
    }

    /**
     * Takes the Bundle from createArguments as it is; its contents are checked only when the view
     * is created.
     */
    public static StartDateSelectorDialog newInstance(Bundle bundle) {
        StartDateSelectorDialog fragment = new StartDateSelectorDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Requests a move from whatever state the activity reports to SELECT_END_DATE; both cancel and
     * back use this.
     */
    public void sendSelectEndDate() {
        DeductionsMainActivity deductionsMainActivity = (DeductionsMainActivity) getActivity();
        StateEnum currentState = deductionsMainActivity.getCurrentState();
        DdnStateEvent.send(currentState, StateEnum.SELECT_END_DATE);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);

        sendSelectEndDate();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // make a more user friendly dialog ( no title gap and fixed on bottom )
        Dialog dialog = new Dialog(getActivity(), getTheme()) {
            // Does not call super, so back does not cancel the dialog itself; it only requests the
            // state change.
            @Override
            public void onBackPressed() {
                sendSelectEndDate();
            }

            @Override
            public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);

                // anchor the dialog to the bottom of the screen at full width
                Window window = getWindow();
                window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        };
        // Set before the dialog is shown so the slide-up animation applies to its first
        // appearance.
        dialog.getWindow().getAttributes().windowAnimations = R.style.slideUpDialogAnimation;

        // removing the title will avoid a gap being added above our content
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        // hand a dialog restored from saved state over to the presenter
        if (savedInstanceState != null) {
            DeductionsMainActivity presenter = (DeductionsMainActivity) getActivity();
            // The cast fails if the host is not a DeductionsMainActivity.
            presenter.getDialogs().setCurrentDialog(this);
        }

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ItemListBinding2 binding = DataBindingUtil.inflate(inflater, R.layout.ddn_fragment_start_date_selector, container, false);
        View view = binding.getRoot();

        Bundle arguments = getArguments();
        if (arguments == null) {
            throw new IllegalArgumentException("The arg target dates data was not passed into this fragment.");
        }
        startDates = arguments.getParcelableArrayList("startDates");
        final String owner = arguments.getString("owner");
        DatePresentationModel presentationModel = arguments.getParcelable("selectedStartDate");

        // indexOf compares with equals, so the stored selection must equal one of the listed
        // dates; otherwise the index is -1, and that value goes on to the adapter and the scroll
        // call as it is.
        int indexOFSelectedDate = startDates.indexOf(presentationModel);
        TargetDateAdapter adapter = new TargetDateAdapter(startDates, indexOFSelectedDate);

        LinearLayoutManager layoutManager = new DdnLinearLayoutManager(getActivity());

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);

        // scroll to where the current choice is
        layoutManager.scrollToPosition(indexOFSelectedDate);

        recyclerView.addOnItemTouchListener(new RecyclerItemTouchListener(getActivity(), recyclerView, new ItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                DhsLogger.tag("StartDateSelectorFrag").debug("onClick: " + startDates.get(position).getValue());

                // The receiver reads the chosen date under the "result" key.
                Bundle bundle = new Bundle();
                bundle.putParcelable("result", startDates.get(position));
                // The result goes out on the first tap with no confirm step, and this handler does
                // not dismiss the dialog.
                DialogResultEvent.Companion.send(owner, bundle);

            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        }));

        return view;
    }

}
