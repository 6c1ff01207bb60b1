/*
 * Binds a ClaimsDetailsViewObservable to a claims details screen. The screen is a scroll view
 * holding a label, a message box, a RecyclerView and fifteen included layouts, each with its own
 * child binding. setClaimsDetailsObservable stores the observable and sets bit 0x400. Ten nested
 * objects read from it are registered in listener slots 0 to 9, and each slot's handler sets its
 * own dirty bit. executeBindings re-reads only the getters whose masks match, re-registers those
 * slots, and pushes the values into views and child bindings. It then runs every child's pending
 * bindings in the same pass, while invalidateAll, hasPendingBindings and setLifecycleOwner fan out
 * to all fifteen children.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable;
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkdownMessageViewModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsSpannableText;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsMessageBox;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView;
import au.gov.welsarix.elvinor.expressplus.services.ccm.claimsdetails.ClaimsDetailsViewObservable;
import au.gov.welsarix.elvinor.expressplus.services.ccm.model.CcmClaimModel;
import au.gov.welsarix.elvinor.expressplus.services.ccm.model.ClaimItemModel;
import au.gov.welsarix.centrelinkexpressplus.R;

public class CcmFragmentClaimsDetailsBinding extends ClaimsDetailsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        // Room for 20 entries, matching the 20 bindings that mapBindings returns. The includes sit
        // inside entry 1, the content layout, and take binding indices 5 to 19, which leaves
        // entries 0 to 4 for plain views.
        includedLayouts = new ViewDataBinding.IncludedLayouts(20);
        // The three arrays are parallel: the nth layout name, binding index and layout resource
        // describe one include. For example, index 5 is ccm_claim_progress_bar (headerBinding) and
        // index 19 is dhs_button_primary (primaryButtonBinding). Changing one array without the
        // others puts child bindings at the wrong indices.
        includedLayouts.setIncludes(1, 
            new String[] {"ccm_claim_progress_bar", "dhs_text_view_bindable", "dhs_markdown_text_message_box", "dhs_markdown_text_message_box", "dhs_markdown_text_message_box", "dhs_text_view_bindable", "dhs_spannable_text_view_bindable", "dhs_spannable_text_view_bindable", "dhs_spannable_text_view_bindable", "dhs_spannable_text_view_bindable", "dhs_spannable_text_view_bindable", "ccm_task_button", "ccm_task_button", "ccm_task_button", "dhs_button_primary"},
            new int[] { 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19 },
            new int[] { R.layout.ccm_claim_progress_bar, R.layout.dhs_text_view_bindable, R.layout.dhs_markdown_text_message_box, R.layout.dhs_markdown_text_message_box, R.layout.dhs_markdown_text_message_box, R.layout.dhs_text_view_bindable, R.layout.dhs_spannable_text_view_bindable, R.layout.dhs_spannable_text_view_bindable, R.layout.dhs_spannable_text_view_bindable, R.layout.dhs_spannable_text_view_bindable, R.layout.dhs_spannable_text_view_bindable, R.layout.ccm_task_button, R.layout.ccm_task_button, R.layout.ccm_task_button, R.layout.dhs_button_primary});
    
        viewsWithIds = null;
    }
    // views
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final DhsTextView labelView;
    @NonNull
    public final CcmModelBinding headerBinding;
    @NonNull
    public final SimpleTextBinding firstTextBinding;
    @NonNull
    public final SimpleTextBinding secondTextBinding;
    @NonNull
    public final CcmTaskButtonBinding firstButtonBinding;
    @NonNull
    public final CcmTaskButtonBinding secondButtonBinding;
    @NonNull
    public final CcmTaskButtonBinding thirdButtonBinding;
    @NonNull
    public final DhsButtonPrimaryBinding primaryButtonBinding;
    @NonNull
    public final DhsTextBinding firstMessageBinding;
    @NonNull
    public final SearchBinding firstMarkdownBinding;
    @NonNull
    public final SearchBinding secondMarkdownBinding;
    @NonNull
    public final SearchBinding thirdMarkdownBinding;
    @NonNull
    public final DhsTextBinding secondMessageBinding;
    @NonNull
    public final SimpleTextBinding firstSpannableBinding;
    @NonNull
    public final SimpleTextBinding secondSpannableBinding;
    @NonNull
    public final SimpleTextBinding thirdSpannableBinding;
    @NonNull
    public final DhsMessageBox messageBox;


    public CcmFragmentClaimsDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array mapBindings returns holds: 0 scroll view, 1 content layout, 2 label, 3 message
        // box, 4 RecyclerView, and 5 to 19 the included bindings in the order of includedLayouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, includedLayouts, viewsWithIds));
    }
    public CcmFragmentClaimsDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of listener slots, 0 to 9, that onFieldChange dispatches on; the
        // RecyclerView at index 4 goes to the superclass as recyclerView.
        super(bindingComponent, root, 10
            , (RecyclerView) bindings[4]
            );
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.headerBinding = (CcmModelBinding) bindings[5];
        // Each included layout is attached with setContainedBinding so it becomes a child of this
        // binding, while plain views only have their layout tag cleared.
        setContainedBinding(this.headerBinding);
        this.firstButtonBinding = (CcmTaskButtonBinding) bindings[16];
        setContainedBinding(this.firstButtonBinding);
        this.firstMarkdownBinding = (SearchBinding) bindings[7];
        setContainedBinding(this.firstMarkdownBinding);
        this.firstMessageBinding = (DhsTextBinding) bindings[6];
        setContainedBinding(this.firstMessageBinding);
        this.firstSpannableBinding = (SimpleTextBinding) bindings[11];
        setContainedBinding(this.firstSpannableBinding);
        this.firstTextBinding = (SimpleTextBinding) bindings[14];
        setContainedBinding(this.firstTextBinding);
        this.labelView = (DhsTextView) bindings[2];
        this.labelView.setTag(null);
        this.messageBox = (DhsMessageBox) bindings[3];
        this.messageBox.setTag(null);
        this.primaryButtonBinding = (DhsButtonPrimaryBinding) bindings[19];
        setContainedBinding(this.primaryButtonBinding);
        this.recyclerView.setTag(null);
        this.secondButtonBinding = (CcmTaskButtonBinding) bindings[17];
        setContainedBinding(this.secondButtonBinding);
        this.secondMarkdownBinding = (SearchBinding) bindings[8];
        setContainedBinding(this.secondMarkdownBinding);
        this.secondMessageBinding = (DhsTextBinding) bindings[10];
        setContainedBinding(this.secondMessageBinding);
        this.secondSpannableBinding = (SimpleTextBinding) bindings[12];
        setContainedBinding(this.secondSpannableBinding);
        this.secondTextBinding = (SimpleTextBinding) bindings[15];
        setContainedBinding(this.secondTextBinding);
        this.thirdButtonBinding = (CcmTaskButtonBinding) bindings[18];
        setContainedBinding(this.thirdButtonBinding);
        this.thirdMarkdownBinding = (SearchBinding) bindings[9];
        setContainedBinding(this.thirdMarkdownBinding);
        this.thirdSpannableBinding = (SimpleTextBinding) bindings[13];
        setContainedBinding(this.thirdSpannableBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1000 is the invalidate-all bit, and every mask in executeBindings contains it,
                // so the next pass reads every getter. Assigning it drops narrower bits it already
                // covers.
                mDirtyFlags = 0x1000L;
        }
        // Children are invalidated too, so the executeBindingsOn calls at the end of the next pass
        // redraw them completely.
        headerBinding.invalidateAll();
        firstMessageBinding.invalidateAll();
        firstMarkdownBinding.invalidateAll();
        secondMarkdownBinding.invalidateAll();
        thirdMarkdownBinding.invalidateAll();
        secondMessageBinding.invalidateAll();
        firstSpannableBinding.invalidateAll();
        secondSpannableBinding.invalidateAll();
        thirdSpannableBinding.invalidateAll();
        firstTextBinding.invalidateAll();
        secondTextBinding.invalidateAll();
        firstButtonBinding.invalidateAll();
        secondButtonBinding.invalidateAll();
        thirdButtonBinding.invalidateAll();
        primaryButtonBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked in turn, and the first one with pending work ends the search. The
        // screen counts as bound only when this binding and all fifteen children have nothing
        // pending.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (firstMessageBinding.hasPendingBindings()) {
            return true;
        }
        if (firstMarkdownBinding.hasPendingBindings()) {
            return true;
        }
        if (secondMarkdownBinding.hasPendingBindings()) {
            return true;
        }
        if (thirdMarkdownBinding.hasPendingBindings()) {
            return true;
        }
        if (secondMessageBinding.hasPendingBindings()) {
            return true;
        }
        if (firstSpannableBinding.hasPendingBindings()) {
            return true;
        }
        if (secondSpannableBinding.hasPendingBindings()) {
            return true;
        }
        if (thirdSpannableBinding.hasPendingBindings()) {
            return true;
        }
        if (firstTextBinding.hasPendingBindings()) {
            return true;
        }
        if (secondTextBinding.hasPendingBindings()) {
            return true;
        }
        if (firstButtonBinding.hasPendingBindings()) {
            return true;
        }
        if (secondButtonBinding.hasPendingBindings()) {
            return true;
        }
        if (thirdButtonBinding.hasPendingBindings()) {
            return true;
        }
        if (primaryButtonBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 307 returns false and leaves the observable unchanged.
        if (307 == variableId) {
            setClaimsDetailsObservable((ClaimsDetailsViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClaimsDetailsObservable(@Nullable ClaimsDetailsViewObservable ClaimsDetailsObservable) {
        // The observable itself gets no listener slot; only the nested objects read from it are
        // observed, so replacing it must go through this setter. Bit 0x400 is in every mask of
        // executeBindings, so a new observable refreshes every view and child binding.
        this.mClaimsDetailsObservable = ClaimsDetailsObservable;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Each child receives the same owner as this binding, and the LiveData values this binding
        // registers in slots 2, 7 and 9 are observed through the owner passed to super.
        super.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
        firstMessageBinding.setLifecycleOwner(lifecycleOwner);
        firstMarkdownBinding.setLifecycleOwner(lifecycleOwner);
        secondMarkdownBinding.setLifecycleOwner(lifecycleOwner);
        thirdMarkdownBinding.setLifecycleOwner(lifecycleOwner);
        secondMessageBinding.setLifecycleOwner(lifecycleOwner);
        firstSpannableBinding.setLifecycleOwner(lifecycleOwner);
        secondSpannableBinding.setLifecycleOwner(lifecycleOwner);
        thirdSpannableBinding.setLifecycleOwner(lifecycleOwner);
        firstTextBinding.setLifecycleOwner(lifecycleOwner);
        secondTextBinding.setLifecycleOwner(lifecycleOwner);
        firstButtonBinding.setLifecycleOwner(lifecycleOwner);
        secondButtonBinding.setLifecycleOwner(lifecycleOwner);
        thirdButtonBinding.setLifecycleOwner(lifecycleOwner);
        primaryButtonBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number is the one passed to updateRegistration or updateLiveDataRegistration in
        // executeBindings, and it fixes the cast. Slot 0 is the second markdown message, 1 the
        // label, 2 the list visibility, 3 the first message label and 4 the primary button model.
        // Slot 5 is the first markdown message, 6 the third, 7 the message box visibility, 8 the
        // second message label and 9 the message box text.
        switch (localFieldId) {
            case 0 :
                return onWidgetChanged((DhsMarkdownMessageViewModel) object, fieldId);
            case 1 :
                return onLabelChanged((DhsLabelObservable) object, fieldId);
            case 2 :
                return onVisibilityChanged((LiveData<Integer>) object, fieldId);
            case 3 :
                return onSecondaryLabelChanged((DhsLabelObservable) object, fieldId);
            case 4 :
                return onModelStateChanged((ButtonModel) object, fieldId);
            case 5 :
                return onTaskChanged((DhsMarkdownMessageViewModel) object, fieldId);
            case 6 :
                return onDetailsChanged((DhsMarkdownMessageViewModel) object, fieldId);
            case 7 :
                return onMessageBoxVisibilityChanged((LiveData<Integer>) object, fieldId);
            case 8 :
                return onStatusLabelChanged((DhsLabelObservable) object, fieldId);
            case 9 :
                return onMessageTextChanged((LiveData<CharSequence>) object, fieldId);
        }
        return false;
    }
    /**
     * Apart from the label handler, each handler reacts only to field id 0, a change of the whole
     * object, by setting its slot's bit (slot n sets 1 << n, for example slot 9 sets 0x200). Any
     * other field id returns false and causes no rebind.
     */
    public final boolean onWidgetChanged(DhsMarkdownMessageViewModel Widget, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLabelChanged(DhsLabelObservable Label, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 270) {
            // Field 270 of the label sets 0x800, which appears only in the 0x1c02 mask. When it
            // fires, executeBindings re-reads getLabel and sets labelView, and every other block
            // is skipped because its mask contains neither 0x800 nor 0x2.
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    public final boolean onVisibilityChanged(LiveData<Integer> Visibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSecondaryLabelChanged(DhsLabelObservable SecondaryLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onModelStateChanged(ButtonModel ModelState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTaskChanged(DhsMarkdownMessageViewModel Task, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onDetailsChanged(DhsMarkdownMessageViewModel Details, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onMessageBoxVisibilityChanged(LiveData<Integer> MessageBoxVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onStatusLabelChanged(DhsLabelObservable StatusLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onMessageTextChanged(LiveData<CharSequence> MessageText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes arriving mid-pass set fresh bits and
            // schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null or 0, so a null observable sends nulls to the views and
        // children and visibility 0 to the list and message box.
        ClaimsDetailsViewObservable claimsDetailsObservable = mClaimsDetailsObservable;
        CcmClaimModel claimModel = null;
        ClaimItemModel firstTaskModel = null;
        ClaimItemModel secondTaskModel = null;
        ClaimItemModel thirdTaskModel = null;
        DhsSpannableText firstText = null;
        DhsSpannableText secondText = null;
        DhsSpannableText firstSpannableText = null;
        DhsSpannableText secondSpannableText = null;
        DhsSpannableText thirdSpannableText = null;
        DhsMarkdownMessageViewModel firstMarkdownMessage = null;
        DhsMarkdownMessageViewModel secondMarkdownMessage = null;
        DhsMarkdownMessageViewModel thirdMarkdownMessage = null;
        DhsLabelObservable labelObservable = null;
        String labelObservableLabel = null;
        DhsLabelObservable firstMessageLabel = null;
        DhsLabelObservable secondMessageLabel = null;
        ButtonModel primaryButtonModel = null;
        LiveData<Integer> recyclerViewVisibility = null;
        int recyclerViewVisibilityValue = 0;
        LiveData<Integer> messageBoxVisibility = null;
        int messageBoxVisibilityValue = 0;
        LiveData<CharSequence> messageBoxText = null;

        // 0x1fff covers all thirteen bits in use, so this block is skipped only when nothing is
        // dirty; in that case only the children's pending bindings run.
        if ((dirtyFlags & 0x1fffL) != 0) {


            if ((dirtyFlags & 0x1401L) != 0) {

                    if (claimsDetailsObservable != null) {
                        secondMarkdownMessage = claimsDetailsObservable.getSecondMarkdownMessage();
                    }
                    // Registering on each read keeps the slot's listener on the object the
                    // observable returns now; when the observable or the getter yields null, the
                    // slot is left without a listener.
                    updateRegistration(0, secondMarkdownMessage);
            }
            // The label is re-read on its slot bit 0x2, its field 270 bit 0x800, a new observable
            // or invalidate-all.
            if ((dirtyFlags & 0x1c02L) != 0) {


                    if (claimsDetailsObservable != null) {
                        labelObservable = claimsDetailsObservable.getLabelObservable();
                    }
                    updateRegistration(1, labelObservable);


                    if (labelObservable != null) {
                        labelObservableLabel = labelObservable.getLabel();
                    }
            }
            if ((dirtyFlags & 0x1404L) != 0) {


                    if (claimsDetailsObservable != null) {
                        recyclerViewVisibility = claimsDetailsObservable.getRecyclerViewVisibility();
                    }
                    // LiveData slots use updateLiveDataRegistration, so their changes arrive
                    // through the lifecycle owner rather than through property callbacks.
                    updateLiveDataRegistration(2, recyclerViewVisibility);


                    // View.VISIBLE is 0, so a missing LiveData or a null value leaves the list
                    // visible.
                    if (recyclerViewVisibility != null) {
                        // a null value counts as 0
                        recyclerViewVisibilityValue = safeUnbox(recyclerViewVisibility.getValue());
                    }
            }
            if ((dirtyFlags & 0x1408L) != 0) {


                    if (claimsDetailsObservable != null) {
                        firstMessageLabel = claimsDetailsObservable.getFirstMessageLabel();
                    }
                    updateRegistration(3, firstMessageLabel);
            }
            // These nine values come from plain getters with no listener slot here, so this
            // binding re-reads them only on a new observable or invalidate-all (0x1400).
            if ((dirtyFlags & 0x1400L) != 0) {

                    if (claimsDetailsObservable != null) {
                        claimModel = claimsDetailsObservable.getClaimModel();
                        firstTaskModel = claimsDetailsObservable.getFirstTaskModel();
                        firstText = claimsDetailsObservable.getFirstText();
                        secondTaskModel = claimsDetailsObservable.getSecondTaskModel();
                        thirdTaskModel = claimsDetailsObservable.getThirdTaskModel();
                        thirdSpannableText = claimsDetailsObservable.getThirdSpannableText();
                        firstSpannableText = claimsDetailsObservable.getFirstSpannableText();
                        secondText = claimsDetailsObservable.getSecondText();
                        secondSpannableText = claimsDetailsObservable.getSecondSpannableText();
                    }
            }
            if ((dirtyFlags & 0x1410L) != 0) {


                    if (claimsDetailsObservable != null) {
                        primaryButtonModel = claimsDetailsObservable.getPrimaryButtonModel();
                    }
                    updateRegistration(4, primaryButtonModel);
            }
            if ((dirtyFlags & 0x1420L) != 0) {


                    if (claimsDetailsObservable != null) {
                        firstMarkdownMessage = claimsDetailsObservable.getFirstMarkdownMessage();
                    }
                    updateRegistration(5, firstMarkdownMessage);
            }
            if ((dirtyFlags & 0x1440L) != 0) {


                    if (claimsDetailsObservable != null) {
                        thirdMarkdownMessage = claimsDetailsObservable.getThirdMarkdownMessage();
                    }
                    updateRegistration(6, thirdMarkdownMessage);
            }
            if ((dirtyFlags & 0x1480L) != 0) {


                    if (claimsDetailsObservable != null) {
                        messageBoxVisibility = claimsDetailsObservable.getMessageBoxVisibility();
                    }
                    updateLiveDataRegistration(7, messageBoxVisibility);


                    // The same rule applies: a null LiveData or value gives 0, which is
                    // View.VISIBLE for the message box.
                    if (messageBoxVisibility != null) {
                        // a null value counts as 0
                        messageBoxVisibilityValue = safeUnbox(messageBoxVisibility.getValue());
                    }
            }
            if ((dirtyFlags & 0x1500L) != 0) {


                    if (claimsDetailsObservable != null) {
                        secondMessageLabel = claimsDetailsObservable.getSecondMessageLabel();
                    }
                    updateRegistration(8, secondMessageLabel);
            }
            if ((dirtyFlags & 0x1600L) != 0) {


                    if (claimsDetailsObservable != null) {
                        messageBoxText = claimsDetailsObservable.getMessageBoxText();
                    }
                    updateLiveDataRegistration(9, messageBoxText);


                    if (messageBoxText != null) {
                        messageBoxText.getValue();
                    }
            }
        }
        // The push blocks use the same masks as the read blocks above, so a value is pushed only
        // in a pass that has just re-read it.
        if ((dirtyFlags & 0x1400L) != 0) {

            // The header, the two text bindings, the three task buttons and the three spannable
            // bindings are all fed from the 0x1400 reads.
            this.headerBinding.setCcmModel(claimModel);
            this.firstTextBinding.setObservable(firstText);
            this.secondTextBinding.setObservable(secondText);
            this.firstButtonBinding.setCcmModel(firstTaskModel);
            this.secondButtonBinding.setCcmModel(secondTaskModel);
            this.thirdButtonBinding.setCcmModel(thirdTaskModel);
            this.firstSpannableBinding.setObservable(firstSpannableText);
            this.secondSpannableBinding.setObservable(secondSpannableText);
            this.thirdSpannableBinding.setObservable(thirdSpannableText);
        }
        if ((dirtyFlags & 0x1410L) != 0) {

            this.primaryButtonBinding.setModel(primaryButtonModel);
        }
        if ((dirtyFlags & 0x1408L) != 0) {

            this.firstMessageBinding.setViewObservable(firstMessageLabel);
        }
        if ((dirtyFlags & 0x1420L) != 0) {

            this.firstMarkdownBinding.setObservable(firstMarkdownMessage);
        }
        if ((dirtyFlags & 0x1401L) != 0) {

            this.secondMarkdownBinding.setObservable(secondMarkdownMessage);
        }
        if ((dirtyFlags & 0x1440L) != 0) {

            this.thirdMarkdownBinding.setObservable(thirdMarkdownMessage);
        }
        if ((dirtyFlags & 0x1500L) != 0) {

            this.secondMessageBinding.setViewObservable(secondMessageLabel);
        }
        if ((dirtyFlags & 0x1c02L) != 0) {

            TextViewBindingAdapter.setText(this.labelView, labelObservableLabel);
        }
        if ((dirtyFlags & 0x1480L) != 0) {

            this.messageBox.setVisibility(messageBoxVisibilityValue);
        }
        if ((dirtyFlags & 0x1600L) != 0) {

            // setMessageBoxText receives the LiveData object itself, not its current value.
            this.messageBox.setMessageBoxText(messageBoxText);
        }
        if ((dirtyFlags & 0x1404L) != 0) {

            this.recyclerView.setVisibility(recyclerViewVisibilityValue);
        }
        // Running each child's pending bindings here makes the included layouts show the values
        // just set in this pass, instead of waiting for their own scheduled rebind.
        executeBindingsOn(headerBinding);
        executeBindingsOn(firstMessageBinding);
        executeBindingsOn(firstMarkdownBinding);
        executeBindingsOn(secondMarkdownBinding);
        executeBindingsOn(thirdMarkdownBinding);
        executeBindingsOn(secondMessageBinding);
        executeBindingsOn(firstSpannableBinding);
        executeBindingsOn(secondSpannableBinding);
        executeBindingsOn(thirdSpannableBinding);
        executeBindingsOn(firstTextBinding);
        executeBindingsOn(secondTextBinding);
        executeBindingsOn(firstButtonBinding);
        executeBindingsOn(secondButtonBinding);
        executeBindingsOn(thirdButtonBinding);
        executeBindingsOn(primaryButtonBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
