package au.gov.welsarix.elvinor.prao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.DlsBinding2;
import app.model3.RecyclerViewBindings;

import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.elvinor.expressplus.libs.widget.IconTextView;
import au.gov.welsarix.elvinor.prao.viewmodel.JalraNoModel;
import au.gov.welsarix.elvinor.prao.views.dls.DLSContract;

import java.util.Map;

/**
 * Binding of prao_dls_view (the module mapper's name for it): the title and description from the
 * model's text labels (slots 1 and 2), and the documents with the presenter (slot 3). Dirty bits:
 * 0x1 view model, 0x2 presenter, 0x4 full rebind.
 */
public class JalraNoBinding extends DlsBinding2 {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.dls_icon, 4);
        sViewsWithIds.put(R.id.dls_first_text, 5);
        sViewsWithIds.put(R.id.dls_second_text, 6);
        sViewsWithIds.put(R.id.dls_third_text, 7);
    }

    private long mDirtyFlags = -1L;

    public JalraNoBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private JalraNoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (RecyclerView) bindings[3], (TextView) bindings[1], (TextView) bindings[2],
                (IconTextView) bindings[4], (ScrollView) bindings[0], (TextView) bindings[5], (TextView) bindings[6],
                (TextView) bindings[7]);
        this.scrollView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.dlsList.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (543 == variableId) {
            setViewModel((JalraNoModel) variable);
        } else if (379 == variableId) {
            setPresenter((DLSContract.Presenter) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable JalraNoModel viewModel) {
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(543);
        super.requestRebind();
    }

    @Override
    public void setPresenter(@Nullable DLSContract.Presenter presenter) {
        this.mPresenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(379);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        JalraNoModel viewModel = mViewModel;
        Map<String, String> textLabels = viewModel == null ? null : viewModel.getTextLabels();
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, textLabels == null ? null : textLabels.get("title"));
            TextViewBindingAdapter.setText(this.subtitleText, textLabels == null ? null : textLabels.get("description"));
        }
        // The documents need both the model and the presenter; there is nothing to list without a model.
        if ((dirtyFlags & 0x7L) != 0 && viewModel != null) {
            RecyclerViewBindings.bindDocumentItems(this.dlsList, viewModel, mPresenter);
        }
    }
}
