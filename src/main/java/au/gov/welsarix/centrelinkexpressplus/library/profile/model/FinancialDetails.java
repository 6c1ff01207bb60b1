/*
 * Turns a financial-details JSON response into a FinancialDetails object with up to four sections:
 * income management, credits, bank details and a reconciliation block keyed "faoreco". fromJson
 * builds each section only when its key is present, so absent sections stay null and fields absent
 * inside a section stay unset. The static helpers turn nested arrays into lists. Relative links
 * are prefixed with the base URL from the PortalStore singleton, so that store must be ready
 * before reconciliation data, letters or relative options are parsed. createEmptyShell gives a
 * placeholder that isEmpty reports, while isNotNull reports whether a parsed object holds any
 * content.
 */
package au.gov.welsarix.centrelinkexpressplus.library.profile.model;

import au.gov.welsarix.elvinor.common.model.Option;
import au.gov.welsarix.centrelinkexpressplus.library.letters.model.Letter;
import au.gov.welsarix.centrelinkexpressplus.library.portal.model.PortalStore;

import app.shared.common.data.model.util.TextFormatter;
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FinancialDetails {

	public static final String TAG = "FinancialDetails";

	public BankDetailsSummary bankDetailsSummary;
	public List<Credit> credits;
	public FaoReconciliation faoReconciliation;
	public IncomeManagedDetails incomeManagedDetails;

	/**
	 * fromJson never fills this or the two payment summaries; they are set afterwards through
	 * their setters.
	 */
	public AtomicReference<Object> incomeSummary = new AtomicReference<>();
	public Object paymentChoiceSummary;
	public Object paymentDestinationSummary;

	/**
	 * Only createEmptyShell sets this to true; fromJson leaves it false even when the JSON has no
	 * sections.
	 */
	public boolean empty = false;

	public static FinancialDetails createEmptyShell() {

		FinancialDetails nomAddress = new FinancialDetails();
		nomAddress.empty = true;
		return nomAddress;
	}

	public static FinancialDetails fromJson(String json) throws JSONException {
		Logger.tag( TAG ).debug("fromJson(): " + json);
		FinancialDetails details = new FinancialDetails();
		JSONObject jsonObject = new JSONObject(json);
		if (jsonObject.has("incomeManagedDetails")) {
			Logger.tag( TAG ).debug("Has incomeManagedDetails : true");
			IncomeManagedDetails incomeManagedDetails = new IncomeManagedDetails();
			JSONObject iaJO = jsonObject.getJSONObject("incomeManagedDetails");
			if (iaJO.has("inmAccountBalance")) {
				incomeManagedDetails.setInmAccountBalance(iaJO.getString("inmAccountBalance"));
			}
			if (iaJO.has("basicsCardBalance")) {
				incomeManagedDetails.setBasicsCardBalance(iaJO.getString("basicsCardBalance"));
			}
			if (iaJO.has("basicsCardDailySpendLimit")) {
				incomeManagedDetails.setBasicsCardDailySpendLimit(iaJO.getString("basicsCardDailySpendLimit"));
			}

			if (iaJO.has("transactionHistory")) {
				Logger.tag( TAG ).debug("Has transactionHistory : true");
				JSONObject th = iaJO.getJSONObject("transactionHistory");
				if (th.has("inmTransactions")) {
					Logger.tag( TAG ).debug("Has inmTransactions : true");
					incomeManagedDetails.setTransactions(getInmTransactions(th.getJSONArray("inmTransactions")));
				}
			}

			if (iaJO.has("description")) {

				String description = iaJO.getString("description");
				// The regex removes every tab character, so "a\tb" is stored as "ab".
				description = description.replaceAll("\t", "");
				incomeManagedDetails.setDescription(description);
			}

			if (iaJO.has("options")) {
				incomeManagedDetails.setOptions(getOptions(iaJO.getJSONArray("options")));
			}

			details.setIncomeManagedDetails(incomeManagedDetails);
		}

		if (jsonObject.has("credits")) {
			List<Credit> credits = new ArrayList<>();
			JSONArray credJA = jsonObject.getJSONArray("credits");
			int credJASize = credJA.length();
			for (int ii = 0; ii < credJASize; ii++) {
				Credit credit = new Credit();
				JSONObject jso = credJA.getJSONObject(ii);
				if (jso.has("title")) {

					String title = jso.getString("title");
					String formattedTitle = TextFormatter.formatTitle(title);
					credit.setTitle(formattedTitle);
				}
				if (jso.has("description")) {
					// The credit's balance is read from the "description" key, not from a balance
					// key.
					credit.setBalance(jso.getString("description"));
				}
				credits.add(credit);
			}

			details.setCredits(credits);
		}

		if (jsonObject.has("bankDetailsSummary")) {
			BankDetailsSummary bankDetailsSummary = new BankDetailsSummary();
			JSONObject bds = jsonObject.getJSONObject("bankDetailsSummary");
			if (bds.has("bankDetails")) {
				ArrayList<BankDetails> bankDetails = new ArrayList<>();
				JSONArray bdsJA = bds.getJSONArray("bankDetails");

				int ja = bdsJA.length();
				for (int ii = 0; ii < ja; ii++) {
					JSONObject jo = bdsJA.getJSONObject(ii);
					BankDetails bankDetail = new BankDetails();
					if (jo.has("description")) {
						ArrayList<String> descriptions = new ArrayList<>();
						// Each bank detail's description is an array of strings, copied in order
						// into a list.
						JSONArray bdJA = jo.getJSONArray("description");
						int bdJO = bdJA.length();
						for (int jj = 0; jj < bdJO; jj++) {
							descriptions.add(bdJA.getString(jj));
						}
						bankDetail.setDescription(descriptions);
					}

					if (jo.has("options")) {
						JSONArray optionsJA = jo.getJSONArray("options");
						bankDetail.setOptions(getOptions(optionsJA));
					}

					bankDetails.add(bankDetail);
				}
				bankDetailsSummary.setBankDetails(bankDetails);
			}

			if (bds.has("options")) {
				JSONArray optionsJA = bds.getJSONArray("options");
				bankDetailsSummary.setOptions(getOptions(optionsJA));
			}

			details.setBankDetailsSummary(bankDetailsSummary);
		}

		if (jsonObject.has("faoreco")) {
			FaoReconciliation faoReco = new FaoReconciliation();

			JSONObject faoJO = jsonObject.getJSONObject("faoreco");
			if (faoJO.has("title")) {
				faoReco.setTitle(faoJO.getString("title"));
			}
			if (faoJO.has("status")) {
				faoReco.setStatus(faoJO.getString("status"));
			}
			if (faoJO.has("lastUpdated")) {
				faoReco.setLastUpdated(faoJO.getString("lastUpdated"));
			}
			if (faoJO.has("outcomes")) {
				faoReco.setOutcomes(getList(faoJO.getJSONArray("outcomes")));
			}
			if (faoJO.has("outcomesSummary")) {
				faoReco.setOutcomesSummary(getList(faoJO.getJSONArray("outcomesSummary")));
			}
			if (faoJO.has("completed")) {
				faoReco.setCompleted(faoJO.getBoolean("completed"));
			}
			if (faoJO.has("pending")) {
				faoReco.setPending(faoJO.getBoolean("pending"));
			}

			if (faoJO.has("letters")) {
				faoReco.setLetters(getLetters(faoJO.getJSONArray("letters")));
			}

			// The base URL is read here even when neither link key is present. Both links are
			// prefixed without checking whether they are already absolute, so base B and "/owe"
			// give "B/owe".
			String baseUrl = getPortalStore().getLocalPortalUrls().getBaseUrl();

			if ( faoJO.has("moneyYouOweUrl")) {
				faoReco.setMoneyYouOweUrl(baseUrl + faoJO.getString("moneyYouOweUrl"));
			}
			if ( faoJO.has("topupUrl")) {
				faoReco.setTopupUrl(baseUrl + faoJO.getString("topupUrl"));
			}
			details.setFaoReconciliation(faoReco);
		}
		return details;
	}

	/**
	 * Maps each array element to a TransactionDetails and copies only the keys it finds, so an
	 * element with none of them still adds an empty entry; "transactionType" goes into type. An
	 * empty array gives an empty list.
	 */
	public static List<TransactionDetails> getInmTransactions(JSONArray transactionsJA) throws JSONException {
		Logger.tag("FinancialDetails").debug("getInmTransactions " + transactionsJA);
		List<TransactionDetails> transactions = new ArrayList<>();
		int ja = transactionsJA.length();
		if (ja > 0) {
			for (int ii = 0; ii < ja; ii++) {
				JSONObject jo = transactionsJA.getJSONObject(ii);
				TransactionDetails transactionDetails = new TransactionDetails();
				if (jo.has("amount")) {
					transactionDetails.setAmount(jo.getString("amount"));
				}
				if (jo.has("balance")) {
					transactionDetails.setBalance(jo.getString("balance"));
				}
				if (jo.has("date")) {
					transactionDetails.setDate(jo.getString("date"));
				}
				if (jo.has("description")) {
					transactionDetails.setDescription(jo.getString("description"));
				}
				if (jo.has("transactionType")) {
					transactionDetails.setType(jo.getString("transactionType"));
				}
				transactions.add(transactionDetails);
			}
		}

		return transactions;
	}

	/**
	 * The base URL is fetched only when the array has elements, so an empty array never touches
	 * the PortalStore. A letter without "info" keeps a null URL, and its "title" is stored as the
	 * description.
	 */
	public static List<Letter> getLetters(JSONArray lettersJA) throws JSONException {
		List<Letter> letters = new ArrayList<>();
		int ja = lettersJA.length();
		if (ja > 0) {
			String baseUrl = getPortalStore().getLocalPortalUrls().getBaseUrl();
			for (int ii = 0; ii < ja; ii++) {
				JSONObject jo = lettersJA.getJSONObject(ii);
				Letter letter = new Letter();

				if (jo.has("info")) {
					// "info" packs a relative url and two further values, separated by "---"
					String[] info = jo.getString("info").split("---");
					// The three parts are taken in order as relative URL, letter date and letter
					// id, and only the URL gets the base prefix.
					letter.setUrl(baseUrl + info[0]);
					letter.setLetterDate(info[1]);
					letter.setLetterId(info[2]);
				}

				if (jo.has("title")) {
					letter.setDescription(jo.getString("title"));
				}
				letters.add(letter);
			}
		}

		return letters;
	}


	/**
	 * Copies each element as a string in array order; an empty array gives an empty list.
	 */
	public static List<String> getList(JSONArray outcomesJA) throws JSONException {
		List<String> outcomes = new ArrayList<>();
		int ja = outcomesJA.length();
		if (ja > 0) {
			for (int ii = 0; ii < ja; ii++) {
				outcomes.add(outcomesJA.getString(ii));
			}
		}
		return outcomes;
	}

	/**
	 * Elements without a "url" key are dropped entirely, and so are elements whose url contains
	 * "void(0)". A missing title leaves the option's title unset.
	 */
	public static List<Option> getOptions(JSONArray optionJA) throws JSONException {
		List<Option> options = new ArrayList<>();

		int ja = optionJA.length();
		if (ja > 0) {
			for (int ii = 0; ii < ja; ii++) {
				JSONObject jsonObject = optionJA.getJSONObject(ii);
				if (jsonObject.has("url")) {
					Option opt = new Option();

					if (jsonObject.has("title")) {
						opt.setTitle(jsonObject.getString("title"));
					}
					if (jsonObject.has("url")) {

						String url = jsonObject.getString("url");
						// Placeholder links are skipped
						if (url.contains("void(0)")) {
							Logger.tag("FinancialDetails").warn("getOptions got null in ${jsonObject.toString()}");
							// continue skips the add below, so the half-built option is discarded.
							continue;
						}
						opt.setUrl(url);
						// Relative urls are resolved against the portal base url
						if (!opt.getUrl().startsWith("javascript") &&
								!opt.getUrl().startsWith("http")) {
							// The prefix check is startsWith, so "https" links also pass
							// unchanged, while "/pay" becomes the base URL followed by "/pay".
							opt.setUrl(getPortalStore().getLocalPortalUrls().getBaseUrl() + opt.getUrl());
						}
					}

					options.add(opt);
				}
			}
		}

		return options;
	}

	public static PortalStore getPortalStore() {

		// Every URL this class builds comes from this one shared instance.
		return PortalStore.Companion.getInstance();
	}

	private void setBankDetailsSummary(BankDetailsSummary bankDetailsSummary) {
		this.bankDetailsSummary = bankDetailsSummary;
	}

	private void setCredits(List<Credit> credits) {
		this.credits = credits;
	}

	private void setFaoReconciliation(FaoReconciliation faoReconciliation) {
		this.faoReconciliation = faoReconciliation;
	}

	private void setIncomeManagedDetails(IncomeManagedDetails incomeManagedDetails) {
		this.incomeManagedDetails = incomeManagedDetails;
	}

	public BankDetailsSummary getBankDetailsSummary() {
		return bankDetailsSummary;
	}

	public List<Credit> getCredits() {
		return credits;
	}

	public FaoReconciliation getFaoReconciliation() {
		return faoReconciliation;
	}

	public IncomeManagedDetails getIncomeManagedDetails() {
		return incomeManagedDetails;
	}

	public Object getIncomeSummary() {
		return incomeSummary.get();
	}

	public Object getPaymentChoiceSummary() {
		return paymentChoiceSummary;
	}

	public Object getPaymentDestinationSummary() {
		return paymentDestinationSummary;
	}

	public boolean isEmpty() {
		return empty;
	}

	/**
	 * Returns false only when all four parsed sections are missing or empty; the income and
	 * payment summaries are not looked at. A non-null incomeManagedDetails counts as content even
	 * if none of its fields were set. For example, credits set to an empty list with the other
	 * sections null gives false.
	 */
	public boolean isNotNull() {
		if (this.incomeManagedDetails == null &&
				(this.credits == null || this.credits.isEmpty()) &&
				(this.bankDetailsSummary == null || (this.bankDetailsSummary.getOptions().isEmpty() && this.bankDetailsSummary.getBankDetails().isEmpty())) &&
				this.faoReconciliation == null) {
			return false;
		} else {
			return true;
		}
	}

	public void setIncomeSummary(Object income) {
		this.incomeSummary.set(income);
	}

	public void setPaymentChoiceSummary(Object paymentChoiceSummary) {
		this.paymentChoiceSummary = paymentChoiceSummary;
	}

	public void setPaymentDestinationSummary(Object paymentDestinationSummary) {
		this.paymentDestinationSummary = paymentDestinationSummary;
	}
}
