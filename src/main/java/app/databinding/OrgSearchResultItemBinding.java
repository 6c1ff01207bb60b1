/*
 * Abstract binding base with one bindable field, orgSearchResultItem; the constructor only passes
 * the binding component, root view and local field count on to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.inm.presentationmodel.OrgSearchResultItemPresentationModel;

public abstract class OrgSearchResultItemBinding extends ViewDataBinding {
    @Bindable
    public OrgSearchResultItemPresentationModel orgSearchResultItem;

    public OrgSearchResultItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
