/*
 * Concrete binding for an item details layout driven by one ButtonActions object. Seven LiveData
 * values from it are watched in observer slots 0 to 6, and each slot n has its own dirty bit,
 * 1<<n. Bit 0x80 marks a new actions object and bit 0x100 a full invalidate. setActions,
 * invalidateAll and LiveData changes only set bits. executeBindings then copies and clears the
 * bits under the lock, re-reads and re-registers each LiveData whose mask matches, and pushes the
 * values into view text and visibility. heading is read directly and is not observed.
 */
package app.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.actions.ButtonActions;

public class ItemDetailsBinding2 extends ButtonsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final LinearLayout detailsPanel;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final LinearLayout actionPanel;
    @NonNull
    public final TextView firstValueText;
    @NonNull
    public final TextView secondValueText;
    @NonNull
    public final TextView statusText;
    // status bit flags
    public long mDirtyFlags = -1;

    public ItemDetailsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers ten views from the tagged layout: indices 0 to 7 are this class's
        // views and indices 8 and 9 are the two buttons handed to ButtonsBinding.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ItemDetailsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven observer slots are reserved here, one per LiveData that executeBindings registers.
        super(bindingComponent, root, 7
            , (Button) bindings[8]
            , (Button) bindings[9]
            );
        // Each setTag(null) clears the binding tag that mapBindings used to locate that view.
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.detailsPanel = (LinearLayout) bindings[1];
        this.detailsPanel.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[3];
        this.subtitleText.setTag(null);
        this.actionPanel = (LinearLayout) bindings[4];
        this.actionPanel.setTag(null);
        this.firstValueText = (TextView) bindings[5];
        this.firstValueText.setTag(null);
        this.secondValueText = (TextView) bindings[6];
        this.secondValueText.setTag(null);
        this.statusText = (TextView) bindings[7];
        this.statusText.setTag(null);
        // invalidateAll runs last, after every view field is assigned, so the first rebind can
        // touch all of them.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x100 replaces any earlier bits, which loses nothing because every mask
            // tested in executeBindings includes 0x100.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 307 is handled; it is routed to setActions, and any other id returns
        // false.
        if (307 == variableId) {
            setActions((ButtonActions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActions(@Nullable ButtonActions Actions) {
        this.actions = Actions;
        synchronized(this) {
            // Bit 0x80 appears in every mask, so a new actions object recomputes all views and
            // moves every slot's registration to the new LiveData instances.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatch goes by slot number, and each handler sets bit 1<<slot. Go by what
        // executeBindings registers in each slot rather than by the handler names: for example,
        // slot 0 holds buttonVisibility() and routes to onPanelVisibilityChanged, which sets 0x1.
        // Reordering the registrations in executeBindings requires matching changes here.
        switch (localFieldId) {
            case 0 :
                return onPanelVisibilityChanged((LiveData<Integer>) object, fieldId);
            case 1 :
                return onHeadingChanged((LiveData<String>) object, fieldId);
            case 2 :
                return onFirstTitleChanged((LiveData<String>) object, fieldId);
            case 3 :
                return onFirstSubtitleChanged((LiveData<String>) object, fieldId);
            case 4 :
                return onAmountChanged((LiveData<String>) object, fieldId);
            case 5 :
                return onStatusChanged((LiveData<String>) object, fieldId);
            case 6 :
                return onButtonVisibilityChanged((LiveData<Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Reached from slot 2, where firstTitle() is registered; its bit 0x4 gates the firstValueText
     * update.
     */
    public final boolean onFirstTitleChanged(LiveData<String> FirstTitle, int fieldId) {
        // Only a change reported with fieldId 0 sets the bit and returns true, which lets the base
        // class schedule a rebind; other field ids are ignored. The handlers below follow the same
        // pattern.
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Reached from slot 3, where status() is registered; bit 0x8 gates the statusText update.
     */
    public final boolean onFirstSubtitleChanged(LiveData<String> FirstSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Reached from slot 0, where buttonVisibility() is registered; bit 0x1 gates the secondButton
     * and actionPanel visibility.
     */
    public final boolean onPanelVisibilityChanged(LiveData<Integer> PanelVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Reached from slot 4, where secondTitle() is registered; bit 0x10 gates the secondValueText
     * update.
     */
    public final boolean onAmountChanged(LiveData<String> amount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Reached from slot 6, where panelVisibility() is registered; bit 0x40 gates the detailsPanel
     * and subtitleText visibility.
     */
    public final boolean onButtonVisibilityChanged(LiveData<Integer> ButtonVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Reached from slot 1, where firstSubtitle() is registered; bit 0x2 gates the subtitleText
     * text.
     */
    public final boolean onHeadingChanged(LiveData<String> heading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Reached from slot 5, where amount() is registered; bit 0x20 gates the firstButton text.
     */
    public final boolean onStatusChanged(LiveData<String> status, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change that arrives during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ButtonActions actions = this.actions;
        java.lang.String dataLiveDataFirstSubtitle = null;
        int actionsButtonVisibilityValue = 0;
        java.lang.String dataLiveDataFirstTitle = null;
        java.lang.String dataLiveDataSecondTitle = null;
        androidx.lifecycle.LiveData<java.lang.String> firstSubtitle = null;
        java.lang.String dataLiveDataStatus = null;
        androidx.lifecycle.LiveData<java.lang.Integer> actionsButtonVisibility = null;
        int actionsPanelVisibilityGetValue = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> panelVisibility = null;
        androidx.lifecycle.LiveData<java.lang.String> secondTitle = null;
        Spanned actionsHeading = null;
        androidx.lifecycle.LiveData<java.lang.String> status = null;
        androidx.lifecycle.LiveData<java.lang.String> firstTitle = null;
        java.lang.String dataLiveDataAmount = null;
        androidx.lifecycle.LiveData<java.lang.String> amount = null;

        // 0x1ff is the union of all nine bits; with no bit set nothing is read, and no view is
        // touched because every later mask lies inside it.
        if ((dirtyFlags & 0x1ffL) != 0) {


            if ((dirtyFlags & 0x181L) != 0) {

                    if (actions != null) {
                        // read actions.buttonVisibility()
                        actionsButtonVisibility = actions.buttonVisibility();
                    }
                    // Re-registering on every pass keeps slot 0 pointing at the current actions'
                    // LiveData, so its future changes arrive as localFieldId 0; with no actions,
                    // null is registered.
                    updateLiveDataRegistration(0, actionsButtonVisibility);


                    // safeUnbox turns a missing actions, LiveData or value into 0, which is
                    // View.VISIBLE, so the controlled views default to visible.
                    actionsButtonVisibilityValue = ViewDataBinding.safeUnbox(actionsButtonVisibility != null ? actionsButtonVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (actions != null) {
                        // read actions.firstSubtitle()
                        firstSubtitle = actions.firstSubtitle();
                    }
                    updateLiveDataRegistration(1, firstSubtitle);


                    if (firstSubtitle != null) {
                        // read actions.firstSubtitle().getValue()
                        dataLiveDataFirstSubtitle = firstSubtitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (actions != null) {
                        // read actions.firstTitle()
                        firstTitle = actions.firstTitle();
                    }
                    updateLiveDataRegistration(2, firstTitle);


                    if (firstTitle != null) {
                        // read actions.firstTitle().getValue()
                        dataLiveDataFirstTitle = firstTitle.getValue();
                    }
            }
            // Example: status() emits a new value and slot 3 sets 0x8; 0x8 & 0x188 is non-zero
            // while every other mask gives zero, so only status is re-read and only statusText is
            // updated.
            if ((dirtyFlags & 0x188L) != 0) {

                    if (actions != null) {
                        // read actions.status()
                        status = actions.status();
                    }
                    updateLiveDataRegistration(3, status);


                    if (status != null) {
                        // read actions.status().getValue()
                        dataLiveDataStatus = status.getValue();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (actions != null) {
                        // read actions.secondTitle()
                        secondTitle = actions.secondTitle();
                    }
                    updateLiveDataRegistration(4, secondTitle);


                    if (secondTitle != null) {
                        // read actions.secondTitle().getValue()
                        dataLiveDataSecondTitle = secondTitle.getValue();
                    }
            }
            // heading() returns a Spanned that is read once with no registration, so it refreshes
            // only on new actions (0x80) or a full invalidate (0x100).
            if ((dirtyFlags & 0x180L) != 0) {

                    if (actions != null) {
                        // read actions.heading()
                        actionsHeading = actions.heading();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (actions != null) {
                        // read actions.amount()
                        amount = actions.amount();
                    }
                    updateLiveDataRegistration(5, amount);


                    if (amount != null) {
                        // read actions.amount().getValue()
                        dataLiveDataAmount = amount.getValue();
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (actions != null) {
                        // read actions.panelVisibility()
                        panelVisibility = actions.panelVisibility();
                    }
                    updateLiveDataRegistration(6, panelVisibility);


                    actionsPanelVisibilityGetValue = ViewDataBinding.safeUnbox(panelVisibility != null ? panelVisibility.getValue() : null);
            }
        }
        // The amount value becomes the text of firstButton, not of a TextView declared in this
        // class.
        if ((dirtyFlags & 0x1a0L) != 0) {

            TextViewBindingAdapter.setText(this.firstButton, dataLiveDataAmount);
        }
        // One visibility value drives both secondButton and actionPanel.
        if ((dirtyFlags & 0x181L) != 0) {

            this.secondButton.setVisibility(actionsButtonVisibilityValue);
            this.actionPanel.setVisibility(actionsButtonVisibilityValue);
        }
        // panelVisibility shows or hides detailsPanel together with subtitleText.
        if ((dirtyFlags & 0x1c0L) != 0) {

            this.detailsPanel.setVisibility(actionsPanelVisibilityGetValue);
            this.subtitleText.setVisibility(actionsPanelVisibilityGetValue);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, actionsHeading);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleText, dataLiveDataFirstSubtitle);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            TextViewBindingAdapter.setText(this.firstValueText, dataLiveDataFirstTitle);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            TextViewBindingAdapter.setText(this.secondValueText, dataLiveDataSecondTitle);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            TextViewBindingAdapter.setText(this.statusText, dataLiveDataStatus);
        }
    }
}
