/*
 * Binds the next-steps screen to a NextStepsViewModel: its subheading goes to the title text and
 * its two card models go to two included card bindings. The top model, card 1 and card 0 are
 * observed as local fields 0, 1 and 2; their callbacks and the setter OR bits into dirtyFlags, and
 * executeBindings turns those bits into getter calls, card re-registrations and child updates,
 * then runs both card bindings. invalidateAll at the end of construction makes the first pass do
 * all of this.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.expressplus.services.childschoolingdetails.viewmodels.NextStepsCardViewModel;
import au.gov.welsarix.elvinor.expressplus.services.childschoolingdetails.viewmodels.NextStepsViewModel;
import au.gov.welsarix.centrelinkexpressplus.R;

public class NextStepsBinding2 extends NextStepsBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    public static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: the root in slot 0 includes the same card layout twice, with the card
        // bindings in slots 2 and 3; slot 1 is the title view.
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        includedLayouts.setIncludes(0
            , new String[] {"csd_next_steps_card", "csd_next_steps_card"}
            , new int[] {2, 3}
            , new int[] {R.layout.csd_next_steps_card, R.layout.csd_next_steps_card});
        // No views are found by id alone, so every slot comes from a binding tag or an include.
        sViewsWithIds = null;
    }

    public final NextStepsCardBinding card0Binding;
    public final NextStepsCardBinding card1Binding;

    // Bit set of bindings that still have to be executed.
    public long dirtyFlags = -1L;

    public NextStepsBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4,
            includedLayouts, sViewsWithIds));
    }

    public NextStepsBinding2(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 3 passed up is the observed-field count: the view model plus the two cards
        // registered in executeBindings.
        super(bindingComponent, root, 3
            , (LinearLayout)bindings[0]
            , (TextView)bindings[1]
        );
        this.rootLayout.setTag(null);
        this.card0Binding = (NextStepsCardBinding) bindings[2];
        setContainedBinding(this.card0Binding);

        this.card1Binding = (NextStepsCardBinding) bindings[3];
        setContainedBinding(this.card1Binding);

        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * This method is thread-safe and can be called
     * any time on any thread.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask in executeBindings, so a full invalidate re-reads both
                // cards and the subheading; both card bindings are invalidated too.
                dirtyFlags = 0x10L;
        }
        card0Binding.invalidateAll();
        card1Binding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either card binding still has work, even when this binding's own flags are
        // clear.
        if (card0Binding.hasPendingBindings()) {
            return true;
        }
        if (card1Binding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are swapped out under the lock so changes raised during the pass are kept for the
        // next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String nextStepsViewModelSubHeading = null;
        NextStepsCardViewModel nextStepsViewModelCard1 = null;
        NextStepsCardViewModel nextStepsViewModelCard0 = null;
        NextStepsViewModel nextStepsViewModel = this.viewModel;

        // Bits: 0x1 new model, 0x2 card 1, 0x4 card 0, 0x8 subheading, 0x10 invalidate; 0x1f is
        // their union.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x13L) != 0) {
                if (nextStepsViewModel != null) {
                    nextStepsViewModelCard1 = nextStepsViewModel.getCard1();
                }
                // Re-registering slot 1 after each read moves the observer onto whichever card
                // object the model now returns, or null without a model; changes on that card then
                // come back through onChangeCard1.
                updateRegistration(1, nextStepsViewModelCard1);
            }
            if ((dirtyFlags & 0x15L) != 0) {
                if (nextStepsViewModel != null) {
                    nextStepsViewModelCard0 = nextStepsViewModel.getCard0();
                }
                updateRegistration(2, nextStepsViewModelCard0);
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (nextStepsViewModel != null) {
                    nextStepsViewModelSubHeading = nextStepsViewModel.getSubHeading();
                }
            }
        }
        // Example: card 0 firing id 0 reaches onChangeCard0 and sets 0x4, which matches 0x15, so
        // getCard0 is read again, re-registered and passed to card0Binding, while the title and
        // card 1 are left alone.
        if ((dirtyFlags & 0x15L) != 0) {
            this.card0Binding.setViewModel(nextStepsViewModelCard0);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            this.card1Binding.setViewModel(nextStepsViewModelCard1);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, nextStepsViewModelSubHeading);
        }
        // Both children run after receiving their models, so each card draws from the model just
        // set.
        executeBindingsOn(card0Binding);
        executeBindingsOn(card1Binding);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Each card binding gets the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.card0Binding.setLifecycleOwner(lifecycleOwner);
        this.card1Binding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Sets the variable.
     * @param variableId variable id
     * @param variable   variable value
     * @return {@code true} if the variable is set, {@code false} otherwise.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 307, the one setViewModel reports, is accepted; others return false.
        if (307 == variableId) {
            setViewModel((NextStepsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(NextStepsViewModel viewModel) {
        // The model is observed as local field 0 before being stored; its bit 0x1 is in all three
        // masks, so a new model refreshes both cards and the title.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
                this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Local field ids follow the registrations: 0 the view model, 1 card 1, 2 card 0.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((NextStepsViewModel) observable, fieldId);
            case 1 :
                return onChangeCard1((NextStepsCardViewModel) observable, fieldId);
            case 2 :
                return onChangeCard0((NextStepsCardViewModel) observable, fieldId);
        }
        return false;
    }

    // Maps a changed property id of the view model to its dirty bit.
    public final boolean onChangeViewModel(NextStepsViewModel ViewModel, int fieldId) {
        // Id 0 marks the whole model as changed; 67 and 68 mark only card 0 or card 1, and 483
        // only the subheading, matching the card and title masks.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 483) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 67) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 68) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeCard0(NextStepsCardViewModel Card0, int fieldId) {
        // Only a whole-object change (id 0) of card 0 is handled; it reuses bit 0x4 so the card is
        // passed to its binding again, and other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeCard1(NextStepsCardViewModel Card1, int fieldId) {
        // As for card 0, but with card 1's bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
}
