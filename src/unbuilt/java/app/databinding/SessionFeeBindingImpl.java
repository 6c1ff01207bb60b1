/*
 * Binds a session view model to four text views in a constraint layout. When set, the model is
 * registered as local field 0, and each of its change events sets one dirty bit per field id.
 * executeBindings then re-reads and rewrites only the text views whose mask matches. Bits 0x1L
 * (new model) and 0x20L (invalidate all) belong to every mask, so either one refreshes all four
 * views. The getters are paired with views as fee to footer, feeUnit to subtitle, subtitle to
 * title and title to value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class SessionFeeBindingImpl extends SessionBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SessionFeeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 is the root layout and 1 to 4 are the text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public SessionFeeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the registered session view model. Slots 3, 4, 2 and 1 are passed to
        // the superclass in that order.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.footer.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        this.value.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidate-all bit is set; it is in all four masks, so the next pass
                // sets every text.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Variable id 307 is the only one accepted; other ids return false.
            if (307 == variableId) {
                setSessionViewModel((au.gov.welsarix.elvinor.expressplus.services.sellanor.enrolment.viewmodels.SessionViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setSessionViewModel(au.gov.welsarix.elvinor.expressplus.services.sellanor.enrolment.viewmodels.SessionViewModel SessionViewModel) {
        // Watches the model as local field 0, so its property notifications come back through
        // onFieldChange case 0.
        updateRegistration(0, SessionViewModel);
        this.mSessionViewModel = SessionViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSessionViewModelChanged((au.gov.welsarix.elvinor.expressplus.services.sellanor.enrolment.viewmodels.SessionViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onSessionViewModelChanged(au.gov.welsarix.elvinor.expressplus.services.sellanor.enrolment.viewmodels.SessionViewModel SessionViewModel, int fieldId) {
        // Field id 0 raises bit 0x1L, which is in every mask, so all four texts are refreshed. Ids
        // 522, 494, 188 and 189 raise only 0x2L, 0x4L, 0x8L and 0x10L respectively.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 522) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 494) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 188) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 189) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Any other field id is not reported as handled and leaves the flags unchanged.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        au.gov.welsarix.elvinor.expressplus.services.sellanor.enrolment.viewmodels.SessionViewModel sessionViewModel = mSessionViewModel;
        java.lang.String sessionViewModelSubtitle = null;
        java.lang.String sessionViewModelFeeUnit = null;
        java.lang.String sessionViewModelTitle = null;
        java.lang.String sessionViewModelFee = null;

        // 0x3fL covers all six bits. Each read below also requires a non-null model; with a null
        // model every string stays null and the matching views are cleared.
        if ((dirtyFlags & 0x3fL) != 0) {

                // 0x29L = 0x20L | 0x8L | 0x1L. For example, a change event with field id 188 sets
                // only 0x8L, so only getFee is called and only footer is rewritten.
                if ((dirtyFlags & 0x29L) != 0 && sessionViewModel != null) {
                    // read sessionViewModel.fee
                    sessionViewModelFee = sessionViewModel.getFee();
                }
                // 0x23L = 0x20L | 0x2L | 0x1L; bit 0x2L comes from field id 522.
                if ((dirtyFlags & 0x23L) != 0 && sessionViewModel != null) {
                    // read sessionViewModel.title
                    sessionViewModelTitle = sessionViewModel.getTitle();
                }
                // 0x25L = 0x20L | 0x4L | 0x1L; bit 0x4L comes from field id 494.
                if ((dirtyFlags & 0x25L) != 0 && sessionViewModel != null) {
                    // read sessionViewModel.subtitle
                    sessionViewModelSubtitle = sessionViewModel.getSubtitle();
                }
                // 0x31L = 0x20L | 0x10L | 0x1L; bit 0x10L comes from field id 189.
                if ((dirtyFlags & 0x31L) != 0 && sessionViewModel != null) {
                    // read sessionViewModel.feeUnit
                    sessionViewModelFeeUnit = sessionViewModel.getFeeUnit();
                }
        }
        // The writes reuse the read masks, so a view is only set from a string that was read in
        // this pass.
        if ((dirtyFlags & 0x29L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footer, sessionViewModelFee);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, sessionViewModelFeeUnit);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, sessionViewModelSubtitle);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.value, sessionViewModelTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
    /* flag mapping
        flag 0 (0x1L): sessionViewModel
        flag 1 (0x2L): title
        flag 2 (0x4L): subtitle
        flag 3 (0x8L): fee
        flag 4 (0x10L): feeUnit
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
