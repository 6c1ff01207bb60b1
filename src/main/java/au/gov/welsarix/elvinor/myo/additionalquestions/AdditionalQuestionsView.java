package au.gov.welsarix.elvinor.myo.additionalquestions;

import android.content.Context;
import android.widget.CompoundButton;
import android.widget.Switch;

import au.gov.welsarix.elvinor.myo.AbstractMyoPageView;

/**
 * Three yes-or-no questions asked before a payment arrangement is set up.
 */
public class AdditionalQuestionsView extends AbstractMyoPageView implements AdditionalQuestionsContract.View2 {

    private final AdditionalQuestionsContract.Presenter presenter;

    public AdditionalQuestionsView(Context context, AdditionalQuestionsContract.Presenter presenter) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    protected void fill() {
        addQuestion("Do you have other income?", new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                presenter.setOtherIncomeAnswer(checked);
            }
        });
        addQuestion("Do you have another payment arrangement?", new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                presenter.setPaymentArrangementAnswer(checked);
            }
        });
        addQuestion("Do you have dependants?", new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                presenter.setDependantsAnswer(checked);
            }
        });
    }

    private void addQuestion(String question, CompoundButton.OnCheckedChangeListener listener) {
        Switch answer = new Switch(getContext());
        answer.setText(question);
        answer.setOnCheckedChangeListener(listener);
        addContent(answer);
    }
}
