/*
 * Binds a CovidViewObservable to a question screen with Next and Cancel buttons and an included
 * question layout. setObservable registers the observable as watched field 0 and marks bit 0.
 * executeBindings then reads the observable's question model, registers it as watched field 1, and
 * hands it to the included questionBinding. Property changes from either watched object arrive in
 * onFieldChange, which sets bit 0 or bit 1 so the next bind reads the question again. Button taps
 * go through ClickListener instances back to onClick, which calls the observable's next or cancel
 * action.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.listeners.ClickListener;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel;
import au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.viewobservables.CovidViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class CovidQuestionBindingImpl extends CovidBinding4 implements ClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Five views in total. Slot 1 holds an include of the option-list question layout, whose
        // binding is placed in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1
                , new String[] {"dhs_index_option_list_question_bt_text"}
                , new int[] {4}
                , new int[] {R.layout.dhs_index_option_list_question_bt_text});
        sViewsWithIds = null;
    }
    // Bit 0: observable, bit 1: question model, bit 2: full rebind
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public final NextCancelButtonsBinding questionBinding;
    public final View.OnClickListener cancelClickListener;
    public final View.OnClickListener nextClickListener;

    public CovidQuestionBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public CovidQuestionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (Button) bindings[3]
            , (Button) bindings[2]
            , (FrameLayout) bindings[1]
            );
        this.cancelButton.setTag(null);
        this.nextButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.questionBinding = (NextCancelButtonsBinding) bindings[4];
        setContainedBinding(this.questionBinding);
        this.contentFrame.setTag(null);
        setRootTag(root);
        // The ids 2 and 1 passed here are the sourceId values that onClick switches on: 1 means
        // Next and 2 means Cancel.
        cancelClickListener = new ClickListener(this, 2);
        nextClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4L;
        }
        // Also invalidates the included binding, so both are fully rebound on the next pass.
        questionBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending bind in the included layout counts as pending here too, since that bind runs
        // from this binding's executeBindings.
        if (questionBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CovidViewObservable observable = this.mObservable;
        SelectionListModel question = null;
        // Mask 7 covers the observable bit, the question bit and the full-rebind bit; any of them
        // means the question must be read again. Example: a question property change sets only bit
        // 1 (value 2), and 2 & 7 is non-zero.
        long questionFlags = dirtyFlags & 7L;

        if (questionFlags != 0) {
            if (observable != null) {
                question = observable.getQuestion2();
            }
            // Replaces the earlier field-1 registration, so changes from a previous question no
            // longer set bit 1.
            updateRegistration(1, question);
        }
        // Listeners are attached only on a full rebind (bit 2), because they are fixed at
        // construction.
        if ((dirtyFlags & 4) != 0) {
            this.cancelButton.setOnClickListener(this.cancelClickListener);
            this.nextButton.setOnClickListener(this.nextClickListener);
        }
        if (questionFlags != 0) {
            this.questionBinding.setModel(question);
        }
        // Runs the included binding's pending work now, after its model has been set above.
        executeBindingsOn(this.questionBinding);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeObservable((CovidViewObservable) object, fieldId);
            case 1 :
                return onChangeQuestion((SelectionListModel) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.questionBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled;
        if (307 == variableId) {
            setObservable((CovidViewObservable) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    public final boolean onChangeObservable(CovidViewObservable Observable, int fieldId) {
        // Only field id 0, a change to the whole observable, marks it dirty. Other property ids
        // are ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }

        return false;
    }
    public final boolean onChangeQuestion(SelectionListModel Question, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }

        return false;
    }

    public void setObservable(CovidViewObservable Observable) {
        // Registers the new observable before storing it, so its changes reach onFieldChange as
        // field 0 and the old observable is no longer watched.
        updateRegistration(0, Observable);
        this.mObservable = Observable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId , View callbackArg) {
        CovidViewObservable observable = mObservable;
        boolean hasObservable = false;
        // With a null observable, both buttons do nothing.
        hasObservable = (observable) != (null);
        switch(sourceId) {
            case 1: {
                if (hasObservable) {
                    observable.didSelectNext();
                }
                break;
            }
            case 2: {
                if (hasObservable) {
                    observable.didSelectCancel();
                }
                break;
            }
        }
    }
}
