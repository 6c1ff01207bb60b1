/*
 * Abstract data binding base for a select-employer screen that holds a bindable view observable.
 * Five of its view fields are nested bindings for included layouts, each of a different binding
 * type. The remaining two are a ScrollView and a message text, and the constructor stores all
 * seven unchanged.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView;
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.SelectEmployerViewObservable;

public abstract class SelectEmployerBinding extends ViewDataBinding {

    @Bindable
    public SelectEmployerViewObservable viewObservable;

    public final ButtonBinding headerBinding;
    public final ButtonTertiaryBinding2 listBinding;
    public final MessageBoxBinding searchBinding;
    public final ButtonPrimaryBinding footerBinding;
    public final AacHeaderBinding noticeBinding;
    public final ScrollView scrollView;
    public final DhsTextView messageText;

    /**
     * Parameter order matches the field declarations, so each nested binding lands in the field at
     * the same position.
     */
    public SelectEmployerBinding(Object _bindingComponent, View _root, int localFieldCount, ButtonBinding headerBinding, ButtonTertiaryBinding2 listBinding, MessageBoxBinding searchBinding, ButtonPrimaryBinding footerBinding, AacHeaderBinding noticeBinding, ScrollView scrollView, DhsTextView messageText) {
        super(_bindingComponent, _root, localFieldCount);

        this.headerBinding = headerBinding;
        this.listBinding = listBinding;
        this.searchBinding = searchBinding;
        this.footerBinding = footerBinding;
        this.noticeBinding = noticeBinding;
        this.scrollView = scrollView;
        this.messageText = messageText;
    }
}
