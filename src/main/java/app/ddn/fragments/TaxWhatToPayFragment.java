/*
 * Collects how much tax to pay, entered either as a dollar amount or as a percentage. Each field
 * gets its own formatting watcher, and the view model's amountVisible flag, switched by
 * selectDollarMode and selectPercentMode, decides which field counts. didSelectDone sends the mode
 * and the raw value to JavaScript as "didEnterTaxWhat". Validation errors that come back are
 * handed to a FieldErrorPresenter built over the two fields.
 */
package app.ddn.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;

import app.databinding.FormInputBinding2;
import app.deductions.FieldErrorPresenter;
import app.ddn.viewmodel.PaymentAmountViewModel;

import au.gov.welsarix.elvinor.expressplus.libs.common.utils.DisplayMetricsHelper;
import au.gov.welsarix.elvinor.ddn.events.SendUserActionToJavaScriptEvent;
import au.gov.welsarix.elvinor.ddn.events.ValidationErrorEvent;
import au.gov.welsarix.centrelinkexpressplus.R;

import galsara.CurrencyTextWatcher;
import galsara.DoneSelectionListener;
import galsara.PercentTextWatcher;

public class TaxWhatToPayFragment extends BaseDeductionsFragment implements DoneSelectionListener {

    public PaymentAmountViewModel viewModel;
    public EditText amountField;
    public EditText percentageField;
    public FieldErrorPresenter taxCalculator;

    @Override
    public void didSelectDone() {

        // Clears errors left from the previous submission, so only errors reported for this one
        // are shown.
        amountField.setError(null);
        percentageField.setError(null);

        Object[] args = new Object[2];
        // The mode string and the field read below both come from the same amountVisible flag, so
        // they always agree.
        args[0] = viewModel.isAmountVisible() ? "DOLLAR" : "PERCENT";
        if (viewModel.isAmountVisible()) {
            // Sends the field's Editable itself, not a String, when the field has text, and an
            // empty string when it does not.
            args[1] = TextUtils.isEmpty(amountField.getText()) ? "" : amountField.getText();
        } else {
            if (TextUtils.isEmpty(percentageField.getText())) {
                args[1] = "";
            } else {
                // drop the trailing percent sign
                String strValue = percentageField.getText().toString();
                // Drops the last character whatever it is; for example, "15%" becomes "15".
                args[1] = strValue.substring(0, strValue.length() - 1);
            }
        }

        SendUserActionToJavaScriptEvent.Companion.send("didEnterTaxWhat", args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FormInputBinding2 binding = DataBindingUtil.inflate(inflater, R.layout.ddn_fragment_tax_what_to_pay, container, false);
        final View view = binding.getRoot();
        setupNavigation(view, R.xml.ddn_navigational_back_or_done);

        amountField = (EditText) view.findViewById(R.id.amount);
        amountField.addTextChangedListener(new CurrencyTextWatcher(amountField, true));

        percentageField = (EditText) view.findViewById(R.id.percentage);
        percentageField.addTextChangedListener(new PercentTextWatcher(percentageField));

        viewModel = new PaymentAmountViewModel();
        binding.setViewModel(viewModel);
        binding.setFragmentModel(this);

        // Built once both fields have been found, because it holds both of them.
        taxCalculator = FieldErrorPresenter.createFirstAndSecond(amountField, percentageField);
        // The view model is passed to the base fragment's fetchAndNotify after it is bound.
        fetchAndNotify(viewModel);

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the keyboard whenever the fragment leaves the foreground, so it does not stay open
        // over the next screen.
        hideKeyboard();
    }

    @Override
    public boolean onValidationError(ValidationErrorEvent event) {
        // Returns whether the presenter consumed the event, so an unconsumed error is left for
        // other handling.
        return taxCalculator.handleError(mainActivity, event).isConsumed();
    }

    public void selectDollarMode() {

        // Opens the keyboard on the amount field, then makes the amount input the one that counts.
        DisplayMetricsHelper.getInstance().showKeyboard(amountField);
        viewModel.setAmountVisible(true);
    }

    public void selectPercentMode() {
        // Opens the keyboard on the percentage field, then makes percent the mode that
        // didSelectDone sends.
        DisplayMetricsHelper.getInstance().showKeyboard(percentageField);
        viewModel.setAmountVisible(false);
    }

}
