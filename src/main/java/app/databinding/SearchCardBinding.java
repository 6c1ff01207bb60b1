/*
 * Binds a SearchModel and a SearchPresenter to a search card: a SearchView, a results RecyclerView
 * and a ProgressBar in a ConstraintLayout root. Two observables are tracked, the model in local
 * slot 0 and the model's current search field in slot 1, so changes to either one mark bits in
 * mDirtyFlags through onFieldChange. executeBindings clears the bits under the lock and updates
 * the spinner visibility, the results list, the query hint and the query listener according to
 * which bits were set.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.centrelinkexpressplus.R;

public class SearchCardBinding extends SearchBinding3  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The search card is found by id rather than by tag, lands at index 4 and is passed to the
        // superclass as the CardView, so it gets no setTag(null).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.search_card, 4);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Bits: 0x1 model replaced or wholly changed, 0x2 search field wholly changed, 0x4 presenter,
     * 0x8 search field id 270, 0x10 full rebind.
     */
    public long mDirtyFlags = -1;

    public SearchCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 5 sizes the array: the root and three tagged views at indices 0 to 3, and the card
        // at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public SearchCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: the model set by setModel and the search field registered in
        // executeBindings.
        super(bindingComponent, root, 2
                , (android.widget.ProgressBar) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (androidx.appcompat.widget.SearchView) bindings[1]
                , (androidx.cardview.widget.CardView) bindings[4]
        );
        this.progressBar.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.resultsList.setTag(null);
        this.searchView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (307 == variableId) {
            setModel((au.gov.welsarix.elvinor.ccr.model.SearchModel) variable);
        }
        else if (379 == variableId) {
            setPresenter((au.gov.welsarix.elvinor.ccr.SearchPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(au.gov.welsarix.elvinor.ccr.model.SearchModel Model) {
        // Moves slot 0 onto the new model so its changes reach markSearchModelDirty.
        updateRegistration(0, Model);
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }
    @Override
    public void setPresenter(au.gov.welsarix.elvinor.ccr.SearchPresenter Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(379);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return markSearchModelDirty((au.gov.welsarix.elvinor.ccr.model.SearchModel) object, fieldId);
            case 1 :
                // Slot 1 holds the FormField registered during executeBindings, not one passed to
                // a setter.
                return markFormFieldDirty((au.gov.welsarix.elvinor.reviewforms.model.FormField) object, fieldId);
        }
        return false;
    }
    public final boolean markSearchModelDirty(au.gov.welsarix.elvinor.ccr.model.SearchModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field id 270 sets 0x8, which only the mask 0x1b contains, so just the query hint is
     * reloaded.
     */
    public final boolean markFormFieldDirty(au.gov.welsarix.elvinor.reviewforms.model.FormField object, int fieldId) {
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
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        au.gov.welsarix.elvinor.ccr.model.SearchModel model = this.model;
        int modelShowSpinnerViewVISIBLEViewINVISIBLE = 0;
        au.gov.welsarix.elvinor.ccr.SearchPresenter presenter = this.presenter;
        java.lang.String fieldLabel = null;
        au.gov.welsarix.elvinor.reviewforms.model.FormField field = null;
        java.lang.Boolean modelShowSpinner = null;
        boolean modelShowSpinnerViewBoolean = false;

        // Worked example: if model or showSpinner is null, safeUnbox gives false and the bar
        // becomes INVISIBLE, which keeps its layout space; true gives VISIBLE.
        if ((dirtyFlags & 0x11L) != 0) {


                if (model != null) {
                    // read model.showSpinner
                    modelShowSpinner = model.getShowSpinner();
                }
                // read ViewDataBinding.safeUnbox(model.showSpinner)
                modelShowSpinnerViewBoolean = androidx.databinding.ViewDataBinding.safeUnbox(modelShowSpinner);
                if ((dirtyFlags & 0x11L) != 0) {
                    if(modelShowSpinnerViewBoolean) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                // read ViewDataBinding.safeUnbox(model.showSpinner) ? View.VISIBLE : View.INVISIBLE
                modelShowSpinnerViewVISIBLEViewINVISIBLE = ((modelShowSpinnerViewBoolean) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // A new model (0x1) is included because it may hold a different search field than the one
        // registered.
        if ((dirtyFlags & 0x1bL) != 0) {
                if (model != null) {
                    // read model.searchField
                    field = model.getSearchField();
                }
                // This runs each time the block does, so slot 1 follows the model's current search
                // field, and with a null model it follows null.
                updateRegistration(1, field);
                if (field != null) {
                    // read model.searchField.label
                    fieldLabel = field.getLabel();
                }
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.progressBar.setVisibility(modelShowSpinnerViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // The helper takes both the model and the presenter, so a change to either one, or a
            // full rebind, reruns it; model may be null here.
            au.gov.welsarix.elvinor.ccr.Binders.bindSearchItems(this.resultsList, model, presenter);
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            this.searchView.setQueryHint(fieldLabel);
        }
        // The presenter is the query text listener, so it is swapped only when the presenter
        // changes or on a full rebind.
        if ((dirtyFlags & 0x14L) != 0) {

            this.searchView.setOnQueryTextListener(presenter);
        }
    }
}
