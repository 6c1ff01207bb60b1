/*
 * A Rhino function called from JavaScript with one object argument. When that object reports
 * isProfileDataLoaded and a session is active, its profileData array is turned into PaymentType
 * objects. They are wrapped in a PaymentChoiceSummary and posted as a MYFINANCES
 * RefreshMyProfileEvent on the shared bus. buildScript asks for the profileData and
 * isProfileDataLoaded parameters only while a session is active. In every case, call then defers
 * to the superclass with the original arguments.
 */
package au.gov.welsarix.elvinor.pch.rhino.functions;

import au.gov.welsarix.elvinor.common.events.RefreshMyProfileEvent;
import au.gov.welsarix.elvinor.pch.model.NativeObjectWrapper;
import au.gov.welsarix.elvinor.pch.model.PaymentChoiceSummary;
import au.gov.welsarix.elvinor.pch.model.PaymentType;
import au.gov.welsarix.elvinor.pch.rhino.PchJs;

import lib.shared.core.base.session.Session;
import lib.shared.core.base.session.status.StatusReporter;
import lib.shared.core.base.ui.events.EventUtils;
import lib.shared.core.util.logging.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeArray;
import org.mozilla.javascript.NativeObject;
import org.mozilla.javascript.Scriptable;

public class OnProfileDataLoaded extends AbstractPchBaseFunction {

    public final void sendRefreshProfileEvent(final NativeObjectWrapper nativeObjectWrapper) {
        // backIsCancel is only logged here. The log tag matches getEventName rather than this
        // class's name.
        boolean backIsCancel = nativeObjectWrapper.getBoolean("backIsCancel");

        Logger.tag("OnPaymentTypesChanged")
                .debug(String.format("handleCallbackForProfile: backIsCancel = %1$b", backIsCancel), new Object[0]);

        NativeArray nativePaymentTypes = nativeObjectWrapper.getNativeArray("profileData");
        // Produces one PaymentType per array element, in array order. For example, a three-element
        // profileData gives a three-item summary.
        List<PaymentType> paymentTypes = toPaymentTypes(nativePaymentTypes);
        EventUtils.getInstance().getBus().post(new RefreshMyProfileEvent(RefreshMyProfileEvent.Type.MYFINANCES,
                "PchJsContext", new PaymentChoiceSummary(paymentTypes)));
        StatusReporter.report(5);
    }

    @Override
    public Object call(final Context cx, final Scriptable scope, final Scriptable thisObj, final Object[] args) {
        // Expects args[0] to be a NativeObject. Empty args or another type makes the cast or index
        // throw before anything is posted.
        NativeObjectWrapper nativeObjectWrapper = new NativeObjectWrapper((NativeObject) args[0]);

        // Send a refresh event if profile data has been loaded.
        if (nativeObjectWrapper.getBoolean("isProfileDataLoaded") && Session.getInstance().isActive()) {
            sendRefreshProfileEvent(nativeObjectWrapper);
        }
        // Runs whether or not the refresh event was sent.
        return super.call(cx, scope, thisObj, args);
    }

    /**
     * Converts a Rhino array to a list of {@link PaymentType} objects.
     *
     * @param array the array
     * @return the converted list
     */
    public final List<PaymentType> toPaymentTypes(final NativeArray array) {
        List<PaymentType> paymentTypes = new ArrayList<>();
        // The size is read once. An empty array yields an empty list, so the summary is still
        // posted.
        int size = array.size();
        for (int i = 0; i < size; i++) {
            paymentTypes.add(toPaymentType(array.get(i)));
        }
        return paymentTypes;
    }

    /**
     * Converts a native object to a {@link PaymentType}.
     *
     * @param nativePaymentType the object
     * @return the converted payment type
     */
    public final PaymentType toPaymentType(final Object nativePaymentType) {
        // Each element must be a NativeObject, or the cast throws and the whole conversion aborts.
        NativeObjectWrapper wrapper = new NativeObjectWrapper((NativeObject) nativePaymentType);

        PaymentType paymentType = new PaymentType();
        paymentType.setPayment(wrapper.getString("payment"));
        paymentType.setSelectedChoiceLabel(wrapper.getString("selectedChoiceLabel"));
        paymentType.setSelectedIsRecommended(wrapper.getBoolean("selectedIsRecommended"));
        return paymentType;
    }

    @Override
    public String buildScript(final PchJs jsApi) {
        Map<String, String> optionalScriptParams = new HashMap<>();

        // This is the same session check that call uses, so the extra parameters are only
        // requested when they can trigger a refresh.
        if (Session.getInstance().isActive()) {
            optionalScriptParams.put("profileData", "profileData");
            optionalScriptParams.put("isProfileDataLoaded", "isProfileDataLoaded");
        }

        // With no active session, the map stays empty and only the base parameters are used.
        return buildScriptWithParams(jsApi, optionalScriptParams);
    }

    @Override
    public String getEventName() {
        return "OnPaymentTypesChanged";
    }
}
