/*
 * Binds a SummarySection and a presenter onto a clickable card showing a title, a description and
 * a button label. Setters and observed section changes OR bits into dirtyFlags; executeBindings
 * takes and clears them, reads the section and writes text only into the views whose bits are set.
 * An empty or missing description is shown as "Incomplete". Clicks on the card go through
 * clickListener to handleClick, which passes the current section to the current presenter. Bit 0x1
 * marks a new or wholly changed section, 0x2 a new presenter, 0x4 one observed section property
 * and 0x8 a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.listeners.ClickListener;
import au.gov.welsarix.elvinor.expressplus.libs.widget.IconTextView;
import au.gov.welsarix.elvinor.expressplus.services.prao.model.Button;
import au.gov.welsarix.elvinor.expressplus.services.prao.model.SummarySection;
import au.gov.welsarix.elvinor.expressplus.services.prao.views.summary.SummaryContract$Presenter;
import au.gov.welsarix.centrelinkexpressplus.R;

public class SummarySectionBinding2 extends SummarySectionBindingBase implements ClickListener.ClickHandler {

    @Nullable
    public static final IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.summary_status, 5);
        viewsWithIds.put(R.id.tv_exclamation, 6);
    }

    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final TextView buttonLabelView;
    @NonNull
    public final View.OnClickListener clickListener;
    public long dirtyFlags = -1;

    public SummarySectionBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the five bound views plus the two id-only views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds));
    }

    public SummarySectionBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (CardView) bindings[2], (TextView) bindings[1], (View) bindings[5], (TextView) bindings[3], (IconTextView) bindings[6]);
        this.constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.buttonLabelView = (TextView) bindings[4];
        this.buttonLabelView.setTag(null);
        this.buttonCard.setTag(null);
        this.titleView.setTag(null);
        this.descriptionView.setTag(null);
        setRootTag(root);

        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is in every mask of executeBindings, so the next pass sets all three texts and
            // attaches the click listener.
            dirtyFlags = 0x8;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (307 == variableId) {
            setSummarySection((SummarySection) variable);
        } else if (379 == variableId) {
            setPresenter((SummaryContract$Presenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSummarySection(@Nullable SummarySection summarySection) {
        // Observes the new section as local id 0, so its property changes arrive at onFieldChange.
        updateRegistration(0, summarySection);
        this.summarySection = summarySection;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setPresenter(@Nullable SummaryContract$Presenter presenter) {
        // No mask in executeBindings includes 0x2, so a new presenter changes no view; it is only
        // read when a click arrives.
        this.presenter = presenter;
        synchronized (this) {
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(379);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSummarySection((SummarySection) object, fieldId);
        }
        return false;
    }

    /**
     * fieldId 0 marks the whole section through 0x1, while field 137 marks 0x4, which passes the
     * 0xd mask but not 0x9, so only the description is re-read and re-set. Other fields return
     * false.
     */
    public final boolean onChangeSummarySection(SummarySection SummarySection, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1;
            }
            return true;
        } else if (fieldId == 137) {
            synchronized (this) {
                dirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        boolean descriptionIsEmpty = false;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String descriptionView = null;
        String buttonLabelView = null;
        String titleView = null;
        SummarySection summarySection = this.summarySection;

        if ((dirtyFlags & 0xdL) != 0) {


            // Title and button label are re-read only for a new or wholly changed section or a
            // full invalidation, not for the 0x4 property change.
            if ((dirtyFlags & 0x9L) != 0) {
                Button button = null;
                if (summarySection != null) {
                    // read summarySection.button
                    button = summarySection.getButton();
                }
                if (summarySection != null) {
                    // read summarySection.title
                    titleView = summarySection.getTitle();
                }
                // A section without a button, or no section at all, leaves the label null.
                if (button != null) {
                    // read summarySection.button.label
                    buttonLabelView = button.getLabel();
                }
            }
            if (summarySection != null) {
                // read summarySection.description
                descriptionView = summarySection.getDescription();
            }
            // Null and zero-length descriptions both count as empty.
            descriptionIsEmpty = ((descriptionView) != null ? descriptionView.length() : 0) == 0;
            if ((dirtyFlags & 0xdL) != 0) {
                if (descriptionIsEmpty) {
                    // Records in 0x20 or 0x10 which of the two description values applies.
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only on a full invalidation, so the same listener stays on the card across
            // later rebinds.
            this.buttonCard.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // For example a description of "" or null becomes "Incomplete", while "Done" is shown
            // unchanged.
            descriptionView = descriptionIsEmpty ? "Incomplete" : descriptionView;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.buttonLabelView, buttonLabelView);
            TextViewBindingAdapter.setText(this.titleView, titleView);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.descriptionView, descriptionView);
        }

    }

	@Override
	public final void handleClick(int instructionId, View view) {
	    // Reads the section and presenter at click time; with no presenter the click is ignored,
	    // and a null section is still handed to the presenter.
	    SummarySection summarySection2 = this.summarySection;
	    SummaryContract$Presenter presenter2 = this.presenter;

	    boolean javaLangObjectNull = (presenter2) != (null);

	    if (javaLangObjectNull) {
	        presenter2.onSummarySectionClick(summarySection2);
	    }
    }
}
