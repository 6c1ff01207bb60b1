/*
 * Binds a SearchModel and a FormFieldInputListener presenter to a search screen made of a
 * SearchView, a results RecyclerView, a ProgressBar and a card found only by id. The model is
 * registered in observable slot 0 and its current search field in slot 1. Property changes on
 * either arrive through onFieldChange, set dirty bits and lead to a rebind. executeBindings takes
 * and clears the bits, then re-reads and applies only the view properties whose bit mask matches:
 * spinner visibility, query hint, result items and the query listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model3.FormFieldInputListener;
import app.model3.RecyclerViewBindings;

public class SearchBindingImpl extends SearchBinding4 {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        // The card has no binding expression, so it is reached through its id in slot 4.
        viewsWithIds.put(au.gov.welsarix.centrelinkexpressplus.R.id.search_card, 4);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }
    public SearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observable slots: slot 0 for the model and slot 1 for its search
        // field, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.appcompat.widget.SearchView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[4]
            );
        this.progressBar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.resultsList.setTag(null);
        this.searchView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 appears in every mask used by executeBindings (0x11, 0x15, 0x1b, 0x14), so
                // each view property is set on the next pass.
                mDirtyFlags = 0x10L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration, which picks the handler for
        // the object that changed.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((au.gov.welsarix.elvinor.prao.model.SearchModel) object, fieldId);
            case 1 :
                return onChangeModelSearchField((au.gov.welsarix.elvinor.reviewforms.model.FormField) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeModel(au.gov.welsarix.elvinor.prao.model.SearchModel Model, int fieldId) {
        // Only fieldId 0 is handled for the model. Any other property id returns false and
        // schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelSearchField(au.gov.welsarix.elvinor.reviewforms.model.FormField ModelSearchField, int fieldId) {
        // fieldId 0 sets 0x2. Of the masks used in executeBindings, 0x2 only meets 0x1b, so only
        // the query hint is re-read.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 270) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (307 == variableId) {
            setModel((au.gov.welsarix.elvinor.prao.model.SearchModel) variable);
        }
        else if (379 == variableId) {
            setPresenter((FormFieldInputListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(au.gov.welsarix.elvinor.prao.model.SearchModel Model) {
        // Registration comes before the field is stored, so slot 0 moves to the new model; a null
        // model leaves the slot empty.
        updateRegistration(0, Model);
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }
    @Override
    public void setPresenter(FormFieldInputListener Presenter) {
        // The presenter is not observed. Its bit 0x4 meets only 0x15 and 0x14, so it rebinds the
        // results list and the query listener but not the hint or the spinner.
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(379);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        au.gov.welsarix.elvinor.prao.model.SearchModel Model = this.model;
        java.lang.Boolean modelShowSpinner = null;
        java.lang.String modelSearchFieldLabel = null;
        FormFieldInputListener presenter = this.presenter;
        int modelShowSpinnerViewVISIBLEViewINVISIBLE = 0;
        au.gov.welsarix.elvinor.reviewforms.model.FormField modelSearchField = null;

        // 0x1f covers bits 0 to 4, meaning every input bit without the branch bits.
        if ((dirtyFlags & 0x1fL) != 0) {


            // The spinner depends only on the model or invalidate-all (0x11), so search-field and
            // presenter changes skip this read.
            if ((dirtyFlags & 0x11L) != 0) {


                    // read Model.showSpinner
                    modelShowSpinner = (Model != null) ? Model.getShowSpinner() : null;
                    // safeUnbox turns a null Boolean, including the null from a missing model,
                    // into false, so the spinner becomes INVISIBLE.
                    boolean modelShowSpinnerJavaLangBooleanFalse = false;
                    // read safeUnbox(Model.showSpinner)
                    modelShowSpinnerJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(modelShowSpinner);
                if((dirtyFlags & 0x11L) != 0) {
                    if(modelShowSpinnerJavaLangBooleanFalse) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                // read safeUnbox(Model.showSpinner) ? View.VISIBLE : View.INVISIBLE
                modelShowSpinnerViewVISIBLEViewINVISIBLE = ((modelShowSpinnerJavaLangBooleanFalse) ? (View.VISIBLE) : (View.INVISIBLE));
            }

            // 0x1b leaves out the presenter bit, so setting only a presenter does not re-read or
            // re-register the search field.
            if ((dirtyFlags & 0x1bL) != 0) {

                if (Model != null) {
                    // read Model.searchField
                    modelSearchField = Model.getSearchField();
                }
                // Slot 1 is registered again on each pass that may have swapped the field, so
                // changes are followed on the current field. A null field clears the slot.
                updateRegistration(1, modelSearchField);


                    // read Model.searchField.label
                    modelSearchFieldLabel = ((modelSearchField != null) ? modelSearchField.getLabel() : null);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x11L) != 0) {
            // INVISIBLE rather than GONE keeps the progress bar's space, so the layout does not
            // shift when loading starts.
            this.progressBar.setVisibility(modelShowSpinnerViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // Runs when the model, the presenter or invalidate-all is dirty (0x15). A change only
            // on the search field does not rebuild the list.
            RecyclerViewBindings.bindSearchItems(this.resultsList, Model, presenter);
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            // The hint is null whenever the model or its search field is missing.
            this.searchView.setQueryHint(modelSearchFieldLabel);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The presenter itself is passed as the SearchView query text listener.
            this.searchView.setOnQueryTextListener(presenter);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.searchField
        flag 2 (0x4L): presenter
        flag 3 (0x8L): model.searchField.label
        flag 4 (0x10L): invalidate all
        flag 5 (0x20L): safeUnbox(model.showSpinner) is false
        flag 6 (0x40L): safeUnbox(model.showSpinner) is true
    flag mapping end*/
}
