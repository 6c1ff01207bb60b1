/*
 * Implements the clickable text question binding. It pulls a root layout and a
 * TextActionQuestionView out of the inflated layout, then feeds that view the field's error and
 * label, the model itself and the presenter. Setters and model change notices set bits in
 * mDirtyFlags and request a rebind; executeBindings reads and clears them and calls only the view
 * setters whose inputs changed.
 */
package au.gov.welsarix.elvinor.ccr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.ccr.BR;

public class CcrListItemClickableTextQuestionBindingImpl extends CcrListItemClickableTextQuestionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view is found by id; both views are mapped from the two-slot bindings array, with the
        // root at 0 and the question view at 1.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final au.gov.welsarix.elvinor.ccr.widgets.TextActionQuestionView mboundView1;

    public CcrListItemClickableTextQuestionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CcrListItemClickableTextQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (au.gov.welsarix.elvinor.ccr.widgets.TextActionQuestionView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x10, the full-refresh bit, which matches every mask in executeBindings,
                // so the first pass calls all four view setters.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Unknown ids return false; a value of the wrong type fails at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((au.gov.welsarix.elvinor.reviewforms.model.FormField) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((au.gov.welsarix.elvinor.ccr.FormPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable au.gov.welsarix.elvinor.reviewforms.model.FormField Model) {
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    public void setPresenter(@Nullable au.gov.welsarix.elvinor.ccr.FormPresenter Presenter) {
        // Unlike the model, the presenter is not observed; bit 0x2 reaches the view only through
        // setListener.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((au.gov.welsarix.elvinor.reviewforms.model.FormField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(au.gov.welsarix.elvinor.reviewforms.model.FormField Model, int fieldId) {
        // The model notifies by property. _all sets the model bit, error sets 0x4 and label sets
        // 0x8; other properties return false and leave the view as is.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.error) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.label) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock, so bits set during this pass trigger another
        // rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        au.gov.welsarix.elvinor.reviewforms.model.FormField model = mModel;
        au.gov.welsarix.elvinor.ccr.FormPresenter presenter = mPresenter;
        java.lang.String modelError = null;
        java.lang.String modelLabel = null;

        // The mask 0x1d groups model, error, label and full refresh, so nothing is read from the
        // model when only the presenter changed.
        if ((dirtyFlags & 0x1dL) != 0) {


            // For example, an error notice leaves flags at 0x4. Since 0x4 & 0x15 is nonzero and
            // 0x4 & 0x19 is zero, only setError runs and the question text stays.
            if ((dirtyFlags & 0x15L) != 0) {

                    if (model != null) {
                        // read model.error
                        modelError = model.getError();
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                    if (model != null) {
                        // read model.label
                        modelLabel = model.getLabel();
                    }
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.mboundView1.setError(modelError);
        }
        // setJsBinding gets the model only when the model is replaced or on a full refresh, not on
        // error or label notices.
        if ((dirtyFlags & 0x11L) != 0) {

            this.mboundView1.setJsBinding(model);
        }
        // Under mask 0x12, a new presenter or a full refresh passes the presenter to the view as
        // its listener, null included.
        if ((dirtyFlags & 0x12L) != 0) {

            this.mboundView1.setListener(presenter);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.mboundView1.setQuestion(modelLabel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): presenter
        flag 2 (0x4L): model.error
        flag 3 (0x8L): model.label
        flag 4 (0x10L): null
    flag mapping end*/
}
