/*
 * Binds the reporting date LiveData of a ReportingDateFragment to a TextView label in a layout
 * that also holds an icon view. Setting the fragment, or a change in the date's value, sets a bit
 * in mDirtyFlags and asks for a rebind. executeBindings clears the bits, re-observes the
 * fragment's current date LiveData and copies its value into the label.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.centrelinkexpressplus.R;

@SuppressWarnings("unchecked")
public class ClaimApproveBinding extends JspFragmentBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The icon view goes into slot 2 of the bindings array and is handed to the superclass;
        // nothing is bound to it here.
        sViewsWithIds.put(R.id.jsp_claim_approve_icon, 2);
    }
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView label;
    /**
     * Bit 0x1 marks a date change, 0x2 a new fragment and 0x4 a full invalidate; all reads and
     * writes happen inside synchronized(this).
     */
    public long mDirtyFlags = -1L;
    public ClaimApproveBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ClaimApproveBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed local field, the date LiveData registered under id 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.label = (android.widget.TextView) bindings[1];
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Only id 307 is accepted; any other id returns false.
        if (307 == variableId) {
            setFragmentModel((au.gov.welsarix.elvinor.expressplus.services.jsp.fragments.ReportingDateFragment) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setFragmentModel(au.gov.welsarix.elvinor.expressplus.services.jsp.fragments.ReportingDateFragment viewModel) {
        // Stores the fragment in viewModel, the field that executeBindings reads, before flagging
        // it.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeText((androidx.lifecycle.LiveData<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeText(androidx.lifecycle.LiveData<java.lang.CharSequence> Text, int fieldId) {
        // Only fieldId 0 marks the date dirty and returns true so a rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock keeps changes made during binding for the next pass.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.CharSequence> viewModelText = null;
        java.lang.CharSequence viewModelTextGetValue = null;
        au.gov.welsarix.elvinor.expressplus.services.jsp.fragments.ReportingDateFragment viewModel = this.viewModel;

        // Any of the three bits re-reads the date, since it is the only bound value.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.reportingDate
                    viewModelText = viewModel.getReportingDate();
                }
                // Replaces the observed LiveData with the current fragment's, or with null when
                // there is no fragment.
                updateLiveDataRegistration(0, viewModelText);


                if (viewModelText != null) {
                    // read viewModel.reportingDate.getValue()
                    viewModelTextGetValue = viewModelText.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The label gets null when there is no fragment or the LiveData holds no value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, viewModelTextGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.reportingDate
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
