/*
 * Binds an income summary screen to an IncomeSummaryViewObservable; the screen is a scroll view
 * with a message box, an action tile list and included next and cancel buttons. The observable
 * itself is registered as local field 0, and its message visibility and message text LiveData as
 * fields 1 and 2. Their changes set dirtyFlags bits 1, 2 and 4, while bit 8 marks full
 * invalidation. executeBindings reads only what those bits select, writes it to the views, and
 * passes the observable on to the included button binding before running that binding.
 */
package app.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ActionTileGroupModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsActionTileList;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsMessageBox;
import au.gov.welsarix.elvinor.expressplus.services.nonlodgementtaxreturn.incomesummary.IncomeSummaryViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class IncomeSummaryBinding2 extends IncomeSummaryBinding {

    @Nullable
    public static final IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    @NonNull
    public final DhsActionTileList actionTileList;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final DhsMessageBox messageBox;
    @NonNull
    public final NextButtonBinding nextCancelButtons;
    public long dirtyFlags;

    static {
        // Five views are mapped; the include_nltr_next_cancel_buttons layout sits inside the view
        // at index 1, and its binding is stored at index 4.
        includes = new IncludedLayouts(5);
        String[] layoutNames = new String[]{"include_nltr_next_cancel_buttons"};
        int[] indexes = new int[]{4};
        int[] layoutIds = new int[]{R.layout.include_nltr_next_cancel_buttons};
        includes.setIncludes(1, layoutNames, indexes, layoutIds);
        viewsWithIds = null;
    }

    public IncomeSummaryBinding2(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 5, includes, viewsWithIds));
    }

    public IncomeSummaryBinding2(DataBindingComponent component, View root, Object[] bindings) {
        // The scroll view at index 0 is handed to the superclass, which stores it as scrollView
        // before its tag is cleared below; three local fields are reserved.
        super(component, root, 3, (ScrollView) bindings[0]);
        this.dirtyFlags = -1L;
        this.scrollView.setTag((Object) null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag((Object) null);
        this.nextCancelButtons = (NextButtonBinding) bindings[4];
        this.setContainedBinding(this.nextCancelButtons);
        this.messageBox = (DhsMessageBox) bindings[2];
        this.messageBox.setTag((Object) null);
        this.actionTileList = (DhsActionTileList) bindings[3];
        this.actionTileList.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void setViewObservable(@Nullable IncomeSummaryViewObservable observable) {
        // Registering before storing makes property changes of the observable arrive through
        // onFieldChange with local field 0; a null observable removes the previous registration.
        this.updateRegistration(0, observable);
        this.viewObservable = observable;
        synchronized (this) {
            this.dirtyFlags |= 1L;

        }

        this.notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    @SuppressLint({"RestrictedApi"})
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;

        }

        IncomeSummaryViewObservable observable = this.viewObservable;
        ActionTileGroupModel actionTileGroupModel = null;
        LiveData<CharSequence> messageText = null;
        int messageVisibility = 0;
        long changedFlags = flags & 15L;

        if (changedFlags != 0L) {
            // 11 is 8|2|1: visibility is re-read after invalidation, a new observable or a
            // visibility change.
            if ((flags & 11L) != 0L) {
                LiveData<Integer> visibilityData = null;
                if (observable != null) {
                    visibilityData = observable.getMessageVisibility();
                }

                this.updateLiveDataRegistration(1, visibilityData);
                // safeUnbox turns a null LiveData or null value into 0, which is View.VISIBLE, so
                // the message box is shown until a value says otherwise.
                messageVisibility = ViewDataBinding.safeUnbox(visibilityData != null ? visibilityData.getValue() : null);
            }

            // 9 is 8|1: the tiles and the included buttons depend only on the observable itself,
            // not on its LiveData.
            if ((flags & 9L) != 0L) {
                if (observable != null) {
                    actionTileGroupModel = observable.getActionTiles();
                }
            }

            // 13 is 8|4|1. For example, a message text change alone leaves flags at 4, which
            // passes only this test, so the LiveData is re-registered and handed to the message
            // box while visibility and tiles stay as they are.
            if ((flags & 13L) != 0L) {
                if (observable != null) {
                    messageText = observable.getMessageText();
                }

                this.updateLiveDataRegistration(2, messageText);
                if (messageText != null) {
                    CharSequence text = messageText.getValue();
                }
            }
        }

        if ((flags & 9L) != 0L) {
            this.nextCancelButtons.setNextButtonViewObservable(observable);
            this.actionTileList.setContent(actionTileGroupModel);
        }

        if ((flags & 11L) != 0L) {
            this.messageBox.setVisibility(messageVisibility);
        }

        if ((flags & 13L) != 0L) {
            // The LiveData itself, not its current value, is passed to the message box.
            this.messageBox.setMessageBoxText(messageText);
        }

        // The included buttons run their pending work last, after they have received the
        // observable.
        executeBindingsOn(this.nextCancelButtons);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // Work pending in the included button binding also counts.
        return this.nextCancelButtons.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 alone enables every branch of executeBindings; the included buttons are
            // invalidated separately because they keep their own flags.
            this.dirtyFlags = 8L;

        }

        this.nextCancelButtons.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids match the registrations: 0 is the observable, 1 the visibility LiveData and 2
        // the message text LiveData; other ids return false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return localFieldId != 2 ? false : this.onChangeMessageText((LiveData) object, fieldId);
            } else {
                return this.onChangeVisibility((LiveData) object, fieldId);
            }
        } else {
            return this.onChangeObservable((IncomeSummaryViewObservable) object, fieldId);
        }
    }

    public final boolean onChangeObservable(IncomeSummaryViewObservable observable, int fieldId) {
        // Only fieldId 0 is acted on; it sets bit 1, which lies in the 9, 11 and 13 masks and so
        // refreshes tiles, buttons, visibility and text. Other property ids of the observable
        // cause no rebind.
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        }
    }

    public final boolean onChangeVisibility(LiveData<Integer> visibility, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        }
    }

    public final boolean onChangeMessageText(LiveData<CharSequence> messageText, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 4L;
                return true;
            }
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // The included binding also receives the owner, which it needs for its own LiveData.
        this.nextCancelButtons.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        if (307 == variableId) {
            this.setViewObservable(
                    (IncomeSummaryViewObservable) variable);
        } else {
            handled = false;
        }

        return handled;
    }
}
