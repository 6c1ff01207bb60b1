/*
 * Binds a scrolling receipt screen to a ReceiptViewObservable: three TextViews show title, status
 * and description text and visibility, while six included layouts receive the receipt status,
 * message model, markdown and three ButtonModels. Each observed object or LiveData sits in one of
 * 14 slots whose change callback ORs its own bit into mDirtyFlags, with 0x4000 meaning full
 * refresh. executeBindings takes the flags, re-reads only members whose mask is hit, pushes values
 * into views and included bindings, then runs those children's pending bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner also fan out to every included binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextMessageViewModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkDownTextViewObservable;
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.ReceiptStatusObservable;
import au.gov.welsarix.elvinor.expressplus.services.nonlodgementtaxreturn.receipt.ReceiptViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class ReceiptBinding21 extends ReceiptViewBinding3  {

    public static final ViewDataBinding.IncludedLayouts includedLayouts =
            new ViewDataBinding.IncludedLayouts(11);
    public static final SparseIntArray sViewsWithIds;

    static {
        // All six includes sit inside the view at index 1 and fill binding slots 5 to 10 in order,
        // so slot 5 is the state bar passed to the superclass and slots 6 to 10 become mboundView1
        // to mboundView5.
        includedLayouts.setIncludes(1,
                new String[] {"receipt_state_bt", "dhs_text_message_box", "dhs_markdown_text_view", "dhs_bt_button_primary", "dhs_bt_button_primary", "dhs_bt_button_secondary"},
                new int[] {5, 6, 7, 8, 9, 10},
                new int[] {R.layout.receipt_state_bt,
                        R.layout.dhs_text_message_box,
                        R.layout.dhs_markdown_text_view,
                        R.layout.dhs_bt_button_primary,
                        R.layout.dhs_bt_button_primary,
                        R.layout.dhs_bt_button_secondary});
        sViewsWithIds = null;
    }
    /**
     * Starts at -1 so every bit reads dirty until invalidateAll in the constructor narrows it to
     * the full-refresh bit 0x4000.
     */
    public long mDirtyFlags = -1L;
    /**
     * mboundView0 is the inner LinearLayout that hosts all six includes, not the root; the root is
     * the ScrollView held by the superclass.
     */
    public final LinearLayout mboundView0;
    public final TextMessageBinding mboundView1;
    public final MarkdownTextBinding mboundView2;
    public final ValueInputBinding mboundView3;
    public final ValueInputBinding mboundView4;
    public final ListItemBinding mboundView5;
    public final TextView mboundView6;
    public final TextView mboundView7;
    public final TextView mboundView8;

    public ReceiptBinding21(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, sViewsWithIds));
    }
    public ReceiptBinding21(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 is the number of observed slots, 0 to 13, matching the cases in onFieldChange; index
        // 0 of the array is the root ScrollView.
        super(bindingComponent, root, 14
                , (ReceiptStateBtBinding) bindings[5]
                , (ScrollView) bindings[0]
        );
        // The field numbering is offset from the array: mboundView0 is the LinearLayout at index
        // 1, and indexes 2 to 4 are the three TextViews.
        this.mboundView0 = (LinearLayout) bindings[1];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextMessageBinding) bindings[6];
        // setContainedBinding registers each include as a child of this binding.
        setContainedBinding(this.mboundView1);
        this.mboundView2 = (MarkdownTextBinding) bindings[7];
        setContainedBinding(this.mboundView2);
        this.mboundView3 = (ValueInputBinding) bindings[8];
        setContainedBinding(this.mboundView3);
        this.mboundView4 = (ValueInputBinding) bindings[9];
        setContainedBinding(this.mboundView4);
        this.mboundView5 = (ListItemBinding) bindings[10];
        setContainedBinding(this.mboundView5);
        this.mboundView6 = (TextView) bindings[2];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[3];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[4];
        this.mboundView8.setTag(null);
        // The included state bar comes from the superclass field set by the super call, so it is
        // attached here after the other includes.
        setContainedBinding(this.mIncludedBar);
        this.scrollView.setTag(null);
        setRootTag(root);
        // invalidateAll runs last, after every field and child is assigned, because it touches the
        // included bindings and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4000 is set, but it belongs to every member mask, so the next pass
                // re-reads and re-writes everything.
                mDirtyFlags = 0x4000L;
        }
        // Each included binding is invalidated as well, so a full refresh also rewrites everything
        // inside the includes, not only the values this class passes down.
        mIncludedBar.invalidateAll();
        mboundView1.invalidateAll();
        mboundView2.invalidateAll();
        mboundView3.invalidateAll();
        mboundView4.invalidateAll();
        mboundView5.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The own flags are checked first, then each included binding, returning on the first one
        // that still has work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending child keeps this binding reporting pending work even when its own flags are
        // zero, for example after a change inside the message box alone.
        if (mIncludedBar.hasPendingBindings()) {
            return true;
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 307 is handled; other ids return false and leave the observable
        // unchanged.
        if (307 == variableId) {
            setViewObservable((ReceiptViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewObservable(ReceiptViewObservable ViewObservable) {
        // Slot 0 observes the observable itself; a change with field id 0 sets 0x1, and since
        // every member mask contains 0x1, that re-reads every member.
        updateRegistration(0, ViewObservable);
        this.mViewObservable = ViewObservable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        // Requesting a rebind schedules executeBindings rather than running it now, so several
        // setter calls before the next frame coalesce into one pass.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Children get the same owner so LiveData bound inside the includes is observed with the
        // same lifecycle as this binding's own LiveData.
        mIncludedBar.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
        mboundView5.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are the slot numbers given to updateRegistration or
        // updateLiveDataRegistration in executeBindings; each handler maps its slot n to bit 1 <<
        // n, for example slot 11 to 0x800.
        switch (localFieldId) {
            case 0 :
                return onReceiptObservableChanged((ReceiptViewObservable) object, fieldId);
            case 1 :
                return onFirstButtonChanged((ButtonModel) object, fieldId);
            case 2 :
                return onMarkdownChanged((DhsMarkDownTextViewObservable) object, fieldId);
            case 3 :
                return onDescriptionVisibilityChanged((LiveData<Integer>) object, fieldId);
            case 4 :
                return onStatusTextChanged((LiveData<String>) object, fieldId);
            case 5 :
                return onReceiptStatusChanged((ReceiptStatusObservable) object, fieldId);
            case 6 :
                return onMessageModelChanged((TextMessageViewModel) object, fieldId);
            case 7 :
                return onStatusVisibilityChanged((LiveData<Integer>) object, fieldId);
            case 8 :
                return onIncludedBarChanged((ReceiptStateBtBinding) object, fieldId);
            case 9 :
                return onDescriptionTextChanged((LiveData<String>) object, fieldId);
            case 10 :
                return onPrimaryButtonChanged((ButtonModel) object, fieldId);
            case 11 :
                return onTitleTextChanged((LiveData<String>) object, fieldId);
            case 12 :
                return onTitleVisibilityChanged((LiveData<Integer>) object, fieldId);
            case 13 :
                return onSecondaryButtonChanged((ButtonModel) object, fieldId);
        }
        return false;
    }
    public final boolean onReceiptObservableChanged(ReceiptViewObservable ViewObservable, int fieldId) {
        // Only field id 0 marks dirty; other property ids of the observable return false and cause
        // no rebind work.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFirstButtonChanged(ButtonModel AutoBindModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onMarkdownChanged(DhsMarkDownTextViewObservable Markdown, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * LiveData handlers follow the same rule: a value change arrives with field id 0 and sets this
     * slot's bit, here 0x8 for slot 3.
     */
    public final boolean onDescriptionVisibilityChanged(LiveData<Integer> DescriptionVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onStatusTextChanged(LiveData<String> statusText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onReceiptStatusChanged(ReceiptStatusObservable ReceiptStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onMessageModelChanged(TextMessageViewModel MessageModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onStatusVisibilityChanged(LiveData<Integer> StatusVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onIncludedBarChanged(ReceiptStateBtBinding mIncludedBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onDescriptionTextChanged(LiveData<String> DescriptionText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPrimaryButtonChanged(ButtonModel AutoBindModel1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTitleTextChanged(LiveData<String> TitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTitleVisibilityChanged(LiveData<Integer> TitleVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSecondaryButtonChanged(ButtonModel AutoBindModel3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock, so a change arriving mid-pass sets new bits
        // and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReceiptViewObservable viewObservable = mViewObservable;
        // titleVisibility alone is given a default here because its branch below has no else; when
        // its mask misses it stays 0 but is then also not written to the view.
        int titleVisibility = 0;
        ButtonModel firstButton;
        DhsMarkDownTextViewObservable mViewObservableMarkdown;
        int descriptionVisibility;
        String statusText;
        ReceiptStatusObservable mViewObservableReceiptStatus;
        TextMessageViewModel mViewObservableMessageModel;
        int statusVisibility;
        String descriptionText;
        ButtonModel primaryButton;
        String titleText;
        ButtonModel secondaryButton;

        // the included bar's own flag (0x100) does not cause a re-read
        if ((dirtyFlags & 0x7effL) != 0) {
            // Every member mask is 0x4000 (full refresh) plus 0x1 (the observable) plus the
            // member's own bit, so 0x4003 re-reads firstButton on a full refresh, a new
            // observable, or a change to the button itself.
            if ((dirtyFlags & 0x4003L) != 0) {
                if (viewObservable != null) {
                    firstButton = viewObservable.getFirstButton();
                } else {
                    firstButton = null;
                }
                // Registering the fetched button in slot 1 makes its later changes come back
                // through onFirstButtonChanged; with a null observable the slot gets null.
                updateRegistration(1, firstButton);
            } else {
                firstButton = null;
            }
            if ((dirtyFlags & 0x4005L) != 0) {
                if (viewObservable != null) {
                    mViewObservableMarkdown = viewObservable.getMarkdown();
                } else {
                    mViewObservableMarkdown = null;
                }
                updateRegistration(2, mViewObservableMarkdown);
            } else {
                mViewObservableMarkdown = null;
            }
            if ((dirtyFlags & 0x4009L) != 0) {
                LiveData<Integer> descriptionVisibilityLiveData;
                if (viewObservable != null) {
                    descriptionVisibilityLiveData = viewObservable.getDescriptionVisibility();
                } else {
                    descriptionVisibilityLiveData = null;
                }
                updateLiveDataRegistration(3, descriptionVisibilityLiveData);
                // safeUnbox turns a null Integer into 0, so a missing LiveData or one without a
                // value gives visibility 0 (View.VISIBLE) rather than a NullPointerException.
                descriptionVisibility = ViewDataBinding.safeUnbox(descriptionVisibilityLiveData != null ? descriptionVisibilityLiveData.getValue() : null);
            } else {
                descriptionVisibility = 0;
            }
            // Example: the status text LiveData emits, setting only 0x10; 0x10 & 0x4011 is
            // nonzero, so only this block and the matching setText on mboundView7 run, while every
            // other mask misses.
            if ((dirtyFlags & 0x4011L) != 0) {
                LiveData<String> statusTextLiveData;
                if (viewObservable != null) {
                    statusTextLiveData = viewObservable.getStatusText();
                } else {
                    statusTextLiveData = null;
                }
                updateLiveDataRegistration(4, statusTextLiveData);
                if (statusTextLiveData != null) {
                    // A status LiveData without a value yet yields null, which the TextView shows
                    // as empty text.
                    statusText = statusTextLiveData.getValue();
                } else {
                    statusText = null;
                }
            } else {
                statusText = null;
            }
            if ((dirtyFlags & 0x4021L) != 0) {
                if (viewObservable != null) {
                    mViewObservableReceiptStatus = viewObservable.getReceiptStatus();
                } else {
                    mViewObservableReceiptStatus = null;
                }
                // The receipt status is registered with updateRegistration, the call used for
                // observable objects, rather than as LiveData, giving slot 5 and bit 0x20.
                updateRegistration(5, mViewObservableReceiptStatus);
            } else {
                mViewObservableReceiptStatus = null;
            }
            if ((dirtyFlags & 0x4041L) != 0) {
                if (viewObservable != null) {
                    mViewObservableMessageModel = viewObservable.getMessageModel();
                } else {
                    mViewObservableMessageModel = null;
                }
                updateRegistration(6, mViewObservableMessageModel);
            } else {
                mViewObservableMessageModel = null;
            }
            if ((dirtyFlags & 0x4081L) != 0) {
                LiveData<Integer> statusVisibilityLiveData;
                if (viewObservable != null) {
                    statusVisibilityLiveData = viewObservable.getStatusVisibility();
                } else {
                    statusVisibilityLiveData = null;
                }
                updateLiveDataRegistration(7, statusVisibilityLiveData);
                statusVisibility = ViewDataBinding.safeUnbox(statusVisibilityLiveData != null ? statusVisibilityLiveData.getValue() : null);
            } else {
                statusVisibility = 0;
            }
            if ((dirtyFlags & 0x4201L) != 0) {
                LiveData<String> descriptionTextLiveData;
                if (viewObservable != null) {
                    descriptionTextLiveData = viewObservable.getDescriptionText();
                } else {
                    descriptionTextLiveData = null;
                }
                // Slot 8 belongs to the included bar in onFieldChange, so the description text
                // uses slot 9 and bit 0x200.
                updateLiveDataRegistration(9, descriptionTextLiveData);
                if (descriptionTextLiveData != null) {
                    descriptionText = descriptionTextLiveData.getValue();
                } else {
                    descriptionText = null;
                }
            } else {
                descriptionText = null;
            }
            if ((dirtyFlags & 0x4401L) != 0) {
                if (viewObservable != null) {
                    primaryButton = viewObservable.getPrimaryButton();
                } else {
                    primaryButton = null;
                }
                updateRegistration(10, primaryButton);
            } else {
                primaryButton = null;
            }
            if ((dirtyFlags & 0x4801L) != 0) {
                LiveData<String> titleTextLiveData;
                if (viewObservable != null) {
                    titleTextLiveData = viewObservable.getTitleText();
                } else {
                    titleTextLiveData = null;
                }
                updateLiveDataRegistration(11, titleTextLiveData);
                if (titleTextLiveData != null) {
                    titleText = titleTextLiveData.getValue();
                } else {
                    titleText = null;
                }
            } else {
                titleText = null;
            }
            if ((dirtyFlags & 0x5001L) != 0) {
                LiveData<Integer> titleVisibilityLiveData;
                if (viewObservable != null) {
                    titleVisibilityLiveData = viewObservable.getTitleVisibility();
                } else {
                    titleVisibilityLiveData = null;
                }
                updateLiveDataRegistration(12, titleVisibilityLiveData);
                titleVisibility = ViewDataBinding.safeUnbox(titleVisibilityLiveData != null ? titleVisibilityLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x6001L) != 0) {
                if (viewObservable != null) {
                    secondaryButton = viewObservable.getSecondaryButton();
                } else {
                    secondaryButton = null;
                }
                // Slot 13 holds the secondary button, giving bit 0x2000 and mask 0x6001.
                updateRegistration(13, secondaryButton);
            } else {
                secondaryButton = null;
            }
        } else {
            // With no relevant bit set every local is reset to its empty value; none of them is
            // written, because each write below uses a mask that also misses.
            secondaryButton = null;
            titleText = null;
            firstButton = null;
            mViewObservableMarkdown = null;
            descriptionText = null;
            primaryButton = null;
            statusText = null;
            mViewObservableReceiptStatus = null;
            mViewObservableMessageModel = null;
            titleVisibility = 0;
            statusVisibility = 0;
            descriptionVisibility = 0;
        }
        // Writes use the same masks as the reads above, so each view or include gets a value only
        // in a pass that actually re-read it.
        if ((dirtyFlags & 0x4041L) != 0) {
            this.mboundView1.setModel(mViewObservableMessageModel);
        }
        if ((dirtyFlags & 0x4005L) != 0) {
            this.mboundView2.setViewObservable((mViewObservableMarkdown));
        }
        if ((dirtyFlags & 0x4401L) != 0) {
            // mboundView3 receives primaryButton (slot 10) and mboundView4 receives firstButton
            // (slot 1); the numbering of the views does not follow the slot order.
            this.mboundView3.setModel(primaryButton);
        }
        if ((dirtyFlags & 0x4003L) != 0) {
            this.mboundView4.setModel(firstButton);
        }
        if ((dirtyFlags & 0x6001L) != 0) {
            this.mboundView5.setModel(secondaryButton);
        }
        if ((dirtyFlags & 0x4801L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, titleText);
        }
        if ((dirtyFlags & 0x5001L) != 0) {
            // Text and visibility of each TextView are driven by separate LiveData and masks, so a
            // visibility change alone does not rewrite the text.
            this.mboundView6.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 0x4011L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, statusText);
        }
        if ((dirtyFlags & 0x4081L) != 0) {
            this.mboundView7.setVisibility(statusVisibility);
        }
        if ((dirtyFlags & 0x4201L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, descriptionText);
        }
        if ((dirtyFlags & 0x4009L) != 0) {
            this.mboundView8.setVisibility(descriptionVisibility);
        }
        if ((dirtyFlags & 0x4021L) != 0) {
            // The included state bar receives the receipt status observable, read from slot 5 and
            // bit 0x20.
            mIncludedBar.setObservable((mViewObservableReceiptStatus));
        }
        // Children run after their models are set above, so each include shows this pass's values
        // in the same pass rather than waiting for its own scheduled rebind.
        executeBindingsOn(mIncludedBar);
        executeBindingsOn(mboundView1);
        executeBindingsOn(mboundView2);
        executeBindingsOn(mboundView3);
        executeBindingsOn(mboundView4);
        executeBindingsOn(mboundView5);
    }
}
