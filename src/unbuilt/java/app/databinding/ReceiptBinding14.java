/*
 * Binds a receipt screen to a ReceiptViewObservable. Status title, message, icon, colour, receipt
 * number and timestamp go into views, and the success flag shows or hides an info banner. Two
 * ReceiptButtonObservable models drive the finish and close buttons, and a
 * MarkDownTextMessageViewItem is passed to an included message box binding. The observable and
 * both button models are registered, so their property notifications set bits in mDirtyFlags.
 * executeBindings then takes those bits, recomputes only the affected values, applies them and
 * runs the message box binding, and bit 0x10000 is the full-refresh bit present in every mask.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.expressplus.services.ppe.ui.receipt.ReceiptButtonObservable;
import au.gov.welsarix.elvinor.expressplus.services.ppe.ui.receipt.ReceiptViewObservable;
import au.gov.welsarix.elvinor.expressplus.services.ppe.viewitems.MarkDownTextMessageViewItem;
import au.gov.welsarix.centrelinkexpressplus.R;

public class ReceiptBinding14 extends ReceiptBindingBase2 {

    /**
     * Slot 1, the content layout, includes the markdown message box layout, whose binding goes
     * into slot 11.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The submitted and id labels have ids but no bound values, and get slots 12 and 13.
     */
    public static final SparseIntArray sViewIds;
    // bit flags of the bindings that still have to be evaluated
    public long mDirtyFlags = -1;
    /**
     * Root view of the layout, taken from slot 0.
     */
    public final ScrollView scrollView;
    public final LinearLayout contentLayout;
    /**
     * Slot 6. It is shown only when the observable reports success.
     */
    public final ConstraintLayout infoBanner;

    /**
     * mapBindings fills 14 slots from the inflated layout, and the array constructor then casts
     * each slot to its field.
     */
    public ReceiptBinding14(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewIds));
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, new String[]{"ppe_markdown_text_message_box"},
                new int[]{11}, new int[]{R.layout.ppe_markdown_text_message_box});
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.tv_receipt_submitted_label, 12);
        sViewIds.put(R.id.tv_receipt_id_label, 13);
    }

    /**
     * Registers the observable as local field 0 before storing it, so its property notifications
     * reach onViewObservableChanged; the same call unregisters the previous observable. Bit 0x1 is
     * in every mask, so every value is re-read on the next pass.
     */
    @Override
    public void setViewObservable(ReceiptViewObservable viewObservable) {
        updateRegistration(0, viewObservable);
        this.viewObservable = viewObservable;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    /**
     * Pending if any own bit is set or the included message box still has work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (messageBox.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Setting only 0x10000 is enough because that bit is in every mask. The message box is
     * invalidated too so it refreshes in the same pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10000L;
        }
        messageBox.invalidateAll();
        requestRebind();
    }

    /**
     * localFieldId matches the registration ids: 0 for the view observable, 1 for the message
     * item, 3 for the finish button model and 4 for the close button model. Whatever their names,
     * onIdItemChanged handles the finish button model and onSubmittedItemChanged the close button
     * model.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewObservableChanged((ReceiptViewObservable) object, fieldId);
            case 1:
                return onMessageItemChanged((MarkDownTextMessageViewItem) object, fieldId);
            case 2:
                return onMessageBoxChanged((MarkDownTextMessageBinding) object, fieldId);
            case 3:
                return onIdItemChanged((ReceiptButtonObservable) object, fieldId);
            case 4:
                return onSubmittedItemChanged((ReceiptButtonObservable) object, fieldId);
        }
        return false;
    }

    /**
     * Each property id raises the bit of the one value it feeds. For example, property 404 sets
     * 0x800, which only mask 0x10801 tests, so just the receipt number is re-read and set.
     * Properties 415, 193 and 93 reuse the bits of the message item, the finish button and the
     * close button, so a replaced object is fetched and registered again.
     */
    public final boolean onViewObservableChanged(ReceiptViewObservable ReceiptViewObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 409) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 410) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 411) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 406) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 496) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 519) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == 404) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        } else if (fieldId == 415) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 193) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 93) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * A whole-item change sets 0x2, so the item is handed to messageBox again.
     */
    public final boolean onMessageItemChanged(MarkDownTextMessageViewItem MarkDownTextMessageViewItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onMessageBoxChanged(MarkDownTextMessageBinding MarkDownTextMessageBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * For the finish button model, property 270 sets 0x1000 for the label (mask 0x11009) and 223
     * sets 0x2000 for visibility (mask 0x12009). A whole-object change sets 0x8, which refreshes
     * both.
     */
    public final boolean onIdItemChanged(ReceiptButtonObservable ReceiptButtonObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 270) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        } else if (fieldId == 223) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same scheme for the close button model: 0x4000 for the label, 0x8000 for visibility, and
     * 0x10 refreshes both.
     */
    public final boolean onSubmittedItemChanged(ReceiptButtonObservable ReceiptButtonObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 270) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        } else if (fieldId == 223) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The bits are copied and cleared under the lock, so a notification during the pass is
        // kept for the next one. Values default to null, 0 or false, so a missing observable or
        // model clears its views.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String closeButtonLabel = null;
        int closeButtonVisibility = 0;
        MarkDownTextMessageViewItem messageItem = null;
        String finishButtonLabel = null;
        int finishButtonVisibility = 0;
        String statusMessage = null;
        String statusIcon = null;
        int statusColor = 0;
        int infoBannerVisibility = 0;
        String statusTitle = null;
        // Read once so a concurrent setViewObservable cannot change it during the pass.
        ReceiptViewObservable viewObservable = this.viewObservable;
        String receiptNumber = null;
        String timestamp = null;

        // 0x1fffb combines every read mask below.
        if ((dirtyFlags & 0x1fffbL) != 0) {

            if ((dirtyFlags & 0x10003L) != 0) {
                if (viewObservable != null) {
                    messageItem = viewObservable.getMessageItem();
                }
                // Registered as local field 1 even when null, which drops the observer on a
                // replaced item.
                updateRegistration(1, messageItem);
            }
            if ((dirtyFlags & 0x10021L) != 0) {
                if (viewObservable != null) {
                    statusIcon = viewObservable.getStatusIcon();
                }
            }
            if ((dirtyFlags & 0x10801L) != 0) {
                if (viewObservable != null) {
                    receiptNumber = viewObservable.getReceiptNumber();
                }
            }
            if ((dirtyFlags & 0x10101L) != 0) {
                if (viewObservable != null) {
                    statusMessage = viewObservable.getStatusMessage();
                }
            }
            if ((dirtyFlags & 0x10041L) != 0) {
                if (viewObservable != null) {
                    statusColor = viewObservable.getStatusColor();
                }
            }
            if ((dirtyFlags & 0x10201L) != 0) {
                boolean successful = false;
                if (viewObservable != null) {
                    successful = viewObservable.isSuccessful();
                }
                if (successful) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
                // If isSuccessful is true, the banner is View.VISIBLE. If it is false, or the
                // observable is null, the banner is View.GONE.
                infoBannerVisibility = successful ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x10081L) != 0) {
                if (viewObservable != null) {
                    statusTitle = viewObservable.getStatusTitle();
                }
            }
            // 0x13009 covers the finish button's object bits and its label and hidden bits. The
            // model is fetched and registered as field 3 when any of these is set, then only the
            // needed property is read.
            if ((dirtyFlags & 0x13009L) != 0) {
                ReceiptButtonObservable finishButtonModel = null;
                if (viewObservable != null) {
                    finishButtonModel = viewObservable.getFinishButton();
                }
                updateRegistration(3, finishButtonModel);

                if ((dirtyFlags & 0x12009L) != 0) {
                    boolean finishButtonHidden = false;
                    if (finishButtonModel != null) {
                        finishButtonHidden = finishButtonModel.getHidden();
                    }
                    if (finishButtonHidden) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                    // A null model counts as not hidden, so the finish button is shown.
                    finishButtonVisibility = finishButtonHidden ? View.GONE : View.VISIBLE;
                }
                if ((dirtyFlags & 0x11009L) != 0 && finishButtonModel != null) {
                    finishButtonLabel = finishButtonModel.getLabel();
                }
            }
            if ((dirtyFlags & 0x1c011L) != 0) {
                ReceiptButtonObservable closeButtonModel = null;
                if (viewObservable != null) {
                    closeButtonModel = viewObservable.getCloseButton();
                }
                updateRegistration(4, closeButtonModel);

                if ((dirtyFlags & 0x18011L) != 0) {
                    boolean closeButtonHidden = false;
                    if (closeButtonModel != null) {
                        closeButtonHidden = closeButtonModel.getHidden();
                    }
                    if (closeButtonHidden) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                    // closeButtonVisibility stays 0 unless the button is hidden. 0 is the value of
                    // View.VISIBLE, so the close button is shown by default like the finish
                    // button.
                    if (closeButtonHidden) {
                        closeButtonVisibility = View.GONE;
                    }
                }
                if ((dirtyFlags & 0x14011L) != 0 && closeButtonModel != null) {
                    closeButtonLabel = closeButtonModel.getLabel();
                }
            }
            // The timestamp is read only when its bit 0x400, the observable bit or the
            // full-refresh bit is set.
            if ((dirtyFlags & 0x10401L) != 0) {
                if (viewObservable != null) {
                    timestamp = viewObservable.getTimestamp();
                }
            }
        }

        if ((dirtyFlags & 0x14011L) != 0) {
            TextViewBindingAdapter.setText(closeButton, closeButtonLabel);
        }
        if ((dirtyFlags & 0x18011L) != 0) {
            closeButton.setVisibility(closeButtonVisibility);
        }
        if ((dirtyFlags & 0x11009L) != 0) {
            TextViewBindingAdapter.setText(finishButton, finishButtonLabel);
        }
        if ((dirtyFlags & 0x12009L) != 0) {
            finishButton.setVisibility(finishButtonVisibility);
        }
        if ((dirtyFlags & 0x10201L) != 0) {
            infoBanner.setVisibility(infoBannerVisibility);
        }
        if ((dirtyFlags & 0x10801L) != 0) {
            TextViewBindingAdapter.setText(receiptNumberText, receiptNumber);
        }
        if ((dirtyFlags & 0x10003L) != 0) {
            // Passes the current item to the included box, whose own bindings run in
            // executeBindingsOn below.
            messageBox.setViewItem(messageItem);
        }
        if ((dirtyFlags & 0x10101L) != 0) {
            TextViewBindingAdapter.setText(statusMessageText, statusMessage);
        }
        if ((dirtyFlags & 0x10021L) != 0) {
            TextViewBindingAdapter.setText(statusIconText, statusIcon);
        }
        if ((dirtyFlags & 0x10041L) != 0) {
            // One colour drives both the icon text colour and the background of statusBackground,
            // which gets it wrapped in a drawable by Converters.convertColorToDrawable.
            statusIconText.setTextColor(statusColor);
            ViewBindingAdapter.setBackground(this.statusBackground, Converters.convertColorToDrawable(statusColor));
        }
        if ((dirtyFlags & 0x10401L) != 0) {
            TextViewBindingAdapter.setText(timestampText, timestamp);
        }
        if ((dirtyFlags & 0x10081L) != 0) {
            TextViewBindingAdapter.setText(statusTitleText, statusTitle);
        }
        // The message box executes last, after it has received the item.
        executeBindingsOn(messageBox);
    }

    /**
     * Forwarded so the message box's LiveData observations follow the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        messageBox.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 307 is accepted. Other ids return false.
        if (307 == variableId) {
            setViewObservable((ReceiptViewObservable) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public ReceiptBinding14(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 5 reserves local field ids 0 to 4, matching the cases in onFieldChange. The
        // slot indices in the casts must match the layout tags, sIncludes and sViewIds.
        super(bindingComponent, root, 5
                , (Button) bindings[10]
                , (Button) bindings[9]
                , (TextView) bindings[13]
                , (TextView) bindings[8]
                , (MarkDownTextMessageBinding) bindings[11]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[12]
                , (TextView) bindings[7]
                , (TextView) bindings[4]
                , (View) bindings[3]
        );
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.closeButton.setTag(null);
        this.finishButton.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.infoBanner = (ConstraintLayout) bindings[6];
        this.infoBanner.setTag(null);
        this.receiptNumberText.setTag(null);
        // Makes the message box a child so its rebind requests go through this binding.
        setContainedBinding(this.messageBox);
        this.statusMessageText.setTag(null);
        this.statusIconText.setTag(null);
        this.timestampText.setTag(null);
        this.statusTitleText.setTag(null);
        this.statusBackground.setTag(null);
        // Tags the root with this binding so the binding can be looked up from the view.
        setRootTag(root);
        // Replaces the all-ones initial flags with the full-refresh bit and schedules the first
        // pass.
        invalidateAll();
    }
}
