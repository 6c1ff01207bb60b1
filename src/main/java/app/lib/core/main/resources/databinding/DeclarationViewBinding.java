package app.lib.core.main.resources.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.centrelinkexpressplus.R;
import app.common.lib.feature.pch.BR;
import au.gov.welsarix.elvinor.pch.declaration.DeclarationContract;
import au.gov.welsarix.elvinor.pch.presentationmodel.DeclarationPresentationModel;

/**
 * Binding of layout/pch_view_declaration: the declaration text from the model; accept and decline
 * go to the presenter.
 */
public class DeclarationViewBinding extends ViewDataBinding {
    private final TextView declarationText;
    private DeclarationContract.Presenter mPresenter;
    private DeclarationPresentationModel mModel;

    public DeclarationViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        declarationText = root.findViewById(R.id.pch_declaration_text);
        root.findViewById(R.id.pch_accept_button).setOnClickListener(v -> { if (mPresenter != null) mPresenter.onAccept(); });
        root.findViewById(R.id.pch_decline_button).setOnClickListener(v -> { if (mPresenter != null) mPresenter.onDecline(); });
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setPresenter(DeclarationContract.Presenter presenter) {
        mPresenter = presenter;
    }

    public void setModel(DeclarationPresentationModel model) {
        mModel = model;
        dirty();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.presenter == variableId) {
            setPresenter((DeclarationContract.Presenter) variable);
        } else if (BR.model == variableId) {
            setModel((DeclarationPresentationModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        if (takeDirty()) {
            declarationText.setText(mModel != null && mModel.html != null ? mModel.getSpannedText() : null);
        }
    }

    private boolean mDirty = true;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirty;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            mDirty = true;
        }
        return true;
    }

    private void dirty() {
        synchronized (this) {
            mDirty = true;
        }
        requestRebind();
    }

    private boolean takeDirty() {
        synchronized (this) {
            boolean dirty = mDirty;
            mDirty = false;
            return dirty;
        }
    }
}
