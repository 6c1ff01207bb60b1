/*
 * Holds the views of an upload documents screen (a coordinator layout, a frame layout and a
 * toolbar) alongside a bindable UploadDocumentsViewObservable field. No setter is declared here,
 * so the public field is assigned directly or by a subclass. The constructor only records the
 * three view references after the base class is initialised.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.uploaddocuments.viewobservables.UploadDocumentsViewObservable;

public abstract class UploadDocumentsBinding extends ViewDataBinding {
    @Bindable
    public UploadDocumentsViewObservable viewObservable;
    public final CoordinatorLayout copyLayout;
    public final FrameLayout containerLayout;
    public final Toolbar toolbar;

    public UploadDocumentsBinding(Object bindingComponent, View root, int localFieldCount
        , CoordinatorLayout copyLayout
        , FrameLayout containerLayout
        , Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.copyLayout = copyLayout;
        this.containerLayout = containerLayout;
        this.toolbar = toolbar;
    }
}
