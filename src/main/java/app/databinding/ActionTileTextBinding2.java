/*
 * Abstract data binding for a layout with one DhsTextView. It exposes that view and a bindable
 * DhsTextSource for a concrete subclass to bind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.widget.models.actiontile.DhsTextSource;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView;

public abstract class ActionTileTextBinding2 extends ViewDataBinding {

    // region Data binding attributes

    public final DhsTextView textView;

    /**
     * Plain public field. Writing it directly runs no notification or rebind code in this class.
     */
    @Bindable
    public DhsTextSource textSource;

    // endregion

    public ActionTileTextBinding2(Object parent, View view, int layoutId,
                                     DhsTextView textView) {
        super(parent, view, layoutId);
        this.textView = textView;
    }
}
