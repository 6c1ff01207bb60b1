/*
 * Connects an input form to an InputModel and an InputContract.Presenter in both directions. The
 * model and presenter setters, model property changes and invalidateAll each set a dirty bit and
 * request a rebind. executeBindings takes and clears the bits under the lock, installs presenter
 * click listeners, copies model values into the switch, the visibilities and the date texts, and
 * on a full refresh installs the inverse listeners. Those inverse listeners carry the user's edits
 * of the switch and date texts back into the model, and the four nested listener classes hold the
 * presenter they forward clicks to.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.gov.welsarix.elvinor.inc.input.InputContract;
import au.gov.welsarix.elvinor.inc.input.InputModel;

import generated.app.base.module.resources.BindingIds;

import com.dynatrace.android.callback.Callback;

/**
 * Binds the presenter's click handlers to the cancel and submit buttons and the start and end dates,
 * and the model's self/partner choice and dates (shown as the model says). Dirty bits: 1 is a model
 * change, 2 a new presenter, 4 a full refresh.
 */
public class InputBinding extends InputBinding5 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = null;
    /**
     * -1 leaves every bit pending until the constructor's invalidateAll sets it to 4.
     */
    public long dirtyFlags = -1;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final Switch partneredSwitch;
    @NonNull
    public final LinearLayout startDateContainer;
    @NonNull
    public final TextView startDateText;
    @NonNull
    public final LinearLayout endDateContainer;
    @NonNull
    public final TextView endDateText;
    /**
     * Each listener object is created on a rebind that needs it and kept; later rebinds only swap
     * the presenter inside it.
     */
    public InputBinding.CancelClickListener cancelListener;
    public InputBinding.SubmitClickListener submitListener;
    public InputBinding.StartDateClickListener startDateListener;
    public InputBinding.EndDateClickListener endDateListener;
    /** The switch state goes to model.setSelfSelected; dropped when no model is bound. */
    @NonNull
    public InverseBindingListener switchCheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            if (inputModel != null) {
                inputModel.setSelfSelected(partneredSwitch.isChecked());
            }
        }
    };
    /** A date picked goes to the income's start date. */
    @NonNull
    public InverseBindingListener startDateTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            if (inputModel != null && inputModel.getIncome() != null) {
                inputModel.getIncome().setStartDate(TextViewBindingAdapter.getTextString(startDateText));
            }
        }
    };
    /**
     * The end date text goes to the income's end date; with no model or no income the edit stays
     * only in the view.
     */
    @NonNull
    public InverseBindingListener endDateTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            if (inputModel != null && inputModel.getIncome() != null) {
                inputModel.getIncome().setEndDate(TextViewBindingAdapter.getTextString(endDateText));
            }
        }
    };

    public InputBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        // 8 is the number of views collected into bindings: root at 0, cancel at 1, submit at 2, the
        // self/partner switch at 3, the start date and its text at 4 and 5, the end date's at 6 and 7.
        this(component, view, mapBindings(component, view, 8, includes, viewsWithIds));
    }

    public InputBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Local field count 1: slot 0 is the only observed object, the InputModel.
        super(component, view, 1);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.cancelButton = (Button) bindings[1];
        this.cancelButton.setTag((Object) null);
        this.submitButton = (Button) bindings[2];
        this.submitButton.setTag((Object) null);
        this.partneredSwitch = (Switch) bindings[3];
        this.partneredSwitch.setTag((Object) null);
        this.startDateContainer = (LinearLayout) bindings[4];
        this.startDateContainer.setTag((Object) null);
        this.startDateText = (TextView) bindings[5];
        this.startDateText.setTag((Object) null);
        this.endDateContainer = (LinearLayout) bindings[6];
        this.endDateContainer.setTag((Object) null);
        this.endDateText = (TextView) bindings[7];
        this.endDateText.setTag((Object) null);
        this.setRootTag(view);
        // Ends with invalidateAll so the first executeBindings applies the model, the presenter
        // and the inverse listeners in one pass.
        this.invalidateAll();
    }

    /**
     * Unlike the presenter setter, this moves the slot 0 observation at once, before any rebind;
     * passing null stops observing the previous model.
     */
    @Override
    public void setInputModel(@Nullable InputModel inputModel) {
        // Slot 0 observes the model, so its partnered, selfSelected, income and datesEditable
        // changes show.
        this.updateRegistration(0, inputModel);
        this.inputModel = inputModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        // Tells property listeners of this binding that bindable 307 changed, then schedules
        // executeBindings.
        this.notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setPresenter(@Nullable InputContract.Presenter presenter) {
        // The presenter is not observed; only this setter and invalidateAll cause its listeners to
        // be reset.
        this.presenter = presenter;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(379);
        super.requestRebind();
    }

    /**
     * Field id 0 (datesEditable), partnered, selfSelected and income mark bit 1 and return true to
     * request a rebind; any other id is ignored.
     */
    public final boolean onModelChanged(InputModel model, int fieldId) {
        // Every accepted id sets the same bit 1, so a change to any one of them refreshes all the
        // model-driven views together.
        if (fieldId == 0 || fieldId == BindingIds.partnered || fieldId == BindingIds.selfSelected
                || fieldId == BindingIds.income) {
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
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        CancelClickListener cancelClick = null;
        SubmitClickListener submitClick = null;
        InputContract.Presenter presenterValue = this.presenter;
        // Mask 6 is the new-presenter bit 2 plus the full-refresh bit 4; after invalidateAll dirty
        // is 4, and 4 & 6 = 4, so listeners are set even though no presenter was just set.
        long presenterDirty = dirty & 6L;
        InputBinding.CancelClickListener cancelValue = null;
        InputBinding.SubmitClickListener submitValue = null;
        // With a null presenter both button listeners stay null, and the buttons get null below,
        // which clears any earlier listener.
        if (presenterDirty != 0L && presenterValue != null) {
            cancelValue = this.cancelListener;
            if (cancelValue == null) {
                cancelValue = new InputBinding.CancelClickListener();
                this.cancelListener = cancelValue;
            }

            // The presenter is known to be non-null here, so withPresenter hands back the same
            // reused object.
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

        if (presenterDirty != 0L) {
            this.cancelButton.setOnClickListener(cancelClick);
            this.submitButton.setOnClickListener(submitClick);
            // Both date listeners are created together, so checking the start one is enough; they
            // are created even with a null presenter, and withPresenter then returns null, which
            // removes the click listener.
            if (startDateListener == null) {
                startDateListener = new InputBinding.StartDateClickListener();
                endDateListener = new InputBinding.EndDateClickListener();
            }
            this.startDateContainer.setOnClickListener(startDateListener.withPresenter(presenterValue));
            this.endDateContainer.setOnClickListener(endDateListener.withPresenter(presenterValue));
        }

        // The switch and the end date show as the model says (GONE with no model); the dates are
        // the income's.
        InputModel model = this.inputModel;
        // Mask 5 is the model bit 1 plus the full-refresh bit 4; a presenter-only change (dirty 2)
        // skips this block.
        if ((dirty & 5L) != 0L) {
            this.partneredSwitch.setVisibility(model != null && model.isPartnered() ? View.VISIBLE : View.GONE);
            CompoundButtonBindingAdapter.setChecked(this.partneredSwitch, model != null && model.isSelfSelected());
            this.endDateContainer.setVisibility(model != null && model.isDatesEditable() ? View.VISIBLE : View.GONE);
            // With no income the date texts keep whatever they last showed; they are not cleared.
            if (model != null && model.getIncome() != null) {
                TextViewBindingAdapter.setText(this.startDateText, model.getIncome().getStartDate());
                TextViewBindingAdapter.setText(this.endDateText, model.getIncome().getEndDate());
            }
        }

        // Installed after the first values are set, so setting them calls no listener.
        if ((dirty & 4L) != 0L) {
            CompoundButtonBindingAdapter.setListeners(this.partneredSwitch, null, switchCheckedListener);
            TextViewBindingAdapter.setTextWatcher(this.startDateText, null, null, null, startDateTextListener);
            TextViewBindingAdapter.setTextWatcher(this.endDateText, null, null, null, endDateTextListener);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        // True from a change until the executeBindings that clears the bits.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: bit 4 lies in both masks 5 and 6 and is the only bit that
        // installs the inverse listeners, so it alone forces a full pass.
        synchronized (this) {
            this.dirtyFlags = 4L;
        }

        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, so any other slot is ignored.
        if (localFieldId != 0) {
            return false;
        } else {
            return this.onModelChanged((InputModel) object, fieldId);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // True for the model and presenter ids and false for any other, which tells the caller the
        // variable is not part of this layout.
        if (BindingIds.model == variableId) {
            this.setInputModel((InputModel) variable);
        } else {
            if (BindingIds.presenter != variableId) {
                return false;
            }

            this.setPresenter((InputContract.Presenter) variable);
        }

        return true;
    }

    /**
     * Set on the submit button; a click goes to the presenter's onDeleteClicked.
     */
    public static class SubmitClickListener implements View.OnClickListener {

        @Nullable
        public InputContract.Presenter presenter;

        public InputBinding.SubmitClickListener withPresenter(InputContract.Presenter presenter) {
            this.presenter = presenter;
            // Returning null for a null presenter lets the caller install no listener, so onClick
            // is not reached through these bindings with a null presenter.
            return presenter == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // ENTER and EXIT bracket the presenter call, and finally makes EXIT run even if the
            // presenter throws.
            Callback.onClick_ENTER(view);
            try {
                this.presenter.onDeleteClicked(view);
            } finally {
                Callback.onClick_EXIT();
            }

        }
    }

    /**
     * Set on the start date container rather than its text, so a tap anywhere in the row reaches
     * the presenter's onStartDateClicked.
     */
    public static class StartDateClickListener implements View.OnClickListener {

        @Nullable
        public InputContract.Presenter presenter;

        public InputBinding.StartDateClickListener withPresenter(InputContract.Presenter presenter) {
            this.presenter = presenter;
            return presenter == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            Callback.onClick_ENTER(view);
            try {
                this.presenter.onStartDateClicked(view);
            } finally {
                Callback.onClick_EXIT();
            }

        }
    }

    /**
     * Set on the end date container, which executeBindings hides when the model reports the dates
     * as not editable.
     */
    public static class EndDateClickListener implements View.OnClickListener {

        @Nullable
        public InputContract.Presenter presenter;

        public InputBinding.EndDateClickListener withPresenter(InputContract.Presenter presenter) {
            this.presenter = presenter;
            return presenter == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            Callback.onClick_ENTER(view);
            try {
                this.presenter.onEndDateClicked(view);
            } finally {
                Callback.onClick_EXIT();
            }

        }
    }

    /**
     * Set on the cancel button; a click goes to the presenter's onSaveClicked.
     */
    public static class CancelClickListener implements View.OnClickListener {

        @Nullable
        public InputContract.Presenter presenter;

        public InputBinding.CancelClickListener withPresenter(InputContract.Presenter presenter) {
            this.presenter = presenter;
            return presenter == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            Callback.onClick_ENTER(view);
            try {
                this.presenter.onSaveClicked(view);
            } finally {
                Callback.onClick_EXIT();
            }

        }
    }

}
