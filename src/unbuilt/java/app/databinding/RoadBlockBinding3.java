/*
 * Declares a binding with two bindable variables, a road-block presenter and a road-block
 * observable, and abstract setters for both. It holds no view references of its own and passes
 * only root and index to ViewDataBinding.
 */
package app.databinding;

import androidx.databinding.Bindable;

import au.gov.welsarix.elvinor.expressplus.services.fie.roadblock.RoadBlockContract$Presenter;

import roadblock.RoadBlockObservable;

abstract public class RoadBlockBinding3 extends androidx.databinding.ViewDataBinding {

    @Bindable
    public RoadBlockContract$Presenter presenter;

    @Bindable
    public RoadBlockObservable observable;

    public RoadBlockBinding3(final Object bindingComponent, android.view.View root, int index
    ) {
        super(bindingComponent, root, index);
    }
    public abstract void setPresenter(RoadBlockContract$Presenter Presenter);
    public abstract void setObservable(RoadBlockObservable Observable);
}
