/*
 * Binds an ItemModel to a card of four text views and passes card clicks on to the model. Setting
 * the model, or a change notification from it, ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings then takes a copy of the bits, clears them, and re-reads only the getters whose
 * bits are set. Bit 0x20, set only by invalidateAll, makes every text and the click listener bind,
 * and the constructor relies on this for the first pass. Clicks arrive through handleClick, which
 * reads whatever model is current at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.listeners.ClickListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import model.ItemModel;

public class CardBinding6 extends PresenterBinding implements ClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewIdMap = null;
    /**
     * Created once in the constructor with this handler and id 1. It is attached to cardRoot only
     * on a pass where bit 0x20 is set.
     */
    public final View.OnClickListener clickListener;
    public final TextView iconView;
    public final TextView titleView;
    public final TextView dateView;
    public final TextView descriptionView;
    public final LinearLayout cardRoot;
    /**
     * Bits: 0x1 model replaced or field 0 changed, 0x2 field 236, 0x4 field 522, 0x8 field 128,
     * 0x10 field 137, 0x20 full invalidation. It starts as all ones until the constructor's
     * invalidateAll overwrites it.
     */
    public long mDirtyFlags = -1L;

    public CardBinding6(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a five-slot array: slot 0 is the root LinearLayout, and slots 1 to 4
        // are the icon, title, date and description views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIdMap));
    }

    public CardBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
        );

        this.cardRoot = (LinearLayout) bindings[0];
        // Each view's tag is cleared once the view has been taken from the array.
        this.cardRoot.setTag(null);
        this.iconView = (TextView) bindings[1];
        this.iconView.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.dateView = (TextView) bindings[3];
        this.dateView.setTag(null);
        this.descriptionView = (TextView) bindings[4];
        this.descriptionView.setTag(null);
        setRootTag(root);
        this.clickListener = new ClickListener(this, 1);

        // Marks everything dirty so the first binding pass sets all texts and the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending finer bits are replaced by the one bit that
            // every mask in executeBindings includes.
            mDirtyFlags = 0x20;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 307 is accepted; any other id returns false and leaves the model
        // unchanged.
        if (307 == variableId) {
            setPresenter((ItemModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(ItemModel Presenter) {
        // Registers the model as local field id 0, so its change notifications reach onFieldChange
        // with localFieldId 0.
        updateRegistration(0, Presenter);
        this.mPresenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onItemChanged((ItemModel) object, fieldId);
        }
        return false;
    }

    public final boolean onItemChanged(ItemModel Presenter, int fieldId) {
        // Field 0 means all properties changed and maps to bit 0x1, which every getter mask
        // includes. Each other known field id sets one bit. Unknown ids return false, so no rebind
        // is scheduled.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 236) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 522) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 128) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 137) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        String presenterDate = null;
        String presenterTitle = null;
        String presenterIcon = null;
        String presenterDescription = null;
        synchronized (this) {
            // Copying and zeroing under the lock means a change that arrives during this pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemModel presenter = this.mPresenter;

        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x29 is 0x20|0x8|0x1, so the date is re-read on full invalidation, model
            // replacement, or field 128. For example, a field 522 notification leaves only 0x4
            // set, so only the title is fetched and set.
            if ((dirtyFlags & 0x29L) != 0) {

                // With no model the text stays null and the view shows no text.
                if (presenter != null) {
                    presenterDate = presenter.getDate();
                }
            }
            if ((dirtyFlags & 0x25L) != 0) {

                if (presenter != null) {
                    presenterTitle = presenter.getTitle();
                }
            }
            if ((dirtyFlags & 0x23L) != 0) {

                if (presenter != null) {
                    presenterIcon = presenter.getIcon();
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {

                if (presenter != null) {
                    presenterDescription = presenter.getDescription();
                }
            }
        }
        // The listener is attached only on full invalidation, not on each model change, because it
        // reads mPresenter at click time.
        if ((dirtyFlags & 0x20L) != 0) {

            cardRoot.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            TextViewBindingAdapter.setText(this.iconView, presenterIcon);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, presenterTitle);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            TextViewBindingAdapter.setText(this.dateView, presenterDate);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.descriptionView, presenterDescription);
        }
    }

    @Override
    public final void handleClick(int id, View view) {
        // Reads the model at click time; a null model or a null click function makes the click do
        // nothing. The id and view arguments are not used.
        final ItemModel presenter = this.mPresenter;

        boolean presenterJavaLangObjectNull = (presenter) != null;
        if (presenterJavaLangObjectNull) {

            final Function0<Unit> presenterItemClicked = presenter.getItemClicked();

            boolean presenterItemClickedJavaLangObjectNull = (presenterItemClicked) != null;
            if (presenterItemClickedJavaLangObjectNull) {

                presenterItemClicked.invoke();
            }
        }
    }
}
