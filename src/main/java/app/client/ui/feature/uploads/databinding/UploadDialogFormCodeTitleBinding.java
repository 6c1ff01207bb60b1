package app.client.ui.feature.uploads.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.shared.core.ui.picker.DatePickerModel;
import au.gov.welsarix.elvinor.uploaddocuments.BindingIds;
import au.gov.welsarix.elvinor.uploaddocuments.FormCodeTitleDialog;
import au.gov.welsarix.widget.LinearRadioGroup;

/**
 * Binding of layout/upload_dialog_form_code_title: binds variable 307 (the form code/title help
 * dialog). Slot 0 observes the dialog; any change of it reads the help text and the two areas'
 * visibility again. The toggle gets its two labels and the dialog's first selection once.
 */
public class UploadDialogFormCodeTitleBinding extends UploadBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView close;

    @NonNull
    public final LinearRadioGroup toggle;

    @NonNull
    public final TextView help;

    @NonNull
    public final View codeArea;

    @NonNull
    public final View titleArea;

    @Bindable
    protected FormCodeTitleDialog mModel;

    public UploadDialogFormCodeTitleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private UploadDialogFormCodeTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, 0x4L);
        this.title = (TextView) bindings[1];
        this.close = (TextView) bindings[2];
        this.toggle = (LinearRadioGroup) bindings[3];
        this.help = (TextView) bindings[4];
        this.codeArea = (View) bindings[5];
        this.titleArea = (View) bindings[6];
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BindingIds.model == variableId) {
            setModel((FormCodeTitleDialog) variable);
            return true;
        }
        return false;
    }

    public void setModel(@Nullable FormCodeTitleDialog model) {
        updateRegistration(0, model);
        this.mModel = model;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Nullable
    public FormCodeTitleDialog getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FormCodeTitleDialog model = mModel;
        if (model == null) {
            return;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.title.setText(model.getTitle());
            this.close.setOnClickListener(v -> model.onCloseClicked());
            this.toggle.setValues(FormCodeTitleDialog.Companion.getLabels());
            this.toggle.setValue(model.getSelectedLabel());
        }
        DatePickerModel helpText = model.getHelpText();
        this.help.setText(helpText.getText());
        this.help.setTextColor(helpText.getAccentColor());
        this.codeArea.setVisibility(model.getFormCodeVisibility());
        this.titleArea.setVisibility(model.getFormTitleVisibility());
    }

    // 0x1 dialog, 0x2 dialog set, 0x4 invalidate all
}
