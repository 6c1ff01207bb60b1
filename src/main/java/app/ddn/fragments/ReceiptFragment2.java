/*
 * Shows the receipt for the update that was just made. onCreateView binds a new ReviewViewModel2
 * and this fragment to the layout, then calls submitUpdate right away. submitUpdate marks a
 * JavaScript interaction as in progress, asks the user context for the latest receipt, and on the
 * UI thread either logs the failure or hands the receipt to the view model, then clears the
 * in-progress mark.
 */
package app.ddn.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.databinding.NavigationPagerBinding3;
import app.ddn.viewmodel.ReviewViewModel2;

import au.gov.welsarix.elvinor.ddn.events.JavaScriptInteractionEvent;
import au.gov.welsarix.elvinor.expressplus.services.ddn.model.DeductionReceipt;
import au.gov.welsarix.centrelinkexpressplus.R;

import bolts.Continuation;
import bolts.Task;

public class ReceiptFragment2 extends BaseDeductionsFragment {

    public ReviewViewModel2 viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NavigationPagerBinding3 binding = DataBindingUtil.inflate(inflater, R.layout.ddn_fragment_receipt, container, false);
        final View view = binding.getRoot();
        setupNavigation(view, R.xml.ddn_navigational_no_action);

        // Created before submitUpdate runs, because the continuation writes the fetched receipt
        // into it.
        viewModel = new ReviewViewModel2();
        binding.setHeaderModel(viewModel);
        binding.setNavigationModel(this);

        submitUpdate();

        return view;
    }

    public final void submitUpdate() {

        // Matched by send(false) in the continuation, which is reached on both the failure and the
        // success branch.
        JavaScriptInteractionEvent.Companion.send(true);
        // The continuation runs on Task.UI_THREAD_EXECUTOR, so setting the item on the bound view
        // model happens on the main thread.
        mainActivity.getUserContext().fetchLatestReceipt(getString(R.string.ddn_UpdateSuccessful)).continueWith(new Continuation<DeductionReceipt, Void>() {
            @Override
            public Void then(Task<DeductionReceipt> task) {

                // A faulted or cancelled fetch leaves the view model without an item and only logs
                // the error.
                if (task.isFaulted() || task.isCancelled()) {
                    Log.e("ReceiptFragment2", "Latest receipt fetch did not complete", task.getError());
                } else {
                    viewModel.setItem(task.getResult());
                }
                JavaScriptInteractionEvent.Companion.send(false);

                return null;
            }

        }, Task.UI_THREAD_EXECUTOR);

    }
}
