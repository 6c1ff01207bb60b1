package au.gov.welsarix.elvinor.appointments.model;

import android.text.TextUtils;
import android.util.Log;

import au.gov.welsarix.elvinor.calendar.model.Alarm;
import au.gov.welsarix.elvinor.calendar.model.AlarmType;
import au.gov.welsarix.elvinor.calendar.model.Event;
import au.gov.welsarix.elvinor.calendar.model.Status;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Representation of an appointment. This is based on the representation of an appointment used by 
 * the appointment web service.
 */
public class Appointment implements Serializable, Comparable {

	/**
	 * Constant names must match the web service flag text exactly, because valueOf is
	 * case-sensitive: "yes" or "Y" throws IllegalArgumentException.
	 */
	private enum RfcBoolean { X, NO, YES }
	
	private String appTime; // AppTime
	private String appointmentId; // AppointmentId
	private String appDate; // AppDate
	private String customer; // Customer
	private String gsk; // GSK
	private String appTimeStart; // AppTimeStart
	private String description; // Description
	private String appContact; // AppContact
	private String nomineeNameFirst; // NameFirst
	private String nomineeNameLast; // NameLast
	private String status; // Status
	private boolean interpreterRequired; // InterpreterRequired
	private boolean nomineeRequirement; // NomineeRequirement
	private String appointmentType; // AppointmentType
	private String timezone; // Timezone
	private boolean cancelledAllowed; // CancelledAllowed
	private boolean rescheduleAllowed; // RescheduleAllowed
	private boolean display; // Display
	private String appContactMethod; // AppContactMethod
	private String interpreterLanguage; // InterpreterLanguage
	private String interpreterGender; // InterpreterGender
	private String locationName; // LocationName
	private String locationAddr1; // LocationAddr1
	private String locationAddr2; // LocationAddr2
	private String locationCity; // LocationCity
	private String locationState; // LocationState
	private String locationPostcode; // LocationPostCode
	private String rescheduleDateFrom; // RescheduleDateFrom
	private String rescheduleDateTo; // RescheduleDateTo
	private String appl; // Appl
	private String categoryChannel; // CategoryChannel
	private String attendeeType; // AttendeeType
	private String appRsnCode; // AppRsnCode
	private String appRsnTxt; // AppRsnTxt
	private String descriptionLong; // DescriptionLong
	private String appTimeUI; // AppTimeUI
	private boolean show; // synthesised attribute
	private boolean inPast; // synthesised attribute
	/**
	 * Null when AppDate plus AppTimeStart cannot be parsed, and compareStartTimestamp then sorts
	 * such appointments last.
	 */
	private Date appointmentStartTimestamp; // synthesised attribute used to sort by date and time
	
	// Newly booked appointment info
	private BookingResult bookingResult;
	/**
	 * Final and created by every constructor, so it is never null; its contents are replaced once,
	 * by setDocumentsToBring.
	 */
	private final List<DocumentToBring> documentsToBring;
	private AtomicBoolean isDocumentsToBringSet;

	/**
	 * Example output: "04 Oct 2012". SimpleDateFormat keeps parse state, so each instance here
	 * belongs to this appointment.
	 */
	public final SimpleDateFormat DISPLAY_DATE_FORMAT = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);

	private final SimpleDateFormat DATE_FORMATTER = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
	/**
	 * parse(String) stops once the pattern is matched, so trailing text after the minutes, such as
	 * a zone name, is ignored.
	 */
	private final SimpleDateFormat DATE_AND_TIME_FORMAT = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.ENGLISH);
	private final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("HH:mm", Locale.ENGLISH);


	/**
	 * Create an empty appointment 
	 */
	public Appointment() {
		isDocumentsToBringSet = new AtomicBoolean(false);
		documentsToBring = new ArrayList<DocumentToBring>();
	}
	
	/**
	 * Construct an appointment from JSON
	 * 
	 * @param jsonAppointment the JSON representation of the appointment
	 * 
	 * @throws JSONException
	 * @throws ParseException
	 */
	public Appointment(JSONObject jsonAppointment) throws JSONException, ParseException {
		isDocumentsToBringSet = new AtomicBoolean(false);
		documentsToBring = new ArrayList<DocumentToBring>();
		Log.d("Appointment", jsonAppointment.toString());
		// An absent key and an explicit JSON null both leave the field null; getString turns
		// non-string values into text.
		if (hasField(jsonAppointment, "AppTime")) {
			appTime = jsonAppointment.getString("AppTime");
		}
		if (hasField(jsonAppointment, "AppDate")) {
			appDate = jsonAppointment.getString("AppDate");
		}
		if (hasField(jsonAppointment, "AppointmentId")) {
			appointmentId = jsonAppointment.getString("AppointmentId");
		}
		if (hasField(jsonAppointment, "Customer")) {
			customer = jsonAppointment.getString("Customer");
		}
		if (hasField(jsonAppointment, "GSK")) {
			gsk = jsonAppointment.getString("GSK");
		}
		if (hasField(jsonAppointment, "AppTimeUI")) {
			appTimeUI = jsonAppointment.getString("AppTimeUI");
		}
		if (hasField(jsonAppointment, "AppTimeStart")) {
			appTimeStart = jsonAppointment.getString("AppTimeStart");
		}
		if (hasField(jsonAppointment, "Description")) {
			description = jsonAppointment.getString("Description");
		}
		if (hasField(jsonAppointment, "DescriptionLong")) {
			descriptionLong = jsonAppointment.getString("DescriptionLong");
		}
		if (hasField(jsonAppointment, "AppContact")) {
			appContact = jsonAppointment.getString("AppContact");
		}
		if (hasField(jsonAppointment, "NameFirst")) {
			nomineeNameFirst = jsonAppointment.getString("NameFirst");
		}
		if (hasField(jsonAppointment, "NameLast")) {
			nomineeNameLast = jsonAppointment.getString("NameLast");
		}
		if (hasField(jsonAppointment, "Status")) {
			status = jsonAppointment.getString("Status");
		}
		if (hasField(jsonAppointment, "InterpreterRequired")) {
			// A flag value other than X, NO, YES or empty throws an unchecked
			// IllegalArgumentException out of this constructor.
			interpreterRequired = parseRfcBoolean(jsonAppointment.getString("InterpreterRequired"));
		}
		if (hasField(jsonAppointment, "NomineeRequirement")) {
			nomineeRequirement = parseRfcBoolean(jsonAppointment.getString("NomineeRequirement"));
		}
		if (hasField(jsonAppointment, "AppointmentType")) {
			appointmentType = jsonAppointment.getString("AppointmentType");
		}
		if (hasField(jsonAppointment, "Timezone")) {
			timezone = jsonAppointment.getString("Timezone");
		}
		if (hasField(jsonAppointment, "CancelledAllowed")) {
			cancelledAllowed = parseRfcBoolean(jsonAppointment.getString("CancelledAllowed"));
		}
		if (hasField(jsonAppointment, "RescheduleAllowed")) {
			rescheduleAllowed = parseRfcBoolean(jsonAppointment.getString("RescheduleAllowed"));
		}
		if (hasField(jsonAppointment, "Display")) {
			display = parseRfcBoolean(jsonAppointment.getString("Display"));
		}
		if (hasField(jsonAppointment, "AppContactMethod")) {
			appContactMethod = jsonAppointment.getString("AppContactMethod");
		}
		if (hasField(jsonAppointment, "InterpreterLanguage")) {
			interpreterLanguage = jsonAppointment.getString("InterpreterLanguage");
		}
		if (hasField(jsonAppointment, "InterpreterGender")) {
			interpreterGender = jsonAppointment.getString("InterpreterGender");
		}
		if (hasField(jsonAppointment, "LocationName")) {
			locationName = jsonAppointment.getString("LocationName");
		}
		if (hasField(jsonAppointment, "LocationAddr1")) {
			locationAddr1 = jsonAppointment.getString("LocationAddr1");
		}
		if (hasField(jsonAppointment, "LocationAddr2")) {
			locationAddr2 = jsonAppointment.getString("LocationAddr2");
		}
		if (hasField(jsonAppointment, "LocationCity")) {
			locationCity = jsonAppointment.getString("LocationCity");
		}
		if (hasField(jsonAppointment, "LocationState")) {
			locationState = jsonAppointment.getString("LocationState");
		}
		if (hasField(jsonAppointment, "LocationPostCode")) {
			locationPostcode = jsonAppointment.getString("LocationPostCode");
		}
		if (hasField(jsonAppointment, "RescheduleDateFrom")) {
			rescheduleDateFrom = jsonAppointment.getString("RescheduleDateFrom");
		}
		if (hasField(jsonAppointment, "RescheduleDateTo")) {
			rescheduleDateTo = jsonAppointment.getString("RescheduleDateTo");
		}
		if (hasField(jsonAppointment, "CategoryChannel")) {
			categoryChannel = jsonAppointment.getString("CategoryChannel");
		}
		if (hasField(jsonAppointment, "AttendeeType")) {
			attendeeType = jsonAppointment.getString("AttendeeType");
		}
		if (hasField(jsonAppointment, "AppRsnCode")) {
			appRsnCode = jsonAppointment.getString("AppRsnCode");
		}
		if (hasField(jsonAppointment, "AppRsnTxt")) {
			appRsnTxt = jsonAppointment.getString("AppRsnTxt");
		}
		if (hasField(jsonAppointment, "Appl")) {
			appl = jsonAppointment.getString("Appl");
		}
		// Runs after Status is read. Only "overdue" and "booked" are shown, in any case; a missing
		// status gives false.
		show = "overdue".equalsIgnoreCase(status) || "booked".equalsIgnoreCase(status);
		
		// Must follow the reads of AppDate and AppTimeStart. It is judged once against the device
		// clock. Unlike the timestamp below, a parse failure here propagates, so a record without
		// a parseable AppDate cannot be built.
		inPast = new Date().compareTo(parseStartDateTime()) > 0;
		
		appointmentStartTimestamp = parseStartTimestamp();
	}

	/**
	 * Parse a web service boolean.
	 * 
	 * @param rfcBoolean the string representing the boolean e.g. "X" or "YES"
	 * 
	 * @return the boolean value
	 */
	private boolean parseRfcBoolean(String rfcBoolean) {
		// Null or empty gives false without consulting the enum.
		boolean result = false;
		
		if(TextUtils.isEmpty(rfcBoolean) == false) {
			RfcBoolean rfc6047Boolean = RfcBoolean.valueOf(rfcBoolean);
			
			switch (rfc6047Boolean) {
				// YES and X both mean true; NO falls to the default.
				case YES :
				case X: {
					result = true;
					break;
				}
				default: {
					result = false;
					break;
				}
			}
		}
		
		return result;
	}

	
	/**
	 * Compare a pair of start date and timestamps.
	 * 
	 * @param appointment the appointment to compare with
	 * 
	 * @return > 0 if this appointment starts after the given appointment, 
	 * 		  == 0 if this appointment starts at the same date and time as the 
	 * 		  	given appointment, < 0 if this appointment starts before the given 
	 * 		  	appointment
	 */
	public int compareStartTimestamp(Appointment appointment) {
		// Nulls go last and two nulls are equal, which keeps sorting consistent when some
		// timestamps failed to parse. The argument must not be null.
		int result = 0;
		
		if((appointmentStartTimestamp == null) && (appointment.appointmentStartTimestamp == null)) {
			result = 0;
		}
		else if(appointmentStartTimestamp == null) {
			result = 1;
		}
		else if(appointment.appointmentStartTimestamp == null) {
			result = -1;
		}
		else {
			result = appointmentStartTimestamp.compareTo(appointment.appointmentStartTimestamp);
		}
		
		return result;
	}

	/**
	 * @return the time of the appointment (e.g. 13:00 - 13:15) 
	 */
	public String getAppTime() {
		return appTime;
	}

	/**
	 * @return the date of the appointment (e.g. 04/10/2012)
	 */
	public String getAppDate() {
		return appDate;
	}

	/**
	 * @return the appointment id
	 */
	public String getAppointmentId() {
		return appointmentId;
	}

	/**
	 * @return the customer crn
	 */
	public String getCustomer() {
		return customer;
	}

	/**
	 * @return the gsk number
	 */
	public String getGsk() {
		return gsk;
	}

	/**
	 * @return the time the appointment starts at (e.g. "01:30 PM AEST")
	 */
	public String getAppTimeStart() {
		return appTimeStart;
	}

	/**
	 * @return a description of the appointment
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * @return a contact for the appointment
	 */
	public String getAppContact() {
		return appContact;
	}

	/**
	 * @return the status of the appointment
	 */
	public String getStatus() {
		return status;
	}

	/**
	 * @return true if an interpreter is required
	 */
	public boolean isInterpreterRequired() {
		return interpreterRequired;
	}

	/**
	 * @return true if a nominee is required
	 */
	public boolean isNomineeRequirement() {
		return nomineeRequirement;
	}

	/**
	 * @return the appointment type
	 */
	public String getAppointmentType() {
		return appointmentType;
	}

	/**
	 * @return the timezone
	 */
	public String getTimezone() {
		return timezone;
	}

	/**
	 * @return true if cancellations are allowed
	 */
	public boolean isCancelledAllowed() {
		return cancelledAllowed;
	}

	/**
	 * @return true if rescheduling is allowed
	 */
	public boolean isRescheduleAllowed() {
		return rescheduleAllowed;
	}

	/**
	 * @return the interpreter language
	 */
	public String getInterpreterLanguage() {
		return interpreterLanguage;
	}

	/**
	 * @return the location of the appointment
	 */
	public String getLocationName() {
		return locationName;
	}

	/**
	 * @return the address line 1 of the appointment
	 */
	public String getLocationAddr1() {
		return locationAddr1;
	}

	/**
	 * @return the address line 2 of the appointment
	 */
	public String getLocationAddr2() {
		return locationAddr2;
	}

	/**
	 * @return the city of the appointment location
	 */
	public String getLocationCity() {
		return locationCity;
	}

	/**
	 * @return the state of the appointment location
	 */
	public String getLocationState() {
		return locationState;
	}

	/**
	 * @return the postcode of the appointment location
	 */
	public String getLocationPostcode() {
		return locationPostcode;
	}

	/**
	 * @return the date from which an appointment can be rescheduled
	 */
	public String getRescheduleDateFrom() {
		return rescheduleDateFrom;
	}

	/**
	 * @return the date until which an appointment can be rescheduled
	 */
	public String getRescheduleDateTo() {
		return rescheduleDateTo;
	}

	public String getAppl() {
		return appl;
	}

	/**
	 * Parse a date and time of an appointment
	 * 
	 * @param date in string form on an appointment (e.g. 03/10/2010)
	 * 
	 * @return a java Date instance representing the given date
	 * 
	 * @throws ParseException
	 */
	public Date parseDate(String date) throws ParseException {
		return DATE_FORMATTER.parse(date);
	}
	
	/**
	 * Parse the start date and time of this appointment
	 * 
	 * @return a java Date instance representing the start date and time of this appointment
	 * 
	 * @throws ParseException
	 */
	private Date parseStartDateTime() throws ParseException {
		// Example: appDate "04/10/2012" and appTimeStart "13:30 AEST" give "04/10/2012 13:30
		// +1000", parsed with "dd/MM/yyyy HH:mm Z".
		String appointmentStartTime = extractStartTime();
		String appointmentTimezoneOffset = extractTimezoneOffset();
		
		String formatString = buildDateFormatPattern(appointmentStartTime, appointmentTimezoneOffset);
		String dateTimeString = buildDateString(appointmentStartTime, appointmentTimezoneOffset);
		
		Log.d("Appointment", "About to parse '" + dateTimeString + "' using format '" +  formatString + "'");
		
		// A new formatter per call because the pattern depends on which parts are present.
		SimpleDateFormat dateFormatter = new SimpleDateFormat(formatString, Locale.ENGLISH);
		try {
			return dateFormatter.parse(dateTimeString);
		}
		catch (ParseException e) {
			Log.e("Appointment", "Failed to parse state date and time", e);
			// Rethrown so that the constructor fails instead of holding an unknown inPast.
			throw e;
		}
	}
	
	/**
	 * Build a date format string which depends on the presence of the 
	 * given start time and timezone in this appointment
	 * 
	 * @param appointmentStartTime the time at which the appointment starts
	 * @param appointmentTimezoneOffset the offset of the timezone in which the 
	 * 		  appointment starts 
	 * 
	 * @return a date format string that is consistent with the components of a 
	 * 		   given appointment date and time
	 */
	private static String buildDateFormatPattern(String appointmentStartTime, String appointmentTimezoneOffset) {
		// Must make the same two emptiness tests, in the same order, as buildDateString, or the
		// pattern and the text will not line up.
		String formatString = null;
		
		if(TextUtils.isEmpty(appointmentStartTime)) {
			// Date only, so the start is taken as midnight in the device time zone.
			formatString = "dd/MM/yyyy";
		}
		else if(TextUtils.isEmpty(appointmentTimezoneOffset)) {
			// No recognised zone, so the time is read in the device time zone.
			formatString = "dd/MM/yyyy HH:mm";
		}
		else {
			formatString = "dd/MM/yyyy HH:mm Z";
		}
		
		return formatString;
	}
	
	/**
	 * Build a string of the form "dd/MM/yyyy HH:mm timezone offset" which includes  
	 * all the components of an appointment's date and time that are present.
	 * 
	 * @param appointmentStartTime the appointment's start time
	 * @param appointmentTimeZoneOffset the offset of the timezone of the appointment's start time
	 * 
	 * @return a string of the form "dd/MM/yyyy HH:mm timezone offset" which includes  
	 * 	all the components of an appointment's date and time that are present.
	 */
	private String buildDateString(String appointmentStartTime, String appointmentTimeZoneOffset) {
		String dateString = null;
		
		if(TextUtils.isEmpty(appointmentStartTime)) {
			dateString = appDate;
		}
		else if(TextUtils.isEmpty(appointmentTimeZoneOffset)) {
			dateString = appDate + " " + appointmentStartTime;
		}
		else {
			dateString = appDate + " " + appointmentStartTime + " " + appointmentTimeZoneOffset; 
		}
		
		return dateString;
	}
	
	/**
	 * Extract the start time of this appointment
	 * 
	 * @return the start time of this appointment
	 */
	private String extractStartTime() {
		String startTime = "";
		
		// The first five characters are assumed to be "HH:mm". A shorter or missing value gives
		// "", which drops the time from the parse.
		if(TextUtils.isEmpty(appTimeStart) == false && appTimeStart.length() >= 5) {
			startTime = appTimeStart.substring(0, 5);
		}
		else {
			Log.w("Appointment", "Failed to get start time in appTimeStart '" + appTimeStart + "'");
		}
		
		return startTime;
	}
	
	/**
	 * Extract the timezone offset of the start timestamp of this appointment.
	 * 
	 * @return the timezone offset of this appointment's start date and time.
	 */
	private String extractTimezoneOffset() {
		String timezone = "";
		
		if(TextUtils.isEmpty(appTimeStart) == false && appTimeStart.length() >= 4) {
			// The last four characters are taken as the zone name, e.g. "13:30 AEST" gives "AEST".
			String timezoneAbbreviation = appTimeStart.substring(appTimeStart.length() - 4);
			
			if("AEST".equalsIgnoreCase(timezoneAbbreviation)) {
				// Offsets are in the form the "Z" pattern letter accepts: "+1000" is ten hours
				// ahead of UTC, and "+0930" nine and a half.
				timezone = "+1000";
			}
			else if("AEDT".equalsIgnoreCase(timezoneAbbreviation)) {
				timezone = "+1100";
			}
			else if("ACST".equalsIgnoreCase(timezoneAbbreviation)) {
				timezone = "+0930";
			}
			else if("ACDT".equalsIgnoreCase(timezoneAbbreviation)) {
				timezone = "+1030";
			}
			else if("AWST".equalsIgnoreCase(timezoneAbbreviation)) {
				timezone = "+0800";
			}
			else {
				// An unlisted name gives "", so the time falls back to the device time zone.
				Log.w("Appointment", "Failed to convert '" + timezoneAbbreviation + "' into a timezone");
			}
		}
		else {
			Log.w("Appointment", "Failed to find timezone in appTimeStart '" + appTimeStart + "'");

		}
		
		return timezone;
	}
	
	/**
	 * @return true if the given JSON object containing appointment data has an
	 * 			entry for the field with the given name.
	 */
	private boolean hasField(JSONObject jsonObject, String name) {
		// Treats an absent key and an explicit JSON null the same.
		return jsonObject.has(name) && jsonObject.isNull(name) == false;
	}
	
	/**
	 * @return the duration in minutes of this appointment calculated by 
	 * subtracting the appointment's start time from its end time
	 * 
	 * @throws ParseException
	 */
	private int getDurationMinutes() throws ParseException {
		// Expects AppTime as "HH:mm - HH:mm": for "13:00 - 13:15", characters 0-5 give "13:00" and
		// 8-13 give "13:15". Null or shorter text throws; toEvent catches this.
		String startTime = appTime.substring(0, 5);
		String endTime = appTime.substring(8, 13);
		
		Date startDateTime = parseTime(startTime);
		Date endDateTime = parseTime(endTime);
		
		// Both times fall on the same epoch day, so the difference is whole minutes: 13:15 minus
		// 13:00 gives 15. An end before the start gives a negative number.
		return (int) ((endDateTime.getTime() - startDateTime.getTime()) / 60000);
	}
	
	/**
	 * Parse a time
	 * 
	 * @param time the time represented as a string "HH:MM"
	 * 
	 * @return a java Date instance representing the time parsed from the string 
	 * 		   argument
	 *  
	 * @throws ParseException
	 */
	private Date parseTime(String time) throws ParseException {
		return TIME_FORMAT.parse(time);
	}

	/**
	 * Parse the appointment's start date and time.
	 * 
	 * @return a java Date instance representing the appointment's start date and time
	 */
	private Date parseStartTimestamp() {
		Date startTimestamp;
		
		// The whole AppTimeStart is appended; anything after "hh:mm" is ignored. A missing date or
		// time gives text such as "04/10/2012 null", which fails and yields null.
		String appDateTime = appDate + " " + appTimeStart;
		try {
			startTimestamp = DATE_AND_TIME_FORMAT.parse(appDateTime);
		}
		catch (ParseException e) {
			Log.e("Appointment", "Failed to parse date: " + appDateTime);
			startTimestamp = null;
		} 
		
		return startTimestamp;
	}

	/**
	 * @return true if the channel of this appointment indicates it takes
	 *          place over the telephone.
	 */
	public boolean isPhoneChannel() {
		// Exact channel text, ignoring case; a null channel gives false.
		return "Phone".equalsIgnoreCase(categoryChannel);
	}

	/**
	 * @return true if the channel of this appointment indicates it is a 
	 * 		   a face to face appointment.
	 */
	public boolean isFaceToFaceChannel() {
		return "Face to face".equalsIgnoreCase(categoryChannel);
	}

	/**
	 * @return true if the channel of this appointment indicates it is a 
	 * 		   an appointment that takes place at another location but no
	 * 		   location name is given.
	 */
	public boolean isLocationChannelWithoutName() {
		return "Location".equalsIgnoreCase(categoryChannel) && 
				TextUtils.isEmpty(locationName);
	}
	
	/**
	 * @return true if this appointment is of type ZJCN, ZJCM or ZJCL.
	 */
	public boolean isZjcAppointment() {
		return "ZJCN".equalsIgnoreCase(appointmentType) ||
				"ZJCM".equalsIgnoreCase(appointmentType) ||
				"ZJCL".equalsIgnoreCase(appointmentType);
	}
	
	/**
	 * @return the address of the appointment location including the following fields 
	 * 		   if present; address line 1, line 2, city, state and postcode 
	 */
	public String getFullAddress() {
		// Only null parts are skipped. Parts are joined by single spaces and the result is
		// trimmed, so all-null parts give "".
		StringBuilder fullAddress = new StringBuilder();
		if(locationAddr1 != null) {
			fullAddress.append(" " + locationAddr1);
		}
		if(locationAddr2 != null) {
			fullAddress.append(" " + locationAddr2);
		}
		if(locationCity != null) {
			fullAddress.append(" " + locationCity);
		}
		if(locationState != null) {
			fullAddress.append(" " + locationState);
		}
		if(locationPostcode != null) {
			fullAddress.append(" " + locationPostcode);
		}
		return fullAddress.toString().trim();
	}
	
	/**
	 * @return true if this appointment has been assigned its list of documents 
	 * to bring.
	 */
	public boolean areDocumentsToBringSet() {
		return isDocumentsToBringSet.get();
	}
	
	/**
	 * Set this appointments list of documents that the customer should bring to their
	 * appointment. This can only be done once per appointment;
	 * 
	 * @param docsToBring a collection of documents to bring to an appointment 
	 */
	public void setDocumentsToBring(Collection<DocumentToBring> docsToBring) {
		// Only the first call has any effect, even across threads and even when its argument is
		// null, which leaves the list empty but marked as set.
		if(isDocumentsToBringSet.compareAndSet(false, true)) { // set a flag such that the documents can only be set once
			documentsToBring.clear();
			if(docsToBring != null) {
				documentsToBring.addAll(docsToBring);
			}
		}
	}
	
	/**
	 * @return this appointments list of documents that the customer should bring to their
	 * appointment.
	 */
	public List<DocumentToBring> getDocumentsToBring() {
		// Returns the live list, so changes made by the caller change this appointment.
		return documentsToBring;
	}

	/**
	 * @return the booking result of this appointment.
	 */
	public BookingResult getBookingResult() {
		return bookingResult;
	}

	/**
	 * Set the results from booking an appointment 
	 * 
	 * @param bookingResult the results from booking an appointment
	 */
	public void setBookingResult(BookingResult bookingResult) {
		this.bookingResult = bookingResult;
	}

	/**
	 * Convert this appointment into an event that can be added to a calendar.
	 * 
	 * @throws ParseException
	 * 
	 * @return an equivalent Event instance. 
	 */
	public Event toEvent() throws ParseException {
		// AppDate must be "dd/MM/yyyy", or a ParseException reaches the caller. The calendar uses
		// the device time zone.
		Date date = parseDate(getAppDate());
		Calendar appointmentTime = Calendar.getInstance();
		appointmentTime.setTime(date);
		
		String time = getAppTime();
		if (TextUtils.isEmpty(time)) {
			// With no AppTime the event starts at 09:00.
			time = "09:00";
		}
		
		// "13:00 - 13:15" becomes "13:00"; the hour comes from characters 0-2 and the minute from
		// character 3 onward. Non-numeric text throws NumberFormatException, which is not caught.
		time = time.split(" ")[0];
		
		appointmentTime.set(Calendar.HOUR_OF_DAY, Integer.parseInt(time.substring(0, 2)));
		appointmentTime.set(Calendar.MINUTE, Integer.parseInt(time.substring(3)));
		
		long startDate = appointmentTime.getTimeInMillis();
		// Becomes 60 if the duration cannot be computed; otherwise it is raised to at least 60. For
		// example, 15 becomes 60 and 90 stays 90.
		int durationMinutes = 0; 
		try {
			durationMinutes = getDurationMinutes();
			if (durationMinutes < 60) {
				durationMinutes = 60;
			}
		}
		catch (Exception e) {
			Log.e("Appointment", "Failed to get appointment duration", e);
			durationMinutes = 60;
		}
		
		// The check repeats here so that every path, including the failure path, gets at least a
		// 60-minute event.
		appointmentTime.add(Calendar.MINUTE, durationMinutes < 60 ? 60 : durationMinutes);
		long endDate = appointmentTime.getTimeInMillis();
		String eventLocation = "";

		String description = "";
		// Phone appointments carry the contact number in the notes and have no location. All other
		// channels use the full address as the location and have empty notes.
		if(isPhoneChannel()) {
			description = "We will contact you on this number\n "+getAppContact()+"\n\n You will be contacted within the hour of this appointment.";
		}
		else {
			eventLocation = getFullAddress();
		}
		List<Alarm> alarms = new ArrayList<Alarm>();
		Alarm alarm = new Alarm(60, AlarmType.Default);
		
		alarms.add(alarm);
		// toBookedEvent adds event.getDuration() to the booked start, so the duration passed here,
		// 60 on failure, also matters there.
		Event event = new Event(getDescription(), description, eventLocation, null, startDate, endDate, Status.confirmed, alarms, getAppointmentId(), durationMinutes);
		
		return event;
	}

	/**
	 * Convert this appointment into an event that can be added to a calendar. The date and time
	 * used is those of the booking result instead of the appointment.
	 * 
	 * @throws ParseException
	 * 
	 * @return an equivalent Event instance. 
	 */
	public Event toBookedEvent() throws ParseException {
		
		// bookingResult must be set first. Every field comes from toEvent, which still needs a
		// parseable AppDate; only the start and end are replaced.
		Event event = toEvent();
		
		Date dateTime = getBookingResult().getAppointmentDateTime();
		event.setStartDate(dateTime.getTime());

		Calendar appointmentTime = Calendar.getInstance();
		appointmentTime.setTime(dateTime);
		
		// The booked end is the booked start plus the duration from toEvent, which keeps the
		// original length of the appointment.
		appointmentTime.add(Calendar.MINUTE, event.getDuration());
		long endDate = appointmentTime.getTimeInMillis();
		event.setEndDate(endDate);

		return event;
	}

	/**
	 * @return true if this appointment's status indicates it should be shown in
	 * 			a client UI
	 */
	public boolean isShow() {
		return show;
	}

	/**
	 * @return true if this appointment's date and time were in the past when
	 * this appointment was constructed.
	 */
	public boolean isInPast() {
		return inPast;
	}

	@Override
	public String toString() {
		return "Appointment ID: " + getAppointmentId() + " " + getAppDate() + " " + 
					getAppTime() + " " + getStatus() + " '" + getDescription() + "'";
	}
	
	/**
	 * The raw Comparable accepts any Object; anything other than an Appointment throws
	 * ClassCastException.
	 */
	@Override
	public int compareTo(Object another) {
		return compareStartTimestamp((Appointment) another);
	}
}
