/*
 * Concrete binding for a study load selection layout: a scroll view root holding a constraint
 * layout with a text view and three included layouts (date picker, option list question and
 * primary button, by their layout names), each driven by a nested binding. A view observable set
 * through setVariable or setViewObservable supplies a primary button model, a date picker model, a
 * selection list and an icon button model. executeBindings registers these in slots 1, 3, 5 and 4
 * respectively. It pushes the first three into the nested bindings and uses the icon button
 * model's label and visibility for the text view. Dirty bits 0x2, 0x8, 0x20 and 0x10 track those
 * slots, 0x80 and 0x100 the label's text and visibility properties, 0x40 a new observable and
 * 0x200 a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.IconButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel;
import au.gov.welsarix.elvinor.expressplus.services.tortaren.viewobservables.add.studyload.StudyLoadSelectionViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class StudyLoadSelectionBinding2 extends StudyLoadSelectionBinding {

    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 3 to 5 of the six-slot bindings array are included layouts inside the view at slot
        // 1, in the order of these names.
        final String[] includeLayoutNames = new String[]{"dhs_date_picker", "dhs_index_option_list_question_bt_text", "dhs_button_primary"};
        final int[] includeLayoutIds = new int[]{3, 4, 5};
        final int[] includeLayoutResources = new int[]{R.layout.dhs_date_picker, R.layout.dhs_index_option_list_question_bt_text, R.layout.dhs_button_primary};
        includedLayouts = new IncludedLayouts(6);
        includedLayouts.setIncludes(1, includeLayoutNames, includeLayoutIds, includeLayoutResources);
        sViewsWithIds = null;
    }

    public final ConstraintLayout rootLayout;
    public final WidgetModelBinding2 optionListBinding2;
    public long dirtyFlags = -1L;

    public StudyLoadSelectionBinding2(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, sViewsWithIds));
    }

    public StudyLoadSelectionBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The superclass takes the views at slots 4, 3, 2 and 0, and six local fields give
        // registration slots 0 to 5. Slot 1 is the constraint layout hosting the includes, and
        // slot 5 is the primary-button include kept here.
        super(bindingComponent, root, 6, (IndexOptionsBinding3) bindings[4], (AmountInputBinding) bindings[3], (TextView) bindings[2], (ScrollView) bindings[0]);

        rootLayout = (ConstraintLayout) bindings[1];
        rootLayout.setTag(null);

        optionListBinding2 = (WidgetModelBinding2) bindings[5];
        // All three included bindings are registered as children so their rebinds are coordinated
        // with this binding.
        setContainedBinding(optionListBinding2);

        setContainedBinding(optionListBinding);

        setContainedBinding(dateBinding);

        // These tags were only needed by mapBindings to locate the views and are cleared once the
        // superclass holds them.
        textView.setTag(null);
        scrollView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x200 is the full-invalidation bit. It is part of every section mask in
            // executeBindings, so all sections rerun.
            dirtyFlags = 0x200;
        }

        dateBinding.invalidateAll();
        optionListBinding.invalidateAll();
        optionListBinding2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }

        if (dateBinding.hasPendingBindings()) {
            return true;
        }
        if (optionListBinding.hasPendingBindings()) {
            return true;
        }
        if (optionListBinding2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Each case number is a registration slot. The model type cast here must match what
        // executeBindings registers in that slot.
        switch (localFieldId) {
            case 0:
                return onNextButtonChanged((IndexOptionsBinding3) object, fieldId);
            case 1:
                return onOptionsChanged((ButtonModel) object, fieldId);
            case 2:
                return onTitleChanged((AmountInputBinding) object, fieldId);
            case 3:
                return onDatePickerChanged((DatePickerModel) object, fieldId);
            case 4:
                return onLabelChanged((IconButtonModel) object, fieldId);
            case 5:
                return onButtonChanged((SelectionListModel) object, fieldId);
        }
        return false;
    }

    public final boolean onNextButtonChanged(final IndexOptionsBinding3 optionListBinding, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onOptionsChanged(final ButtonModel optionListBinding, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onTitleChanged(final AmountInputBinding dateBinding, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 holds the date picker model. Bit 0x8 is matched by masks 0x248 and 0x3fa, so a
     * whole-object change re-reads the model and pushes it into dateBinding.
     */
    public final boolean onDatePickerChanged(final DatePickerModel studyBinding, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    /**
     * A change on the label model is split into three bits, so executeBindings touches only the
     * affected view property. A whole-object change (0x10) refreshes both the text and the
     * visibility.
     */
    public final boolean onLabelChanged(final IconButtonModel studyBinding, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }

        // property id of the label text
        if (fieldId == 270) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }

        // property id of the label visibility
        if (fieldId == 545) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }

        return false;
    }

    /**
     * Slot 5 holds the selection list. Bit 0x20 is matched by mask 0x260, which drives
     * optionListBinding.
     */
    public final boolean onButtonChanged(final SelectionListModel optionListBinding, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(final LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        dateBinding.setLifecycleOwner(owner);
        optionListBinding.setLifecycleOwner(owner);
        optionListBinding2.setLifecycleOwner(owner);
    }

    public void setViewObservable(final StudyLoadSelectionViewObservable viewObservable) {
        // Stored in the superclass field without a registration, so the observable's own
        // notifications do not reach this binding; only this setter sets bit 0x40.
        this.viewModel = viewObservable;

        synchronized (this) {
            dirtyFlags |= 0x40;
        }

        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean isSet = true;

        if (307 == variableId) {
            setViewObservable((StudyLoadSelectionViewObservable) variable);
        } else {
            isSet = false;
        }

        return isSet;
    }

    @Override
    public void executeBindings() {
        long liveDataFlags;
        synchronized (this) {
            liveDataFlags = dirtyFlags;
            dirtyFlags = 0;
        }

        // Stays 0, which is View.VISIBLE, when the label model is null or the visibility section
        // is skipped.
        int visibility = 0;
        ButtonModel optionsModel = null;
        DatePickerModel dateModel = null;
        String title = null;
        SelectionListModel optionListModel = null;

        StudyLoadSelectionViewObservable observable = viewModel;

        // 0x3fa is the union of every bit that executeBindings tests, which leaves out 0x1 and
        // 0x4.
        if ((liveDataFlags & 0x3faL) != 0) {
            if ((liveDataFlags & 0x242L) != 0) {
                if (observable != null) {
                    optionsModel = observable.getPrimaryButton();
                }
                updateRegistration(1, optionsModel);
            }
            if ((liveDataFlags & 0x248L) != 0) {
                if (observable != null) {
                    dateModel = observable.getDatePicker();
                }
                updateRegistration(3, dateModel);
            }
            // 0x3d0 is invalidate, observable, the label's text and visibility bits and the
            // whole-object bit for slot 4. The label model is fetched and re-registered whenever
            // any of these changes.
            if ((liveDataFlags & 0x3d0L) != 0) {

                    IconButtonModel buttonModel = null;
                if (observable != null) {
                    buttonModel = observable.getLabelModel();
                }
                updateRegistration(4, buttonModel);
                // Mask 0x2d0 omits the visibility bit 0x100. For example, a visibility-only change
                // (flags 0x100) leaves title null, and the text write below is skipped by the same
                // mask.
                if ((liveDataFlags & 0x2d0L) != 0 && buttonModel != null) {
                    title = buttonModel.getLabel();
                } else {
                    title = null;
                }

                // Mask 0x350 omits the label bit 0x80. A text-only change (flags 0x80) therefore
                // neither reads nor sets the visibility.
                if ((liveDataFlags & 0x350L) != 0 && buttonModel != null) {
                    visibility = buttonModel.getHiddenVisibility();
                }
            }
            if ((liveDataFlags & 0x260L) != 0) {
                if (observable != null) {
                    optionListModel = observable.getSelectionList();
                }
                updateRegistration(5, optionListModel);
            }
        }

        // optionListBinding2 is the primary-button include, so it receives the primary button
        // model read above.
        if ((liveDataFlags & 0x242L) != 0) {
            optionListBinding2.setModel(optionsModel);
        }

        if ((liveDataFlags & 0x260L) != 0) {
            optionListBinding.setModel(optionListModel);
        }

        if ((liveDataFlags & 0x248L) != 0) {
            dateBinding.setModel(dateModel);
        }

        // Uses the same mask as the title read, so a null title is written only when the label
        // model was actually re-read.
        if ((liveDataFlags & 0x2d0L) != 0){
            TextViewBindingAdapter.setText(textView, title);
        }

        if ((liveDataFlags & 0x350L) != 0) {
            textView.setVisibility(visibility);
        }

        // Runs each child's pending bindings now, after the models have been handed down.
        executeBindingsOn(dateBinding);
        executeBindingsOn(optionListBinding);
        executeBindingsOn(optionListBinding2);
    }

}
