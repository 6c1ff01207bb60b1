package au.gov.welsarix.elvinor.appointments.model;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents an appointment booking for an appointment.
 */
public class BookingResult implements Serializable {

	private String receiptNo;
	private String receiptDate;
	private String receiptTime;
	private String receiptTimeZone;
	private String appointmentTimedate;
	private String appointmentTypeDescription;
	private String dateFrom;
	private String timeFrom;
	private String timeTo;
	/**
	 * A two-digit year such as "13" is resolved by SimpleDateFormat into the century around the
	 * time the formatter was created. Example: "11-04-13 09:30" gives 9:30 on 11 April 2013.
	 */
	private SimpleDateFormat DATE_TIME_FORMAT = new SimpleDateFormat("dd-MM-yy HH:mm", Locale.ENGLISH); // date of the appointment as date + time, using a format like 11-04-13 09:30
		
	/**
	 * Empty constructor.
	 */
	public BookingResult() {
	}
	
	/**
	 * Create an instance of this BookingResult from a JSON representation of it.
	 * 
	 * @param jsonBookingResult
	 * @throws JSONException
	 */
	public BookingResult(JSONObject jsonBookingResult) throws JSONException {
		// Missing or JSON-null keys leave the field null, and getString turns non-string values
		// into text. Nothing is validated here; a bad date only shows up in
		// getAppointmentDateTime.
		if(hasField(jsonBookingResult, "ReceiptNo")) {
			receiptNo = jsonBookingResult.getString("ReceiptNo");
		}
		if(hasField(jsonBookingResult, "ReceiptDate")) {
			receiptDate = jsonBookingResult.getString("ReceiptDate");
		}
		if(hasField(jsonBookingResult, "ReceiptTime")) {
			receiptTime = jsonBookingResult.getString("ReceiptTime");
		}
		if(hasField(jsonBookingResult, "ReceiptTimezone")) {
			receiptTimeZone = jsonBookingResult.getString("ReceiptTimezone");
		}
		if(hasField(jsonBookingResult, "AppointmentTimedate")) {
			appointmentTimedate = jsonBookingResult.getString("AppointmentTimedate");
		}
		if(hasField(jsonBookingResult, "AppointmentTypeDescription")) {
			appointmentTypeDescription = jsonBookingResult.getString("AppointmentTypeDescription");
		}
		if(hasField(jsonBookingResult, "DateFrom")) {
			dateFrom = jsonBookingResult.getString("DateFrom");
		}
		if(hasField(jsonBookingResult, "TimeFrom")) {
			timeFrom = jsonBookingResult.getString("TimeFrom");
		}
		if(hasField(jsonBookingResult, "TimeTo")) {
			timeTo = jsonBookingResult.getString("TimeTo");
		}
	}

	/**
	 * @return this appointment's booking receipt number
	 */
	public String getReceiptNo() {
		return receiptNo;
	}
	
	/**
	 * Set this appointment's booking receipt  number.
	 * 
	 * @param receiptNo the receipt number for this booking result
	 */
	public void setReceiptNo(String receiptNo) {
		this.receiptNo = receiptNo;
	}

	/**
	 * Set this appointment's booking receipt date.
	 * 
	 * @param receiptDate the receipt date of this booking result
	 */
	public void setReceiptDate(String receiptDate) {
		this.receiptDate = receiptDate;
	}

	/**
	 * Set this appointment's booking receipt time.
	 * 
	 * @param receiptTime the receipt time of this booking result
	 */
	public void setReceiptTime(String receiptTime) {
		this.receiptTime= receiptTime;
	}

	/**
	 * Set this appointments timedate in the receipt.
	 * 
	 * @param appointmentTimedate the timedate of this appointment in the receipt
	 */
	public void setAppointmentTimedate(String appointmentTimedate) {
		this.appointmentTimedate = appointmentTimedate;
	}


	/**
	 * @return this appointments textual description of the receipt
	 */
	public String getAppointmentTypeDescription() {
		return appointmentTypeDescription;
	}

	/**
	 * Set this appointments textual description of the receipt.
	 * 
	 * @param appointmentTypeDescription the textual description of the appointment
	 */
	public void setAppointmentTypeDescription(String appointmentTypeDescription) {
		this.appointmentTypeDescription = appointmentTypeDescription;
	}

	/**
	 * Set this appointment's start date.
	 * 
	 * @param dateFrom this appointment's start date
	 */
	public void setDateFrom(String dateFrom) {
		this.dateFrom = dateFrom;
	}

	/**
	 * Set this appointment's start time.
	 * @param timeFrom this appointment's start time
	 */
	public void setTimeFrom(String timeFrom) {
		this.timeFrom = timeFrom;
	}

	/**
	 * Treats an absent key and an explicit JSON null the same.
	 */
	private boolean hasField(JSONObject jsonAppointment, String name) {
		return jsonAppointment.has(name) && jsonAppointment.isNull(name) == false;
	}

	/**
	 * @return the start date and time of this appointment.
	 * 
	 * @throws ParseException
	 */
	public Date getAppointmentDateTime() throws ParseException {	
		// Needs DateFrom as "dd-MM-yy" and TimeFrom as "HH:mm". A null part gives text such as
		// "null 09:30", which throws ParseException. There is no zone in the pattern, so the
		// device time zone applies.
		String dateTimeString = dateFrom + " " + timeFrom;
		return DATE_TIME_FORMAT.parse(dateTimeString);
	}	
}
