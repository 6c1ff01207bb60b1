package app.databinding;

import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.models.CheckboxViewItem;
import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.elvinor.expressplus.libs.widget.IndexOptionsListView;

/**
 * Binding of the index options list rows (item_index_optionslistview and its _bt form): variable
 * 252 the row index, 307 the CheckboxViewItem, 92 the item listener. The row shows the item text in
 * its colour and size on its background, the check character while checked (redrawn when the item's
 * checked state or backgrounds change), and a tap on it reports the item and index to the listener.
 */
public class ItemIndexOptionslistviewBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ll_sublabels, 2);
    }

    public final TextView label;
    public final TextView check;
    public final LinearLayout llSublabels;
    private Integer mIndex;
    private CheckboxViewItem mItem;
    private IndexOptionsListView.ItemListener mListener;
    private boolean mDirty;

    public ItemIndexOptionslistviewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemIndexOptionslistviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.label = (TextView) bindings[1];
        this.llSublabels = (LinearLayout) bindings[2];
        this.check = (TextView) bindings[3];
        ((View) bindings[0]).setTag(null);
        this.label.setTag(null);
        this.check.setTag(null);
        root.setOnClickListener(v -> {
            if (mListener != null && mItem != null && mIndex != null) {
                mListener.onItemClicked(mItem, mIndex);
            }
        });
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
        if (252 == variableId) {
            mIndex = (Integer) variable;
        } else if (307 == variableId) {
            mItem = (CheckboxViewItem) variable;
            updateRegistration(0, mItem);
        } else if (92 == variableId) {
            mListener = (IndexOptionsListView.ItemListener) variable;
        } else {
            return false;
        }
        mDirty = true;
        requestRebind();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0 all, 84 checked, 51 and 52 the backgrounds
        if (localFieldId == 0 && (fieldId == 0 || fieldId == 84 || fieldId == 51 || fieldId == 52)) {
            mDirty = true;
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        if (mItem != null) {
            label.setText(mItem.getDataText());
            label.setTextColor(mItem.getTextColor());
            label.setTextSize(TypedValue.COMPLEX_UNIT_PX, mItem.getTextSize());
            check.setText(mItem.isChecked() ? mItem.getCheckCharacter() : "");
            check.setTextColor(mItem.getCheckColor());
            check.setVisibility(mItem.isChecked() ? View.VISIBLE : View.GONE);
            getRoot().setBackground(mItem.getBackground());
            getRoot().setPadding(mItem.getPaddingLeft(), mItem.getPadding(), mItem.getPaddingRight(), mItem.getPadding());
        }
    }
}
