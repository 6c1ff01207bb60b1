/*
 * Shows a status for a receipt: a title coloured and worded by whether the receipt has an error,
 * plus its number and timestamp in two text views. The receipt is only stored, not registered as
 * an observable, so the views refresh only when setModel or invalidateAll raises a dirty bit and
 * executeBindings runs. Every pass recomputes all four views from the current receipt.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.services.ddn.model.DeductionReceipt;
import au.gov.welsarix.centrelinkexpressplus.R;

public class DdnStatusBinding extends IncludeReceiptBinding  {

    @Nullable
    public static final IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray SPARSE_INT_ARRAY;
    static {
        INCLUDES = null;
        SPARSE_INT_ARRAY = null;
    }
    // views
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView messageView;
    @NonNull
    public final TextView detailView;
    /**
     * Bit 0x1 is raised by setModel and 0x2 by invalidateAll; both are covered by mask 0x3.
     */
    public long pendingFlags = -1L;
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = pendingFlags;
            pendingFlags = 0L;
        }
        DeductionReceipt model = this.model;
        // model != null
        boolean modelNonNull = (model) != (null);
        // background colour of the status title
        int modelInt0 = 0;
        // model.hasError
        boolean modelHasError = false;
        String androidJavaLangStringModelTimestamp = null;
        String androidJavaLangStringModelNumber = null;
        // success or failure text shown in the title
        String statusText = null;

        // With a null receipt hasError stays false, so the success colour and text are shown and
        // the number and timestamp texts are set to null.
        if ((dirtyFlags & 0x3L) != 0) {

            if(modelNonNull) {
                // read model.timestamp
                androidJavaLangStringModelTimestamp = model.getTimestamp();
                // read model.hasError
                modelHasError = model.hasError();
                // read model.number
                androidJavaLangStringModelNumber = model.getNumber();
            }

            if((dirtyFlags & 0x3L) != 0) {
                if(modelHasError) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
                if(modelHasError) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }

            // Example: hasError true picks holo_orange_dark, false picks
            // ddnAgreeAndSubmitBackground; the colour is resolved through the title view's
            // resources.
            modelInt0 =
                    ViewDataBinding.getColorFromResource(titleView, modelHasError ? android.R.color.holo_orange_dark
                            : R.color.ddnAgreeAndSubmitBackground);

            // Uses the same hasError test as the colour, so text and background always agree.
            statusText = titleView.getResources().getString(modelHasError ? R.string.ddn_UpdateUnsuccessful : R.string.ddn_UpdateSuccessful);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The int colour is wrapped in a drawable because setBackground takes a Drawable.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.titleView, androidx.databinding.adapters.Converters.convertColorToDrawable(modelInt0));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, statusText);
            // The number goes to messageView and the timestamp to detailView.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageView, androidJavaLangStringModelNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailView, androidJavaLangStringModelTimestamp);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change notification is handled here.
        switch (localFieldId) {
            default:
                return false;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            pendingFlags = 2L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 400 is the only accepted variable; others return false.
        if (400 == variableId) {
            setModel((au.gov.welsarix.elvinor.expressplus.services.ddn.model.DeductionReceipt) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public void setModel(@Nullable DeductionReceipt Model) {
        // Stored without updateRegistration, so later changes inside the same receipt do not
        // trigger a rebind; setModel has to be called again.
        this.model = Model;
        synchronized(this) {
            pendingFlags |= 0x1L;
        }
        notifyPropertyChanged(400);
        super.requestRebind();
    }

    public DdnStatusBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root
    ) {
        // Four slots and no id map: views are found from the binding tags in the layout, root at
        // index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, SPARSE_INT_ARRAY));
    }
    public DdnStatusBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.container = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find the view.
        this.container.setTag(null);
        this. titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.messageView = (TextView) bindings[2];
        this.messageView.setTag(null);
        this.detailView = (TextView) bindings[3];
        this.detailView.setTag(null);
        setRootTag(root);
        // Raises bit 0x2 so the first pass fills all views even before any receipt is set.
        invalidateAll();
    }

}
