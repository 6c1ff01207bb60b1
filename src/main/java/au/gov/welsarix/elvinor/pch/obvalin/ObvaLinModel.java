/*
 * Bindable pair of financial-year strings; each setter stores the value and notifies data binding
 * through the generated BR id so bound views refresh.
 */
package au.gov.welsarix.elvinor.pch.obvalin;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import app.common.lib.feature.pch.BR;

public class ObvaLinModel extends BaseObservable {

    /**
     * Public, but assigning these fields directly skips notifyPropertyChanged, so bound views
     * would not update; go through the setters.
     */
    public String currentFinancialYear, nextFinancialYear;

    @Bindable
    public String getCurrentFinancialYear() {
        return currentFinancialYear;
    }

    @Bindable
    public String getNextFinancialYear() {
        return nextFinancialYear;
    }

    @Bindable
    public void setCurrentFinancialYear(String currentFinancialYear) {
        this.currentFinancialYear = currentFinancialYear;
        this.notifyPropertyChanged(BR.currentFinancialYear);
    }

    @Bindable
    public void setNextFinancialYear(String nextFinancialYear) {
        this.nextFinancialYear = nextFinancialYear;
        this.notifyPropertyChanged(BR.nextFinancialYear);
    }
}
