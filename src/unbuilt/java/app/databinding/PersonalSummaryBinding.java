/*
 * Binds a DeductionItem to a layout of labels and containers: text getters go straight into
 * TextViews, and boolean flags become View visibility values. setModel stores the item and sets
 * bit 0x1. executeBindings then reads every getter in one go and applies all texts, the action
 * icon's background, text and size, and every visibility together. The item is never registered
 * for change notifications, so edits inside it appear only after setModel or invalidateAll. The
 * title, subtitle and info container views belong to the base class and arrive through the super
 * constructor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.deductions.DeductionItem;

public class PersonalSummaryBinding extends PersonalCareBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    static {
        // There are no includes and VIEW_IDS is null, so every one of the 18 views is located
        // through its layout tag.
        INCLUDED_LAYOUTS = null;
    }
    @Nullable
    public static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = null;
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView primaryLabel;
    @NonNull
    public final TextView secondaryLabel;
    @NonNull
    public final LinearLayout detailsContainer;
    @NonNull
    public final TextView amountLabel;
    @NonNull
    public final TextView dateLabel;
    @NonNull
    public final TextView statusLabel;
    @NonNull
    public final LinearLayout actionContainer;
    @NonNull
    public final au.gov.welsarix.elvinor.expressplus.libs.widget.IconTextView actionIcon;
    @NonNull
    public final TextView actionLabel;
    @NonNull
    public final LinearLayout footerContainer;
    @NonNull
    public final TextView footerLabel;
    @NonNull
    public final TextView footerValue;
    @NonNull
    public final TextView noteLabel;
    @NonNull
    public final TextView noteValue;

    public PersonalSummaryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 18 covers binding slots 0 to 17, each of which is cast once in the next
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, INCLUDED_LAYOUTS, VIEW_IDS));
    }
    public PersonalSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed slots, which is why onFieldChange handles no cases. Slots 3, 4
        // and 2 become the base class's title, subtitle and info container.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[2]
            );
        // Each view's tag is cleared once the view has been cast, which removes the marker
        // mapBindings used to find it.
        this.titleLabel.setTag(null);
        this.subtitleLabel.setTag(null);
        this.infoContainer.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.primaryLabel = (TextView) bindings[1];
        this.primaryLabel.setTag(null);
        this.secondaryLabel = (TextView) bindings[10];
        this.secondaryLabel.setTag(null);
        this.detailsContainer = (LinearLayout) bindings[11];
        this.detailsContainer.setTag(null);
        this.amountLabel = (TextView) bindings[12];
        this.amountLabel.setTag(null);
        this.dateLabel = (TextView) bindings[13];
        this.dateLabel.setTag(null);
        this.statusLabel = (TextView) bindings[14];
        this.statusLabel.setTag(null);
        this.actionContainer = (LinearLayout) bindings[15];
        this.actionContainer.setTag(null);
        this.actionIcon = (au.gov.welsarix.elvinor.expressplus.libs.widget.IconTextView) bindings[16];
        this.actionIcon.setTag(null);
        this.actionLabel = (TextView) bindings[17];
        this.actionLabel.setTag(null);
        this.footerContainer = (LinearLayout) bindings[5];
        this.footerContainer.setTag(null);
        this.footerLabel = (TextView) bindings[6];
        this.footerLabel.setTag(null);
        this.footerValue = (TextView) bindings[7];
        this.footerValue.setTag(null);
        this.noteLabel = (TextView) bindings[8];
        this.noteLabel.setTag(null);
        this.noteValue = (TextView) bindings[9];
        this.noteValue.setTag(null);
        // Ties this binding to the root view so it can be fetched from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh; the 0x3 mask in executeBindings makes it behave
                // the same as a model change.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no included bindings, so only local dirty bits count as pending work.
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
        // Only variable id 126 is accepted; the cast throws if a non-null value that is not a
        // DeductionItem is passed for that id.
        if (126 == variableId) {
            setModel((DeductionItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable DeductionItem Model) {
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the change, then schedules the rebind rather than performing it immediately.
        notifyPropertyChanged(126);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because there are no observed slots to mark dirty, so every
        // notification returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a setModel during the pass is picked up by
            // the next pass.
            mDirtyFlags = 0;
        }
        // All locals start as false, null, 0 or 0.0f, and these are the values bound when the
        // model is null.
        DeductionItem model = this.model;
        boolean modelIsExpanded = false;
        boolean modelIsFooterShown = false;
        java.lang.String modelActionIconText = null;
        boolean modelIsContainerShown = false;
        android.graphics.drawable.Drawable modelActionIconDrawable = null;
        java.lang.String modelNoteText = null;
        java.lang.String modelActionLabelText = null;
        java.lang.String modelTitleText = null;
        java.lang.String modelStatusText = null;
        boolean modelIsActionContainerShown = false;
        boolean modelIsNoteShown = false;
        boolean modelIsDetailsShown = false;
        java.lang.String modelFooterText = null;
        java.lang.String modelDateText = null;
        float modelActionIconTextSize = 0.0f;
        java.lang.String modelSubtitleText = null;
        java.lang.String modelSecondaryText = null;
        java.lang.String modelAmountText = null;
        int modelInfoContainerVisibility = 0;
        int modelPrimaryLabelVisibility = 0;
        int modelDetailsContainerVisibility = 0;
        int modelActionContainerVisibility = 0;
        int modelFooterContainerVisibility = 0;
        int modelFooterVisibility = 0;
        int modelNoteVisibility = 0;

        // 0x3 means either a new model (0x1) or a full refresh (0x2); both paths re-read every
        // getter.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the defaults give: details container, footer container and
                // action container INVISIBLE; footer and note views GONE; info container VISIBLE;
                // primary label GONE; null texts; and a text size of 0.
                if (model != null) {
                    // read model.isExpanded
                    modelIsExpanded = model.isExpanded();
                    // read model.isFooterShown
                    modelIsFooterShown = model.isFooterShown();
                    // read model.actionIconText
                    modelActionIconText = model.getActionIconText();
                    // read model.isContainerShown
                    modelIsContainerShown = model.isContainerShown();
                    // read model.actionIconDrawable
                    modelActionIconDrawable = model.getActionIconDrawable();
                    // read model.noteText
                    modelNoteText = model.getNoteText();
                    // read model.actionLabelText
                    modelActionLabelText = model.getActionLabelText();
                    // read model.statusText
                    modelStatusText = model.getStatusText();
                    // read model.isActionContainerShown
                    modelIsActionContainerShown = model.isActionContainerShown();
                    // read model.isNoteShown
                    modelIsNoteShown = model.isNoteShown();
                    // read model.isDetailsShown
                    modelIsDetailsShown = model.isDetailsShown();
                    // read model.footerText
                    modelFooterText = model.getFooterText();
                    // read model.dateText
                    modelDateText = model.getDateText();
                    // read model.actionIconTextSize
                    modelActionIconTextSize = model.getActionIconTextSize();
                    // read model.subtitleText
                    modelSubtitleText = model.getSubtitleText();
                    // read model.secondaryText
                    modelSecondaryText = model.getSecondaryText();
                    // read model.amountText
                    modelAmountText = model.getAmountText();
                    // read model.titleText
                    modelTitleText = model.getTitleText();
                }
            // Each boolean adds one of a pair of bits to the local copy. isExpanded adds two: 0x20
            // and 0x8000 when true, or 0x10 and 0x4000 when false.
            if((dirtyFlags & 0x3L) != 0) {
                if(modelIsExpanded) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelIsFooterShown) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelIsContainerShown) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelIsActionContainerShown) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelIsNoteShown) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelIsDetailsShown) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // hidden details and containers keep their space (INVISIBLE), the rest collapse (GONE)
                modelDetailsContainerVisibility = modelIsDetailsShown ? 0 : 4;
                // Visibility values are the View constants 0 VISIBLE, 4 INVISIBLE and 8 GONE. For
                // example, isFooterShown false gives 8, so footerLabel and footerValue both leave
                // the layout.
                modelFooterVisibility = modelIsFooterShown ? 0 : 8;
                modelFooterContainerVisibility = modelIsContainerShown ? 0 : 4;
                modelNoteVisibility = modelIsNoteShown ? 0 : 8;
                modelActionContainerVisibility = modelIsActionContainerShown ? 0 : 4;
                // isExpanded drives two views in opposite ways: when expanded, the info container
                // is GONE (8) and the primary label VISIBLE (0); when collapsed, the reverse.
                modelInfoContainerVisibility = modelIsExpanded ? 8 : 0;
                modelPrimaryLabelVisibility = modelIsExpanded ? 0 : 8;
        }
        // Every view update sits under one mask, so any change reapplies all texts and
        // visibilities at once.
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText compares the new value with the current text and
            // skips unchanged values.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleLabel, modelTitleText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleLabel, modelSubtitleText);
            this.infoContainer.setVisibility(modelInfoContainerVisibility);
            this.primaryLabel.setVisibility(modelPrimaryLabelVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryLabel, modelSecondaryText);
            this.detailsContainer.setVisibility(modelDetailsContainerVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountLabel, modelAmountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateLabel, modelDateText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusLabel, modelStatusText);
            this.actionContainer.setVisibility(modelActionContainerVisibility);
            // The action icon takes its background, text and size from the model in one pass, and
            // a null drawable is passed through as is.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.actionIcon, modelActionIconDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionIcon, modelActionIconText);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.actionIcon, modelActionIconTextSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionLabel, modelActionLabelText);
            this.footerContainer.setVisibility(modelFooterContainerVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerLabel, modelFooterText);
            // footerLabel and footerValue share one visibility, as do noteLabel and noteValue
            // below. Only the labels get text here; footerValue and noteValue get visibility
            // alone.
            this.footerLabel.setVisibility(modelFooterVisibility);
            this.footerValue.setVisibility(modelFooterVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteLabel, modelNoteText);
            this.noteLabel.setVisibility(modelNoteVisibility);
            this.noteValue.setVisibility(modelNoteVisibility);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
