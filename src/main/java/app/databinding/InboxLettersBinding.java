/*
 * Binds a MessageBoxViewItem to an inbox list screen whose markup includes a message-box layout.
 * The constructor maps the inflated tree into a nine-slot array of views and passes the list,
 * search and empty-state views to ListBinding. It also keeps the root, the include host and the
 * included MarkdownBodyBinding. Setting the model, or a change the model reports, marks dirty
 * bits. executeBindings later hands the model to the included binding and then runs that binding's
 * own pending work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.models.MessageBoxViewItem;
import au.gov.welsarix.centrelinkexpressplus.R;

  public class InboxLettersBinding extends ListBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;
    static {
      // There are nine slots, 0 to 8. The include declared on slot 1, the FrameLayout, places the
      // dhs_message_box binding in slot 2.
      sIncludes = new ViewDataBinding.IncludedLayouts(9);
      sIncludes.setIncludes(1, 
          new String[] {"dhs_message_box"},
          new int[] {2},
          new int[] {R.layout.dhs_message_box});
      // Slots 3 to 8 are the views that the super constructor receives: the search containers, the
      // search field, the list and the two no-result texts.
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.inbox_searchContainer, 3);
      sViewsWithIds.put(R.id.vault_searchContainer, 4);
      sViewsWithIds.put(R.id.inbox_locatorSearch, 5);
      sViewsWithIds.put(R.id.inbox_letters_list_view, 6);
      sViewsWithIds.put(R.id.tv_no_results, 7);
      sViewsWithIds.put(R.id.tv_no_letters, 8);
    }
    /**
     * Bit 0x1 means the model was replaced or changed, and 0x2 means a full rebind. The -1 start
     * value is overwritten by invalidateAll in the constructor.
     */
    public long mDirtyFlags = -1L;
    // views
    public final LinearLayout mboundView0;
    public final FrameLayout mboundView1;
    public final MarkdownBodyBinding mboundView2;

    public InboxLettersBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public InboxLettersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; slot 0 is the model that setViewModel
        // registers.
        super(bindingComponent, root, 1
            , (ListView) bindings[6]
            , (EditText) bindings[5]
            , (FrameLayout) bindings[3]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (LinearLayout) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (MarkdownBodyBinding) bindings[2];
        setContainedBinding(this.mboundView2);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than ORed, because 0x2 alone passes the only mask
                // that executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        mboundView2.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, so a rebind is reported even when this
        // binding's own flags are clear.
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 307 is the binding variable id of the view model
        if (307 == variableId) {
            setViewModel((MessageBoxViewItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(MessageBoxViewItem ViewModel) {
        // Moves the local-field-0 observation to the new model, so its change notifications reach
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((MessageBoxViewItem) object, fieldId);
        }
        return false;
    }
    public final boolean onViewModelChanged(MessageBoxViewItem ViewModel, int fieldId) {
        // Only field id 0, a change to the whole object, marks the model dirty. Any other property
        // id returns false and leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change made during binding sets
            // fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MessageBoxViewItem ViewModel = mViewModel;

        // The mask 0x3 covers both the model bit and the full-rebind bit, so either a new model or
        // invalidateAll passes it along. A null model is passed on as null.
        if ((dirtyFlags & 0x3L) != 0) {
            mboundView2.setObservable(ViewModel);
        }
        executeBindingsOn(mboundView2);
    }
}
