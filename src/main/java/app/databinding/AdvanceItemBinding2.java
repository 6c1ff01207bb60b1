/*
 * Abstract binding base for one advance list item: it holds a @Bindable item presentation model
 * and forwards its constructor arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class AdvanceItemBinding2 extends ViewDataBinding {

    @Bindable
    public au.gov.welsarix.elvinor.advances.presentationmodel.AdvanceItemPresentationModel presentationModel;


    public AdvanceItemBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
