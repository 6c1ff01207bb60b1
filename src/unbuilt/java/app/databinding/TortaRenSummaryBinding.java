/*
 * Binds a summary screen to a SummaryViewObservable. Two LiveData flags drive the visibility of
 * two text views and two recycler views, three markdown message view models feed the included
 * message boxes, and two button models feed the button bindings from the base class. Local field
 * ids 0 to 8 each own a dirty bit. 0x400 and 0x800 record a property-545 change on the first and
 * third messages, 0x200 a newly set observable and 0x1000 a full invalidation. Setters and
 * callbacks only set bits under the lock and request a rebind; executeBindings then reads the
 * affected values and pushes them to views and children.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkdownMessageViewModel;
import au.gov.welsarix.elvinor.expressplus.services.tortaren.viewobservables.summary.SummaryViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class TortaRenSummaryBinding extends SummaryFragmentBinding2 {

    /**
     * The container at index 1 holds the three message boxes and the two button layouts in slots 6
     * to 10, in the order the constructor casts them.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * No views are mapped by id alone, so mapBindings gets only the include table.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1,
                new String[]{"dhs_markdown_text_message_box", "dhs_markdown_text_message_box",
                        "dhs_markdown_text_message_box", "dhs_button_primary", "dhs_button_secondary"},
                new int[]{6, 7, 8, 9, 10},
                new int[]{R.layout.dhs_markdown_text_message_box, R.layout.dhs_markdown_text_message_box,
                        R.layout.dhs_markdown_text_message_box, R.layout.dhs_button_primary, R.layout.dhs_button_secondary});
        sViewsWithIds = null;
    }

    /**
     * Bits: 0x1 isLoading, 0x2 isExpanded, 0x4, 0x8 and 0x10 the three messages, 0x40 and 0x100
     * the button models, 0x200 new observable, 0x400 and 0x800 property 545 on the first and third
     * message, 0x1000 everything. The field begins at -1 until the constructor's invalidateAll
     * sets it to 0x1000, and it is guarded by synchronized(this).
     */
    public long mDirtyFlags = -1;

    public final LinearLayout container;

    public final SearchBindingBase firstMessageBox;

    public final SearchBindingBase secondMessageBox;

    public final SearchBindingBase thirdMessageBox;

    public final TextView headingText;

    public final TextView subheadingText;

    public TortaRenSummaryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    /**
     * Eleven slots: ScrollView 0, container 1, headingText 2, listView 3, subheadingText 4,
     * secondListView 5 and includes 6 to 10. The 9 passed to super is the number of local field
     * ids used here.
     */
    public TortaRenSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 9
                , (ScrollView) bindings[0]
                , (DhsButtonPrimaryBinding) bindings[9]
                , (RecyclerView) bindings[3]
                , (RecyclerView) bindings[5]
                , (DhsButtonSecondaryBinding) bindings[10]
                );
        this.container = (LinearLayout) bindings[1];
        this.container.setTag(null);
        this.firstMessageBox = (SearchBindingBase) bindings[6];
        setContainedBinding(this.firstMessageBox);
        this.secondMessageBox = (SearchBindingBase) bindings[7];
        setContainedBinding(this.secondMessageBox);
        this.thirdMessageBox = (SearchBindingBase) bindings[8];
        setContainedBinding(this.thirdMessageBox);
        this.headingText = (TextView) bindings[2];
        this.headingText.setTag(null);
        this.subheadingText = (TextView) bindings[4];
        this.subheadingText.setTag(null);
        this.scrollView.setTag(null);
        setContainedBinding(this.headerBinding);
        this.listView.setTag(null);
        this.secondListView.setTag(null);
        setContainedBinding(this.footerBinding);
        setRootTag(root);
        // This call comes last because invalidateAll touches every included binding assigned
        // above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1000L;
        }

        firstMessageBox.invalidateAll();
        secondMessageBox.invalidateAll();
        thirdMessageBox.invalidateAll();
        headerBinding.invalidateAll();
        footerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        if (firstMessageBox.hasPendingBindings()) {
            return true;
        }
        if (secondMessageBox.hasPendingBindings()) {
            return true;
        }
        if (thirdMessageBox.hasPendingBindings()) {
            return true;
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onIsLoadingChanged((LiveData<Boolean>) object, fieldId);
            case 1:
                return onIsExpandedChanged((LiveData<Boolean>) object, fieldId);
            case 2:
                return onFirstObservableChanged((DhsMarkdownMessageViewModel) object, fieldId);
            case 3:
                return onSecondObservableChanged((DhsMarkdownMessageViewModel) object, fieldId);
            case 4:
                return onThirdObservableChanged((DhsMarkdownMessageViewModel) object, fieldId);
            case 5:
                return onPrimaryButtonChanged((DhsButtonPrimaryBinding) object, fieldId);
            case 6:
                return onPrimaryModelChanged((ButtonModel) object, fieldId);
            case 7:
                return onSecondaryButtonChanged((DhsButtonSecondaryBinding) object, fieldId);
            case 8:
                return onSecondModelChanged((ButtonModel) object, fieldId);
        }
        return false;
    }

    /**
     * A LiveData change is delivered with field id 0, so every new isLoading value marks bit 0x1.
     */
    public final boolean onIsLoadingChanged(LiveData<Boolean> SummaryViewObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onIsExpandedChanged(LiveData<Boolean> SummaryViewObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Besides a whole-object change, property id 545 sets 0x400, which appears only in the
     * visibility mask 0x1604. Such a change re-reads getVisibility and resets secondMessageBox's
     * root visibility without calling setObservable again, since 0x1204 lacks 0x400.
     */
    public final boolean onFirstObservableChanged(DhsMarkdownMessageViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 545) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    public final boolean onSecondObservableChanged(DhsMarkdownMessageViewModel SummaryViewObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Property 545 here sets 0x800, which only 0x1a10 contains, so it refreshes thirdMessageBox's
     * visibility but not its observable (mask 0x1210).
     */
    public final boolean onThirdObservableChanged(DhsMarkdownMessageViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 545) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    public final boolean onPrimaryButtonChanged(DhsButtonPrimaryBinding SummaryViewObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    public final boolean onPrimaryModelChanged(ButtonModel model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    public final boolean onSecondaryButtonChanged(DhsButtonSecondaryBinding SummaryViewObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    public final boolean onSecondModelChanged(ButtonModel model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x200, present in every inner mask, so all seven sources are re-read. With null, both
     * LiveData flags read as false, message visibilities stay 0 and null models are passed down.
     */
    public void setSummaryObservable(SummaryViewObservable SummaryViewObservable) {
        this.viewObservable = SummaryViewObservable;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        firstMessageBox.setLifecycleOwner(lifecycleOwner);
        secondMessageBox.setLifecycleOwner(lifecycleOwner);
        thirdMessageBox.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
        footerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (307 == variableId) {
            setSummaryObservable((SummaryViewObservable) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SummaryViewObservable viewObservable = this.viewObservable;
        boolean viewObservableIsExpanded = false;
        boolean viewObservableIsLoading = false;
        int viewObservableIsLoadingBooleanTrueValueViewGONEValueViewVISIBLEViewGONE = 0;
        LiveData<Boolean> viewObservableIsExpandedLiveData = null;
        DhsMarkdownMessageViewModel viewObservableFirstMessage = null;
        int firstMessageVisibility = 0;
        int viewObservableIsExpandedBooleanFalseVisibleGoneValueViewGONEValueViewVISIBLE = 0;
        int viewObservableIsExpandedBooleanFalseVisibleGoneValueViewVISIBLEValueViewGONE = 0;
        int thirdMessageVisibility = 0;
        LiveData<Boolean> viewObservableIsLoadingLiveData = null;
        DhsMarkdownMessageViewModel viewObservableSecondMessage = null;
        ButtonModel viewObservableSecondButton = null;
        ButtonModel viewObservablePrimaryButton = null;
        DhsMarkdownMessageViewModel viewObservableThirdMessage = null;
        int viewObservableIsLoadingBooleanTrueValueViewGONEValueViewVISIBLE = 0;

        // 0x1f5f is every bit except 0x20 and 0x80, so a change reported for either included
        // button binding alone reads no values here.
        if ((dirtyFlags & 0x1f5fL) != 0) {


            if ((dirtyFlags & 0x1201L) != 0) {

                if (viewObservable != null) {
                    // read viewObservable.isLoading
                    viewObservableIsLoadingLiveData = viewObservable.getIsLoading();
                }
                // Moves local field 0 to the current isLoading LiveData, so its next value calls
                // onIsLoadingChanged.
                updateLiveDataRegistration(0, viewObservableIsLoadingLiveData);


                // safeUnbox turns a null value into false, so a missing observable or an unset
                // LiveData counts as not loading.
                if (viewObservableIsLoadingLiveData != null) {
                    // read viewObservable.isLoading.getValue()
                    viewObservableIsLoading = safeUnbox(viewObservableIsLoadingLiveData.getValue());
                }
                if ((dirtyFlags & 0x1201L) != 0) {
                    if (viewObservableIsLoading) {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x80000L;
                    }
                }

                // read viewObservable.isLoading.getValue() ? View.GONE : View.VISIBLE
                viewObservableIsLoadingBooleanTrueValueViewGONEValueViewVISIBLE = ((viewObservableIsLoading) ? (View.GONE) : (View.VISIBLE));
                // read viewObservable.isLoading.getValue() ? View.VISIBLE : View.GONE
                viewObservableIsLoadingBooleanTrueValueViewGONEValueViewVISIBLEViewGONE = ((viewObservableIsLoading) ? (View.VISIBLE) : (View.GONE));
            }
            // isExpanded follows the same steps; true gives headingText VISIBLE and listView GONE,
            // and false gives the reverse.
            if ((dirtyFlags & 0x1202L) != 0) {

                if (viewObservable != null) {
                    // read viewObservable.isExpanded
                    viewObservableIsExpandedLiveData = viewObservable.getIsExpanded();
                }
                updateLiveDataRegistration(1, viewObservableIsExpandedLiveData);


                if (viewObservableIsExpandedLiveData != null) {
                    // read viewObservable.isExpanded.getValue()
                    viewObservableIsExpanded = safeUnbox(viewObservableIsExpandedLiveData.getValue());
                }
                if ((dirtyFlags & 0x1202L) != 0) {
                    if (viewObservableIsExpanded) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x20000L;
                    }
                }

                // read viewObservable.isExpanded.getValue() ? View.GONE : View.VISIBLE
                viewObservableIsExpandedBooleanFalseVisibleGoneValueViewGONEValueViewVISIBLE = ((viewObservableIsExpanded) ? (View.GONE) : (View.VISIBLE));
                // read viewObservable.isExpanded.getValue() ? View.VISIBLE : View.GONE
                viewObservableIsExpandedBooleanFalseVisibleGoneValueViewVISIBLEValueViewGONE = ((viewObservableIsExpanded) ? (View.VISIBLE) : (View.GONE));
            }

            // Runs for the message's own bit, a property-545 change, a new observable or a full
            // refresh. With no message, the visibility stays 0, which is View.VISIBLE.
            if ((dirtyFlags & 0x1604L) != 0) {

                if (viewObservable != null) {
                    // read viewObservable.firstMessage
                    viewObservableFirstMessage = viewObservable.getFirstMessage();
                }
                updateRegistration(2, viewObservableFirstMessage);

                if (viewObservableFirstMessage != null) {
                    firstMessageVisibility = viewObservableFirstMessage.getVisibility();
                }
            }
            // The second message is re-read only for its own bit, 0x200 or 0x1000, and no
            // visibility is taken from it.
            if ((dirtyFlags & 0x1208L) != 0) {

                if (viewObservable != null) {
                    // read viewObservable.secondMessage
                    viewObservableSecondMessage = viewObservable.getSecondMessage();
                }
                updateRegistration(3, viewObservableSecondMessage);
            }
            // 0x800 joins the usual bits here, so a property-545 change on the third message
            // re-reads its visibility.
            if ((dirtyFlags & 0x1a10L) != 0) {

                if (viewObservable != null) {
                    // read viewObservable.thirdMessage
                    viewObservableThirdMessage = viewObservable.getThirdMessage();
                }
                updateRegistration(4, viewObservableThirdMessage);

                if (viewObservableThirdMessage != null) {
                    thirdMessageVisibility = viewObservableThirdMessage.getVisibility();
                }
            }
            // Registering at ids 6 and 8 routes later button-model changes to
            // onPrimaryModelChanged and onSecondModelChanged.
            if ((dirtyFlags & 0x1240L) != 0) {

                if (viewObservable != null) {
                    // read viewObservable.primaryButton
                    viewObservablePrimaryButton = viewObservable.getPrimaryButton();
                }
                updateRegistration(6, viewObservablePrimaryButton);
            }
            if ((dirtyFlags & 0x1300L) != 0) {

                if (viewObservable != null) {
                    // read viewObservable.secondButton
                    viewObservableSecondButton = viewObservable.getSecondButton();
                }
                updateRegistration(8, viewObservableSecondButton);
            }
        }
        // firstMessageBox receives getSecondMessage, while secondMessageBox receives
        // getFirstMessage together with that message's visibility.
        if ((dirtyFlags & 0x1208L) != 0) {

            this.firstMessageBox.setObservable(viewObservableSecondMessage);
        }
        if ((dirtyFlags & 0x1604L) != 0) {

            // Visibility is applied to the included layout's root view, so the whole message box
            // is shown or hidden.
            this.secondMessageBox.getRoot().setVisibility(firstMessageVisibility);
        }
        if ((dirtyFlags & 0x1204L) != 0) {

            this.secondMessageBox.setObservable(viewObservableFirstMessage);
        }
        if ((dirtyFlags & 0x1a10L) != 0) {

            this.thirdMessageBox.getRoot().setVisibility(thirdMessageVisibility);
        }
        if ((dirtyFlags & 0x1210L) != 0) {

            this.thirdMessageBox.setObservable(viewObservableThirdMessage);
        }
        // Worked case: isExpanded true makes headingText VISIBLE and listView GONE; isLoading true
        // makes subheadingText VISIBLE and secondListView GONE.
        if ((dirtyFlags & 0x1202L) != 0) {

            this.headingText.setVisibility(viewObservableIsExpandedBooleanFalseVisibleGoneValueViewVISIBLEValueViewGONE);
            this.listView.setVisibility(viewObservableIsExpandedBooleanFalseVisibleGoneValueViewGONEValueViewVISIBLE);
        }
        if ((dirtyFlags & 0x1201L) != 0) {

            this.subheadingText.setVisibility(viewObservableIsLoadingBooleanTrueValueViewGONEValueViewVISIBLEViewGONE);
            this.secondListView.setVisibility(viewObservableIsLoadingBooleanTrueValueViewGONEValueViewVISIBLE);
        }
        // The primary model goes to headerBinding through setModel, and the second model goes to
        // footerBinding through setModelObservable.
        if ((dirtyFlags & 0x1240L) != 0) {

            this.headerBinding.setModel(viewObservablePrimaryButton);
        }
        if ((dirtyFlags & 0x1300L) != 0) {

            this.footerBinding.setModelObservable(viewObservableSecondButton);
        }
        // Applies each child's pending bindings immediately, so the new models are on screen when
        // this method returns.
        executeBindingsOn(firstMessageBox);
        executeBindingsOn(secondMessageBox);
        executeBindingsOn(thirdMessageBox);
        executeBindingsOn(headerBinding);
        executeBindingsOn(footerBinding);
    }
}
