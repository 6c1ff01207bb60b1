/*
 * Binds one Message to a three-view banner. The message text goes into messageText, and the
 * message type picks the icon string, icon size and icon colour of iconView. setMessage or
 * invalidateAll set a bit in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits and, if bit 0x1 or bit 0x2 was set, pushes all four values to the views. No
 * observable is registered, so changes inside a Message that is already set reach the views only
 * when setMessage or invalidateAll is called again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.gov.welsarix.elvinor.expressplus.services.fie.model.Message;
import au.gov.welsarix.centrelinkexpressplus.R;

public class MessageBannerBinding extends MessageBinding4  {

    /**
     * Both are null because the layout has no included layouts and no views that are mapped only
     * by id.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final au.gov.welsarix.elvinor.expressplus.libs.widget.IconTextView iconView;
    @NonNull
    public final android.widget.TextView messageText;

    public MessageBannerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the three bound views into an array indexed 0 to 2, and the other
        // constructor unpacks that array by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public MessageBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable registration slots; this binding listens to no
        // observable.
        super(bindingComponent, root, 0
        );
        this.container = (android.widget.LinearLayout) bindings[0];
        // Each bound view's tag is cleared once it has been found, and setRootTag then marks the
        // root with this binding.
        this.container.setTag(null);
        this.iconView = (au.gov.welsarix.elvinor.expressplus.libs.widget.IconTextView) bindings[1];
        this.iconView.setTag(null);
        this.messageText = (android.widget.TextView) bindings[2];
        this.messageText.setTag(null);
        setRootTag(root);
        // This runs after the field initializer, so the all-ones mDirtyFlags becomes just 0x2, and
        // the first pass fills every view even before a message is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; executeBindings tests it together with the message
                // bit through the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        // requestRebind schedules a pass of executeBindings rather than running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 307 is accepted, and its value is cast to Message, so a value of
            // another type throws ClassCastException. Any other id leaves the binding unchanged
            // and returns false, which tells the caller the variable was not taken.
            if (307 == variableId) {
                setMessage((au.gov.welsarix.elvinor.expressplus.services.fie.model.Message) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setMessage(@Nullable au.gov.welsarix.elvinor.expressplus.services.fie.model.Message Message) {
        // The field is written before the flag is set, so the pass that the flag triggers reads
        // the new value.
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding object that variable 307 changed.
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock, and the views are updated outside it. A
        // setMessage that arrives mid-pass sets a fresh bit and schedules another pass instead of
        // being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mMessageGetMessage = null;
        int iconViewTextColor = 0;
        java.lang.String iconViewAndroidStringWarnIconIconViewAndroidStringInfoIcon = null;
        Message.Type mMessageGetType = null;
        float floatTemp1 = 0.0f;
        Message message = mMessage;

        if ((dirtyFlags & 0x3L) != 0) {

                    // A null message leaves both text and type null. Null is not WARN, so the
                    // banner then shows the info icon, the medium font size and blue, with null
                    // message text.
                    if (message != null) {
                        mMessageGetMessage = message.getMessage();
                        mMessageGetType = message.getType();
                    }


                    boolean messageTypeTypeWARN = mMessageGetType == Message.Type.WARN;
                if((dirtyFlags & 0x3L) != 0) {
                    // These branch bits go only into the local copy and are not written back to
                    // mDirtyFlags.
                    if(messageTypeTypeWARN) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }


                    // Example: type WARN gives warningIcon, small_font and
                    // navigation_normal_orange; any other type, including null, gives infoIcon,
                    // medium_font and blue.
                    iconViewAndroidStringWarnIconIconViewAndroidStringInfoIcon = ((messageTypeTypeWARN) ? (iconView.getResources().getString(R.string.warningIcon)) : (iconView.getResources().getString(R.string.infoIcon)));


                    floatTemp1 = ((messageTypeTypeWARN) ? (iconView.getResources().getDimension(R.dimen.small_font)) : (iconView.getResources().getDimension(R.dimen.medium_font)));


                    iconViewTextColor = ViewDataBinding.getColorFromResource(iconView, messageTypeTypeWARN ? R.color.navigation_normal_orange : R.color.blue);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.iconView, iconViewAndroidStringWarnIconIconViewAndroidStringInfoIcon);
            this.iconView.setTextColor(iconViewTextColor);
            // getDimension returns pixels, and the adapter applies the size in pixels, so no unit
            // conversion takes place.
            TextViewBindingAdapter.setTextSize(this.iconView, floatTemp1);
            TextViewBindingAdapter.setText(this.messageText, mMessageGetMessage);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): message
        flag 1 (0x2L): null
        flags 2, 4, 6 (0x4L, 0x10L, 0x40L): message.type != Type.WARN branches
        flags 3, 5, 7 (0x8L, 0x20L, 0x80L): message.type == Type.WARN branches
    flag mapping end*/
}
