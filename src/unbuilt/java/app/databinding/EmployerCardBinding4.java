/*
 * Binds an observable EmployerModel to an employer card. Name, ABN, earnings description, gross
 * amount, lump sum and change summary drive the texts and visibilities of the numbered TextViews,
 * and the model also goes to Binders.configureCardButtons with the RecyclerView. setEmployerModel
 * registers the model in observable slot 0, so its property changes reach onEmployerModelChanged,
 * which sets one bit per known property. executeBindings reads only the getters whose bits are
 * dirty and touches only the views that depend on them. The strings map and presenter are only
 * stored.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.services.erdi.views.earnings.EmployerModel;
import au.gov.welsarix.elvinor.expressplus.services.erdi.views.earnings.employerlist.EmployerListContract;

import java.util.Map;

public class EmployerCardBinding4 extends EmployerListBinding4  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no bound expressions are still mapped so the superclass can hold
        // them: employer_update_status at index 7, tv_exclamation at 8, tv_confirmed at 9 and
        // button_divider at 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(au.gov.welsarix.centrelinkexpressplus.R.id.employer_update_status, 7);
        sViewsWithIds.put(au.gov.welsarix.centrelinkexpressplus.R.id.tv_exclamation, 8);
        sViewsWithIds.put(au.gov.welsarix.centrelinkexpressplus.R.id.tv_confirmed, 9);
        sViewsWithIds.put(au.gov.welsarix.centrelinkexpressplus.R.id.button_divider, 10);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public EmployerCardBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are eleven slots: indices 0 to 6 are bound views found by tag, and indices 7 to 10
        // come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public EmployerCardBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, which the model uses. The view arguments follow the
        // superclass constructor's parameter order, not index order.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (au.gov.welsarix.elvinor.expressplus.libs.widget.IconTextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.employerList.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3.setTag(null);
        this.mboundView2.setTag(null);
        this.mboundView1.setTag(null);
        this.mboundView5.setTag(null);
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-refresh bit. Every mask in executeBindings contains it, so
                // invalidateAll recomputes and rebinds every view.
                mDirtyFlags = 0x80L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 307 sets the model, 275 the strings map and 379 the presenter; other ids return
            // false. The Map cast checks only that the value is a Map, not its key or value types.
            if (307 == variableId) {
                setEmployerModel((EmployerModel) variable);
            }
            else if (275 == variableId) {
                setStrings((Map<String, java.lang.String>) variable);
            }
            else if (379 == variableId) {
                setPresenter((EmployerListContract.Presenter) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setEmployerModel(@Nullable EmployerModel Model) {
        // updateRegistration moves the slot-0 property listener from the previous model to this
        // one; passing null removes it.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // 0x1 alone marks every model-derived view dirty, because each mask in executeBindings
            // includes it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }
    public void setStrings(@Nullable Map<String, String> Strings) {
        // Only stores the value; no bit is set and no rebind is requested, and the same holds for
        // setPresenter.
        this.mStrings = Strings;
    }
    public void setPresenter(@Nullable EmployerListContract.Presenter Presenter) {
        this.mPresenter = Presenter;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, so only model changes are handled here; any
        // other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onEmployerModelChanged((EmployerModel) object, fieldId);
        }
        return false;
    }
    public final boolean onEmployerModelChanged(EmployerModel EmployerModel, int fieldId) {
        // fieldId 0 means the whole model changed and is treated like setting a new model. Each
        // named property maps to its own bit. Returning true makes the base class request a
        // rebind, while an unknown field id returns false and leaves the views alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // employerAbn
        else if (fieldId == 169) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // earningsAmountDescription
        else if (fieldId == 157) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // grossAmount
        else if (fieldId == 206) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // lumpSum
        else if (fieldId == 289) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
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
            mDirtyFlags = 0;
        }
        java.lang.String employerModelEmployerName = null;
        int employerModelChangeSummaryLengthJavaLangStringNullInt0Viewandroi = 0;
        java.lang.String employerModelEarningsAmountDescription = null;
        java.lang.String employerModelEmployerAbn = null;
        int employerModelGrossAmountLengthJavaLangStringNullInt0Viewandroi = 0;
        int employerModelLumpSumLengthJavaLangStringNullInt0Viewandroid = 0;
        java.lang.String employerModelLumpSum = null;
        java.lang.String employerModelChangeSummary = null;
        EmployerModel model = mModel;

        // 0xf9 holds every input bit: model 0x1, the four property bits 0x8 to 0x40, and refresh
        // 0x80. Each inner mask is 0x81 plus the bit of the property it reads. For example, a
        // grossAmount change sets 0x20 and passes only 0xa1, so only the gross-amount visibility
        // is recomputed.
        if ((dirtyFlags & 0xf9L) != 0) {


            // Name and change summary have no property bit of their own. They are re-read only
            // when the model is replaced, changes as a whole, or everything is invalidated.
            if ((dirtyFlags & 0x81L) != 0) {

                    if (model != null) {
                        employerModelEmployerName = model.getEmployerName();
                        employerModelChangeSummary = model.getChangeSummary();
                    }


                    // Null and empty both count as absent. Null gives false without calling
                    // length, and "" has length 0, so either makes the view GONE; any non-empty
                    // text makes it VISIBLE.
                    boolean employerModelChangeSummaryLengthJavaLangStringNullInt0 = (employerModelChangeSummary != null) ? (employerModelChangeSummary.length() > 0) : false;
                if((dirtyFlags & 0x81L) != 0) {
                    // The branch bits 0x1000 and 0x2000 go only into the local copy and record
                    // which visibility was chosen.
                    if(employerModelChangeSummaryLengthJavaLangStringNullInt0) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    employerModelChangeSummaryLengthJavaLangStringNullInt0Viewandroi = ((employerModelChangeSummaryLengthJavaLangStringNullInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x89L) != 0) {

                    if (model != null) {
                        employerModelEmployerAbn = model.getEmployerAbn();
                    }
            }
            if ((dirtyFlags & 0x91L) != 0) {

                    if (model != null) {
                        employerModelEarningsAmountDescription = model.getEarningsAmountDescription();
                    }
            }
            if ((dirtyFlags & 0xa1L) != 0) {

                    // Gross amount stays local because here it decides only the visibility of
                    // mboundView3, not any text.
                    java.lang.String employerModelGrossAmount = null;
                    if (model != null) {
                        employerModelGrossAmount = model.getGrossAmount();
                    }


                    boolean employerModelGrossAmountLengthJavaLangStringNullInt0 = (employerModelGrossAmount != null) ? (employerModelGrossAmount.length() > 0) : false;
                if((dirtyFlags & 0xa1L) != 0) {
                    if(employerModelGrossAmountLengthJavaLangStringNullInt0) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    employerModelGrossAmountLengthJavaLangStringNullInt0Viewandroi = ((employerModelGrossAmountLengthJavaLangStringNullInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Lump sum is kept because it supplies both the text and the visibility of
            // mboundView5.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (model != null) {
                        employerModelLumpSum = model.getLumpSum();
                    }


                    boolean employerModelLumpSumLengthJavaLangStringNullInt0 = (employerModelLumpSum != null) ? (employerModelLumpSum.length() > 0) : false;
                if((dirtyFlags & 0xc1L) != 0) {
                    if(employerModelLumpSumLengthJavaLangStringNullInt0) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    employerModelLumpSumLengthJavaLangStringNullInt0Viewandroid = ((employerModelLumpSumLengthJavaLangStringNullInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x81L) != 0) {
            // Called with the current model, which may be null, whenever the model is replaced or
            // everything is invalidated; property bits alone never reach this call.
            au.gov.welsarix.elvinor.expressplus.services.erdi.Binders.configureCardButtons(employerList, model);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, employerModelEmployerName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, employerModelChangeSummary);
            this.mboundView4.setVisibility(employerModelChangeSummaryLengthJavaLangStringNullInt0Viewandroi);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            // mboundView3 takes its text from earningsAmountDescription, but its visibility comes
            // from grossAmount in the block below, so the two are updated by different bits.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, employerModelEarningsAmountDescription);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            this.mboundView3.setVisibility(employerModelGrossAmountLengthJavaLangStringNullInt0Viewandroi);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, employerModelEmployerAbn);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, employerModelLumpSum);
            this.mboundView5.setVisibility(employerModelLumpSumLengthJavaLangStringNullInt0Viewandroid);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 3 (0x8L): model.employerAbn
        flag 4 (0x10L): model.earningsAmountDescription
        flag 5 (0x20L): model.grossAmount
        flag 6 (0x40L): model.lumpSum
        flag 7 (0x80L): null
        flag 8 (0x100L): (model.lumpSum != null) ? (model.lumpSum.length() > 0) ? View.VISIBLE : View.GONE
        flag 9 (0x200L): (model.lumpSum != null) ? (model.lumpSum.length() > 0) ? View.VISIBLE : View.GONE
        flag 10 (0x400L): (model.grossAmount != null) ? (model.grossAmount.length() > 0) ? View.VISIBLE : View.GONE
        flag 11 (0x800L): (model.grossAmount != null) ? (model.grossAmount.length() > 0) ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): (model.changeSummary != null) ? (model.changeSummary.length() > 0) ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): (model.changeSummary != null) ? (model.changeSummary.length() > 0) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
