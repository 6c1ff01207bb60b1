/*
 * Splits a form-field view model into the four fields of the employer-details screen by position
 * and keeps its text labels.
 */
package au.gov.welsarix.elvinor.erdi.views.earnings.employerdetails;

import android.util.Log;

import au.gov.welsarix.elvinor.reviewforms.model.FormField;
import au.gov.welsarix.elvinor.erdi.model.FormFieldViewModel;

import java.util.Map;

public class EmployerDetailsViewModel {
    private String TAG = EmployerDetailsViewModel.class.getName();

    private FormField employerName;
    private FormField employerABN;
    private FormField startDate;
    private FormField earningsSameYesNo;
    private Map<String, String> textLabels;

    /**
     * Fields are taken by index: 0 name, 1 ABN, 2 start date, 3 yes/no. The list must hold at
     * least four entries or get throws, and extra entries are ignored. Order in the incoming list
     * fixes which field is which; e.g. swapping entries 0 and 1 would show the ABN as the name.
     */
    public EmployerDetailsViewModel(FormFieldViewModel model) {

        // Logs the whole incoming model at debug level through its string form.
        Log.d(TAG, "formfields: " + model);

        employerName = model.getFormFields().get(0);
        employerABN = model.getFormFields().get(1);
        startDate = model.getFormFields().get(2);
        earningsSameYesNo = model.getFormFields().get(3);
        textLabels = model.getTextLabels();
    }

    public FormField getEmployerName() {
        return employerName;
    }

    public void setEmployerName(FormField employerName) {
        this.employerName = employerName;
    }

    public FormField getEmployerABN() {
        return employerABN;
    }

    public void setEmployerABN(FormField employerABN) {
        this.employerABN = employerABN;
    }

    public FormField getStartDate() {
        return startDate;
    }

    public void setStartDate(FormField startDate) {
        this.startDate = startDate;
    }

    public FormField getEarningsSameYesNo() {
        return earningsSameYesNo;
    }

    public void setEarningsSameYesNo(FormField earningsSameYesNo) {
        this.earningsSameYesNo = earningsSameYesNo;
    }

    public Map<String, String> getTextLabels() {
        return textLabels;
    }

    public void setTextLabels(Map<String, String> textLabels) {
        this.textLabels = textLabels;
    }
}
