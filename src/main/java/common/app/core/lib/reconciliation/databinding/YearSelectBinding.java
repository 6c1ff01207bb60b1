package common.app.core.lib.reconciliation.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DateSelectObservable;
import au.gov.welsarix.lib.sellanor.reconcilliation.view.yearselect.YearSelectViewObservable;
import common.app.core.lib.reconciliation.BindingIds;

/** Binding of fragment_year_select: the financial years to pick from. */
public class YearSelectBinding extends SelectionBinding<YearSelectViewObservable> {

    public YearSelectBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == BindingIds.yearSelectViewObservable) {
            setObservableInternal((YearSelectViewObservable) variable);
            return true;
        }
        return false;
    }

    @Override
    protected String heading(YearSelectViewObservable observable) {
        return observable.getHeading();
    }

    @Override
    protected DateSelectObservable dates(YearSelectViewObservable observable) {
        return observable.getDates();
    }

    @Override
    protected ButtonModel next(YearSelectViewObservable observable) {
        return observable.getNextButton();
    }

    @Override
    protected ButtonModel cancel(YearSelectViewObservable observable) {
        return observable.getCancelButton();
    }
}
