/*
 * Pushes payment values from a MakeAPaymentCreditCardPresentationModel into the root IppView:
 * amount, base URL, crn, gsk, access token and the isProd switch. Nothing is observed, so the view
 * changes only when setPresentationModel or invalidateAll sets a bit inside mask 0x3.
 * executeBindings then reads all six getters together. It passes five through LibBinders and the
 * crn through the view's own setCrn.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.ipp.LibBinders;
import au.gov.welsarix.elvinor.expressplus.libs.ipp.view.IppView;
import au.gov.welsarix.elvinor.expressplus.services.advances.presentationmodel.MakeAPaymentCreditCardPresentationModel;

public class MakeAPaymentCreditCardBinding2 extends MakeAPaymentCreditCardBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final IppView mboundView0;

    public MakeAPaymentCreditCardBinding2(DataBindingComponent bindingComponent, View root) {
        // One binding slot: the root IppView, which is also the only bound view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public MakeAPaymentCreditCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed because no observable or LiveData is registered, which is
        // why onFieldChange always returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (IppView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only id 307 is handled; passing an object of another type under that id throws
        // ClassCastException at the cast.
        if (307 == variableId) {
            setPresentationModel((MakeAPaymentCreditCardPresentationModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresentationModel(MakeAPaymentCreditCardPresentationModel PresentationModel) {
        this.mPresentationModel = PresentationModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MakeAPaymentCreditCardPresentationModel presentationModel = mPresentationModel;
        String presentationModelAccessToken = null;
        String presentationModelCrn = null;
        String presentationModelGsk = null;
        String presentationModelBaseUrl = null;
        boolean presentationModelIsProd = false;
        String presentationModelAmount = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model, the defaults stand: every string is pushed as null and isProd
                // as false.
                if (presentationModel != null) {
                    presentationModelAccessToken = presentationModel.getAccessToken();
                    presentationModelCrn = presentationModel.getCrn();
                    presentationModelGsk = presentationModel.getGsk();
                    presentationModelBaseUrl = presentationModel.getBaseUrl();
                    presentationModelIsProd = presentationModel.isProd();
                    presentationModelAmount = presentationModel.getAmount();
                }
        }
        // There are no per-value bits. Example: after the first pass has cleared the flags,
        // setPresentationModel leaves 0x1, and 0x1 & 0x3 is nonzero, so all six values are pushed
        // again even if only one changed.
        if ((dirtyFlags & 0x3L) != 0) {
            LibBinders.setAmountBinding(this.mboundView0, presentationModelAmount);
            LibBinders.setBaseUrl(this.mboundView0, presentationModelBaseUrl);
            this.mboundView0.setCrn(presentationModelCrn);
            LibBinders.setGsk(this.mboundView0, presentationModelGsk);
            LibBinders.setAccessToken(this.mboundView0, presentationModelAccessToken);
            LibBinders.setIsProd(this.mboundView0, presentationModelIsProd);
        }
    }
    // dirty flags: 0x1 presentation model, 0x2 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
