/*
 * Abstract binding base for a layout holding a LabelTextListView and two TextViews, first and
 * second label, all exposed as final fields. Its bindable variable is a CourseSummary. A subclass
 * finds the views and hands them to the constructor, which stores each one after the base
 * ViewDataBinding is set up.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.tortaren.CourseSummary;
import au.gov.welsarix.widget.ui.LabelTextListView;

public abstract class LabelTextSummaryBinding extends ViewDataBinding {

    @NonNull
    public final LabelTextListView labelTextList;
    @NonNull
    public final TextView firstLabel;
    @NonNull
    public final TextView secondLabel;

    @Bindable
    public CourseSummary mViewObservable;

    public LabelTextSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LabelTextListView labelTextList
        , TextView firstLabel
        , TextView secondLabel
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelTextList = labelTextList;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }

}
