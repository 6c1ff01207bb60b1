/*
 * Binds a deduction detail screen to a deduction view model and its fragment. setModel registers
 * the model as observable slot 0, and onViewObservableChanged maps each property change to its own
 * dirty bit. executeBindings then calls only the getters whose bits are set and updates texts,
 * visibilities and the nested receipt binding. The fragment is only stored and is read when one of
 * three click listeners fires, which handleClick forwards to a fragment method. The nested receipt
 * binding is kept in step for pending checks, invalidation, execution and lifecycle owner.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.common.views.navigation.KeyboardAwareNavigationPager;
import au.gov.welsarix.elvinor.expressplus.services.ddn.fragments.AddCentrepayDeductionFragment;
import au.gov.welsarix.elvinor.expressplus.services.ddn.model.DeductionReceipt;
import au.gov.welsarix.centrelinkexpressplus.R;
import callback.BindingClickListener;
import app.ddn.viewmodel.DeductionDetailViewModel;

public class CentrepayDeductionBinding extends AddCentrepayDeductionBinding implements BindingClickListener.ClickCallbackOwner {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Nineteen mapped objects: slot 15 holds an included receipt layout whose binding lands in
        // slot 16, and slots 17 and 18 are views found by their resource ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(
                15, new String[]{"ddn_include_receipt"}, new int[]{16},
                new int[]{R.layout.ddn_include_receipt});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nestedScrollView, 17);
        sViewsWithIds.put(R.id.navigationPager, 18);
    }

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView amountLabel;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final LinearLayout editButtonLayout;
    @NonNull
    public final TextView frequencyText;
    @NonNull
    public final TextView frequencyLabel;
    @NonNull
    public final TextView totalText;
    @NonNull
    public final IncludeReceiptBinding receiptBinding;
    @NonNull
    public final LinearLayout cancelButtonLayout;
    @NonNull
    public final TextView dateLabel;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView noteText;
    @NonNull
    public final LinearLayout saveButtonLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    /**
     * Bit 1 is the model, bit 2 the fragment, bits 4 up to 16384 one model property each, and bit
     * 32768 a full refresh; starting at -1 marks everything dirty.
     */
    public long dirtyFlags = -1L;

    @Nullable
    public final View.OnClickListener editClickListener;
    @Nullable
    public final View.OnClickListener cancelClickListener;
    @Nullable
    public final View.OnClickListener saveClickListener;

    public CentrepayDeductionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, CentrepayDeductionBinding.sIncludes, CentrepayDeductionBinding.sViewsWithIds));
    }

    /**
     * objects follows the slot numbering set up by sIncludes and sViewsWithIds; slots 0 to 14 are
     * the directly bound views.
     */
    public CentrepayDeductionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] objects) {
        // The superclass receives the navigation pager, nested scroll view and a linear layout
        // from slots 18, 17 and 15, and one observable slot.
        super(bindingComponent, root, 1, (KeyboardAwareNavigationPager) objects[18], (NestedScrollView) objects[17], (LinearLayout) objects[15]);
        this.rootLayout = (LinearLayout) objects[0];
        this.rootLayout.setTag(null);
        this.amountLabel = (TextView) objects[1];
        this.amountLabel.setTag(null);
        this.descriptionText = (TextView) objects[10];
        this.descriptionText.setTag(null);
        this.editButtonLayout = (LinearLayout) objects[11];
        this.editButtonLayout.setTag(null);
        this.frequencyText = (TextView) objects[12];
        this.frequencyText.setTag(null);
        this.frequencyLabel = (TextView) objects[13];
        this.frequencyLabel.setTag(null);
        this.totalText = (TextView) objects[14];
        this.totalText.setTag(null);
        this.receiptBinding = (IncludeReceiptBinding) objects[16];
        // Links the included receipt binding as a child; it is also driven directly in
        // executeBindings, hasPendingBindings, invalidateAll and setLifecycleOwner.
        this.setContainedBinding(this.receiptBinding);
        this.cancelButtonLayout = (LinearLayout) objects[2];
        this.cancelButtonLayout.setTag(null);
        this.dateLabel = (TextView) objects[3];
        this.dateLabel.setTag(null);
        this.dateText = (TextView) objects[4];
        this.dateText.setTag(null);
        this.statusText = (TextView) objects[5];
        this.statusText.setTag(null);
        this.noteText = (TextView) objects[6];
        this.noteText.setTag(null);
        this.saveButtonLayout = (LinearLayout) objects[7];
        this.saveButtonLayout.setTag(null);
        this.titleText = (TextView) objects[8];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) objects[9];
        this.subtitleText.setTag(null);
        this.contentLayout.setTag(null);
        this.setRootTag(root);
        // The numbers given here are the ids handleClick switches on: 1, 2 and 3.
        this.editClickListener = new BindingClickListener(this, 2);
        this.cancelClickListener = new BindingClickListener(this, 3);
        this.saveClickListener = new BindingClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void setFragment(@Nullable AddCentrepayDeductionFragment Fragment) {
        // Only bit 2 is set, and no mask in executeBindings tests it, so a new fragment changes no
        // view; it takes effect the next time a button is clicked.
        this.fragment = Fragment;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        this.notifyPropertyChanged(207);
        super.requestRebind();
    }

    @Override
    public void setModel(@Nullable DeductionDetailViewModel Model) {
        // Moves the slot 0 listener from the old model to the new one before storing it.
        this.updateRegistration(0, Model);
        this.model = Model;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        // Variable id 307 is both what setVariable routes to this setter and the property reported
        // to observers of the binding.
        this.notifyPropertyChanged(307);
        super.requestRebind();
    }

    // Marks the dirty bit belonging to the changed property of the model.
    public final boolean onViewObservableChanged(DeductionDetailViewModel viewObservable, int fieldId) {
        // Field id 0 sets bit 1, the same bit setModel uses; since every property mask includes
        // bit 1, this reloads all model values.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
                return true;
            }
        }
        // Example: id 362 sets bit 4, which appears only in mask 0x8005, so a change re-reads just
        // getDeductionName and resets the text of amountLabel.
        if (fieldId == 362) {
            synchronized (this) {
                dirtyFlags |= 4;
                return true;
            }
        }
        if (fieldId == 560) {
            synchronized (this) {
                dirtyFlags |= 8;
                return true;
            }
        }
        if (fieldId == 393) {
            synchronized (this) {
                dirtyFlags |= 16;
                return true;
            }
        }
        if (fieldId == 77) {
            synchronized (this) {
                dirtyFlags |= 32;
                return true;
            }
        }
        if (fieldId == 123) {
            synchronized (this) {
                dirtyFlags |= 64;
                return true;
            }
        }
        if (fieldId == 552) {
            synchronized (this) {
                dirtyFlags |= 128;
                return true;
            }
        }
        if (fieldId == 554) {
            synchronized (this) {
                dirtyFlags |= 256;
                return true;
            }
        }
        if (fieldId == 553) {
            synchronized (this) {
                dirtyFlags |= 512;
                return true;
            }
        }
        if (fieldId == 129) {
            synchronized (this) {
                dirtyFlags |= 1024;
                return true;
            }
        }
        if (fieldId == 557) {
            synchronized (this) {
                dirtyFlags |= 2048;
                return true;
            }
        }
        if (fieldId == 446) {
            synchronized (this) {
                dirtyFlags |= 4096;
                return true;
            }
        }
        if (fieldId == 407) {
            synchronized (this) {
                dirtyFlags |= 8192;
                return true;
            }
        }
        if (fieldId == 400) {
            synchronized (this) {
                dirtyFlags |= 16384;
                return true;
            }
        }
        // Unknown ids return false and leave the flags untouched.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock keeps changes that arrive mid-pass for the next
        // pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Visibility ints default to 0, View.VISIBLE, but each one that gets written is first
        // recomputed in its own branch.
        int dateLabelVisibility = 0;
        int activeLayoutVisibility = 0;
        boolean isActive = false;
        boolean isUntilVisible = false;
        boolean isPeriodSet = false;
        boolean itemSelected = false;
        String deductionName = null;
        String paidText = null;
        String untilText = null;
        String deductionTag = null;
        String deductionTitle = null;
        String periodText = null;
        String totalTextValue = null;
        String referenceText = null;
        int untilVisibility = 0;
        int periodSetVisibility = 0;
        int periodUnsetVisibility = 0;
        int itemSelectedVisibility = 0;
        DeductionReceipt selectedItem = null;
        DeductionDetailViewModel model = this.model;

        // 0xfffd is every bit from 1 to 32768 except bit 2, so a fragment-only change calls no
        // getter.
        if ((dirtyFlags & 0xfffdL) != 0) {
            // Each mask is the full-refresh bit 0x8000, the model bit 1 and one property bit, so a
            // getter runs on a full refresh, a new model, or a change to its own property.
            if ((dirtyFlags & 0x8005L) != 0) {
                if (model != null) {
                    deductionName = model.getDeductionName();
                }
            }
            if ((dirtyFlags & 0x8009L) != 0) {
                if (model != null) {
                    isActive = model.isActive();
                }
                if ((dirtyFlags & 0x8009L) != 0) {
                    if (isActive) {
                        dirtyFlags |= 8388608L;
                        dirtyFlags |= 134217728L;
                    } else {
                        dirtyFlags |= 4194304L;
                        dirtyFlags |= 67108864L;
                    }
                }
                // Computed outside the null check, so with no model isActive stays false:
                // dateLabel shows while dateText, statusText and noteText are hidden.
                dateLabelVisibility = isActive ? View.GONE : View.VISIBLE;
                activeLayoutVisibility = isActive ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x8101L) != 0) {
                if (model != null) {
                    paidText = model.getPaidText();
                }
            }
            if ((dirtyFlags & 0x8201L) != 0) {
                if (model != null) {
                    untilText = model.getUntilText();
                }
            }
            if ((dirtyFlags & 0x8021L) != 0) {
                if (model != null) {
                    deductionTag = model.getDeductionTag();
                }
            }
            if ((dirtyFlags & 0x8011L) != 0) {
                if (model != null) {
                    deductionTitle = model.getDeductionTitle();
                }
            }
            if ((dirtyFlags & 0x8401L) != 0) {
                if (model != null) {
                    isUntilVisible = model.isUntilVisible();
                }
                if ((dirtyFlags & 0x8401L) != 0) {
                    if (isUntilVisible) {
                        dirtyFlags |= 33554432L;
                    } else {
                        dirtyFlags |= 16777216L;
                    }
                }
                // False with no model, so descriptionText is then hidden.
                untilVisibility = isUntilVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x8041L) != 0) {
                if (model != null) {
                    periodText = model.getPeriodText();
                }
            }
            if ((dirtyFlags & 0x8801L) != 0) {
                if (model != null) {
                    isPeriodSet = model.isPeriodSet();
                }
                if ((dirtyFlags & 0x8801L) != 0) {
                    if (isPeriodSet) {
                        dirtyFlags |= 131072L;
                        dirtyFlags |= 2097152L;
                    } else {
                        dirtyFlags |= 65536L;
                        dirtyFlags |= 1048576L;
                    }
                }
                // A set period hides frequencyText and shows frequencyLabel and totalText; no
                // model counts as not set.
                periodUnsetVisibility = isPeriodSet ? View.GONE : View.VISIBLE;
                periodSetVisibility = isPeriodSet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc001L) != 0) {
                if (model != null) {
                    selectedItem = model.getSelectedItem();
                }
            }
            if ((dirtyFlags & 0xa001L) != 0) {
                if (model != null) {
                    itemSelected = model.isItemSelected();
                }
                if ((dirtyFlags & 0xa001L) != 0) {
                    if (itemSelected) {
                        dirtyFlags |= 524288L;
                    } else {
                        dirtyFlags |= 262144L;
                    }
                }
                // With no model nothing counts as selected, so the content layout is hidden.
                itemSelectedVisibility = itemSelected ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x9001L) != 0) {
                if (model != null) {
                    totalTextValue = model.getTotalText();
                }
            }
            if ((dirtyFlags & 0x8081L) != 0) {
                if (model != null) {
                    referenceText = model.getReferenceText();
                }
            }
        }

        // Writes run under the same masks as the reads above, so a view is touched only when the
        // value it shows may have changed.
        if ((dirtyFlags & 0x8005L) != 0) {
            TextViewBindingAdapter.setText(this.amountLabel, deductionName);
        }
        if ((dirtyFlags & 0x8201L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionText, untilText);
        }
        if ((dirtyFlags & 0x8401L) != 0) {
            this.descriptionText.setVisibility(untilVisibility);
        }
        // The three listeners never change after construction, so only the full-refresh bit
        // attaches them.
        if ((dirtyFlags & 0x8000L) != 0) {
            this.editButtonLayout.setOnClickListener(cancelClickListener);
            this.cancelButtonLayout.setOnClickListener(saveClickListener);
            this.saveButtonLayout.setOnClickListener(editClickListener);
        }
        if ((dirtyFlags & 0x8801L) != 0) {
            this.frequencyText.setVisibility(periodUnsetVisibility);
            this.frequencyLabel.setVisibility(periodSetVisibility);
            // The visibility of totalText follows isPeriodSet here while its text follows bit 4096
            // below, so the two update independently.
            this.totalText.setVisibility(periodSetVisibility);
        }
        if ((dirtyFlags & 0x9001L) != 0) {
            TextViewBindingAdapter.setText(this.totalText, totalTextValue);
        }
        if ((dirtyFlags & 0xc001L) != 0) {
            // Passing null clears the receipt model when nothing is selected or no model is set.
            this.receiptBinding.setModel(selectedItem);
        }
        if ((dirtyFlags & 0x8009L) != 0) {
            this.dateLabel.setVisibility(dateLabelVisibility);
            this.dateText.setVisibility(activeLayoutVisibility);
            this.statusText.setVisibility(activeLayoutVisibility);
            this.noteText.setVisibility(activeLayoutVisibility);
        }
        if ((dirtyFlags & 0x8011L) != 0) {
            TextViewBindingAdapter.setText(this.dateText, deductionTitle);
        }
        if ((dirtyFlags & 0x8021L) != 0) {
            TextViewBindingAdapter.setText(this.statusText, deductionTag);
        }
        if ((dirtyFlags & 0x8041L) != 0) {
            TextViewBindingAdapter.setText(this.noteText, periodText);
        }
        if ((dirtyFlags & 0x8081L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, referenceText);
        }
        if ((dirtyFlags & 0x8101L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, paidText);
        }
        if ((dirtyFlags & 0xa001L) != 0) {
            this.contentLayout.setVisibility(itemSelectedVisibility);
        }
        // Runs on every pass, whatever the flags, so pending changes inside the receipt binding
        // are flushed along with this one.
        ViewDataBinding.executeBindingsOn(this.receiptBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Also pending when only the nested receipt binding has unbound changes.
        if (receiptBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns only the full-refresh bit, which lies in every mask tested in
            // executeBindings, then invalidates the receipt binding too so both redraw.
            dirtyFlags = 32768L;
        }
        receiptBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 307 routes to setModel and 207 to setFragment, the same ids those setters notify;
        // other ids return false.
        boolean variableSet = true;
        if (307 == variableId) {
            setModel((DeductionDetailViewModel) variable);
        } else if (207 == variableId) {
            setFragment((AddCentrepayDeductionFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the model, is ever registered.
        switch (localFieldId) {
            case 0:
                return onViewObservableChanged((DeductionDetailViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included receipt binding uses the same lifecycle owner.
        receiptBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void handleClick(int viewId, View retView) {
        // The id is the one each listener was built with: saveClickListener 1, editClickListener
        // 2, cancelClickListener 3. Each case reads the fragment at click time and does nothing if
        // it is null.
        switch (viewId) {
            case 1: {
                boolean fragmentJavaLangObjectNull = false;
                AddCentrepayDeductionFragment fragment = this.fragment;
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.selectWho();
                }
                break;
            }
            case 2: {
                boolean fragmentJavaLangObjectNull = false;
                AddCentrepayDeductionFragment fragment = this.fragment;
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.selectWhat();
                }
                break;
            }
            case 3: {
                boolean fragmentJavaLangObjectNull = false;
                AddCentrepayDeductionFragment fragment = this.fragment;
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.selectWhen();
                }
                break;
            }
        }
    }
}
