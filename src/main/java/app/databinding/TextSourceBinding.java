/*
 * Abstract binding base that exposes one bindable DhsTextSource in source and passes its
 * constructor arguments straight to ViewDataBinding; no setter is declared.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.widget.models.actiontile.DhsTextSource;

public abstract class TextSourceBinding extends ViewDataBinding {


    @Bindable
    public DhsTextSource source;


    public TextSourceBinding(Object _bindingComponent, View _root,
                                int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );

    }
}
