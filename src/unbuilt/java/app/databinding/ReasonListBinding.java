/*
 * Binds a ReasonViewModel2 and a reason presenter to a RecyclerView of reasons and to an included
 * hang-on layout. The model is observed at local field 0, and its reason list, read in
 * executeBindings, is observed at local field 1; the presenter is stored unobserved.
 * executeBindings passes the model and presenter to the included binding and gives the
 * RecyclerView its items and click handling through the shared binding adapters. It then runs the
 * included binding. invalidateAll, hasPendingBindings and setLifecycleOwner also reach the
 * included binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.fie.reason.ReasonViewModel2;
import au.gov.welsarix.elvinor.expressplus.services.fie.model.Reason;
import au.gov.welsarix.centrelinkexpressplus.R;

public class ReasonListBinding extends ReasonBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray VIEW_ID_MAP;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(3);
        // fie_include_hang_on is included under the root container in slot 0 and fills slot 2;
        // slot 1, the RecyclerView, is matched from its tag.
        INCLUDES.setIncludes(0, new String[] {"fie_include_hang_on"}, new int[] {2}, new int[] {R.layout.fie_include_hang_on});
        VIEW_ID_MAP = null;
    }
    // views
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final RoadBlockBinding3 hangOnBinding;
    @NonNull
    public final RecyclerView recyclerView;

    public ReasonListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_ID_MAP));
    }
    public ReasonListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable local fields are used: 0 for the model and 1 for its reason list.
        super(bindingComponent, root, 2
            );
        this.hangOnBinding = (RoadBlockBinding3) bindings[2];
        setContainedBinding(this.hangOnBinding);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in every mask tested in executeBindings (0xb, 0x9 and 0xc).
                mDirtyFlags = 0x8L;
        }
        hangOnBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (hangOnBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 307 carries the model and 379 the presenter; any other id returns false.
        if (307 == variableId) {
            setModel((app.fie.reason.ReasonViewModel2) variable);
        }
        else if (379 == variableId) {
            setPresenter((au.gov.welsarix.elvinor.expressplus.services.fie.roadblock.reason.ReasonContract.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable app.fie.reason.ReasonViewModel2 Model) {
        // Re-registers local field 0 on the new model; a null model only unregisters it.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setPresenter(@Nullable au.gov.welsarix.elvinor.expressplus.services.fie.roadblock.reason.ReasonContract.Presenter Presenter) {
        // The presenter is not observed, so changes inside it never cause a rebind.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(379);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included layout on the same lifecycle owner as this binding.
        hangOnBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((app.fie.reason.ReasonViewModel2) object, fieldId);
            case 1 :
                return onChangeModelReasonList((androidx.databinding.ObservableArrayList<au.gov.welsarix.elvinor.expressplus.services.fie.model.Reason>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeModel(app.fie.reason.ReasonViewModel2 Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelReasonList(androidx.databinding.ObservableArrayList<au.gov.welsarix.elvinor.expressplus.services.fie.model.Reason> ModelReasonList, int fieldId) {
        // List change notifications reach this method with field id 0, so any change to the reason
        // list marks 0x2.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReasonViewModel2 model = mModel;
        au.gov.welsarix.elvinor.expressplus.services.fie.roadblock.reason.ReasonContract.Presenter presenter = mPresenter;
        ObservableArrayList<Reason> modelReasonList = null;

        // 0xb is model, list and invalidate-all. Example: removing a reason sets 0x2, so the list
        // is reread and bindReasons runs. Since 0x2 & 0x9 and 0x2 & 0xc are zero, neither the
        // hang-on binding nor the click listener is touched.
        if ((dirtyFlags & 0xbL) != 0) {



                    if (model != null) {
                        // read model.getReasons()
                        modelReasonList = model.getReasons();
                    }
                    // Follows whichever list the model currently holds; with a null model the list
                    // is null and local field 1 is unregistered.
                    updateRegistration(1, modelReasonList);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // 0x9 is model and invalidate-all. The whole model, not its list, goes to the hang-on
            // layout, so a list change alone does not reach it.
            this.hangOnBinding.setObservable(model);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // 0xc is presenter and invalidate-all; the same presenter goes to both the hang-on
            // layout and the reason click handler.
            this.hangOnBinding.setPresenter(presenter);
            au.gov.welsarix.elvinor.expressplus.services.fie.BindingAdapters.bindReasonClickListener(this.recyclerView, presenter);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            au.gov.welsarix.elvinor.expressplus.services.fie.BindingAdapters.bindReasons(this.recyclerView, modelReasonList);
        }
        // Runs the hang-on binding last, after its model and presenter for this pass have been
        // set.
        executeBindingsOn(hangOnBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.getReasons()
        flag 2 (0x4L): presenter
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
