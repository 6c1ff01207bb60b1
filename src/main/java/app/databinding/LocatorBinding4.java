/*
 * Abstract data-binding base for a layout with two images, a results RecyclerView and a message
 * TextView, kept as final fields that are set once in the constructor. Its one bindable variable
 * holds a LocatorViewObservable. The binding component, root and observed-field count go unchanged
 * to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.locator.viewobservables.LocatorViewObservable;

public abstract class LocatorBinding4 extends ViewDataBinding {
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final RecyclerView resultsList;
    public final TextView messageText;
    @Bindable
    public LocatorViewObservable mViewObservable;

    public LocatorBinding4(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView firstImage, ImageView secondImage, RecyclerView resultsList, TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount
            );
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.resultsList = resultsList;
        this.messageText = messageText;
    }
}
