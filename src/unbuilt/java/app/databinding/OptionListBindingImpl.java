/*
 * Binds an option list screen: a scroll view and a linear layout that hold three included bindings
 * for a question text, a primary button and a tertiary button. The option list observable is
 * stored but not observed. Its getters supply a question model and two button models, and each of
 * those is observed in its own slot. A rebind therefore follows setViewModel or a change inside
 * one of those models. executeBindings re-reads only the affected getters, re-registers their
 * slots, passes each model to the matching child and then runs all three children's pending
 * bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.services.transitiontojobseeker.views.OptionlistViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

import app.models.PaddedTileModel;

public class OptionListBindingImpl extends OptionlistBinding  {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: the root scroll view is 0, the linear layout is 1 and the three includes
        // inside it are 2, 3 and 4; no views are looked up by id.
        sIncludes = new IncludedLayouts(5);
        sIncludes.setIncludes(1,
                new String[] {"dhs_index_option_list_question_bt_text", "dhs_button_primary", "dhs_button_tertiary"},
                new int[] {2, 3, 4},
                new int[] {R.layout.dhs_index_option_list_question_bt_text,
                        R.layout.dhs_button_primary,
                        R.layout.dhs_button_tertiary});
        sViewsWithIds = null;
    }
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final DhsIndexOptionListQuestionBtTextBinding questionTextBinding;
    @NonNull
    public final DhsButtonPrimaryBinding primaryButtonBinding;
    @NonNull
    public final DhsButtonTertiaryBinding tertiaryButtonBinding;
    public long dirtyFlags = -1L;

    public OptionListBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public OptionListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] fields) {
        // Three observed slots: 0 holds the tertiary button model, 1 the primary button model and
        // 2 the question model.
        super(bindingComponent, root, 3);
        this.scrollView = (NestedScrollView) fields[0];
        this.scrollView.setTag(null);
        this.linearLayout = (LinearLayout) fields[1];
        this.linearLayout.setTag(null);
        this.questionTextBinding = (DhsIndexOptionListQuestionBtTextBinding) fields[2];
        setContainedBinding(this.questionTextBinding);
        this.primaryButtonBinding = (DhsButtonPrimaryBinding) fields[3];
        setContainedBinding(this.primaryButtonBinding);
        this.tertiaryButtonBinding = (DhsButtonTertiaryBinding) fields[4];
        setContainedBinding(this.tertiaryButtonBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask, so every child gets its model again; the children
                // are also invalidated because their dirty bits are their own.
                dirtyFlags = 0x10L;
        }
        questionTextBinding.invalidateAll();
        primaryButtonBinding.invalidateAll();
        tertiaryButtonBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any child counts, because executeBindings ends by running every child's
        // pass.
        if (questionTextBinding.hasPendingBindings()) {
            return true;
        }
        if (primaryButtonBinding.hasPendingBindings()) {
            return true;
        }
        if (tertiaryButtonBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (307 == variableId) {
            setViewModel((OptionlistViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable OptionlistViewObservable ViewModel) {
        // No updateRegistration here, so changes announced by the observable itself never reach
        // onFieldChange. Bit 0x8 makes all three getters be read again on the next pass.
        this.viewObservable = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        questionTextBinding.setLifecycleOwner(lifecycleOwner);
        primaryButtonBinding.setLifecycleOwner(lifecycleOwner);
        tertiaryButtonBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the registrations in executeBindings; in each handler only field id 0
        // (a whole-object change) sets a bit, and other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstModel((ButtonModel) object, fieldId);
            case 1 :
                return onChangeSecondModel((ButtonModel) object, fieldId);
            case 2 :
                return onChangeThirdModel((PaddedTileModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeFirstModel(ButtonModel FirstModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSecondModel(ButtonModel SecondModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeThirdModel(PaddedTileModel ThirdModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PaddedTileModel ThirdModel = null;
        OptionlistViewObservable viewObservable = this.viewObservable;
        ButtonModel FirstModel = null;
        ButtonModel SecondModel = null;

        // 0x1f covers every bit this binding uses.
        if ((dirtyFlags & 0x1fL) != 0) {

            // Mask 0x19 combines invalidateAll 0x10, the observable bit 0x8 and the slot 0 bit
            // 0x1; FirstModel holds what getTertiaryButtonModel returns.
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewObservable != null) {
                    // read viewObservable.getTertiaryButtonModel()
                    FirstModel = viewObservable.getTertiaryButtonModel();
                }
                // Registration follows the model just read, so slot 0 always watches whatever the
                // getter returns now; a null observable leaves the model null.
                updateRegistration(0, FirstModel);
            }

            // Example: the primary button model announces a change and onChangeSecondModel sets
            // 0x2. Only mask 0x1a matches, so getPrimaryButtonModel is read again and only
            // primaryButtonBinding gets setModel, because 0x19 and 0x1c do not match.
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewObservable != null) {
                    // read viewObservable.getPrimaryButtonModel()
                    SecondModel = viewObservable.getPrimaryButtonModel();
                }
                updateRegistration(1, SecondModel);
            }

            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewObservable != null) {
                    // read viewObservable.getQuestionModel()
                    ThirdModel = viewObservable.getQuestionModel();
                }
                updateRegistration(2, ThirdModel);
            }
        }
        // A child gets a model only when its own mask matched; otherwise it keeps the model it
        // already has.
        if ((dirtyFlags & 0x1cL) != 0) {

            this.questionTextBinding.setModel(ThirdModel);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.primaryButtonBinding.setModel(SecondModel);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.tertiaryButtonBinding.setModel(FirstModel);
        }
        // Each child runs its pending bindings now, in layout order, so the models set above show
        // up within this pass.
        executeBindingsOn(questionTextBinding);
        executeBindingsOn(primaryButtonBinding);
        executeBindingsOn(tertiaryButtonBinding);
    }
    /* flag mapping
        flag 0 (0x1L): viewObservable.getTertiaryButtonModel()
        flag 1 (0x2L): viewObservable.getPrimaryButtonModel()
        flag 2 (0x4L): viewObservable.getQuestionModel()
        flag 3 (0x8L): viewObservable
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
