/*
 * Abstract binding base for a layout with a LabelTextListView and a ScrollView, both exposed as
 * final fields set once by the constructor. It holds a CurrentCourseViewObservable as its bindable
 * variable, and subclasses pass the located views up through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.widget.ui.LabelTextListView;
import au.gov.welsarix.tortaren.viewobservables.summary.CurrentCourseViewObservable;

public abstract class CurrentCourseBinding extends ViewDataBinding {

    @NonNull
    public final LabelTextListView labelTextList;
    @NonNull
    public final ScrollView scrollView;

    @Bindable
    public CurrentCourseViewObservable mViewObservable;

    public CurrentCourseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LabelTextListView labelTextList
        , ScrollView scrollView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelTextList = labelTextList;
        this.scrollView = scrollView;
    }

}
