package app.ui.common.widgets.core.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.IndexOptionsListMultiTextView;
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsCheckableOption;
import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Binding of the multi-text option rows (dhs_item_index_options_list_mulit_text_item): variable 252
 * the row index, 307 the DhsCheckableOption, 92 the item listener. The row shows the option's
 * parent label, label and sub-labels on its background; a tap reports the option and index.
 */
public class DhsItemIndexOptionsListMulitTextItemBinding extends ViewDataBinding {

    private final TextView parentLabel;
    private final TextView label;
    private final LinearLayout subLabels;
    private Integer mIndex;
    private DhsCheckableOption mItem;
    private IndexOptionsListMultiTextView.ItemListener mListener;
    private boolean mDirty;

    private final Observable.OnPropertyChangedCallback itemChanged = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            mDirty = true;
            requestRebind();
        }
    };

    public DhsItemIndexOptionsListMulitTextItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private DhsItemIndexOptionsListMulitTextItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.parentLabel = (TextView) bindings[1];
        this.label = (TextView) bindings[2];
        this.subLabels = (LinearLayout) bindings[3];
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
            if (mItem != null) {
                mItem.removeOnPropertyChangedCallback(itemChanged);
            }
            mItem = (DhsCheckableOption) variable;
            if (mItem != null) {
                mItem.addOnPropertyChangedCallback(itemChanged);
            }
        } else if (92 == variableId) {
            mListener = (IndexOptionsListMultiTextView.ItemListener) variable;
        } else {
            return false;
        }
        mDirty = true;
        requestRebind();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        DhsCheckableOption item = mItem;
        if (item == null) {
            return;
        }
        parentLabel.setText(item.getParentLabel());
        parentLabel.setVisibility(item.getParentLabel().isEmpty() ? View.GONE : View.VISIBLE);
        label.setText(item.getData());
        getRoot().setBackground(item.getBackgroundDrawable());
        getRoot().setSelected(item.isChecked());
        subLabels.removeAllViews();
        subLabels.setVisibility(item.getVisibility());
        LayoutInflater inflater = LayoutInflater.from(getRoot().getContext());
        for (String text : item.getSubLabels()) {
            TextView line = (TextView) inflater.inflate(R.layout.dhs_item_index_options_sublabel, subLabels, false);
            line.setText(text);
            subLabels.addView(line);
        }
    }
}
