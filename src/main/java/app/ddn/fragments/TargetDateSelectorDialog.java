/*
 * Shows a full-width dialog at the bottom of the screen that lists target dates, with the current
 * choice scrolled into view and its text bound to the layout. Unlike the start-date dialog,
 * tapping a row only replaces selectedTargetDate and notifies data-binding observers so the bound
 * text refreshes; the result goes to the owner only when didSelectDone is called. The fragment
 * acts as its own Observable, keeping binding callbacks in propertyRegistry. createArguments and
 * newInstance together supply the dates, the first selection and the owner, and cancelling or
 * pressing back requests a move to SELECT_END_DATE through the host DeductionsMainActivity.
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

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ddn.adapters.TargetDateAdapter;
import app.databinding.RecyclerBinding;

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

public class TargetDateSelectorDialog extends DialogFragment implements Observable {

    public ArrayList<DatePresentationModel> targetDates;
    /**
     * Holds the binding callbacks added and removed through the Observable methods;
     * setSelectedDate notifies them.
     */
    public PropertyChangeRegistry propertyRegistry = new PropertyChangeRegistry();

    /**
     * Set from the arguments in onCreateView and replaced on each tap; getSelectedDateText calls
     * getLiteral on it, so it must not be null when the binding reads the text.
     */
    public DatePresentationModel selectedTargetDate;
    /**
     * Routing key for DialogResultEvent, read from the arguments in onCreateView.
     */
    public String owner;

    /**
     * The keys "targetDates", "selectedTargetDate" and "owner" must match the ones onCreateView
     * reads.
     */
    public static Bundle createArguments(ArrayList<DatePresentationModel> targetDates, DatePresentationModel selectedTargetDate, String owner) {
        Bundle args;// make the dates which are selectable available to the dialog
        args = new Bundle();
        args.putParcelableArrayList("targetDates", targetDates);

        args.putParcelable("selectedTargetDate", selectedTargetDate);

        // the owner receives the dialog result
        args.putString("owner", owner);
        return args;
    }

    public static TargetDateSelectorDialog newInstance(Bundle bundle) {
        TargetDateSelectorDialog fragment = new TargetDateSelectorDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        propertyRegistry.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        propertyRegistry.remove(callback);
    }

    /**
     * Sends whatever date is held at that moment, which is the date from the arguments if the user
     * has not tapped a row.
     */
    public void didSelectDone() {

        Bundle bundle = new Bundle();
        bundle.putParcelable("result", selectedTargetDate);
        DialogResultEvent.Companion.send(owner, bundle);

    }

    /**
     * Requests a move from the activity's current state to SELECT_END_DATE; both cancel and back
     * use this.
     */
    public void sendSelectEndDate() {
        DeductionsMainActivity deductionsMainActivity = (DeductionsMainActivity) getActivity();
        StateEnum currentState = deductionsMainActivity.getCurrentState();
        DdnStateEvent.send(currentState, StateEnum.SELECT_END_DATE);
    }


    /**
     * Marked Bindable so the binding reads it again after setSelectedDate sends its change notice.
     */
    @Bindable
    public String getSelectedDateText() {

        return selectedTargetDate.getLiteral();
    }

    /**
     * The field is stored before the notice goes out, so observers that read the text see the new
     * date.
     */
    public void setSelectedDate(DatePresentationModel selectedTargetDate) {
        this.selectedTargetDate = selectedTargetDate;

        // binding property id of the selected date text
        propertyRegistry.notifyChange(this, 447);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);

        // A cancel leads to the same state change as the dialog's back press.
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
        dialog.getWindow().getAttributes().windowAnimations = R.style.slideUpDialogAnimation;

        // removing the title will avoid a gap being added above our content
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        // hand a dialog restored from saved state over to the presenter
        if (savedInstanceState != null) {
            DeductionsMainActivity deductionsMainActivity = (DeductionsMainActivity) getActivity();
            // The cast fails if the host is not a DeductionsMainActivity.
            deductionsMainActivity.getDialogs().setCurrentDialog(this);
        }

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerBinding binding = DataBindingUtil.inflate(inflater, R.layout.ddn_fragment_target_date_selector, container, false);
        View view = binding.getRoot();

        // Binds this fragment as the layout's model, so the layout can read getSelectedDateText
        // and reach its public methods.
        binding.setModel(this);

        if (getArguments() == null) {
            throw new IllegalArgumentException("The arg target dates data was not passed into this fragment.");
        }
        targetDates = getArguments().getParcelableArrayList("targetDates");
        selectedTargetDate = getArguments().getParcelable("selectedTargetDate");
        owner = getArguments().getString("owner");

        // indexOf compares with equals; a selection not found in the list gives -1, which the
        // adapter and the scroll call receive as it is.
        int indexOFSelectedDate = targetDates.indexOf(selectedTargetDate);
        TargetDateAdapter adapter = new TargetDateAdapter(targetDates, indexOFSelectedDate);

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
                // A tap only changes the held selection and refreshes the bound text; nothing is
                // sent to the owner until didSelectDone.
                setSelectedDate(targetDates.get(position));
                DhsLogger.tag("TargetDateSelectorFrag").debug("onClick: " + targetDates.get(position).getValue());
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        }));

        return view;
    }

}
