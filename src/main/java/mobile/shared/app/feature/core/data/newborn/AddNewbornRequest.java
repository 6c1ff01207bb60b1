package mobile.shared.app.feature.core.data.newborn;

import au.gov.welsarix.elvinor.anb.presentationmodel.AddNewborn;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The body of the add-newborn submission: the customer and every answer of the flow (child, care,
 * Medicare, Parental Leave Pay).
 */
public class AddNewbornRequest {
    private static final Gson GSON = new GsonBuilder().setDateFormat("yyyy-MM-dd").create();

    private final AddNewborn addNewborn;

    public AddNewbornRequest(AddNewborn addNewborn) {
        this.addNewborn = addNewborn;
    }

    public String toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("customerId", addNewborn.getCrn());
        json.put("childDetails", new JSONObject(GSON.toJson(addNewborn.getChildDetails())));
        json.put("careDetails", new JSONObject(GSON.toJson(addNewborn.getCareDetails())));
        json.put("medicareDetails", new JSONObject(GSON.toJson(addNewborn.getMedicareDetails())));
        json.put("parentalLeavePayDetails", new JSONObject(GSON.toJson(addNewborn.getParentalLeavePayDetails())));
        return json.toString();
    }
}
