/*
 * Binds one receipt row: the date and title of the Receipt held by a ReceiptViewObservable2 go
 * into two text views, and a tap on the row asks that observable to open the full receipt. No
 * source is observed, so dirtyFlags uses only two bits: 0x1 when an observable is set and 0x2 for
 * a full refresh. The texts change only after one of those calls, when executeBindings next runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.listeners.ClickListener;
import au.gov.welsarix.elvinor.common.model.Receipt;
import au.gov.welsarix.elvinor.expressplus.viewobservables.ReceiptViewObservable2;
import au.gov.welsarix.centrelinkexpressplus.R;

public class ReceiptItemBinding2 extends ViewObservableTextBinding implements ClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public final ConstraintLayout rootLayout;

    public final View.OnClickListener clickListener;

    public long dirtyFlags = -1L;

    static {
        // Maps the tv_chevron id to slot 3 of the array from mapBindings. That view goes first to
        // the parent constructor and, unlike the others, its tag is not reset.
        viewIdMap.put(R.id.tv_chevron, 3);
    }

    public ReceiptItemBinding2(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    public ReceiptItemBinding2(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings
    ) {
        super(bindingComponent, root, 0, (TextView) bindings[3], (TextView) bindings[2],
                (TextView) bindings[1]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        secondText.setTag(null);
        thirdText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 falls in both masks used by executeBindings (0x3 and 0x2), so the first pass
            // sets both texts and attaches the click listener.
            dirtyFlags = 2L;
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
            setViewObservable((ReceiptViewObservable2) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation. Changes inside the observable or its Receipt
        // reach the row only through setViewObservable or invalidateAll.
        return false;
    }

    public void setViewObservable(ReceiptViewObservable2 viewObservable) {
        this.mViewObservable = viewObservable;
        synchronized (this) {
            // 0x1 is inside mask 0x3 only, so a new observable re-sets both texts but does not
            // re-attach the listener.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ReceiptViewObservable2 model = this.mViewObservable;
        String modelReceiptTitle = null;
        String modelReceiptDate = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null observable or a null receipt leaves both strings null, and both text views
            // are then given null.
            Receipt modelReceipt = model != null ? model.getReceipt() : null;
            if (modelReceipt != null) {
                modelReceiptTitle = modelReceipt.getTitle();
                modelReceiptDate = modelReceipt.getDateTxt();
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The listener is attached once per full refresh and is the same instance each time.
            rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(secondText, modelReceiptDate);
            TextViewBindingAdapter.setText(thirdText, modelReceiptTitle);
        }
    }

    @Override
    public final void handleClick(int flag, View view) {
        // flag is not read. The tap is dropped while no observable is set, because isJavaNull is
        // true only when vm is non-null.
        ReceiptViewObservable2 vm = this.mViewObservable;
        boolean isJavaNull = (vm != null) ? true : false;
        if (isJavaNull) {
            vm.openFullReceipt();
        }
    }
}
