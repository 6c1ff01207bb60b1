package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.listeners.ClickListener;
import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.elvinor.ccr.views.summary.SummarySection;
import au.gov.welsarix.elvinor.expressplus.services.prao.views.summary.SummaryContract;

/**
 * Binds one PRAO summary row (prao_list_item_summary): the section's title, and a tap on the row
 * that hands the section to the presenter. The adapter sets the icon and colours itself.
 */
public class SummaryItemBindingImpl extends SummaryItemBinding implements ClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.indicator, 2);
        sViewsWithIds.put(R.id.icon, 3);
    }

    public final View root;
    public final View.OnClickListener clickListener;
    public SummarySection section;
    public SummaryContract.Presenter presenter;

    /**
     * 0x1 the section, 0x2 the presenter, 0x4 a full rebind.
     */
    public long mDirtyFlags = -1L;

    public SummaryItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public SummaryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[3], (TextView) bindings[1], (View) bindings[2]);
        this.root = (View) bindings[0];
        this.root.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        if (307 == variableId) {
            setSection((SummarySection) variable);
        } else if (379 == variableId) {
            setPresenter((SummaryContract.Presenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSection(SummarySection section) {
        this.section = section;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setPresenter(SummaryContract.Presenter presenter) {
        this.presenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(379);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SummarySection section = this.section;
        if ((dirtyFlags & 0x4L) != 0) {
            this.root.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.title, section != null ? section.getTitle() : null);
        }
    }

    @Override
    public final void handleClick(int sourceId, View view) {
        // A tap before the presenter is set does nothing.
        SummaryContract.Presenter presenter = this.presenter;
        if (presenter != null) {
            presenter.onSectionAction(this.section);
        }
    }
}
