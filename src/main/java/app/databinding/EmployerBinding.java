/*
 * Abstract data-binding holder for a layout with two text views, firstText and secondText, and a
 * bindable employer model field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.erdi.views.earnings.EmployerModel;

public abstract class EmployerBinding extends ViewDataBinding {

    public final TextView firstText;

    public final TextView secondText;

    @Bindable
    public EmployerModel mEmployer;

    /**
     * Both views come ready-made from the caller and are stored unchanged in final fields.
     */
    public EmployerBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView firstText, TextView secondText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
