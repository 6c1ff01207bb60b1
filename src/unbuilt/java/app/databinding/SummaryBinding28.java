/*
 * Binds four message view models from one summary observable into four copies of the same included
 * message box layout. Each message is observed in its own slot, 0 to 3, and each slot has one
 * dirty bit: 1, 2, 4 and 8. Bit 16 marks a new summary and bit 32 a full invalidate.
 * executeBindings re-fetches only the messages whose own bit or a shared bit is set, re-registers
 * them and passes each to its item binding, then runs all four child bindings.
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
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkdownMessageViewModel;
import au.gov.welsarix.elvinor.expressplus.services.frd.viewobservables.SummaryViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class SummaryBinding28 extends SummaryBinding27 {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Guarded by synchronized(this); the value is -1 only until invalidateAll sets it to 32.
     */
    public long dirtyFlags;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final SearchBindingBase firstItemBinding;
    @NonNull
    public final SearchBindingBase secondItemBinding;
    @NonNull
    public final SearchBindingBase thirdItemBinding;
    @NonNull
    public final SearchBindingBase fourthItemBinding;

    public SummaryBinding28(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the scroll view at 0, the content layout at 1, the four included bindings
        // at 2 to 5, and the list found by id at 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public SummaryBinding28(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 6 is the view with id frd_periods_list, which is handed to the superclass; 4 is
        // the number of observed local fields, slots 0 to 3.
        super(bindingComponent, root, 4, (LinearLayout)bindings[6]);
        this.dirtyFlags = -1L;
        this.scrollView = (ScrollView)bindings[0];
        this.scrollView.setTag(null);
        this.contentLayout = (LinearLayout)bindings[1];
        this.contentLayout.setTag(null);
        this.firstItemBinding = (SearchBindingBase)bindings[2];
        // Each contained item binding schedules its rebinds through this binding.
        this.setContainedBinding(this.firstItemBinding);
        this.secondItemBinding = (SearchBindingBase)bindings[3];
        this.setContainedBinding(this.secondItemBinding);
        this.thirdItemBinding = (SearchBindingBase)bindings[4];
        this.setContainedBinding(this.thirdItemBinding);
        this.fourthItemBinding = (SearchBindingBase)bindings[5];
        this.setContainedBinding(this.fourthItemBinding);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 32L;
        }

        this.firstItemBinding.invalidateAll();
        this.secondItemBinding.invalidateAll();
        this.thirdItemBinding.invalidateAll();
        this.fourthItemBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // The children are checked in order, and the first one with pending work ends the search.
        if (this.firstItemBinding.hasPendingBindings()) {
            return true;
        } else if (this.secondItemBinding.hasPendingBindings()) {
            return true;
        } else if (this.thirdItemBinding.hasPendingBindings()) {
            return true;
        } else if (this.fourthItemBinding.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled;
        if (307 == variableId) {
            this.setSummary((SummaryViewObservable)variable);
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    public void setSummary(@Nullable SummaryViewObservable observable) {
        // Unlike the messages, the summary itself is not registered for changes; only calling this
        // setter again, or invalidating, marks it dirty.
        this.observable = observable;
        synchronized(this) {
            this.dirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.firstItemBinding.setLifecycleOwner(lifecycleOwner);
        this.secondItemBinding.setLifecycleOwner(lifecycleOwner);
        this.thirdItemBinding.setLifecycleOwner(lifecycleOwner);
        this.fourthItemBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        // Slots match executeBindings: slot 0 holds getFourthMessage, 1 getSecondMessage, 2
        // getFirstMessage and 3 getThirdMessage.
        switch(localFieldId) {
            case 0:
                changed = this.onFirstItemChanged((DhsMarkdownMessageViewModel)object, fieldId);
                break;
            case 1:
                changed = this.onSecondItemChanged((DhsMarkdownMessageViewModel)object, fieldId);
                break;
            case 2:
                changed = this.onThirdItemChanged((DhsMarkdownMessageViewModel)object, fieldId);
                break;
            case 3:
                changed = this.onFourthItemChanged((DhsMarkdownMessageViewModel)object, fieldId);
                break;
            default:
                changed = false;
        }

        return changed;
    }

    public final boolean onFirstItemChanged(DhsMarkdownMessageViewModel firstMessage, int fieldId) {
        // Only field id 0, a whole-object change on the message, is accepted; other ids return
        // false.
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        }
    }

    public final boolean onSecondItemChanged(DhsMarkdownMessageViewModel secondMessage, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.dirtyFlags |= 2L;
            }

            return true;
        }
    }

    public final boolean onThirdItemChanged(DhsMarkdownMessageViewModel thirdMessage, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.dirtyFlags |= 4L;
            }

            return true;
        }
    }

    public final boolean onFourthItemChanged(DhsMarkdownMessageViewModel fourthMessage, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.dirtyFlags |= 8L;
            }

            return true;
        }
    }

    @Override
    public void executeBindings() {
        DhsMarkdownMessageViewModel thirdSummaryMessageLiveData1 = null;
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        SummaryViewObservable observable = this.observable;
        DhsMarkdownMessageViewModel firstSummaryMessageLiveData = null;
        DhsMarkdownMessageViewModel secondSummaryMessageLiveData = null;
        DhsMarkdownMessageViewModel thirdSummaryMessageLiveData = null;
        // Mask 63 covers every bit. Each inner test pairs one slot bit with 16 and 32, so a new
        // summary or a full invalidate re-fetches all four messages.
        if ((dirtyFlags & 63L) != 0L) {
            DhsMarkdownMessageViewModel fourthSummaryMessageLiveData1 = null;
            // Slot 0 is filled from getFourthMessage despite the local's name. For example, flags
            // 1 from onFirstItemChanged gives 1&49 = 1, while 1&50, 1&52 and 1&56 are 0, so only
            // this message is re-read.
            if ((dirtyFlags & 49L) != 0L) {
                if (observable != null) {
                    firstSummaryMessageLiveData = observable.getFourthMessage();
                }
                this.updateRegistration(0, firstSummaryMessageLiveData);
            }

            if ((dirtyFlags & 50L) != 0L) {
                if (observable != null) {
                    secondSummaryMessageLiveData = observable.getSecondMessage();
                }
                this.updateRegistration(1, secondSummaryMessageLiveData);
            }

            // Slot 2 watches getFirstMessage.
            if ((dirtyFlags & 52L) != 0L) {
                if (observable != null) {
                    thirdSummaryMessageLiveData = observable.getFirstMessage();
                }
                this.updateRegistration(2, thirdSummaryMessageLiveData);
            }

            // Slot 3 watches getThirdMessage.
            if ((dirtyFlags & 56L) != 0L) {
                if (observable != null) {
                    fourthSummaryMessageLiveData1 = observable.getThirdMessage();
                }
                this.updateRegistration(3, fourthSummaryMessageLiveData1);
            }

            // Rotates the locals so each holds the message for the item it feeds:
            // thirdSummaryMessageLiveData1 the first, firstSummaryMessageLiveData the second,
            // secondSummaryMessageLiveData the third and thirdSummaryMessageLiveData the fourth.
            DhsMarkdownMessageViewModel fourthSummaryMessageLiveData = fourthSummaryMessageLiveData1;
            thirdSummaryMessageLiveData1 = thirdSummaryMessageLiveData;
            thirdSummaryMessageLiveData = firstSummaryMessageLiveData;
            firstSummaryMessageLiveData = secondSummaryMessageLiveData;
            secondSummaryMessageLiveData = fourthSummaryMessageLiveData;
        }

        // Each item is updated under the mask of the slot holding its message: the first item with
        // 52 (slot 2), the second with 50 (slot 1), the third with 56 (slot 3) and the fourth with
        // 49 (slot 0). A skipped fetch leaves its local null, but the same mask also skips the
        // write.
        if ((dirtyFlags & 52L) != 0L) {
            this.firstItemBinding.setObservable(thirdSummaryMessageLiveData1);
        }

        if ((dirtyFlags & 50L) != 0L) {
            this.secondItemBinding.setObservable(firstSummaryMessageLiveData);
        }

        if ((dirtyFlags & 56L) != 0L) {
            this.thirdItemBinding.setObservable(secondSummaryMessageLiveData);
        }

        if ((dirtyFlags & 49L) != 0L) {
            this.fourthItemBinding.setObservable(thirdSummaryMessageLiveData);
        }

        // Each child runs its pending work now, after receiving its message, in item order.
        ViewDataBinding.executeBindingsOn(this.firstItemBinding);
        ViewDataBinding.executeBindingsOn(this.secondItemBinding);
        ViewDataBinding.executeBindingsOn(this.thirdItemBinding);
        ViewDataBinding.executeBindingsOn(this.fourthItemBinding);
    }

    static {
        // Seven slots, matching mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // All four includes use the same message box layout inside the view at index 1 and are
        // stored at indexes 2 to 5.
        sIncludes.setIncludes(
                1,
                new String[] { "dhs_markdown_text_message_box",
                        "dhs_markdown_text_message_box",
                        "dhs_markdown_text_message_box",
                        "dhs_markdown_text_message_box" },
                new int[] { 2, 3, 4, 5 },
                new int[] { R.layout.dhs_markdown_text_message_box,
                        R.layout.dhs_markdown_text_message_box,
                        R.layout.dhs_markdown_text_message_box,
                        R.layout.dhs_markdown_text_message_box }
        );
        sViewsWithIds = new SparseIntArray();
        // Lets mapBindings find this view by id and place it at index 6 for the superclass.
        sViewsWithIds.put(R.id.frd_periods_list, 6);
    }
}
