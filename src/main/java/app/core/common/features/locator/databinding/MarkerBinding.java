package app.core.common.features.locator.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.core.common.features.locator.models.ClusterMarker;

/** Binding of an office/merchant row and of the marker info window: binds a clusterMarker. */
public abstract class MarkerBinding extends ViewDataBinding {
    protected ClusterMarker mClusterMarker;

    protected MarkerBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setClusterMarker(ClusterMarker clusterMarker);

    public ClusterMarker getClusterMarker() {
        return mClusterMarker;
    }
}
