package generated.app.base.core.locator.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.core.common.features.locator.databinding.ClusterMarkerBinding;
import app.core.common.features.locator.models.ClusterMarker;
import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.elvinor.locator.BR;

/** Binding of bm_list_view_cluster_info_window (a row of the cluster window): title, address, index. */
public class ClusterInfoWindowListBinding extends ClusterMarkerBinding {
    private final TextView title;
    private final TextView address;
    private final TextView markerIndex;
    private long mDirtyFlags = -1;

    public ClusterInfoWindowListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        title = root.findViewById(R.id.title);
        address = root.findViewById(R.id.address);
        markerIndex = root.findViewById(R.id.markerIndex);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.marker == variableId) {
            setMarker((ClusterMarker) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setMarker(ClusterMarker marker) {
        mMarker = marker;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.marker);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        ClusterMarker marker = mMarker;
        if (marker == null) {
            return;
        }
        title.setText(marker.getTitle());
        address.setText(marker.getMarkerItem().getAddress());
        markerIndex.setText(String.valueOf(marker.getIndex()));
    }
}
