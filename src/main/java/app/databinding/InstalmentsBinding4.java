package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.advances.presentationmodel.InstalmentsPresentationModel;

/**
 * Abstract binding with a single bindable presentationModel. It declares no views and no setter of
 * its own.
 */
public abstract class InstalmentsBinding4 extends ViewDataBinding {

  @Bindable
    public InstalmentsPresentationModel presentationModel;

    public InstalmentsBinding4(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
