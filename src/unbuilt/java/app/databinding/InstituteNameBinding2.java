/*
 * Binds an institution-name screen: a title TextView plus two included layouts, a bordered text
 * field (headerBinding) and a NextCancelButtonsBinding footer, all fed from one
 * InstituteNameViewObservable. Setting the observable, or a change in an observed LiveData or
 * model, sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes the flags and
 * zeroes them under the lock, and re-reads only the values whose bit masks match. The title shows
 * the institution name and is hidden while the institution-empty LiveData holds true.
 * Invalidation, lifecycle owner and pending-binding checks are forwarded to both included
 * bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView;
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.carer.institutename.InstituteNameViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class InstituteNameBinding2 extends InstituteNameBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Five binding slots are used. The LinearLayout in slot 1 contains two included layouts
        // whose bindings land in slots 3 and 4, and the three-argument constructor casts these to
        // the header and footer bindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"dhs_text_field_with_border", "rei_view_next_cancel_buttons"},
            new int[] {3, 4},
            new int[] {R.layout.dhs_text_field_with_border,
                R.layout.rei_view_next_cancel_buttons});
        sViewsWithIds = null;
    }
    /**
     * Bit set of pending changes: 0x1 empty-flag LiveData, 0x2 buttons binding, 0x4 text-field
     * model, 0x8 name LiveData, 0x10 text-field binding, 0x20 new view observable, 0x40 full
     * invalidation. It starts as all ones and is replaced by 0x40 when the constructor calls
     * invalidateAll.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout containerLayout;

    public InstituteNameBinding2(DataBindingComponent bindingComponent, View root) {
        // Maps the inflated root into five slots, using the include table, before delegating.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));

    }
    public InstituteNameBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
                , (TextFieldWithBorderBinding) bindings[3]
                , (NextCancelButtonsBinding) bindings[4]
                , (ScrollView) bindings[0]
                , (DhsTextView) bindings[2]
        );
        // Marks this binding as the container of the header and footer bindings. invalidateAll
        // must come last, after every final field is assigned, because it calls into both included
        // bindings.
        setContainedBinding(this.headerBinding);
        setContainedBinding(this.footerBinding);
        this.containerLayout = (LinearLayout) bindings[1];
        this.containerLayout.setTag(null);
        this.scrollContainer.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-invalidation bit is kept. Every mask in executeBindings includes
                // 0x40, so the next pass re-reads everything.
                mDirtyFlags = 0x40L;
        }
        headerBinding.invalidateAll();
        footerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding has dirty bits or either included binding still
            // has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
        footerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 307 is accepted; any other id returns false so the caller can tell it
        // was ignored.
        if (307 == variableId) {
            setViewObservable((InstituteNameViewObservable) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewObservable(InstituteNameViewObservable ViewObservable) {
        // The observable is stored before 0x20 is set so that the rebind pass reads the new one,
        // and notifyPropertyChanged tells listeners of id 307 about the change.
        this.instituteName = ViewObservable;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration or updateLiveDataRegistration.
        // Each handler sets its own dirty bit only for fieldId 0, the whole-object notification,
        // and returns true so that a rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeVisibleFlag((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeButtonsBinding((NextCancelButtonsBinding) object, fieldId);
            case 2 :
                return onChangeViewModel((TextFieldModel) object, fieldId);
            case 3 :
                return onChangeValueText((LiveData<String>) object, fieldId);
            case 4 :
                return onChangeTextFieldBinding((TextFieldWithBorderBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeVisibleFlag(LiveData<Boolean> VisibleFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeButtonsBinding(NextCancelButtonsBinding ButtonsBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModel(TextFieldModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeValueText(LiveData<String> ValueText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTextFieldBinding(TextFieldWithBorderBinding TextFieldBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // this pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean visibleFlagGetValue = null;
        int titleVisibility = 0;
        TextFieldModel viewModel = null;
        LiveData<Boolean> visibleFlag = null;
        LiveData<String> valueText = null;
        String valueTextGetValue = null;
        InstituteNameViewObservable instituteName = this.instituteName;

        // 0x61 means full invalidation, a new observable, or a change in the empty-flag LiveData;
        // only then is the title visibility recomputed.
        if ((dirtyFlags & 0x61L) != 0) {

                if (instituteName != null) {
                    // read instituteName.getInstitutionEmpty
                    visibleFlag = instituteName.getInstitutionEmpty();
                }
                // Moves the observation in slot 0 to the current LiveData, or drops it when that
                // is null, so later value changes come back through onChangeVisibleFlag.
                updateLiveDataRegistration(0, visibleFlag);

                if (visibleFlag != null) {
                    // read instituteName.getInstitutionEmpty().getValue()
                    visibleFlagGetValue = visibleFlag.getValue();
                }

                // A missing observable, a null LiveData or a null value all unbox to false. For
                // example, a value of true gives View.GONE, while null gives View.VISIBLE.
                boolean institutionEmpty = ViewDataBinding.safeUnbox(visibleFlagGetValue);
            if((dirtyFlags & 0x61L) != 0) {
                if(institutionEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // hide the title while the institution is empty
            titleVisibility = ((institutionEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        // 0x64 means invalidation, a new observable, or a notification from the text-field model;
        // slot 2 then tracks the current model.
        if ((dirtyFlags & 0x64L) != 0) {

                if (instituteName != null) {
                    // read instituteName.inputField
                    viewModel = instituteName.getInputField();
                }
                updateRegistration(2, viewModel);
        }
        // 0x68 means invalidation, a new observable, or a change in the name LiveData; a null
        // anywhere in the chain leaves the title text null.
        if ((dirtyFlags & 0x68L) != 0) {

                if (instituteName != null) {
                    // read instituteName.institutionName
                    valueText = instituteName.getInstitutionName();
                }
                updateLiveDataRegistration(3, valueText);

                if (valueText != null) {
                    // read instituteName.institutionName.getValue()
                    valueTextGetValue = valueText.getValue();
                }
        }
        // View updates run after all reads, each under the same mask as the value it uses. The
        // header gets the model read above, and the footer gets the observable whenever it is
        // replaced.
        if ((dirtyFlags & 0x64L) != 0) {
            this.headerBinding.setModel(viewModel);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.footerBinding.setObservable(instituteName);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, valueTextGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.titleText.setVisibility(titleVisibility);
        }
        // Flushes pending work in the included bindings in this same pass, after their inputs have
        // been set above.
        executeBindingsOn(headerBinding);
        executeBindingsOn(footerBinding);
    }

}
