/*
 * Abstract data-binding base for a layout with a scroll view, a message box and a markdown text
 * view, bound to an IntroductionViewObservable whose setter every concrete subclass must supply.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsMarkdownTextView;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsMessageBox;
import au.gov.welsarix.elvinor.expressplus.services.nonlodgementtaxreturn.introduction.IntroductionViewObservable;

public abstract class IntroductionBinding extends ViewDataBinding {

    @Bindable
    public IntroductionViewObservable mObservable;

    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final DhsMessageBox messageBox;
    @NonNull
    public final DhsMarkdownTextView markdownView;

    /**
     * Stores the three widgets in the order given, after passing the component, root and
     * observed-field count to ViewDataBinding.
     */
    public IntroductionBinding(Object _bindingComponent, View _root, int _localFieldCount, ScrollView scrollView, DhsMessageBox messageBox, DhsMarkdownTextView markdownView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollView = scrollView;
        this.messageBox = messageBox;
        this.markdownView = markdownView;
    }

    /**
     * Declared abstract here, so every concrete subclass must provide the setter for mObservable.
     */
    public abstract void setObservable(@Nullable IntroductionViewObservable Observable);

}
