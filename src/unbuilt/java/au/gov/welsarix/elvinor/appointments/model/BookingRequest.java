/*
 * Builds a booking request from the date and time bounds the caller passes, plus fields copied
 * from an Appointment, then turns it into a JSON string. The constructor reads the appointment
 * only once, so later changes to that appointment do not reach the request. toJson writes only the
 * string fields that are non-empty, and writes each boolean only when it is true, as "X".
 * Location, caseGuid, phoneType and claimID are never assigned, so they stay null and are left out
 * of the JSON.
 */
package au.gov.welsarix.elvinor.appointments.model;

import android.text.TextUtils;
import android.util.Log;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This represents an appointment booking request.
 */
public class BookingRequest implements Serializable {

	private String updateFlag;
	private String transactionNumber;
	private String processType;
	private String team;
	private String crn;
	private String gsk;
	private String dateFrom;
	private String dateTo;
	private String timeFrom;
	private String timeTo;
	private String location;
	private String caseGuid;
	private String phoneType;
	private String phoneNumber;
	private String timezone;
	private String claimID;
	private boolean interpreterRequired;
	private String interpreterLanguage;
	private boolean nomineeRequirement;
	private String appl;
	
/**
 * Constructor for booking request.
 * 
 * @param updateFlag the update flag of the request
 * @param appointment the appointment the request is for
 */
	public BookingRequest(String updateFlag, String dateFrom, String dateTo, String timeFrom, String timeTo, Appointment appointment) {
		// The appointment must not be null, because its getters are called without a check.
		this.updateFlag = updateFlag;
		// The appointment's id becomes the transaction number, and its type becomes the process
		// type.
		this.transactionNumber = appointment.getAppointmentId();
		this.processType = appointment.getAppointmentType();
		// An empty string is treated like null in toJson, so the "Team" key is never written.
		this.team = "";
		this.crn = appointment.getCustomer();
		this.gsk = appointment.getGsk();
		this.dateFrom = dateFrom;
		this.dateTo = dateTo;
		this.timeFrom = timeFrom;
		this.timeTo = timeTo;
		
		// For any channel other than "Phone" (compared ignoring case), phoneNumber stays null and
		// PhoneNumber is left out of the JSON.
		if(appointment.isPhoneChannel()) {
			this.phoneNumber = appointment.getAppContact();
		}
		
		this.interpreterRequired = appointment.isInterpreterRequired();
		this.interpreterLanguage = appointment.getInterpreterLanguage();
		this.nomineeRequirement = appointment.isNomineeRequirement();
		this.timezone = appointment.getTimezone();
		this.appl = appointment.getAppl();
	}

	/**
	 * Convert booking request to a JSON string representation
	 * 
	 * @return JSON representation of this booking request
	 * 
	 * @throws JSONException
	 */
	public String toJson() throws JSONException {
		// TextUtils.isEmpty is true for both null and "", so each guard below drops fields that
		// are unset as well as fields that are blank.
		JSONObject jsonAppointment = new JSONObject();

		if (!TextUtils.isEmpty(dateTo))
			jsonAppointment.put("DateTo", dateTo);
		if (!TextUtils.isEmpty(updateFlag))
			jsonAppointment.put("UpdateFlag", updateFlag);
		if (!TextUtils.isEmpty(transactionNumber))
			jsonAppointment.put("TransactionNo", transactionNumber);
		if (!TextUtils.isEmpty(processType))
			jsonAppointment.put("ProcessType", processType);
		if (!TextUtils.isEmpty(team))
			jsonAppointment.put("Team", team);
		if (!TextUtils.isEmpty(crn))
			jsonAppointment.put("Customer", crn);
		if (!TextUtils.isEmpty(gsk))
			jsonAppointment.put("GSK", gsk);
		if (!TextUtils.isEmpty(dateFrom))
			jsonAppointment.put("DateFrom", dateFrom);
		if (!TextUtils.isEmpty(dateTo))
			jsonAppointment.put("DateTo", dateTo);
		if (!TextUtils.isEmpty(timeFrom))
			jsonAppointment.put("TimeFrom", timeFrom);
		if (!TextUtils.isEmpty(timeTo))
			jsonAppointment.put("TimeTo", timeTo);
		if (!TextUtils.isEmpty(location))
			jsonAppointment.put("Location", location);
		if (!TextUtils.isEmpty(caseGuid))
			jsonAppointment.put("CaseGuid", caseGuid);
		if (!TextUtils.isEmpty(phoneType))
			jsonAppointment.put("PhoneType", phoneType);
		if (!TextUtils.isEmpty(phoneNumber))
			jsonAppointment.put("PhoneNumber", phoneNumber);
		if (!TextUtils.isEmpty(timezone))
			jsonAppointment.put("Timezone", timezone);
		if(!TextUtils.isEmpty(claimID))
			jsonAppointment.put("ClaimID", claimID);
		if(!TextUtils.isEmpty(appl))
			jsonAppointment.put("Appl", appl);
		// Sending "X" matches the value that Appointment.parseRfcBoolean reads back as true; a
		// false value is left out rather than sent.
		if(interpreterRequired)
			jsonAppointment.put("InterpreterRequired", "X");
		if(!TextUtils.isEmpty(interpreterLanguage))
			jsonAppointment.put("InterpreterLanguage", interpreterLanguage);
		if(nomineeRequirement)
			jsonAppointment.put("NomineeRequirement", "X");

		// The keys come out in no fixed order, because org.json keeps them in a hash map.
		String result = jsonAppointment.toString();
		Log.d("BookingRequest", "Update JSON : " + result);
		return result;
	}

}
