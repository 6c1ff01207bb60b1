package app.core.common.features.locator.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.core.common.features.locator.models.ClusterMarker;

/** Binding of a row of the cluster window: binds a marker. */
public abstract class ClusterMarkerBinding extends ViewDataBinding {
    protected ClusterMarker mMarker;

    protected ClusterMarkerBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setMarker(ClusterMarker marker);

    public ClusterMarker getMarker() {
        return mMarker;
    }
}
