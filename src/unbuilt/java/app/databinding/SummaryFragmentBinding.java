/*
 * Binds a SummaryViewModel to a summary screen with a customer card and a partner card, each with
 * a name, a label and value total, an activity list and edit and select controls. Six observable
 * objects are watched: the model, its partner, customer and customer add button, and each person's
 * total. A change in any of them sets bits in mDirtyFlags through onFieldChange. executeBindings
 * consumes those bits, re-reads only the affected getters, re-registers the child objects it reads
 * and writes visibility and text only to views whose masks match. Clicks on the two select buttons
 * come back through _internalCallbackOnClick and are passed to the matching person.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.services.activitytest.viewmodels.LabelValue;
import au.gov.welsarix.elvinor.expressplus.services.activitytest.viewmodels.PersonSummaryViewModel;
import au.gov.welsarix.elvinor.expressplus.services.activitytest.viewmodels.SummaryViewModel;

public class SummaryFragmentBinding extends SummaryBinding implements callback.OnClickListener.Listener {

    /**
     * Views listed here are found by resource id and take slots 23 to 29; mapBindings resolves the
     * other slots from the layout's binding tags.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(au.gov.welsarix.centrelinkexpressplus.R.id.tv_sub_heading, 23);
        sViewsWithIds.put(au.gov.welsarix.centrelinkexpressplus.R.id.scroll_view, 24);
        sViewsWithIds.put(au.gov.welsarix.centrelinkexpressplus.R.id.tv_info_message, 25);
        sViewsWithIds.put(au.gov.welsarix.centrelinkexpressplus.R.id.customer_guideline1, 26);
        sViewsWithIds.put(au.gov.welsarix.centrelinkexpressplus.R.id.customer_guideline2, 27);
        sViewsWithIds.put(au.gov.welsarix.centrelinkexpressplus.R.id.partner_guideline1, 28);
        sViewsWithIds.put(au.gov.welsarix.centrelinkexpressplus.R.id.partner_guideline2, 29);
    }
    // views
    public final ConstraintLayout rootLayout;
    public final ImageView partnerEditIcon;
    public final ImageView customerEditIcon;
    // listeners
    public final View.OnClickListener customerClickListener;
    public final View.OnClickListener partnerClickListener;

    public SummaryFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // 30 slots: 0 to 22 come from tagged views and 23 to 29 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    public SummaryFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local fields match cases 0 to 5 in onFieldChange; the casts follow the superclass
        // constructor's parameter order rather than slot order, so slot 26 comes first and slot 1
        // third.
        super(bindingComponent, root, 6
            , (Guideline) bindings[26]
            , (Guideline) bindings[27]
            , (CardView) bindings[1]
            , (CardView) bindings[12]
            , (ImageView) bindings[9]
            , (ImageView) bindings[20]
            , (Guideline) bindings[28]
            , (Guideline) bindings[29]
            , (RecyclerView) bindings[4]
            , (RecyclerView) bindings[15]
            , (NestedScrollView) bindings[24]
            , (TextView) bindings[10]
            , (TextView) bindings[21]
            , (TextView) bindings[2]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[25]
            , (TextView) bindings[13]
            , (TextView) bindings[19]
            , (TextView) bindings[17]
            , (TextView) bindings[23]
            , (View) bindings[5]
            , (View) bindings[11]
            , (View) bindings[7]
            , (View) bindings[16]
            , (View) bindings[22]
            , (View) bindings[18]
            );
        // The root and every view that executeBindings writes to have their tags cleared; the
        // guidelines, scroll view and other sViewsWithIds views are left alone.
        this.customerCard.setTag(null);
        this.partnerCard.setTag(null);
        this.customerAddButtonIcon.setTag(null);
        this.partnerEmptyActivitiesIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.partnerEditIcon = (ImageView) bindings[14];
        this.partnerEditIcon.setTag(null);
        this.customerEditIcon = (ImageView) bindings[3];
        this.customerEditIcon.setTag(null);
        this.customerActivities.setTag(null);
        this.partnerActivities.setTag(null);
        this.customerAddButtonText.setTag(null);
        this.partnerEmptyActivities.setTag(null);
        this.customerName.setTag(null);
        this.customerTotalValue.setTag(null);
        this.customerTotalLabel.setTag(null);
        this.partnerName.setTag(null);
        this.partnerTotalValue.setTag(null);
        this.partnerTotalLabel.setTag(null);
        this.customerTotalSeparator.setTag(null);
        this.customerSelectButton.setTag(null);
        this.customerTotalGroup.setTag(null);
        this.partnerTotalSeparator.setTag(null);
        this.partnerSelectButton.setTag(null);
        this.partnerTotalGroup.setTag(null);
        setRootTag(root);
        // listeners
        customerClickListener = new callback.OnClickListener(this, 1);
        // The ids 1 and 2 given to these two listeners are the sourceId cases handled in
        // _internalCallbackOnClick.
        partnerClickListener = new callback.OnClickListener(this, 2);
        // This runs after both listener fields are assigned, so the first pass, driven by bit
        // 0x100000, can attach them to the select buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x100000 (bit 20) is part of every mask tested in executeBindings, so it
                // forces all values to be recomputed and all views written, and it is the only bit
                // that attaches the click listeners.
                mDirtyFlags = 0x100000L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 307 is handled, and the object must be a SummaryViewModel or the cast throws
        // ClassCastException.
        if (307 == variableId) {
            setModel((SummaryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(SummaryViewModel Model) {
        // Registering the model as local field 0 routes its later property changes to
        // onChangeSummaryViewModel.
        updateRegistration(0, Model);
        this.viewModel = Model;
        synchronized(this) {
            // Bit 0x1 is in every mask of executeBindings except the listener one, so a new model
            // refreshes all derived values but does not re-attach the listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case number is the local field index passed to updateRegistration: 0 is the model, 1
        // the partner, 2 the customer total, 3 the customer add button, 4 the partner total and 5
        // the customer. A true result asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeSummaryViewModel((SummaryViewModel) object, fieldId);
            case 1 :
                return onChangePartner((PersonSummaryViewModel) object, fieldId);
            case 2 :
                return onChangeCustomerTotal((LabelValue) object, fieldId);
            case 3 :
                return onChangeCustomerAddButton((ButtonModel) object, fieldId);
            case 4 :
                return onChangePartnerTotal((LabelValue) object, fieldId);
            case 5 :
                return onChangeCustomer((PersonSummaryViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeSummaryViewModel(SummaryViewModel ViewModel, int fieldId) {
        // Field id 0 refreshes everything tied to the model. Each other recognized id sets one
        // bit, and the masks in executeBindings that contain that bit decide which getters are
        // re-read. An unknown id returns false and changes nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 117) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 120) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 125) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 119) {
            // Ids 119, 351 and 117 set the same bits that the add button, partner and customer use
            // for their own field 0 (0x8, 0x2, 0x20), so swapping one of those objects on the
            // model makes executeBindings read it again and re-register it.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 351) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 354) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 359) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePartner(PersonSummaryViewModel Partner, int fieldId) {
        // 223 sets 0x400, which only the partner card visibility mask 0x100403 tests. 270 sets
        // 0x800, used only by the partner name mask 0x100803. 530 sets 0x10, the partner total's
        // own bit, so a new total object is read and registered.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 223) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 270) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 530) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCustomerTotal(LabelValue CustomerTotal, int fieldId) {
        // 270 and 539 set separate label and value bits (0x1000 and 0x2000), tested by masks
        // 0x101025 and 0x102025, so a label change leaves the value text untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 270) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 539) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCustomerAddButton(ButtonModel CustomerAddButton, int fieldId) {
        // 223 sets 0x4000, which reaches the visibility of the add button's icon and text through
        // mask 0x104009; 270 sets 0x8000, which reaches only its text through 0x108009.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 223) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 270) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePartnerTotal(LabelValue PartnerTotal, int fieldId) {
        // The same split as for the customer total: 0x10000 drives the partner total label through
        // 0x110013, and 0x20000 drives its value through 0x120013.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 270) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 539) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCustomer(PersonSummaryViewModel Customer, int fieldId) {
        // Field 0 sets 0x20, the bit the model also sets for id 117; 530 sets 0x4 so the
        // customer's total object is read again and re-registered as local field 2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 223) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 270) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 530) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the bits are read and cleared under the lock, changes during this pass set
            // fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SummaryViewModel viewModel = this.viewModel;
        // Defaults apply when a getter's owner is null. For example, with a null model the edit
        // icons and totals become GONE, while both cards and the add button stay VISIBLE because
        // isHidden is never read.
        String customerTotalValueText = null;
        String customerTotalLabelText = null;
        String customerLabel = null;
        String customerAddButtonLabel = null;
        String partnerTotalValueText = null;
        String partnerTotalLabelText = null;
        String partnerLabel = null;
        int customerCardVisibility = 0;
        int partnerCardVisibility = 0;
        int customerAddButtonVisibility = 0;
        int partnerEmptyVisibility = 0;
        int partnerActivitiesVisibility = 0;
        int partnerEditVisibility = 0;
        int customerEditVisibility = 0;
        int customerActivitiesVisibility = 0;
        int customerTotalVisibility = 0;
        int partnerTotalVisibility = 0;

        // 0x1fffff covers bits 0 to 20, which are all the bits set by invalidateAll, setModel and
        // the onChange methods.
        if ((dirtyFlags & 0x1fffffL) != 0) {

            // For example, 0x100081 is bits 0, 7 and 20, so this value is recomputed for a new
            // model, for field 125 on the model or for a full invalidate.
            if ((dirtyFlags & 0x100081L) != 0) {
                boolean customerTotalVisible = false;
                if (viewModel != null) {
                    customerTotalVisible = viewModel.isCustomerTotalVisible();
                }
                dirtyFlags |= customerTotalVisible ? 16777216L : 8388608L;
                // Hidden totals use GONE rather than INVISIBLE, so they take no layout space.
                customerTotalVisibility = customerTotalVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x100201L) != 0) {
                boolean partnerTotalVisible = false;
                if (viewModel != null) {
                    partnerTotalVisible = viewModel.isPartnerTotalVisible();
                }
                dirtyFlags |= partnerTotalVisible ? 4294967296L : 2147483648L;
                partnerTotalVisibility = partnerTotalVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x100041L) != 0) {
                boolean customerHavingActivities = false;
                if (viewModel != null) {
                    customerHavingActivities = viewModel.isCustomerHavingActivities();
                }
                dirtyFlags |= customerHavingActivities ? 268435456L : 134217728L;
                customerActivitiesVisibility = customerHavingActivities ? View.VISIBLE : View.GONE;
            }
            // 0x130c13 gathers every bit that needs the partner object: 0x1 and 0x100000, the
            // partner bit 0x2, its bits 0x400 and 0x800, and the partner total bits 0x10, 0x10000
            // and 0x20000.
            if ((dirtyFlags & 0x130c13L) != 0) {
                PersonSummaryViewModel partner = null;
                if (viewModel != null) {
                    partner = viewModel.getPartner();
                }
                // Re-registering on each pass that reads the partner moves the observer to the
                // current object, so onChangePartner follows whichever partner the model now
                // returns.
                updateRegistration(1, partner);

                if ((dirtyFlags & 0x100403L) != 0) {
                    boolean partnerHidden = false;
                    if (partner != null) {
                        partnerHidden = partner.isHidden();
                    }
                    dirtyFlags |= partnerHidden ? 4194304L : 2097152L;
                    // The mapping is inverted here: hidden gives GONE, so a null partner leaves
                    // its card VISIBLE.
                    partnerCardVisibility = partnerHidden ? View.GONE : View.VISIBLE;
                }
                if ((dirtyFlags & 0x130013L) != 0) {
                    LabelValue partnerTotal = null;
                    if (partner != null) {
                        partnerTotal = partner.getTotal();
                    }
                    // The total is nested under the partner branch because it can only be reached
                    // through the partner; it is registered as local field 4.
                    updateRegistration(4, partnerTotal);
                    // Label and value are read only when their own bit or a broader bit is
                    // pending; with a null total both stay null.
                    if ((dirtyFlags & 0x110013L) != 0 && partnerTotal != null) {
                        partnerTotalLabelText = partnerTotal.getLabel();
                    }
                    if ((dirtyFlags & 0x120013L) != 0 && partnerTotal != null) {
                        partnerTotalValueText = partnerTotal.getValue();
                    }
                }
                if ((dirtyFlags & 0x100803L) != 0 && partner != null) {
                    partnerLabel = partner.getLabel();
                }
            }
            if ((dirtyFlags & 0x10c009L) != 0) {
                ButtonModel customerAddButton = null;
                if (viewModel != null) {
                    customerAddButton = viewModel.getCustomerAddButton();
                }
                // Local field 3; its bits 0x8, 0x4000 and 0x8000 are all inside mask 0x10c009.
                updateRegistration(3, customerAddButton);

                if ((dirtyFlags & 0x104009L) != 0) {
                    boolean customerAddButtonHidden = false;
                    if (customerAddButton != null) {
                        customerAddButtonHidden = customerAddButton.isHidden();
                    }
                    dirtyFlags |= customerAddButtonHidden ? 68719476736L : 34359738368L;
                    // The icon and the text share this one value, so a hidden button removes both.
                    customerAddButtonVisibility = customerAddButtonHidden ? View.GONE : View.VISIBLE;
                }
                if ((dirtyFlags & 0x108009L) != 0 && customerAddButton != null) {
                    customerAddButtonLabel = customerAddButton.getLabel();
                }
            }
            if ((dirtyFlags & 0x100001L) != 0) {
                boolean partnerEditButtonVisible = false;
                boolean customerEditButtonVisible = false;
                if (viewModel != null) {
                    partnerEditButtonVisible = viewModel.isPartnerEditButtonVisible();
                    customerEditButtonVisible = viewModel.isCustomerEditButtonVisible();
                }
                dirtyFlags |= partnerEditButtonVisible ? 1073741824L : 536870912L;
                dirtyFlags |= customerEditButtonVisible ? 17179869184L : 8589934592L;
                partnerEditVisibility = partnerEditButtonVisible ? View.VISIBLE : View.GONE;
                customerEditVisibility = customerEditButtonVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1c3025L) != 0) {
                PersonSummaryViewModel customer = null;
                if (viewModel != null) {
                    customer = viewModel.getCustomer();
                }
                // Local field 5; the nested total is registered as local field 2, and mask
                // 0x1c3025 holds the bits of both objects, so a change on either one enters this
                // branch.
                updateRegistration(5, customer);

                if ((dirtyFlags & 0x140021L) != 0) {
                    boolean customerHidden = false;
                    if (customer != null) {
                        customerHidden = customer.isHidden();
                    }
                    dirtyFlags |= customerHidden ? 67108864L : 33554432L;
                    customerCardVisibility = customerHidden ? View.GONE : View.VISIBLE;
                }
                if ((dirtyFlags & 0x180021L) != 0 && customer != null) {
                    customerLabel = customer.getLabel();
                }
                if ((dirtyFlags & 0x103025L) != 0) {
                    LabelValue customerTotal = null;
                    if (customer != null) {
                        customerTotal = customer.getTotal();
                    }
                    updateRegistration(2, customerTotal);
                    if ((dirtyFlags & 0x102025L) != 0 && customerTotal != null) {
                        customerTotalValueText = customerTotal.getValue();
                    }
                    if ((dirtyFlags & 0x101025L) != 0 && customerTotal != null) {
                        customerTotalLabelText = customerTotal.getLabel();
                    }
                }
            }
            if ((dirtyFlags & 0x100101L) != 0) {
                boolean partnerHavingActivities = false;
                if (viewModel != null) {
                    partnerHavingActivities = viewModel.isPartnerHavingActivities();
                }
                if (partnerHavingActivities) {
                    dirtyFlags = dirtyFlags | 0x4000000000L | 1099511627776L;
                } else {
                    dirtyFlags = dirtyFlags | 0x2000000000L | 549755813888L;
                }
                // One flag drives two opposite visibilities: having activities shows the list and
                // hides the empty icon and text, and a false result or a null model does the
                // reverse.
                partnerEmptyVisibility = partnerHavingActivities ? View.GONE : View.VISIBLE;
                partnerActivitiesVisibility = partnerHavingActivities ? View.VISIBLE : View.GONE;
            }
        }
        // Each write mask is contained in the masks of the branch that computes its value, so a
        // match here means that branch ran and the value is current, not a default left from a
        // skipped branch.
        if ((dirtyFlags & 0x140021L) != 0) {
            this.customerCard.setVisibility(customerCardVisibility);
        }
        if ((dirtyFlags & 0x100403L) != 0) {
            this.partnerCard.setVisibility(partnerCardVisibility);
        }
        if ((dirtyFlags & 0x104009L) != 0) {
            // The icon and the text always get the same visibility.
            this.customerAddButtonIcon.setVisibility(customerAddButtonVisibility);
            this.customerAddButtonText.setVisibility(customerAddButtonVisibility);
        }
        if ((dirtyFlags & 0x100101L) != 0) {
            this.partnerEmptyActivitiesIcon.setVisibility(partnerEmptyVisibility);
            this.partnerActivities.setVisibility(partnerActivitiesVisibility);
            this.partnerEmptyActivities.setVisibility(partnerEmptyVisibility);
        }
        if ((dirtyFlags & 0x100001L) != 0) {
            this.partnerEditIcon.setVisibility(partnerEditVisibility);
            this.customerEditIcon.setVisibility(customerEditVisibility);
        }
        if ((dirtyFlags & 0x100041L) != 0) {
            this.customerActivities.setVisibility(customerActivitiesVisibility);
        }
        if ((dirtyFlags & 0x108009L) != 0) {
            TextViewBindingAdapter.setText(this.customerAddButtonText, customerAddButtonLabel);
        }
        if ((dirtyFlags & 0x180021L) != 0) {
            TextViewBindingAdapter.setText(this.customerName, customerLabel);
        }
        if ((dirtyFlags & 0x102025L) != 0) {
            TextViewBindingAdapter.setText(this.customerTotalValue, customerTotalValueText);
        }
        if ((dirtyFlags & 0x100081L) != 0) {
            // One visibility drives four views: value, label, separator and group.
            this.customerTotalValue.setVisibility(customerTotalVisibility);
            this.customerTotalLabel.setVisibility(customerTotalVisibility);
            this.customerTotalSeparator.setVisibility(customerTotalVisibility);
            this.customerTotalGroup.setVisibility(customerTotalVisibility);
        }
        if ((dirtyFlags & 0x101025L) != 0) {
            TextViewBindingAdapter.setText(this.customerTotalLabel, customerTotalLabelText);
        }
        if ((dirtyFlags & 0x100803L) != 0) {
            TextViewBindingAdapter.setText(this.partnerName, partnerLabel);
        }
        if ((dirtyFlags & 0x120013L) != 0) {
            TextViewBindingAdapter.setText(this.partnerTotalValue, partnerTotalValueText);
        }
        if ((dirtyFlags & 0x100201L) != 0) {
            this.partnerTotalValue.setVisibility(partnerTotalVisibility);
            this.partnerTotalLabel.setVisibility(partnerTotalVisibility);
            this.partnerTotalSeparator.setVisibility(partnerTotalVisibility);
            this.partnerTotalGroup.setVisibility(partnerTotalVisibility);
        }
        if ((dirtyFlags & 0x110013L) != 0) {
            TextViewBindingAdapter.setText(this.partnerTotalLabel, partnerTotalLabelText);
        }
        if ((dirtyFlags & 0x100000L) != 0) {
            // Listeners are attached only under bit 0x100000, that is on the first pass and after
            // invalidateAll. setModel does not re-attach them, and it does not need to, because
            // the callback reads this.viewModel at click time.
            this.customerSelectButton.setOnClickListener(customerClickListener);
            this.partnerSelectButton.setOnClickListener(partnerClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Each click reads the current model and person, so it follows the latest setModel; a null
        // model or a null person makes the click do nothing, and any other sourceId is ignored.
        switch(sourceId) {
            case 1: {
                SummaryViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    PersonSummaryViewModel viewModelCustomer = viewModel.getCustomer();
                    if (viewModelCustomer != null) {
                        viewModelCustomer.onClick();
                    }
                }
                break;
            }
            case 2: {
                SummaryViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    PersonSummaryViewModel viewModelPartner = viewModel.getPartner();
                    if (viewModelPartner != null) {
                        viewModelPartner.onClick();
                    }
                }
                break;
            }
        }
    }
    // pending rebind flags, one bit per observed value
    public long mDirtyFlags = 0xffffffffffffffffL;
}
