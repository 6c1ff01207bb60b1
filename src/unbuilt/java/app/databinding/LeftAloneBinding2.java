/*
 * Binds a screen whose container frame includes a button-bar layout, and passes the view
 * observable's yes-or-no selection model down to that included binding. Setting the view
 * observable marks bit 0x2. executeBindings then reads yesOrNoState, registers that model in slot
 * 0 so its changes mark bit 0x1, hands it to the child and runs the child's pending bindings in
 * the same pass. invalidateAll, hasPendingBindings and setLifecycleOwner all forward to the child,
 * so parent and child stay in step.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel;

public class LeftAloneBinding2 extends LeftAloneBinding  {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final android.util.SparseIntArray viewIds;
    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        // Slot 1, the container frame, holds one include whose root fills slot 2 of the bindings
        // array; the two buttons are found by id into slots 3 and 4.
        includedLayouts.setIncludes(1, 
            new String[] {"dhs_index_option_list_question_bt_text"},
            new int[] {2},
            new int[] {au.gov.welsarix.centrelinkexpressplus.R.layout.dhs_index_option_list_question_bt_text});
        {
            final android.util.SparseIntArray views = new android.util.SparseIntArray();
            views.put(au.gov.welsarix.centrelinkexpressplus.R.id.btn_next, 3);
            views.put(au.gov.welsarix.centrelinkexpressplus.R.id.btn_cancel, 4);
            viewIds = views;
        }
    }

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final ButtonBarBinding nextOptionBinding;
    public long dirtyFlags = -1L;

    public LeftAloneBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root ) {
        this( bindingComponent, root, ViewDataBinding.mapBindings( bindingComponent, root, 5, includedLayouts, viewIds));
    }

    public LeftAloneBinding2(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 1, (android.widget.Button) bindings[4] 
            , (android.widget.Button) bindings[3] 
            , (android.widget.FrameLayout) bindings[1] 
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nextOptionBinding = (ButtonBarBinding) bindings[2];
        // Links the child to this binding, so rebind requests from the child are routed through
        // this one.
        setContainedBinding(this.nextOptionBinding);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        // Invalidating the child as well makes the first pass rebind the included button bar too.
        nextOptionBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (nextOptionBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (307 == variableId) {
            setViewObservable((au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.leftalone.LeftAloneViewObservable) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewObservable(@Nullable au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.leftalone.LeftAloneViewObservable ViewObservable) {
        // The observable itself is not registered, so its own property changes cause no rebind.
        // Only replacing it (bit 0x2) or a change inside the registered model (bit 0x1) triggers
        // one.
        this.viewObservable = ViewObservable;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onModelChanged((SelectionListModel) object, fieldId);
        }
        return false;
    }
    public final boolean onModelChanged(SelectionListModel Model, int fieldId) {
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
        au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.leftalone.LeftAloneViewObservable viewObservable = this.viewObservable;
        SelectionListModel viewObservableYesOrNoState = null;

        // 0x7 covers the model, the observable and a full invalidate, so any of them rereads the
        // model. A null observable registers null, which drops the listener on the old model.
        if ((dirtyFlags & 0x7L) != 0) {
        // batch finished



                if (viewObservable != null) {
                    // read viewObservable.yesOrNoState
                    viewObservableYesOrNoState = viewObservable.getYesOrNoState();
                }
                updateRegistration(0, viewObservableYesOrNoState);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            this.nextOptionBinding.setModel(viewObservableYesOrNoState);
        }
        // Runs outside the dirty check, so the child's own pending changes are bound even when
        // this binding had nothing to do.
        executeBindingsOn(nextOptionBinding);
    }
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        nextOptionBinding.setLifecycleOwner(lifecycleOwner);
    }
}
