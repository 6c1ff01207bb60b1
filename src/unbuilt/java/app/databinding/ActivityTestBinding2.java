/*
 * Binds a screen driven by an ActivityTestViewModel: its heading fills label, its busy state shows
 * or hides sceneContainer, and its navigationXml value goes to the pager through BindingAdapters3.
 * The view model is registered as observation slot 0, so its property notifications arrive in
 * onFieldChange. markDirtyForField turns each into one bit: 0x1 for the whole model, 0x2 heading,
 * 0x4 navigationXml and 0x8 busy, while invalidateAll sets 0x10. executeBindings re-reads and
 * writes only the properties whose mask is hit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.bindingadapters.BindingAdapters3;
import au.gov.welsarix.elvinor.expressplus.libs.widget.NavigationPager;
import au.gov.welsarix.elvinor.expressplus.services.activitytest.viewmodels.ActivityTestViewModel;
import au.gov.welsarix.centrelinkexpressplus.R;

public class ActivityTestBinding2 extends ActivityTestBinding {

    public static final IncludedLayouts includedLayouts = null;
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public final ConstraintLayout rootLayout;

    public final RelativeLayout sceneContainer;

    public long dirtyFlags = -1;

    static {
        // fl_scene_root is found by id into slot 4 and passed to the parent as its FrameLayout.
        viewIdMap.put(R.id.fl_scene_root, 4);
    }

    public ActivityTestBinding2(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    public ActivityTestBinding2(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings
    ) {
        super(bindingComponent, root, 1, (FrameLayout) bindings[4], (TextView) bindings[1],
                (NavigationPager) bindings[2]);
        label.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        // Slot 3 is a separate RelativeLayout; its visibility follows busy.
        sceneContainer = (RelativeLayout) bindings[3];
        sceneContainer.setTag(null);
        pager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 lies in all three masks (0x13, 0x15 and 0x19), so the first pass sets heading,
            // visibility and navigation.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        final boolean variableSet;
        if (307 == variableId) {
            setViewModel((ActivityTestViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ActivityTestViewModel viewModel) {
        // Registering the model in slot 0 lets its property changes come back through
        // onFieldChange with localFieldId 0.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }



    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return markDirtyForField((ActivityTestViewModel) object, fieldId);
        }
        return false;
    }

    public final boolean markDirtyForField(final ActivityTestViewModel input, final int fieldId) {
        // Field id 0 means the whole model changed. 0x1 is in every mask, so all three properties
        // are re-read.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }

        // Each listed property id marks only its own bit; any other id returns false and schedules
        // nothing. Example: id 57 sets 0x8, so the next executeBindings matches only mask 0x19 and
        // re-reads only busy.
        return fieldId == 216
                ? markDirtyForHeading()
                : fieldId == 313
                ? markDirtyForNavigationXml()
                : fieldId == 57
                ? markDirtyForBusy()
                : false;
    }

    private boolean markDirtyForHeading() {
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        return true;
    }

    private boolean markDirtyForBusy() {
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        return true;
    }

    private boolean markDirtyForNavigationXml() {
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so a notification during the writes below
        // leaves a bit for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ActivityTestViewModel viewModel = this.viewModel;
        int viewModelNavigationXml = 0;
        boolean viewModelBusy = false;
        String viewModelHeading = null;
        int viewModelBusyViewVISIBLEViewGON = 0;

        if ((dirtyFlags & 0x1fL) != 0) {


            // A null model leaves the heading null, and label is then given null.
            if ((dirtyFlags & 0x13L) != 0) {

                if (viewModel != null) {
                    // read viewModel.heading
                    viewModelHeading = viewModel.getHeading();
                }
            }
            // With no model bound, navigationXml stays 0 and the pager is given 0.
            if ((dirtyFlags & 0x15L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.navigationXml
                        viewModelNavigationXml = viewModel.getNavigationXml();
                    }
            }
            // A null model leaves busy false, so sceneContainer ends up GONE; true gives VISIBLE.
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.busy
                    viewModelBusy = viewModel.getBusy();
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModelBusy) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }


                    // read viewModel.busy ? View.VISIBLE : View.GONE
                    viewModelBusyViewVISIBLEViewGON = viewModelBusy ? View.VISIBLE : View.GONE;
            }
        }
        if ((dirtyFlags & 0x13L) != 0) {

            TextViewBindingAdapter.setText(this.label, viewModelHeading);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.sceneContainer.setVisibility(viewModelBusyViewVISIBLEViewGON);
        }

                if ((dirtyFlags & 0x15L) != 0) {

                    BindingAdapters3.setNavigationXml(this.pager, viewModelNavigationXml);
                }
    }
}
