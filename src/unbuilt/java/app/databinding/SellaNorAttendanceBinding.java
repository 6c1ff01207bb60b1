/*
 * Base binding for a screen made of a FrameLayout and a Toolbar, with a bindable
 * SellaNorAttendanceGlobalViewObservable. The constructor forwards the common arguments to
 * ViewDataBinding and stores both views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class SellaNorAttendanceBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.FrameLayout frameLayout;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    // variables
    @Bindable
    public au.gov.welsarix.elvinor.expressplus.services.sellanor.attendance.SellaNorAttendanceGlobalViewObservable viewObservable;

    public SellaNorAttendanceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout frameLayout
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.toolbar = toolbar;
    }
    /**
     * Subclasses implement this to store the observable and schedule a rebind; assigning the
     * public field directly triggers nothing.
     */
    public abstract void setViewObservable(@Nullable au.gov.welsarix.elvinor.expressplus.services.sellanor.attendance.SellaNorAttendanceGlobalViewObservable viewObservable);
}
