/*
 * Binds a DetailModel, held in the inherited model field, to an expandable row. The row shows
 * name, date, summary and detail texts, and an expanded flag swaps which of three views are
 * visible. setModel registers the model, and onModelChanged maps each of five properties to its
 * own dirty bit. executeBindings then rereads and rewrites only the views whose masks match. A
 * click anywhere on the row layout forwards to the model's onClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.listeners.ClickListener;
import timeline.DetailModel;

public class SummaryItemBinding extends BaseDetailBinding implements ClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = null;
    public final ConstraintLayout rootLayout;
    public final View.OnClickListener clickListener;
    /**
     * The bits are 0x1 for a replaced model or field 0, 0x2 for field 77, 0x4 for field 311, 0x8
     * for field 466, 0x10 for field 128, 0x20 for field 386, and 0x40 for a full refresh from
     * invalidateAll.
     */
    public long dirtyFlags = -1;

    public SummaryItemBinding(DataBindingComponent component, View root) {
        // mapBindings collects eight views: bindings[0] is the root ConstraintLayout, and the
        // seven TextViews at indices 1 to 7 are passed to the superclass in the order its
        // constructor takes them.
        this(component, root, mapBindings(component, root, 8, includedLayouts, viewsWithIds));
    }

    public SummaryItemBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 1
                , (TextView) bindings[7], (TextView) bindings[4], (TextView) bindings[1], (TextView) bindings[5]
                , (TextView) bindings[6], (TextView) bindings[3], (TextView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.collapsedText.setTag(null);
        this.dateText.setTag(null);
        this.summaryText.setTag(null);
        this.expandedLabel.setTag(null);
        this.expandedValue.setTag(null);
        this.detailText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 alone passes every view mask, since 0x51, 0x61, 0x45, 0x43 and 0x49 all include
            // it, and it is also the only bit that attaches the click listener.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (307 == variableId) {
            setModel((DetailModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable DetailModel model) {
        // Slot 0 is the only observable slot, so onFieldChange handles only localFieldId 0.
        updateRegistration(0, model);
        this.model = model;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onModelChanged((DetailModel) object, fieldId);
        }
        return false;
    }

    public final boolean onModelChanged(DetailModel model, int fieldId) {
        // Field 0 means all properties changed; it sets 0x1, which every view mask includes, so
        // the whole row is rewritten.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 77) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 311) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 466) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 128) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 386) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String modelDate = null;
        String modelName = null;
        String modelSummary = null;
        String modelDetail = null;
        boolean modelExpanded = false;
        int modelVisibility = 0;
        int modelVisibility1 = 0;
        DetailModel model = this.model;

        // Each mask is 0x40|0x1 plus one property bit: date is 0x51 (field 128), expanded is 0x61
        // (field 386), name is 0x45 (field 311), summary is 0x43 (field 77) and detail is 0x49
        // (field 466). For example, field 77 sets 0x2, and only 0x2 & 0x43 is nonzero, so only
        // summaryText is rewritten.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x51L) != 0) {

                // With a null model every text stays null, so each text view is emptied.
                if (model != null) {
                    // read model.getDate()
                    modelDate = model.getDate();
                }
            }
            if ((dirtyFlags & 0x61L) != 0) {

                // A null model leaves modelExpanded false, which gives the collapsed layout.
                if (model != null) {
                    // read model.isExpanded()
                    modelExpanded = model.isExpanded();
                }


                if ((dirtyFlags & 0x61L) != 0) {
                    if (modelExpanded) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                    }
                }
                // read model.isExpanded() ? View.GONE : View.VISIBLE
                modelVisibility = ((modelExpanded) ? (View.GONE) : (View.VISIBLE));
                // read model.isExpanded() ? View.VISIBLE : View.GONE
                modelVisibility1 = ((modelExpanded) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x45L) != 0) {

                if (model != null) {
                    // read model.getName()
                    modelName = model.getName();
                }
            }
            if ((dirtyFlags & 0x43L) != 0) {

                if (model != null) {
                    // read model.getSummary()
                    modelSummary = model.getSummary();
                }
            }
            if ((dirtyFlags & 0x49L) != 0) {

                if (model != null) {
                    // read model.getDetail()
                    modelDetail = model.getDetail();
                }
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The listener covers the whole row and does not depend on the model, so it is
            // attached only on a full refresh.
            rootLayout.setOnClickListener(clickListener);
        }
        // When expanded, collapsedText is GONE and expandedLabel and expandedValue are VISIBLE;
        // when collapsed, it is the reverse. Using GONE rather than INVISIBLE means the hidden
        // views take no space in the layout.
        if ((dirtyFlags & 0x61L) != 0) {
            this.collapsedText.setVisibility(modelVisibility);
            this.expandedLabel.setVisibility(modelVisibility1);
            this.expandedValue.setVisibility(modelVisibility1);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            TextViewBindingAdapter.setText(this.dateText, modelDate);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            TextViewBindingAdapter.setText(this.summaryText, modelSummary);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            TextViewBindingAdapter.setText(this.detailText, modelDetail);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, modelName);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void handleClick(int _id, android.view.View callbackArg_0) {

        // The model is read at click time; if no model is set, the click does nothing.
        DetailModel model = this.model;
        boolean modelNotNull = false;
        // model != null
        modelNotNull = (model != null);
        if (modelNotNull) {
            model.onClick();
        }
    }

}
