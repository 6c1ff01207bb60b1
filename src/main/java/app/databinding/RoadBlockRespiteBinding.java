/*
 * Abstract binding for a scrolling layout that embeds two IndexOptionsBinding3 includes, left and
 * right, plus a SearchBindingBase footer, with a bindable RoadBlockRespiteViewObservable.
 * Subclasses carry out the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.reportemploymentincome.views.cam.roadblock.respite.RoadBlockRespiteViewObservable;

  public abstract class RoadBlockRespiteBinding extends ViewDataBinding {

    public final IndexOptionsBinding3 leftBinding;
    public final IndexOptionsBinding3 rightBinding;
    public final ScrollView scrollView;
    public final SearchBindingBase footerBinding;
    @Bindable
    public RoadBlockRespiteViewObservable mViewObservable;

    /**
     * The included bindings arrive already built and are stored as given, while the observable
     * field starts null.
     */
    public RoadBlockRespiteBinding(Object _bindingComponent, View _root, int _localFieldCount, IndexOptionsBinding3 leftBinding, IndexOptionsBinding3 rightBinding, ScrollView scrollView, SearchBindingBase footerBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftBinding = leftBinding;
        this.rightBinding = rightBinding;
        this.scrollView = scrollView;
        this.footerBinding = footerBinding;
    }
}
