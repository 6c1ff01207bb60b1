/*
 * Shows the employer-details form: name and ABN fields, an employment start date picker and a
 * yes/no question, each bound to a FormField. Updates come from a FormFieldCallback registered for
 * State.EMPLOYER_DETAILS with the presenter as listener. The presenter wraps each update and calls
 * updateModels, which binds the fields only once. Date and yes/no choices go back through
 * listeners that hand the stored FormField to the presenter. Validation errors are applied on the
 * UI thread by error code, with a wobble animation for each non-null message.
 */
package au.gov.welsarix.elvinor.erdi.views.earnings.employerdetails;

import android.content.Context;
import androidx.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.AnimationUtils;

import au.gov.welsarix.elvinor.erdi.BR;
import au.gov.welsarix.elvinor.erdi.R;
import au.gov.welsarix.elvinor.erdi.bridge.callbacks.FormFieldCallback;
import au.gov.welsarix.elvinor.erdi.databinding.ErdiEmployerDetailsBinding;
import au.gov.welsarix.elvinor.reviewforms.model.FormField;
import au.gov.welsarix.elvinor.erdi.model.State;
import au.gov.welsarix.elvinor.erdi.model.ValidationError;
import au.gov.welsarix.elvinor.erdi.utils.DateUtils;
import au.gov.welsarix.elvinor.erdi.views.AbstractErdiView;
import au.gov.welsarix.elvinor.erdi.widgets.dateque.DateQuestionView;
import au.gov.welsarix.elvinor.erdi.widgets.yesnoque.YesNoQuestionView;

import bolts.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class EmployerDetailsView extends AbstractErdiView implements EmployerDetailsContract.View {


    /**
     * Null until the first updateModels call; once it is set, later models are ignored.
     */
    private EmployerDetailsViewModel employerDetailsViewModel;
    /**
     * Kept so the date listener can hand this field back to the presenter.
     */
    private FormField employmentStartDate;
    private FormField paymentSameEachFortnightYesNoView;
    private ErdiEmployerDetailsBinding binding;
    /**
     * Set in layout; createObservables and both listeners use it.
     */
    private EmployerDetailsContract.Presenter presenter;


    public EmployerDetailsView(Context context) {
        super(context);
    }

    public EmployerDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void layout(EmployerDetailsContract.Presenter presenter) {
        matchParentSize();
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.erdi_employer_details, this, true);

        this.presenter = presenter;
        // Binding the presenter as a variable gives the layout's expressions access to it.
        binding.setVariable(BR.presenter, presenter);

    }


    private void initStartDateView(FormField startDateModel) {
        employmentStartDate = startDateModel;
        binding.setStartDate(startDateModel);

        // A hidden start date field is still bound, but gets no question, date, listener or error.
        if (startDateModel.isVisible()) {

            binding.employmentStartDate.setQuestion(startDateModel.getLabel());
            // The stored value is parsed with the field's own format.
            binding.employmentStartDate.setSelectedDate(DateUtils.getDateFromStringDate(startDateModel.getValue(), startDateModel.getFormat()));
            binding.employmentStartDate.setListener(employmentStartDateListener);


            // -1 means no usable minimum date was supplied
            long minDate = DateUtils.parseMinOrMaxStringDateToMillis(startDateModel.getMinimumValue(), "yyyy-MM-dd");
            // The minimum is parsed as "yyyy-MM-dd". -1 means none could be read, so the picker
            // keeps no lower limit.
            if (minDate != -1) {
                binding.employmentStartDate.setMinDate(minDate);
            }


            // Only the error the field carries at first bind is shown here; later errors come
            // through handleErrors.
            binding.employmentStartDate.setError(startDateModel.getError());
        }
    }

    private void initYesNoView(final FormField payYesNoModel) {
        paymentSameEachFortnightYesNoView = payYesNoModel;
        binding.setYesno(payYesNoModel);
        // Unlike the date question, this listener is attached whether or not the field is visible.
        binding.sameEachFortnightYesNoView.setListener(earningsSameListener);
    }

    @Override
    public void createObservables() {
        // layout must run before this, since it sets the presenter passed here as listener.
        FormFieldCallback formFieldCallbacks = new FormFieldCallback(presenter, State.EMPLOYER_DETAILS);
        formFieldCallbacks.startObserving();

        observers = new ArrayList<>(1);
        observers.add(formFieldCallbacks);
    }

    @Override
    public void updateModels(EmployerDetailsViewModel earningsDetailsViewModel) {

        // set the model, if the employerDetailsViewModel is null, it hasn't been set
        if (employerDetailsViewModel == null) {
            // Later calls do nothing, so these bindings keep the FormField objects from the first
            // model.
            employerDetailsViewModel = earningsDetailsViewModel;
            // init views

            binding.setName(employerDetailsViewModel.getEmployerName());
            binding.setAbn(employerDetailsViewModel.getEmployerABN());
            binding.setTextLabels(employerDetailsViewModel.getTextLabels());

            initStartDateView(employerDetailsViewModel.getStartDate());
            initYesNoView(employerDetailsViewModel.getEarningsSameYesNo());
        }

    }

    private DateQuestionView.Listener employmentStartDateListener = new DateQuestionView.Listener() {
        @Override
        public void onDateSelected(int year, int month, int day) {
            // The picker reports year, month, day, and the presenter takes day, month, year, so
            // the order is swapped here.
            presenter.dateSelected(employmentStartDate, day, month, year);
        }
    };

    private YesNoQuestionView.Listener earningsSameListener = new YesNoQuestionView.Listener() {
        @Override
        public void onChoiceMade(boolean choice) {
            // Passes the field stored at bind time; the presenter uses its edit action.
            presenter.onYesNoSelected(paymentSameEachFortnightYesNoView, choice);
        }
    };

    public void handleErrors(final List<ValidationError> errors) {

        // Task.call with the UI thread executor runs the block on the main thread, so this method
        // can be called from another thread.
        Task.call(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                for (ValidationError ve : errors) {

                    // Codes not listed are ignored. A null message clears the error without
                    // animating; e.g. code abn with a null message removes the ABN error.
                    switch (ve.getCode()) {
                        case "employerName":
                            binding.employerNameInputLayout.setError(ve.getMessage());
                            if (ve.getMessage() != null) {
                                binding.employerNameInputLayout.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.wobble));
                            }
                            break;
                        case "abn":
                            binding.employerAbnInputLayout.setError(ve.getMessage());
                            if (ve.getMessage() != null) {
                                binding.employerAbnInputLayout.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.wobble));
                            }
                            break;
                        case "employmentStartDate":
                            binding.employmentStartDate.setError(ve.getMessage());
                            if (ve.getMessage() != null) {
                                binding.employmentStartDate.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.wobble));
                            }
                            break;
                        case "sameEachPay":
                            binding.sameEachFortnightYesNoView.setError(ve.getMessage());
                            if (ve.getMessage() != null) {
                                binding.sameEachFortnightYesNoView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.wobble));
                            }
                            break;
                    }
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }
}
