package generated.app.base.core.locator.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.core.common.features.locator.databinding.SuburbBinding;
import app.core.common.features.locator.models.SuburbMarker;
import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.elvinor.locator.BR;

/** Binding of bm_list_view_item_suburb: the suburb's label and its hidden coordinates. */
public class SuburbListItemBinding extends SuburbBinding {
    private final TextView suburbName;
    private final TextView latitude;
    private final TextView longitude;
    private long mDirtyFlags = -1;

    public SuburbListItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        suburbName = root.findViewById(R.id.suburbName);
        latitude = root.findViewById(R.id.latitude);
        longitude = root.findViewById(R.id.longitude);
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
        if (BR.suburb == variableId) {
            setSuburb((SuburbMarker) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setSuburb(SuburbMarker suburb) {
        mSuburb = suburb;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.suburb);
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
        SuburbMarker suburb = mSuburb;
        if (suburb == null) {
            return;
        }
        suburbName.setText(suburb.getLabel());
        latitude.setText(String.valueOf(suburb.getSuburb().getLatitude()));
        longitude.setText(String.valueOf(suburb.getSuburb().getLongitude()));
    }
}
