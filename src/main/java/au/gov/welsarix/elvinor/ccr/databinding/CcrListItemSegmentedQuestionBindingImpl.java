/*
 * Keeps a segmented question view in step with an observable FormField and routes the user's
 * answer to a FormPresenter. setModel registers the field in observable slot 0, so its later
 * property notifications arrive in onFieldChange and each sets a bit. setPresenter only stores the
 * presenter, which is read only when an answer comes in. executeBindings reads just the properties
 * whose bits are set and pushes options, error, label and value into the SegmentedQuestionView.
 * The answer listener is built once in the constructor and attached only on a full invalidate.
 */
package au.gov.welsarix.elvinor.ccr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.ccr.BR;

import java.util.List;

public class CcrListItemSegmentedQuestionBindingImpl extends CcrListItemSegmentedQuestionBinding implements au.gov.welsarix.elvinor.ccr.generated.callback.SegmentedQuestionListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final au.gov.welsarix.elvinor.ccr.widgets.segmentedque.SegmentedQuestionView mboundView1;
    // listeners
    @Nullable
    private final au.gov.welsarix.elvinor.ccr.widgets.segmentedque.SegmentedQuestionView.SegmentedQuestionListener mCallback13;

    public CcrListItemSegmentedQuestionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two tagged views: index 0 is the ConstraintLayout root, kept as container, and index 1
        // is the SegmentedQuestionView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CcrListItemSegmentedQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observable slot used for the model.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.container.setTag(null);
        this.mboundView1 = (au.gov.welsarix.elvinor.ccr.widgets.segmentedque.SegmentedQuestionView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new au.gov.welsarix.elvinor.ccr.generated.callback.SegmentedQuestionListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-invalidate bit. Every mask in executeBindings includes it, so
                // all four properties and the listener are set on the next pass.
                mDirtyFlags = 0x40L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Model and presenter are the only variables, and any other id returns false.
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
        // updateRegistration stops observing any previous model and observes the new one in slot
        // 0. A null model just unregisters.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 is in every property mask, so a new model refreshes options, error, label
            // and value together.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    public void setPresenter(@Nullable au.gov.welsarix.elvinor.ccr.FormPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x2 is in no mask in executeBindings, so a presenter change updates no view. The
            // callback reads mPresenter when an answer arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, so other slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((au.gov.welsarix.elvinor.reviewforms.model.FormField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(au.gov.welsarix.elvinor.reviewforms.model.FormField Model, int fieldId) {
        // A whole-object notification is treated like a new model and refreshes every property.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.options) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.error) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.label) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.value) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // Properties this layout does not bind are ignored, and no rebind is scheduled for them.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a notification arriving during
            // the pass sets new bits for a later pass rather than being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        au.gov.welsarix.elvinor.reviewforms.model.FormField model = mModel;
        List modelOptions = null;
        java.lang.String modelError = null;
        java.lang.String modelLabel = null;
        java.lang.String modelValue = null;

        // 0x7d covers every bit except the presenter's 0x2, so a presenter-only change skips all
        // getter calls.
        if ((dirtyFlags & 0x7dL) != 0) {



                // Example: the model reports a new error, so only 0x8 is set. 0x8 & 0x49 is
                // nonzero while the 0x45, 0x51 and 0x61 masks miss it, so only getError runs and
                // only setErrorText is called below. With a null model every local stays null and
                // the setters receive null.
                if (((dirtyFlags & 0x45L) != 0) && (model != null)) {
                    // read model.options
                    modelOptions = model.getOptions();
                }
                if (((dirtyFlags & 0x49L) != 0) && (model != null)) {
                    // read model.error
                    modelError = model.getError();
                }
                if (((dirtyFlags & 0x51L) != 0) && (model != null)) {
                    // read model.label
                    modelLabel = model.getLabel();
                }
                if (((dirtyFlags & 0x61L) != 0) && (model != null)) {
                    // read model.value
                    modelValue = model.getValue();
                }
        }
        if ((dirtyFlags & 0x45L) != 0) {

            this.mboundView1.setOptions(modelOptions);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            this.mboundView1.setErrorText(modelError);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            this.mboundView1.setQuestionText(modelLabel);
        }
        // Only the full-invalidate bit attaches the listener. A new model does not reattach it,
        // because the callback reads mModel when it fires.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mboundView1.setListener(mCallback13);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.mboundView1.setValue(modelValue);
        }
    }
    // callback impls
    // callback 13
    @Override
    public final void _internalCallbackOnChoiceMade1(int sourceId , java.lang.String answer) {
        // localize variables for thread safety
        // model
        au.gov.welsarix.elvinor.reviewforms.model.FormField Model = mModel;
        // presenter
        au.gov.welsarix.elvinor.ccr.FormPresenter Presenter = mPresenter;
        // presenter != null
        boolean PresenterJavaLangObjectNull = false;



        // Passes the answer along with the container row and the model bound at that moment.
        // Without a presenter the answer is dropped.
        PresenterJavaLangObjectNull = (Presenter) != (null);
        if (PresenterJavaLangObjectNull) {


            Presenter.onItemSelected(this.container, Model, answer);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): presenter
        flag 2 (0x4L): options
        flag 3 (0x8L): error
        flag 4 (0x10L): label
        flag 5 (0x20L): value
        flag 6 (0x40L): null
    flag mapping end*/
}
