/*
 * Abstract binding for a ScrollView layout containing one included IndexOptionsBinding3, with a
 * bindable WorkTypeViewObservable. It declares no setter, so storing and applying the observable
 * is left to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.reportemploymentincome.views.cam.notificationreporters.worktype.WorkTypeViewObservable;

  public abstract class WorkTypeBinding extends ViewDataBinding {

    public final IndexOptionsBinding3 workTypeBinding;
    public final ScrollView scrollView;
    @Bindable
    public WorkTypeViewObservable mViewObservable;

    public WorkTypeBinding(Object _bindingComponent, View _root, int _localFieldCount, IndexOptionsBinding3 workTypeBinding, ScrollView scrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.workTypeBinding = workTypeBinding;
        this.scrollView = scrollView;
    }
}
