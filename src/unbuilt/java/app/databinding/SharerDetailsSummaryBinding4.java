/*
 * Binds a sharer details summary row: the view model's title, the label and visibility of its
 * detail row button, and its pill, which goes to an included dhs_pill layout bound by
 * ModelBinding3. The model (slot 0), the detail row button (slot 1) and the pill (slot 2) report
 * changes that set bits in dirtyFlags; executeBindings takes and clears them under a lock and
 * updates only the affected views. The included binding is kept in step: invalidateAll,
 * setLifecycleOwner and hasPendingBindings are forwarded to it, and executeBindings ends by
 * running its pending bindings. Clicks on the root row go to the detail row button.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.interfaces.BindingClickListener;
import app.models.PillViewItem;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.addeditsharerdetails.sharerdetailssummary.SharerDetailsSummaryViewModel;
import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Implements ClickCallbackOwner so that BindingClickListener can send clicks on the root row to
 * handleClick.
 */
public class SharerDetailsSummaryBinding4 extends SharerDetailsSummaryBinding3 implements BindingClickListener.ClickCallbackOwner {

    /**
     * Set in the static block to declare one include: the dhs_pill layout inside the view at slot
     * 1, whose binding fills slot 4.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;

    public static final SparseIntArray VIEW_ID_MAP;
    /**
     * Pending-work bits: 1 model, 2 detail row replaced, 4 pill, 8 label, 16 visibility, 32 full
     * refresh. Masks: 33 title, 37 pill, 43 label, 51 visibility, 59 re-read the detail row, 63
     * any of these.
     */
    public long dirtyFlags;

    public final LinearLayout mboundView0;

    public final LinearLayout mboundView1;

    /**
     * Child binding for the included pill layout; its pending state, refreshes and lifecycle owner
     * are driven from this class.
     */
    public final ModelBinding3 mboundView4;
    /**
     * The only click callback. It passes id 1 to handleClick, which does not read the id.
     */
    public final View.OnClickListener mcallback34;

    public SharerDetailsSummaryBinding4(DataBindingComponent databindingComponent, View view) {
        this(databindingComponent, view, ViewDataBinding.mapBindings(databindingComponent, view, 6, INCLUDES, VIEW_ID_MAP));
    }

    public SharerDetailsSummaryBinding4(DataBindingComponent component, View root, Object[] bindings) {
        // 3 is the number of observable slots: the model, the detail row button and the pill.
        super(component, root, 3, (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[2]);
        this.dirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (ModelBinding3) bindings[4];
        // Registers the pill binding as a child of this one, so that the pill binding's rebinds
        // are coordinated through this binding.
        setContainedBinding(this.mboundView4);
        this.detailText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        this.mcallback34 = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either this binding or the pill binding has work; the lock is released before
        // the child is asked.
        return this.mboundView4.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 32L;
        }
        // Invalidates the child as well, so a full refresh also reaches the pill views.
        this.mboundView4.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on, so the included binding observes under the same lifecycle as
        // this one.
        this.mboundView4.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration: 0 model, 1 detail row
        // button, 2 pill.
        switch (localFieldId) {
            case 0:
                return onChangeSharerDetailsSummary((SharerDetailsSummaryViewModel) object, fieldId);
            case 1:
                return onChangeLabelModel((ButtonModel) object, fieldId);
            case 2:
                return onChangePillModel((PillViewItem) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only a whole-model change (0) is handled; it sets bit 1, which re-reads the title, the
     * detail row and the pill.
     */
    public final boolean onChangeSharerDetailsSummary(SharerDetailsSummaryViewModel SharerDetailsSummary, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * A whole change (0) sets bit 2, which re-reads the row and observes it again. Id 270 sets bit
     * 8, which updates only the label through mask 43. Id 545 sets bit 16, which updates only the
     * visibility through mask 51.
     */
    public final boolean onChangeLabelModel(ButtonModel LabelModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 270) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 545) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * A pill change sets bit 4, which passes the pill to the included binding again through mask
     * 37.
     */
    public final boolean onChangePillModel(PillViewItem PillModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object object) {
        // Only variable id 307 is accepted, as the view model; for any other id it returns false.
        if (307 == variableId) {
            setSharerDetailsSummary((SharerDetailsSummaryViewModel) object);
            return true;
        }
        return false;
    }

    public void setSharerDetailsSummary(SharerDetailsSummaryViewModel SharerDetailsSummary) {
        // Swaps the object observed in slot 0 before replacing the field, so later changes come
        // from the new model only.
        updateRegistration(0, SharerDetailsSummary);
        this.viewModel = SharerDetailsSummary;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SharerDetailsSummaryViewModel SharerDetailsSummary = this.viewModel;
        int detailRowVisibility = 0;
        String detailRowLabel;
        PillViewItem pill;
        String title;
        if ((63 & dirtyFlags) != 0) {
            if ((59 & dirtyFlags) != 0) {
                ButtonModel detailRow;
                if (SharerDetailsSummary != null) {
                    detailRow = SharerDetailsSummary.getDetailRow();
                } else {
                    detailRow = null;
                }
                // Observes whichever row the model holds now; null stops observing the previous
                // one.
                updateRegistration(1, detailRow);
                detailRowLabel = (dirtyFlags & 43) != 0 && detailRow != null ? detailRow.getLabel() : null;
                if ((dirtyFlags & 51) != 0 && detailRow != null) {
                    // Keeps its starting value 0 (View.VISIBLE) when the row is null or mask 51
                    // does not match, so in those cases the detail text is set visible.
                    detailRowVisibility = detailRow.getVisibility();
                }
            } else {
                detailRowLabel = null;
            }
            if ((dirtyFlags & 37) != 0) {
                if (SharerDetailsSummary != null) {
                    pill = SharerDetailsSummary.getPill();
                } else {
                    pill = null;
                }
                // Slot 2 follows the current pill, so a change to it raises bit 4.
                updateRegistration(2, pill);
            } else {
                pill = null;
            }
            title = (dirtyFlags & 33) != 0 && SharerDetailsSummary != null ? SharerDetailsSummary.getTitle() : null;
        } else {
            title = null;
            pill = null;
            detailRowLabel = null;
            detailRowVisibility = 0;
        }
        if ((32 & dirtyFlags) != 0) {
            // Attached only on a full refresh, because mcallback34 is final and never has to be
            // replaced.
            this.mboundView0.setOnClickListener(this.mcallback34);
        }
        if ((37 & dirtyFlags) != 0) {
            this.mboundView4.setModel(pill);
        }
        if ((43 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.detailText, detailRowLabel);
        }
        if ((51 & dirtyFlags) != 0) {
            this.detailText.setVisibility(detailRowVisibility);
        }
        if ((dirtyFlags & 33) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, title);
        }
        // Runs the pill binding's pending work right away, after the new pill has been handed to
        // it, so the row and the pill update in the same pass.
        executeBindingsOn(this.mboundView4);
    }

    @Override // app.interfaces.BindingClickListener.ClickCallbackOwner
    public final void handleClick(int id, View view) {
        // Reads the detail row at click time, so a replaced button receives the click; if the
        // model or the row is null, nothing happens.
        SharerDetailsSummaryViewModel argviewModel = this.viewModel;
        if (argviewModel != null) {
            ButtonModel detailRow = argviewModel.getDetailRow();
            if (detailRow != null) {
                detailRow.onClick();
            }
        }
    }

    static {
        // IncludedLayouts gets the same count of 6 that mapBindings receives. The include is
        // declared at index 1 and fills slot 4 with R.layout.dhs_pill, and iv_chevron is mapped to
        // slot 5.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        INCLUDES = includedLayouts;
        includedLayouts.setIncludes(1, new String[]{"dhs_pill"}, new int[]{4}, new int[]{R.layout.dhs_pill});
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_ID_MAP = sparseIntArray;
        sparseIntArray.put(R.id.iv_chevron, 5);
    }
}
