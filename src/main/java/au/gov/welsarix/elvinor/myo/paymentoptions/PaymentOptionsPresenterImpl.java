package au.gov.welsarix.elvinor.myo.paymentoptions;

import android.content.Context;
import android.text.TextUtils;

import au.gov.welsarix.elvinor.myo.AbstractMyoPresenter;
import au.gov.welsarix.elvinor.myo.model.PaymentOption;
import au.gov.welsarix.elvinor.myo.model.ValidationError;

import java.util.ArrayList;
import java.util.List;

/**
 * The options come from the script. Choosing one tells the script; marking one by its code (the
 * choice already made) does not.
 */
public class PaymentOptionsPresenterImpl extends AbstractMyoPresenter<PaymentOptionsView> implements PaymentOptionsContract.Presenter {

    private List<PaymentOption> options = new ArrayList<>();
    private String selectedId;

    public PaymentOptionsPresenterImpl(Context context) {
        super(context);
    }

    @Override
    protected PaymentOptionsView createView() {
        PaymentOptionsView view = new PaymentOptionsView(context, this);
        view.setPaymentOptions(options);
        view.setSelectedOption(find(selectedId));
        return view;
    }

    @Override
    public void loadPaymentOptions(List<PaymentOption> options) {
        this.options = options == null ? new ArrayList<PaymentOption>() : options;
        getView().setPaymentOptions(this.options);
        getView().setSelectedOption(find(selectedId));
    }

    @Override
    public void selectPaymentOption(PaymentOption option) {
        selectPaymentOptionById(option == null ? null : option.getOptionCode());
        if (option != null) {
            getLocator().selectPaymentOption(option.getOptionCode());
        }
    }

    @Override
    public void selectPaymentOptionById(String id) {
        selectedId = id;
        getView().setSelectedOption(find(id));
    }

    private PaymentOption find(String id) {
        if (!TextUtils.isEmpty(id)) {
            for (PaymentOption option : options) {
                if (TextUtils.equals(id, option.getOptionCode())) {
                    return option;
                }
            }
        }
        return null;
    }

    @Override
    public void showErrors(List<ValidationError> errors) {
        getView().showErrors(errors);
    }
}
