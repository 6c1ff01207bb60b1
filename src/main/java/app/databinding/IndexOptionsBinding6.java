/*
 * Abstract data-binding base that holds three views from one layout and three bindable values: an
 * item listener, a selected index and a checkbox item model. A concrete subclass must supply the
 * views through the constructor, which stores them after ViewDataBinding has been set up; being
 * final, they can't be replaced later.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.models.CheckboxViewItem;

import au.gov.welsarix.elvinor.expressplus.libs.widget.IndexOptionsListView;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView;

public abstract class IndexOptionsBinding6 extends ViewDataBinding {

    @NonNull
    public final TextView titleLabel;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final DhsTextView tileText;

    @Bindable
    public IndexOptionsListView.ItemListener mOptions;
    /**
     * Boxed Integer, so null is a possible value distinct from every index.
     */
    @Bindable
    public Integer mSelectedIndex;
    @Bindable
    public CheckboxViewItem mViewModel;

    public IndexOptionsBinding6(Object _bindingComponent, View _root, int _localFieldCount,
        TextView titleLabel, LinearLayout contentLayout, DhsTextView tileText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleLabel = titleLabel;
        this.contentLayout = contentLayout;
        this.tileText = tileText;
    }
}
