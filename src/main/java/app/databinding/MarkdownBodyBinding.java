package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.models.MessageBoxViewItem;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsMarkdownTextView;

/**
 * The message box layout's binding (dhs_message_box) as the layouts that include it name it: their
 * observable is the message box item it shows.
 */
public abstract class MarkdownBodyBinding extends MessageBoxBinding {
    public MarkdownBodyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout container, TextView titleView, DhsMarkdownTextView bodyView, TextView footerView, View dividerView) {
        super(_bindingComponent, _root, _localFieldCount, container, titleView, bodyView, footerView, dividerView);
    }

    public void setObservable(@Nullable MessageBoxViewItem observable) {
        setItem(observable);
    }
}
