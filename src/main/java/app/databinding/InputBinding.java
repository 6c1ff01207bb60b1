package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.inc.input.InputContract;
import au.gov.welsarix.elvinor.inc.input.InputModel;

import com.dynatrace.android.callback.Callback;

/**
 * Binds the presenter's click handlers to the cancel and submit buttons. Dirty bits: 1 is a model
 * change, 2 a new presenter, 4 a full refresh.
 */
public class InputBinding extends InputBinding5 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = null;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 4.
     */
    public long dirtyFlags = -1;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final Button submitButton;
    public InputBinding.CancelClickListener cancelListener;
    public InputBinding.SubmitClickListener submitListener;

    public InputBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        // 3 is the number of views collected into bindings: root at 0, cancel at 1, submit at 2.
        this(component, view, mapBindings(component, view, 3, includes, viewsWithIds));
    }

    public InputBinding(DataBindingComponent component, View view, Object[] bindings) {
        // One observed slot, index 0, routed to onModelChanged through onFieldChange.
        super(component, view, 1);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.cancelButton = (Button) bindings[1];
        this.cancelButton.setTag((Object) null);
        this.submitButton = (Button) bindings[2];
        this.submitButton.setTag((Object) null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void setInputModel(@Nullable InputModel inputModel) {
        this.inputModel = inputModel;

    }

    @Override
    public void setPresenter(@Nullable InputContract.Presenter presenter) {
        this.presenter = presenter;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }

        // 379 is the variable id that setVariable routes to this setter.
        this.notifyPropertyChanged(379);
        super.requestRebind();
    }

    /**
     * Only field id 0 marks bit 1 and returns true to request a rebind; any other id is ignored.
     */
    public final boolean onModelChanged(InputModel model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirty;
        // Take and clear the bits under the lock, so a change arriving during binding sets fresh
        // bits for the next pass instead of being lost.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        CancelClickListener cancelClick = null;
        SubmitClickListener submitClick = null;
        InputContract.Presenter presenterValue = this.presenter;
        // 6 is presenter (2) or full refresh (4); a model-only change (1) leaves the listeners
        // untouched.
        long presenterDirty = dirty & 6L;
        InputBinding.CancelClickListener cancelValue = null;
        InputBinding.SubmitClickListener submitValue = null;
        // Listener objects are created once and reused; only their presenter is swapped.
        if (presenterDirty != 0L && presenterValue != null) {
            cancelValue = this.cancelListener;
            if (cancelValue == null) {
                cancelValue = new InputBinding.CancelClickListener();
                this.cancelListener = cancelValue;
            }

            cancelValue = cancelValue.withPresenter(presenterValue);
            submitValue = this.submitListener;
            if (submitValue == null) {
                submitValue = new InputBinding.SubmitClickListener();
                this.submitListener = submitValue;
            }

            submitValue = submitValue.withPresenter(presenterValue);
        }

        if (presenterDirty != 0L) {
            cancelClick = cancelValue;
            submitClick = submitValue;
        }

        // With a null presenter both values stay null, so the buttons' listeners are cleared.
        if (presenterDirty != 0L) {
            this.cancelButton.setOnClickListener(cancelClick);
            this.submitButton.setOnClickListener(submitClick);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }

        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        } else {
            return this.onModelChanged((InputModel) object, fieldId);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false so the caller knows this layout lacks that variable.
        if (307 == variableId) {
            this.setInputModel((InputModel) variable);
        } else {
            if (379 != variableId) {
                return false;
            }

            this.setPresenter((InputContract.Presenter) variable);
        }

        return true;
    }

    public static class SubmitClickListener implements View.OnClickListener {

        @Nullable
        public InputContract.Presenter presenter;

        /**
         * Returns null for a null presenter, so the caller clears the view's listener rather than
         * installing one with no presenter.
         */
        public InputBinding.SubmitClickListener withPresenter(InputContract.Presenter presenter) {
            this.presenter = presenter;
            return presenter == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // ENTER and EXIT must pair; the finally keeps them paired if the presenter throws.
            Callback.onClick_ENTER((View) view);
            try {
                this.presenter.onDeleteClicked(view);
            } finally {
                Callback.onClick_EXIT();
            }

        }
    }

    public static class CancelClickListener implements View.OnClickListener {

        @Nullable
        public InputContract.Presenter presenter;

        /**
         * Same contract as SubmitClickListener.withPresenter: null in, null out.
         */
        public InputBinding.CancelClickListener withPresenter(InputContract.Presenter presenter) {
            this.presenter = presenter;
            return presenter == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            Callback.onClick_ENTER((View) view);
            try {
                this.presenter.onSaveClicked(view);
            } finally {
                Callback.onClick_EXIT();
            }

        }
    }

}
