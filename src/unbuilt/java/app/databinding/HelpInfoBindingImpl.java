/*
 * Binds the help info layout to a help-info observable and an included boolean radio field. The
 * observable's show-all flag, page-topics and all-topics visibilities and topic toggle are
 * observed through slot 0, and the toggle model itself through slot 1. Each change ORs a bit into
 * dirtyFlags, and executeBindings applies only the parts whose masks match. The radio field is a
 * child binding that gets the model from getTopicToggle. Invalidation, pending checks, the
 * lifecycle owner and each bind pass are passed on to it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.BooleanRadioModel;
import au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.view.helpinfo.HelpInfoViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class HelpInfoBindingImpl extends HelpInfoBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The array has 10 slots: the included radio field layout sits inside view slot 1 and its
        // binding takes slot 5, while views found by id take slots 6 to 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1,
                new String[] {"ucd_boolean_radio_field"},
                new int[] {5},
                new int[] {R.layout.ucd_boolean_radio_field});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_no_page_items, 6);
        sViewsWithIds.put(R.id.rv_this_page_help_items, 7);
        sViewsWithIds.put(R.id.sv_topicSearch, 8);
        sViewsWithIds.put(R.id.rv_all_help_items, 9);
    }
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final UcdBooleanRadioFieldBinding booleanRadioBinding;
    @NonNull
    public final LinearLayout allTopicsLayout;
    public long dirtyFlags = -1L;

    public HelpInfoBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public HelpInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] fields) {
        // Two observed slots are reserved: 0 for the observable and 1 for the topic toggle model.
        super(bindingComponent, root, 2
            , (ScrollView) fields[0]
            , (RecyclerView) fields[9]
            , (RecyclerView) fields[7]
            , (SearchView) fields[8]
            , (FrameLayout) fields[2]
            , (TextView) fields[4]
            , (TextView) fields[6]
            );
        this.scrollView.setTag(null);
        this.rootLayout = (LinearLayout) fields[1];
        this.rootLayout.setTag(null);
        this.booleanRadioBinding = (UcdBooleanRadioFieldBinding) fields[5];
        // Links the included binding to this one as its container.
        setContainedBinding(this.booleanRadioBinding);
        this.allTopicsLayout = (LinearLayout) fields[3];
        this.allTopicsLayout.setTag(null);
        this.container.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask below, so it forces every binding; the child is
                // invalidated separately because its dirty bits are its own.
                dirtyFlags = 0x20L;
        }
        booleanRadioBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, because this binding runs the child's
        // pass at the end of its own.
        if (booleanRadioBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 307 is the only variable this layout accepts; any other id returns false.
        if (307 == variableId) {
            setViewModel((HelpInfoViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable HelpInfoViewObservable ViewModel) {
        // Moves the slot 0 observer onto the new observable, so its property changes reach
        // onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.viewObservable = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding uses the same lifecycle owner as this one.
        booleanRadioBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((HelpInfoViewObservable) object, fieldId);
            case 1 :
                return onChangeBooleanModel((BooleanRadioModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(HelpInfoViewObservable ViewModel, int fieldId) {
        // Field id 0 (whole object) sets 0x1; 529 sets 0x2 for the topic toggle, 458 sets 0x4 for
        // page topics visibility, 455 sets 0x8 for all topics visibility and 226 sets 0x10 for
        // show all. These bits match the masks 0x23, 0x25, 0x29 and 0x31 in executeBindings.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 529) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 458) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 455) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 226) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBooleanModel(BooleanRadioModel BooleanModel, int fieldId) {
        // A whole-object change of the toggle model sets the same bit as a topicToggle change, so
        // the getter is read again and handed to the child; other field ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int viewModelPageTopicsVisibility = 0;
        BooleanRadioModel booleanModel = null;
        HelpInfoViewObservable viewModel = this.viewObservable;
        boolean viewModelShowAll = false;
        int viewModelAllTopicsVisibility = 0;
        int viewModelShowAllViewGONEViewVISIBLE = 0;

        // 0x3f covers every bit that can start a read from the observable.
        if ((dirtyFlags & 0x3fL) != 0) {


            // The returned int goes straight to setVisibility, so it must be View.VISIBLE,
            // INVISIBLE or GONE; with a null observable it stays 0, which is View.VISIBLE.
            if ((dirtyFlags & 0x29L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getAllTopicsVisibility()
                        viewModelAllTopicsVisibility = viewModel.getAllTopicsVisibility();
                    }
            }
            if ((dirtyFlags & 0x25L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getPageTopicsVisibility()
                        viewModelPageTopicsVisibility = viewModel.getPageTopicsVisibility();
                    }
            }
            // Show all inverts into the title: true hides titleText with GONE, false shows it.
            if ((dirtyFlags & 0x31L) != 0) {


                if (viewModel != null) {
                    // read viewModel.getShowAll()
                    viewModelShowAll = viewModel.getShowAll();
                }
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelShowAll) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                        // read viewModel.getShowAll() ? View.GONE : View.VISIBLE
                        viewModelShowAllViewGONEViewVISIBLE = ((viewModelShowAll) ? (View.GONE) : (View.VISIBLE));
            }
            // Re-registering slot 1 with whatever getTopicToggle returns now moves the observer
            // from the previous toggle model to the current one.
            if ((dirtyFlags & 0x23L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getTopicToggle()
                        booleanModel = viewModel.getTopicToggle();
                    }
                updateRegistration(1, booleanModel);
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.titleText.setVisibility(viewModelShowAllViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            // Setting the model dirties the child, and the executeBindingsOn call at the end
            // applies that change in this same pass.
            this.booleanRadioBinding.setModel(booleanModel);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            this.container.setVisibility(viewModelPageTopicsVisibility);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            this.allTopicsLayout.setVisibility(viewModelAllTopicsVisibility);
        }
        // Runs the child's pending bindings on every pass, after its model has been set above.
        executeBindingsOn(booleanRadioBinding);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.topicToggle
        flag 2 (0x4L): viewModel.pageTopicsVisibility
        flag 3 (0x8L): viewModel.allTopicsVisibility
        flag 4 (0x10L): viewModel.showAll
        flag 5 (0x20L): invalidateAll
        flag 6 (0x40L): viewModel.showAll ? View.GONE : View.VISIBLE
        flag 7 (0x80L): viewModel.showAll ? View.GONE : View.VISIBLE
    flag mapping end*/
}
