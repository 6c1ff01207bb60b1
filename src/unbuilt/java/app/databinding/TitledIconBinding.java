/*
 * Binds an updateaddress.TitleItem to a root LinearLayout holding a title TextView and left and
 * right IconTextViews. It sets the title text, its color and each icon's visibility. setTitleItem
 * registers the item, so its property callbacks set dirty bits through onTitleItemChanged, and
 * executeBindings re-reads only the getters whose bits are set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.IconTextView;

public class TitledIconBinding extends ContentBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final IconTextView leftIcon;
    @NonNull
    public final IconTextView rightIcon;

    public TitledIconBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root layout, title text, left icon and right icon. There are no includes and
        // no views mapped by id alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public TitledIconBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field id, used by the single registration in setTitleItem.
        super(bindingComponent, root, 1);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.leftIcon = (IconTextView) bindings[2];
        this.leftIcon.setTag(null);
        this.rightIcon = (IconTextView) bindings[3];
        this.rightIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x20 appears in every mask, so after this call all four outputs are recomputed on the
        // next pass.
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (307 == variableId) {
            setTitleItem((updateaddress.TitleItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registration under local id 0 comes first, so the item's later property changes come back
     * through onFieldChange. Bit 0x1 is in every mask, so a new or null item refreshes everything.
     */
    public void setTitleItem(@Nullable updateaddress.TitleItem TitleItem) {
        updateRegistration(0, TitleItem);
        this.mViewModel = TitleItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleItemChanged((updateaddress.TitleItem) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 sets 0x1 for the whole item. 522, 524, 80 and 498 each set one bit that reruns a
     * single output: title text (0x23), text color (0x25), left icon (0x29) and right icon (0x31).
     * Unlisted ids return false.
     */
    public final boolean onTitleItemChanged(updateaddress.TitleItem ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 522: {
                synchronized (this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 524: {
                synchronized (this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 80: {
                synchronized (this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 498: {
                synchronized (this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsRightIconVisible = false;
        int viewModelRightIconVisibilityIntVisibleViewGONE = 0;
        int viewModelTextColor = 0;
        java.lang.String viewModelTitle = null;
        int viewModelLeftIconVisibilityIntVisibleViewGONE = 0;
        updateaddress.TitleItem viewModel = mViewModel;
        boolean viewModelIsLeftIconVisible = false;

        if ((dirtyFlags & 0x3fL) != 0) {


            // The visibility flag is negated before choosing: isRightIconVisible() true becomes
            // false and selects View.VISIBLE, and false becomes true and selects View.GONE. With a
            // null item the flag stays false, so the icon ends up GONE; the left icon below works
            // the same way.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isRightIconVisible
                        viewModelIsRightIconVisible = viewModel.isRightIconVisible();
                    }
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelIsRightIconVisible) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read !viewModel.isRightIconVisible
                    viewModelIsRightIconVisible = !viewModelIsRightIconVisible;
                    // read !viewModel.isRightIconVisible ? View.GONE : View.VISIBLE
                    viewModelRightIconVisibilityIntVisibleViewGONE = viewModelIsRightIconVisible ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            // Title and color are read under separate masks, so a color change (bit 0x4) does not
            // reset the text, and vice versa.
            if ((dirtyFlags & 0x23L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
            }
            if ((dirtyFlags & 0x25L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.textColor
                        viewModelTextColor = viewModel.getTextColor();
                    }
            }
            // Left icon follows the same negation as the right icon, driven by bit 0x8 or a
            // whole-item change.
            if ((dirtyFlags & 0x29L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLeftIconVisible
                        viewModelIsLeftIconVisible = viewModel.isLeftIconVisible();
                    }
                if((dirtyFlags & 0x29L) != 0) {
                    if(viewModelIsLeftIconVisible) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read !viewModel.isLeftIconVisible
                    viewModelIsLeftIconVisible = !viewModelIsLeftIconVisible;
                    // read !viewModel.isLeftIconVisible ? View.GONE : View.VISIBLE
                    viewModelLeftIconVisibilityIntVisibleViewGONE = (viewModelIsLeftIconVisible) ? android.view.View.GONE : android.view.View.VISIBLE;
            }
        }
        // Each view update uses the same mask as its read above, so a view is set only from a
        // value read in this pass.
        if ((dirtyFlags & 0x29L) != 0) {

            this.leftIcon.setVisibility(viewModelLeftIconVisibilityIntVisibleViewGONE);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // With a null item the color stays 0, and that 0 is still passed to setTextColor.
            this.titleText.setTextColor(viewModelTextColor);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.rightIcon.setVisibility(viewModelRightIconVisibilityIntVisibleViewGONE);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
