package au.gov.welsarix.elvinor.myo.ipp;

import android.content.Context;
import android.view.ViewGroup;

import au.gov.welsarix.elvinor.ipp.view.IppView;
import au.gov.welsarix.elvinor.myo.AbstractMyoPageView;
import au.gov.welsarix.elvinor.myo.presentationmodel.PaymentPresentationModel;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * The card payment page: the payment service's form for the amount of the payment model. The form
 * reports its outcome with an IppEvent.
 */
public class MyoIppView extends AbstractMyoPageView implements IppContract.IppView {

    private final IppContract.Presenter presenter;

    public MyoIppView(Context context, IppContract.Presenter presenter) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    protected void fill() {
        PaymentPresentationModel model = presenter.getPaymentModel();
        addLine("Amount", model.getAmount());
        IppView form = new IppView(getContext(), null);
        form.setCrn(model.getDescription());
        form.setAmountInCents(toCents(model.getAmount()));
        form.setBaseUrl(model.getBaseUrl());
        form.setGsk(model.getGsk());
        form.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addContent(form);
    }

    /**
     * "$1,234.50" gives "123450"; no amount gives null.
     */
    static String toCents(String amount) {
        if (amount == null) {
            return null;
        }
        String digits = amount.replace("$", "").replace(",", "").trim();
        return digits.isEmpty() ? null : new BigDecimal(digits).movePointRight(2).setScale(0, RoundingMode.HALF_UP).toPlainString();
    }
}
