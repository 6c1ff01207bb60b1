/*
 * Picks the earnings fields out of a FormFieldViewModel's list by position and keeps its text
 * labels.
 */
package au.gov.welsarix.elvinor.erdi.views.earnings.earningsdetails;

import au.gov.welsarix.elvinor.reviewforms.model.FormField;
import au.gov.welsarix.elvinor.erdi.model.FormFieldViewModel;

import java.util.List;
import java.util.Map;

public class EarningsDetailsViewModel {

    private FormField amount;
    private FormField frequency;
    private FormField employmentStatus;
    private FormField totalHours;
    private FormField startDate;
    private Map<String,String> textLabels;

    public EarningsDetailsViewModel(FormFieldViewModel vm) {
        List<FormField> formFields = vm.getFormFields();
        // Fixed positions are used: 0 is the start date, 1 the amount, 2 the total hours, 3 the
        // frequency and 4 the employment status. The list needs at least five entries in that
        // order.
        amount = formFields.get(1);
        frequency = formFields.get(3);
        employmentStatus = formFields.get(4);
        totalHours = formFields.get(2);
        startDate = formFields.get(0);
        textLabels = vm.getTextLabels();

    }

    public FormField getAmount() {
        return amount;
    }

    /**
     * The first call stores the given field. Later calls copy only its value into the already
     * stored field, so anything holding that object, such as the binding, sees the new value.
     */
    public void setAmount(FormField amount) {
        if (this.amount == null) {
            this.amount = amount;
        } else {
            this.amount.setValue(amount.getValue());
        }
    }

    public FormField getFrequency() {
        return frequency;
    }

    public void setFrequency(FormField frequency) {
        this.frequency = frequency;
    }

    public FormField getEmploymentStatus() {
        return employmentStatus;
    }

    public void setEmploymentStatus(FormField employmentStatus) {
        this.employmentStatus = employmentStatus;
    }

    public FormField getTotalHours() {
        return totalHours;
    }

    public void setTotalHours(FormField totalHours) {
        this.totalHours = totalHours;
    }

    public FormField getStartDate() {
        return startDate;
    }

    public void setStartDate(FormField startDate) {
        this.startDate = startDate;
    }

    public Map<String, String> getTextLabels() {
        return textLabels;
    }

    public void setTextLabels(Map<String, String> textLabels) {
        this.textLabels = textLabels;
    }
}
