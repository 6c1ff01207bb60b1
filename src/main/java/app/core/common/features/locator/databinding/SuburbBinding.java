package app.core.common.features.locator.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.core.common.features.locator.models.SuburbMarker;

/** Binding of a suburb row: binds a suburb. */
public abstract class SuburbBinding extends ViewDataBinding {
    protected SuburbMarker mSuburb;

    protected SuburbBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setSuburb(SuburbMarker suburb);

    public SuburbMarker getSuburb() {
        return mSuburb;
    }
}
