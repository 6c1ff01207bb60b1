/*
 * Base binding with no view fields and two bindable variables, an ActivityModel and an
 * EditIncomeContract presenter. Subclasses supply the abstract setters that store each one.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class EditIncomeBinding extends ViewDataBinding {

    // variables
    @Bindable
    public fieedit.ActivityModel model;
    @Bindable
    public au.gov.welsarix.elvinor.expressplus.services.fie.edit.EditIncomeContract$Presenter presenter;

    public EditIncomeBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setModel(@Nullable fieedit.ActivityModel model);

    public abstract void setPresenter(@Nullable au.gov.welsarix.elvinor.expressplus.services.fie.edit.EditIncomeContract$Presenter presenter);
}
