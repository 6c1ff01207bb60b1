/*
 * Binds a CovidViewObservable to a layout with two buttons, a FrameLayout container and one
 * included option-list binding. setObservable stores the observable and registers it in slot 0.
 * executeBindings reads its question1 model, registers that in slot 1 and passes it to the
 * included IndexOptionsBinding3. Change notifications from either slot set dirty bits through
 * onFieldChange, and executeBindings acts on those bits. Clicks come back through
 * _internalCallbackOnClick with a source id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.callback.OnClickListener;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel;
import au.gov.welsarix.centrelinkexpressplus.R;

public class CovidDashboardBinding extends CovidBinding3 implements OnClickListener.ClickCallbackOwner {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    static {
        // Five binding slots, matching mapBindings below; the FrameLayout in slot 1 includes one
        // layout whose binding lands in slot 4.
        INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(5);
        INCLUDED_LAYOUTS.setIncludes(1,
                new String[] {"dhs_index_option_list_question_bt_text"},
                new int[] {4},
                new int[] {R.layout.dhs_index_option_list_question_bt_text});
    }
    @Nullable
    public static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final IndexOptionsBinding3 indexOptionBinding;
    // listeners
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;

    public CovidDashboardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDED_LAYOUTS, VIEW_IDS));
    }
    public CovidDashboardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observed slots, one for the observable and one for its question1. The
        // bindings indices must match the layout, or the casts fail.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            );
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.indexOptionBinding = (IndexOptionsBinding3) bindings[4];
        // Marks the included binding as contained, so its rebind requests go through this binding.
        setContainedBinding(this.indexOptionBinding);
        this.containerLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set, but every check in executeBindings includes it, so this
                // forces a complete pass; the included binding is invalidated as well.
                mDirtyFlags = 0x4L;
        }
        indexOptionBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (indexOptionBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 307 is handled; any other id returns false, which tells the caller the
        // variable does not belong to this layout.
        if (307 == variableId) {
            setObservable((au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.viewobservables.CovidViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        indexOptionBinding.setLifecycleOwner(lifecycleOwner);
    }

    public void setObservable(@Nullable au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.viewobservables.CovidViewObservable Observable) {
        // Registering in slot 0 makes change notifications from the observable reach
        // onFieldChange; passing null drops the previous registration.
        updateRegistration(0, Observable);
        this.viewObservable = Observable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the observable and slot 1 its question1 model; returning true asks the
        // framework to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onObservableChanged((au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.viewobservables.CovidViewObservable) object, fieldId);
            case 1 :
                return onQuestionChanged((SelectionListModel) object, fieldId);
        }
        return false;
    }
    public final boolean onObservableChanged(au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.viewobservables.CovidViewObservable ViewObservable, int fieldId) {
        // Only field id 0, the all-properties notification, marks the observable dirty;
        // single-property changes return false here, and onQuestionChanged follows the same rule
        // with bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onQuestionChanged(SelectionListModel ViewObservableQuestion1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so changes that arrive during the pass
            // set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.viewobservables.CovidViewObservable Observable = viewObservable;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel question1 = null;

        // Mask 0x7 covers all three bits, so any change re-reads question1. For example, after
        // setObservable only 0x1 is set and this block still runs; with a null observable,
        // question1 stays null.
        if ((dirtyFlags & 0x7L) != 0) {

                if (Observable != null) {
                    // read Observable.getQuestion1()
                    question1 = Observable.getQuestion1();
                }
            updateRegistration(1, question1);
        }
        // Listeners are wired only on a full refresh, which happens in the constructor and on
        // invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            this.primaryButton.setOnClickListener(mCallback2);
            this.secondaryButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.indexOptionBinding.setModel(question1);
        }
        executeBindingsOn(indexOptionBinding);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.viewobservables.CovidViewObservable viewObservable = this.viewObservable;
        // viewObservable != null
        boolean viewObservableJavaLangObjectNull = false;



        // Each case reads the observable at click time and does nothing when it is null; source id
        // 1 calls didSelectNext and source id 2 calls didSelectCancel.
        switch(sourceId) {
            case 1: {



                viewObservableJavaLangObjectNull = (viewObservable) != (null);
                if (viewObservableJavaLangObjectNull) {




                    viewObservable.didSelectNext();
                }
                break;
            }
            case 2: {
                // viewObservable != null
                boolean viewObservableJavaLangObjectNull_1 = false;
                au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.viewobservables.CovidViewObservable viewObservable_1 = this.viewObservable;



                viewObservableJavaLangObjectNull_1 = (viewObservable_1) != (null);
                if (viewObservableJavaLangObjectNull_1) {




                    viewObservable_1.didSelectCancel();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): observable
        flag 1 (0x2L): observable.question1
        flag 2 (0x4L): null
    flag mapping end*/
}
