/*
 * Binds a receipt row, made of a root layout, a label and a detail text, to three LiveData values
 * of an AdjustRepaymentReceiptPresentationModel: label text, label colour and detail text.
 * dirtyFlags holds one bit per source: 1 colour, 2 label, 4 detail, 8 model replaced, 16 full
 * invalidation. Setting the model or a LiveData change sets its bit and schedules a rebind.
 * executeBindings takes and clears the bits under the lock, re-reads only the values whose bit is
 * set, re-registers their LiveData so later changes return through onFieldChange, and writes them
 * to the views.
 */
package app.databinding;

import android.annotation.SuppressLint;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.elvinor.expressplus.libs.binders.TextViewBinders;
import au.gov.welsarix.elvinor.expressplus.services.advances.presentationmodel.AdjustRepaymentReceiptPresentationModel;

public class AdjustRepaymentReceiptBinding2 extends AdjustRepaymentReceiptBinding {

    @Nullable
    public static final IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = null;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final LinearLayout rootLayout;
    public long dirtyFlags;

    public AdjustRepaymentReceiptBinding2(@Nullable DataBindingComponent component, @NonNull View root) {
        // Three tagged views are mapped: index 0 is the root layout, 1 the label and 2 the detail
        // text.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, includes, viewsWithIds));
    }

    public AdjustRepaymentReceiptBinding2(DataBindingComponent component, View root, Object[] bindings) {
        // Three local fields are reserved, ids 0 to 2, for the colour, label and detail LiveData
        // registered in executeBindings.
        super(component, root, 3);
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.labelText = (TextView) bindings[1];
        this.labelText.setTag((Object) null);
        this.detailText = (TextView) bindings[2];
        this.detailText.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void setPresentationModel(@Nullable AdjustRepaymentReceiptPresentationModel model) {
        this.presentationModel = model;
        synchronized (this) {
            this.dirtyFlags |= 8L;

        }

        // Observers of this binding are told that variable 307 changed before the rebind is
        // scheduled.
        this.notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    @SuppressLint({"RestrictedApi"})
    public void executeBindings() {
        long flags;
        synchronized (this) {
            // Copying and clearing the flags in one synchronized step means a change that arrives
            // during binding sets its bit again for the next pass instead of being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;

        }

        AdjustRepaymentReceiptPresentationModel model = this.presentationModel;
        CharSequence label = null;
        Integer labelColor = null;
        CharSequence detail = null;
        // 31 covers all five bits, so the LiveData reads are skipped entirely when nothing is
        // pending.
        long changedFlags = flags & 31L;

        if (changedFlags != 0L) {
            // 25 is 16|8|1, so the colour is re-read after invalidation, a new model or a colour
            // change. For example, a label change alone leaves flags at 2, which fails this test
            // and the 28 test but passes 26, so only the label text is rewritten.
            if ((flags & 25L) != 0L) {
                LiveData<Integer> colorData = null;
                if (model != null) {
                    colorData = model.getLabelColor();
                }

                // Registering under local field 0 makes colour updates arrive in onFieldChange
                // with id 0; with a null model, null is registered and the previous LiveData stops
                // being observed.
                this.updateLiveDataRegistration(0, colorData);
                if (colorData != null) {
                    labelColor = colorData.getValue();
                }
            }

            if ((flags & 26L) != 0L) {
                LiveData<String> labelData = null;
                if (model != null) {
                    labelData = model.getLabel();
                }

                this.updateLiveDataRegistration(1, labelData);
                if (labelData != null) {
                    label = labelData.getValue();
                }
            }

            if ((flags & 28L) != 0L) {
                LiveData<Spanned> detailData = null;
                if (model != null) {
                    detailData = model.getDetail();
                }

                this.updateLiveDataRegistration(2, detailData);
                if (detailData != null) {
                    detail = detailData.getValue();
                }
            }
        }

        // A null label or colour reaches the setters when the model or its LiveData is null or
        // holds no value yet.
        if ((flags & 26L) != 0L) {
            TextViewBindingAdapter.setText(this.labelText, label);
        }

        if ((flags & 25L) != 0L) {
            TextViewBinders.setTextColor(this.labelText, labelColor);
        }

        if ((flags & 28L) != 0L) {
            TextViewBindingAdapter.setText(this.detailText, detail);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 alone forces every value on the next pass, because each of the masks 25, 26 and
            // 28 includes it.
            this.dirtyFlags = 16L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // localFieldId matches the registration ids used in executeBindings: 0 colour, 1 label, 2
        // detail; any other id is ignored.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                } else {
                    return this.onChangeDetail(
                            (LiveData) object, fieldId);
                }
            } else {
                return this.onChangeLabel((LiveData) object, fieldId);
            }
        } else {
            return this.onChangeColor((LiveData) object, fieldId);
        }
    }

    public final boolean onChangeColor(LiveData<Integer> color, int fieldId) {
        // Only fieldId 0, the LiveData value change, marks the colour dirty; other ids return
        // false and trigger no rebind.
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        }
    }

    public final boolean onChangeLabel(LiveData<String> label, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        }
    }

    public final boolean onChangeDetail(LiveData<Spanned> detail, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 4L;
                return true;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        if (307 == variableId) {
            this.setPresentationModel(
                    (AdjustRepaymentReceiptPresentationModel) variable);
        } else {
            handled = false;
        }

        return handled;
    }
}
