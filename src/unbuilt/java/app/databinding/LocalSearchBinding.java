/*
 * Binds a local search screen to an AbstractLocalSearchViewObservable and a search text string.
 * Each setter records its own bit in mDirtyFlags and requests a rebind, while listeners on the
 * observable's button and option models report changes through onFieldChange. executeBindings
 * takes and clears the flags under the lock and fetches only the models whose bits are set. It
 * re-registers those models, passes the button model, option model and text to the three included
 * child bindings, and then executes those children.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable;
import au.gov.welsarix.elvinor.expressplus.services.tortaren.viewobservables.AbstractLocalSearchViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class LocalSearchBinding extends LocalSearchBindingBase {

    /**
     * Eight slots in all. The view in slot 0 includes the next-button layout at slot 4, and the
     * view in slot 1 includes the search input at slot 2 and a bindable text view at slot 3.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout contentLayout;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"dhs_search_next_button_temp"},
                new int[]{4},
                new int[]{R.layout.dhs_search_next_button_temp});
        sIncludes.setIncludes(1, new String[]{"sd_search_input_round_corners",
                        "dhs_text_view_bindable"},
                new int[]{2, 3},
                new int[]{R.layout.sd_search_input_round_corners,
                        R.layout.dhs_text_view_bindable});
        // Plain views with ids take slots 5 to 7: the explanation text, the empty-results text and
        // the options RecyclerView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sd_local_search_tv_explanation, 5);
        sViewsWithIds.put(R.id.sd_local_search_tv_empty_results, 6);
        sViewsWithIds.put(R.id.sd_local_search_rv_options, 7);
    }

    // Bits 0x1-0x10 track the observed fields, 0x20 the view observable, 0x40 the search text, 0x80 a full rebind.
    public long mDirtyFlags = -1L;
    /**
     * Builds the 8-slot array from the tables above and delegates to the casting constructor.
     */
    public LocalSearchBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public LocalSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 local fields match registration ids 0 to 4 in onFieldChange. Both TextViews share
        // a type, so only position puts slot 6 (empty results) ahead of slot 5 (explanation).
        super(bindingComponent, root, 5
                , (IncludedRecyclerBinding) bindings[4]
                , (SearchInputBinding) bindings[2]
                , (DhsTextBinding4) bindings[3]
                , (RecyclerView) bindings[7]
                , (FrameLayout) bindings[1]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
        );

        this.contentLayout = (ConstraintLayout) bindings[0];
        this.contentLayout.setTag(null);
        // Registers the child bindings with this binding before the first invalidateAll cascades
        // into them.
        setContainedBinding(this.footerLayout);
        setContainedBinding(this.headerLayout);
        setContainedBinding(this.toolbarLayout);
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Initial bind: the flags drop from -1 to 0x80, the full-rebind bit found in every mask,
        // so all three child setters run on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        headerLayout.invalidateAll();
        toolbarLayout.invalidateAll();
        footerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        if (footerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerLayout.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
        footerLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (307 == variableId) {
            setViewObservable((AbstractLocalSearchViewObservable) variable);
        }
        else if (227 == variableId) {
            setSearchText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value in searchObservable. Bit 0x20 lies in masks 0xa1 and 0xa2 but not in 0xc0,
     * so a new observable refreshes the button and option models but leaves the header's text
     * alone.
     */
    public void setViewObservable(AbstractLocalSearchViewObservable viewObservable) {
        this.searchObservable = viewObservable;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }
    /**
     * Bit 0x40 is only in 0xc0. For example, after setSearchText("ab") the flags are 0x40, so the
     * 0xa3 check fails, no getters run, and the only call is headerLayout.setInputText("ab").
     */
    public void setSearchText(String searchText) {
        this.searchText = searchText;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onModelChanged((ButtonModel) object, fieldId);
            case 1 :
                return onOptionsChanged((DhsLabelObservable) object, fieldId);
            case 2 :
                return onNextButtonChanged((IncludedRecyclerBinding) object, fieldId);
            case 3 :
                return onSearchInputChanged((SearchInputBinding) object, fieldId);
            case 4 :
                return onTextViewChanged((DhsTextBinding4) object, fieldId);
        }
        return false;
    }
    public final boolean onModelChanged(ButtonModel result, int fieldId) {
        // For field id 0 the handler returns true and a rebind is scheduled; other field ids are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
                return true;
        }
        return false;
    }
    public final boolean onOptionsChanged(DhsLabelObservable result, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
                return true;
        }
        return false;
    }
    /**
     * Bits 0x4, 0x8 and 0x10, from this handler and its two neighbours, are in none of
     * executeBindings' masks. They only keep hasPendingBindings true until the next pass clears
     * them.
     */
    public final boolean onSearchInputChanged(SearchInputBinding result, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
                return true;
        }
        return false;
    }
    public final boolean onTextViewChanged(DhsTextBinding4 result, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
                return true;
        }
        return false;
    }
    public final boolean onNextButtonChanged(IncludedRecyclerBinding result, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        DhsLabelObservable searchObservableOptionModel = null;
        AbstractLocalSearchViewObservable searchObservable = this.searchObservable;
        ButtonModel searchObservableButtonModel = null;
        String searchText = this.searchText;

        // 0xa3 covers both model masks, so the getters are skipped entirely when only the search
        // text changed.
        if ((dirtyFlags & 0xa3L) != 0) {
            if ((dirtyFlags & 0xa1L) != 0) {
                // A null observable leaves the model null, and updateRegistration then removes any
                // listener on the old model.
                if (searchObservable != null) {
                    searchObservableButtonModel = searchObservable.getButtonModel();
                }
                updateRegistration(0, searchObservableButtonModel);
            }
            if ((dirtyFlags & 0xa2L) != 0) {
                if (searchObservable != null) {
                    searchObservableOptionModel = searchObservable.getOptionModel();
                }
                updateRegistration(1, searchObservableOptionModel);
            }
        }
        // Each child setter is gated by the same mask as the read above, so it never receives a
        // model that was skipped rather than fetched.
        if ((dirtyFlags & 0xa1L) != 0) {
            this.footerLayout.setSummary(searchObservableButtonModel);
        }
        // The search text is copied from the field on every pass but pushed only under 0xc0, that
        // is after setSearchText or a full rebind.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.headerLayout.setInputText(searchText);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            this.toolbarLayout.setViewObservable(searchObservableOptionModel);
        }
        // Children run after their inputs are set, keeping parent and child bindings in step
        // within one pass.
        executeBindingsOn(headerLayout);
        executeBindingsOn(toolbarLayout);
        executeBindingsOn(footerLayout);
    }
}
