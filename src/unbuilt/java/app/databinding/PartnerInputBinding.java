/*
 * Binds an IncomeViewModel to an input row made of a name label, a customer income field and a
 * partner income field, including their error messages. setViewModel and onFieldChange set bits in
 * mDirtyFlags; executeBindings takes and clears those bits under a lock, then writes only to the
 * views whose bits are set. Whether the model reports a partner decides if the partner field is
 * shown and which keyboard action the customer field offers. Input formatters are installed on
 * both edit fields only on the full refresh that invalidateAll requests.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.adapters.ContentBindingAdapter;
import app.income2.IncomeViewModel;
import au.gov.welsarix.elvinor.expressplus.services.fie.BindingAdapters;
import au.gov.welsarix.elvinor.expressplus.services.fie.input.InputContract$Presenter;

import com.google.android.material.textfield.TextInputLayout;

/**
 * The view model and presenter fields that this class writes are inherited from InputBinding4 or
 * above, not declared here.
 */
public class PartnerInputBinding extends InputBinding4 {

    /**
     * Both INCLUDES and VIEW_ID_MAP are set to null below: the layout has no includes and every
     * view it uses carries a binding tag, so mapBindings finds all five slots by tag.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;

    public static final SparseIntArray VIEW_ID_MAP;
    /**
     * Pending-work bits: 1 marks a new or wholly changed model, 4 the customer income text, 8 the
     * partner income text, and 16 a full refresh. The masks used are 17 for name, errors,
     * visibility and keyboard action, 21 for customer income, 25 for partner income and 29 for any
     * of these.
     */
    public long mDirtyFlags;

    public final LinearLayout mboundView0;

    /**
     * Slot 1 shows the name, slot 2 holds the customer income, slot 3 wraps the partner field
     * whose visibility is toggled, and slot 4 holds the partner income.
     */
    public final TextView mboundView1;
    public final EditText mboundView2;

    public final TextInputLayout mboundView3;
    public final EditText mboundView4;

    public PartnerInputBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_ID_MAP));
    }

    public PartnerInputBinding(DataBindingComponent component, View root, Object[] bindings) {
        // 1 is the number of observable slots: only the view model is registered.
        super(component, root, 1);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextInputLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (EditText) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 alone reaches every block in executeBindings, because 17, 21, 25 and 29 all
            // contain it; it is also the only bit that installs the formatters.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((IncomeViewModel) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * A whole-model change (0) sets bit 1, which refreshes every view backed by the model. Id 122
     * sets bit 4 and id 357 sets bit 8, which refresh only the customer income text and the
     * partner income text respectively.
     */
    public final boolean onChangeViewModel(IncomeViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 122) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 357) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object object) {
        // Accepts variable 307 as the view model and 379 as the presenter; for any other id it
        // returns false.
        if (307 == variableId) {
            setViewModel((IncomeViewModel) object);
            return true;
        } else if (379 != variableId) {
            return false;
        } else {
            setPresenter((InputContract$Presenter) object);
            return true;
        }
    }

    @Override
    public void setViewModel(IncomeViewModel ViewModel) {
        // Swaps the observed object in slot 0 before replacing the field, so later changes come
        // from the new model only.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setPresenter(InputContract$Presenter Presenter) {
        // Only stores the presenter: it sets no dirty bit and requests no rebind.
        this.mPresenter = Presenter;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        IncomeViewModel ViewModel = this.mViewModel;
        String partnerIncome = null;
        int imeOptions;
        String customerIncome;
        String name;
        int partnerVisibility;
        String partnerError;
        String customerError;
        if ((29 & dirtyFlags) != 0) {
            customerIncome = (dirtyFlags & 21) != 0 && ViewModel != null ? ViewModel.getCustomerIncome() : null;
            long nameFlags = dirtyFlags & 17;
            if (nameFlags != 0) {
                boolean partnered;
                if (ViewModel != null) {
                    name = ViewModel.getName();
                    partnered = ViewModel.isPartnered();
                    partnerError = ViewModel.getPartnerError();
                    customerError = ViewModel.getCustomerError();
                } else {
                    name = null;
                    partnerError = null;
                    customerError = null;
                    partnered = false;
                }
                if (nameFlags != 0) {
                    long flags;
                    long branchFlags;
                    if (partnered) {
                        flags = dirtyFlags | 64;
                        branchFlags = 256;
                    } else {
                        flags = dirtyFlags | 32;
                        branchFlags = 128;
                    }
                    dirtyFlags = flags | branchFlags;
                }
                // A partnered model gives the customer field keyboard action 5
                // (EditorInfo.IME_ACTION_NEXT), because another field follows; otherwise it gets 6
                // (IME_ACTION_DONE). The partner wrapper gets 0 (View.VISIBLE) or 8 (View.GONE).
                imeOptions = partnered ? 5 : 6;
                if (!partnered) {
                    partnerVisibility = 8;
                } else {
                    partnerVisibility = 0;
                }
            } else {
                // These defaults are not written to any view, because the mask-17 block below runs
                // only when bit 1 or bit 16 is set, and this branch is taken only when both are
                // clear.
                name = null;
                partnerError = null;
                customerError = null;
                imeOptions = 0;
                partnerVisibility = 0;
            }
            if ((dirtyFlags & 25) != 0 && ViewModel != null) {
                partnerIncome = ViewModel.getPartnerIncome();
            }
        } else {
            customerError = null;
            partnerError = null;
            customerIncome = null;
            name = null;
            imeOptions = 0;
            partnerVisibility = 0;
        }
        if ((17 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, name);
            ContentBindingAdapter.setError(this.mboundView2, customerError);
            this.mboundView3.setVisibility(partnerVisibility);
            ContentBindingAdapter.setError(this.mboundView4, partnerError);
            // setImeOptions exists from SDK level 3, so the call is guarded by the build SDK
            // level.
            if (ViewDataBinding.getBuildSdkInt() >= 3) {
                this.mboundView2.setImeOptions(imeOptions);
            }
        }
        if ((dirtyFlags & 21) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, customerIncome);
        }
        if ((16 & dirtyFlags) != 0) {
            // The customer field gets true and the partner field false. This runs only when bit 16
            // is set, which only the constructor's -1 and invalidateAll provide.
            BindingAdapters.bindInputFormatter(this.mboundView2, true);
            BindingAdapters.bindInputFormatter(this.mboundView4, false);
        }
        if ((25 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, partnerIncome);
        }
    }

    static {
        // No includes and no id-mapped views: every view is located through its binding tag.
        INCLUDES = null;
        VIEW_ID_MAP = null;
    }
}
