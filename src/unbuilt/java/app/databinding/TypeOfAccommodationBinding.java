/*
 * Abstract binding for a type-of-accommodation screen. It holds a ScrollView and two child
 * bindings, one for a header section and one for a footer section. A bindable
 * TypeOfAccommodationViewObservable slot, mObservable, is the data source and stays null until it
 * is set.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.livingcircumstances.typeofaccommodation.TypeOfAccommodationViewObservable;

public abstract class TypeOfAccommodationBinding extends ViewDataBinding {
    @Bindable
    public TypeOfAccommodationViewObservable mObservable;
    /**
     * The header and footer are binding objects rather than views, so callers reach those
     * sections' own views and variables through them.
     */
    public final IndexOptionsBinding3 sectionHeader;
    public final ScrollView scrollContainer;
    public final MarkdownBodyBinding footerSection;

    public TypeOfAccommodationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , IndexOptionsBinding3 sectionHeader
        , ScrollView scrollContainer
        , MarkdownBodyBinding footerSection
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sectionHeader = sectionHeader;
        this.scrollContainer = scrollContainer;
        this.footerSection = footerSection;
    }
}
