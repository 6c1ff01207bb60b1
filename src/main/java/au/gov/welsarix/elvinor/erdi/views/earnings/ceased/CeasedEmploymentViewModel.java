/*
 * Holds the two form fields and the text labels shown on the ceased-employment screen, unpacked
 * from a generic form field model.
 */
package au.gov.welsarix.elvinor.erdi.views.earnings.ceased;

import au.gov.welsarix.elvinor.erdi.ErdiViewModel;
import au.gov.welsarix.elvinor.reviewforms.model.FormField;
import au.gov.welsarix.elvinor.erdi.model.FormFieldViewModel;

import java.util.List;
import java.util.Map;

public class CeasedEmploymentViewModel extends ErdiViewModel {

    private FormField dateField;
    private FormField lumpSumField;
    private Map<String, String> textLabels;

    /**
     * Leaves every field null until the setters are called.
     */
    public CeasedEmploymentViewModel() {
        //Default constructor
    }

    public CeasedEmploymentViewModel(FormFieldViewModel model) {
        // Field order is fixed: index 0 is the stop date and index 1 the lump-sum question. A list
        // with fewer than two entries throws, and a non-FormField entry fails the cast.
        List fields = model.getFormFields();
        dateField = (FormField) fields.get(0);
        lumpSumField = (FormField) fields.get(1);
        textLabels = model.getTextLabels();
    }

    public FormField getDateField() {
        return dateField;
    }

    public void setDateField(FormField dateField) {
        this.dateField = dateField;
    }

    public FormField getLumpSumField() {
        return lumpSumField;
    }

    public void setLumpSumField(FormField lumpSumField) {
        this.lumpSumField = lumpSumField;
    }

    public Map<String, String> getTextLabels() {
        return textLabels;
    }

    public void setTextLabels(Map<String, String> textLabels) {
        this.textLabels = textLabels;
    }
}
