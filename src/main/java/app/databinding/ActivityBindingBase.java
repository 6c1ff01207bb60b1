/*
 * Abstract binding base that keeps a label TextView and a value TextView, handed in by the
 * subclass constructor, and declares a bindable PersonActivity.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.activitytest.viewmodels.PersonActivity;

public abstract class ActivityBindingBase extends ViewDataBinding {
    public final TextView labelView;
    public final TextView valueView;

    public ActivityBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            TextView labelView, TextView valueView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelView = labelView;
        this.valueView = valueView;
    }

    /**
     * Public field with no setter in this class, so assigning it directly runs no code here and
     * marks nothing for rebinding.
     */
    @Bindable
    public PersonActivity activity;


}
