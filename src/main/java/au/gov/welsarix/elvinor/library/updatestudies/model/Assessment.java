/*
 * Holds the outcome of a study update submission as display-ready strings, fixed at construction
 * and serializable so it can be placed in an Intent or Bundle. Getters return the stored values
 * unchanged; only formatTime trims the time, and getDateAndTime joins the stored date with that
 * trimmed time through a localized string resource.
 */
package au.gov.welsarix.elvinor.library.updatestudies.model;

import android.content.Context;

import au.gov.welsarix.centrelinkexpressplus.R;

import java.io.Serializable;

public class Assessment implements Serializable
{
	private final String formattedDate; // 15 July 2015
	private final String time; // 9:43am AEST
	private final String receiptId; // abc123

	private final String outcomeCode; // processed
	private final String nextStepsCode; // centreDecision

	private final String fullName;
	private final String crn;
	private final String allowanceType; // Austudy
	private final String formattedCancellationDate; // 2 August 2015
	private final String formattedLetterDate; // 17 July 2015
	/**
	 * Amounts stay as the strings the caller supplied, such as "$500.00"; nothing here parses or
	 * sums them.
	 */
	private final String debt; // $500.00
	private final String totalDebt; // $1,500.00
	private final String document; // letter
	private final String informationMessage;

	public Assessment(
		String formattedDate,
		String time,
		String receiptId,
		String outcomeCode,
		String nextStepsCode,
		String fullName,
		String crn,
		String allowanceType,
		String formattedCancellationDate,
		String formattedLetterDate,
		String debt,
		String totalDebt,
		String document,
		String informationMessage)
	{
		super();
		this.formattedDate = formattedDate;
		this.time = time;
		this.receiptId = receiptId;
		this.outcomeCode = outcomeCode;
		this.nextStepsCode = nextStepsCode;
		this.fullName = fullName;
		this.crn = crn;
		this.allowanceType = allowanceType;
		this.formattedCancellationDate = formattedCancellationDate;
		this.formattedLetterDate = formattedLetterDate;
		this.debt = debt;
		this.totalDebt = totalDebt;
		this.document = document;
		this.informationMessage = informationMessage;
	}

	/**
	 * Trims leading and trailing whitespace, so " 9:43am AEST " becomes "9:43am AEST"; a null time
	 * throws NullPointerException.
	 */
	public String formatTime()
	{
		return time.trim();
	}

	public String getAllowanceType()
	{
		return allowanceType;
	}

	public String getCrn()
	{
		return crn;
	}

	/**
	 * The us_date_and_time resource receives the formatted date as its first argument and the
	 * trimmed time as its second, so wording and order come from the resource, not from this
	 * class.
	 */
	public String getDateAndTime(Context context)
	{

		return context.getString(R.string.us_date_and_time, getFormattedDate(), formatTime());
	}

	public String getDebt()
	{
		return debt;
	}

	public String getDocument()
	{
		return document;
	}

	public String getFormattedCancellationDate()
	{
		return formattedCancellationDate;
	}

	public String getFormattedDate()
	{
		return formattedDate;
	}

	public String getFormattedLetterDate()
	{
		return formattedLetterDate;
	}

	public String getFullName()
	{
		return fullName;
	}

	public String getInformationMessage()
	{
		return informationMessage;
	}

	public String getNextStepsCode()
	{
		return nextStepsCode;
	}

	public String getOutcomeCode()
	{
		return outcomeCode;
	}

	public String getReceiptId()
	{
		return receiptId;
	}

	public String getTotalDebt()
	{
		return totalDebt;
	}

}
