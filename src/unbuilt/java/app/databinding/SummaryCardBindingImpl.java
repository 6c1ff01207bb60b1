/*
 * Binds a SummaryViewItem to a card showing customer and partner hours and forwards taps on the
 * card to the item's SummaryViewObservable. setViewModel registers the item as local field 0.
 * executeBindings fetches its view observable, registers it as local field 1 and reads the
 * card-hidden flag, the partner-hidden flag and both hours strings, each under its own dirty mask.
 * Property changes from either object set bits through onFieldChange, so only the affected views
 * are rewritten on the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.childcare.summary.SummaryViewItem;
import app.listeners.ClickListener;
import au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.viewobservables.SummaryViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

import com.google.android.material.card.MaterialCardView;

public class SummaryCardBindingImpl extends SummaryCardBaseBinding implements ClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final View.OnClickListener mCallback5;
    public final MaterialCardView mboundView0;
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 6 are found only by id; slots 1 to 3 are the tagged text views this binding
        // writes.
        sViewsWithIds.put(R.id.tv_chevron, 4);
        sViewsWithIds.put(R.id.tv_activity_test_hours_label, 5);
        sViewsWithIds.put(R.id.tv_customer_label, 6);
    }

    public SummaryCardBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    public SummaryCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[1], (TextView) bindings[6], (TextView) bindings[3], (TextView) bindings[2]);
        this.mboundView0 = (MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCustomerHours.setTag(null);
        this.tvPartnerHours.setTag(null);
        this.tvPartnerLabel.setTag(null);
        setRootTag(root);
        // The listener exists before the first pass, whose bit 64 attaches it; id 1 is the
        // sourceId later given to _internalCallbackOnClick.
        this.mCallback5 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 64 is in every view mask and is the only bit that attaches the click listener,
            // so a full refresh rewrites everything.
            this.mDirtyFlags = 64L;

        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }

            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (307 == variableId) {
            setViewModel((SummaryViewItem) variable);
            return variableSet;
        }
        variableSet = false;

        return variableSet;
    }

    @Override
    public void setViewModel(SummaryViewItem summaryViewItem) {
        // Registering the item as local field 0 routes its property changes to onChangeViewModel;
        // a null item clears that slot.
        updateRegistration(0, summaryViewItem);
        this.viewModel = summaryViewItem;
        synchronized (this) {
            this.mDirtyFlags |= 1;

        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((SummaryViewItem) object, fieldId);
            case 1:
                return onChangeViewModelViewObservable((SummaryViewObservable) object, fieldId);
            default:

        }
        return false;
    }

    public final boolean onChangeViewModel(SummaryViewItem viewItem, int propertyId) {
        // Id 0 sets bit 1 and id 544 sets bit 2. Both sit in every view mask, so either refreshes
        // all values, and any other id is ignored.
        if (propertyId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;

            }
            return true;
        }
        if (propertyId != 544) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;

        }
        return true;
    }

    /**
     * Each id maps to one bit so only its view is redone: 13 to 4 (card visibility, mask 71), 121
     * to 8 (customer hours, 75), 355 to 16 (partner visibility, 83) and 356 to 32 (partner hours,
     * 99). For example, id 356 gives flags 32, and only 99 & 32 is nonzero.
     */
    public final boolean onChangeViewModelViewObservable(SummaryViewObservable summaryViewObservable, int propertyId) {
        if (propertyId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;

            }
            return true;
        } else if (propertyId == 13) {
            synchronized (this) {
                this.mDirtyFlags |= 4;

            }
            return true;
        } else if (propertyId == 121) {
            synchronized (this) {
                this.mDirtyFlags |= 8;

            }
            return true;
        } else if (propertyId == 355) {
            synchronized (this) {
                this.mDirtyFlags |= 16;

            }
            return true;
        } else if (propertyId != 356) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 32;

            }
            return true;
        }
    }

    @Override
    public void executeBindings() {
        String viewModelViewObservableCustomerHours = null;
        String viewModelViewObservablePartnerHours = null;
        String str = null;
        long dirtyFlags = 0;
        int viewModelActivityTestVisibility = 0;
        int viewModelViewObservablePartnerHiddenViewVISIBLEViewGONE = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SummaryViewItem viewModel = this.viewModel;
        SummaryViewObservable viewModelViewObservable = null;
        // Any dirty bit re-fetches the view observable and re-registers slot 1, so a replaced
        // observable is picked up and the old one dropped.
        if ((dirtyFlags & 127) != 0) {
            if (viewModel != null) {
                viewModelViewObservable = viewModel.getViewObservable();
            }
            updateRegistration(1, viewModelViewObservable);
            long j = dirtyFlags & 71;
            if (j != 0) {
                boolean viewModelViewObservableActivityTestCardHidden = false;
                if (viewModelViewObservable != null) {
                    viewModelViewObservableActivityTestCardHidden = viewModelViewObservable.getActivityTestCardHidden();
                }
                if (j != 0) {
                    dirtyFlags |= viewModelViewObservableActivityTestCardHidden ? 1024L : 512L;
                }
                // 8 is View.GONE; otherwise the value stays 0, View.VISIBLE, so a null observable
                // leaves the card shown.
                if (viewModelViewObservableActivityTestCardHidden) {
                    viewModelActivityTestVisibility = 8;
                }
            }
            if ((dirtyFlags & 99) != 0 && viewModelViewObservable != null) {
                viewModelViewObservablePartnerHours = viewModelViewObservable.getPartnerHours();
            }
            j = dirtyFlags & 83;
            if (j != 0) {
                boolean viewModelViewObservablePartnerHidden2 = false;
                if (viewModelViewObservable != null) {
                    viewModelViewObservablePartnerHidden2 = viewModelViewObservable.getPartnerHidden();
                }
                if (j != 0) {
                    dirtyFlags |= viewModelViewObservablePartnerHidden2 ? 256L : 128L;
                }
                // One value hides both the partner hours and their label, so they are always shown
                // or hidden together.
                if (viewModelViewObservablePartnerHidden2) {
                    viewModelViewObservablePartnerHiddenViewVISIBLEViewGONE = 8;
                }
            }
            // Customer hours are read only under mask 75 with an observable present; otherwise the
            // null in str is written.
            viewModelViewObservableCustomerHours = (dirtyFlags & 75) != 0 && viewModelViewObservable != null
                    ? viewModelViewObservable.getCustomerHours() : str;
        }
        // Bit 64 comes only from invalidateAll, so ordinary property changes never reattach the
        // listener.
        if ((dirtyFlags & 64) != 0) {
            this.mboundView0.setOnClickListener(this.mCallback5);
        }
        if ((dirtyFlags & 71) != 0) {
            this.mboundView0.setVisibility(viewModelActivityTestVisibility);
        }
        if ((dirtyFlags & 75) != 0) {
            TextViewBindingAdapter.setText(this.tvCustomerHours, viewModelViewObservableCustomerHours);
        }
        if ((dirtyFlags & 99) != 0) {
            TextViewBindingAdapter.setText(this.tvPartnerHours, viewModelViewObservablePartnerHours);
        }
        if ((dirtyFlags & 83) != 0) {
            this.tvPartnerHours.setVisibility(viewModelViewObservablePartnerHiddenViewVISIBLEViewGONE);
            this.tvPartnerLabel.setVisibility(viewModelViewObservablePartnerHiddenViewVISIBLEViewGONE);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        SummaryViewItem viewModel = this.viewModel;
        boolean hasBindingEvent = false;
        boolean viewModelNotNull;
        if (viewModel != null) {
            viewModelNotNull = true;
        } else {
            viewModelNotNull = false;
        }
        if (viewModelNotNull) {
            SummaryViewObservable viewObservable = viewModel.getViewObservable();
            if (viewObservable != null) {
                hasBindingEvent = true;
            }
            if (hasBindingEvent) {
                viewObservable.onActivityTestClicked();
            }
        }
    }
}
