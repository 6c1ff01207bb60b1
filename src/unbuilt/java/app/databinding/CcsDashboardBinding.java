/*
 * Abstract data-binding holder for a dashboard screen with an app bar, a toolbar and a content
 * frame, bound to two observables: one for the dashboard and one for the toolbar.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.viewobservables.CcsDashboardViewObservable;
import au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.viewobservables.ToolbarViewObservable;

import com.google.android.material.appbar.AppBarLayout;

public abstract class CcsDashboardBinding extends ViewDataBinding {

    public final AppBarLayout appBar;

    public final FrameLayout contentFrame;

    public final Toolbar toolbar;

    @Bindable
    public CcsDashboardViewObservable mDashboardObservable;

    @Bindable
    public ToolbarViewObservable mToolbarObservable;

    /**
     * Arguments arrive as app bar, content frame, toolbar, matching the field order.
     */
    public CcsDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, FrameLayout contentFrame, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.contentFrame = contentFrame;
        this.toolbar = toolbar;
    }

    /**
     * Each observable has its own abstract setter, so either can be replaced without the other.
     */
    public abstract void setDashboardObservable(CcsDashboardViewObservable dashboardObservable);

    public abstract void setToolbarObservable(ToolbarViewObservable toolbarObservable);
}
