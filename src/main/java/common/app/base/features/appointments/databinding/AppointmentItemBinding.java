package common.app.base.features.appointments.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import shared.app.core.appointments.model.AppointmentData;
import shared.app.core.ui.resources.BindingIds;

/**
 * Binding of appointments_landing_page_appointment_item: one appointment's title, date and time,
 * and location; a tap on the item opens the appointment.
 */
public class AppointmentItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public final TextView appointmentTitle;
    public final TextView appointmentDateAndTime;
    public final TextView appointmentLocation;
    @Nullable
    private AppointmentData mData;
    private boolean mDirty;

    public AppointmentItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, null));
    }

    private AppointmentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.appointmentTitle = (TextView) bindings[1];
        this.appointmentDateAndTime = (TextView) bindings[2];
        this.appointmentLocation = (TextView) bindings[3];
        ((View) bindings[0]).setTag(null);
        appointmentTitle.setTag(null);
        appointmentDateAndTime.setTag(null);
        appointmentLocation.setTag(null);
        setRootTag(root);
        root.setOnClickListener(v -> {
            if (mData != null) {
                mData.onClicked();
            }
        });
        invalidateAll();
    }

    public void setData(@Nullable AppointmentData data) {
        mData = data;
        mDirty = true;
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        mDirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return mDirty;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BindingIds.data == variableId) {
            setData((AppointmentData) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        appointmentTitle.setText(mData != null ? mData.getTitle() : null);
        appointmentDateAndTime.setText(mData != null ? mData.getDateAndTime() : null);
        appointmentLocation.setText(mData != null ? mData.getLocation() : null);
    }
}
