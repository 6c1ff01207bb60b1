/*
 * Shows the form for adding a tax deduction, backed by a data-bound DeductionSummaryViewModel.
 * Taps on the what and when rows are sent to JavaScript as named actions, but only while no item
 * is selected. On a RECEIPT state event it updates the receipt view; every other state goes to the
 * main activity. Dialog results tagged "AddTaxDeductionFragment" become done or back on the user
 * context. These results are received only while the fragment is resumed and registered on the
 * event bus.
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

import app.databinding.AddTaxDeductionBinding;
import app.ddn.viewmodel.DeductionSummaryViewModel;

import au.gov.welsarix.elvinor.expressplus.libs.common.utils.EventBusManager;
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger;
import au.gov.welsarix.elvinor.ddn.events.DdnStateEvent;
import au.gov.welsarix.elvinor.ddn.events.DialogResultEvent;
import au.gov.welsarix.elvinor.ddn.events.SendUserActionToJavaScriptEvent;
import au.gov.welsarix.elvinor.ddn.events.ValidationErrorEvent;
import au.gov.welsarix.elvinor.ddn.states.StateEnum;
import au.gov.welsarix.centrelinkexpressplus.R;

import galsara.DoneSelectionListener;

public class AddTaxDeductionFragment extends BaseDeductionsFragment implements DoneSelectionListener {
    public DeductionSummaryViewModel viewModel;
    public NestedScrollView scrollView;
    public View receiptBlock;

    @Override
    public void onPreLoad() {
        // Uses the view model assigned in onCreateView, so it must not run before the view exists.
        fetchAndNotify(viewModel);
    }

    @Override
    public void onStateEvent(DdnStateEvent stateEvent) {
        // Only RECEIPT is handled here, using the scroll view and receipt block found at view
        // creation; other states go straight to the activity.
        if (stateEvent.newStateIs(StateEnum.RECEIPT)) {
            DhsLogger.tag("AddTaxDeductionFragment").debug("changeOfStateOccurred() called with: stateChangeEvent = [" + stateEvent + "]");
            updateReceipt(stateEvent, viewModel, scrollView, receiptBlock);
        } else {
            mainActivity.dispatchStateEvent(stateEvent);
        }
    }

    @Override
    public boolean onValidationError(ValidationErrorEvent validationEvent) {
        // Every validation error gets false, whatever its content.
        return false;
    }

    @Override
    public void onSubmitComplete() {
        // Recomputes the same readiness choice made in onCreateView: cancel-or-done once the user
        // context is ready to submit, cancel only before that.
        navigationPager.setNavigationXml(mainActivity.getUserContext().isReadyToSubmit() ? R.xml.ddn_navigational_cancel_or_done : R.xml.ddn_navigational_cancel);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AddTaxDeductionBinding binding = DataBindingUtil.inflate(inflater, R.layout.ddn_fragment_add_tax_deduction, container, false);
        View fragmentView = binding.getRoot();

        // The view model is bound before fetchAndNotify, so data fetched for it shows in the
        // layout.
        viewModel = new DeductionSummaryViewModel(getActivity());
        binding.setViewModel(viewModel);
        binding.setFragment(this);

        fetchAndNotify(viewModel);

        // Unlike the Centrepay form, readiness is checked at creation, so returning to this screen
        // when already ready shows Done at once.
        setupNavigation(fragmentView, mainActivity.getUserContext().isReadyToSubmit() ? R.xml.ddn_navigational_cancel_or_done : R.xml.ddn_navigational_cancel);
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
        // Results tagged for any owner other than this exact string are ignored.
        if (!"AddTaxDeductionFragment".equals(event.getOwner())) {
            return;
        }
        // A missing "result" key reads as false and so leads to back.
        boolean result = event.getResult().getBoolean("result");
        if (result) {
            mainActivity.getUserContext().didSelectDone();
        } else {
            mainActivity.getUserContext().didSelectBack();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only logs; visibility changes trigger no reload here.
        DhsLogger.tag("AddTaxDeductionFragment").debug("onHiddenChanged: " + (hidden ? "true" : "false"));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering here matches the register in onResume, so dialog results are handled only
        // while resumed.
        EventBusManager.getInstance().getBus().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBusManager.getInstance().getBus().register(this);
    }

    public void selectWhat() {
        // No action is sent once the view model reports an item as selected.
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
