/*
 * Builds a spoken summary of a profile's finances and passes it to the inherited speak method,
 * returning its result. describeFinances first stores its argument in the financialDetails field,
 * and every has* and summary helper reads that field. Those helpers therefore only work after
 * describeFinances has run with non-null details. Sections are appended in order: income
 * management, credits, bank details, family tax benefit reconciliation, then payment choices. Each
 * section is gated by a check, so absent data is left out rather than read as empty.
 */
package au.gov.welsarix.centrelinkexpressplus.base.audible;

import android.content.res.Resources;
import android.text.TextUtils;

import au.gov.welsarix.elvinor.common.context.DHSApplication;
import au.gov.welsarix.elvinor.dortavan.model.PaymentDestination;
import au.gov.welsarix.elvinor.dortavan.model.PaymentDestinationSummary;
import au.gov.welsarix.elvinor.pch.model.PaymentChoiceSummary;
import au.gov.welsarix.elvinor.pch.model.PaymentType;
import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.centrelinkexpressplus.library.profile.model.Credit;
import au.gov.welsarix.centrelinkexpressplus.library.profile.model.FinancialDetails;

import shared.core.common.ui.accessibility.audible.BaseAudible;

import java.util.List;
import java.util.Locale;

public class MyProfileFinancesAudible extends BaseAudible {

    /**
     * Shared with the helper methods below and overwritten by each describeFinances call.
     */
    public FinancialDetails financialDetails;

    public MyProfileFinancesAudible() {
        super(Locale.ENGLISH);
    }

    public boolean describeFinances(FinancialDetails financialDetails) {
        this.financialDetails = financialDetails;
        Resources resources = DHSApplication.getInstance().getResources();

        StringBuilder sb = new StringBuilder();
        sb.append(resources.getString(R.string.myFinancesCamelCase));
        sb.append(". ");

        if (financialDetails != null) {

            // Read only when the income managed details carry a non-empty account balance; the
            // description is what gets spoken.
            if (hasIncomeManagement()) {
                sb.append(resources.getString(R.string.incomeManagementDetails));
                sb.append(". ");

                sb.append(financialDetails.getIncomeManagedDetails().getDescription());
                sb.append(". ");
            }

            List<Credit> credits = financialDetails.getCredits();
            // Each credit is read as its title, then its balance; a null or empty list adds
            // nothing.
            if ((credits != null) && !credits.isEmpty()) {
                for (Credit credit : credits) {
                    sb.append(credit.getTitle());
                    sb.append(". ");

                    sb.append(credit.getBalance());
                    sb.append(". ");
                }
            }

            if (hasPaymentDestinations()) {
                List<PaymentDestination> paymentDestinations = paymentDestinationSummary().getPaymentDestinations();
                // hasPaymentDestinations is also true for an editable summary with no
                // destinations, so this second check keeps the bank details heading from being
                // read over an empty list.
                if ((paymentDestinations != null) && !paymentDestinations.isEmpty()) {
                    sb.append(resources.getString(R.string.bankDetails));
                    sb.append(". ");

                    for (PaymentDestination paymentDestination : paymentDestinations) {
                        List<String> paymentTypes = paymentDestination.getPaymentTypes();
                        // Payment types must be a non-null list; each is read as its own sentence
                        // before the account details.
                        for (String paymentType : paymentTypes) {
                            sb.append(paymentType);
                            sb.append(". ");
                        }

                        // When bank details may be shown, the account name follows the
                        // audiblePaidIntoAccount text, then the BSB and account number go through
                        // spellOutNumber; otherwise the destination's message is appended instead.
                        if (paymentDestination.isShowBankDetails()) {
                            sb.append(resources.getString(R.string.audiblePaidIntoAccount).concat(paymentDestination.getAccountName()));
                            sb.append(". ");

                            sb.append(spellOutNumber(paymentDestination.getBsbNumber()));
                            sb.append(". ");

                            sb.append(spellOutNumber(paymentDestination.getAccountNumber()));
                            sb.append(". ");
                        } else {
                            sb.append(paymentDestination.getMessage());
                        }
                    }
                }
            }

            if (hasFaoReconciliation()) {
                sb.append(resources.getString(R.string.familyTaxBenefit));
                sb.append(". ");

                sb.append(financialDetails.getFaoReconciliation().getTitle());
                sb.append(". ");
            }

            if (hasPaymentChoices()) {
                PaymentChoiceSummary paymentChoiceSummary = paymentChoiceSummary();
                sb.append(resources.getString(R.string.audiblePaymentChoices));
                sb.append(". ");

                // An editable summary with no payment types still passes hasPaymentChoices, so in
                // that case only the payment choices heading is read. Each type is read as its
                // payment name after the audibleFor text, then its selected choice label after the
                // audibleYourPaymentChoiceIs text.
                for (PaymentType paymentType : paymentChoiceSummary.getPaymentTypes()) {
                    sb.append(resources.getString(R.string.audibleFor).concat(paymentType.getPayment()));
                    sb.append(". ");

                    sb.append(resources.getString(R.string.audibleYourPaymentChoiceIs).concat(paymentType.getSelectedChoiceLabel()));
                    sb.append(". ");
                }
            }
        }

        return speak(sb.toString(), 0);
    }

    /**
     * Casts the summary held on the stored details, so describeFinances must have set
     * financialDetails first.
     */
    public final PaymentChoiceSummary paymentChoiceSummary() {
        return (PaymentChoiceSummary) financialDetails.getPaymentChoiceSummary();
    }

    public final PaymentDestinationSummary paymentDestinationSummary() {
        return (PaymentDestinationSummary) financialDetails.getPaymentDestinationSummary();
    }

    public final boolean hasFaoReconciliation() {
        return (financialDetails.getFaoReconciliation() != null)
                && (!TextUtils.isEmpty(financialDetails.getFaoReconciliation().getTitle()));
    }

    /**
     * True when a summary exists and is either editable or has payment types. Because of
     * short-circuiting, getPaymentTypes is consulted and must be non-null only when the summary is
     * not editable.
     */
    public final boolean hasPaymentChoices() {
        PaymentChoiceSummary paymentChoiceSummary = paymentChoiceSummary();
        return paymentChoiceSummary != null
                && (paymentChoiceSummary.isEditable()
                || !paymentChoiceSummary.getPaymentTypes().isEmpty());
    }

    /**
     * Same rule as hasPaymentChoices, applied to payment destinations: the destination list must
     * be non-null when the summary is not editable.
     */
    public final boolean hasPaymentDestinations() {
        PaymentDestinationSummary paymentDestinationSummary = paymentDestinationSummary();
        return paymentDestinationSummary != null
                && (paymentDestinationSummary.isEditable()
                || !paymentDestinationSummary.getPaymentDestinations().isEmpty());
    }

    public final boolean hasIncomeManagement() {
        return (financialDetails.getIncomeManagedDetails() != null)
                && (!TextUtils.isEmpty(financialDetails.getIncomeManagedDetails().getInmAccountBalance()));
    }
}
