/*
 * Binds a review screen to a DdnServiceViewModel list model and a DetailDialogFragment row model.
 * The list model is registered at slot 0 and supplies seven values: service summary, service type
 * and reference number, target description, payments remaining text, a cancellable flag, from
 * label and start date. onChangeReviewObservable maps each of these to its own dirty bit. The row
 * model is only stored, and it is read only when one of the two navigation layouts is clicked.
 * executeBindings snapshots and clears the bits under the lock, reads only the getters whose bits
 * are set, and writes only the matching views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ddn.fragments.DetailDialogFragment;
import app.ddn.viewmodel.DdnServiceViewModel;
import app.listeners.ClickListener;
import au.gov.welsarix.elvinor.expressplus.libs.widget.IconTextView;
import au.gov.welsarix.centrelinkexpressplus.R;

public class TortaRexReviewBindingImpl extends ListLayoutBinding implements ClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Three layout ids are found by id rather than by tag and placed at indices 9 to 11 of the
     * twelve-slot array filled by mapBindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;

    static {
        sViewsWithIds.put(R.id.v_heading, 9);
        sViewsWithIds.put(R.id.readyToSubmitHeading, 10);
        sViewsWithIds.put(R.id.futureChanges, 11);
    }

    public TortaRexReviewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array length of 12 covers index 11, the highest in sViewsWithIds. Indices 0 to 8
        // hold tagged views, and index 0 is the root layout kept here.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public TortaRexReviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ListView) bindings[11]
            , (IconTextView) bindings[1]
            , (TextView) bindings[10]
            , (TextView) bindings[3]
            , (Button) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (View) bindings[9]
            );
        this.firstNavigationButtonLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondNavigationButtonVisor.setTag(null);
        this.secondNavigationButtonLayout.setTag(null);
        this.vHeading6.setTag(null);
        this.vHeading7.setTag(null);
        this.vHeading8.setTag(null);
        this.vHeading2.setTag(null);
        this.vHeading5.setTag(null);
        setRootTag(root);
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        // Both click callbacks exist before invalidateAll, so the first executeBindings, seeing
        // bit 0x200, attaches them to the two navigation layouts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Variable id 307 sets the list model and 198 sets the row model; any other id leaves both
        // untouched and returns false. A value of the wrong type for either id fails the cast with
        // a ClassCastException.
        if (307 == variableId) {
            setListModel((DdnServiceViewModel) variable);
        }
        else {
            if (198 != variableId) {
                return false;
            }
            setRowModel((DetailDialogFragment) variable);
        }
        return true;
    }

    @Override
    public void setRowModel(DetailDialogFragment rowModel) {
        // The row model is not registered for change notifications, and bit 0x2 lies outside read
        // mask 0x3fd, so setting it changes no view. It matters only when handleClick reads it.
        this.rowModel = rowModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(198);
        super.requestRebind();
    }

    @Override
    public void setListModel(DdnServiceViewModel listModel) {
        // Registering at slot 0 drops the listener on any previous list model, so only the current
        // model's property changes reach onFieldChange.
        updateRegistration(0, listModel);
        this.listModel = listModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeReviewObservable((DdnServiceViewModel) object, fieldId);
        }
        return false;
    }

    // Marks the dirty bit of the list model property that changed
    public final boolean onChangeReviewObservable(DdnServiceViewModel reviewObservable, int fieldId) {
        // Property ids map to bits as follows: 559 to 0x4 for service summary, 78 to 0x8 for
        // service type and reference number, 555 to 0x10 for target description, 421 to 0x20 for
        // payments remaining text, 420 to 0x40 for cancellable, 362 to 0x80 for from label, and
        // 467 to 0x100 for start date. Id 0, the catch-all notification, sets 0x1, and unknown ids
        // return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 559) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 78) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 555) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 421) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 420) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 362) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 467) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        DdnServiceViewModel listModel = this.listModel;
        int listModelCancellableVisibility = 0;
        String listModelFromLabel = null;
        String listModelServiceTypeAndReferenceNumber = null;
        String listModelStartDate = null;
        String listModelPaymentsRemainingText = null;
        String listModelServiceSummary = null;
        String listModelTargetDescription = null;

        // 0x3fd covers every bit except 0x2, the row model bit. Each read mask joins the list
        // model bit 0x1, the invalidate bit 0x200 and one property bit; for example, start date
        // uses 0x100|0x1|0x200 = 0x301.
        if ((dirtyFlags & 0x3fdL) != 0) {
            if ((dirtyFlags & 0x281L) != 0 && listModel != null) {
                listModelFromLabel = listModel.getFromLabel();
            }
            if ((dirtyFlags & 0x209L) != 0 && listModel != null) {
                listModelServiceTypeAndReferenceNumber = listModel.getServiceTypeAndReferenceNumber();
            }
            if ((dirtyFlags & 0x301L) != 0 && listModel != null) {
                listModelStartDate = listModel.getStartDate();
            }
            if ((dirtyFlags & 0x221L) != 0 && listModel != null) {
                listModelPaymentsRemainingText = listModel.getPaymentsRemainingText();
            }
            if ((dirtyFlags & 0x241L) != 0) {
                boolean listModelCancellable = false;
                if (listModel != null) {
                    // read listModel.cancellable
                    listModelCancellable = listModel.isCancellable();
                }
                if(listModelCancellable) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }

                // Visibility stays 0 (View.VISIBLE) only when the model reports cancellable. A
                // null list model counts as not cancellable, so vHeading7 is GONE.
                if (!listModelCancellable) {
                    listModelCancellableVisibility = View.GONE;
                }
            }
            if ((dirtyFlags & 0x205L) != 0 && listModel != null) {
                listModelServiceSummary = listModel.getServiceSummary();
            }
            if ((dirtyFlags & 0x211L) != 0 && listModel != null) {
                listModelTargetDescription = listModel.getTargetDescription();
            }
        }
        // Listeners are attached only on a full invalidation. They do not depend on either model,
        // because handleClick reads the row model at click time.
        if ((dirtyFlags & 0x200L) != 0) {
            this.firstNavigationButtonLayout.setOnClickListener(mCallback1);
            this.secondNavigationButtonLayout.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x209L) != 0) {
            TextViewBindingAdapter.setText(this.secondNavigationButtonVisor, listModelServiceTypeAndReferenceNumber);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            TextViewBindingAdapter.setText(this.vHeading6, listModelFromLabel);
        }
        if ((dirtyFlags & 0x221L) != 0) {
            TextViewBindingAdapter.setText(this.vHeading7, listModelPaymentsRemainingText);
        }
        // vHeading7 takes its text and its visibility from separate bits, so a change to
        // cancellable alone shows or hides it without rewriting the text.
        if ((dirtyFlags & 0x241L) != 0) {
            this.vHeading7.setVisibility(listModelCancellableVisibility);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            TextViewBindingAdapter.setText(this.vHeading8, listModelStartDate);
        }
        if ((dirtyFlags & 0x211L) != 0) {
            TextViewBindingAdapter.setText(this.vHeading2, listModelTargetDescription);
        }
        if ((dirtyFlags & 0x205L) != 0) {
            TextViewBindingAdapter.setText(this.vHeading5, listModelServiceSummary);
        }
    }

    // Both navigation controls (ports 1 and 2) forward to the row model
    @Override
    public final void handleClick(int port, View callbackArg_0) {
        // Ports other than 1 and 2 do nothing. The row model is read into a local before the null
        // check, so a click with no row model set is ignored.
        if (port != 1) {
            if (port == 2) {
                DetailDialogFragment rowModel = this.rowModel;
                if (rowModel != null) {
                    rowModel.onBackSelected();
                }
            }
        } else {
            DetailDialogFragment rowModel = this.rowModel;
            if (rowModel != null) {
                rowModel.onBackSelected();
            }
        }
    }
}
