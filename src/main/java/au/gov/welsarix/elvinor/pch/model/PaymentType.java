/*
 * Mutable holder for one payment type: its payment text, the list of choices, and the label and
 * reason of the selected choice, with flags for whether it changed and whether the selection is
 * the recommended one.
 */
package au.gov.welsarix.elvinor.pch.model;

import java.util.List;

public class PaymentType {
    private boolean changed;
    /**
     * Stays null until setChoices is called; getChoices returns the same list reference it was
     * given.
     */
    private List<PaymentChoice> choices;
    private String payment;
    private String selectedChoiceLabel;
    private String selectedChoiceReason;
    /**
     * Starts true, so a freshly built instance reports its selection as recommended until a setter
     * says otherwise.
     */
    private boolean selectedIsRecommended = true;

    public List<PaymentChoice> getChoices() {
        return choices;
    }

    public String getPayment() {
        return payment;
    }

    public String getSelectedChoiceLabel() {
        return selectedChoiceLabel;
    }

    public String getSelectedChoiceReason() {
        return selectedChoiceReason;
    }

    public boolean isChanged() {
        return changed;
    }

    public boolean isSelectedIsRecommended() {
        return selectedIsRecommended;
    }

    public void setChanged(boolean changed) {
        this.changed = changed;
    }

    public void setChoices(List<PaymentChoice> choices) {
        this.choices = choices;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public void setSelectedChoiceLabel(String selectedChoiceLabel) {
        this.selectedChoiceLabel = selectedChoiceLabel;
    }

    public void setSelectedChoiceReason(String selectedChoiceReason) {
        this.selectedChoiceReason = selectedChoiceReason;
    }

    public void setSelectedIsRecommended(boolean selectedIsRecommended) {
        this.selectedIsRecommended = selectedIsRecommended;
    }
}
