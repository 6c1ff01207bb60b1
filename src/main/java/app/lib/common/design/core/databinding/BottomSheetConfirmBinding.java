package app.lib.common.design.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.lib.common.design.core.BindingVariables;
import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.widget.BottomSheetConfirmDialog;

/**
 * Binding of bottom_sheet_confirm: variable "dialog" is the BottomSheetConfirmDialog, whose heading
 * and button texts, negative/share visibilities and click handlers the sheet shows.
 */
public class BottomSheetConfirmBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.fl_content, 5);
    }

    public final TextView heading;
    public final Button shareButton;
    public final Button negativeButton;
    public final Button positiveButton;
    public final FrameLayout content;
    private BottomSheetConfirmDialog mDialog;
    private boolean mDirty;

    public BottomSheetConfirmBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private BottomSheetConfirmBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        heading = (TextView) bindings[1];
        shareButton = (Button) bindings[2];
        negativeButton = (Button) bindings[3];
        positiveButton = (Button) bindings[4];
        content = (FrameLayout) bindings[5];
        heading.setTag(null);
        shareButton.setTag(null);
        negativeButton.setTag(null);
        positiveButton.setTag(null);
        shareButton.setOnClickListener(v -> { if (mDialog != null) mDialog.onShareClick(); });
        negativeButton.setOnClickListener(v -> { if (mDialog != null) mDialog.onNegativeClick(); });
        positiveButton.setOnClickListener(v -> { if (mDialog != null) mDialog.onPositiveClick(); });
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        mDirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return mDirty;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BindingVariables.dialog != variableId) {
            return false;
        }
        mDialog = (BottomSheetConfirmDialog) variable;
        invalidateAll();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        if (mDialog == null) {
            return;
        }
        heading.setText(mDialog.getHeadingText());
        negativeButton.setText(mDialog.getNegativeButtonText());
        negativeButton.setVisibility(mDialog.getNegativeButtonVisibility());
        positiveButton.setText(mDialog.getPositiveButtonText());
        shareButton.setVisibility(mDialog.getShareButtonVisibility());
    }
}
