/*
 * Binds a summary card to a SummarySection and a presenter. The title and button label are re-read
 * when the section is set or everything is invalidated. The description is also re-read on its own
 * property change (137). A ClickListener with source id 1 on the card passes the current section
 * to the presenter. The section is registered for changes, while the presenter is only stored.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.listeners.ClickListener;
import au.gov.welsarix.elvinor.expressplus.libs.widget.IconTextView;
import au.gov.welsarix.elvinor.expressplus.services.ccr.model.Button;
import au.gov.welsarix.elvinor.expressplus.services.ccr.views.summary.SummaryContract;
import au.gov.welsarix.elvinor.expressplus.services.ccr.views.summary.SummarySection;
import au.gov.welsarix.centrelinkexpressplus.R;

public class SummarySectionBinding extends SummarySectionBindingBase implements ClickListener.Listener   {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIdMap;
    static {
        includes = null;
        // Views with ids but no binding expressions go into slots 5 and 6 and are passed to the
        // superclass.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.ViewIds.summary_status, 5);
        viewIdMap.put(R.ViewIds.tv_exclamation, 6);
    }

    public final ConstraintLayout rootLayout;
    public final TextView statusView;
    public final View.OnClickListener cardViewAndroidViewViewOnClickListener;

    public long dirtyFlags = -1L;

    public SummarySectionBinding(DataBindingComponent bindingComponent, View root) {
        // Sets up 7 slots: 0 is the root layout, 4 is the status view, 5 and 6 are the id-mapped
        // views, and 1 to 3 are views passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewIdMap));
    }
    public SummarySectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (CardView) bindings[2]
                , (TextView) bindings[1]
                , (View) bindings[5]
                , (TextView) bindings[3]
                , (IconTextView) bindings[6]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusView = (TextView) bindings[4];
        this.statusView.setTag(null);
        this.cardView.setTag(null);
        this.descriptionView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so the first full bind attaches it to the card.
        cardViewAndroidViewViewOnClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSectionChanged((SummarySection) object, fieldId);
        }
        return false;
    }
    public final boolean onSectionChanged(SummarySection Section, int fieldId) {
        // A whole-object change sets 0x1, which reruns the title, button label and description. A
        // description change sets 0x4, which reruns only the description.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
                    return true;
            }
        }
        // 137: description property id
        else if (fieldId == 137) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 on its own overlaps every mask in executeBindings, so all texts and the
                // click listener are applied.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 307: section variable id, 379: presenter variable id
        if (307 == variableId) {
            setSection((SummarySection) variable);
        }
        else if (379 == variableId) {
            setPresenter((SummaryContract.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSection(@Nullable SummarySection Section) {
        // Moves the change registration from any previous section to this one before storing it.
        updateRegistration(0, Section);
        this.section = Section;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable SummaryContract.Presenter Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(379);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SummarySection section = this.section;
        String sectionDescription = null;
        int sectionDescriptionLengthInt = 0;
        String sectionButtonLabel = null;
        boolean sectionDescriptionIsEmpty = false;
        Button sectionButton = null;
        String sectionTitle = null;

        // 0xd covers the section, description and invalidate bits. For example, a description
        // change (0x4) skips the 0x9 branch, so the title and button label are neither read nor
        // set, while the description lines below still run.
        if ((dirtyFlags & 0xdL) != 0) {
            if((dirtyFlags & 0x9L) != 0) {
                if (section != null) {
                    sectionButton = section.getButton();
                    sectionTitle = section.getTitle();
                }
                // The button can be null even when the section is not; the status text is then set
                // to null.
                if (sectionButton != null) {
                    sectionButtonLabel = sectionButton.getLabel();
                }
            }
                if (section != null) {
                    sectionDescription = section.getDescription();
                }
                // A null description counts as length 0, so a null section or null description
                // also takes the fallback text. A description such as "Done" has length 4 and is
                // shown as it is.
                sectionDescriptionLengthInt = (sectionDescription != null ? sectionDescription.length() : 0);
                sectionDescriptionIsEmpty = (sectionDescriptionLengthInt) == (0);
            if((dirtyFlags & 0xdL) != 0) {
                if(sectionDescriptionIsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // an empty description is shown as "Incomplete"
        String descriptionViewAndroidStringDescriptionViewInverseIncompleteSectionDescription = null;
        if ((dirtyFlags & 0xdL) != 0) {
            descriptionViewAndroidStringDescriptionViewInverseIncompleteSectionDescription = sectionDescriptionIsEmpty ? "Incomplete" : sectionDescription;
        }

        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.statusView, sectionButtonLabel);
            TextViewBindingAdapter.setText(this.titleView, sectionTitle);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Attached only on a full invalidate, because the listener is final and never changes
            // after construction.
            this.cardView.setOnClickListener(cardViewAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.descriptionView, descriptionViewAndroidStringDescriptionViewInverseIncompleteSectionDescription);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Reads the section at click time, so the presenter gets the currently bound section.
        // Without a presenter the click is ignored, and sourceId is not checked.
        SummarySection section = this.section;
        SummaryContract.Presenter presenter = this.presenter;
        boolean presenterJavaLangObjectNull = false;

        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            presenter.onSummarySectionClicked(section);
        }
    }
    /* flag mapping
        flag 0 (0x1L): section
        flag 1 (0x2L): presenter
        flag 2 (0x4L): section description
        flag 3 (0x8L): invalidate all
        flag 4 (0x10L): section.getDescription().length() != 0
        flag 5 (0x20L): section.getDescription().length() == 0
    flag mapping end*/
}
