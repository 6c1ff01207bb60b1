/*
 * Binds a MessageBoxViewItem to a message box made of a ConstraintLayout root, a title TextView, a
 * DhsMarkdownTextView body, a footer TextView, a divider View and a LinearLayout. setItem, also
 * reached through setVariable with variable id 307, registers the item in observed slot 0 and
 * marks bit 0x1. Later property changes reach onChangeItemModel, which sets one bit per property.
 * executeBindings takes and clears the bits, calls only the getters those bits need and writes
 * only the matching views. Each method that changes mDirtyFlags does so inside synchronized(this).
 */
package app.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.models.MessageBoxViewItem;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsMarkdownTextView;
import au.gov.welsarix.centrelinkexpressplus.R;

public class MessageBoxBinding3 extends MarkdownBodyBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps R.id.ll_title to slot 5 of the bindings array, and the constructor passes slot 5 as the
     * LinearLayout argument.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_title, 5);
    }
    /**
     * Bit 0x1 means the item was set or changed as a whole, bits 0x2 to 0x20 mean single
     * properties changed, and 0x40 means a full refresh. The field starts at -1, with all bits
     * set, until the constructor's invalidateAll replaces it with 0x40.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;

    public MessageBoxBinding3(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a six-slot array with the root at index 0, and the other constructor
        // picks each view from it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public MessageBoxBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed slots, since only the item, in slot 0, is observed.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[5]
            , (TextView) bindings[2]
            , (DhsMarkdownTextView) bindings[4]
            , (TextView) bindings[3]
            , (View) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The tags are cleared once the views have been found. setRootTag then records this
        // binding on root, and invalidateAll schedules the first full bind.
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        this.bodyView.setTag(null);
        this.footerView.setTag(null);
        this.dividerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask that guards a view write, so a full refresh rewrites
                // every view.
                mDirtyFlags = 0x40L;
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
            // Any other id returns false, which tells the caller this binding has no such
            // variable.
            if (307 == variableId) {
                setItem((MessageBoxViewItem) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setItem(MessageBoxViewItem Observable) {
        // Slot 0 now follows the new item, so its property changes come back through onFieldChange
        // with localFieldId 0. Bit 0x1 then makes the next bind call every getter again.
        updateRegistration(0, Observable);
        this.mItem = Observable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other localFieldId returns false and nothing is
        // marked.
        switch (localFieldId) {
            case 0 :
                return onChangeItemModel((MessageBoxViewItem) object, fieldId);
        }
        return false;
    }
    /**
     * Each property id marks only the bits for the views it feeds. 294 drives bodyView text (mask
     * 0x61), 522 drives footerView text, 236 drives titleView text, 98 drives colour,
     * and 545 drives root visibility.
     */
    public final boolean onChangeItemModel(MessageBoxViewItem ItemModel, int fieldId) {
        // fieldId 0 means the whole item changed, so it sets 0x1, which every view-writing mask
        // includes. An unknown fieldId returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 545) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 98) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 236) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 522) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 294) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then clearing the bits under the lock means a change that arrives during
            // this bind sets new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals start at 0 or null. With a null item, the text views therefore get null
        // text, the child views get visibility 0 (View.VISIBLE), and the colour is 0.
        int observableVisibility = 0;
        Spanned observableMessage = null;
        int observableHiddenVisibility = 0;
        String observableIcon = null;
        int observableColour = 0;
        MessageBoxViewItem observable = mItem;
        int observableTitleVisibility = 0;
        int observableIconVisibility = 0;
        boolean observableJavaLangObjectNull = false;
        Spanned observableTitle = null;
        int observableMessageVisibility = 0;

        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {

                if (observable != null) {
                    // read observable.message
                    observableMessage = observable.getMessage();
                }
            }
            if ((dirtyFlags & 0x51L) != 0) {

                if (observable != null) {
                    // read observable.title
                    observableTitle = observable.getTitle();
                }
            }
            if ((dirtyFlags & 0x49L) != 0) {

                if (observable != null) {
                    // read observable.icon
                    observableIcon = observable.getIcon();
                }
            }
            if ((dirtyFlags & 0x41L) != 0) {

                if (observable != null) {
                    // read observable.titleVisibility
                    observableTitleVisibility = observable.getTitleVisibility();
                    // read observable.messageVisibility
                    observableMessageVisibility = observable.getMessageVisibility();
                    // read observable.iconVisibility
                    observableIconVisibility = observable.getIconVisibility();
                }
            }
            if ((dirtyFlags & 0x43L) != 0) {

                    // read observable == null
                    observableJavaLangObjectNull = (observable) == (null);
                // Example: fieldId 545 sets 0x2, which matches 0x43. A non-null item adds 0x80, so
                // hiddenVisibility is read below, while a null item adds 0x100 and the root is set
                // to View.GONE.
                if((dirtyFlags & 0x43L) != 0) {
                    if(observableJavaLangObjectNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
            if ((dirtyFlags & 0x45L) != 0) {

                if (observable != null) {
                    // read observable.colour
                    observableColour = observable.getColour();
                }
            }
        }
        // This is reached only with a non-null item, because 0x80 is added only in that case.
        if ((dirtyFlags & 0x80L) != 0) {

                if (observable != null) {
                    // read observable.hiddenVisibility
                    observableHiddenVisibility = observable.getHiddenVisibility();
                }
        }
        if ((dirtyFlags & 0x43L) != 0) {

                    // read observable == null ? View.GONE : observable.hiddenVisibility
                    observableVisibility = ((observableJavaLangObjectNull) ? (View.GONE) : (observableHiddenVisibility));

            this.mboundView0.setVisibility(observableVisibility);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, observableIcon);
        }
        // One colour value drives both the title text colour and the divider background, which is
        // converted to a drawable.
        if ((dirtyFlags & 0x45L) != 0) {

            this.titleView.setTextColor(observableColour);
            ViewBindingAdapter.setBackground(this.dividerView, Converters.convertColorToDrawable(observableColour));
        }
        if ((dirtyFlags & 0x41L) != 0) {

            this.titleView.setVisibility(observableIconVisibility);
            this.bodyView.setVisibility(observableMessageVisibility);
            this.footerView.setVisibility(observableTitleVisibility);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            TextViewBindingAdapter.setText(this.bodyView, observableMessage);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            TextViewBindingAdapter.setText(this.footerView, observableTitle);
        }
    }
}
