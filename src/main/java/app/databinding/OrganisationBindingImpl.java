/*
 * Binds an organisation presentation model to four text views under a linear layout. Setting the
 * model through setVariable or setPresentationModel raises dirty bit 0x1L and requests a rebind.
 * executeBindings then clears the flags, reads four strings from the model and pushes them into
 * the text views. The model is not registered as an observed field (local field count 0), so only
 * setting it again, or calling invalidateAll, refreshes the text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class OrganisationBindingImpl extends OrganisationBindingBase  {

    /**
     * Both tables are null: this layout has no included layouts and no views to resolve by id when
     * mapBindings collects the five views.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView mboundView1;
    public final android.widget.TextView mboundView2;
    public final android.widget.TextView mboundView3;
    public final android.widget.TextView mboundView4;

    public OrganisationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Collects five views from root into an array, indexes 0 to 4, and hands it to the array
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public OrganisationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing in this binding is watched for property changes, which is why
        // onFieldChange has no cases.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag is cleared once the view is held in a field; the same is done for each bound
        // view below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Runs last so the first rebind starts from a fully built object with every view field
        // assigned.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any raised bit, including the 0x2L from invalidateAll, means executeBindings has
            // work to do; this stays true until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, replaces the all-ones starting value with just the
                // invalidate-all bit; executeBindings tests 0x3L, so this bit alone still rewrites
                // all four texts.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Only variable id 307 is accepted; any other id leaves the binding unchanged and
            // returns false, so the caller knows it was not applied.
            if (307 == variableId) {
                setPresentationModel((au.gov.welsarix.elvinor.ddn.presentationmodel.stickylist.OrganisationPresentationModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setPresentationModel(au.gov.welsarix.elvinor.ddn.presentationmodel.stickylist.OrganisationPresentationModel PresentationModel) {
        // The model may be null; executeBindings then writes null to every text view.
        this.mOrganisationPresentationModel = PresentationModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are notified of variable 307 before the rebind is requested.
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock, so a change arriving during the view updates
        // raises a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        au.gov.welsarix.elvinor.ddn.presentationmodel.stickylist.OrganisationPresentationModel organisationPresentationModel = mOrganisationPresentationModel;
        java.lang.String organisationPresentationModelThirdLine = null;
        java.lang.String organisationPresentationModelSecondLine = null;
        java.lang.String organisationPresentationModelFourthLine = null;
        java.lang.String organisationPresentationModelFirstLine = null;

        // 0x3L covers both bits, so either a new model (0x1L) or invalidate all (0x2L) re-reads
        // the strings; with a null model they stay null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (organisationPresentationModel != null) {
                    // read organisationPresentationModel.getCrn()
                    organisationPresentationModelFirstLine = organisationPresentationModel.getCrn();
                    // read organisationPresentationModel.getCategory()
                    organisationPresentationModelThirdLine = organisationPresentationModel.getCategory();
                    // read organisationPresentationModel.getName()
                    organisationPresentationModelSecondLine = organisationPresentationModel.getName();
                    // read organisationPresentationModel.getAddress()
                    organisationPresentationModelFourthLine = organisationPresentationModel.getAddress();
                }
        }
        // Example: if setPresentationModel is called before the first rebind has run, the flags
        // are 0x2L | 0x1L = 0x3L. The CRN then goes to mboundView1, the name to mboundView2, the
        // category to mboundView3 and the address to mboundView4.
        if ((dirtyFlags & 0x3L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, organisationPresentationModelFirstLine);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, organisationPresentationModelSecondLine);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, organisationPresentationModelThirdLine);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, organisationPresentationModelFourthLine);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
    /* flag mapping
        flag 0 (0x1L): organisationPresentationModel
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
