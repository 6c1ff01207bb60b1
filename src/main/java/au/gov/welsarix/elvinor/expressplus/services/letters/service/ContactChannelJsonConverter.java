/*
 * Converts contact channel data to and from the JSON shapes exchanged with the server. The to-JSON
 * methods build nested objects from a ContactChannelSummary and its channels, phone and email. The
 * parse methods strip a response envelope with unwrapResultData and then rebuild model objects
 * field by field. Booleans travel as the strings "true" and "false" in both directions, and the
 * class holds no state, so its methods can be called in any order.
 */
package au.gov.welsarix.elvinor.expressplus.services.letters.service;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;
import au.gov.welsarix.centrelinkexpressplus.library.letters.model.LettersEmailInfo;
import au.gov.welsarix.centrelinkexpressplus.library.letters.model.LettersPhoneInfo;
import au.gov.welsarix.centrelinkexpressplus.library.letters.model.UpdateReceipt;
import au.gov.welsarix.centrelinkexpressplus.library.letters.service.ContactChannel;
import au.gov.welsarix.centrelinkexpressplus.library.letters.service.ContactChannelSummary;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContactChannelJsonConverter {
    /**
     * Puts the before and after summaries under CONTACT_CHANNEL_ORG and CONTACT_CHANNEL_UPD. Only
     * the updated side passes forceDissent true, so its channels carry DISSENT_REASON even when
     * the reason is an empty string.
     */
    public JSONObject summariesToJson(ContactChannelSummary origSummary, ContactChannelSummary updSummary) throws JSONException {
        final JSONObject channelJson = new JSONObject();
        final JSONObject origChannel = contactChannelSummaryToJson(origSummary, false);
        final JSONObject updChannel = contactChannelSummaryToJson(updSummary, true);
        channelJson.put("CONTACT_CHANNEL_ORG", origChannel);
        channelJson.put("CONTACT_CHANNEL_UPD", updChannel);
        return channelJson;
    }

    @NonNull
    public final JSONObject contactChannelSummaryToJson(ContactChannelSummary channelSummary, boolean forceDissent) throws JSONException {
        final JSONObject jsonObject = new JSONObject();

        // Each part is optional: a null or empty channel list, a null phone or a null email leaves
        // its key out, so an empty summary yields {}. The summary itself must be non-null.
        if (channelSummary.getExistingContactChannels() != null && !channelSummary.getExistingContactChannels().isEmpty()) {
            final JSONArray jsonArray = new JSONArray();
            for (ContactChannel channel : channelSummary.getExistingContactChannels()) {
                final JSONObject obj = contactChannelToJson(channel, forceDissent);
                jsonArray.put(obj);
            }
            jsonObject.put("CONTACT_CHANNELS", jsonArray);
        }

        LettersPhoneInfo phone = channelSummary.getPhoneInfo();
        if (phone != null) {
            JSONObject phoneJsonObj = phoneInfoToJson(phone);
            jsonObject.put("PHONE", phoneJsonObj);
        }

        LettersEmailInfo email = channelSummary.getEmailInfo();
        if (email != null) {
            JSONObject emailJsonObj = emailInfoToJson(email);
            jsonObject.put("EMAIL", emailJsonObj);
        }

        return jsonObject;
    }

    @NonNull
    public final JSONObject contactChannelToJson(ContactChannel channel, boolean forceDissent) throws JSONException {
        final JSONObject obj = new JSONObject();
        obj.put("TYPE", channel.getType());

        // TextUtils.isEmpty treats null and "" alike, so the key is written only for a real code.
        if (!TextUtils.isEmpty(channel.getMethodCode())) {
            obj.put("METH_CODE", channel.getMethodCode());
        }

        obj.put("CONSENT", Boolean.toString(channel.isConsent()));
        // With forceDissent the reason is put as is: "" is written as an empty string, but a null
        // reason leaves no key, because JSONObject.put with a null value removes the mapping.
        // Without forceDissent, only a non-empty reason is written.
        if (forceDissent || !TextUtils.isEmpty(channel.getDissentReason())) {
            obj.put("DISSENT_REASON", channel.getDissentReason());
        }
        return obj;
    }

    /**
     * A null address or date leaves its key out, as put with null removes the mapping.
     */
    @NonNull
    public final JSONObject emailInfoToJson(LettersEmailInfo email) throws JSONException {
        final JSONObject emailObj = new JSONObject();
        emailObj.put("EMAIL_ADDRESS", email.getEmailAddress());
        emailObj.put("DATE_OF_EFFECT", email.getDateOfEffect());
        return emailObj;
    }

    @NonNull
    public final JSONObject phoneInfoToJson(LettersPhoneInfo phone) throws JSONException {
        final JSONObject phoneObj = new JSONObject();
        phoneObj.put("PHONE_KEY", phone.getKey());
        phoneObj.put("PHONE_NUM", phone.getNumber());
        // Both flags are sent as "true" or "false" text, which jsonToPhoneInfo reads back with
        // Boolean.parseBoolean.
        phoneObj.put("PHONE_SUBSCRIBE_INDICATOR", Boolean.toString(phone.getPhoneSubscribeIndicator()));
        phoneObj.put("SILENT_PHONE_NUMBER", Boolean.toString(phone.isSilent()));
        return phoneObj;
    }

    /**
     * The result field is itself a JSON string that is parsed a second time. For example,
     * {"d":{"result":"{\"DATA\":{...}}"}} returns the inner DATA object. A missing d, result or
     * DATA, or a result that is not valid JSON, throws JSONException.
     */
    @NonNull
    public final JSONObject unwrapResultData(@NonNull JSONObject jsonResult) throws JSONException {
        final JSONObject dObject = jsonResult.getJSONObject("d");
        final JSONObject resultObj = new JSONObject(dObject.getString("result"));
        return resultObj.getJSONObject("DATA");
    }

    public ContactChannelSummary parseContactChannelSummary(@NonNull String response) throws JSONException {
        return jsonToContactChannelSummary(unwrapResultData(new JSONObject(response)));
    }

    @NonNull
    public final ContactChannelSummary jsonToContactChannelSummary(@NonNull JSONObject json) throws JSONException {
        final ContactChannelSummary channelSummary = new ContactChannelSummary();

        final JSONArray channelsJson = json.optJSONArray("CONTACT_CHANNELS");
        // With no CONTACT_CHANNELS the summary gets an immutable empty list rather than null, so
        // callers can iterate without a null check but cannot add to it.
        final List<ContactChannel> channels = (channelsJson == null) ? Collections.emptyList() : new ArrayList<>(channelsJson.length());
        if (channelsJson != null) {
            for (int i = 0; i < channelsJson.length(); i++) {
                // getJSONObject throws if an element is not an object, so one malformed entry
                // fails the whole parse.
                final JSONObject channelObj = channelsJson.getJSONObject(i);
                final ContactChannel channel = jsonToContactChannel(channelObj);
                channels.add(channel);
            }
        }
        channelSummary.setExistingContactChannels(channels);

        final JSONObject phoneJson = json.optJSONObject("PHONE");
        if (phoneJson != null) {
            final LettersPhoneInfo phone = jsonToPhoneInfo(phoneJson);
            channelSummary.setPhoneInfo(phone);
        }

        final JSONObject emailJson = json.optJSONObject("EMAIL");
        if (emailJson != null) {
            final LettersEmailInfo email = jsonToEmailInfo(emailJson);
            channelSummary.setEmailInfo(email);
        }

        return channelSummary;
    }

    /**
     * Unlike parseContactChannelSummary, failures never reach the caller. A null response returns
     * null, and any exception while unwrapping or converting is logged with the raw response text
     * and also yields null.
     */
    public UpdateReceipt parseUpdateReceipt(@Nullable String response) {
        if (response == null) {
            return null;
        }

        try {
            return jsonToUpdateReceipt(unwrapResultData(new JSONObject(response)));
        } catch (Exception ex) {
            Logger.tag("ContactChannelsJsonConv").i(ex, "Failed to convert '" + response + "' to JSON");
        }

        return null;
    }

    @NonNull
    public final ContactChannel jsonToContactChannel(@NonNull JSONObject json) throws JSONException {
        final ContactChannel channel = new ContactChannel();
        // TYPE and CONSENT are required and throw JSONException when absent, while METH_CODE and
        // DISSENT_REASON fall back to "" through optString. CONSENT is true only for the text
        // "true" in any letter case, so "yes" or "1" parse as false.
        channel.setType(json.getString("TYPE"));
        channel.setMethodCode(json.optString("METH_CODE"));
        channel.setConsent(Boolean.parseBoolean(json.getString("CONSENT")));
        channel.setDissentReason(json.optString("DISSENT_REASON"));
        return channel;
    }

    @NonNull
    public final LettersEmailInfo jsonToEmailInfo(@NonNull JSONObject json) {
        final LettersEmailInfo email = new LettersEmailInfo();
        email.setEmailAddress(json.optString("EMAIL_ADDRESS"));
        email.setDateOfEffect(json.optString("DATE_OF_EFFECT"));
        return email;
    }

    public final UpdateReceipt jsonToUpdateReceipt(JSONObject json) {
        final UpdateReceipt updReceipt = new UpdateReceipt();

        // A missing UPDATE_SUCCESS reads as "" and so as false; a JSON boolean true comes back
        // from optString as the text "true".
        boolean success = Boolean.parseBoolean(json.optString("UPDATE_SUCCESS"));
        updReceipt.setRequestSuccess(success);

        final JSONObject receipt = json.optJSONObject("RECEIPT");
        if (receipt != null) {
            updReceipt.setReceiptNumber(receipt.optString("RECEIPT_NO"));
            updReceipt.setDateFormatted(receipt.optString("RECEIPT_DATE_FORMATTED"));
            updReceipt.setTime(receipt.optString("RECEIPT_TIME"));
        }

        return updReceipt;
    }

    @NonNull
    public final LettersPhoneInfo jsonToPhoneInfo(@NonNull JSONObject json) throws JSONException {
        final LettersPhoneInfo phone1 = new LettersPhoneInfo();
        phone1.setKey(json.optString("PHONE_KEY"));
        // PHONE_NUM is the only required phone field. DATE_OF_EFFECT is read here although
        // phoneInfoToJson does not write it.
        phone1.setNumber(json.getString("PHONE_NUM"));
        phone1.setPhoneSubscribeIndicator(Boolean.parseBoolean(json.optString("PHONE_SUBSCRIBE_INDICATOR")));
        phone1.setSilent(Boolean.parseBoolean(json.optString("SILENT_PHONE_NUMBER")));
        phone1.setDateOfEffect(json.optString("DATE_OF_EFFECT"));
        return phone1;
    }
}
