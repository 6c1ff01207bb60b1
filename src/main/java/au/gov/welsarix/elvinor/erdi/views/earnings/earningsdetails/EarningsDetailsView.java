/*
 * Shows the earnings-details form through data binding. The fields are amount, frequency,
 * employment status, total hours and a start date, plus text labels. The presenter is bound in
 * layout, and the first view model passed to updateModels fills the binding. That call also builds
 * the employment-status spinner and wires the start-date widget; later models are ignored. Status
 * and date choices go back through the presenter, which relies on the stored view model and
 * start-date field. createObservables registers a FormFieldCallback that feeds bridge data to the
 * presenter. handleErrors maps validation error codes to field errors with a wobble animation on
 * the UI thread.
 */
package au.gov.welsarix.elvinor.erdi.views.earnings.earningsdetails;

import android.content.Context;
import androidx.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import au.gov.welsarix.elvinor.erdi.BR;
import au.gov.welsarix.elvinor.erdi.R;
import au.gov.welsarix.elvinor.erdi.bridge.callbacks.FormFieldCallback;
import au.gov.welsarix.elvinor.erdi.databinding.ErdiEarningsDetailsBinding;
import au.gov.welsarix.elvinor.reviewforms.model.FormField;
import au.gov.welsarix.elvinor.erdi.model.State;
import au.gov.welsarix.elvinor.erdi.model.ValidationError;
import au.gov.welsarix.elvinor.erdi.utils.DateUtils;
import au.gov.welsarix.elvinor.erdi.views.AbstractErdiView;
import au.gov.welsarix.elvinor.erdi.widgets.dateque.DateQuestionView;

import bolts.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public class EarningsDetailsView extends AbstractErdiView implements EarningsDetailsContract.View {

    /**
     * Placeholder entry shown in the status spinner only while no status has been saved; it is
     * never sent to the presenter.
     */
    private static final String PLEASE_SELECT = "Please select";
    private Spinner employmentStatusSpinner;
    private ErdiEarningsDetailsBinding binding;

    private FormField employmentStartDate;
    private EarningsDetailsContract.Presenter presenter;

    /**
     * Stays null until the first updateModels call, and the presenter reads it directly when the
     * status changes.
     */
    EarningsDetailsViewModel earningsDetailsViewModel;

    public EarningsDetailsView(Context context) {
        super(context);
    }

    public EarningsDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private AdapterView.OnItemSelectedListener employmentStatusAdapterViewListener =
            new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, android.view.View view, int position, long id) {
            // The adapter holds plain strings, so the item is cast straight to String.
            String valueSelected = (String)parent.getAdapter().getItem(position);
            // With no saved status the placeholder sits at position 0 and is the initial
            // selection, so this check stops it from being reported as a real choice.
            if (!PLEASE_SELECT.equals(valueSelected)) {
                presenter.employmentStatusChanged(valueSelected);
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
            //do nothing
        }
    };

    private DateQuestionView.Listener employmentStartDateListener = new DateQuestionView.Listener() {
        @Override
        public void onDateSelected(int year, int month, int day) {
            // Arguments are reordered from the widget's year, month, day to the presenter's day,
            // month, year, and the stored start-date field is passed along.
            presenter.dateSelected(employmentStartDate, day, month, year);
        }
    };

    @Override
    public void layout(EarningsDetailsContract.Presenter presenter) {
        this.presenter = presenter;
        matchParentSize();
        // The layout is inflated into this view, so the binding's widgets become its children.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.erdi_earnings_details, this, true);
        // Binds the presenter into the layout, where it serves as the bound presenter variable.
        binding.setVariable(BR.presenter, presenter);
    }

    /**
     * Only load the form fields data (model) once; later updates are ignored.
     */
    @Override
    public void updateModels(EarningsDetailsViewModel earningsDetailsViewModel) {

        // This first-call guard is why a rebuilt view model from a later bridge update does not
        // reset the spinner or date widget.
        if (this.earningsDetailsViewModel == null) {
            this.earningsDetailsViewModel = earningsDetailsViewModel;

            // The stored view model must be assigned before these calls, because the spinner setup
            // reads earningsDetailsViewModel rather than its argument.
            initAmount(earningsDetailsViewModel.getAmount());
            initFrequency(earningsDetailsViewModel.getFrequency());
            initEmploymentStatus(earningsDetailsViewModel.getEmploymentStatus());
            initTotalHours(earningsDetailsViewModel.getTotalHours());
            initTextLabels(earningsDetailsViewModel.getTextLabels());
            initStartDateView(earningsDetailsViewModel.getStartDate());
        }
    }

    private void initTextLabels(Map<String,String> textLabels) {
        binding.setTextLabels(textLabels);
    }

    private void initAmount(FormField formField) {
        binding.setAmountModel(formField);
    }

    private void initFrequency(FormField formField) {
        binding.setFrequencyModel(formField);
    }

    private void initEmploymentStatus(FormField formField) {
        binding.setEmploymentStatusModel(formField);
        initEmploymentStatusSpinner();
    }

    private void initTotalHours(FormField model) {
        binding.setTotalHoursModel(model);
    }

    private void initEmploymentStatusSpinner() {
        employmentStatusSpinner = binding.employmentStatusSpinner;
        ArrayAdapter<String> employmentStatusArrayAdapter = createLocalArrayAdapter();
        // The saved value decides both whether the placeholder is added and which item is
        // preselected.
        String employmentStatusCurrent  = earningsDetailsViewModel.getEmploymentStatus().getValue();
        populateArrayAdapter(employmentStatusArrayAdapter, employmentStatusCurrent);
        employmentStatusSpinner.setAdapter(employmentStatusArrayAdapter);
        // For example, with options "Casual" and "Full time" and saved value "Casual", the adapter
        // holds those two and position 0 is selected. With an empty value it holds "Please
        // select", "Casual", "Full time" and keeps the default position 0.
        initEmploymentStatusSpinnerSelection(employmentStatusArrayAdapter, employmentStatusCurrent);
        employmentStatusArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // The listener is attached last, after the adapter and selection are in place.
        employmentStatusSpinner.setOnItemSelectedListener(employmentStatusAdapterViewListener);
    }

    private void populateArrayAdapter(ArrayAdapter<String> employmentStatusArrayAdapter, String employmentStatusCurrent) {
        List<String> optionsList = earningsDetailsViewModel.getEmploymentStatus().getOptions();

        // add the placeholder only while no status has been chosen
        if (TextUtils.isEmpty(employmentStatusCurrent)) {
            // Added before the options, so the placeholder is always at position 0.
            employmentStatusArrayAdapter.add(PLEASE_SELECT);
        }
        employmentStatusArrayAdapter.addAll(optionsList);
    }

    private void initEmploymentStatusSpinnerSelection(ArrayAdapter<String> employmentStatusArrayAdapter, String employmentStatusCurrent) {
        // When empty, no selection is set and the spinner stays on the placeholder at position 0.
        if (!TextUtils.isEmpty(employmentStatusCurrent)) {
            employmentStatusSpinner.setSelection(employmentStatusArrayAdapter.getPosition(employmentStatusCurrent));
        }
    }

    private ArrayAdapter<String> createLocalArrayAdapter() {
        ArrayAdapter<String> employmentStatusArrayAdapter = new ArrayAdapter<>(getContext(),
                R.layout.erdi_spinner_textview);
        return employmentStatusArrayAdapter;
    }

    private void initStartDateView(FormField model) {
        employmentStartDate = model;
        // The field is bound even when hidden, but the date widget is filled and given a listener
        // only when the field is visible.
        binding.setStartDate(model);

        if (model.isVisible()) {

            binding.earningsStartDate.setQuestion(employmentStartDate.getLabel());

            // The stored text value is parsed with the field's own format string to preselect the
            // date.
            binding.earningsStartDate.setSelectedDate(DateUtils.getDateFromStringDate(employmentStartDate.getValue(),
                    employmentStartDate.getFormat()));
            binding.earningsStartDate.setListener(employmentStartDateListener);
            // Shows any error already carried on the field model when the screen is built.
            binding.earningsStartDate.setError(employmentStartDate.getError());
        }
    }

    /**
     * Start observing form field updates and keep the observer in the list of observers.
     */
    @Override
    public void createObservables() {

        // The callback is given the presenter and the EARNINGS_DETAILS state, and it starts
        // observing immediately.
        FormFieldCallback callback = new FormFieldCallback(presenter, State.EARNINGS_DETAILS);
        callback.startObserving();

        // Replaces the inherited observers list on each call, leaving this one callback as its
        // only entry.
        observers = new ArrayList<>(1);
        observers.add(callback);
    }

    public void handleErrors(List<ValidationError> errors) {

        // Runs on the UI thread executor, so this can be called from a non-UI thread while still
        // touching the widgets safely.
        Task.call(new Callable<Void>() {
            @Override
            public Void call() throws Exception {

                for (ValidationError error : errors) {
                    // The codes map to widgets as follows: employmentStatusField to the status
                    // label, grossPayField to the pay input, frequencyField to the frequency
                    // label, earningsStartDate to the date widget, and hoursField to the hours
                    // input. Any other code is ignored.
                    switch (error.getCode()) {
                        case "employmentStatusField":
                            binding.employmentStatusInputLbl.setError(error.getMessage());
                            // A null message is still passed to setError, but it skips the wobble,
                            // so only real errors animate.
                            if (error.getMessage() != null) {
                                binding.employmentStatusInputLbl.startAnimation(
                                        AnimationUtils.loadAnimation(getContext(),
                                                R.anim.wobble));
                            }
                            break;
                        case "grossPayField":
                            binding.grossPayInputLayout.setError(error.getMessage());
                            if (error.getMessage() != null) {
                                binding.grossPayInputLayout.startAnimation(
                                        AnimationUtils.loadAnimation(getContext(),
                                                R.anim.wobble));
                            }
                            break;

                        case "frequencyField":
                            binding.employmentFreqInputLbl.setError(error.getMessage());
                            if (error.getMessage() != null) {
                                binding.employmentFreqInputLbl.startAnimation(
                                        AnimationUtils.loadAnimation(getContext(),
                                                R.anim.wobble));
                            }
                            break;

                        case "earningsStartDate":
                            binding.earningsStartDate.setError(error.getMessage());
                            if (error.getMessage() != null) {
                                binding.earningsStartDate.startAnimation(
                                        AnimationUtils.loadAnimation(getContext(),
                                                R.anim.wobble));
                            }
                            break;
                        case "hoursField":
                            binding.totalHourInputLayout.setError(error.getMessage());
                            if (error.getMessage() != null) {
                                binding.totalHourInputLayout.startAnimation(
                                        AnimationUtils.loadAnimation(getContext(),
                                                R.anim.wobble));
                            }
                            break;
                    }
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);

    }
}
