/*
 * Binds a clickable text question row to a FormField and a FormPresenter, both forwarded to a
 * TextActionQuestionView. The field's error and label set the view's error and question text, the
 * field itself is passed through setJsBinding, and the presenter becomes its listener. The field
 * is observed as local field 0, so its notices mark either the whole field or just the error or
 * the label dirty. executeBindings reads and pushes only what is marked.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.services.reviewforms.FormPresenter;
import au.gov.welsarix.elvinor.expressplus.services.reviewforms.model.FormField;
import au.gov.welsarix.elvinor.expressplus.services.reviewforms.widgets.TextActionQuestionView;

public class RfListItemClickableTextQuestionBinding extends RfListItemClickableTextQuestionBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout kbitmap;
    public final TextActionQuestionView qrDesc;
    // Dirty bits: 0x1 field, 0x2 presenter, 0x4 error, 0x8 label, 0x10 invalidate all
    public long mDirtyFlags;

    static {
        // No included layouts and no id-only views; both mapped views carry bindings.
        sIncludes = null;
        sViewsWithIds = null;
    }

    @SuppressWarnings("UnusedDeclaration")
    public RfListItemClickableTextQuestionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        super(bindingComponent, root, 1
        );
        // All bits stay set until invalidateAll at the end replaces them with 0x10.
        mDirtyFlags = -1L;
        this.kbitmap = (ConstraintLayout) bindings[0];
        this.kbitmap.setTag(null);
        this.qrDesc = (TextActionQuestionView) bindings[1];
        this.qrDesc.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public RfListItemClickableTextQuestionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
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
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is part of every mask in executeBindings, so a full refresh re-reads and
            // re-sets everything.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeField((FormField) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeField(FormField field, int fieldId) {
        // fieldId 0 marks the whole field with 0x1. Property ids 181 and 270 mark only the error
        // (0x4) or only the label (0x8). Other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 181) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 270) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (307 == variableId) {
            setField((FormField) variable);
        } else if (379 == variableId) {
            setPresenter((FormPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setField(@Nullable FormField field) {
        // Moves the change listener to the new field before storing it; a null field unregisters.
        updateRegistration(0, field);
        this.formField = field;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    public void setPresenter(@Nullable FormPresenter presenter) {
        // The presenter is held in the field qrVersion, which executeBindings reads.
        this.qrVersion = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(379);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FormField field = this.formField;
        String fieldError = null;
        String fieldLabel = null;
        FormPresenter presenter = this.qrVersion;

        // 0x1d leaves out the presenter bit 0x2, because nothing has to be read from the field for
        // a presenter change.
        if ((dirtyFlags & 0x1dL) != 0) {
            // For example, a notice for property 181 gives flags 0x4, so only the error is re-read
            // and setError called. The label, setJsBinding and setListener are skipped.
            if ((dirtyFlags & 0x15L) != 0) {
                if (field != null) {
                    // read field.error
                    fieldError = field.getError();
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (field != null) {
                    // read field.label
                    fieldLabel = field.getLabel();
                }
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {
            this.qrDesc.setError(fieldError);
        }
        // 0x11 means the field was replaced or fully changed, or a full refresh is running. An
        // error-only or label-only notice does not re-send the field.
        if ((dirtyFlags & 0x11L) != 0) {
            this.qrDesc.setJsBinding(field);
        }
        // Runs when the presenter changes or on a full refresh; a null presenter is passed on as
        // is.
        if ((dirtyFlags & 0x12L) != 0) {
            this.qrDesc.setListener(presenter);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.qrDesc.setQuestion(fieldLabel);
        }
    }
}
