/*
 * Binds a fragment to a submission screen made of a back icon, a submit button, a content
 * container and a progress bar. The fragment is observed in slot 0, and its inProgress value sets
 * the visibility of the container and the progress bar together. Click listeners are attached on
 * the full rebind and dispatch by id to the fragment's reject and confirm handlers. Each click
 * reads whichever fragment is set when it happens.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.IconTextView;
import au.gov.welsarix.centrelinkexpressplus.R;

import callback.BindingClickListener;

public class ReviewAndSubmitBinding3 extends ReviewSubmitBindingBase implements BindingClickListener.ClickCallbackOwner {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Maps the heading and declaration views to indexes 5 and 6, so mapBindings places them where
     * the constructor passes them to the base class.
     */
    public static final SparseIntArray viewIdsMap = new SparseIntArray();

    static {
        viewIdsMap.put(R.id.readyToSubmitHeading, 5);
        viewIdsMap.put(R.id.declarationTextView, 6);
    }

    public final NestedScrollView scrollView;

    public final View contentContainer;

    public final IconTextView iconText;

    public final Button submitButton;

    public final ProgressBar progressBar;

    public final View.OnClickListener submitClickListener;

    public final View.OnClickListener backClickListener;

    /**
     * 0x1 means the fragment was replaced, 0x2 that field 57 changed, and 0x4 a full rebind.
     */
    public long dirtyFlags = -1;

    public ReviewAndSubmitBinding3(DataBindingComponent bindingComponent, View root) {
        // Seven slots: five tagged views at 0 to 4 plus the two views mapped by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewIdsMap));
    }

    public ReviewAndSubmitBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        super(bindingComponent, root, 1
                , (WebView) bindings[6]
                , (TextView) bindings[5]
        );

        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.iconText = (IconTextView) bindings[1];
        this.iconText.setTag(null);
        this.submitButton = (Button) bindings[2];
        this.submitButton.setTag(null);
        this.contentContainer = (View) bindings[3];
        this.contentContainer.setTag(null);
        this.progressBar = (ProgressBar) bindings[4];
        this.progressBar.setTag(null);
        this.setRootTag(root);

        // Id 1 is the back icon and id 2 the submit button; onClickCallback switches on these ids.
        this.backClickListener = new BindingClickListener(this, 1);
        this.submitClickListener = new BindingClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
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
        // Only variable 198 is accepted; any other id returns false.
        if (198 == variableId) {
            setFragment((au.gov.welsarix.elvinor.expressplus.services.ddn.fragments.ReviewAndSubmitFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(au.gov.welsarix.elvinor.expressplus.services.ddn.fragments.ReviewAndSubmitFragment Fragment) {
        updateRegistration(0, Fragment);
        this.reviewFragment = Fragment;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(198);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeFragment((au.gov.welsarix.elvinor.expressplus.services.ddn.fragments.ReviewAndSubmitFragment) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeFragment(au.gov.welsarix.elvinor.expressplus.services.ddn.fragments.ReviewAndSubmitFragment Fragment, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 57) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        int contentContainerVISIBILITY = 0;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        au.gov.welsarix.elvinor.expressplus.services.ddn.fragments.ReviewAndSubmitFragment Fragment = reviewFragment;

        // Any dirty bit re-reads inProgress, which stays false when the fragment is null.
        if ((dirtyFlags & 0x7L) != 0) {

            boolean inProgress = false;
            if (Fragment != null) {
                // read Fragment.inProgress
                inProgress = Fragment.getInProgress();
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (inProgress) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            // Both views share this one value. inProgress true makes both VISIBLE, and false,
            // including a null fragment, sets both GONE.
            contentContainerVISIBILITY = ((inProgress) ? (View.VISIBLE) : (View.GONE));
        }
        // Listeners are attached only on a full rebind, which the constructor triggers.
        if ((dirtyFlags & 0x4L) != 0) {

            this.iconText.setOnClickListener(backClickListener);
            this.submitButton.setOnClickListener(submitClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.contentContainer.setVisibility(contentContainerVISIBILITY);
            this.progressBar.setVisibility(contentContainerVISIBILITY);
        }
    }

    @Override
    public final void onClickCallback(int id, View view) {

        // Ids other than 1 and 2 have no effect, and a null fragment makes either click do
        // nothing.
        switch (id) {
            case 1: {
                au.gov.welsarix.elvinor.expressplus.services.ddn.fragments.ReviewAndSubmitFragment Fragment = reviewFragment;

                // Fragment != null
                boolean FragmentJavaLangObjectNull = false;

                FragmentJavaLangObjectNull = (Fragment) != (null);
                if (FragmentJavaLangObjectNull) {

                    Fragment.onReject();
                }
                break;
            }
            case 2: {
                au.gov.welsarix.elvinor.expressplus.services.ddn.fragments.ReviewAndSubmitFragment Fragment = reviewFragment;

                // Fragment != null
                boolean FragmentJavaLangObjectNull = false;

                FragmentJavaLangObjectNull = (Fragment) != (null);
                if (FragmentJavaLangObjectNull) {

                    Fragment.onConfirm();
                }
                break;
            }
        }
    }
}
