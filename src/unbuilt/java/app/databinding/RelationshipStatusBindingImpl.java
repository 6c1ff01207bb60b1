/*
 * Connects the eight LiveData values of a RelationshipViewModel to a relationship status layout
 * and routes clicks on its action button back to that view model. Each LiveData is registered
 * under a local field id from 0 to 7; a change sets that id's bit in mDirtyFlags, and returning
 * true lets ViewDataBinding schedule a rebind. executeBindings then copies and clears the bits and
 * updates only the views whose bits were set. setViewModel and invalidateAll set higher bits that
 * every update block tests, so either one refreshes every view and re-registers every LiveData.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * The views it writes to are inherited, received through the super constructor; the class also
 * implements ClickListener.ClickHandler and passes itself to the ClickListener built as
 * mCallback1.
 */
public class RelationshipStatusBindingImpl extends BaseBinding2 implements app.listeners.ClickListener.ClickHandler {

    /**
     * Passing null to mapBindings means no included layouts are resolved for this layout.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The three ids below send their views to slots 11, 12 and 13 of the bindings array, which
     * reach the super constructor as bindings[11], bindings[13] and bindings[12].
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_relationship, 11);
        sViewsWithIds.put(R.id.v_divider1, 12);
        sViewsWithIds.put(R.id.tv_relationship_status_label, 13);
    }

    /**
     * rootLayout is the view found in slot 0 of the bindings array.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Built once in the constructor and attached to actionButton only on a pass where the
     * invalidateAll bit 0x200 is set.
     */
    public final android.view.View.OnClickListener mCallback1;

    /**
     * The array has 14 slots, indices 0 to 13, which covers every index the other constructor
     * reads.
     */
    public RelationshipStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    /**
     * The local field count of 8 gives one slot to each LiveData observed under ids 0 to 7 in
     * onFieldChange.
     */
    public RelationshipStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 8
                , (android.widget.Button) bindings[10]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[13]
                , (android.view.View) bindings[12]
        );
        // Tags are cleared once mapBindings has used them to place each view in the array.
        this.actionButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.titleLabel.setTag(null);
        this.statusView.setTag(null);
        this.statusLabel.setTag(null);
        this.valueView.setTag(null);
        this.valueLabel.setTag(null);
        this.subtitleView.setTag(null);
        this.subtitleLabel.setTag(null);
        this.noteView.setTag(null);
        // Stores this binding on the root view so the binding can later be found from that view.
        setRootTag(root);
        // The source id 1 is fixed, and handleClick ignores sourceId, so every click routed
        // through this listener ends the same way.
        mCallback1 = new app.listeners.ClickListener(this, 1);
        // Sets only the 0x200 bit; because every update mask in executeBindings includes 0x200,
        // the first pass writes every view and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR drops any bits already pending, which loses nothing
            // because 0x200 alone makes every block in executeBindings run.
            mDirtyFlags = 0x200L;
        }
        // Asks ViewDataBinding to schedule a binding pass rather than running executeBindings
        // here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a pass is still due; the all-ones starting value of mDirtyFlags
            // also reads as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only for id 307, the same id setViewModel announces through
     * notifyPropertyChanged; any other id leaves the binding unchanged and returns false. A value
     * of another type under id 307 fails the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (307 == variableId) {
            setViewModel((au.gov.welsarix.elvinor.expressplus.app.fragments.secure.profile.relationship.RelationshipViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x100 is in every update mask (0x301 to 0x380), so a new view model makes the next pass
     * re-read all eight LiveData and move each registration onto them. With a null view model
     * every LiveData reads as null, the texts are set to null and the visibilities unbox to 0.
     */
    public void setViewModel(au.gov.welsarix.elvinor.expressplus.app.fragments.secure.profile.relationship.RelationshipViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        // Property callbacks are told of the change before the rebind is requested.
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    /**
     * Each case id matches the first argument of an updateLiveDataRegistration call in
     * executeBindings; any other id returns false, so no rebind is asked for. The casts are
     * unchecked.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTitleText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModelTitleVisibility((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2:
                return onChangeViewModelStatusText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3:
                return onChangeViewModelStatusVisibility((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 4:
                return onChangeViewModelDividerVisibility((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 5:
                return onChangeViewModelValueText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6:
                return onChangeViewModelSubtitleText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 7:
                return onChangeViewModelNoteText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 sets bit 0x1 and returns true; any other field id returns false and leaves
     * the flags alone. The seven methods below follow the same pattern, each with its own bit.
     */
    public final boolean onChangeViewModelTitleText(androidx.lifecycle.LiveData<java.lang.String> viewModelTitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelDividerVisibility(androidx.lifecycle.LiveData<java.lang.Integer> viewModelDividerVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelTitleVisibility(androidx.lifecycle.LiveData<java.lang.Integer> viewModelTitleVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelSubtitleText(androidx.lifecycle.LiveData<java.lang.String> viewModelSubtitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelStatusText(androidx.lifecycle.LiveData<java.lang.String> viewModelStatusText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelValueText(androidx.lifecycle.LiveData<java.lang.String> viewModelValueText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelStatusVisibility(androidx.lifecycle.LiveData<java.lang.Integer> viewModelStatusVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelNoteText(androidx.lifecycle.LiveData<java.lang.String> viewModelNoteText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases: it first re-reads the LiveData for each dirty group and then writes to
     * the views, with both phases testing the same masks.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives during the pass sets a
        // fresh bit and is picked up by a later pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleTextGetValue = null;
        java.lang.Integer viewModelTitleVisibilityGetValue = null;
        java.lang.String viewModelStatusTextGetValue = null;
        java.lang.Integer viewModelStatusVisibilityGetValue = null;
        java.lang.Integer viewModelDividerVisibilityGetValue = null;
        java.lang.String viewModelValueTextGetValue = null;
        java.lang.String viewModelSubtitleTextGetValue = null;
        java.lang.String viewModelNoteTextGetValue = null;
        // Reading the field once keeps the whole pass on one view model even if setViewModel runs
        // meanwhile.
        au.gov.welsarix.elvinor.expressplus.app.fragments.secure.profile.relationship.RelationshipViewModel viewModel = this.viewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTitleText = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelTitleVisibility = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelStatusText = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelStatusVisibility = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelDividerVisibilityValue = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelDividerVisibility = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelValueText = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSubtitleText = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelNoteText = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelTitleVisibilityValue = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelStatusVisibilityValue = 0;

        // 0x3ff covers all ten flag bits, so the read phase is skipped only when no bit is set.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // For example, if only titleText changed, dirtyFlags is 0x1; 0x1 & 0x301 is nonzero,
            // so this block runs, while 0x1 & 0x302 is 0, so title visibility is neither re-read
            // nor reapplied.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleText
                        viewModelTitleText = viewModel.getTitleText();
                    }
                    // Registration runs even when viewModel is null; passing null drops any
                    // observer held under id 0.
                    updateLiveDataRegistration(0, viewModelTitleText);


                    if (viewModelTitleText != null) {
                        // read viewModel.titleText.getValue()
                        viewModelTitleTextGetValue = viewModelTitleText.getValue();
                    }
            }
            // safeUnbox turns a null Integer into 0, so a missing view model, a missing LiveData
            // or an unset value leaves the visibility at 0, which is View.VISIBLE.
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleVisibility
                        viewModelTitleVisibility = viewModel.getTitleVisibility();
                    }
                    updateLiveDataRegistration(1, viewModelTitleVisibility);


                    if (viewModelTitleVisibility != null) {
                        // read viewModel.titleVisibility.getValue()
                        viewModelTitleVisibilityGetValue = viewModelTitleVisibility.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.titleVisibility.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelTitleVisibilityValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTitleVisibilityGetValue);
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.statusText
                        viewModelStatusText = viewModel.getStatusText();
                    }
                    updateLiveDataRegistration(2, viewModelStatusText);


                    if (viewModelStatusText != null) {
                        // read viewModel.statusText.getValue()
                        viewModelStatusTextGetValue = viewModelStatusText.getValue();
                    }
            }
            // This status visibility value is applied only to actionButton.
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.statusVisibility
                        viewModelStatusVisibility = viewModel.getStatusVisibility();
                    }
                    updateLiveDataRegistration(3, viewModelStatusVisibility);


                    if (viewModelStatusVisibility != null) {
                        // read viewModel.statusVisibility.getValue()
                        viewModelStatusVisibilityGetValue = viewModelStatusVisibility.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.statusVisibility.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelStatusVisibilityValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelStatusVisibilityGetValue);
            }
            // The dividerVisibility value read here sets the visibility of statusView,
            // statusLabel, subtitleView and subtitleLabel in the write phase.
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dividerVisibility
                        viewModelDividerVisibility = viewModel.getDividerVisibility();
                    }
                    updateLiveDataRegistration(4, viewModelDividerVisibility);


                    if (viewModelDividerVisibility != null) {
                        // read viewModel.dividerVisibility.getValue()
                        viewModelDividerVisibilityGetValue = viewModelDividerVisibility.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.dividerVisibility.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelDividerVisibilityValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDividerVisibilityGetValue);
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.valueText
                        viewModelValueText = viewModel.getValueText();
                    }
                    updateLiveDataRegistration(5, viewModelValueText);


                    if (viewModelValueText != null) {
                        // read viewModel.valueText.getValue()
                        viewModelValueTextGetValue = viewModelValueText.getValue();
                    }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.subtitleText
                        viewModelSubtitleText = viewModel.getSubtitleText();
                    }
                    updateLiveDataRegistration(6, viewModelSubtitleText);


                    if (viewModelSubtitleText != null) {
                        // read viewModel.subtitleText.getValue()
                        viewModelSubtitleTextGetValue = viewModelSubtitleText.getValue();
                    }
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.noteText
                        viewModelNoteText = viewModel.getNoteText();
                    }
                    updateLiveDataRegistration(7, viewModelNoteText);


                    if (viewModelNoteText != null) {
                        // read viewModel.noteText.getValue()
                        viewModelNoteTextGetValue = viewModelNoteText.getValue();
                    }
            }
        }
        // Each write uses the mask of its read block, so a view is written only in a pass that
        // re-read its value; otherwise the locals would still hold their null or 0 defaults.
        if ((dirtyFlags & 0x308L) != 0) {

            this.actionButton.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelStatusVisibilityValue);
        }
        // The listener never changes after construction, so it is attached only on invalidateAll
        // passes.
        if ((dirtyFlags & 0x200L) != 0) {

            this.actionButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, viewModelTitleTextGetValue);
        }
        // One title visibility value drives four views, titleView, titleLabel, valueView and
        // valueLabel, so they are shown or hidden together.
        if ((dirtyFlags & 0x302L) != 0) {

            this.titleView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelTitleVisibilityValue);
            this.titleLabel.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelTitleVisibilityValue);
            this.valueView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelTitleVisibilityValue);
            this.valueLabel.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelTitleVisibilityValue);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            TextViewBindingAdapter.setText(this.statusView, viewModelStatusTextGetValue);
        }
        // One dividerVisibility value drives four views, so status and subtitle rows are shown or
        // hidden together.
        if ((dirtyFlags & 0x310L) != 0) {

            this.statusView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelDividerVisibilityValue);
            this.statusLabel.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelDividerVisibilityValue);
            this.subtitleView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelDividerVisibilityValue);
            this.subtitleLabel.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelDividerVisibilityValue);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            TextViewBindingAdapter.setText(this.valueView, viewModelValueTextGetValue);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleView, viewModelSubtitleTextGetValue);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            TextViewBindingAdapter.setText(this.noteView, viewModelNoteTextGetValue);
        }
    }

    /**
     * Both sourceId and the clicked view are ignored; when no view model is set, the click does
     * nothing.
     */
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        au.gov.welsarix.elvinor.expressplus.app.fragments.secure.profile.relationship.RelationshipViewModel viewModel = this.viewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onButtonClick();
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x200
     * before any binding pass can run.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.titleText
        flag 1 (0x2L): viewModel.titleVisibility
        flag 2 (0x4L): viewModel.statusText
        flag 3 (0x8L): viewModel.statusVisibility
        flag 4 (0x10L): viewModel.dividerVisibility
        flag 5 (0x20L): viewModel.valueText
        flag 6 (0x40L): viewModel.subtitleText
        flag 7 (0x80L): viewModel.noteText
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): invalidateAll
    flag mapping end*/
}
