/*
 * Binds the select-employer screen: a scroll view, a container, a title label and five included
 * layouts, all driven by one view observable set through setSelectEmployerObservable.
 * executeBindings reads the observable's button models, option list, error state and two LiveData
 * values, and re-registers each in its own observer slot. It then passes the objects to the
 * included bindings and runs their pending passes. Each observer slot has its own dirty bit, so a
 * change on one object rereads only that object, while a new observable or invalidateAll sets bits
 * covered by every mask. invalidateAll, hasPendingBindings and setLifecycleOwner are all passed on
 * to the five included bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.models.MessageBoxViewItem;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsOptionsListViewModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView;
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.SelectEmployerViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class FragmentSelectEmployerBinding extends SelectEmployerBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    /**
     * Bits 0x1 to 0x800 belong to observer slots 0 to 11 in the order of onFieldChange; 0x1000
     * marks a new observable and 0x2000 a full pass. 0x4000 and 0x8000 only appear in
     * executeBindings' local copy.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout container;

    static {
        // Eight binding slots: slot 0 holds the ScrollView, 1 the container and 2 a text view.
        // Slots 3 to 7 are the five layouts included inside slot 1, in the order of the name and
        // id arrays.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, new String[] {"dhs_index_option_list_question_multi_text", "dhs_bt_button_secondary", "dhs_bt_button_tertiary", "dhs_message_box", "dhs_bt_button_primary"},
            new int[] {3, 4, 5, 6, 7}, new int[] {R.layout.dhs_index_option_list_question_multi_text, R.layout.dhs_bt_button_secondary, R.layout.dhs_bt_button_tertiary, R.layout.dhs_message_box, R.layout.dhs_bt_button_primary});
        sViewsWithIds = null;
    }

    public FragmentSelectEmployerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public FragmentSelectEmployerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 12 is the observer slot count, matching the twelve cases of onFieldChange; the
        // included bindings are cast from slots 3 to 7.
        super(bindingComponent, root, 12, (app.databinding.ListItemBinding2) bindings[4], (app.databinding.ItemBinding5) bindings[5], (app.databinding.MarkdownBodyBinding) bindings[6], (app.databinding.ValueInputBinding) bindings[7], (app.databinding.IndexOptionsListBinding2) bindings[3], (ScrollView) bindings[0], (DhsTextView) bindings[2]);
        // Making each included binding contained routes its rebind requests through this binding,
        // so all five bind within this binding's pass.
        this.setContainedBinding(this.headerBinding);
        this.setContainedBinding(this.listBinding);
        this.setContainedBinding(this.searchBinding);
        this.setContainedBinding(this.footerBinding);
        this.setContainedBinding(this.noticeBinding);
        this.scrollView.setTag(null);
        this.container = (LinearLayout) bindings[1];
        // Slot 1 is the container that holds the five included layouts; its tag is cleared like
        // the others.
        this.container.setTag(null);
        this.titleLabel.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2000, which every mask in executeBindings includes, then invalidates
                // each child so the whole tree rebinds in one scheduled pass.
                mDirtyFlags = 0x2000L;
        }
        noticeBinding.invalidateAll();
        headerBinding.invalidateAll();
        listBinding.invalidateAll();
        searchBinding.invalidateAll();
        footerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding or any included binding has unbound changes; the checks stop at
        // the first true.
        if (noticeBinding.hasPendingBindings()) {
            return true;
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (listBinding.hasPendingBindings()) {
            return true;
        }
        if (searchBinding.hasPendingBindings()) {
            return true;
        }
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 307 is accepted; anything else returns false and is ignored.
        if (307 == variableId) {
            setSelectEmployerObservable((au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.SelectEmployerViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSelectEmployerObservable(au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.SelectEmployerViewObservable SelectEmployerObservable) {
        // Storing the observable does not read from it. The 0x1000 bit makes the next pass reread
        // every property and re-register each slot.
        this.viewObservable = SelectEmployerObservable;
        synchronized(this) {
                mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slots 1, 2, 5, 9 and 10 set bits 0x2, 0x4, 0x20, 0x200 and 0x400, which no mask
                // in executeBindings tests, so for them only the child passes at the end run.
                return onChangeSelectedEmployer((au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel) object, fieldId);
            case 1 :
                return onChangeOptionList((app.databinding.IndexOptionsListBinding2) object, fieldId);
            case 2 :
                return onChangePrimaryButton((app.databinding.ValueInputBinding) object, fieldId);
            case 3 :
                return onChangeSearchModel((au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel) object, fieldId);
            case 4 :
                return onChangeTitleText((LiveData) object, fieldId);
            case 5 :
                return onChangeSecondaryButton((app.databinding.ListItemBinding2) object, fieldId);
            case 6 :
                return onChangeLoadingState((LiveData) object, fieldId);
            case 7 :
                return onChangeEmployerDetails((au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsOptionsListViewModel) object, fieldId);
            case 8 :
                return onChangeErrorState((app.models.MessageBoxViewItem) object, fieldId);
            case 9 :
                return onChangeMessageBox((app.databinding.MarkdownBodyBinding) object, fieldId);
            case 10 :
                return onChangeTertiaryButton((app.databinding.ItemBinding5) object, fieldId);
            case 11 :
                return onChangeEmployerListModel((au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeSelectedEmployer(au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel SelectedEmployer, int fieldId) {
        // Each handler reacts only to id 0, which means all properties changed; any specific
        // property id returns false and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeOptionList(app.databinding.IndexOptionsListBinding2 OptionList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePrimaryButton(app.databinding.ValueInputBinding PrimaryButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSearchModel(au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel SearchModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTitleText(LiveData<String> TitleText, int fieldId) {
        // A LiveData value change arrives with id 0, so it always marks its slot.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSecondaryButton(app.databinding.ListItemBinding2 SecondaryButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLoadingState(LiveData<Boolean> LoadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeEmployerDetails(au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsOptionsListViewModel EmployerDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeErrorState(app.models.MessageBoxViewItem ErrorState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeMessageBox(app.databinding.MarkdownBodyBinding MessageBox, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTertiaryButton(app.databinding.ItemBinding5 TertiaryButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeEmployerListModel(au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel EmployerListModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Children get the same owner because LiveData bound inside them only updates while an
        // owner is set; slots 4 and 6 here are LiveData too.
        super.setLifecycleOwner(lifecycleOwner);
        noticeBinding.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
        listBinding.setLifecycleOwner(lifecycleOwner);
        searchBinding.setLifecycleOwner(lifecycleOwner);
        footerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Take-and-clear under the lock: changes during this pass set fresh bits and schedule
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SelectEmployerViewObservable viewObservable = this.viewObservable;
        java.lang.String selectedEmployerTitleTextGetValue = null;
        ButtonModel employerListModel = null;
        ButtonModel selectedEmployer = null;
        ButtonModel searchModel = null;
        DhsOptionsListViewModel employerDetails = null;
        java.lang.Boolean selectedEmployerLoadingStateGetValue = null;
        LiveData<Boolean> selectedEmployerLoadingState = null;
        boolean selectedEmployerLoadingSateGetValue = false;
        LiveData<String> selectedEmployerTitleText = null;
        MessageBoxViewItem errorState = null;
        int selectedEmployerLoadingSateGetValueViewGONE = 0;

        // 0x39d9 is the union of the seven read masks below, and each of those is one slot bit
        // plus 0x3000. Example: a new observable sets 0x1000, so every read runs and every object
        // is re-registered.
        if ((dirtyFlags & 0x39d9L) != 0) {


            if ((dirtyFlags & 0x3001L) != 0) {

                    // A null observable leaves every local null, and the registrations below then
                    // release their slots.
                    if (viewObservable != null) {
                        // read viewObservable.selectedEmployer
                        selectedEmployer = viewObservable.getSelectedEmployer();
                    }
                // Re-points slot 0 at the object just read, or releases it when null, so changes
                // on a replaced model stop marking this binding.
                updateRegistration(0, selectedEmployer);
            }
            if ((dirtyFlags & 0x3008L) != 0) {

                    if (viewObservable != null) {
                        // read viewObservable.searchModel
                        searchModel = viewObservable.getSearchModel();
                    }
                updateRegistration(3, searchModel);
            }
            if ((dirtyFlags & 0x3010L) != 0) {

                    if (viewObservable != null) {
                        // read viewObservable.selectedEmployerTitleText
                        selectedEmployerTitleText = viewObservable.getSelectedEmployerTitleText();
                    }
                // LiveData slots use updateLiveDataRegistration, which observes through the
                // lifecycle owner. The value is read right after, and a null LiveData leaves the
                // title text null.
                updateLiveDataRegistration(4, selectedEmployerTitleText);


                if (selectedEmployerTitleText != null) {
                    // read viewObservable.selectedEmployerTitleText.getValue()
                    selectedEmployerTitleTextGetValue = selectedEmployerTitleText.getValue();
                }
            }
            if ((dirtyFlags & 0x3040L) != 0) {

                    if (viewObservable != null) {
                        // read viewObservable.selectedEmployerLoadingState
                        selectedEmployerLoadingState = viewObservable.getSelectedEmployerLoadingState();
                    }
                updateLiveDataRegistration(6, selectedEmployerLoadingState);


                if (selectedEmployerLoadingState != null) {
                    // read viewObservable.selectedEmployerLoadingState.getValue()
                    selectedEmployerLoadingStateGetValue = selectedEmployerLoadingState.getValue();
                }


                // safeUnbox turns a null Boolean into false, so a missing value hides the title.
                selectedEmployerLoadingSateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(selectedEmployerLoadingStateGetValue);
                if((dirtyFlags & 0x3040L) != 0) {
                    if(selectedEmployerLoadingSateGetValue) {
                            // These bits only note the branch in the local copy; no later test
                            // reads them.
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                // Example: a loading value of true gives VISIBLE; false or null gives GONE, which
                // also removes the title's space.
                selectedEmployerLoadingSateGetValueViewGONE = ((selectedEmployerLoadingSateGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x3080L) != 0) {

                    if (viewObservable != null) {
                        // read viewObservable.selectedEmployerDetails
                        employerDetails = viewObservable.getSelectedEmployerDetails();
                    }
                updateRegistration(7, employerDetails);
            }
            if ((dirtyFlags & 0x3100L) != 0) {

                    if (viewObservable != null) {
                        // read viewObservable.errorState
                        errorState = viewObservable.getErrorState();
                    }
                updateRegistration(8, errorState);
            }
            if ((dirtyFlags & 0x3800L) != 0) {

                    if (viewObservable != null) {
                        // read viewObservable.employerListModel
                        employerListModel = viewObservable.getEmployerListModel();
                    }
                updateRegistration(11, employerListModel);
            }
        }

        // Each model goes only to the included binding named here. All writes follow all reads, so
        // every child sees values from this same pass.
        if ((dirtyFlags & 0x3800L) != 0) {
            this.headerBinding.setModel(employerListModel);
        }
        if ((dirtyFlags & 0x3008L) != 0) {
            // Example: a change on the search model sets 0x8, so only searchModel is reread and
            // only listBinding gets a new model; the other children still run below but receive no
            // new value here.
            this.listBinding.setViewModel(searchModel);
        }
        if ((dirtyFlags & 0x3100L) != 0) {
            this.searchBinding.setObservable(errorState);
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            this.footerBinding.setViewModel(selectedEmployer);
        }
        if ((dirtyFlags & 0x3080L) != 0) {
            this.noticeBinding.setObservable(employerDetails);
        }
        // The title's text and visibility come from two separate LiveData slots, so one can change
        // without the other being rewritten.
        if ((dirtyFlags & 0x3010L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleLabel, selectedEmployerTitleTextGetValue);
        }
        if ((dirtyFlags & 0x3040L) != 0) {
            this.titleLabel.setVisibility(selectedEmployerLoadingSateGetValueViewGONE);
        }
        // Runs each child's pending pass now, in this order, so the models set above are applied
        // before this call returns.
        executeBindingsOn(noticeBinding);
        executeBindingsOn(headerBinding);
        executeBindingsOn(listBinding);
        executeBindingsOn(searchBinding);
        executeBindingsOn(footerBinding);
    }
}
