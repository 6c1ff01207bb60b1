package au.gov.welsarix.elvinor.myo.withholdingssummary;

import android.content.Context;
import android.view.View;

import au.gov.welsarix.elvinor.myo.AbstractMyoPageView;
import au.gov.welsarix.elvinor.myo.presentationmodel.WithholdingsSummaryPresentationModel;

import java.util.Map;

public class WithholdingsSummaryViewImpl extends AbstractMyoPageView implements WithholdingsSummaryContract.WithholdingsSummaryView {

    private final WithholdingsSummaryContract.Presenter presenter;

    public WithholdingsSummaryViewImpl(Context context, WithholdingsSummaryContract.Presenter presenter) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    protected void fill() {
        WithholdingsSummaryPresentationModel model = presenter.getPresentationModel();
        addLine("You owe", model.getOutstandingAmount());
        for (Map.Entry<String, ?> entry : model.getData().entrySet()) {
            addLine(entry.getKey(), model.getText(entry.getKey()));
        }
        addButton("Adjust withholding", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.adjustWithholding();
            }
        });
    }
}
