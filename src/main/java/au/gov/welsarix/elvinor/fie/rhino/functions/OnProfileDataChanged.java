package au.gov.welsarix.elvinor.fie.rhino.functions;

import au.gov.welsarix.elvinor.common.events.RefreshMyProfileEvent;
import au.gov.welsarix.elvinor.fie.model.CombinedIncomeComponent;
import au.gov.welsarix.elvinor.fie.model.IncomeSummary;

import au.gov.welsarix.elvinor.fie.state.FieState;

import java.util.ArrayList;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeObject;
import org.mozilla.javascript.Scriptable;

/**
* Called from the JS side with changed profile data; posts the income summary built from it
*/
public class OnProfileDataChanged extends BaseFunction {
   // set until the first call has been handled
   public boolean firstTime = true;

   /**
    * Returns "" rather than null when the key is absent or its value is null.
    */
   public final String getProfileValue(NativeObject profileData, String key) {
       String sReply = "";
       Object oValue = profileData.get(key);
       if (oValue != null) {
           sReply = oValue.toString();
       }
       return sReply;
   }

   @Override
   public Object call(Context cx, Scriptable scope, Scriptable thisObj,
                      Object[] args) {

       // Filter information included in the JSON message
       NativeObject jsonObject = (NativeObject) args[0];
       // args[0] must be a NativeObject. Without "profileData", financialYear and totalIncome stay
       // "".
       NativeObject jsonObject2 = (NativeObject) jsonObject.get("profileData");

       String financialYear = "";
       String totalIncome = "";
       ArrayList<CombinedIncomeComponent> incomeComponents = new ArrayList<>();

       if (jsonObject2 != null){
           financialYear = getProfileValue(jsonObject2, "financialYear");
           totalIncome = getProfileValue(jsonObject2, "totalIncome");
       }

       String OnProfileDataChanged = "";
       // The component list is always empty here; only year and total come from the profile data.
       IncomeSummary obj = new IncomeSummary(financialYear, totalIncome, false, incomeComponents, OnProfileDataChanged);

       // The first call is skipped; only later changes are posted
       if ( !firstTime && FieState.getInstance().isReady() ) {
           FieState.setStatus(4);
           new RefreshMyProfileEvent(RefreshMyProfileEvent.Type.MYFINANCES, "FieJSContext", obj).postSticky();

       }
       // Cleared even when nothing was posted, so a first call made before FieState is ready is
       // dropped, not deferred.
       firstTime = false;
       return super.call(cx, scope, thisObj, args);
   }

}
