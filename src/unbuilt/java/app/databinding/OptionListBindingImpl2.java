/*
 * Binds a RoadBlockReturnToWorkStudyViewObservable to a ScrollView that holds an option-list child
 * binding (contentView) and next/cancel buttons. The observable's option model is handed to
 * contentView and observed in slot 0; the observable itself goes to the buttons. Invalidation,
 * pending checks, the lifecycle owner and executeBindings pass through to both children, so the
 * included layouts refresh in the same pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class OptionListBindingImpl2 extends RoadBlockReturnToWorkStudyBinding3 {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        // The two layouts included inside the LinearLayout at slot 1 land in slots 2 and 3: the
        // option list and the buttons.
        includedLayouts.setIncludes(1, 
            new String[] {"dhs_index_option_list_question_bt_text", "rei_view_next_cancel_buttons"},
            new int[] {2, 3},
            new int[] {au.gov.welsarix.centrelinkexpressplus.R.layout.dhs_index_option_list_question_bt_text,
                au.gov.welsarix.centrelinkexpressplus.R.layout.rei_view_next_cancel_buttons});
        viewsWithIds = null;
    }
    // views
    public final android.widget.LinearLayout mboundView0;
    /**
     * The buttons child is a field of this class, not a superclass constructor argument, so this
     * class has to assign it itself.
     */
    public final NextCancelAbstractBinding nextCancelButtons;

    public OptionListBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }
    public OptionListBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 observable slots are the option model (0) and contentView (1).
        super(bindingComponent, root, 2
            , (IndexOptionsBinding3) bindings[2]
            , (android.widget.ScrollView) bindings[0]
            );
        setContainedBinding(this.contentView);
        this.scrollView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[1];
        this.mboundView0.setTag(null);
        // This assignment has to come before invalidateAll below, which calls
        // nextCancelButtons.invalidateAll on this field.
        this.nextCancelButtons = (NextCancelAbstractBinding) bindings[3];
        setContainedBinding(this.nextCancelButtons);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in both masks, 0xd and 0xc, so both children get new inputs on the next
                // pass.
                mDirtyFlags = 0x8L;
        }
        contentView.invalidateAll();
        nextCancelButtons.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (contentView.hasPendingBindings()) {
            return true;
        }
        if (nextCancelButtons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContentViewOptionModel((au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel) object, fieldId);
            case 1 :
                return onChangeContentView((IndexOptionsBinding3) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeContentView(IndexOptionsBinding3 ContentView, int fieldId) {
        // 0x2 lies outside 0xd and 0xc, so a contentView change only brings a pass that runs the
        // children's bindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeContentViewOptionModel(au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel ContentViewOptionModel, int fieldId) {
        // 0x1 meets 0xd, so a change in the option model hands it to contentView again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        contentView.setLifecycleOwner(lifecycleOwner);
        nextCancelButtons.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (307 == variableId) {
            setViewObservable((au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.roadblock.returntoworkstudy.RoadBlockReturnToWorkStudyViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewObservable(au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.roadblock.returntoworkstudy.RoadBlockReturnToWorkStudyViewObservable ViewObservable) {
        // 0x4 meets both masks, so a new observable resets both the option model and the buttons.
        this.mViewObservable = ViewObservable;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.viewobservables.AbstractOptionListViewObservable viewObservable = mViewObservable;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel contentViewOptionModel = null;

        // 0xd is the option model, the observable and invalidate-all; a contentView-only change
        // skips this.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewObservable != null) {
                    // read viewObservable.optionModel
                    contentViewOptionModel = viewObservable.getOptionModel();
                }
            // Slot 0 follows the current option model; a null observable or model clears it.
            updateRegistration(0, contentViewOptionModel);
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            this.contentView.setModel(contentViewOptionModel);
        }
        // 0xc means the buttons only get the observable again when it is replaced or on
        // invalidate-all.
        if ((dirtyFlags & 0xcL) != 0) {
            this.nextCancelButtons.setObservable(viewObservable);
        }
        // The children run their bindings after their inputs are set, so the option list and
        // buttons show the new values in this pass.
        executeBindingsOn(contentView);
        executeBindingsOn(nextCancelButtons);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): contentView.optionModel
        flag 1 (0x2L): contentView
        flag 2 (0x4L): viewObservable
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
