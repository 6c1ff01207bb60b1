package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.elvinor.expressplus.services.ddn.fragments.ReviewAndSubmitFragment;

/**
 * Binding of ddn_fragment_review_and_submit: the declaration and its submit button, which
 * confirms (the fragment's onConfirm).
 */
public class ReviewSubmitBindingImpl extends ReviewSubmitBindingBase {
    private boolean mDirty;

    public ReviewSubmitBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0, (WebView) root.findViewById(R.id.declarationTextView),
                (TextView) root.findViewById(R.id.readyToSubmitHeading));
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setFragment(ReviewAndSubmitFragment fragment) {
        this.fragment = fragment;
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        final ReviewAndSubmitFragment bound = fragment;
        getRoot().findViewById(R.id.submitButton).setOnClickListener(bound == null ? null : v -> bound.onConfirm());
    }
}
