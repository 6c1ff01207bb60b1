/*
 * Abstract data-binding base that arranges three nested CcmModelBinding3 bindings, each paired
 * with a label, with dividers after the first and second groups. It holds one CcmClaimModel as the
 * bindable variable. setCcmModel is abstract, so storing the model and refreshing the nested
 * bindings is up to the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.services.ccm.model.CcmClaimModel;

public abstract class CcmModelBinding2 extends ViewDataBinding {
    @NonNull
    public final CcmModelBinding3 firstCcmModel;
    @NonNull
    public final View firstDivider;
    @NonNull
    public final TextView firstLabel;
    @NonNull
    public final CcmModelBinding3 secondCcmModel;
    @NonNull
    public final View secondDivider;
    @NonNull
    public final TextView secondLabel;
    @NonNull
    public final CcmModelBinding3 thirdCcmModel;
    @NonNull
    public final TextView thirdLabel;
    @Bindable
    public CcmClaimModel mCcmModel;

    /**
     * Eight views arrive in this order: three nested bindings, three labels and two dividers,
     * because the third group has no divider.
     */
    public CcmModelBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , CcmModelBinding3 firstCcmModel, View firstDivider, TextView firstLabel
        , CcmModelBinding3 secondCcmModel, View secondDivider, TextView secondLabel
        , CcmModelBinding3 thirdCcmModel, TextView thirdLabel
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstCcmModel = firstCcmModel;
        this.firstDivider = firstDivider;
        this.firstLabel = firstLabel;
        this.secondCcmModel = secondCcmModel;
        this.secondDivider = secondDivider;
        this.secondLabel = secondLabel;
        this.thirdCcmModel = thirdCcmModel;
        this.thirdLabel = thirdLabel;
    }
    /**
     * Abstract setter for the claim model; the nullable annotation permits clearing it.
     */
    public abstract void setCcmModel(@Nullable au.gov.welsarix.elvinor.expressplus.services.ccm.model.CcmClaimModel ccmModel);
}
