/*
 * Binds a campus selection screen to a CampusSelectionViewObservable. setViewObservable and
 * invalidateAll set bits in mDirtyFlags and ask for a rebind. Change callbacks from the observed
 * models arrive through onFieldChange and set their own bits. executeBindings then snapshots and
 * clears the flags, re-reads only the models whose bits are set, re-registers listeners on them
 * and hands them to the included child bindings, which it executes in the same pass. Every read
 * and write of the flags happens while holding the binding's own lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsOptionsListViewModel;
import au.gov.welsarix.elvinor.expressplus.services.tortaren.viewobservables.common.CampusSelectionViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class CampusSelectionDetailBinding extends CampusSelectionBindingBase {

    /**
     * The table has one slot per bound view, six in all. The view in slot 0 includes one layout
     * placed in slot 4, and the view in slot 1 includes two layouts placed in slots 2 and 3.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout contentLayout;
    public final LinearLayout mboundView1;

    /**
     * Included layout taken from slot 2 and cast to ViewBindingBase; it receives the options list
     * in executeBindings.
     */
    public final ViewBindingBase mboundView4;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"dhs_search_next_button_temp"},
                new int[]{4},
                new int[]{R.layout.dhs_search_next_button_temp});
        sIncludes.setIncludes(1, new String[]{"dhs_index_option_list_question_multi_text_full_size",
                        "dhs_text_field_with_border_no_label"},
                new int[]{2, 3},
                new int[]{R.layout.dhs_index_option_list_question_multi_text_full_size,
                        R.layout.dhs_text_field_with_border_no_label});
        // A view that has an id but no binding expression also gets a slot; the option list id
        // lands in slot 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sd_campus_selection_option_list, 5);
    }

    // Bits 0x1-0x10 track the observed fields, 0x20 the view observable, 0x40 a full rebind.
    public long mDirtyFlags = -1L;
    /**
     * mapBindings walks the root and fills a 6-slot array using the include and id tables above.
     * The second constructor then casts each slot to its view or binding type.
     */
    public CampusSelectionDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    /**
     * Passes 5 as the local field count, which matches registration ids 0 to 4 that onFieldChange
     * switches on. Slots 4, 5 and 3 go to the superclass, while slot 2 stays here as mboundView4.
     */
    public CampusSelectionDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
                , (IncludedRecyclerBinding) bindings[4]
                , (ScrollView) bindings[5]
                , (TextInputBinding9) bindings[3]
        );

        this.contentLayout = (ConstraintLayout) bindings[0];
        // Clears the layout tag that mapBindings used to locate this view.
        this.contentLayout.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);

        this.mboundView4 = (ViewBindingBase) bindings[2];
        // Registers each included child with this binding before the first invalidateAll cascades
        // into it.
        setContainedBinding(this.mboundView4);
        setContainedBinding(this.headerLayout);
        setContainedBinding(this.footerLayout);
        setRootTag(root);
        // Schedules the first bind. The flags start at -1, and invalidateAll narrows them to the
        // full-rebind bit 0x40, which every mask in executeBindings includes, so all three child
        // setters run on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        mboundView4.invalidateAll();
        footerLayout.invalidateAll();
        headerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        if (footerLayout.hasPendingBindings()) {
            return true;
        }
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
        footerLayout.setLifecycleOwner(lifecycleOwner);
        headerLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (307 == variableId) {
            setViewObservable((CampusSelectionViewObservable) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x20, which falls in all three masks of executeBindings. The next pass therefore
     * re-reads the button, options and text field models from the new observable.
     */
    public void setViewObservable(CampusSelectionViewObservable viewObservable) {
        this.viewObservable = viewObservable;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onModelChanged((ButtonModel) object, fieldId);
            case 1 :
                return onOptionsChanged((DhsOptionsListViewModel) object, fieldId);
            case 2 :
                return onInputChanged((TextInputBinding9) object, fieldId);
            case 3 :
                return onTextFieldChanged((TextFieldModel) object, fieldId);
            case 4 :
                return onNextButtonChanged((IncludedRecyclerBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onModelChanged(ButtonModel result, int fieldId) {
        // Only field id 0 marks the model dirty. A change reported with any other property id
        // returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
                return true;
        }
        return false;
    }
    public final boolean onOptionsChanged(DhsOptionsListViewModel result, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
                return true;
        }
        return false;
    }
    /**
     * Bits 0x4 and 0x10, set by this handler and onNextButtonChanged, appear in none of
     * executeBindings' masks. They only keep hasPendingBindings true until the next pass clears
     * them.
     */
    public final boolean onInputChanged(TextInputBinding9 result, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
                return true;
        }
        return false;
    }
    public final boolean onTextFieldChanged(TextFieldModel result, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
                return true;
        }
        return false;
    }
    public final boolean onNextButtonChanged(IncludedRecyclerBinding result, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CampusSelectionViewObservable viewObservable = this.viewObservable;
        ButtonModel viewObservableNextButtonModel = null;
        DhsOptionsListViewModel viewObservableOptionsList = null;
        TextFieldModel viewObservableTextFieldModel = null;

        // 0x6b is the union of the three masks below. For example, onModelChanged sets 0x1, so
        // only 0x61 matches: the next button model is re-read and re-registered, and only
        // headerLayout.setSummary runs. A new observable (0x20) matches all three masks.
        if ((dirtyFlags & 0x6bL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                // With a null observable the model stays null, and updateRegistration with null
                // drops the listener on the previous model.
                if (viewObservable != null) {
                    viewObservableNextButtonModel = viewObservable.getNextButtonModel();
                }
                updateRegistration(0, viewObservableNextButtonModel);
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewObservable != null) {
                    viewObservableOptionsList = viewObservable.getOptionsList();
                }
                updateRegistration(1, viewObservableOptionsList);
            }
            if ((dirtyFlags & 0x68L) != 0) {
                if (viewObservable != null) {
                    viewObservableTextFieldModel = viewObservable.getTextFieldModel();
                }
                updateRegistration(3, viewObservableTextFieldModel);
            }
        }
        // Each setter is guarded by the same mask as the read above, so a null value here means
        // the observable or its model is null, never a skipped read.
        if ((dirtyFlags & 0x62L) != 0) {
            this.mboundView4.setObservable(viewObservableOptionsList);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.headerLayout.setSummary(viewObservableNextButtonModel);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.footerLayout.setModel(viewObservableTextFieldModel);
        }
        // Children execute after receiving their new values, so parent and child views update in
        // one pass.
        executeBindingsOn(mboundView4);
        executeBindingsOn(footerLayout);
        executeBindingsOn(headerLayout);
    }
}
