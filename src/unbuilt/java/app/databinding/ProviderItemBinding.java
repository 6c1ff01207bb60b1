/*
 * Binds one provider row to a ProviderItemViewObservable: provider, fee and subsidy strings become
 * text, and a CCS flag decides whether the subsidy label shows. The observable is watched as local
 * field 0; its property callbacks and the setter OR bits into dirtyFlags, and executeBindings
 * turns each set bit into one getter call and one view update. The layout has no includes, and
 * invalidateAll in the constructor makes the first pass fill every view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.viewobservables.ProviderItemViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class ProviderItemBinding extends ProviderItemBindingBase {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    public static final SparseIntArray sViewsWithIds;
    static {
        // Three views are found by id rather than by binding tag and fill slots 5 to 7 of the
        // eight; the constructor clears no tag on them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_provider_fee_label, 5);
        sViewsWithIds.put(R.id.v_dividing_line, 6);
        sViewsWithIds.put(R.id.tv_subsidy_label, 7);
    }

    public final ConstraintLayout rootLayout;

    // Bit set of bindings that still have to be executed.
    public long dirtyFlags = -1L;

    public ProviderItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8,
            includedLayouts, sViewsWithIds));
    }

    public ProviderItemBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 1 is the count of observed fields, matching the single registration in
        // setViewObservable.
        super(bindingComponent, root, 1
            , (TextView)bindings[2]
            , (TextView)bindings[3]
            , (TextView)bindings[5]
            , (TextView)bindings[1]
            , (TextView)bindings[4]
            , (TextView)bindings[7]
            , (View)bindings[6]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.feeText.setTag(null);
        this.subsidyLabel.setTag(null);
        this.providerText.setTag(null);
        this.subsidyText.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 0x20, which every mask contains.
        invalidateAll();
    }

    /**
     * This method is thread-safe and can be called
     * any time on any thread.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of all four masks, so one invalidate re-reads every getter.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once into a local; with no observable, the texts are set to null and the CCS flag
        // counts as false.
        ProviderItemViewObservable viewObservable = this.viewObservable;
        String viewObservableFee = null;
        String viewObservableProvider = null;
        String viewObservableSubsidy = null;
        int subsidyLabelVisibility = 0;

        // Bits: 0x1 new observable, 0x2 provider, 0x4 fee, 0x8 CCS flag, 0x10 subsidy, 0x20
        // invalidate; each mask is one property bit plus 0x1 and 0x20.
        if ((dirtyFlags & 0x3fL) != 0) {

            // Example: callback id 551 sets 0x8, which only 0x29 matches, so only getWasCCS is
            // called and only the subsidy label's visibility changes.
            if ((dirtyFlags & 0x29L) != 0) {
                boolean viewObservableWasCCS = false;
                if (viewObservable != null) {
                    viewObservableWasCCS = viewObservable.getWasCCS();
                }
                if (viewObservableWasCCS) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
                // Hidden unless the provider was paid under CCS.
                if (!viewObservableWasCCS) {
                    // Visibility values are the Android constants 0 for VISIBLE and 8 for GONE.
                    subsidyLabelVisibility = 8;
                }
            }
            if ((dirtyFlags & 0x23L) != 0) {
                if (viewObservable != null) {
                    viewObservableProvider = viewObservable.getProvider();
                }
            }
            if ((dirtyFlags & 0x25L) != 0) {
                if (viewObservable != null) {
                    viewObservableFee = viewObservable.getFee();
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewObservable != null) {
                    viewObservableSubsidy = viewObservable.getSubsidy();
                }
            }
        }
        // Views whose mask did not match are left with their current text or visibility.
        if ((dirtyFlags & 0x25L) != 0) {
            TextViewBindingAdapter.setText(this.feeText, viewObservableFee);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            this.subsidyLabel.setVisibility(subsidyLabelVisibility);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            TextViewBindingAdapter.setText(this.providerText, viewObservableProvider);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.subsidyText, viewObservableSubsidy);
        }
    }

    /**
     * Sets the variable.
     * @param variableId variable id
     * @param variable   variable value
     * @return {@code true} if the variable is set, {@code false} otherwise.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 307, the id setViewObservable reports, is accepted; a value of another type
        // throws ClassCastException.
        if (307 == variableId) {
            setViewObservable((ProviderItemViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewObservable(ProviderItemViewObservable viewObservable) {
        // The observable is registered as local field 0 before it is stored; bit 0x1 appears in
        // every mask, so a new observable refreshes all four views.
        updateRegistration(0, viewObservable);
        this.viewObservable = viewObservable;
        synchronized(this) {
                this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Only local field 0 is registered, so only that id is routed; others return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewObservable((ProviderItemViewObservable) observable, fieldId);
        }
        return false;
    }

    // Maps a changed property id of the observable to its dirty bit.
    public final boolean onChangeViewObservable(ProviderItemViewObservable ViewObservable, int fieldId) {
        // Id 0 means every property may have changed and marks 0x1; 392, 188, 551 and 487 each
        // mark one property, and unknown ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 392) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 188) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 551) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 487) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
}
