/*
 * Shows the form for adding a Centrepay deduction, backed by a data-bound
 * DeductionDetailViewModel. Taps on the who, what and when rows are sent to JavaScript as named
 * actions, but only while no item is selected. State events are split: RECEIPT updates the
 * on-screen receipt and every other state goes to the main activity. Dialog results tagged
 * "AddCentrepayDdnFragment" become done or back on the user context. These results arrive only
 * between onResume and onPause, while the fragment is registered on the event bus.
 */
package au.gov.welsarix.elvinor.expressplus.services.ddn.fragments;

import app.ddn.fragments.BaseDeductionsFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;

import app.databinding.AddCentrepayDeductionBinding;
import app.ddn.viewmodel.DeductionDetailViewModel;

import au.gov.welsarix.elvinor.expressplus.libs.common.utils.EventBusManager;
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger;
import au.gov.welsarix.elvinor.ddn.events.DdnStateEvent;
import au.gov.welsarix.elvinor.ddn.events.DialogResultEvent;
import au.gov.welsarix.elvinor.ddn.events.SendUserActionToJavaScriptEvent;
import au.gov.welsarix.elvinor.ddn.events.ValidationErrorEvent;
import au.gov.welsarix.elvinor.ddn.states.StateEnum;
import au.gov.welsarix.centrelinkexpressplus.R;

import galsara.DoneSelectionListener;

public class AddCentrepayDeductionFragment extends BaseDeductionsFragment implements DoneSelectionListener {
    public DeductionDetailViewModel viewModel;
    public NestedScrollView scrollView;
    public View receiptBlock;

    @Override
    public void onPreLoad() {
        // Reloads into the view model created in onCreateView, so it depends on the view having
        // been created first.
        fetchAndNotify(viewModel);
    }

    @Override
    public void onStateEvent(DdnStateEvent stateEvent) {
        // RECEIPT uses the scroll view and receipt block found in onCreateView; any other state
        // goes to the activity, not to the base class.
        if (stateEvent.newStateIs(StateEnum.RECEIPT)) {
            DhsLogger.tag("AddCentrepayDdnFragment").debug("changeOfStateOccurred() called with: stateChangeEvent = [" + stateEvent + "]");
            updateReceipt(stateEvent, viewModel, scrollView, receiptBlock);
        } else {
            mainActivity.dispatchStateEvent(stateEvent);
        }
    }

    @Override
    public boolean onValidationError(ValidationErrorEvent validationEvent) {
        // Returns false for every validation error without looking at it.
        return false;
    }

    @Override
    public void onSubmitComplete() {
        // Done is offered only once the user context reports it is ready to submit; until then the
        // bar offers cancel only.
        navigationPager.setNavigationXml(mainActivity.getUserContext().isReadyToSubmit() ? R.xml.ddn_navigational_cancel_or_done : R.xml.ddn_navigational_cancel);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AddCentrepayDeductionBinding binding = DataBindingUtil.inflate(inflater, R.layout.ddn_fragment_add_deduction, container, false);
        View fragmentView = binding.getRoot();

	    // Navigation always starts as cancel-only here, whatever the readiness; onSubmitComplete
	    // is what switches it later.
	    setupNavigation(fragmentView, R.xml.ddn_navigational_cancel);

	    // A new view model is made on each view creation and bound before fetchAndNotify runs, so
	    // the fetched data reaches the layout.
	    viewModel = new DeductionDetailViewModel(getActivity());
        binding.setViewModel(viewModel);
        binding.setFragment(this);

        fetchAndNotify(viewModel);

        scrollView = fragmentView.findViewById(R.id.nestedScrollView);
        receiptBlock = fragmentView.findViewById(R.id.receiptBlock);
        return fragmentView;
    }

    @Override
    public void didSelectDone() {
        mainActivity.getUserContext().didSelectDone();
    }

    @Keep
    public void onEvent(DialogResultEvent event) {
        // The owner must match this exact string; results tagged for any other owner are ignored.
        if (!"AddCentrepayDdnFragment".equals(event.getOwner())) {
            return;
        }
        // Bundle.getBoolean returns false when the key is missing, so a result without "result" is
        // treated as back.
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
        // Paired with the register call in onResume, so dialog results are handled only while the
        // fragment is resumed.
        EventBusManager.getInstance().getBus().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBusManager.getInstance().getBus().register(this);
    }

    public void selectWho() {
        // Once the view model reports a selected item, taps on this row send nothing.
        if (!viewModel.isItemSelected()) {
            SendUserActionToJavaScriptEvent.Companion.send("didSelectWho");
        }
    }

    public void selectWhat() {
        if (!viewModel.isItemSelected()) {
            SendUserActionToJavaScriptEvent.Companion.send("didSelectWhat");
        }
    }

    public void selectWhen() {
        if (!viewModel.isItemSelected()) {
            SendUserActionToJavaScriptEvent.Companion.send("didSelectWhen");
        }
    }
}
