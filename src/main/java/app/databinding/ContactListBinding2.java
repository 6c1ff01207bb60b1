/*
 * Binds a contact list screen: the view model's "description" text label fills the title, the view
 * model and presenter fill the recycler, and the presenter handles clicks on the root layout. Each
 * setter stores its value, sets a dirty bit (0x1 view model, 0x2 presenter, 0x4 full rebind) and
 * requests a rebind. The view model is also observed at local field 0, so its change notifications
 * set 0x1 through onFieldChange. executeBindings snapshots and clears the bits, then refreshes
 * only the views whose mask they hit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.model3.RecyclerViewBindings;

import au.gov.welsarix.elvinor.prao.viewmodel.ContactListViewModel;
import au.gov.welsarix.elvinor.prao.views.contactdetails.ContactDetailsContract;

import com.dynatrace.android.callback.Callback;

import java.util.Map;

public class ContactListBinding2 extends ContactListBinding  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray sparseIncludes = null;
    /**
     * Created on the first bind with a non-null presenter and reused after that; later binds only
     * swap the presenter it forwards to.
     */
    public ContactListBinding2.PresenterClickListener mBoundView0PresenterClick;
    public long mDirtyFlags = -1L;
    public final ScrollView scrollContainer;

    public ContactListBinding2(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 is the scroll container, 1 the title, 2 the recycler and 3 the root
        // layout, matching the casts in the other constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, sparseIncludes));
    }

    public ContactListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, id 0, for the view model.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[3]
                , (RecyclerView) bindings[2]
                , (TextView) bindings[1]
        );
        this.rootLayout.setTag(null);
        this.contactRecycler.setTag(null);
        this.titleView.setTag(null);
        this.scrollContainer = (ScrollView) bindings[0];
        this.scrollContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than adding to them: 0x4 hits masks 0x7, 0x6 and 0x5
                // alike, so the first pass binds all three views.
                mDirtyFlags = 0x4L;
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
        switch(variableId) {
            // Only ids 307 and 379 are accepted; any other id returns false.
            case 307 :
                setContactList((ContactListViewModel) variable);
                break;
            case 379 :
                setPresenter((ContactDetailsContract.Presenter) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((ContactListViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0, the whole-object notification, sets the view model bit. Other field ids return
     * false and change nothing.
     */
    public final boolean onViewModelChanged(ContactListViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared under the same lock the setters use, so a bit set while
        // binding runs is kept for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final ContactListViewModel contactList = mContactList;
        final ContactDetailsContract.Presenter presenter = mPresenter;
        String contactListTextLabelsDescription = null;
        ContactListBinding2.PresenterClickListener presenterClickListener0 = null;

        if ((dirtyFlags & 0x7L) != 0) {
                // Example: after only setPresenter the flags are 0x2; 0x2 & 0x5 is 0, so the
                // labels are not read and the title is left untouched.
                if ((dirtyFlags & 0x5L) != 0) {
                    Map<String, String> contactListTextLabels = null;
                    if (contactList != null) {
                        // read contactList.getTextLabels()
                        contactListTextLabels = contactList.getTextLabels();
                    }
                    if (contactListTextLabels != null) {
                        // read contactList.getTextLabels().description
                        contactListTextLabelsDescription = contactListTextLabels.get("description");
                    }
                    }
                if ((dirtyFlags & 0x6L) != 0) {
                    // With a null presenter the listener stays null, which clears the root
                    // layout's click listener below.
                    if (presenter != null) {
                        presenterClickListener0 = (mBoundView0PresenterClick == null) ? (mBoundView0PresenterClick = new ContactListBinding2.PresenterClickListener()) : mBoundView0PresenterClick;
                        presenterClickListener0 = presenterClickListener0.setValue(presenter);
                    }
                    }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.rootLayout.setOnClickListener(presenterClickListener0);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Any change rebinds the recycler, and the view model or presenter passed to it may be
            // null.
            RecyclerViewBindings.bindContactItems(this.contactRecycler, contactList, presenter);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // read contactList.getTextLabels().description
            TextViewBindingAdapter.setText(this.titleView, contactListTextLabelsDescription);
        }
    }

    public static class PresenterClickListener implements View.OnClickListener {
        public ContactDetailsContract.Presenter value;

        /**
         * Returns null for a null presenter, so no listener is installed for it.
         */
        public PresenterClickListener setValue(ContactDetailsContract.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Exit is reported on both the normal and the throwing path, and the throwable is
            // rethrown unchanged.
            Callback.onClick_ENTER(arg0);
            try {
                this.value.onContinueClicked(arg0);
                Callback.onClick_EXIT();
            } catch (Throwable e) {
                Callback.onClick_EXIT();
                throw e;
            }
        }
    }

    @Override
    public void setContactList(ContactListViewModel ContactList) {
        // Re-points local field 0 at the new view model so its notifications reach onFieldChange.
        updateRegistration(0, ContactList);
        this.mContactList = ContactList;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setPresenter(ContactDetailsContract.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(379);
        super.requestRebind();
    }
}
