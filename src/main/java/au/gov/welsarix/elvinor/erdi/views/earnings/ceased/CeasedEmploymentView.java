/*
 * Renders the ceased-employment form through data binding: a yes/no question about a lump-sum
 * payment and a date question for when employment stopped. layout must run first, because it
 * inflates the binding and stores the presenter that the other methods and both listeners use.
 * updateFields and handleErrors move their work onto the UI thread through a Bolts task, so
 * callers may invoke them from any thread. User choices flow back out through the listeners to the
 * presenter.
 */
package au.gov.welsarix.elvinor.erdi.views.earnings.ceased;

import android.content.Context;
import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.animation.AnimationUtils;

import au.gov.welsarix.elvinor.erdi.R;
import au.gov.welsarix.elvinor.erdi.bridge.callbacks.FormFieldCallback;
import au.gov.welsarix.elvinor.erdi.databinding.ErdiEmploymentCeasedBinding;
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
import java.util.Map;
import java.util.concurrent.Callable;

public class CeasedEmploymentView extends AbstractErdiView implements CeasedEmploymentContract.View {

    private CeasedEmploymentContract.Presenter presenter;
    private YesNoQuestionView paymentReceivedYesNoView;
    private DateQuestionView employmentStopDateView;
    private ErdiEmploymentCeasedBinding binding;

    public CeasedEmploymentView(Context context) {
        super(context);
    }

    @Override
    public void layout(CeasedEmploymentContract.Presenter presenter) {
        this.presenter = presenter;
        matchParentSize();
        // Inflating with attach set to true adds the layout as a child of this view, so the widget
        // fields below can be read from the binding.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.erdi_employment_ceased, this, true);

        paymentReceivedYesNoView = binding.paymentReceivedYesNoView;
        employmentStopDateView = binding.stopEmpDateView;

        binding.setPresenter(presenter);
    }

    @Override
    public void createObservables() {
        // Registers the presenter as the observer for the ceased-employment state; the started
        // callback is kept in the base view's observers list.
        FormFieldCallback erdiObserver = new FormFieldCallback(presenter, State.CEASE_EMPLOYMENT);
        erdiObserver.startObserving();
        observers = new ArrayList<>(1);
        observers.add(erdiObserver);
    }

    private void showDateField(FormField formField) {
        // The model is bound before the visibility check, so a hidden field still updates the
        // layout's bindings; the widget setup below runs only when the field is visible.
        binding.setDateModel(formField);
        if(formField.isVisible()) {
            employmentStopDateView.setQuestion(formField.getLabel());
            employmentStopDateView.setSelectedDate(DateUtils.getDateFromStringDate(formField.getValue(), formField.getFormat()));
            employmentStopDateView.setListener(employmentStopDateListener);

            String minDate = formField.getMinimumValue();
            // The minimum is parsed with a fixed yyyy-MM-dd pattern, while the value uses the
            // field's own format. A result of -1 leaves the picker with no minimum.
            long min = DateUtils.parseMinOrMaxStringDateToMillis(minDate, "yyyy-MM-dd");

            if(min != -1) {
                employmentStopDateView.setMinDate(min);
            }
            employmentStopDateView.setError(formField.getError());
        }
    }

    private void showLumpSumField(FormField formField) {
        binding.setLumpSumModel(formField);
        if(formField.isVisible()) {
            paymentReceivedYesNoView.setQuestion(formField.getLabel());
            paymentReceivedYesNoView.setListener(paymentReceivedListener);
            List<String> options = formField.getOptions();
            // Button texts and the error are applied only when there are exactly two options,
            // since the presenter maps a left choice to option 0 and a right choice to option 1.
            if (options != null && options.size() == 2) {
                paymentReceivedYesNoView.setLeftButtonText(formField.getOptions().get(0));
                paymentReceivedYesNoView.setRightButtonText(formField.getOptions().get(1));
                paymentReceivedYesNoView.setError(formField.getError());
            }
        }
    }

    private void showTextLabels(Map<String, String> labels) {
        binding.setTextLabels(labels);
    }

    @Override
    public void updateFields(final CeasedEmploymentViewModel viewModel) {
        // Widget changes must happen on the UI thread; the task runs the three steps there in
        // order: date field, lump-sum field, then labels.
        Task.call(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                showDateField(viewModel.getDateField());
                showLumpSumField(viewModel.getLumpSumField());
                showTextLabels(viewModel.getTextLabels());
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    public void handleErrors(final List<ValidationError> errors) {
        Task.call(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                for (ValidationError error : errors) {
                    // Error codes other than lumpSum and dateCeased are ignored. A null message is
                    // still passed to setError, but only a non-null message plays the wobble
                    // animation.
                    switch (error.getCode()) {
                        case "lumpSum":
                            binding.paymentReceivedYesNoView.setError(error.getMessage());
                            if(error.getMessage() != null) {
                                binding.paymentReceivedYesNoView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.wobble));
                            }
                            break;
                        case "dateCeased":
                            binding.stopEmpDateView.setError(error.getMessage());
                            if(error.getMessage() != null) {
                                binding.stopEmpDateView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.wobble));
                            }
                            break;
                    }
                }

                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Created with the instance, before layout sets presenter; presenter is read only when a
     * choice is actually made.
     */
    private YesNoQuestionView.Listener paymentReceivedListener = new YesNoQuestionView.Listener() {
        @Override
        public void onChoiceMade(boolean result) {
            presenter.onPaymentReceivedChoiceMade(result);
        }
    };

    private DateQuestionView.Listener employmentStopDateListener = new DateQuestionView.Listener() {
        @Override
        public void onDateSelected(int year, int month, int date) {
            presenter.onEmploymentStoppedDateSelected(year, month, date);
        }
    };
}
