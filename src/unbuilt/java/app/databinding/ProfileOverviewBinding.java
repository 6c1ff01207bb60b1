/*
 * Binds a ProfileOverviewViewObservable to a layout holding four included action tiles plus
 * several text and count views. Each LiveData read from the view model is registered in a numbered
 * local field, and its change handler sets the matching dirty bit under the lock. executeBindings
 * snapshots and clears the bits, re-reads only the affected LiveData, and pushes text, visibility
 * values and tile models into the views. Replacing the view model or invalidating sets bits that
 * every block tests, which forces a full pass. The four tile bindings are invalidated, checked,
 * executed and given the lifecycle owner together with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.elvinor.expressplus.app.fragments.secure.profile.overview.ProfileOverviewViewObservable;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DhsActionTileViewModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsMarkdownTextView;
import au.gov.welsarix.centrelinkexpressplus.R;

public class ProfileOverviewBinding extends ProfileOverviewBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        // Sixteen binding slots; the constraint layout at slot 2 includes the same action-tile
        // layout four times, and those bindings fill slots 8 to 11.
        includedLayouts = new ViewDataBinding.IncludedLayouts(16);
        includedLayouts.setIncludes(
                2,
                new String[] {"dhs_item_action_tile", "dhs_item_action_tile", "dhs_item_action_tile", "dhs_item_action_tile"},
                new int[] {8, 9, 10, 11},
                new int[] {R.layout.dhs_item_action_tile, R.layout.dhs_item_action_tile, R.layout.dhs_item_action_tile, R.layout.dhs_item_action_tile});
        // Views without binding tags are found by id instead and placed in slots 12 to 15.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.profile_customer_reference_number_title, 12);
        viewIdMap.put(R.id.profile_date_of_birth_title, 13);
        viewIdMap.put(R.id.profile_benefits_title, 14);
        viewIdMap.put(R.id.barrier, 15);
    }

    @Nullable
    public final FrameLayout rootFrame;
    @NonNull
    public final ConstraintLayout constraintRoot;
    /**
     * Bit 1<<n is set by local field n, for n from 0 to 10; 2048 marks a new view model and 4096 a
     * full invalidate. Example: the label LiveData is local field 9, so a change to it sets 512.
     */
    public long dirtyFlags = -1L;

    public ProfileOverviewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, includedLayouts, viewIdMap));
    }

    public ProfileOverviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eleven local fields, one per onFieldChange case. The base constructor receives the tile
        // bindings from slots 8, 10, 9 and 11 in that order, and the other views from their mapped
        // slots.
        super(bindingComponent, root, 11, (DhsActionTileViewBinding) bindings[8], (DhsActionTileViewBinding) bindings[10], (DhsActionTileViewBinding) bindings[9], (DhsActionTileViewBinding) bindings[11], (Barrier) bindings[15], (ProgressBar) bindings[7], (DhsMarkdownTextView) bindings[6], (TextView) bindings[14], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[12], (TextView) bindings[5], (TextView) bindings[13], (ScrollView) bindings[1]);
        // Marking each tile binding as contained routes its rebind requests through this parent.
        setContainedBinding(this.actionTile1);
        setContainedBinding(this.actionTile2);
        setContainedBinding(this.actionTile3);
        setContainedBinding(this.actionTile4);
        // Slot 0 is the root frame and slot 2 the constraint layout that hosts the tiles.
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.constraintRoot = (ConstraintLayout) bindings[2];
        this.constraintRoot.setTag(null);
        // Clears the binding tags mapBindings relied on, now that these views are resolved.
        this.secondCountView.setTag(null);
        this.fundingText.setTag(null);
        this.nameText.setTag(null);
        this.labelText.setTag(null);
        this.dateText.setTag(null);
        this.firstCountView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 4096 alone is enough because every mask in executeBindings includes it; the tiles
            // are invalidated as well so that they rebind in full.
            this.dirtyFlags = 4096L;
        }
        this.actionTile1.invalidateAll();
        this.actionTile3.invalidateAll();
        this.actionTile2.invalidateAll();
        this.actionTile4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked in the order 1, 3, 2, 4, the same order used for invalidation and
        // execution; the first pending one ends the check.
        if (this.actionTile1.hasPendingBindings()) {
            return true;
        }
        if (this.actionTile3.hasPendingBindings()) {
            return true;
        }
        if (this.actionTile2.hasPendingBindings()) {
            return true;
        }
        if (this.actionTile4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 307 is accepted; any other id returns false.
        if (307 == variableId) {
            setViewModel((ProfileOverviewViewObservable) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ProfileOverviewViewObservable viewModel) {
        // Bit 2048 is in every mask, so the next pass re-reads each LiveData and tile model. The
        // view model object itself is not registered for change events.
        this.viewObservable = viewModel;
        synchronized(this) {
            this.dirtyFlags |= 2048;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case's handler sets bit 1 << localFieldId; a slot with no case returns false.
        switch (localFieldId) {
        case 0 :
            return onActionTile1Changed((DhsActionTileViewBinding) object, fieldId);
        case 1 :
            return onFirstCountChanged((LiveData<Integer>) object, fieldId);
        case 2 :
            return onSecondCountChanged((LiveData<Integer>) object, fieldId);
        case 3 :
            return onNameTextChanged((LiveData<String>) object, fieldId);
        case 4 :
            return onActionTile2Changed((DhsActionTileViewBinding) object, fieldId);
        case 5 :
            return onDateTextChanged((LiveData<String>) object, fieldId);
        case 6 :
            return onFundingTextChanged((LiveData<CharSequence>) object, fieldId);
        case 7 :
            return onActionTile3Changed((DhsActionTileViewBinding) object, fieldId);
        case 8 :
            return onActionTile4Changed((DhsActionTileViewBinding) object, fieldId);
        case 9 :
            return onLabelTextChanged((LiveData<String>) object, fieldId);
        case 10 :
            return onVisibilityCodeChanged((LiveData<Integer>) object, fieldId);
        }
        return false;
    }

    /**
     * This handler and every handler below react only to field id 0; any other property id returns
     * false.
     */
    public final boolean onFirstCountChanged(LiveData<Integer> firstCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }
    public final boolean onSecondCountChanged(LiveData<Integer> secondCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }
    public final boolean onNameTextChanged(LiveData<String> nameText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }
    public final boolean onDateTextChanged(LiveData<String> dateText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }
    public final boolean onFundingTextChanged(LiveData<CharSequence> fundingText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 64;
            }
            return true;
        }
        return false;
    }
    /**
     * The tile bits 1, 16, 128 and 256 match no mask in executeBindings. They only keep
     * hasPendingBindings true until the next pass clears them.
     */
    public final boolean onActionTile2Changed(DhsActionTileViewBinding ActionTile2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }
    public final boolean onActionTile3Changed(DhsActionTileViewBinding ActionTile3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 128;
            }
            return true;
        }
        return false;
    }
    public final boolean onActionTile4Changed(DhsActionTileViewBinding ActionTile4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 256;
            }
            return true;
        }
        return false;
    }
    public final boolean onLabelTextChanged(LiveData<String> labelText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 512;
            }
            return true;
        }
        return false;
    }
    public final boolean onActionTile1Changed(DhsActionTileViewBinding ActionTile1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
    public final boolean onVisibilityCodeChanged(LiveData<Integer> visibilityCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1024;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared in one locked step, so changes arriving mid-pass set fresh
        // bits for a later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CharSequence fundingText = null;
        DhsActionTileViewModel actionTile1Model = null;
        String dateText = null;
        DhsActionTileViewModel actionTile4Model = null;
        DhsActionTileViewModel actionTile2Model = null;
        DhsActionTileViewModel actionTile3Model = null;
        ProfileOverviewViewObservable viewObservable = this.viewObservable;
        int visibilityCodeViewInt = 0;
        String nameText = null;
        String labelText = null;
        int secondCountViewInt = 0;
        int firstCountViewInt = 0;

        // 0x1e6e covers every LiveData bit plus 2048 and 4096 but no tile bit, so a pass triggered
        // only by a tile skips all reads and just runs the children.
        if ((dirtyFlags & 0x1e6eL) != 0) {


            // Each block below ORs 0x1800 with its own LiveData bit, so it reruns on a new view
            // model, a full invalidate, or a change to that one LiveData. Example: a firstCount
            // change sets 2, and 2 & 0x1802 is non-zero while every other block's mask misses it.
            if ((dirtyFlags & 0x1802L) != 0) {
                // read viewObservable.getFirstCount()
                LiveData<Integer> firstCount = null;
                if (viewObservable != null) {
                    firstCount = viewObservable.getFirstCount();
                }
                // Registers slot 1 on the current LiveData, replacing any registered before, so
                // onFirstCountChanged follows the view model now held.
                updateLiveDataRegistration(1, firstCount);


                // read safeUnbox(viewObservable.getFirstCount().getValue())
                firstCountViewInt = safeUnbox(firstCount != null ?firstCount.getValue() : null);
            }
            // As with the first count, safeUnbox turns a null LiveData or null value into 0, which
            // setVisibility treats as visible.
            if ((dirtyFlags & 0x1804L) != 0) {
                // read viewObservable.getSecondCount()
                LiveData<Integer> secondCount = null;
                if (viewObservable != null) {
                    secondCount = viewObservable.getSecondCount();
                }
                updateLiveDataRegistration(2, secondCount);


                // read safeUnbox(viewObservable.getSecondCount().getValue())
                secondCountViewInt = safeUnbox(secondCount != null ?secondCount.getValue() : null);
            }

            // Tile models are plain values rather than LiveData, so they are re-read only when the
            // view model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x1800L) != 0) {

                // A null view model leaves all four tile models null, and each tile then receives
                // null below.
                if(viewObservable != null) {
                    // read viewObservable.getActionTile1Model()
                    actionTile1Model = viewObservable.getActionTile1Model();
                    // read viewObservable.getActionTile4Model()
                    actionTile4Model = viewObservable.getActionTile4Model();
                    // read viewObservable.getActionTile2Model()
                    actionTile2Model = viewObservable.getActionTile2Model();
                    // read viewObservable.getActionTile3Model()
                    actionTile3Model = viewObservable.getActionTile3Model();
                }
            }
            if ((dirtyFlags & 0x1808L) != 0) {
                // read viewObservable.getName()
                LiveData<String> name = null;
                if (viewObservable != null) {
                    name = viewObservable.getName();
                }
                // Slot 3 matches onNameTextChanged.
                updateLiveDataRegistration(3, name);


                // read viewObservable.getName().getValue()
                nameText = name != null ? name.getValue() : null;
            }
            if ((dirtyFlags & 0x1820L) != 0) {
                // read viewObservable.getDate()
                LiveData<String> date = null;
                if (viewObservable != null) {
                    date = viewObservable.getDate();
                }
                // Slot 5, not 4: local field 4 belongs to a tile binding, so these slot numbers
                // follow the onFieldChange cases rather than counting up.
                updateLiveDataRegistration(5, date);


                // read viewObservable.getDate().getValue()
                dateText = date != null ? date.getValue() : null;
            }
            if ((dirtyFlags & 0x1840L) != 0) {
                // read viewObservable.getFunding()
                LiveData<CharSequence> funding = null;
                if (viewObservable != null) {
                    funding = viewObservable.getFunding();
                }
                // Kept as CharSequence so that any spans in the value reach the TextView intact.
                updateLiveDataRegistration(6, funding);


                // read viewObservable.getFunding().getValue()
                fundingText = funding != null ? funding.getValue() : null;
            }
            if ((dirtyFlags & 0x1a00L) != 0) {
                // read viewObservable.getLabel()
                LiveData<String> label = null;
                if (viewObservable != null) {
                    label = viewObservable.getLabel();
                }
                // Slot 9 matches onLabelTextChanged.
                updateLiveDataRegistration(9, label);


                // read viewObservable.getLabel().getValue()
                labelText = label != null ? label.getValue() : null;
            }
            if ((dirtyFlags & 0x1c00L) != 0) {
                // read viewObservable.getVisibilityCode()
                LiveData<Integer> visibilityCode = null;
                if (viewObservable != null) {
                    visibilityCode = viewObservable.getVisibilityCode();
                }
                // Slot 10 matches onVisibilityCodeChanged.
                updateLiveDataRegistration(10, visibilityCode);


                // read safeUnbox(viewObservable.getVisibilityCode().getValue())
                visibilityCodeViewInt = safeUnbox(visibilityCode != null ? visibilityCode.getValue() : null);
            }
        }
        // Tiles get their models only under 0x1800; a LiveData-only pass leaves them untouched.
        if ((dirtyFlags & 0x1800L) != 0) {
            this.actionTile1.setViewModel(actionTile1Model);
            this.actionTile2.setViewModel(actionTile2Model);
            this.actionTile3.setViewModel(actionTile3Model);
            this.actionTile4.setViewModel(actionTile4Model);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {
            // Only the fourth tile's root view takes this value. Example: a LiveData value of 8,
            // View.GONE, hides the tile, while a null value unboxes to 0 and shows it.
            this.actionTile4.getRoot().setVisibility(visibilityCodeViewInt);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            // The unboxed count is passed straight to setVisibility, so it is read as a visibility
            // constant.
            this.secondCountView.setVisibility(secondCountViewInt);
        }
        if ((dirtyFlags & 0x1840L) != 0) {
            TextViewBindingAdapter.setText(this.fundingText, fundingText);
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, nameText);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {
            TextViewBindingAdapter.setText(this.labelText, labelText);
        }
        if ((dirtyFlags & 0x1820L) != 0) {
            TextViewBindingAdapter.setText(this.dateText, dateText);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            this.firstCountView.setVisibility(firstCountViewInt);
        }
        // Children run their pending bindings after receiving new models above.
        executeBindingsOn(actionTile1);
        executeBindingsOn(actionTile3);
        executeBindingsOn(actionTile2);
        executeBindingsOn(actionTile4);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passing the owner down lets each tile observe its LiveData under the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.actionTile1.setLifecycleOwner(lifecycleOwner);
        this.actionTile3.setLifecycleOwner(lifecycleOwner);
        this.actionTile2.setLifecycleOwner(lifecycleOwner);
        this.actionTile4.setLifecycleOwner(lifecycleOwner);
    }
}
