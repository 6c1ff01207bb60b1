/*
 * Binds a layout holding an employer name label, a date question and a yes/no question to three
 * variables: a map of text labels and two FormField models. Each setter stores its variable, sets
 * its bit in mDirtyFlags and requests a rebind. The two FormField models are also registered as
 * observables, so their property notifications reach onFieldChange, which sets narrower bits.
 * executeBindings later takes and clears the bits and updates only the views those bits cover. The
 * label text comes from the map's "employerName" entry, and each question view's visibility comes
 * from its model's isVisible().
 */
package au.gov.welsarix.elvinor.erdi.databinding;

import au.gov.welsarix.elvinor.erdi.BR;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import au.gov.welsarix.elvinor.reviewforms.model.FormField;
import au.gov.welsarix.elvinor.erdi.views.earnings.ceased.CeasedEmploymentContract;
import au.gov.welsarix.elvinor.erdi.widgets.dateque.DateQuestionView;
import au.gov.welsarix.elvinor.erdi.widgets.yesnoque.YesNoQuestionView;
import au.gov.welsarix.centrelinkexpressplus.R;

import java.util.Map;

public class ErdiEmploymentCeasedBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final TextView employerName;
    /**
     * Sits in binding slot 3; it is shown or removed according to the lump sum model's visibility.
     */
    public final YesNoQuestionView paymentReceivedYesNoView;
    /**
     * Sits in binding slot 2; it is shown or removed according to the date model's visibility.
     */
    public final DateQuestionView stopEmpDateView;
    /**
     * Root view in slot 0; it has no bound values, and only its tag is cleared in the constructor.
     */
    private final ConstraintLayout mboundView0;
    // variables
    private FormField mDateModel;
    /**
     * Both FormField variables are observed: the lump sum model under local id 0 and the date
     * model under local id 1, which is how onFieldChange tells them apart.
     */
    private FormField mLumpSumModel;
    /**
     * Not observed. Changes inside the map are only seen after setTextLabels is called again, and
     * a null map leaves the employer name text null.
     */
    private Map<String, String> mTextLabels;

    public ErdiEmploymentCeasedBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observable local fields, one for each FormField model.
        super(bindingComponent, root, 2);
        // Four slots: 0 is the root, 1 the employer name, 2 the date view and 3 the yes/no view.
        // There are no includes or id-only views, so every slot is a bound view.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.employerName = (TextView) bindings[1];
        this.employerName.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.paymentReceivedYesNoView = (YesNoQuestionView) bindings[3];
        this.paymentReceivedYesNoView.setTag(null);
        this.stopEmpDateView = (DateQuestionView) bindings[2];
        this.stopEmpDateView.setTag(null);
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with the single 0x40 bit, so the
        // first executeBindings refreshes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x40 is in all three masks used by executeBindings
                // (0x44, 0x51 and 0x62), so this one bit forces every view to refresh.
                mDirtyFlags = 0x40L;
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

    /**
     * Unknown ids return false, so the caller can tell the variable does not belong to this
     * layout. A presenter is accepted and discarded, so true is returned with nothing stored. A
     * value of the wrong type fails on the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 117 :
                setDateModel((au.gov.welsarix.elvinor.reviewforms.model.FormField) variable);
                break;
            case 230 :
                setLumpSumModel((au.gov.welsarix.elvinor.reviewforms.model.FormField) variable);
                break;
            // presenter: accepted but not bound
            case BR.presenter :
                break;
            case BR.textLabels :
                setTextLabels((java.util.Map<java.lang.String, java.lang.String>) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setPresenter(@Nullable CeasedEmploymentContract.Presenter presenter) {
    }
    @Nullable
    public CeasedEmploymentContract.Presenter getPresenter() {
        return null;
    }

    public void setTextLabels(@Nullable java.util.Map<java.lang.String, java.lang.String> textLabels) {
        this.mTextLabels = textLabels;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.textLabels);
        super.requestRebind();
    }
    @Nullable
    public java.util.Map<java.lang.String, java.lang.String> getTextLabels() {
        return mTextLabels;
    }

    public void setLumpSumModel(@Nullable au.gov.welsarix.elvinor.reviewforms.model.FormField lumpSumModel) {
        // Drops any listener on the previous lump sum model and listens to the new one under local
        // id 0. A null model only removes the old listener.
        updateRegistration(0, lumpSumModel);
        this.mLumpSumModel = lumpSumModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id that setVariable maps to this model.
        notifyPropertyChanged(230);
        super.requestRebind();
    }
    @Nullable
    public au.gov.welsarix.elvinor.reviewforms.model.FormField getLumpSumModel() {
        return mLumpSumModel;
    }

    public void setDateModel(@Nullable au.gov.welsarix.elvinor.reviewforms.model.FormField dateModel) {
        // Same pattern as the lump sum setter, with local id 1, bit 0x2 and the id setVariable
        // maps to the date model.
        updateRegistration(1, dateModel);
        this.mDateModel = dateModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }
    @Nullable
    public au.gov.welsarix.elvinor.reviewforms.model.FormField getDateModel() {
        return mDateModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true makes the base class schedule a rebind. Unknown local ids return false
        // and nothing is redrawn.
        switch (localFieldId) {
            case 0 :
                return onChangeLumpSumModel((au.gov.welsarix.elvinor.reviewforms.model.FormField) object, fieldId);
            case 1 :
                return onChangeDateModel((au.gov.welsarix.elvinor.reviewforms.model.FormField) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 is treated like setting the model again (bit 0x1), and the visible property sets
     * 0x10. Any other property returns false because no view depends on it. Both bits fall in the
     * 0x51 mask, so only the yes/no view's visibility is refreshed.
     */
    private boolean onChangeLumpSumModel(au.gov.welsarix.elvinor.reviewforms.model.FormField LumpSumModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // visible
            case 430: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Mirrors the lump sum handler with bits 0x2 and 0x20, both inside the 0x62 mask that drives
     * only the date view.
     */
    private boolean onChangeDateModel(au.gov.welsarix.elvinor.reviewforms.model.FormField DateModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // visible
            case 430: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock. A setter or notification that arrives during
        // this pass sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals, so the whole pass works from one consistent set of
        // values.
        java.util.Map<java.lang.String, java.lang.String> textLabels = mTextLabels;
        au.gov.welsarix.elvinor.reviewforms.model.FormField lumpSumModel = mLumpSumModel;
        au.gov.welsarix.elvinor.reviewforms.model.FormField dateModel = mDateModel;
        boolean lumpSumModelVisible = false;
        boolean dateModelVisible = false;
        java.lang.String textLabelsGetEmployerName = null;
        int lumpSumModelVisibleViewVISIBLEViewGONE = 0;
        int dateModelVisibleViewVISIBLEViewGONE = 0;

        // 0x44 covers a new textLabels map or a full invalidation.
        if ((dirtyFlags & 0x44L) != 0) {



                // With a null map the text stays null, which clears the employer label.
                if (textLabels != null) {
                    // read textLabels["employerName"]
                    textLabelsGetEmployerName = textLabels.get("employerName");
                }
        }
        // Example: setLumpSumModel sets 0x1, and 0x51 & 0x1 is nonzero, so this block runs. The
        // 0x44 and 0x62 blocks are skipped, so only paymentReceivedYesNoView changes.
        if ((dirtyFlags & 0x51L) != 0) {



                // A null model leaves lumpSumModelVisible false, so the view ends up GONE.
                if (lumpSumModel != null) {
                    // read lumpSumModel.isVisible()
                    lumpSumModelVisible = lumpSumModel.isVisible();
                }
            if((dirtyFlags & 0x51L) != 0) {
                if(lumpSumModelVisible) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read lumpSumModel.visible ? View.VISIBLE : View.GONE
                lumpSumModelVisibleViewVISIBLEViewGONE = lumpSumModelVisible ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // 0x62 covers a new date model, its visible property, or a full invalidation.
        if ((dirtyFlags & 0x62L) != 0) {



                if (dateModel != null) {
                    // read dateModel.isVisible()
                    dateModelVisible = dateModel.isVisible();
                }
            if((dirtyFlags & 0x62L) != 0) {
                if(dateModelVisible) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read dateModel.visible ? View.VISIBLE : View.GONE
                dateModelVisibleViewVISIBLEViewGONE = dateModelVisible ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x44L) != 0) {

            TextViewBindingAdapter.setText(this.employerName, textLabelsGetEmployerName);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // GONE removes the question from the layout entirely rather than leaving an empty gap.
            this.paymentReceivedYesNoView.setVisibility(lumpSumModelVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.stopEmpDateView.setVisibility(dateModelVisibleViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ErdiEmploymentCeasedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ErdiEmploymentCeasedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ErdiEmploymentCeasedBinding>inflate(inflater, R.layout.erdi_employment_ceased, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ErdiEmploymentCeasedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ErdiEmploymentCeasedBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so parent layout params are not applied, then binds through the
        // tag check below.
        return bind(inflater.inflate(R.layout.erdi_employment_ceased, null, false), bindingComponent);
    }
    @NonNull
    public static ErdiEmploymentCeasedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ErdiEmploymentCeasedBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag must equal "layout/erdi_employment_ceased_0". Any other view, including one
        // with no tag, throws a RuntimeException that names the tag found.
        if (!"layout/erdi_employment_ceased_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ErdiEmploymentCeasedBinding(bindingComponent, view);
    }

    /* flag mapping
        flag 0 (0x1L): lumpSumModel
        flag 1 (0x2L): dateModel
        flag 2 (0x4L): textLabels
        flag 4 (0x10L): lumpSumModel.visible
        flag 5 (0x20L): dateModel.visible
        flag 6 (0x40L): invalidate all
    flag mapping end*/
}
