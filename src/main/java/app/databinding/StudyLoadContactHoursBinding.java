/*
 * Abstract binding base for a contact-hours layout. It is built from three child bindings and a
 * ScrollView: an IndexOptionsBinding3 header, a TextInputBinding8 input and an AmountInputBinding
 * summary. Its bindable variable is a StudyLoadContactHoursViewObservable. The constructor stores
 * the child bindings and the scroll view as final fields after the base ViewDataBinding is
 * initialised, so subclasses can reach each part directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.tortaren.viewobservables.common.StudyLoadContactHoursViewObservable;

public abstract class StudyLoadContactHoursBinding extends ViewDataBinding {

    @NonNull
    public final IndexOptionsBinding3 contactHoursHeader;
    @NonNull
    public final TextInputBinding8 contactHoursInput;
    @NonNull
    public final AmountInputBinding contactHoursSummary;
    @NonNull
    public final ScrollView scrollView;

    @Bindable
    public StudyLoadContactHoursViewObservable mViewObservable;

    public StudyLoadContactHoursBinding(Object _bindingComponent, View _root, int _localFieldCount
        , IndexOptionsBinding3 contactHoursHeader
        , TextInputBinding8 contactHoursInput
        , AmountInputBinding contactHoursSummary
        , ScrollView scrollView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contactHoursHeader = contactHoursHeader;
        this.contactHoursInput = contactHoursInput;
        this.contactHoursSummary = contactHoursSummary;
        this.scrollView = scrollView;
    }

}
