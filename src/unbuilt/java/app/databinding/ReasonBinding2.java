/*
 * Base binding with no view fields and two bindable variables, a ReasonViewModel2 and a
 * ReasonContract presenter. Subclasses supply the abstract setters that store each value.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ReasonBinding2 extends ViewDataBinding {

    // variables
    @Bindable
    public app.fie.reason.ReasonViewModel2 model;
    @Bindable
    public au.gov.welsarix.elvinor.expressplus.services.fie.roadblock.reason.ReasonContract$Presenter presenter;

    public ReasonBinding2(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setModel(@Nullable app.fie.reason.ReasonViewModel2 model);

    public abstract void setPresenter(@Nullable au.gov.welsarix.elvinor.expressplus.services.fie.roadblock.reason.ReasonContract$Presenter presenter);
}
