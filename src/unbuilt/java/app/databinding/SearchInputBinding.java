/*
 * Binds a search text field. The start icon, enabled state, hint, input type, max length, text and
 * content type come from an AmountInputViewModel and its TextFieldModel. Three setters and the
 * full-bind bit 0x800 raise dirty bits. executeBindings snapshots them, re-reads only the parts
 * whose masks match, re-registers observers in slots 0 to 2, and applies each view update under
 * the same mask. Property notifications from the TextFieldModel map to single bits, so one changed
 * property reapplies one setter. Text typed by the user flows back through the inverse textWatcher
 * into TextFieldModel.setValue.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import adapters.ContentBindingAdapter;
import app.amountinput.AmountInputViewModel;
import au.gov.welsarix.elvinor.expressplus.libs.binders.EditTextBinder;
import au.gov.welsarix.elvinor.expressplus.libs.widget.IconTextView;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextInputEditText;
import au.gov.welsarix.centrelinkexpressplus.R;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Input containing a search edit text & denoted with a search icon.
 */
public class SearchInputBinding extends EditTextFieldBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewIds;
    static {
        // mapBindings places the views with these ids at indices 3 and 4 of the five-entry array
        // passed to the constructor.
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.tv_search_view_icon, 3);
        sViewIds.put(R.id.inm_search_input, 4);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final DhsTextInputEditText searchEdit;
    // variables
    public InverseBindingListener textWatcher = new InverseBindingListener() {
        // Inverse binding: it runs when the edit text changes and writes the text into the view
        // model's TextFieldModel. If the view model or that model is null, the typed text is not
        // written back.
        @Override
        public void onChange() {
            // Inverse of viewModel.getModel().value
            //         is viewModel.getModel().setValue(textString)
            String textString = TextViewBindingAdapter.getTextString(searchEdit);
            AmountInputViewModel viewModel = model;

            boolean model1 = (viewModel != null);
            if (model1) {

                TextFieldModel model2 = viewModel.getModel();

                boolean model = (model2 != null);
                if (model) {
                    model2.setValue(textString);
                }
            }
        }
    };
    // Full binding flag
    public long dirtyFlags = -1L;

    public SearchInputBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
            mapBindings(bindingComponent, root, 5, sIncludes, sViewIds));
    }

    public SearchInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local field slots are reserved for the visibility LiveData, the TextFieldModel and
        // the text-length LiveData registered in executeBindings.
        super(bindingComponent, root, 3
                , (TextInputLayout) bindings[4]
                , (IconTextView) bindings[2]
                , (IconTextView) bindings[3]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.searchEdit = (DhsTextInputEditText) bindings[1];
        this.searchEdit.setTag(null);
        // The tags mapBindings used to locate views are cleared once the views are captured.
        this.startIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x8 is in every mask for the model reads, so a new view model re-reads both LiveData
     * values and all TextFieldModel properties.
     */
    @Override
    public void setModel(@Nullable AmountInputViewModel Model) {
        this.model = Model;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }
    /**
     * Bit 0x20 is tested only by the click mask 0x820, so a new listener is attached without
     * re-reading the model.
     */
    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(330);
        super.requestRebind();
    }
    /**
     * Bit 0x10 enters the TextFieldModel read (0xfda) and the EditTextBinder mask 0x81a, but none
     * of the property masks. A new binder therefore re-fetches the model and re-runs
     * EditTextBinder.bind, while the hint, text and other properties stay as they are.
     */
    @Override
    public void setTextBinder(@Nullable EditTextBinder.EditTextState TextBinder) {
        this.textBinder = TextBinder;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(331);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so bits raised during the pass are kept for
        // the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AmountInputViewModel model = this.model;
        EditTextBinder.EditTextState textBinder = this.textBinder;
        View.OnClickListener clickListener = this.clickListener;
        // bindings

        String modelPlaceholder = null;
        // The unboxed Integers default to 0, which equals View.VISIBLE; each local is recomputed
        // whenever the mask of its setter matches.
        int safeUnboxBoolean = 0;
        int modelInputType = 0;
        String modelValue = null;
        boolean _not = false;
        int safeUnboxBoolean2 = 0;
        TextFieldModel modelModel = null;
        String modelDhsType = null;
        int modelMaxLength = 0;
        LiveData<Integer> modelVisibilityLiveData = null;
        LiveData<Integer> modelTextLengthLiveData = null;

        // The mask 0xfdf covers every bit except 0x20, so a click-listener change on its own skips
        // all model reads.
        if ((dirtyFlags & 0xfdfL) != 0) {

            // Start icon visibility uses bit 0x1 from its LiveData, 0x8 for a new model and 0x800
            // for a full bind; safeUnbox maps a null LiveData or value to 0, which is VISIBLE.
            if ((dirtyFlags & 0x809L) != 0) {

                if (model != null) {
                    modelVisibilityLiveData = model.getVisibilityLiveData();
                }

                updateLiveDataRegistration(0, modelVisibilityLiveData);

                safeUnboxBoolean = ViewDataBinding.safeUnbox(modelVisibilityLiveData != null ? modelVisibilityLiveData.getValue() : null);
            }

            // The TextFieldModel is re-fetched for a whole-object change (0x2), any property bit
            // from 0x40 to 0x400, a new model, a new text binder or a full bind. Registering it in
            // slot 1 routes its notifications to onChangeTextModel.
            if ((dirtyFlags & 0xfdaL) != 0) {

                boolean model1 = (model != null);
                if (model1) {
                    modelModel = model.getModel();
                }

                updateRegistration(1, modelModel);

                // Each property is read only when its own bit, 0x2, 0x8 or 0x800 is set. For
                // example, field id 536 raises 0x100, so only 0x90a matches, and only the input
                // type is re-read and reapplied.
                if (((dirtyFlags & 0x90aL) != 0) && (modelModel != null)) {
                    modelInputType = modelModel.getInputType();
                }
                if ((dirtyFlags & 0x84aL) != 0) {

                    // With a null TextFieldModel, the field stays enabled, the hint and text are
                    // null, and the input type and max length are 0.
                    boolean modelDisabled = false;
                    boolean model3 = (modelModel != null);
                    if (model3) {
                        modelDisabled = modelModel.isDisabled();
                    }
                    _not = !modelDisabled;
                }
                if ((dirtyFlags & 0x88aL) != 0) {

                    boolean model4 = (modelModel != null);
                    if (model4) {
                        modelPlaceholder = modelModel.getPlaceholder();
                    }
                }
                if ((dirtyFlags & 0xc0aL) != 0) {

                    boolean model5 = (modelModel != null);
                    if (model5) {
                        modelValue = modelModel.getValue();
                    }
                }
                if ((dirtyFlags & 0xa0aL) != 0) {

                    boolean model6 = (modelModel != null);
                    if (model6) {
                        modelMaxLength = modelModel.getMaxLength();
                    }
                }
                if ((dirtyFlags & 0x80aL) != 0) {

                    boolean model7 = (modelModel != null);
                    if (model7) {
                        modelDhsType = modelModel.getDhsType();
                    }
                }
            }

            // Bit 0x4 comes from the text-length LiveData in slot 2; its unboxed Integer becomes
            // the root layout's visibility.
            if ((dirtyFlags & 0x80cL) != 0) {

                if (model != null) {
                    modelTextLengthLiveData = model.getTextLengthLiveData();
                }

                updateLiveDataRegistration(2, modelTextLengthLiveData);

                safeUnboxBoolean2 = ViewDataBinding.safeUnbox(modelTextLengthLiveData != null ? modelTextLengthLiveData.getValue() : null);
            }
        }

        // The mask 0x81a re-runs EditTextBinder.bind on a new model, a new text binder, a whole
        // TextFieldModel change or a full bind.
        long binder_text_bind = dirtyFlags & 0x81aL;
        long click_flags = dirtyFlags & 0x820L;
        if ((dirtyFlags & 0x80cL) != 0) {
            rootLayout.setVisibility(safeUnboxBoolean2);
        }
        if ((dirtyFlags & 0x84aL) != 0) {
            searchEdit.setEnabled(_not);
        }
        if ((dirtyFlags & 0x88aL) != 0) {
            searchEdit.setHint(modelPlaceholder);
        }
        // setInputType is also guarded by ViewDataBinding's build SDK level check.
        if ((dirtyFlags & 0x90aL) != 0 && ViewDataBinding.getBuildSdkInt() >= 3) {
            searchEdit.setInputType(modelInputType);
        }
        if ((dirtyFlags & 0xa0aL) != 0) {
            TextViewBindingAdapter.setMaxLength(searchEdit, modelMaxLength);
        }
        if ((dirtyFlags & 0xc0aL) != 0) {
            TextViewBindingAdapter.setText(searchEdit, modelValue);
        }
        if ((dirtyFlags & 0x80aL) != 0) {
            ContentBindingAdapter.setContent(searchEdit, modelDhsType);
        }
        // The binder receives the TextFieldModel, which may be null, after the text and other
        // properties above have been applied.
        if (binder_text_bind != 0) {
            // Model to View data bind update EditText
            EditTextBinder.bind(searchEdit, modelModel, textBinder);
        }
        // Only the full-bind bit installs the inverse text watcher, so it is attached by the
        // constructor's invalidateAll and by each later invalidateAll; a new model does not
        // reattach it.
        if ((dirtyFlags & 0x800L) != 0) {

            TextViewBindingAdapter.setTextWatcher(searchEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, textWatcher);
        }
        if (click_flags != 0) {

            startIcon.setOnClickListener(clickListener);
        }
        // The start icon's visibility comes from the visibility LiveData read under the same mask.
        if ((dirtyFlags & 0x809L) != 0) {

            startIcon.setVisibility(safeUnboxBoolean);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own flags count, since it holds no included bindings.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x800 is part of every mask in executeBindings, so the next pass reads and
            // applies everything and installs the text watcher.
            dirtyFlags = 0x800L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the registrations: 0 visibility LiveData, 1 TextFieldModel, 2 text-length
        // LiveData; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVisibilityData((LiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeTextModel((TextFieldModel) object, fieldId);
            case 2 :
                return onChangeStatusData((LiveData<Integer>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeVisibilityData(LiveData<Integer> VisibilityData, int fieldId) {
        // LiveData changes arrive with field id 0, and raising 0x1 reapplies the start icon
        // visibility.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeTextModel(TextFieldModel TextModel, int fieldId) {
        // Field id 0 marks the whole model changed and raises 0x2, which re-reads every property.
        // Ids 396, 375, 536, 292 and 539 raise 0x40, 0x80, 0x100, 0x200 and 0x400. Each of those
        // bits is tested by exactly one property mask: enabled, hint, input type, max length or
        // text. Unlisted ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        else if (fieldId == 396) {
            synchronized(this) {
                dirtyFlags |= 0x40L;
                return true;
            }
        }
        else if (fieldId == 375) {
            synchronized(this) {
                dirtyFlags |= 0x80L;
                return true;
            }
        }
        else if (fieldId == 536) {
            synchronized(this) {
                dirtyFlags |= 0x100L;
                return true;
            }
        }
        else if (fieldId == 292) {
            synchronized(this) {
                dirtyFlags |= 0x200L;
                return true;
            }
        }
        else if (fieldId == 539) {
            synchronized(this) {
                dirtyFlags |= 0x400L;
                return true;
            }
        }
        return false;
    }
    /**
     * Raising 0x4 reapplies the root layout visibility through mask 0x80c.
     */
    public final boolean onChangeStatusData(LiveData<Integer> StatusData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 307, 331 and 330 match the ones the three setters pass to notifyPropertyChanged; any
        // other id returns false.
        boolean variableSet = true;
        if (307 == variableId) {
            setModel((AmountInputViewModel) variable);
        }
        else if (331 == variableId) {
            setTextBinder((EditTextBinder.EditTextState) variable);
        }
        else if (330 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
