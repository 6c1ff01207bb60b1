/*
 * Binds a study-level question screen to its view model. The view model's options model supplies
 * the title, choice labels, selection, multiple-choice flag and error text shown in an options
 * list and two text views. Slot 0 observes the view model and slot 1 whichever options model it
 * last returned. Each notification sets one bit in mDirtyFlags, and executeBindings re-reads and
 * re-applies only the values those bits gate.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.gov.welsarix.elvinor.expressplus.libs.widget.OptionsListView;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.OptionsListModel;
import au.gov.welsarix.elvinor.expressplus.services.childschoolingdetails.viewmodels.StudyLevelViewModel;
import app.databinding.adapters.OptionsBindingAdapter;

import java.util.List;

public class StudyLevelBindingImpl extends StudyLevelBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no includes and no ID-only views, mapBindings fills its 4 slots from tagged views
     * alone: 0 is the root, 1 the title, 2 the options list and 3 the subtitle.
     */
    public static final SparseIntArray sViewsWithIds = null;
    public final ConstraintLayout rootLayout;

    /**
     * Bits: 0x1 is the view model, 0x2 the options model, 0x4 to 0x80 one options property each,
     * and 0x100 rebinds everything. The flags are accessed under synchronized(this).
     */
    public long mDirtyFlags = -1L;

    public StudyLevelBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public StudyLevelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 matches the two observer slots: 0 for the view model and 1 for the options model.
        super(bindingComponent, root, 2
                , (OptionsListView) bindings[2]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.optionsList.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 is in every mask in executeBindings, so this bit alone refreshes every view.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (307 == variableId) {
            setViewModel((StudyLevelViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(StudyLevelViewModel ViewModel) {
        // Slot 0 moves to the new view model; bit 0x1 is in every mask, so every value is read
        // again from it.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onModelFieldChange((StudyLevelViewModel) object, fieldId);
            case 1:
                return onLevelOptionsFieldChange((OptionsListModel) object, fieldId);
        }
        return false;
    }

    public final boolean onModelFieldChange(StudyLevelViewModel object, int fieldId) {
        // fieldId 0 (whole view model) sets 0x1. ID 283 sets 0x2, the same bit as a whole
        // options-model change, so the options model is read and registered again. Other IDs
        // return false and request no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 283) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onLevelOptionsFieldChange(OptionsListModel object, int fieldId) {
        // Each property ID maps to one bit. For example, 181 sets 0x40, which only the error mask
        // 0x143 contains, so only the subtitle text is rewritten; the subtitle's visibility
        // follows 0x80 (ID 257) on its own.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 270) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 309) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 448) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 180) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 181) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 257) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps any notification that lands mid-pass for the
        // next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StudyLevelViewModel viewModel = this.viewModel;
        boolean levelOptionsMultiple = false;
        List<String> levelOptionsSelectedLabels = null;
        OptionsListModel levelOptions = null;
        String levelOptionsError = null;
        List<String> levelOptionsLabels = null;
        int levelOptionsVisibleVISIBLEVISIBILITYGONE = 0;
        boolean levelOptionsVisible = false;
        String levelOptionsLabel = null;

        if ((dirtyFlags & 0x1ffL) != 0) {

            if (viewModel != null) {
                // read viewModel.levelOptions
                levelOptions = viewModel.getLevelOptions();
            }
            // Registering on every pass that reads the options model keeps slot 1 on the model
            // just read, so a replaced options model is observed from now on.
            updateRegistration(1, levelOptions);

            if ((dirtyFlags & 0x10bL) != 0) {

                if (levelOptions != null) {
                    // read viewModel.levelOptions.multiple
                    levelOptionsMultiple = levelOptions.isMultiple();
                }
            }
            if ((dirtyFlags & 0x113L) != 0) {

                if (levelOptions != null) {
                    // read viewModel.levelOptions.selectedLabels
                    levelOptionsSelectedLabels = levelOptions.getSelectedLabels();
                }
            }
            if ((dirtyFlags & 0x143L) != 0) {

                if (levelOptions != null) {
                    // read viewModel.levelOptions.error
                    levelOptionsError = levelOptions.getError();
                }
            }
            if ((dirtyFlags & 0x123L) != 0) {

                if (levelOptions != null) {
                    // read viewModel.levelOptions.labels
                    levelOptionsLabels = levelOptions.getLabels();
                }
            }
            if ((dirtyFlags & 0x183L) != 0) {

                if (levelOptions != null) {
                    // read whether the error text is shown
                    levelOptionsVisible = levelOptions.isErrorVisible();
                }
                if ((dirtyFlags & 0x183L) != 0) {
                    if (levelOptionsVisible) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                // Error visibility defaults to false, so with no view model or no options model
                // the subtitle is GONE and its text is null.
                if (levelOptionsVisible) {
                    levelOptionsVisibleVISIBLEVISIBILITYGONE = View.VISIBLE;
                } else {
                    levelOptionsVisibleVISIBLEVISIBILITYGONE = View.GONE;
                }
            }
            if ((dirtyFlags & 0x107L) != 0) {

                if (levelOptions != null) {
                    // read viewModel.levelOptions.label
                    levelOptionsLabel = levelOptions.getLabel();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x10bL) != 0) {

            // In a single pass, the multiple flag is applied before bindOptions, the selection and
            // the labels.
            this.optionsList.setMultiple(levelOptionsMultiple);
        }
        if ((dirtyFlags & 0x103L) != 0) {

            // bindOptions runs only for mask 0x103: a new view model, a new or wholly changed
            // options model, or a full rebind. It does not run for single property changes.
            OptionsBindingAdapter.bindOptions(this.optionsList, levelOptions);
        }
        if ((dirtyFlags & 0x113L) != 0) {

            OptionsBindingAdapter.bindSelectViewValue(this.optionsList, levelOptionsSelectedLabels);
        }
        if ((dirtyFlags & 0x123L) != 0) {

            this.optionsList.setValues(levelOptionsLabels);
        }
        if ((dirtyFlags & 0x107L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, levelOptionsLabel);
        }
        if ((dirtyFlags & 0x143L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleText, levelOptionsError);
        }
        if ((dirtyFlags & 0x183L) != 0) {

            // The subtitle's text and visibility come from separate bits, so an error string can
            // be set while the view stays GONE until the visibility flag turns true.
            this.subtitleText.setVisibility(levelOptionsVisibleVISIBLEVISIBILITYGONE);
        }
    }
}
