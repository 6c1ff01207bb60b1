/*
 * Abstract data-binding base for a layout whose one bindable variable is a CourseCard, held in
 * mViewObservable for subclasses to read when they bind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.tortaren.CourseCard;

public abstract class AbsencesYearsBinding extends ViewDataBinding {

    @Bindable
    public CourseCard mViewObservable;

    public AbsencesYearsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
