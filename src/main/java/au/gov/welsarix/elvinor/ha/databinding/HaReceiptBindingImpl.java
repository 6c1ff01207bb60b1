/*
 * Drives the receipt screen from a ReceiptViewModel. Receipt texts come from the model's
 * textLabels map by key and the date comes from formattedDate, while the web view and item list
 * are handed to Binders together with the whole model. setModel registers the model in observable
 * slot 0 and sets dirty bit 0x1, and invalidateAll sets 0x4. A scheduled executeBindings then
 * takes and clears the flags under the object lock, reads the model once, and writes every bound
 * view. The presenter is only stored, and the label views with fixed text are located by ID and
 * never written.
 */
package au.gov.welsarix.elvinor.ha.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.ha.BR;
import au.gov.welsarix.elvinor.ha.R;
import au.gov.welsarix.elvinor.ha.views.receipt.ReceiptContract;
import au.gov.welsarix.elvinor.ha.views.receipt.ReceiptViewModel;

public class HaReceiptBindingImpl extends HaReceiptBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the IDs of the six label views, which carry no binding expression, to slots 10 to 15 so
     * mapBindings can find them. Tagged views fill slots 0 to 9.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.outcome_label, 10);
        sViewsWithIds.put(R.id.receipt_label, 11);
        sViewsWithIds.put(R.id.receipt_number_label, 12);
        sViewsWithIds.put(R.id.receipt_name_label, 13);
        sViewsWithIds.put(R.id.receipt_crn_label, 14);
        sViewsWithIds.put(R.id.receipt_date_label, 15);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public HaReceiptBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the total slot count: ten tagged views plus the six labels looked up by ID.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private HaReceiptBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, which setModel uses for the model. Arguments follow
        // the base constructor's order, so slot numbers are not in view order; for example, the
        // outcome label is slot 10 and the subtitle is slot 1.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[10]
            , (au.gov.welsarix.elvinor.ha.views.CustomWebView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Only views found through binding tags have their tags cleared here. The six label views
        // located by ID keep the tag they had.
        this.mboundView0.setTag(null);
        this.outcomeWebview.setTag(null);
        this.receiptCard.setTag(null);
        this.receiptCrnValue.setTag(null);
        this.receiptDateValue.setTag(null);
        this.receiptDescription.setTag(null);
        this.receiptItems.setTag(null);
        this.receiptNameValue.setTag(null);
        this.receiptNumberValue.setTag(null);
        this.receiptSubtitle.setTag(null);
        setRootTag(root);
        // Called last so the first pass writes every bound view. It replaces the field's all-ones
        // initial value with 0x4.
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

    /**
     * Returns false and changes nothing for ids other than model and presenter. A value of the
     * wrong type throws ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((ReceiptViewModel) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((ReceiptContract.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable ReceiptViewModel Model) {
        // Moves the observer from the previous model, if any, to the new one in slot 0 before
        // storing it. Notifications from the old model then no longer reach this binding.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    /**
     * Stores the presenter without setting a dirty bit or requesting a rebind. executeBindings
     * never reads it, so no view reacts.
     */
    public void setPresenter(@Nullable ReceiptContract.Presenter Presenter) {
        this.mPresenter = Presenter;
    }

    /**
     * Slot 0 is the only observable slot, so every other id returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((ReceiptViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(ReceiptViewModel Model, int fieldId) {
        // Only a whole-object notification, BR._all, marks the model dirty. A change reported for
        // a single property returns false here, and no rebind follows.
        if (fieldId == BR._all) {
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
        // Copied and cleared in one locked step, so changes arriving during this pass set fresh
        // bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelTextLabelsReceiptNumber = null;
        java.lang.String modelTextLabelsName = null;
        java.lang.String modelTextLabelsCrn = null;
        java.lang.String modelFormattedDate = null;
        boolean modelHideReceiptBlock = false;
        java.lang.Boolean modelHideReceiptBlockBoxedBoolean = null;
        au.gov.welsarix.elvinor.ha.views.receipt.ReceiptViewModel model = mModel;
        java.lang.String modelTextLabelsDescription = null;
        java.util.List<au.gov.welsarix.elvinor.ha.views.receipt.ItemCardModel> modelItemCards = null;
        int modelTextLabelsDescriptionAndroidViewVISIBLEAndroidViewGONE = 0;
        java.lang.String modelTextLabelsSubtitle = null;
        java.util.Map<java.lang.String,java.lang.String> modelTextLabels = null;
        int modelItemCardsAndroidViewVISIBLEAndroidViewGONE = 0;
        int modelHideReceiptBlockViewINVISIBLEViewVISIBLE = 0;
        int modelItemCardsSize = 0;
        int modelTextLabelsDescriptionJavaLangStringLength = 0;
        boolean modelItemCardsSizeIsGreaterThanZero = false;
        int modelTextLabelsSubtitleAndroidViewVISIBLEAndroidViewGONE = 0;
        int modelTextLabelsSubtitleJavaLangStringLength = 0;
        boolean modelTextLabelsSubtitleJavaLangStringLengthIsGreaterThanZero = false;
        boolean modelTextLabelsDescriptionJavaLangStringLengthIsGreaterThanZero = false;

        // Bit 0x1 (model) or bit 0x4 (invalidateAll) triggers a full pass. The presenter's bit 0x2
        // is outside this mask.
        if ((dirtyFlags & 0x5L) != 0) {


            // read model != null ? model.getTextLabels() : null
            modelTextLabels = ((model) != (null)) ? (model.getTextLabels()) : (null);
            // read model.hideReceiptBlock
            modelHideReceiptBlockBoxedBoolean = ((model) != (null)) ? (model.getHideReceiptBlock()) : (null);
            // read model.formattedDate
            modelFormattedDate = ((model) != (null)) ? (model.getFormattedDate()) : (null);
            // read model != null ? model.getItemCards() : null
            modelItemCards = ((model) != (null)) ? (model.getItemCards()) : (null);

                // A null model or a null map leaves all five label strings null. That blanks the
                // crn, name and number values and hides the description and subtitle.
                if (modelTextLabels != null) {
                    // read model.textLabels.get("receiptNumber")
                    modelTextLabelsReceiptNumber = modelTextLabels.get("receiptNumber");
                    // read model.textLabels.get("description")
                    modelTextLabelsDescription = modelTextLabels.get("description");
                    // read model.textLabels.get("name")
                    modelTextLabelsName = modelTextLabels.get("name");
                    // read model.textLabels.get("crn")
                    modelTextLabelsCrn = modelTextLabels.get("crn");
                    // read model.textLabels.get("subtitle")
                    modelTextLabelsSubtitle = modelTextLabels.get("subtitle");
                }
                // read safeUnbox(model.hideReceiptBlock)
                modelHideReceiptBlock = androidx.databinding.ViewDataBinding.safeUnbox(modelHideReceiptBlockBoxedBoolean);
                // safeUnbox above turns a null hideReceiptBlock into false, so the card stays
                // visible when the model gives no value. A null item list keeps the size at 0.
                if (modelItemCards != null) {
                    // read model.itemCards.size()
                    modelItemCardsSize = modelItemCards.size();
                }
                // Bits 0x200 and 0x400, like bits 0x8 to 0x100 below, record which branch a test
                // took. They are set on the local copy only, and no later step reads them.
                if((dirtyFlags & 0x5L) != 0) {
                    if(modelHideReceiptBlock) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // For example, a description of "Paid" gives length 4 and VISIBLE, while null or
                // "" gives 0 and GONE. The subtitle follows the same rule.
                if(modelTextLabelsDescription != null) {
                    // read model.textLabels.get("description").length()
                    modelTextLabelsDescriptionJavaLangStringLength = modelTextLabelsDescription.length();
                }
                if(modelTextLabelsSubtitle != null) {
                    // read model.textLabels.get("subtitle").length()
                    modelTextLabelsSubtitleJavaLangStringLength = modelTextLabelsSubtitle.length();
                }


                // read safeUnbox(model.hideReceiptBlock) ? View.INVISIBLE : View.VISIBLE
                modelHideReceiptBlockViewINVISIBLEViewVISIBLE = (modelHideReceiptBlock) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE);
                // read model.itemCards.size() > 0
                modelItemCardsSizeIsGreaterThanZero = (modelItemCardsSize) > (0);
                // read model.textLabels.get("description").length() > 0
                modelTextLabelsDescriptionJavaLangStringLengthIsGreaterThanZero = (modelTextLabelsDescriptionJavaLangStringLength) > (0);
                // read model.textLabels.get("subtitle").length() > 0
                modelTextLabelsSubtitleJavaLangStringLengthIsGreaterThanZero = (modelTextLabelsSubtitleJavaLangStringLength) > (0);
            if((dirtyFlags & 0x5L) != 0) {
                if(modelItemCardsSizeIsGreaterThanZero) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(modelTextLabelsDescriptionJavaLangStringLengthIsGreaterThanZero) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(modelTextLabelsSubtitleJavaLangStringLengthIsGreaterThanZero) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read model.itemCards.size() > 0 ? View.VISIBLE : View.GONE
                modelItemCardsAndroidViewVISIBLEAndroidViewGONE = (modelItemCardsSizeIsGreaterThanZero) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                // read model.textLabels.get("description").length() > 0 ? View.VISIBLE : View.GONE
                modelTextLabelsDescriptionAndroidViewVISIBLEAndroidViewGONE = (modelTextLabelsDescriptionJavaLangStringLengthIsGreaterThanZero) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                // read model.textLabels.get("subtitle").length() > 0 ? View.VISIBLE : View.GONE
                modelTextLabelsSubtitleAndroidViewVISIBLEAndroidViewGONE = (modelTextLabelsSubtitleJavaLangStringLengthIsGreaterThanZero) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Receives the whole model, which may be null, rather than one of the values computed
            // above.
            au.gov.welsarix.elvinor.ha.Binders.bindOutcomeMarkupWebview(this.outcomeWebview, model);
            // INVISIBLE rather than GONE, so a hidden card keeps its space in the layout.
            this.receiptCard.setVisibility(modelHideReceiptBlockViewINVISIBLEViewVISIBLE);
            // TextViewBindingAdapter.setText leaves the view untouched when the new text equals
            // the current text, and shows null as empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.receiptCrnValue, modelTextLabelsCrn);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.receiptDateValue, modelFormattedDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.receiptDescription, modelTextLabelsDescription);
            this.receiptDescription.setVisibility(modelTextLabelsDescriptionAndroidViewVISIBLEAndroidViewGONE);
            // The list is shown only when the model has at least one item card; an empty or null
            // list gives GONE.
            this.receiptItems.setVisibility(modelItemCardsAndroidViewVISIBLEAndroidViewGONE);
            // Like the web view binder above, this call receives the whole model.
            au.gov.welsarix.elvinor.ha.Binders.bindReceiptItems(this.receiptItems, model);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.receiptNameValue, modelTextLabelsName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.receiptNumberValue, modelTextLabelsReceiptNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.receiptSubtitle, modelTextLabelsSubtitle);
            this.receiptSubtitle.setVisibility(modelTextLabelsSubtitleAndroidViewVISIBLEAndroidViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): presenter
        flag 2 (0x4L): null
        flag 3 (0x8L): model.textLabels.get("description").length() > 0 is false
        flag 4 (0x10L): model.textLabels.get("description").length() > 0 is true
        flag 5 (0x20L): model.itemCards.size() > 0 is false
        flag 6 (0x40L): model.itemCards.size() > 0 is true
        flag 7 (0x80L): model.textLabels.get("subtitle").length() > 0 is false
        flag 8 (0x100L): model.textLabels.get("subtitle").length() > 0 is true
        flag 9 (0x200L): model.hideReceiptBlock is false
        flag 10 (0x400L): model.hideReceiptBlock is true
    flag mapping end*/
}
