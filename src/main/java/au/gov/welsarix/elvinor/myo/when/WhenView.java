package au.gov.welsarix.elvinor.myo.when;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import au.gov.welsarix.elvinor.myo.AbstractMyoPageView;
import au.gov.welsarix.elvinor.myo.presentationmodel.PaymentArrangementPresentationModel;

/**
 * The first repayment date, between the earliest and latest dates allowed.
 */
public class WhenView extends AbstractMyoPageView implements WhenContract.View2 {

    private final WhenContract.Presenter presenter;

    public WhenView(Context context, WhenContract.Presenter presenter) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    protected void fill() {
        PaymentArrangementPresentationModel model = presenter.getPaymentArrangementModel();
        addLine("Earliest date", model.getMinDate());
        addLine("Latest date", model.getMaxDate());
        EditText date = new EditText(getContext());
        date.setText(model.getWhenDate());
        date.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                presenter.selectDate(s.toString());
            }
        });
        addContent(date);
    }
}
