/*
 * Binds a summary text view to a summary view model. The text comes from the model's submit
 * heading, and the view is shown only when the model can submit. Setting the model registers it
 * for change notices in slot 0. That setter and invalidateAll both raise dirty bits that make
 * executeBindings reread both properties together.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SummaryBinding32 extends SummaryBinding31 {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final android.util.SparseIntArray viewIds = null;

    /**
     * Bit 0x1 is the view model and bit 0x2 a full invalidate; -1 is replaced by 0x2 when the
     * constructor runs invalidateAll.
     */
    public long dirtyFlags = -1L;

    public SummaryBinding32(@NonNull DataBindingComponent bindingComponent, @NonNull View root ) {
        // One slot is enough because the root view itself is the summary text in slot 0.
        this( bindingComponent, root, ViewDataBinding.mapBindings( bindingComponent, root, 1, includedLayouts, viewIds));
    }

    public SummaryBinding32(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (android.widget.TextView) bindings[0]
        );
        // Clears the layout's binding tag on the text view once it has been found.
        this.summaryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (307 == variableId) {
            setViewModel((au.gov.welsarix.elvinor.ccr.views.summary.SummaryViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable au.gov.welsarix.elvinor.ccr.views.summary.SummaryViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((au.gov.welsarix.elvinor.ccr.views.summary.SummaryViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, the all-properties notice, marks the model dirty; a change announced for a
     * single property id returns false and causes no rebind.
     */
    public final boolean onViewModelChanged(au.gov.welsarix.elvinor.ccr.views.summary.SummaryViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean viewModelCanSubmit = false;
        au.gov.welsarix.elvinor.ccr.views.summary.SummaryViewModel viewModel = this.viewModel;
        java.lang.String viewModelSubmitHeadingText = null;
        int viewModelCanSubmitViewVISIBLEViewGONE = 0;

        // 0x3 covers both bits, so any pending change rereads the text and the visibility
        // together.
        if ((dirtyFlags & 0x3L) != 0) {
        // batch finished



                if (viewModel != null) {
                    // read viewModel.submitHeadingText
                    viewModelSubmitHeadingText = viewModel.getSubmitHeadingText();
                    // read viewModel.canSubmit
                    viewModelCanSubmit = viewModel.isCanSubmit();
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(viewModelCanSubmit) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // read viewModel.canSubmit ? View.VISIBLE : View.GONE
                viewModelCanSubmitViewVISIBLEViewGONE = viewModelCanSubmit ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.summaryText, viewModelSubmitHeadingText);
            // Example: a null model gives null text and canSubmit false, so the view becomes GONE
            // and takes no space; a model that can submit makes it VISIBLE.
            this.summaryText.setVisibility(viewModelCanSubmitViewVISIBLEViewGONE);
        }
    }
}
