/*
 * Formats the financial year of a PaymentChoicesTask as one fixed English sentence for binding.
 * The year is read from the task on each call, and nothing but the task is stored. The
 * changeSupport field has a plain getter and setter, and getPresentationModelChangeSupport passes
 * this instance to PresentationModelMixin.Impl.
 */
package au.gov.welsarix.elvinor.tasks.presentationmodel.tasks;

import au.gov.welsarix.elvinor.tasks.model.tasks.PaymentChoicesTask;

import java.util.Locale;

import org.robobinding.annotation.PresentationModel;
import org.robobinding.aspects.PresentationModelMixin;
import org.robobinding.presentationmodel.PresentationModelChangeSupport;

@PresentationModel
public class PCHTaskPresentationModel implements PresentationModelMixin {

    public PresentationModelChangeSupport changeSupport;

    
    public PresentationModelChangeSupport ajc$interFieldGet$org_robobinding_aspects_PresentationModelMixin$Impl$org_robobinding_aspects_PresentationModelMixin$__changeSupport() {
        return changeSupport;
    }

    
    public void ajc$interFieldSet$org_robobinding_aspects_PresentationModelMixin$Impl$org_robobinding_aspects_PresentationModelMixin$__changeSupport(PresentationModelChangeSupport changeSupport) {
        this.changeSupport = changeSupport;
    }

    @Override
    public PresentationModelChangeSupport getPresentationModelChangeSupport() {
        return PresentationModelMixin.Impl.ajc$interMethod$org_robobinding_aspects_PresentationModelMixin$Impl$org_robobinding_aspects_PresentationModelMixin$getPresentationModelChangeSupport(this);
    }
    public final PaymentChoicesTask task;

    public PCHTaskPresentationModel(PaymentChoicesTask task) {
        this.task = task;
    }

    public String getFinancialYear() {
        int year = this.task.getFinYearValue();
        // The wording is fixed in the format string rather than read from resources. Locale.US
        // keeps %d as ASCII digits whatever the device locale, so a value of 2024 gives "For 2023
        // - 2024 Financial Year".
        return String.format(Locale.US, "For %d - %d Financial Year", year - 1, year);
    }
}
