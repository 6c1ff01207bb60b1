/*
 * Binds a search screen made of a ConstraintLayout root, an included search input, an included
 * next button, a text view and a RecyclerView. Two variables drive it. The search model of the
 * remote search observable feeds the next button, and the search label string becomes the input's
 * text. Setters mark bits in mDirtyFlags: 0x8 for the observable, 0x10 for the label and 0x20 for
 * full invalidation. executeBindings pushes only the values whose masks match, then flushes both
 * included bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.services.tortaren.viewobservables.AbstractRemoteSearchViewObservable;
import au.gov.welsarix.elvinor.expressplus.services.tortaren.viewobservables.add.AbstractSearchViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class RemoteSearchBinding extends RemoteSearchBindingBase  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Six mapped entries: the root at index 0 includes the next-button layout at index 3, the
        // LinearLayout at index 1 includes the search input at index 2, and two views found by id
        // sit at indices 4 and 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"dhs_search_next_button_temp"},
            new int[] {3},
            new int[] {R.layout.dhs_search_next_button_temp});
        sIncludes.setIncludes(1, 
            new String[] {"sd_search_input_round_corners"},
            new int[] {2},
            new int[] {R.layout.sd_search_input_round_corners});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sd_remote_search_tv_explanation, 4);
        sViewsWithIds.put(R.id.sd_remote_search_rv_options, 5);
    }
    // one bit per observed field and variable that still needs rebinding
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public RemoteSearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    public RemoteSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three listener slots; the remaining arguments hand mapped entries to base-class fields,
        // so these indices must match sIncludes and sViewsWithIds.
        super(bindingComponent, root, 3
            , (ButtonBaseBinding) bindings[3]
            , (InputFieldBinding3) bindings[2]
            , (LinearLayout) bindings[1]
            , (RecyclerView) bindings[5]
            , (TextView) bindings[4]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The includes are attached as children only after super has assigned the fields they are
        // read from.
        setContainedBinding(this.nextButtonBinding);
        setContainedBinding(this.searchInputBinding);
        this.remoteSearchButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of both masks in executeBindings, so a full invalidation rebinds
                // both the search model and the label.
                mDirtyFlags = 0x20L;
        }
        searchInputBinding.invalidateAll();
        nextButtonBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (searchInputBinding.hasPendingBindings()) {
            return true;
        }
        if (nextButtonBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("RestrictTo")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Two variable ids are accepted: 307 for the observable and 227 for the label. Any other
        // id returns false.
        if (307 == variableId) {
            setRemoteSearchObservable((AbstractRemoteSearchViewObservable) variable);
        }
        else if (227 == variableId) {
            setSearchLabel((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRemoteSearchObservable(@Nullable AbstractRemoteSearchViewObservable RemoteSearchObservable) {
        this.remoteSearchObservable = RemoteSearchObservable;
        synchronized(this) {
            // Bit 0x8 is only in mask 0x29, so a new observable makes executeBindings re-read its
            // search model but leaves the label alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }
    public void setSearchLabel(@Nullable java.lang.String SearchLabel) {
        this.searchLabel = SearchLabel;
        synchronized(this) {
            // Bit 0x10 is only in mask 0x30, so a new label pushes just the input text and the
            // search model is not re-read.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        searchInputBinding.setLifecycleOwner(lifecycleOwner);
        nextButtonBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the search model registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeWidgetModel((ButtonModel) object, fieldId);
            case 1 :
                return onChangeInputState((InputFieldBinding3) object, fieldId);
            case 2 :
                return onChangeSearchState((ButtonBaseBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeWidgetModel(ButtonModel WidgetModel, int fieldId) {
        // Only fieldId 0 counts; it sets bit 0x1, which is in mask 0x29, so the next button is
        // given the model again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeInputState(InputFieldBinding3 InputState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSearchState(ButtonBaseBinding SearchState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so that changes made during binding schedule a
            // fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AbstractSearchViewObservable remoteSearchObservable = this.remoteSearchObservable;
        java.lang.String searchLabel = this.searchLabel;
        ButtonModel remoteSearchButtonModel = null;

        // 0x29 combines full invalidation 0x20, a new observable 0x8 and a slot-0 change 0x1.
        // Example: setSearchLabel alone gives 0x10, so this block is skipped;
        // remoteSearchButtonModel stays null and is never used because the next check has the same
        // mask.
        if ((dirtyFlags & 0x29L) != 0) {
            if (remoteSearchObservable != null) {
                // read remoteSearchObservable.searchModel
                remoteSearchButtonModel = remoteSearchObservable.getSearchModel();
            }
            // Moves listener slot 0 to the search model just read.
            updateRegistration(0, remoteSearchButtonModel);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            nextButtonBinding.setModel(remoteSearchButtonModel);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            searchInputBinding.setInputText(searchLabel);
        }
        // Both includes are flushed on every pass so their own pending bindings run along with
        // this one.
        executeBindingsOn(searchInputBinding);
        executeBindingsOn(nextButtonBinding);
    }
}
