/*
 * Abstract binding base for a details layout with a toolbar, a frame container and an included
 * DetailsBinding. It exposes three @Bindable values: an item model, a content view and a global
 * observable. Only setObservable is declared abstract; the other two bindables have no setter
 * here.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ContentDetailsBinding extends ViewDataBinding {

    public final DetailsBinding detailsBinding;
    public final android.widget.FrameLayout container;
    public final androidx.appcompat.widget.Toolbar toolbar;
    @Bindable
    public caringitem.ItemModel observable;
    @Bindable
    public android.view.View contentView;
    @Bindable
    public au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.UpdateTortaRexGlobalObservable globalObservable;


    public ContentDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout container, DetailsBinding detailsBinding, androidx.appcompat.widget.Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.detailsBinding = detailsBinding;
        this.toolbar = toolbar;
    }

    public abstract void setObservable(caringitem.ItemModel observable);
}
