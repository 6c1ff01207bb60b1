/*
 * Binds an EditOrRemoveViewObservable to a scroll view holding a FrameLayout container, an
 * included option-list layout and two buttons. The observable's index options state is handed to
 * the included IndexOptionsBinding, which is kept in step with this binding: invalidation,
 * pending-binding checks, the lifecycle owner and binding execution all pass through to it. The
 * options model is observed in local slot 0, so its changes trigger a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel;

public class EditOrRemoveBinding2 extends EditOrRemoveBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots. setIncludes(1, ...) states that the view at index 1 includes the named
        // layout and that the included layout's binding is stored at index 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1
            , new String[] {"dhs_index_option_list_question_bt_text"}
            , new int[] {2}
            , new int[] {au.gov.welsarix.centrelinkexpressplus.R.layout.dhs_index_option_list_question_bt_text});
        sViewsWithIds = new android.util.SparseIntArray();
        // Both buttons are found by id at indices 3 and 4 and are passed to the superclass with
        // index 4 first, then 3.
        sViewsWithIds.put(au.gov.welsarix.centrelinkexpressplus.R.id.btn_next, 3);
        sViewsWithIds.put(au.gov.welsarix.centrelinkexpressplus.R.id.btn_cancel, 4);
    }
    // views
    public final android.widget.ScrollView scrollView;
    public final IndexOptionsBinding optionListBinding;
    /**
     * Bits: 0x1 options model changed, 0x2 view observable replaced, 0x4 full rebind.
     */
    public long mDirtyFlags = -1;

    public EditOrRemoveBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public EditOrRemoveBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.Button) bindings[4]
                , (android.widget.Button) bindings[3]
                , (android.widget.FrameLayout) bindings[1]
        );
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.optionListBinding = (IndexOptionsBinding) bindings[2];
        setContainedBinding(this.optionListBinding);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated too, so a full rebind also refreshes the option
        // list's own views.
        optionListBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here.
        if (optionListBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (307 == variableId) {
            setViewObservable((au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.editorremove.EditOrRemoveViewObservable) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewObservable(au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.editorremove.EditOrRemoveViewObservable ViewObservable) {
        this.viewObservable = ViewObservable;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same lifecycle owner as this one.
        optionListBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return markWidgetModelDirty((SelectionListModel) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 marks the binding dirty; every other id returns false and changes nothing.
     */
    public final boolean markWidgetModelDirty(SelectionListModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.editorremove.EditOrRemoveViewObservable viewObservable = this.viewObservable;
        SelectionListModel widgetModel = null;

        // The mask 0x7 covers every bit, so any change re-reads the options state; the second
        // check below uses the same mask.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewObservable != null) {
                    // read viewObservable.indexOptionsState
                    widgetModel = viewObservable.getIndexOptionsState();
                }
            // Slot 0 follows whichever model the observable currently returns, and follows null
            // when viewObservable is null.
            updateRegistration(0, widgetModel);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.optionListBinding.setModel(widgetModel);
        }
        // This runs after setModel, so the option list applies the new model in the same pass.
        executeBindingsOn(optionListBinding);
    }
}
