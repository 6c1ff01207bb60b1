/*
 * Holds a study-plan screen made of an included text-message block, a scroll view and an included
 * options block, together with the observable it reads from. The constructor forwards the
 * component, root and observed-field count to ViewDataBinding and stores the three views as given,
 * and subclasses supply the rebinding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.tortaren.viewobservables.add.yaljsk.YalJskStudyPlanViewObservable;

public abstract class YalJskStudyPlanBinding extends ViewDataBinding {
    @Bindable
    public YalJskStudyPlanViewObservable mViewObservable;
    @NonNull
    public final TextMessageBinding2 datePickerBinding;
    @NonNull
    public final ScrollView contentScroll;
    @NonNull
    public final IndexOptionsBinding3 actionsBinding;

    public YalJskStudyPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,  TextMessageBinding2 datePickerBinding  , ScrollView contentScroll, IndexOptionsBinding3 actionsBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.datePickerBinding = datePickerBinding;
        this.contentScroll = contentScroll;
        this.actionsBinding = actionsBinding;
    }
}
