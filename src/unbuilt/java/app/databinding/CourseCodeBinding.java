/*
 * Binds a CourseCodeViewObservable to a screen made of a scroll view, a constraint layout, two
 * text views and three included layouts. Calling setCourseCode, or a change on one of the watched
 * observables, sets bits in mDirtyFlags and asks for a rebind. executeBindings then takes and
 * clears those bits, re-reads only the parts of the observable whose bits are set, and
 * re-registers listeners on them. It pushes the values into the text views and the included
 * bindings, then runs the included bindings' own passes. Every change to mDirtyFlags after
 * construction is made under this binding's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.IconButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView;
import au.gov.welsarix.elvinor.expressplus.services.tortaren.viewobservables.add.CourseCodeViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

@SuppressWarnings("unchecked")
public class CourseCodeBinding extends CourseCodeBindingBase  {

    /**
     * Describes the seven slots that mapBindings fills. The three layouts included inside slot 1
     * go into slots 4, 5 and 6. As the constructor's casts show, slots 0 to 3 hold the scroll
     * view, the constraint layout and the two text views.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"dhs_index_option_list_question_bt_text", "dhs_text_field_with_border", "sd_next_cancel"},
            new int[] {4, 5, 6},
            new int[] {R.layout.dhs_index_option_list_question_bt_text, R.layout.dhs_text_field_with_border, R.layout.sd_next_cancel});
        // No extra views are looked up by id, so mapBindings receives null for that table.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final NextCancelBindingBase optionBinding;

    /**
     * mapBindings walks the inflated root and returns the seven-slot array that the next
     * constructor unpacks.
     */
    public CourseCodeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * The 6 passed up is the number of local observable slots, which matches localFieldId 0 to 5
     * in onFieldChange. The casts rely on the slot order set up in sIncludes; if a layout change
     * moves a view to another slot, the casts fail with a ClassCastException.
     */
    public CourseCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (IndexOptionsBinding3) bindings[4]
            , (TextInputBinding8) bindings[5]
            , (ScrollView) bindings[0]
            , (DhsTextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.rootLayout = (ConstraintLayout) bindings[1];
        // Clears the tag that mapBindings used to find this view, as is done below for each bound
        // view.
        this.rootLayout.setTag(null);
        this.optionBinding = (NextCancelBindingBase) bindings[6];
        // Each included binding is attached as a child of this one, so it shares this binding's
        // rebind cycle.
        setContainedBinding(this.optionBinding);
        setContainedBinding(this.includedOptionList);
        setContainedBinding(this.includedFooter);
        this.scrollView.setTag(null);
        this.courseCodeText.setTag(null);
        this.hintText.setTag(null);
        // Stores this binding on the root view, so it can be found from that view later.
        setRootTag(root);
        // Replaces the all-ones initial flag value with a single full-pass bit and schedules the
        // first binding pass.
        invalidateAll();
    }

    /**
     * Setting only bit 0x400 is enough for a full pass, because every mask tested in
     * executeBindings includes 0x400. The three included bindings are invalidated too, and then
     * one rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        includedOptionList.invalidateAll();
        includedFooter.invalidateAll();
        optionBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Reports true if this binding or any included binding still has work to do. The lock is
     * released before the children are asked.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedOptionList.hasPendingBindings()) {
            return true;
        }
        if (includedFooter.hasPendingBindings()) {
            return true;
        }
        if (optionBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 307 is handled, and any other id returns false so the caller knows nothing
     * was set. A non-null value of the wrong type throws ClassCastException, while null is
     * accepted and clears the observable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (307 == variableId) {
            setCourseCode((CourseCodeViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the observable before setting bit 0x40, which every executeBindings mask includes, so
     * the next pass re-reads every part. notifyPropertyChanged(307) uses the same id that
     * setVariable checks, so listeners on this binding learn that the variable changed.
     */
    public void setCourseCode(@Nullable CourseCodeViewObservable CourseCode) {
        this.courseCodeViewObservable = CourseCode;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedOptionList.setLifecycleOwner(lifecycleOwner);
        includedFooter.setLifecycleOwner(lifecycleOwner);
        optionBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observable registered through updateRegistration fires, where localFieldId is
     * the slot it was registered under. Returning true makes the library request a rebind, and
     * unknown slots return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSummaryChanged((TextFieldModel) object, fieldId);
            case 1 :
                return onLabelChanged((IconButtonModel) object, fieldId);
            case 2 :
                return onHintChanged((IconButtonModel) object, fieldId);
            case 3 :
                return onErrorStateChanged((SelectionListModel) object, fieldId);
            case 4 :
                return onHeaderChanged((TextInputBinding8) object, fieldId);
            case 5 :
                return onFooterChanged((IndexOptionsBinding3) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 stands for a change to all properties. It sets bit 0x1, which only the summary
     * group (mask 0x441) tests, so only the summary is re-read and handed to includedFooter.
     */
    public final boolean onSummaryChanged(TextFieldModel Summary, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A full change (0x2) and a change to property 270 (0x80) both fall in mask 0x4c2. For
     * example, if property 270 fires, 0x80 is set and the next pass re-reads only the label and
     * sets the text of courseCodeText. Because 0x80 is absent from 0x441, 0x544 and 0x648, the
     * summary, hint and error state are left alone.
     */
    public final boolean onLabelChanged(IconButtonModel Label, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 270) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * This follows the same pattern as the label: 0x4 and 0x100 both lead to mask 0x544, which
     * re-reads the hint and sets hintText.
     */
    public final boolean onHintChanged(IconButtonModel Hint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 270) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bits 0x8 (full change) and 0x200 (property 183) both lead to mask 0x648, which re-reads the
     * error state and recolours courseCodeText. Only 0x8 is in 0x448, so only a full change passes
     * the model on to includedOptionList again.
     */
    public final boolean onErrorStateChanged(SelectionListModel ErrorState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 183) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onHeaderChanged(TextInputBinding8 Header, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFooterChanged(IndexOptionsBinding3 Footer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each group calls its getter only when one of its bits is set. With a null observable the
     * locals stay null, so both texts are set to null and the colour falls back to
     * bt_default_text_color because isErrorVisible is never read.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives while this
        // pass runs sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CourseCodeViewObservable courseCodeViewObservable = this.courseCodeViewObservable;
        String courseCodeViewObservableLabelGetLabel = null;
        String courseCodeViewObservableHintGetLabel = null;
        SelectionListModel courseCodeViewObservableErrorState = null;
        int colorValueGetResources_getColorbt_error_colorBtDefaultTextColor = 0;
        TextFieldModel courseCodeViewObservableSummary = null;
        IconButtonModel courseCodeViewObservableLabel = null;
        IconButtonModel courseCodeViewObservableHint = null;

        // 0x7cf is the union of the four group masks below, so this block is skipped when none of
        // them is dirty.
        if ((dirtyFlags & 0x7cfL) != 0) {
            if ((dirtyFlags & 0x441L) != 0) {
                if (courseCodeViewObservable != null) {
                    courseCodeViewObservableSummary = courseCodeViewObservable.getSummary();
                }
                // updateRegistration moves the listener for slot 0 to the model just read and
                // drops the old one, so later changes on that model arrive in onSummaryChanged. A
                // null model just removes the listener.
                updateRegistration(0, courseCodeViewObservableSummary);
            }
            if ((dirtyFlags & 0x4c2L) != 0) {
                if (courseCodeViewObservable != null) {
                    courseCodeViewObservableLabel = courseCodeViewObservable.getLabel();
                }
                updateRegistration(1, courseCodeViewObservableLabel);
                if (courseCodeViewObservableLabel != null) {
                    courseCodeViewObservableLabelGetLabel = courseCodeViewObservableLabel.getLabel();
                }
            }
            if ((dirtyFlags & 0x544L) != 0) {
                if (courseCodeViewObservable != null) {
                    courseCodeViewObservableHint = courseCodeViewObservable.getHint();
                }
                updateRegistration(2, courseCodeViewObservableHint);
                if (courseCodeViewObservableHint != null) {
                    courseCodeViewObservableHintGetLabel = courseCodeViewObservableHint.getLabel();
                }
            }
            if ((dirtyFlags & 0x648L) != 0) {
                if (courseCodeViewObservable != null) {
                    courseCodeViewObservableErrorState = courseCodeViewObservable.getErrorState();
                }
                updateRegistration(3, courseCodeViewObservableErrorState);

                boolean ErrorState30ErrorVisible = false;
                if (courseCodeViewObservableErrorState != null) {
                    ErrorState30ErrorVisible = courseCodeViewObservableErrorState.isErrorVisible();
                }
                if((dirtyFlags & 0x648L) != 0) {
                    if(ErrorState30ErrorVisible) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // the course code text turns to the error colour while an error is shown
                colorValueGetResources_getColorbt_error_colorBtDefaultTextColor = ViewDataBinding.getColorFromResource(courseCodeText, ErrorState30ErrorVisible ? R.color.bt_error_color : R.color.bt_default_text_color);
            }
        }
        // Values are pushed only after all reads are done, and each push is guarded by the same
        // mask as its read.
        if ((dirtyFlags & 0x441L) != 0) {
            this.includedFooter.setModel(courseCodeViewObservableSummary);
        }
        // Uses 0x448 rather than 0x648, so a change to property 183 alone recolours the text but
        // does not re-set this model.
        if ((dirtyFlags & 0x448L) != 0) {
            this.includedOptionList.setModel(courseCodeViewObservableErrorState);
        }
        // optionBinding receives the whole observable, and only when the observable was set or
        // everything was invalidated.
        if ((dirtyFlags & 0x440L) != 0) {
            this.optionBinding.setObservable(courseCodeViewObservable);
        }
        if ((dirtyFlags & 0x544L) != 0) {
            TextViewBindingAdapter.setText(this.hintText, courseCodeViewObservableHintGetLabel);
        }
        if ((dirtyFlags & 0x648L) != 0) {
            this.courseCodeText.setTextColor(colorValueGetResources_getColorbt_error_colorBtDefaultTextColor);
        }
        if ((dirtyFlags & 0x4c2L) != 0) {
            TextViewBindingAdapter.setText(this.courseCodeText, courseCodeViewObservableLabelGetLabel);
        }
        // The included bindings run their own pending passes now, after their models have been
        // set, so their views reflect those models within this same pass.
        executeBindingsOn(includedOptionList);
        executeBindingsOn(includedFooter);
        executeBindingsOn(optionBinding);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
