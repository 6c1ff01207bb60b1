/*
 * Binds a barcode-scan screen: a camera overlay and a preview view are handed to the superclass,
 * and one button takes its label, visibility and click action from the ButtonModel that the scan
 * observable exposes. The scan observable is registered in slot 0 and its button model in slot 1.
 * Slot 1 is re-registered on each rebind, so listening follows whatever ButtonModel the observable
 * currently returns. Property notifications set dirty bits, and executeBindings applies only the
 * button properties that those bits select.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;

import au.gov.welsarix.centrelinkexpressplus.R;

public class BarcodeScanBinding2 extends BarcodeScanBinding implements app.generated.callback.OnClickListener.Listener {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The overlay and preview are found by id rather than by binding tag. They land at indices
        // 2 and 3, which are the two views passed to the superclass.
        sViewsWithIds.put(R.id.fl_camera_overlay, 2);
        sViewsWithIds.put(R.id.pv_camera_view, 3);
    }

    public BarcodeScanBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public BarcodeScanBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots, matching the scan observable in slot 0 and the
        // button model in slot 1.
        super(bindingComponent, root, 2
                , (android.widget.FrameLayout) bindings[2]
                , (androidx.camera.view.PreviewView) bindings[3]
        );
        this.container3 = (android.widget.LinearLayout) bindings[0];
        this.container3.setTag(null);
        this.button = (android.widget.Button) bindings[1];
        this.button.setTag(null);
        setRootTag(root);
        // Source id 1 identifies the button. _internalCallbackOnClick has only this one source and
        // ignores the id.
        mCallback7 = new app.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * The bits are 0x1 when the scan observable is replaced or wholly changed, 0x2 when the button
     * model wholly changes, 0x4 for field 270 (label), 0x8 for field 545 (visibility) and 0x10 for
     * a full rebind.
     */
    public long dirtyFlags = -1L;
    public final android.widget.LinearLayout container3;
    public final android.widget.Button button;
    public final View.OnClickListener mCallback7;

    @Override
    public void invalidateAll() {
        // 0x10 lies in every mask, so a full invalidation re-fetches the button model, reattaches
        // the click listener and refreshes both label and visibility.
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (307 == variableId) {
            setScanViewModel((au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.viewobservables.ElvinorFormBarcodeScanViewObservable) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setScanViewModel(au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.viewobservables.ElvinorFormBarcodeScanViewObservable ScanViewModel) {
        // Slot 0 notifications reach onScanObservableChanged, which reacts only to whole-object
        // changes (field id 0). Other property notifications from the observable cause no rebind.
        updateRegistration(0, ScanViewModel);
        this.mViewObservable = ScanViewModel;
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
                return onScanObservableChanged((au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.viewobservables.ElvinorFormBarcodeScanViewObservable) object, fieldId);
            case 1:
                return onButtonModelChanged((au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel) object, fieldId);
        }
        return false;
    }

    public final boolean onScanObservableChanged(au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.viewobservables.ElvinorFormBarcodeScanViewObservable object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onButtonModelChanged(au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 270) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 545) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int buttonModelVisibility = 0;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel buttonModel = null;
        java.lang.String buttonModelLabel = null;
        au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.viewobservables.ElvinorFormBarcodeScanViewObservable scanViewModel = mViewObservable;

        // Any dirty bit causes a fresh getButtonModel call, so even a label-only change re-reads
        // the button model before reading from it.
        if ((dirtyFlags & 0x1fL) != 0) {

            if (scanViewModel != null) {
                buttonModel = scanViewModel.getButtonModel();
            }
            // Re-registering on every pass moves the slot 1 listener to a newly returned model. If
            // the observable or its model is null, slot 1 no longer observes any button model.
            updateRegistration(1, buttonModel);
            if ((dirtyFlags & 0x1bL) != 0) {

                if (buttonModel != null) {
                    // Without a button model, visibility falls back to 0 and the label to null.
                    buttonModelVisibility = buttonModel.getVisibility();
                }
            }
            // Example: field 270 sets 0x4. 0x4 & 0x17 is non-zero, so the label is read and set,
            // while 0x4 & 0x1b is zero, so visibility keeps its current value.
            if ((dirtyFlags & 0x17L) != 0) {

                if (buttonModel != null) {
                    buttonModelLabel = buttonModel.getLabel();
                }
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            this.button.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x17L) != 0) {

            TextViewBindingAdapter.setText(this.button, buttonModelLabel);
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            this.button.setVisibility(buttonModelVisibility);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // The observable and its button model are both looked up at click time, so a click with
        // either one missing does nothing.
        au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.viewobservables.ElvinorFormBarcodeScanViewObservable scanViewModel = mViewObservable;
        boolean scanViewModelJavaLangObjectNull = false;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel scanViewModelButton = null;
        boolean scanViewModelButtonJavaLangObjectNull = false;

        scanViewModelJavaLangObjectNull = ((scanViewModel) != (null));
        if (scanViewModelJavaLangObjectNull) {

            scanViewModelButton = scanViewModel.getButtonModel();

            scanViewModelButtonJavaLangObjectNull = ((scanViewModelButton) != (null));
            if (scanViewModelButtonJavaLangObjectNull) {

                scanViewModelButton.onClick();
            }
        }
    }
}
