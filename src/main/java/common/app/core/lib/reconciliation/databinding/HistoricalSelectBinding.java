package common.app.core.lib.reconciliation.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.common.core.childcare.subsidy.BR;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DateSelectObservable;
import au.gov.welsarix.lib.sellanor.reconcilliation.view.historicalselect.HistoricalSelectViewObservable;

/** Binding of historical_select: the balanced years' dates to pick from, under a sub-heading. */
public class HistoricalSelectBinding extends SelectionBinding<HistoricalSelectViewObservable> {

    public HistoricalSelectBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @Nullable
    public HistoricalSelectViewObservable getObservable() {
        return mObservable;
    }

    public void setObservable(@Nullable HistoricalSelectViewObservable observable) {
        setObservableInternal(observable);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == BR.observable) {
            setObservable((HistoricalSelectViewObservable) variable);
            return true;
        }
        return false;
    }

    @Override
    protected String heading(HistoricalSelectViewObservable observable) {
        return observable.getSubHeading();
    }

    @Override
    protected DateSelectObservable dates(HistoricalSelectViewObservable observable) {
        return observable.getDates();
    }

    @Override
    protected ButtonModel next(HistoricalSelectViewObservable observable) {
        return observable.getNextButton();
    }

    @Override
    protected ButtonModel cancel(HistoricalSelectViewObservable observable) {
        return observable.getCloseButton();
    }
}
