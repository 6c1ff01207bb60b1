/*
 * Binds a NextStepViewObservable to a scrolling screen made of a title, a frame whose visibility
 * follows whether the item list is empty, and five included child bindings: two markdown blocks, a
 * card and two buttons. The screen object itself is only stored. Each sub-object it returns is
 * registered in one of six local-field slots, so their changes come back through onFieldChange as
 * dirty bits. executeBindings swaps out the pending bits, re-reads only the getters those bits
 * touch, and pushes the results to views and children. Finally it lets each child run its own
 * pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable;
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkDownTextViewObservable;
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.nextstep.NextStepViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;
import cards.DashCard;
import app.models.TypedModel;

import java.util.List;

public class NextStepBinding extends ScrollBindingBase {

    public static final ViewDataBinding.IncludedLayouts includes;

    public static final SparseIntArray viewIndexes;

    public final LinearLayout contentLayout;

    public final FrameLayout emptyContainer;

    public final MarkdownTextBinding introMarkdown;

    public final BaseInputBinding aacCard;

    public final MarkdownTextBinding markdownBottom;

    public final ButtonBinding secondaryButton;

    public final ButtonPrimaryBinding primaryButton;

    /**
     * Bits: 0x1 primary button, 0x2 secondary button, 0x4 card, 0x8 bottom markdown, 0x10 intro
     * markdown, 0x20 button observable, 0x40 screen object, 0x80 card field 223, 0x100
     * button-observable field 270, 0x200 full rebind.
     */
    public long dirtyFlags;

    public final TextView titleText;

    static {
        // There are ten view slots. Slot 1, the content layout, holds four included layouts placed
        // at slots 4, 5, 6 and 8, and slot 3 holds the primary button at slot 7.
        includes = new ViewDataBinding.IncludedLayouts(10);
        includes.setIncludes(1, new String []{"dhs_markdown_text_view", "aac_card", "dhs_markdown_text_view", "dhs_bt_button_secondary"}, new int [] {4, 5, 6, 8}, new int [] {R.layout.dhs_markdown_text_view, R.layout.aac_card, R.layout.dhs_markdown_text_view, R.layout.dhs_bt_button_secondary});
        includes.setIncludes(3, new String []{"dhs_bt_button_primary"}, new int [] {7}, new int [] {R.layout.dhs_bt_button_primary});
        viewIndexes = new SparseIntArray();
        // The RecyclerView has no binding tag, so it is found by id and stored in slot 9 for the
        // base class.
        viewIndexes.put(R.id.recyclerView, 9);
    }

    public NextStepBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10,
                includes, viewIndexes));
    }

    public NextStepBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // There are six observed slots, one for each case in onFieldChange. Slot 0 is the
        // ScrollView and slot 9 is the RecyclerView, both kept by the base class.
        super(bindingComponent, root, 6, (ScrollView)objects[0] 
                , (RecyclerView)objects[9] 
                );
        this.dirtyFlags = -1;
        this.scrollView.setTag(null);
        this.contentLayout = (LinearLayout)objects[1];
        this.contentLayout.setTag(null);
        this.introMarkdown = (MarkdownTextBinding)objects[4];
        // Each child is attached as a contained binding, so its rebind requests are routed through
        // this binding.
        setContainedBinding(this.introMarkdown);
        this.aacCard = (BaseInputBinding)objects[5];
        setContainedBinding(this.aacCard);
        this.markdownBottom = (MarkdownTextBinding)objects[6];
        setContainedBinding(this.markdownBottom);
        this.primaryButton = (ButtonPrimaryBinding)objects[7];
        setContainedBinding(this.primaryButton);
        this.secondaryButton = (ButtonBinding)objects[8];
        setContainedBinding(this.secondaryButton);
        this.titleText = (TextView)objects[2];
        this.titleText.setTag(null);
        this.emptyContainer = (FrameLayout)objects[3];
        this.emptyContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x200 appears in every mask in executeBindings, so one invalidation refreshes every
            // value. The children are invalidated separately because they keep their own flags.
            this.dirtyFlags = 512;
        }
        this.introMarkdown.invalidateAll();
        this.aacCard.invalidateAll();
        this.markdownBottom.invalidateAll();
        this.primaryButton.invalidateAll();
        this.secondaryButton.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding's flags are nonzero or if any of the five children
     * still has bindings to run.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (introMarkdown.hasPendingBindings()) {
            return true;
        }
        if (aacCard.hasPendingBindings()) {
            return true;
        }
        if (markdownBottom.hasPendingBindings()) {
            return true;
        }
        if (primaryButton.hasPendingBindings()) {
            return true;
        }
        if (secondaryButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 307 is handled; other ids return false.
        if (307 == variableId) {
            setNextStep((au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.nextstep.NextStepViewObservable) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The screen object gets no updateRegistration call, so only this setter or invalidateAll
     * brings in new values from its getters. Bit 0x40 then refreshes every part.
     */
    public void setNextStep(NextStepViewObservable NextStep) {
        this.nextStep = NextStep;
        synchronized(this) {
            this.dirtyFlags |= 0x40;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Each child gets the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.introMarkdown.setLifecycleOwner(lifecycleOwner);
        this.aacCard.setLifecycleOwner(lifecycleOwner);
        this.markdownBottom.setLifecycleOwner(lifecycleOwner);
        this.primaryButton.setLifecycleOwner(lifecycleOwner);
        this.secondaryButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings: 0 primary, 1
        // secondary, 2 card, 3 bottom markdown, 4 intro markdown, 5 button observable.
        switch (localFieldId) {
            case 0 :
                return onPrimaryEntryChanged((ButtonModel) object, fieldId);
            case 1 :
                return onSecondaryEntryChanged((ButtonModel) object, fieldId);
            case 2 :
                return onSelectionChanged((DashCard) object, fieldId);
            case 3 :
                return onBottomMarkdownChanged((DhsMarkDownTextViewObservable) object, fieldId);
            case 4 :
                return onIntroMarkdownChanged((DhsMarkDownTextViewObservable) object, fieldId);
            case 5 :
                return onButtonObservableChanged((DhsLabelObservable) object, fieldId);
        }
        return false;
    }

    public final boolean onPrimaryEntryChanged(ButtonModel PrimaryEntry, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    public final boolean onSecondaryEntryChanged(ButtonModel SecondaryEntry, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    /**
     * A whole-object change (fieldId 0) marks 0x4, which also re-sends the card to aacCard. Field
     * 223 marks 0x80, which only recomputes the card's visibility.
     */
    public final boolean onSelectionChanged(DashCard Selection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x4;
            }
            return true;
        }
        else if (fieldId == 223) {
            synchronized(this) {
                this.dirtyFlags |= 0x80;
            }
            return true;
        }
        return false;
    }

    public final boolean onBottomMarkdownChanged(DhsMarkDownTextViewObservable BottomMarkdown, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x8;
            }
            return true;
        }
        return false;
    }

    public final boolean onIntroMarkdownChanged(DhsMarkDownTextViewObservable IntroMarkdown, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x10;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 270 marks 0x100, which appears only in the 0x360 mask, so it refreshes the title text
     * without touching other views.
     */
    public final boolean onButtonObservableChanged(DhsLabelObservable ButtonObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x20;
            }
            return true;
        }
        else if (fieldId == 270) {
            synchronized(this) {
                this.dirtyFlags |= 0x100;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means changes that arrive during the pass set
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NextStepViewObservable NextStep = this.nextStep;
        String buttonObservableLabel = null;
        ButtonModel primaryEntry = null;
        List<TypedModel> itemsList = null;
        ButtonModel secondaryEntry = null;
        DashCard Selection = null;
        boolean selectionHidden = false;
        int aacCardVisibility = 0;
        int emptyContainerVisibility = 0;
        DhsLabelObservable ButtonObservable = null;
        DhsMarkDownTextViewObservable BottomMarkdown = null;
        boolean itemsListEmpty = false;
        DhsMarkDownTextViewObservable IntroMarkdown = null;

        if ((dirtyFlags & 0x3ffL) != 0) {
            // 0x240 means the screen object changed or a full rebind is pending; items are re-read
            // only then, because the list itself is not observed.
            if ((dirtyFlags & 0x240L) != 0) {
                if (NextStep != null) {
                    // read nextStep.getItems()
                    itemsList = NextStep.getItems();
                }
            }
            if ((dirtyFlags & 0x360L) != 0) {
                if (NextStep != null) {
                    // read nextStep.getButtonObservable()
                    ButtonObservable = NextStep.getButtonObservable();
                }
                // Called even when the value is null, so a removed sub-object's listener is
                // dropped and slot 5 tracks whatever the screen returns now.
                updateRegistration(5, ButtonObservable);
                if (ButtonObservable != null) {
                    // read buttonObservable.label
                    buttonObservableLabel = ButtonObservable.getLabel();
                }
            }
            if ((dirtyFlags & 0x241L) != 0) {
                if (NextStep != null) {
                    // read nextStep.getPrimaryButton()
                    primaryEntry = NextStep.getPrimaryButton();
                }
                updateRegistration(0, primaryEntry);
            }
            if ((dirtyFlags & 0x2c4L) != 0) {
                if (NextStep != null) {
                    // read nextStep.getDashCard()
                    Selection = NextStep.getDashCard();
                }
                updateRegistration(2, Selection);
                // read nextStep.getDashCard().isHidden()
                selectionHidden = androidx.databinding.ViewDataBinding.safeUnbox(Selection != null ? Selection.isHidden() : null);
                if(selectionHidden) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
                // read nextStep.getDashCard().isHidden() ? View.GONE : View.VISIBLE
                aacCardVisibility = selectionHidden ? 8 : 0;
            }
            if ((dirtyFlags & 0x248L) != 0) {
                if (NextStep != null) {
                    // read nextStep.getBottomMarkdown()
                    BottomMarkdown = NextStep.getBottomMarkdown();
                }
                updateRegistration(3, BottomMarkdown);
            }
            if ((dirtyFlags & 0x242L) != 0) {
                if (NextStep != null) {
                    // read nextStep.getSecondaryButton()
                    secondaryEntry = NextStep.getSecondaryButton();
                }
                updateRegistration(1, secondaryEntry);
            }
            if ((dirtyFlags & 0x250L) != 0) {
                if (NextStep != null) {
                    // read nextStep.getIntroMarkdown()
                    IntroMarkdown = NextStep.getIntroMarkdown();
                }
                updateRegistration(4, IntroMarkdown);
            }
            // With a null list itemsListEmpty stays false, so the frame is shown. For example, an
            // empty list yields 8 and hides emptyContainer, while one item yields 0.
            if ((dirtyFlags & 0x240L) != 0) {
                if (itemsList != null) {
                    // read nextStep.getItems().empty
                    itemsListEmpty = itemsList.isEmpty();
                }
                if((dirtyFlags & 0x240L) != 0) {
                    if(itemsListEmpty) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                // read nextStep.getItems().empty ? View.GONE : View.VISIBLE
                emptyContainerVisibility = itemsListEmpty ? 8 : 0;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x250L) != 0) {
            this.introMarkdown.setViewObservable(IntroMarkdown);
        }
        if ((dirtyFlags & 0x2c4L) != 0) {
            // Visibility is set on the included card's root view, because the child binding itself
            // is not a view.
            this.aacCard.getRoot().setVisibility(aacCardVisibility);
        }
        // 0x244 excludes 0x80, so a change to card field 223 alone updates visibility but does not
        // re-send the card model.
        if ((dirtyFlags & 0x244L) != 0) {
            this.aacCard.setViewModel(Selection);
        }
        if ((dirtyFlags & 0x248L) != 0) {
            this.markdownBottom.setViewObservable(BottomMarkdown);
        }
        if ((dirtyFlags & 0x242L) != 0) {
            this.secondaryButton.setModel(secondaryEntry);
        }
        if ((dirtyFlags & 0x360L) != 0) {
            // titleText shows the label read from the button observable; with no observable, the
            // label passed here is null.
            TextViewBindingAdapter.setText(this.titleText, buttonObservableLabel);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            this.emptyContainer.setVisibility(emptyContainerVisibility);
        }
        if ((dirtyFlags & 0x241L) != 0) {
            this.primaryButton.setModel(primaryEntry);
        }
        // Children run their pending bindings last, so the models and observables just set above
        // reach their views in this same pass.
        executeBindingsOn(introMarkdown);
        executeBindingsOn(aacCard);
        executeBindingsOn(markdownBottom);
        executeBindingsOn(primaryButton);
        executeBindingsOn(secondaryButton);
    }
}
