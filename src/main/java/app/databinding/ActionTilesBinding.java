/*
 * Holds the views of a layout with a heading and three text tiles, plus a bindable ButtonTileModel
 * for that layout. The constructor takes each view already found by the caller and stores it in a
 * final field. Concrete subclasses can then reach every view directly instead of searching the
 * layout again.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.models.ButtonTileModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView;

public abstract class ActionTilesBinding extends ViewDataBinding {

    @Bindable
    public ButtonTileModel mModel;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final DhsTextView heading;
    @NonNull
    public final DhsTextView firstTile;
    @NonNull
    public final DhsTextView secondTile;
    @NonNull
    public final DhsTextView thirdTile;

    public ActionTilesBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, DhsTextView heading, DhsTextView firstTile, DhsTextView secondTile, DhsTextView thirdTile) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.heading = heading;
        this.firstTile = firstTile;
        this.secondTile = secondTile;
        this.thirdTile = thirdTile;
    }

}
