/*
 * Binds one screen: an employer name from LiveData goes into a text view, a selection list model
 * into an included option list layout, and the observable itself into an included next and cancel
 * buttons layout. setObservable sets 0x8. executeBindings reads the LiveData and the list model,
 * observes them at local field ids 0 and 1, and pushes the values to their targets. It then runs
 * both included bindings. Invalidation, pending checks and the lifecycle owner are all passed on
 * to the included bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView;
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.roadblock.confirmemployment.haveyoustaredwork.RoadBlockConfirmEmploymentStartedWorkViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class RoadBlockBinding extends RoadBlockStartedWorkBinding  {

    /**
     * Five binding slots; the static block marks indexes 3 and 4 as included layouts placed inside
     * the view at index 1.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(5);
    public static final SparseIntArray sparseIncludes;
    // One bit per observed field, 0x8 for the observable and 0x10 for a full rebind.
    public long mDirtyFlags = -1L;
    public final LinearLayout container;
    public final NextCancelAbstractBinding mboundView2;

    static {
        includes.setIncludes(1,
                new String[]{"dhs_index_option_list_question_bt_text", "rei_view_next_cancel_buttons"},
                new int[]{3, 4},
                new int[]{
                        R.layout.dhs_index_option_list_question_bt_text, R.layout.rei_view_next_cancel_buttons
                }
        );
        sparseIncludes = null;
    }

    public RoadBlockBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, sparseIncludes));
    }

    public RoadBlockBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots: 0 is the scroll view, 1 the container, 2 the employer name text view, 3 the
        // option list include and 4 the buttons include. The 3 declares observed local field ids 0
        // to 2.
        super(bindingComponent, root, 3
                , (ButtonBarBinding) bindings[3]
                , (ScrollView) bindings[0]
                , (DhsTextView) bindings[2]
        );
        // Links the included bindings to this one so their rebind requests route through it.
        setContainedBinding(this.contentBinding);
        this.scrollContainer.setTag(null);
        this.container = (LinearLayout) bindings[1];
        this.container.setTag(null);
        this.mboundView2 = (NextCancelAbstractBinding) bindings[4];
        setContainedBinding(this.mboundView2);
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies in every mask executeBindings tests (0x1b, 0x19, 0x1a, 0x18), so the
                // first pass binds every target.
                mDirtyFlags = 0x10L;
        }
        contentBinding.invalidateAll();
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included bindings are executed from this binding's executeBindings, so their pending
        // work counts here.
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            case 307 :
                setObservable((RoadBlockConfirmEmploymentStartedWorkViewObservable) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 sets 0x1, 1 sets 0x2 and 2 sets 0x4, each only for field id 0; other field
        // ids return false.
        switch (localFieldId) {
            case 0 :
                return onQuestionChanged((LiveData<String>) object, fieldId);
            case 1 :
                return onOptionListChanged((SelectionListModel) object, fieldId);
            case 2 :
                return onOptionItemChanged((ButtonBarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onQuestionChanged(LiveData<String> Question, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onOptionListChanged(SelectionListModel OptionList, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onOptionItemChanged(ButtonBarBinding OptionItem, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        // The lifecycle owner is forwarded so LiveData observed by the included bindings follows
        // the same lifecycle.
        super.setLifecycleOwner(owner);
        contentBinding.setLifecycleOwner(owner);
        mboundView2.setLifecycleOwner(owner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final RoadBlockConfirmEmploymentStartedWorkViewObservable startedWorkObservable = mStartedWorkObservable;
        SelectionListModel buttonBarOptionList = null;
        String employerName = null;

        // Example: setObservable sets 0x8, which lies in 0x19, 0x1a and 0x18, so the employer
        // name, the option list and the buttons binding are all refreshed from the new observable.
        if ((dirtyFlags & 0x1bL) != 0) {
                if ((dirtyFlags & 0x19L) != 0) {
                    LiveData<String> employerNameLiveData = null;
                    if (startedWorkObservable != null) {
                        // read startedWorkObservable.getEmployerNameLiveData()
                        employerNameLiveData = startedWorkObservable.getEmployerNameLiveData();
                    }
                    // Registering before reading means later employer name changes set 0x1 and,
                    // through mask 0x19, refresh only the text view.
                    updateLiveDataRegistration(0, employerNameLiveData);
                    if (employerNameLiveData != null) {
                        // read startedWorkObservable.getEmployerNameLiveData().getValue()
                        employerName = employerNameLiveData.getValue();
                    }
                    }
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (startedWorkObservable != null) {
                        // read startedWorkObservable.getSelectionListModel()
                        buttonBarOptionList = startedWorkObservable.getSelectionListModel();
                    }
                    // A replaced or null list model is re-registered here, so only the current one
                    // sets 0x2.
                    updateRegistration(1, buttonBarOptionList);
                    }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.contentBinding.setOptionList(buttonBarOptionList);
        }
        // Mask 0x18 leaves out the LiveData and list bits, so the buttons binding gets the
        // observable only when it is replaced or on a full rebind.
        if ((dirtyFlags & 0x18L) != 0) {
            // read startedWorkObservable
            this.mboundView2.setObservable(startedWorkObservable);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // read startedWorkObservable.getEmployerNameLiveData().getValue()
            TextViewBindingAdapter.setText(this.mboundView3, employerName);
        }

        // Included bindings run after their inputs were set above, so they bind the new values in
        // this pass.
        ViewDataBinding.executeBindingsOn(this.contentBinding);
        ViewDataBinding.executeBindingsOn(this.mboundView2);
    }

    public void setObservable(RoadBlockConfirmEmploymentStartedWorkViewObservable Observable) {
        // Only the values returned by the observable's getters are observed, in executeBindings;
        // the observable itself is not registered.
        this.mStartedWorkObservable = Observable;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }
}
