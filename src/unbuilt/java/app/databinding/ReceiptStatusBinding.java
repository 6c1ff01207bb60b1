/*
 * Binds a ReceiptModel to heading, message and footer text views, and colours the heading
 * background dark green when the model reports success and dark red otherwise. The model is
 * observed in slot 0. Its property ids 402, 403, 496 and 216 each set their own bit, so a message,
 * footer, success or heading change rewrites just that part, while a new model or a whole-object
 * change rewrites everything. setModel flags the model bit and schedules a pass, and
 * executeBindings reads and clears the flags under the lock before reading the model and writing
 * the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import au.gov.welsarix.elvinor.expressplus.services.res.receipt.ReceiptModel;

public class ReceiptStatusBinding extends ReceiptModelBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final TextView headingText;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView footerText;
    // dirty flag bits, one for the variable and one for each observed property
    private static final long DIRTY_BIT_receiptModel = 0x1L;
    /**
     * Bits for the model's observed properties, set by onModelChanged from ids 496, 216, 402 and
     * 403; each gates one model read and one view update.
     */
    private static final long DIRTY_BIT_receiptModelIsSuccessful = 0x2L;
    private static final long DIRTY_BIT_receiptModelGetHeading = 0x4L;
    private static final long DIRTY_BIT_receiptModelMessage = 0x8L;
    private static final long DIRTY_BIT_receiptModelFooter = 0x10L;
    // set by invalidateAll so that every binding is executed again
    private static final long DIRTY_BIT_INVALIDATE_ALL = 0x20L;
    // dirty flags
    public long dirtyFlags = -1L;

    /**
     * Constructor that receives an array object to bind the views and more.
     *
     * @param bindingComponent Binding Component
     * @param root             The root View for this binding
     * @param bindings         The array with the views and more to bind
     */
    public ReceiptStatusBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        // One local field slot, used by the ReceiptModel registration in setModel.
        super(bindingComponent, root, 1);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headingText = (TextView) bindings[1];
        this.headingText.setTag(null);
        this.messageText = (TextView) bindings[2];
        this.messageText.setTag(null);
        this.footerText = (TextView) bindings[3];
        this.footerText.setTag(null);
        setRootTag(root);
        // Narrows the initial all-ones flags to the invalidate-all bit and schedules the first
        // pass, which writes the colour and all three texts.
        invalidateAll();
    }

    public ReceiptStatusBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Collects 4 views: index 0 is the root layout, then heading, message and footer text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    /**
     * Registers the new model in slot 0 before storing it, so its property changes reach
     * onFieldChange; a null model later gives a red heading and empty texts.
     */
    public void setModel(@Nullable final ReceiptModel model) {
        updateRegistration(0, model);
        this.receiptModel = model;
        synchronized (this) {
            dirtyFlags |= DIRTY_BIT_receiptModel;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    /**
     * Example: the model fires property 496 and now reports success; only the success bit is set,
     * so the heading background turns dark green while its text, the message and the footer stay
     * as they were. With a null model, success reads false, so the heading turns dark red and all
     * three texts are set to null.
     */
    @Override
    public void executeBindings() {
        final int androidColorValDarkGreenAndroidColorValDarkRed;
        final java.lang.String footerTextReceiptModelFooter;
        long dirtyFlags;
        final java.lang.String headingTextReceiptModelGetHeading;
        final java.lang.String messageTextReceiptModelMessage;
        // Snapshot and reset happen inside one lock, so a change flagged during this pass is kept
        // for the next.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final ReceiptModel model = this.receiptModel;

        if ((dirtyFlags & (DIRTY_BIT_receiptModel | DIRTY_BIT_receiptModelGetHeading | DIRTY_BIT_receiptModelIsSuccessful | DIRTY_BIT_receiptModelMessage | DIRTY_BIT_receiptModelFooter | DIRTY_BIT_INVALIDATE_ALL)) != 0L) {

            if ((dirtyFlags & (DIRTY_BIT_receiptModel | DIRTY_BIT_receiptModelFooter | DIRTY_BIT_INVALIDATE_ALL)) != 0L) {
                if (model != null) {
                    // read model.footer
                    footerTextReceiptModelFooter = model.getFooter();
                } else {
                    footerTextReceiptModelFooter = null;
                }

            } else {
                footerTextReceiptModelFooter = null;
            }

            if ((dirtyFlags & (DIRTY_BIT_receiptModel | DIRTY_BIT_receiptModelIsSuccessful | DIRTY_BIT_INVALIDATE_ALL)) != 0L) {
                final boolean receiptModelIsSuccessful;
                if (model != null) {
                    // read model.isSuccessful
                    receiptModelIsSuccessful = model.isSuccessful();
                } else {
                    receiptModelIsSuccessful = false;
                }

                if ((dirtyFlags & (DIRTY_BIT_receiptModel | DIRTY_BIT_receiptModelIsSuccessful | DIRTY_BIT_INVALIDATE_ALL)) != 0L) {
                    if (receiptModelIsSuccessful) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }

                // getColorFromResource resolves the colour resource through the heading view's
                // context.
                if (receiptModelIsSuccessful) {
                    androidColorValDarkGreenAndroidColorValDarkRed = getColorFromResource(this.headingText, android.R.color.holo_green_dark);
                } else {
                    androidColorValDarkGreenAndroidColorValDarkRed = getColorFromResource(this.headingText, android.R.color.holo_red_dark);
                }

            } else {
                // The background write below uses the same mask as this branch, so this 0 never
                // reaches the heading.
                androidColorValDarkGreenAndroidColorValDarkRed = 0;
            }

            if ((dirtyFlags & (DIRTY_BIT_receiptModel | DIRTY_BIT_receiptModelGetHeading | DIRTY_BIT_INVALIDATE_ALL)) != 0L) {
                if (model != null) {
                    // read model.heading
                    headingTextReceiptModelGetHeading = model.getHeading();
                } else {
                    headingTextReceiptModelGetHeading = null;
                }

            } else {
                headingTextReceiptModelGetHeading = null;
            }

            if ((dirtyFlags & (DIRTY_BIT_receiptModel | DIRTY_BIT_receiptModelMessage | DIRTY_BIT_INVALIDATE_ALL)) != 0L) {
                if (model != null) {
                    // read model.message
                    messageTextReceiptModelMessage = model.getMessage();
                } else {
                    messageTextReceiptModelMessage = null;
                }

            } else {
                messageTextReceiptModelMessage = null;
            }

        } else {
            messageTextReceiptModelMessage = null;
            androidColorValDarkGreenAndroidColorValDarkRed = 0;
            footerTextReceiptModelFooter = null;
            headingTextReceiptModelGetHeading = null;
        }
        if ((dirtyFlags & (DIRTY_BIT_receiptModel | DIRTY_BIT_receiptModelIsSuccessful | DIRTY_BIT_INVALIDATE_ALL)) != 0L) {
            // Converters.convertColorToDrawable wraps the colour int in a ColorDrawable, which
            // then becomes the heading's background.
            ViewBindingAdapter.setBackground(this.headingText, Converters.convertColorToDrawable(androidColorValDarkGreenAndroidColorValDarkRed));
        }
        if ((dirtyFlags & (DIRTY_BIT_receiptModel | DIRTY_BIT_receiptModelGetHeading | DIRTY_BIT_INVALIDATE_ALL)) != 0L) {
            TextViewBindingAdapter.setText(this.headingText, headingTextReceiptModelGetHeading);
        }
        if ((dirtyFlags & (DIRTY_BIT_receiptModel | DIRTY_BIT_receiptModelMessage | DIRTY_BIT_INVALIDATE_ALL)) != 0L) {
            TextViewBindingAdapter.setText(this.messageText, messageTextReceiptModelMessage);
        }
        if ((dirtyFlags & (DIRTY_BIT_receiptModel | DIRTY_BIT_receiptModelFooter | DIRTY_BIT_INVALIDATE_ALL)) != 0L) {
            TextViewBindingAdapter.setText(this.footerText, footerTextReceiptModelFooter);
        }
    }

    /**
     * True while any dirty bit is set; there are no included bindings to check.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 307 is accepted and routed to setModel; any other id returns false.
     */
    @Override
    public boolean setVariable(final int variableId, final @Nullable Object value) {
        boolean variableSet = true;
        if (307 == variableId) {
            setModel((ReceiptModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Overwrites the flags with the one bit that every mask contains, then schedules the pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = DIRTY_BIT_INVALIDATE_ALL;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, @Nullable final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                return onModelChanged((ReceiptModel) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Id 0, a whole-object change, marks the model bit and so rereads everything; 402 marks the
     * message, 403 the footer, 496 success and 216 the heading. Any other id returns false, so no
     * rebind is requested.
     */
    public final boolean onModelChanged(final ReceiptModel modelReceiptModel, final int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= DIRTY_BIT_receiptModel;
                }
                return true;
            case 402:
                synchronized (this) {
                    dirtyFlags |= DIRTY_BIT_receiptModelMessage;
                }
                return true;
            case 403:
                synchronized (this) {
                    dirtyFlags |= DIRTY_BIT_receiptModelFooter;
                }
                return true;
            case 496:
                synchronized (this) {
                    dirtyFlags |= DIRTY_BIT_receiptModelIsSuccessful;
                }
                return true;
            case 216:
                synchronized (this) {
                    dirtyFlags |= DIRTY_BIT_receiptModelGetHeading;
                }
                return true;
        }
        return false;
    }
}
