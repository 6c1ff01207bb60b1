/*
 * Base binding for a label/value row. It holds a Guideline and three TextViews for title, value
 * and note, plus a bindable LabelValue. The constructor forwards the root, component and
 * observed-field count to ViewDataBinding and stores the four views in the order they are passed.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class LabelValueBinding6 extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView valueText;
    @NonNull
    public final android.widget.TextView noteText;
    // variables
    @Bindable
    public au.gov.welsarix.elvinor.expressplus.services.activitytest.viewmodels.LabelValue labelValue;

    public LabelValueBinding6(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Guideline guideline
        , android.widget.TextView titleText
        , android.widget.TextView valueText
        , android.widget.TextView noteText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.titleText = titleText;
        this.valueText = valueText;
        this.noteText = noteText;
    }
}
