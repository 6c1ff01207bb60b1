/*
 * Abstract binding for a return-to-work-or-study roadblock screen, holding a bindable
 * RoadBlockReturnToWorkStudyViewObservable, an IndexOptionsBinding3 child as contentView and a
 * ScrollView. The constructor hands the binding component, root view and observed-field count to
 * ViewDataBinding, then stores both children.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.reportemploymentincome.views.cam.roadblock.returntoworkstudy.RoadBlockReturnToWorkStudyViewObservable;

public abstract class RoadBlockReturnToWorkStudyBinding3 extends ViewDataBinding {

    @Bindable
    public RoadBlockReturnToWorkStudyViewObservable viewObservable;

    public RoadBlockReturnToWorkStudyBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , IndexOptionsBinding3 contentView, ScrollView scrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
        this.scrollView = scrollView;
    }
    public final IndexOptionsBinding3 contentView;
    public final ScrollView scrollView;

}
