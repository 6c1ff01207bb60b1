/*
 * Declares the bindable CourseInfo field for a layout and leaves setViewModel abstract, so each
 * concrete subclass decides how a new value reaches the views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.tortaren.CourseInfo;

public abstract class AdultSupervisionBinding2 extends ViewDataBinding {

    @Bindable
    public CourseInfo viewModel;

    public AdultSupervisionBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(CourseInfo courseInfo);
}
