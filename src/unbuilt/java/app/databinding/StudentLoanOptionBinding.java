/*
 * Binds a screen of six included layouts inside a scroll view to one OptionViewObservable. The
 * observable has five sub-objects: two label observables, a markdown observable, a selection list
 * model and an icon button model. executeBindings reads each one, registers it so its changes
 * return through onFieldChange, and hands it to the child binding that shows it, while
 * optionBinding gets the whole observable. Each change raises one bit in mDirtyFlags, and masks
 * decide what is refetched and pushed before every child's pending bindings run. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each fan out to all six children.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.IconButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable;
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkDownTextViewObservable;
import au.gov.welsarix.elvinor.expressplus.services.tortaren.viewobservables.studentstartuploan.OptionViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class StudentLoanOptionBinding extends OptionBinding3 {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_ID_MAP;
    static {
        // Eight binding slots: slot 1, the ConstraintLayout, hosts six included layouts whose
        // bindings land in slots 2 to 7. The three arrays give, in the same order, each include's
        // layout name, slot and layout resource.
        INCLUDES = new ViewDataBinding.IncludedLayouts(8);
        INCLUDES.setIncludes(1,
            new String[] {"dhs_markdown_text_view", "dhs_text_view_bindable", "dhs_text_view_bindable", "dhs_label_text_item", "dhs_index_option_list_no_title", "sd_next_cancel"},
            new int[] {2, 3, 4, 5, 6, 7},
            new int[] {R.layout.dhs_markdown_text_view, R.layout.dhs_text_view_bindable, R.layout.dhs_text_view_bindable, R.layout.dhs_label_text_item, R.layout.dhs_index_option_list_no_title, R.layout.sd_next_cancel});
        // No views are looked up by id alone; every slot is filled from a binding tag or an
        // include.
        VIEW_ID_MAP = null;
    }
    // views
    public final ConstraintLayout rootLayout;
    public final NextCancelBindingBase optionBinding;

    public StudentLoanOptionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, INCLUDES, VIEW_ID_MAP));
    }
    public StudentLoanOptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Ten local field ids are reserved for observed objects, matching cases 0 to 9 in
        // onFieldChange.
        super(bindingComponent, root, 10
            , (IndexOptionsBinding) bindings[6]
            , (ScrollView) bindings[0]
            , (ListItemBinding5) bindings[5]
            , (DhsTextBinding4) bindings[4]
            , (MarkdownTextBinding) bindings[2]
            , (DhsTextBinding4) bindings[3]
            );
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.optionBinding = (NextCancelBindingBase) bindings[7];
        // Registering each included binding as contained makes a rebind request from the child go
        // to this parent, which then runs the child through executeBindingsOn at the end of its
        // pass.
        setContainedBinding(this.optionBinding);
        setContainedBinding(this.headerLayout);
        this.scrollView.setTag(null);
        setContainedBinding(this.contentButton);
        setContainedBinding(this.footerLayout);
        setContainedBinding(this.optionList);
        setContainedBinding(this.buttonBar);
        setRootTag(root);
        // Sets only the initial-binding bit 0x800 and invalidates each child; every push mask in
        // executeBindings includes 0x800, so the first pass pushes every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        optionList.invalidateAll();
        buttonBar.invalidateAll();
        footerLayout.invalidateAll();
        contentButton.invalidateAll();
        headerLayout.invalidateAll();
        optionBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks its own flags first, then each child in turn, and the first one with pending work
        // ends the check.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (optionList.hasPendingBindings()) {
            return true;
        }
        if (buttonBar.hasPendingBindings()) {
            return true;
        }
        if (footerLayout.hasPendingBindings()) {
            return true;
        }
        if (contentButton.hasPendingBindings()) {
            return true;
        }
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        if (optionBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 307 is accepted; any other id returns false without touching state.
        if (307 == variableId) {
            setViewObservable((OptionViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The observable itself is never registered, so only a new call here, which sets bit 0x400,
     * makes executeBindings refetch every sub-object from it.
     */
    public void setViewObservable(OptionViewObservable viewObservable) {
        this.viewObservable = viewObservable;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    /**
     * The children get the same owner, so any LiveData they bind is observed under this screen's
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        optionList.setLifecycleOwner(lifecycleOwner);
        buttonBar.setLifecycleOwner(lifecycleOwner);
        footerLayout.setLifecycleOwner(lifecycleOwner);
        contentButton.setLifecycleOwner(lifecycleOwner);
        headerLayout.setLifecycleOwner(lifecycleOwner);
        optionBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given at registration. Cases 3, 4, 5, 7 and 9 match the
        // updateRegistration calls in executeBindings, and the other cases receive child bindings,
        // told apart by their cast types.
        switch (localFieldId) {
            case 0 :
                return onChangeOptionList((MarkdownTextBinding) object, fieldId);
            case 1 :
                return onChangeContentButton((ListItemBinding5) object, fieldId);
            case 2 :
                return onChangeHeaderLayout((IndexOptionsBinding) object, fieldId);
            case 3 :
                return onChangeSecondTextObservable((DhsLabelObservable) object, fieldId);
            case 4 :
                return onChangeMarkdownObservable((DhsMarkDownTextViewObservable) object, fieldId);
            case 5 :
                return onChangeOptionListModel((SelectionListModel) object, fieldId);
            case 6 :
                return onChangeTextBinding((DhsTextBinding4) object, fieldId);
            case 7 :
                return onChangeFirstTextObservable((DhsLabelObservable) object, fieldId);
            case 8 :
                return onChangeAltTextBinding((DhsTextBinding4) object, fieldId);
            case 9 :
                return onChangeLabelModel((IconButtonModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeOptionList(MarkdownTextBinding binding, int fieldId) {
        // fieldId 0 is the whole-object change id (BR._all); a change to one named property
        // returns false and marks nothing dirty. Each of the other onChange handlers follows the
        // same rule with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeContentButton(ListItemBinding5 binding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeHeaderLayout(IndexOptionsBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSecondTextObservable(DhsLabelObservable observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeMarkdownObservable(DhsMarkDownTextViewObservable markdownObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeOptionListModel(SelectionListModel model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTextBinding(DhsTextBinding4 binding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFirstTextObservable(DhsLabelObservable observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeAltTextBinding(DhsTextBinding4 binding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLabelModel(IconButtonModel model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so bits set by another thread during
            // this pass survive into the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OptionViewObservable viewObservable = this.viewObservable;
        DhsLabelObservable secondTextObservable;
        DhsMarkDownTextViewObservable markdownObservable;
        SelectionListModel optionListModel;
        DhsLabelObservable firstTextObservable;
        IconButtonModel labelModel;
        // 0xeb8 is bits 3, 4, 5, 7, 9, 10 and 11: any of the five sub-objects, the observable or
        // the initial bind. Bits 0, 1, 2, 6 and 8 (child changes) aren't tested here; those
        // children are brought up to date by the executeBindingsOn calls at the end.
        if ((dirtyFlags & 0xeb8L) != 0) {
            // Each inner mask is 0xc00 (observable replaced or initial bind) plus one sub-object
            // bit. Example: if only the markdown observable fires, dirtyFlags is 0x10, so 0xc10
            // matches while 0xc08, 0xc20, 0xc80 and 0xe00 don't, and only optionList gets a new
            // value below.
            if ((dirtyFlags & 0xc08L) != 0) {
                if (viewObservable != null) {
                    secondTextObservable = viewObservable.getSecondTextObservable();
                } else {
                    secondTextObservable = null;
                }
                // updateRegistration drops the listener on the object previously held under id 3
                // and listens to the new one, or to nothing if it is null, so its later changes
                // come back as onFieldChange case 3.
                updateRegistration(3, secondTextObservable);
            } else {
                secondTextObservable = null;
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                if (viewObservable != null) {
                    markdownObservable = viewObservable.getMarkdownObservable();
                } else {
                    markdownObservable = null;
                }
                updateRegistration(4, markdownObservable);
            } else {
                markdownObservable = null;
            }
            if ((dirtyFlags & 0xc20L) != 0) {
                if (viewObservable != null) {
                    optionListModel = viewObservable.getOptionListModel();
                } else {
                    optionListModel = null;
                }
                updateRegistration(5, optionListModel);
            } else {
                optionListModel = null;
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                if (viewObservable != null) {
                    firstTextObservable = viewObservable.getFirstTextObservable();
                } else {
                    firstTextObservable = null;
                }
                updateRegistration(7, firstTextObservable);
            } else {
                firstTextObservable = null;
            }
            if ((dirtyFlags & 0xe00L) != 0) {
                if (viewObservable != null) {
                    labelModel = viewObservable.getLabelModel();
                } else {
                    labelModel = null;
                }
                updateRegistration(9, labelModel);
            } else {
                labelModel = null;
            }
        } else {
            // These null defaults are never pushed, because every push below is guarded by a mask
            // whose bits all lie inside 0xeb8.
            secondTextObservable = null;
            markdownObservable = null;
            labelModel = null;
            optionListModel = null;
            firstTextObservable = null;
        }

        // optionBinding gets the whole observable only when it was replaced or on the initial
        // bind; a change in one sub-object doesn't resend it.
        if ((dirtyFlags & 0xc00L) != 0) {
            this.optionBinding.setObservable(viewObservable);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            this.headerLayout.setModel(optionListModel);
        }
        if ((dirtyFlags & 0xe00L) != 0) {
            this.contentButton.setModel(labelModel);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            this.footerLayout.setViewObservable(secondTextObservable);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            this.optionList.setViewObservable(markdownObservable);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            this.buttonBar.setViewObservable(firstTextObservable);
        }
        // Runs each child's own pending bindings now, including work raised by child-change bits
        // 0, 1, 2, 6 and 8, so the children update in this same pass.
        executeBindingsOn(optionList);
        executeBindingsOn(buttonBar);
        executeBindingsOn(footerLayout);
        executeBindingsOn(contentButton);
        executeBindingsOn(headerLayout);
        executeBindingsOn(optionBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): optionList
        flag 1 (0x2L): contentButton
        flag 2 (0x4L): headerLayout
        flag 3 (0x8L): viewObservable.getSecondTextObservable()
        flag 4 (0x10L): viewObservable.getMarkdownObservable()
        flag 5 (0x20L): viewObservable.getOptionListModel()
        flag 6 (0x40L): included text binding
        flag 7 (0x80L): viewObservable.getFirstTextObservable()
        flag 8 (0x100L): included text binding
        flag 9 (0x200L): viewObservable.getLabelModel()
        flag 10 (0x400L): viewObservable
        flag 11 (0x800L): initial binding
    flag mapping end*/
}
