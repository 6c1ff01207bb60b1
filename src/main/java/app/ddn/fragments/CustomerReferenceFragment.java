/*
 * Screen fragment where the user enters a customer reference number for a deduction. User actions
 * are not handled locally but reported as named actions to the JavaScript side. onCreateView binds
 * the layout to this fragment and a fresh DdnNameViewModel, sends the keyboard Done key down the
 * same path as the Done navigation button, and creates the field error handler that later
 * validation errors are routed to. The view model is filled through fetchAndNotify both on
 * creation and in onPreLoad.
 */
package app.ddn.fragments;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import au.gov.welsarix.elvinor.expressplus.libs.common.utils.DisplayMetricsHelper;
import au.gov.welsarix.elvinor.ddn.events.SendUserActionToJavaScriptEvent;
import au.gov.welsarix.elvinor.ddn.events.ValidationErrorEvent;
import au.gov.welsarix.centrelinkexpressplus.R;

import com.google.android.material.textfield.TextInputEditText;

import app.databinding.PagerEditBinding;
import app.deductions.WhoFieldErrorHandler;
import app.ddn.viewmodel.DdnNameViewModel;
import galsara.DoneSelectionListener;

public class CustomerReferenceFragment extends BaseDeductionsFragment implements DoneSelectionListener {
    public DdnNameViewModel viewModel;
    public WhoFieldErrorHandler validator;
    public TextInputEditText referenceInput;

    public CustomerReferenceFragment() {
        // required empty
    }

    @Override
    public boolean onValidationError(ValidationErrorEvent param) {
        // Delegates to the handler attached to the reference field; the return value tells the
        // caller whether the error was consumed here.
        return validator.handleError(mainActivity, param).isConsumed();
    }

    @Override
    public void didSelectDone() {
        // Sends the view model's display name as the single argument of the action.
        SendUserActionToJavaScriptEvent.Companion.send("didEnterCustomerReferenceNumber", new Object[]{viewModel.getDisplayName()});
    }

    public void selectChangeOrganisation() {
        SendUserActionToJavaScriptEvent.Companion.send("didSelectChangeOrganisation");
    }

    @Override
    public void onPreLoad() {
        fetchAndNotify(viewModel);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the view for this fragment
        final PagerEditBinding view = DataBindingUtil.inflate(inflater, R.layout.ddn_fragment_who_to_pay, container, false);
        View root = view.getRoot();

        setupNavigation(root, R.xml.ddn_navigational_cancel_or_done);

        viewModel = new DdnNameViewModel();
        view.setViewModel(this);
        view.setDataModel(viewModel);

        referenceInput = root.findViewById(R.id.customerReference);
        referenceInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done IME action is handled; returning false for any other action lets
                // the system apply its default behaviour.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    DisplayMetricsHelper.getInstance().hideKeyboard(referenceInput);
                    didSelectDone();
                    return true;
                }
                return false;
            }
        });

        validator = new WhoFieldErrorHandler(referenceInput);

        fetchAndNotify(viewModel);

        return root;
    }
}
