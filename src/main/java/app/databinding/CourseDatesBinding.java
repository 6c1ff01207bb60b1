/*
 * Abstract base for a course dates screen binding that holds two nested AmountInputBinding fields
 * and a ScrollView, all passed in by a concrete subclass's constructor, with mCourseDates as the
 * @Bindable slot for the screen observable.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.tortaren.viewobservables.add.CourseDatesViewObservable;

public abstract class CourseDatesBinding extends ViewDataBinding {

    public final AmountInputBinding firstField;

    public final AmountInputBinding secondField;

    public final ScrollView scrollView;

    @Bindable
    public CourseDatesViewObservable mCourseDates;

    public CourseDatesBinding(Object _bindingComponent, View _root, int _localFieldCount, AmountInputBinding firstField, AmountInputBinding secondField, ScrollView scrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstField = firstField;
        this.secondField = secondField;
        this.scrollView = scrollView;
    }
}
