/*
 * Abstract data-binding base holding one bindable ViewAdvancesPresentationModel and no view
 * references; its constructor only passes the component, root and observed-field count to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.advances.presentationmodel.ViewAdvancesPresentationModel;

public abstract class ViewAdvancesBinding7 extends ViewDataBinding {

    @Bindable
    public ViewAdvancesPresentationModel mPresentationModel;

    public ViewAdvancesBinding7(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
