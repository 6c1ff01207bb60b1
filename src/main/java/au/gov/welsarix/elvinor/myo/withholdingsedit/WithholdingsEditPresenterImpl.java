package au.gov.welsarix.elvinor.myo.withholdingsedit;

import android.content.Context;

import au.gov.welsarix.elvinor.myo.AbstractMyoPresenter;
import au.gov.welsarix.elvinor.myo.model.ValidationError;
import au.gov.welsarix.elvinor.myo.presentationmodel.WithholdingsSummaryPresentationModel;

import java.util.List;
import java.util.Map;

public class WithholdingsEditPresenterImpl extends AbstractMyoPresenter<WithholdingsEditViewImpl>
        implements WithholdingsEditContract.Presenter {

    private final WithholdingsSummaryPresentationModel presentationModel;
    private Map<String, ?> receipt;

    public WithholdingsEditPresenterImpl(Context context, WithholdingsSummaryPresentationModel presentationModel) {
        super(context);
        this.presentationModel = presentationModel;
    }

    @Override
    protected WithholdingsEditViewImpl createView() {
        return new WithholdingsEditViewImpl(context, this);
    }

    @Override
    public WithholdingsSummaryPresentationModel getPresentationModel() {
        return presentationModel;
    }

    @Override
    public Map<String, ?> getReceipt() {
        return receipt;
    }

    @Override
    public void enterAmount(String amount) {
        getLocator().callMethod("didEnterWithholdingAmount", amount);
    }

    @Override
    public void showReceipt(Map<String, ?> receipt) {
        this.receipt = receipt;
        refreshView();
    }

    @Override
    public void onWithholdingsUpdated() {
        refreshView();
    }

    @Override
    public void showErrors(List<ValidationError> errors) {
        getView().showErrors(errors);
    }
}
