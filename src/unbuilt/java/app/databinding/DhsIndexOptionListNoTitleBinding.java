/*
 * Binds an index option list, its title text and an included error view to a SelectionListModel.
 * The binding shows the model's values, title, title visibility and error text, and its invalid
 * state swaps the list border and toggles the error view. The model is registered as local field
 * 0, and each property change maps to one bit in dirtyFlags. executeBindings re-reads only the
 * properties whose masks include that bit, then runs the error include. A nested listener forwards
 * index changes from the list back to the model.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.expressplus.libs.widget.IndexOptionsListView;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView;
import au.gov.welsarix.centrelinkexpressplus.R;

import binding.RcAfphIndexOptionsListViewBindingAdapter;

import java.util.List;

public class DhsIndexOptionListNoTitleBinding extends IndexOptionsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    public static final SparseIntArray viewIds;

    /**
     * -1 keeps every bit dirty until invalidateAll sets 0x20.
     */
    public long dirtyFlags = -1L;

    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final AfphFieldErrorBinding errorTextBinding;
    // listeners
    @Nullable
    public DhsIndexOptionListNoTitleBinding.IndexSelectionListener selectionListener;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        // The error include sits in the root and takes slot 3; the list and title take slots 1 and
        // 2.
        includedLayouts.setIncludes(0, new String[]{"dhs_error_text_view"},
                new int[]{3}, new int[]{R.layout.dhs_error_text_view});
        viewIds = null;
    }

    public DhsIndexOptionListNoTitleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIds));
    }

    public DhsIndexOptionListNoTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the model registered in setModel.
        super(bindingComponent, root, 1, (IndexOptionsListView) bindings[1], (DhsTextView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.errorTextBinding = (AfphFieldErrorBinding) bindings[3];
        setContainedBinding(this.errorTextBinding);
        // Clears the tags that mapBindings used to find these views.
        this.optionsList.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setModel(@Nullable SelectionListModel model) {
        // Registering first means later property changes of this model reach onModelChanged;
        // passing null stops observing the old model.
        updateRegistration(0, model);
        this.model = model;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    public final boolean onModelChanged(SelectionListModel Model, int fieldId) {
        // Id 0 sets 0x1, which is in every mask, so all properties are re-read; ids 257, 180, 181
        // and 482 set 0x2, 0x4, 0x8 and 0x10 and each refresh one property.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 257) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 180) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 181) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 482) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SelectionListModel model = this.model;
        int errorVisibility = 0;
        Drawable background = null;
        String error;
        int titleVisibility;
        IndexSelectionListener listener;
        Spanned title;
        List values;
        if ((dirtyFlags & 0x3fL) != 0) {
            // Masks: 0x29 is the error text (field 181), 0x31 title visibility (482), 0x25 values
            // (180) and 0x23 invalid state (257); 0x21 covers the listener and title, which change
            // only with a new model or a full invalidate.
            error = (dirtyFlags & 0x29L) != 0 && model != null ? model.getError() : null;
            titleVisibility = (dirtyFlags & 0x31L) != 0 && model != null ? model.getTitleVisibility() : 0;
            values = (dirtyFlags & 0x25L) != 0 && model != null ? model.getValues() : null;
            // The title is read together with the listener, so it refreshes only on a new model or
            // invalidateAll.
            if ((dirtyFlags & 0x21L) != 0 && model != null) {
                IndexSelectionListener selectionListener = this.selectionListener;
                if (selectionListener == null) {
                    selectionListener = new IndexSelectionListener();
                    this.selectionListener = selectionListener;
                }
                // bindModel returns the listener itself here because the model is non-null.
                listener = selectionListener.bindModel(model);
                title = model.getTitle();
            } else {
                listener = null;
                title = null;
            }
            // Example: field 257 sets 0x2, which matches only this mask, so only the error
            // visibility and border are redone while the error text, values and title stay as they
            // are.
            long invalidFlags = dirtyFlags & 0x23L;
            if (invalidFlags != 0) {
                boolean invalid;
                if (model != null) {
                    invalid = model.isInvalid();
                } else {
                    // With no model the list is treated as valid.
                    invalid = false;
                }
                if (invalidFlags != 0) {
                    if (invalid) {
                        dirtyFlags |= 0x80L | 0x200L;
                    } else {
                        dirtyFlags |= 0x40L | 0x100L;
                    }
                }
                // the error text is only shown while the model is invalid
                if (!invalid) {
                    // 8 is View.GONE; the default 0 leaves the view visible.
                    errorVisibility = 8;
                }
                Context context;
                int backgroundId;
                if (invalid) {
                    context = optionsList.getContext();
                    backgroundId = R.drawable.bt_rounded_border_error;
                } else {
                    context = optionsList.getContext();
                    backgroundId = R.drawable.bt_rounded_border;
                }
                // Loaded from the list's context, taking the error border while invalid.
                background = AppCompatResources.getDrawable(context, backgroundId);
            }
        } else {
            background = null;
            error = null;
            values = null;
            listener = null;
            title = null;
            titleVisibility = 0;
        }
        if ((dirtyFlags & 0x29L) != 0) {
            errorTextBinding.setError(error);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            errorTextBinding.setVisibility(errorVisibility);
            ViewBindingAdapter.setBackground(optionsList, background);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // A null listener, which comes from a null model, is passed to the adapter as is.
            RcAfphIndexOptionsListViewBindingAdapter.setOptionsTitleListener(optionsList, listener);
            TextViewBindingAdapter.setText(titleText, title);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            optionsList.setValues(values);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            titleText.setVisibility(titleVisibility);
        }
        // Runs the error include after its error text and visibility have been set.
        executeBindingsOn(errorTextBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the error include counts as pending here.
        if (errorTextBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is in every mask, so the next pass rebinds all properties; the include is
            // invalidated too.
            dirtyFlags = 0x20L;
        }
        errorTextBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onModelChanged((SelectionListModel) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.errorTextBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 307 is the id that setModel notifies, so both routes behave the same.
        if (307 == variableId) {
            setModel((SelectionListModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bridges the list's index callback to the bound model; the binding keeps one instance and
     * replaces its model on each bind.
     */
    public static class IndexSelectionListener implements IndexOptionsListView.ChangeListener {
        public SelectionListModel model;

        public IndexSelectionListener bindModel(SelectionListModel model) {
            this.model = model;
            // Returning null for a null model lets the caller clear the list's listener in one
            // expression.
            return model == null ? null : this;
        }

        @Override
        public void onIndexChanged(int selectedIndex) {
            // Forwards without a null check; executeBindings attaches this listener only after
            // binding a non-null model.
            this.model.onIndexChanged(selectedIndex);
        }
    }
}
