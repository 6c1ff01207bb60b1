/*
 * Binds one heading string onto the header text view of a bottom-sheet layout that also holds a
 * dismiss image and a list. setHeading stores the string in the inherited filter field and sets
 * dirty bit 0x1, invalidateAll sets bit 0x2, and both request a rebind. executeBindings later
 * copies and clears the flags under the lock and writes filter into headerText when either bit is
 * set. The dismiss image and the list are handed to the superclass but are not bound here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.centrelinkexpressplus.R;

public class HeadingBottomSheetBinding extends TitledListBinding {

    public static final IncludedLayouts includes = null;
    /**
     * Places the dismiss image in slot 2 and the list in slot 3 of the bindings array; slot 0 is
     * the root and slot 1 the header text.
     */
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.iv_dismiss, 2);
        viewsWithIds.put(R.id.rv_bottom_sheet_list, 3);
    }

    // views
    public final LinearLayout root;

    public HeadingBottomSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (RecyclerView) bindings[3]
                , (TextView) bindings[1]
        );
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.headerText.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x2 pending, so the first executeBindings writes the heading even while
        // it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 216 is accepted; any other id returns false and changes nothing.
        if (216 == variableId) {
            setHeading((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHeading(String heading) {
        // The heading is kept in the inherited filter field, which executeBindings reads back as
        // the header text.
        this.filter = heading;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(216);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String headingJavaLangObjectNull = null;

        headingJavaLangObjectNull = filter;

        // Mask 0x3 covers a heading change (0x1) and a full invalidate (0x2); with neither bit set
        // the text view is left as it is.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.headerText,
                    headingJavaLangObjectNull);
        }
    }

    // pending rebind flags
    public long dirtyFlags = -1L;

    public HeadingBottomSheetBinding(DataBindingComponent bindingComponent, View root) {
        // 4 is the slot count: root, header text, dismiss image and list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
}
