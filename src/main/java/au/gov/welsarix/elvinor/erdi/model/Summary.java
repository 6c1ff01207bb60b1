/*
 * Observable data-binding model for an earnings summary: gross amount, frequency, income owner and
 * two employer lists. Only setInvisibleEmployers raises a change notification. The other setters
 * call no notify method, so binding sees their changes only after some other notification. The
 * invisible list is a single list object owned by this model and refilled in place.
 */
package au.gov.welsarix.elvinor.erdi.model;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import au.gov.welsarix.elvinor.erdi.BR;
import au.gov.welsarix.elvinor.erdi.views.earnings.EmployerModel;

import java.util.ArrayList;
import java.util.List;

public class Summary extends BaseObservable {

    private double grossAmount;
    private String frequency;
    private IncomeOwner incomeOwner;
    private List<EmployerModel> employers;
    private List<EmployerModel> invisibleEmployers;

    /**
     * Employers is stored as given, so later changes to the caller's list show through
     * getEmployers, unlike invisibleEmployers.
     */
    public Summary(double grossAmount,
                   String frequency,
                   IncomeOwner incomeOwner,
                   List<EmployerModel> employers) {
        this.grossAmount = grossAmount;
        this.frequency = frequency;
        this.incomeOwner = incomeOwner;
        this.employers = employers;
        // invisibleEmployers starts as its own copy of employers, so clearing it in place
        // leaves employers untouched.
        this.invisibleEmployers = employers != null ? new ArrayList<>(employers) : new ArrayList<>();
    }

    @Bindable
    public double getGrossAmount() {
        return grossAmount;
    }

    @Bindable
    public String getFrequency() {
        return frequency;
    }

    @Bindable
    public IncomeOwner getIncomeOwner() {
        return incomeOwner;
    }

    public List<EmployerModel> getEmployers() {
        return employers;
    }

    /**
     * Replaces only employers; invisibleEmployers keeps its earlier contents and no change is
     * notified.
     */
    public void setEmployers(List<EmployerModel> employers) {
        this.employers = employers;
    }

    @Bindable
    public List<EmployerModel> getInvisibleEmployers() {
        return invisibleEmployers;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public void setGrossAmount(double grossAmount) {
        this.grossAmount = grossAmount;
    }

    public void setIncomeOwner(IncomeOwner incomeOwner) {
        this.incomeOwner = incomeOwner;
    }

    public void setInvisibleEmployers(List<EmployerModel> invisibleEmployers) {
        // Clears and refills the same list rather than swapping the reference, so holders of the
        // list from getInvisibleEmployers see the new contents; passing that very list back in
        // clears it first and leaves it empty.
        this.invisibleEmployers.clear();
        // Null or empty input leaves the list empty; for example, passing two employers after four
        // leaves exactly those two.
        if(invisibleEmployers != null && invisibleEmployers.size() > 0) {
            this.invisibleEmployers.addAll(invisibleEmployers);
        }
        // Uses the BR id that the @Bindable getInvisibleEmployers maps to, so bound views re-read
        // the list.
        notifyPropertyChanged(BR.invisibleEmployers);
    }

    public enum IncomeOwner {
        Yours,
        Partners
    }
}
