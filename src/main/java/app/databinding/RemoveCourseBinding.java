/*
 * Abstract binding base for a layout made of a header binding, a ScrollView and a footer binding,
 * with a RemoveCourseViewObservable as its bindable variable. The header and footer are themselves
 * bindings (SearchBindingBase and IndexOptionsBinding3), so a subclass must manage their rebinds
 * alongside its own. All three parts are fixed once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.tortaren.viewobservables.remove.RemoveCourseViewObservable;

public abstract class RemoveCourseBinding extends ViewDataBinding {

    @NonNull
    public final SearchBindingBase headerView;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final IndexOptionsBinding3 footerView;

    @Bindable
    public RemoveCourseViewObservable mViewObservable;

    public RemoveCourseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SearchBindingBase headerView
        , ScrollView scrollView
        , IndexOptionsBinding3 footerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerView = headerView;
        this.scrollView = scrollView;
        this.footerView = footerView;
    }

}
