/*
 * Keeps references to one icon view, one label view and the @Bindable SelectChildViewModel
 * variable. Being abstract, the class leaves executeBindings and variable handling to a concrete
 * subclass; its constructor only stores the two views after the base setup.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.lib.sellanor.enrolment.viewmodels.SelectChildViewModel;

public abstract class SelectChildBinding extends ViewDataBinding {

    public final ImageView iconView;
    public final TextView labelView;



    @Bindable
    public SelectChildViewModel mViewModel;

    public SelectChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView iconView, TextView labelView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.labelView = labelView;



    }


}
