package generated.app.base.core.locator.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.core.common.features.locator.databinding.MarkerBinding;
import app.core.common.features.locator.models.ClusterMarker;
import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.elvinor.locator.BR;
import au.gov.welsarix.elvinor.locator.views.MarkerItem;

/**
 * Binding of bm_list_view_item (an office or merchant row; the marker info window uses the same
 * views): title, address, distance, opening hours or service category, and the hidden position and
 * index the click handlers read.
 */
public class ListViewItemBinding extends MarkerBinding {
    private final TextView title;
    private final TextView address;
    private final TextView distance;
    private final TextView openHours;
    private final TextView serviceCategory;
    private final TextView latitude;
    private final TextView longitude;
    private final TextView markerIndex;
    private long mDirtyFlags = -1;

    public ListViewItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        title = root.findViewById(R.id.title);
        address = root.findViewById(R.id.address);
        distance = root.findViewById(R.id.distance);
        openHours = root.findViewById(R.id.openHours);
        serviceCategory = root.findViewById(R.id.serviceCategory);
        latitude = root.findViewById(R.id.latitude);
        longitude = root.findViewById(R.id.longitude);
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
        if (BR.clusterMarker == variableId) {
            setClusterMarker((ClusterMarker) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setClusterMarker(ClusterMarker clusterMarker) {
        mClusterMarker = clusterMarker;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.clusterMarker);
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
        ClusterMarker clusterMarker = mClusterMarker;
        if (clusterMarker == null) {
            return;
        }
        MarkerItem item = clusterMarker.getMarkerItem();
        title.setText(item.getTitle());
        address.setText(item.getAddress());
        distance.setText(item.getDistance());
        openHours.setText(item.getOpenHours());
        openHours.setVisibility(item.getShowOpenHours() ? View.VISIBLE : View.GONE);
        serviceCategory.setText(item.getServiceCategory());
        serviceCategory.setVisibility(item.getShowServiceCategory() ? View.VISIBLE : View.GONE);
        latitude.setText(String.valueOf(item.getPosition().latitude));
        longitude.setText(String.valueOf(item.getPosition().longitude));
        markerIndex.setText(String.valueOf(clusterMarker.getIndex()));
    }
}
