/*
 * Abstract binding base that holds a bindable Presenter and leaves setPresenter to a concrete
 * subclass, which must store the value and request its own rebind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.pch.importantinfo.ImportantInformationContract.Presenter;

public abstract class ImportantInfoBinding extends ViewDataBinding {
    @Bindable
    public Presenter presenter;

    public ImportantInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setPresenter(@Nullable Presenter presenter);
}
