/*
 * Declares an abstract binding for a scrolling question screen. It keeps the included
 * index-options binding and the ScrollView given to its constructor in final fields, and holds one
 * bindable excuse-question observable. The component, root and local field count go unchanged to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.reportemploymentincome.views.cam.roadblock.excusequestion.RoadBlockExcuseQuestionViewObservable;

public abstract class RoadBlockExcuseBinding extends ViewDataBinding {
    public final IndexOptionsBinding3 contentBinding;
    public final ScrollView scrollView;
    @Bindable
    public RoadBlockExcuseQuestionViewObservable mRoadBlockExcuseObservable;

    public RoadBlockExcuseBinding(Object _bindingComponent, View _root, int _localFieldCount, IndexOptionsBinding3 contentBinding, ScrollView scrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentBinding = contentBinding;
        this.scrollView = scrollView;
    }
}
