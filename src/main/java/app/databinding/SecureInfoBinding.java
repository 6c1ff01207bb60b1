/*
 * Abstract data-binding base for a layout with four text views and a bindable licence item view
 * model. The constructor only stores the four views handed in by a concrete binding. The class
 * keeps no dirty flags and binds no values itself, so all binding work belongs to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.app.activities.secure.viewmodels.LicenceItemViewModel;

public abstract class SecureInfoBinding extends ViewDataBinding {

    @Bindable
    public LicenceItemViewModel viewModel;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView tvLicenceLabel;
    @NonNull
    public final TextView idText;

    public SecureInfoBinding(Object bindingComponent, View root, int localFieldCount
            , @NonNull TextView labelText
            , @NonNull TextView nameText
            , @NonNull TextView tvLicenceLabel
            , @NonNull TextView idText) {
        super(bindingComponent, root, localFieldCount);
        this.labelText = labelText;
        this.nameText = nameText;
        this.tvLicenceLabel = tvLicenceLabel;
        this.idText = idText;
    }
}
