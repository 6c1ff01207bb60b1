/*
 * Binds a MatchEmployerViewObservable to a scrolling screen made of an included option-list
 * header, an included primary button and a summary text view. executeBindings fetches the
 * observable's button model, option list and summary LiveData, registers each for change events in
 * its own slot, and hands them to the included bindings or the summary view. Change callbacks only
 * set bits in mDirtyFlags. executeBindings applies the matching updates and runs both included
 * bindings in the same pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView;
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.stp.matchemployer.MatchEmployerViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class MatchEmployerBinding2 extends MatchEmployerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Both includes sit inside the LinearLayout at slot 1 and fill slots 3 and 4. No view is
        // looked up by id, so sViewsWithIds stays null.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(
            1, new String[] {"dhs_index_option_list_question_bt_text", "dhs_bt_button_primary"},
            new int[] { 3, 4 }, new int[] { R.layout.dhs_index_option_list_question_bt_text, R.layout.dhs_bt_button_primary });
        sViewsWithIds = null;
    }
    @NonNull
    public final LinearLayout mboundView1;

    public MatchEmployerBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public MatchEmployerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (IndexOptionsBinding3) bindings[3]
            , (ScrollView) bindings[0]
            , (ValueInputBinding) bindings[4]
            , (DhsTextView) bindings[2]
            );
        // Marking the includes as contained lets this binding drive them. invalidateAll,
        // hasPendingBindings, setLifecycleOwner and executeBindings all forward to both.
        setContainedBinding(this.headerBinding);
        this.contentScroll.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.buttonBinding);
        this.summaryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is in every mask of executeBindings, so the next pass re-reads all three
                // values and re-binds both includes. The includes are invalidated too so their own
                // views refresh.
                mDirtyFlags = 0x40L;
        }
        headerBinding.invalidateAll();
        buttonBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (buttonBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (307 == variableId) {
            setObservable((MatchEmployerViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setObservable(@Nullable MatchEmployerViewObservable Observable) {
        // The observable itself is not registered for change events, so only calls to this setter
        // set 0x20. Changes inside it reach the binding through the registrations made in
        // executeBindings.
        this.mObservable = Observable;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passing the owner down lets the includes observe LiveData they bind. The base call lets
        // the summary LiveData in slot 3 be observed.
        super.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
        buttonBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0, 1 and 3 are registered in executeBindings. Slots 2 and 4 are cast to the
        // included binding types, and their bits 0x4 and 0x10 are in no mask of executeBindings,
        // so they only cause a pass that runs the includes again.
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((ButtonModel) object, fieldId);
            case 1 :
                return onOptionsChanged((SelectionListModel) object, fieldId);
            case 2 :
                return onHeaderChanged((IndexOptionsBinding3) object, fieldId);
            case 3 :
                return onTextChanged((LiveData<String>) object, fieldId);
            case 4 :
                return onFooterChanged((ValueInputBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onFooterChanged(ValueInputBinding ViewModelFooter, int fieldId) {
        // Every handler here accepts only field id 0, meaning the whole object changed, and
        // returns false for any other id.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onTextChanged(LiveData<String> ViewModelSummaryText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onHeaderChanged(IndexOptionsBinding3 ViewModelHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onOptionsChanged(SelectionListModel ViewModelOptions, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onViewModelChanged(ButtonModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps a change that lands during binding for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MatchEmployerViewObservable viewObservable = mObservable;
        String viewModelSummaryTextGetValue = null;
        ButtonModel viewModel = null;
        LiveData<String> viewModelSummaryText = null;
        SelectionListModel viewModelOptions = null;

        // 0x6b is the union of the three value masks. Each inner mask pairs its own change bit
        // with 0x20 for a new observable and 0x40 for a full rebind.
        if ((dirtyFlags & 0x6bL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                        viewModel = (viewObservable != null) ? viewObservable.getButton() : null;
                        updateRegistration(0, viewModel);
            }
            if ((dirtyFlags & 0x62L) != 0) {
                        viewModelOptions = (viewObservable != null) ? viewObservable.getOptions() : null;
                        updateRegistration(1, viewModelOptions);
            }
            // Example: a new summary value posts to the LiveData, so slot 3 sets 0x8. 0x8 matches
            // only 0x68, so the LiveData is re-read and re-registered and its value written to
            // summaryText, while the header and button models are left alone.
            if ((dirtyFlags & 0x68L) != 0) {
                        viewModelSummaryText = (viewObservable != null) ? viewObservable.getSummaryText() : null;
                        updateLiveDataRegistration(3, viewModelSummaryText);

                        // A LiveData with no value yet and a null observable both give null, so
                        // the summary text is cleared in either case.
                        viewModelSummaryTextGetValue = viewModelSummaryText != null ? viewModelSummaryText.getValue() : null;
            }
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.headerBinding.setModel(viewModelOptions);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.buttonBinding.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.summaryText, viewModelSummaryTextGetValue);
        }
        // The includes run after their models are set, so they show the new values in this same
        // pass.
        executeBindingsOn(headerBinding);
        executeBindingsOn(buttonBinding);
    }
    /**
     * This initializer runs before the constructor body, whose invalidateAll narrows the flags to
     * 0x40.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): button model
        flag 1 (0x2L): options
        flag 2 (0x4L): header binding
        flag 3 (0x8L): summary text
        flag 4 (0x10L): button binding
        flag 5 (0x20L): viewObservable
        flag 6 (0x40L): full rebind
    flag mapping end*/
}
