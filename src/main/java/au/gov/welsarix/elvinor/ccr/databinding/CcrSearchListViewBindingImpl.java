/*
 * Turns SearchModel and SearchPresenter state into spinner visibility, list contents, a query hint
 * and a query listener. Setters and change callbacks only set bits in mDirtyFlags and request a
 * rebind; executeBindings later reads those bits to decide which model values to fetch and which
 * views to touch. Two observable slots are used: slot 0 follows the model as a whole, and slot 1
 * follows the model's current searchField. Slot 1 is re-registered each time the field is read
 * during binding, so label changes on that FormField update the query hint.
 */
package au.gov.welsarix.elvinor.ccr.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.ccr.BR;
import au.gov.welsarix.elvinor.ccr.Binders;
import au.gov.welsarix.elvinor.ccr.R;
import au.gov.welsarix.elvinor.ccr.SearchPresenter;
import au.gov.welsarix.elvinor.reviewforms.model.FormField;
import au.gov.welsarix.elvinor.ccr.model.SearchModel;

public class CcrSearchListViewBindingImpl extends CcrSearchListViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // search_card carries no binding expression, so mapBindings finds it by id and stores it
        // at index 4.
        sViewsWithIds.put(R.id.search_card, 4);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public CcrSearchListViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views are collected: 0 is the root, 1 the search bar, 2 the recycler view, 3 the
        // progress bar and 4 the search card.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CcrSearchListViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the model and 1 for model.searchField.
        super(bindingComponent, root, 2
            , (ProgressBar) bindings[3]
            , (RecyclerView) bindings[2]
            , (SearchView) bindings[1]
            , (CardView) bindings[4]
            );
        this.indeterminateBar.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.brileTixRecyclerView.setTag(null);
        this.searchBar.setTag(null);
        setRootTag(root);
        // Sets only the invalidateAll bit 0x10. That bit is in every mask executeBindings checks
        // (0x11, 0x15, 0x1b, 0x14), so the first pass updates all four view properties.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((SearchModel) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((SearchPresenter) variable);
        }
        else {
            // Any other id is reported as not belonging to this layout, and nothing is stored.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable SearchModel Model) {
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable SearchPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x4 feeds both bindSearchItems and setOnQueryTextListener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((SearchModel) object, fieldId);
            case 1 :
                // Slot 1 is filled in executeBindings with model.searchField, so the object here
                // is that FormField.
                return onChangeModelSearchField((FormField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(SearchModel Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSearchField(FormField ModelSearchField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.label) {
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
            // Taking and clearing the bits under the lock means a change arriving mid-pass is kept
            // for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.Boolean modelShowSpinner = null;
        SearchModel model = mModel;
        FormField modelSearchField = null;
        int modelShowSpinnerViewVISIBLEViewINVISIBLE = 0;
        SearchPresenter presenter = mPresenter;
        java.lang.String modelSearchFieldLabel = null;

        // 0x1f covers every input bit; when none is set, no model value is read.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x11L) != 0) {

                    // A null model leaves modelShowSpinner null, and safeUnbox turns that into
                    // false, so the bar becomes INVISIBLE.
                    if (model != null) {
                        // read model.showSpinner
                        modelShowSpinner = model.getShowSpinner();
                    }


                    boolean modelShowSpinner_boolean = false;
                    // read safeUnbox(model.showSpinner)
                    modelShowSpinner_boolean = ViewDataBinding.safeUnbox(modelShowSpinner);
                if((dirtyFlags & 0x11L) != 0) {
                    if(modelShowSpinner_boolean) {
                            // Records the branch taken in bits 0x40 and 0x20 of the local copy
                            // only; mDirtyFlags itself is not changed.
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read safeUnbox(model.showSpinner) ? View.VISIBLE : View.INVISIBLE
                    modelShowSpinnerViewVISIBLEViewINVISIBLE = ((modelShowSpinner_boolean) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // 0x1b means the model, searchField, label or invalidateAll bit is set; a
            // presenter-only change (0x4) skips this block.
            if ((dirtyFlags & 0x1bL) != 0) {


                    if (model != null) {
                        // read model.searchField
                        modelSearchField = model.getSearchField();
                    }
                    // Re-registering on each read follows whichever FormField the model now holds.
                    // With a null model or field, modelSearchFieldLabel stays null and the hint is
                    // set to null.
                    updateRegistration(1, modelSearchField);


                    if (modelSearchField != null) {
                        // read model.searchField.label
                        modelSearchFieldLabel = modelSearchField.getLabel();
                    }
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.indeterminateBar.setVisibility(modelShowSpinnerViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // 0x15 is model, presenter or invalidateAll. For setPresenter alone the flags are 0x4:
            // 0x4 & 0x11 and 0x4 & 0x1b are 0, so no model value is read. 0x4 & 0x15 and 0x4 &
            // 0x14 are non-zero, so the list is rebound and the listener is replaced.
            Binders.bindSearchItems(this.brileTixRecyclerView, model, presenter);
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            this.searchBar.setQueryHint(modelSearchFieldLabel);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The presenter itself is the SearchView's query text listener, so SearchPresenter
            // must implement SearchView.OnQueryTextListener.
            this.searchBar.setOnQueryTextListener(presenter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: model
        0x2L: model.searchField
        0x4L: presenter
        0x8L: model.searchField.label
        0x10L: invalidateAll
        0x20L: model.showSpinner is false
        0x40L: model.showSpinner is true
    flag mapping end*/
}
