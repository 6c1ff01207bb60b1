/*
 * Binds a DhsOptionsListViewModel to a layout with an options list, two text views and an included
 * error-text binding. Setting the model, or a change in one of its observed fields, ORs a bit into
 * mDirtyFlags. executeBindings then swaps the flags out under the lock, calls only the getters
 * whose masks match, and pushes those values into the views and the nested errorBinding. Bit 0x1
 * marks the model itself and 0x100 a full invalidation, so every mask holds both of them. One
 * OptionClickListener is cached across passes and forwards index changes to the current model.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsOptionsListViewModel;
import au.gov.welsarix.centrelinkexpressplus.R;
import app.adapters.BindingAdapters;
import app.adapters.LabelVisibilityAdapter;

import java.util.List;

public class IndexOptionsBinding7 extends AacHeaderBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Five slots in total: the root at index 0 includes the error-text layout, which
        // mapBindings places in slot 4 as a FieldErrorBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"dhs_error_text_view"},
            new int[] {4},
            new int[] {au.gov.welsarix.centrelinkexpressplus.R.layout.dhs_error_text_view});
        // No extra view ids are tracked, so mapBindings only collects the tagged views and the
        // include.
        sViewsWithIds = null;
    }
    // listeners
    public OptionClickListener mBonfireComponentsEmploymentBindingsOptionClickListener;
    // dirty flag
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * This nested binding receives this binding's invalidation, pending checks, lifecycle owner
     * and execution.
     */
    @NonNull
    public final FieldErrorBinding errorBinding;

    public IndexOptionsBinding7(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, three bound views and the included error binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public IndexOptionsBinding7(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1, because slot 0 holds the registered model that onFieldChange
        // dispatches.
        super(bindingComponent, root, 1
                , (au.gov.welsarix.elvinor.expressplus.libs.widget.IndexOptionsListMultiTextView) bindings[3]
                , (au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView) bindings[1]
                , (au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView) bindings[2]
                );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.errorBinding = (FieldErrorBinding) bindings[4];
        // Registers the included binding as contained in this one.
        setContainedBinding(this.errorBinding);
        this.indexOptionsList.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 is the full-rebind bit, and every read mask in executeBindings contains it, so
            // the next pass recomputes every value.
            mDirtyFlags = 0x100L;
        }
        // The nested binding is invalidated too, so both refresh together.
        errorBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending here.
        if (errorBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding is given the same lifecycle owner as this one.
        errorBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 307 is accepted; any other id returns false, so the caller knows the
        // value was not applied.
        if (307 == variableId) {
            setObservable((au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsOptionsListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setObservable(@Nullable au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsOptionsListViewModel Observable) {
        // Moves the observer in local slot 0 from the old model to the new one, so the new model's
        // property changes reach onFieldChange.
        updateRegistration(0, Observable);
        this.mObservable = Observable;
        synchronized (this) {
            // Bit 0x1 is in every read mask, so a new model re-reads all of its values.
            mDirtyFlags |= 0x1L;
        }
        // Announces the change under the same id that setVariable accepts.
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onModelFieldChange((DhsOptionsListViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each notified field id to its own dirty bit and returns true for ids this binding uses.
     * Id 0 sets 0x1, the same bit as replacing the model, so every value is re-read.
     */
    public final boolean onModelFieldChange(DhsOptionsListViewModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 223) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 479) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 183) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 482) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 257) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 253) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 181) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // Unknown ids return false and leave the flags untouched.
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and reset inside the lock, so changes that arrive during the pass set
        // fresh bits for a later pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once, so the whole pass works against a single model.
        DhsOptionsListViewModel Observable = mObservable;
        // The defaults below are what the views get when the model is null: null texts and
        // options, visibility 0 (View.VISIBLE), and false flags.
        List observableOptions = null;
        int observableSecondVisibility = 0;
        int ObservableVisibility4ViewGONEViewVISIBLE = 0;
        int IndexOptionsListobservableErrorViewVISIBLEViewGONE = 0;
        boolean observableErrorTextColor = false;
        Spanned observableSecondText = null;
        Drawable IndexOptionsListobservableErrorViewAndroidColorTransparentIndexOptionsListBackgroundAndroidDrawableBtRoundedBorderAndIndexOptionsListBackgroundAndroidDrawableBtRoundedBorderError = null;
        String observableError = null;
        int observableErrorTextColor1 = 0;
        OptionClickListener BonfireComponentsEmploymentBindingsOptionClickListener = null;
        boolean observableHidden = false;
        int observableLabelTextStyle = 0;
        Spanned observableFirstText = null;
        boolean observableErrorError = false;

        // 0x1ff covers the model bit, the eight field bits and the full-rebind bit. Every apply
        // mask below lies inside it, so when none of these bits is set all reads and view updates
        // are skipped.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Mask 0x101 holds no field bit, so the listener, the second text and the label style
            // refresh only on a new model, a change of all fields, or a full invalidation.
            if (((dirtyFlags & 0x101L) != 0)) {

                    // With a null model the listener stays null, and the list is handed no
                    // listener.
                    if (Observable != null) {
                        // reuse the cached listener, creating it on first use
                        BonfireComponentsEmploymentBindingsOptionClickListener = ((mBonfireComponentsEmploymentBindingsOptionClickListener == null) ? (mBonfireComponentsEmploymentBindingsOptionClickListener = new OptionClickListener()) : mBonfireComponentsEmploymentBindingsOptionClickListener).setValue(Observable);
                        // read observable.secondText
                        observableSecondText = Observable.getSecondText();
                        // read observable.labelTextStyle
                        observableLabelTextStyle = Observable.getLabelTextStyle();
                    }
            }
            if (((dirtyFlags & 0x181L) != 0)) {

                    if (Observable != null) {
                        // read observable.error
                        observableError = Observable.getError();
                    }
            }
            if (((dirtyFlags & 0x121L) != 0)) {

                    if (Observable != null) {
                        // read observable.hasError
                        observableErrorError = Observable.hasError();
                    }
                if((dirtyFlags & 0x121L) != 0) {
                    if(observableErrorError) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read observableErrorError ? View.VISIBLE : View.GONE
                    IndexOptionsListobservableErrorViewVISIBLEViewGONE = ((observableErrorError) ? (View.VISIBLE) : (View.GONE));
                    // read observableErrorError ? @drawable/bt_rounded_border_error : @drawable/bt_rounded_border
                    IndexOptionsListobservableErrorViewAndroidColorTransparentIndexOptionsListBackgroundAndroidDrawableBtRoundedBorderAndIndexOptionsListBackgroundAndroidDrawableBtRoundedBorderError = AppCompatResources.getDrawable(this.indexOptionsList.getContext(),
                            observableErrorError ? R.drawable.bt_rounded_border_error : R.drawable.bt_rounded_border);
            }
            if (((dirtyFlags & 0x141L) != 0)) {

                    if (Observable != null) {
                        // read observable.options
                        observableOptions = Observable.getOptions();
                    }
            }
            if (((dirtyFlags & 0x111L) != 0)) {

                    if (Observable != null) {
                        // read observable.secondVisibility
                        observableSecondVisibility = Observable.getSecondVisibility();
                    }
            }
            if (((dirtyFlags & 0x103L) != 0)) {

                    if (Observable != null) {
                        // read observable.hidden
                        observableHidden = Observable.isHidden();
                    }
                if((dirtyFlags & 0x103L) != 0) {
                    if(observableHidden) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                    // read observableHidden ? View.GONE : View.VISIBLE
                    ObservableVisibility4ViewGONEViewVISIBLE = ((observableHidden) ? (View.GONE) : (View.VISIBLE));
            }
            if (((dirtyFlags & 0x109L) != 0)) {

                    if (Observable != null) {
                        // read observable.errorTextColor
                        observableErrorTextColor = Observable.getErrorTextColor();
                    }
                if((dirtyFlags & 0x109L) != 0) {
                    if(observableErrorTextColor) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read observableErrorTextColor ? @color/bt_error_color : @color/bt_default_text_color
                    observableErrorTextColor1 = (getColorFromResource(this.firstText, observableErrorTextColor ? (R.color.bt_error_color) : R.color.bt_default_text_color));
            }
            if (((dirtyFlags & 0x105L) != 0)) {

                    if (Observable != null) {
                        // read observable.firstText
                        observableFirstText = Observable.getFirstText();
                    }
            }
        }
        // Each view is set only when its mask matched, so an unchanged field leaves its view
        // alone.
        if ((dirtyFlags & 0x103L) != 0) {

            this.rootLayout.setVisibility(ObservableVisibility4ViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // When the model is null, a null error string is passed on.
            this.errorBinding.setError(observableError);
        }
        if ((dirtyFlags & 0x121L) != 0) {

                // The included binding receives the VISIBLE or GONE value worked out from
                // hasError.
                this.errorBinding.setErrorCode(IndexOptionsListobservableErrorViewVISIBLEViewGONE);
                ViewBindingAdapter.setBackground(this.indexOptionsList, IndexOptionsListobservableErrorViewAndroidColorTransparentIndexOptionsListBackgroundAndroidDrawableBtRoundedBorderAndIndexOptionsListBackgroundAndroidDrawableBtRoundedBorderError);
        }
        if ((dirtyFlags & 0x101L) != 0) {

            // The listener, the label style and the second text all refresh together under mask
            // 0x101.
            BindingAdapters.setChangeListener(this.indexOptionsList, BonfireComponentsEmploymentBindingsOptionClickListener);
                LabelVisibilityAdapter.setLabelTextStyle(this.firstText, observableLabelTextStyle);
            TextViewBindingAdapter.setText(this.secondText, observableSecondText);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            // The options stay null when the model is null.
            BindingAdapters.setOptions(this.indexOptionsList, observableOptions);
        }
        if ((dirtyFlags & 0x105L) != 0) {

                TextViewBindingAdapter.setText(this.firstText, observableFirstText);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            this.firstText.setTextColor(observableErrorTextColor1);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            this.secondText.setVisibility(observableSecondVisibility);
        }
        // Runs the included binding's pending work at the end of every pass, even when this
        // binding had no dirty bits.
        ViewDataBinding.executeBindingsOn(errorBinding);
    }
    /**
     * Forwards index changes from the list to the model given last; one instance is reused and
     * only its target is swapped.
     */
    public static class OptionClickListener implements au.gov.welsarix.elvinor.expressplus.libs.widget.IndexOptionsListMultiTextView.ChangeListener{
        public DhsOptionsListViewModel value;
        /**
         * Returns itself so it can be assigned and set in one expression, or returns null when
         * given no model.
         */
        public OptionClickListener setValue(DhsOptionsListViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onIndexChanged(int index) {
            // Calls the model stored by the last setValue.
            this.value.onIndexChanged(index);
        }
    }
}
