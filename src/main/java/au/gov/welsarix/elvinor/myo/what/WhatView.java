package au.gov.welsarix.elvinor.myo.what;

import android.content.Context;
import android.view.View;

import au.gov.welsarix.elvinor.myo.AbstractMyoPageView;
import au.gov.welsarix.elvinor.myo.presentationmodel.PaymentArrangementPresentationModel;

/**
 * The amount of each repayment and how often it is made.
 */
public class WhatView extends AbstractMyoPageView implements WhatContract.View2 {

    private final WhatContract.Presenter presenter;

    public WhatView(Context context, WhatContract.Presenter presenter) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    protected void fill() {
        PaymentArrangementPresentationModel model = presenter.getPaymentArrangementModel();
        addLine("You owe", model.getTitle());
        addFrequency("Weekly", "weekly", model.isWeekly());
        addFrequency("Fortnightly", "fortnightly", model.isFortnightly());
        addFrequency("Monthly", "monthly", model.isMonthly());
        addLine("Amount", model.getAmount());
    }

    private void addFrequency(String label, final String frequency, boolean selected) {
        addButton((selected ? "✓ " : "") + label, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.selectFrequency(frequency);
            }
        }).setSelected(selected);
    }
}
