/*
 * Abstract data-binding base for a scrolling screen built from nested bindings: a secondary
 * button, a markdown text, a primary button and a message box. Its bindable variable is a
 * BeforeYouStartViewObservable.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.services.ccm.videoAppointment.beforeyoustart.BeforeYouStartViewObservable;

public abstract class BeforeYouStartBinding extends ViewDataBinding {
    @NonNull
    public final DhsButtonSecondaryBinding secondaryButton;
    @NonNull
    public final MarkdownTextBinding markdownText;
    @NonNull
    public final DhsButtonPrimaryBinding primaryButton;
    @NonNull
    public final ScrollView scrollContainer;
    @NonNull
    public final MessageBoxBinding messageBox;
    @Bindable
    public BeforeYouStartViewObservable mBeforeYouStart;

    /**
     * Four of the five arguments are nested bindings of included layouts, and only scrollContainer
     * is a plain view. Each is stored once as a final, non-null field.
     */
    public BeforeYouStartBinding(Object _bindingComponent, View _root, int _localFieldCount
        , DhsButtonSecondaryBinding secondaryButton, MarkdownTextBinding markdownText
        , DhsButtonPrimaryBinding primaryButton, ScrollView scrollContainer, MessageBoxBinding messageBox
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.secondaryButton = secondaryButton;
        this.markdownText = markdownText;
        this.primaryButton = primaryButton;
        this.scrollContainer = scrollContainer;
        this.messageBox = messageBox;
    }
}
