package app.common.core.modules.nltr.databinding;

import android.text.Spanned;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.elvinor.nltr.presentationmodel.IncomesPresentationModel;
import common.app.base.features.advances.databinding.AdvBinding;

/**
 * Binding of nltr_incomes_card: the ATO notice and a row per income item with the customer's and
 * the partner's amounts; a tap on a row opens its entry, its ? its help.
 */
public class NltrIncomesCardBindingImpl extends AdvBinding<IncomesPresentationModel> {

    private static final int ROWS = 11;
    private final boolean taps;
    @Nullable
    private Integer customer;
    @Nullable
    private Integer partner;

    public NltrIncomesCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, true);
    }

    protected NltrIncomesCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, boolean taps) {
        super(bindingComponent, root, 3 + 5 * ROWS, 36);
        this.taps = taps;
    }

    @Override
    protected void bind(IncomesPresentationModel m) {
        if (views[1] != null) {
            final Spanned notice = live(m.getLivePrepopWarningHTML());
            text(1, notice);
            visible(1, notice != null && notice.length() > 0);
        }
        customer = live(m.getLiveShowCustomerIncome());
        partner = live(m.getLiveShowPartnerIncome());
        visibility(2, customer);
        visibility(3, partner);
        row(0, null, m.getLiveCustomerTaxableIncome(), m.getLivePartnerTaxableIncome(), null, m::tapTaxableIncome, m::showTaxableIncomeHelp);
        row(1, null, m.getLiveCustomerPaidTaxLiteral(), m.getLivePartnerPaidTaxLiteral(), null, null, null);
        final boolean customerPaidTax = live(m.getLiveCustomerPaidTaxVisible()) == View.VISIBLE;
        final boolean partnerPaidTax = live(m.getLivePartnerPaidTaxVisible()) == View.VISIBLE;
        visible(9, customerPaidTax || partnerPaidTax);
        visible(11, customerPaidTax && customer != null && customer == View.VISIBLE);
        visible(12, partnerPaidTax && partner != null && partner == View.VISIBLE);
        row(2, m.getLiveReportableFringeBenefitsLabel(), m.getLiveCustomerFringeBenefits(), m.getLivePartnerFringeBenefits(), null, m::tapFringeBenefits, m::showReportableFringeBenefitsHelp);
        row(3, null, m.getLiveCustomerExemptFringeBenefits(), m.getLivePartnerExemptFringeBenefits(), m.getLiveExemptFringeBenefitsVisible(), m::tapExemptFringeBenefits, null);
        row(4, null, m.getLiveCustomerSuperContributions(), m.getLivePartnerSuperContributions(), m.getLiveSuperContributionsVisible(), m::tapSuperContributions, m::showSuperContributionsHelp);
        row(5, m.getLiveInvestmentLossesLabel(), m.getLiveCustomerInvestmentLosses(), m.getLivePartnerInvestmentLosses(), null, m::tapInvestmentLosses, m::showInvestmentLossesHelp);
        row(6, null, m.getLiveCustomerPensionsAndBenefits(), m.getLivePartnerPensionsAndBenefits(), null, m::tapPensionsAndBenefits, m::showPensionsAndBenefitsHelp);
        row(7, null, m.getLiveCustomerForeignIncome(), m.getLivePartnerForeignIncome(), null, m::tapForeignIncome, m::showForeignIncomeHelp);
        row(8, null, m.getLiveCustomerTaxFreeForeignIncome(), m.getLivePartnerTaxFreeForeignIncome(), m.getLiveTaxExemptForeignIncomeVisible(), m::tapTaxFreeForeignIncome, m::showTaxFreeForeignIncomeHelp);
        row(9, null, m.getLiveCustomerChildSupportPaid(), m.getLivePartnerChildSupportPaid(), null, m::tapChildSupportPaid, m::showChildSupportPaidHelp);
        row(10, null, m.getLiveCustomerChildSupportReceivedLiteral(), m.getLivePartnerChildSupportReceivedLiteral(), null, m::tapChildSupportReceived, null);
    }

    /** Row r: its views are binding_(4+5r) (the row), then its label, the two amounts and its ?. */
    private void row(int r, @Nullable LiveData<String> label, LiveData<String> customerAmount, LiveData<String> partnerAmount,
                     @Nullable LiveData<Integer> shown, @Nullable Runnable tap, @Nullable Runnable help) {
        final int v = 4 + 5 * r;
        if (label != null) {
            final String text = live(label);
            if (text != null) {
                text(v + 1, text);
            }
        }
        if (shown != null) {
            visibility(v, live(shown));
        }
        text(v + 2, live(customerAmount));
        visibility(v + 2, customer);
        text(v + 3, live(partnerAmount));
        visibility(v + 3, partner);
        if (taps && tap != null) {
            click(v, view -> tap.run());
        }
        if (views[v + 4] != null && help != null) {
            click(v + 4, view -> help.run());
        }
    }
}
