/*
 * Binds a messages model and a presenter to a split view that holds a message list, a close button
 * and a tappable divider view. The model is observed in slot 0 and its messages list in slot 1.
 * Replacing the list or changing what is inside it therefore re-runs BindingAdapters.bindMessages
 * on the recycler view. Dirty bits are 1 for the model, 2 for the messages list, 4 for the
 * presenter and 8 for a full refresh. The presenter drives no view state: it is read only when a
 * click arrives, and both the close button and the divider call its close method.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.fie.messages.MessagesModel;
import app.listeners.ClickListener;
import au.gov.welsarix.elvinor.expressplus.libs.common.views.SplitView;
import au.gov.welsarix.elvinor.expressplus.services.fie.BindingAdapters;
import au.gov.welsarix.elvinor.expressplus.services.fie.messages.MessagesContract$Presenter;
import au.gov.welsarix.elvinor.expressplus.services.fie.model.Message;
import au.gov.welsarix.centrelinkexpressplus.R;

public class MessagesBinding extends EarningsBinding implements ClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;
    public final View.OnClickListener buttonClickListener;
    public final View.OnClickListener containerClickListener;
    public final Button closeButton;
    public final SplitView splitView;
    public long dirtyFlags;

    public MessagesBinding(DataBindingComponent dataBindingComponent, View view) {
        // Six slots: slots 4 and 5 come from viewIdMap and the other four are filled from the
        // layout.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, includedLayouts, viewIdMap));
    }

    public MessagesBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slots 2, 4, 5 and 1 go to the superclass as the recycler view, the handler layout, the
        // messages layout and the divider view.
        super(dataBindingComponent, view, 2, (RecyclerView) objArr[2], (RelativeLayout) objArr[4], (LinearLayout) objArr[5], (View) objArr[1]);
        this.dirtyFlags = -1L;
        this.recyclerView.setTag(null);
        this.splitView = (SplitView) objArr[0];
        this.splitView.setTag(null);
        this.closeButton = (Button) objArr[3];
        this.closeButton.setTag(null);
        this.divider.setTag(null);
        setRootTag(view);
        // These ids are the ones onClick switches on: 2 for the close button and 1 for the
        // divider.
        this.buttonClickListener = new ClickListener(this, 2);
        this.containerClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Slot 0 is the model and slot 1 the list taken from it; any other slot returns false.
        if (i == 0) {
            return onViewModelChanged((MessagesModel) obj, i2);
        }
        if (i != 1) {
            return false;
        }
        return onMessagesChanged((ObservableArrayList) obj, i2);
    }

    public final boolean onViewModelChanged(MessagesModel messagesModel, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * A change inside the list sets bit 2 so the list is bound again; any change id other than 0
     * is ignored.
     */
    public final boolean onMessagesChanged(ObservableArrayList<Message> observableArrayList, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        if (307 == i) {
            setEarnings((MessagesModel) obj);
        } else if (379 != i) {
            return false;
        } else {
            setPresenter((MessagesContract$Presenter) obj);
        }
        return true;
    }

    @Override
    public void setEarnings(MessagesModel messagesModel) {
        // Moves observation to the new model; the model's messages list is registered separately
        // during the next binding pass.
        updateRegistration(0, messagesModel);
        this.earnings = messagesModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setPresenter(MessagesContract$Presenter presenter) {
        // Not registered for changes, because the click handlers read this field directly each
        // time.
        this.presenter = presenter;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(379);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long j;
        ObservableArrayList<Message> observableArrayList;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MessagesModel messagesModel = this.earnings;
        // Mask 11 is bits 1, 2 and 8 (a new model, a changed list or a full refresh); bit 4 alone,
        // a new presenter, skips this and leaves the list as it is.
        if ((j & 11) != 0) {
            observableArrayList = messagesModel != null ? messagesModel.getMessages() : null;
            // Slot 1 is registered again on each pass, so the listener follows the model to
            // whichever list object it currently returns.
            updateRegistration(1, observableArrayList);
        } else {
            observableArrayList = null;
        }
        if ((j & 11) != 0) {
            BindingAdapters.bindMessages(this.recyclerView, observableArrayList);
        }
        // Listeners are set only on a full refresh, which happens at construction through
        // invalidateAll.
        if ((j & 8) != 0) {
            this.closeButton.setOnClickListener(this.buttonClickListener);
            this.divider.setOnClickListener(this.containerClickListener);
        }
    }

    static {
        includedLayouts = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.handlerView, 4);
        viewIdMap.put(R.id.messagesView, 5);
    }

    @Override
    public final void onClick(int i, View view) {
        // Ids other than 1 and 2 do nothing. Both ids end in the presenter's close, and a null
        // presenter makes the click a no-op.
        if (i != 1) {
            if (i == 2) {
                MessagesContract$Presenter presenter = this.presenter;
                boolean z2 = presenter != null;
                if (z2) {
                    presenter.close();
                }
            }
            return;
        }
        MessagesContract$Presenter presenter = this.presenter;
        boolean z3 = presenter != null;
        if (z3) {
            presenter.close();
        }
    }
}
