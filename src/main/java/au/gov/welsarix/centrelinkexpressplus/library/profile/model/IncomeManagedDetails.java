/*
 * Holds the income-management section of FinancialDetails, filled by FinancialDetails.fromJson
 * from its "incomeManagedDetails" object. Each field is set only when its key was present, so any
 * of them may be null, and balances and limits stay as the strings received.
 */
package au.gov.welsarix.centrelinkexpressplus.library.profile.model;

import au.gov.welsarix.elvinor.common.model.Option;

import java.util.List;

public class IncomeManagedDetails {

	public String inmAccountBalance;
	public String basicsCardBalance;
	public String basicsCardDailySpendLimit;
	/**
	 * Filled from transactionHistory.inmTransactions; stays null when either key is missing.
	 */
	public List<TransactionDetails> transactions;
	/**
	 * Stored with its tab characters already removed by the parser.
	 */
	public String description;
	/**
	 * Contains only entries that had a usable url, with relative urls already prefixed by the
	 * portal base URL.
	 */
	public List<Option> options;

	public String getBasicsCardBalance() {
		return basicsCardBalance;
	}

	public String getBasicsCardDailySpendLimit() {
		return basicsCardDailySpendLimit;
	}

	public String getDescription() {
		return description;
	}

	public String getInmAccountBalance() {
		return inmAccountBalance;
	}

	public List<Option> getOptions() {
		return options;
	}

	public List<TransactionDetails> getTransactions() {
		return transactions;
	}

	public void setBasicsCardBalance(String basicsCardBalance) {
		this.basicsCardBalance = basicsCardBalance;
	}

	public void setBasicsCardDailySpendLimit(String basicsCardDailySpendLimit) {
		this.basicsCardDailySpendLimit = basicsCardDailySpendLimit;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setInmAccountBalance(String inmAccountBalance) {
		this.inmAccountBalance = inmAccountBalance;
	}

	public void setOptions(List<Option> options) {
		this.options = options;
	}

	public void setTransactions(List<TransactionDetails> transactions) {
		this.transactions = transactions;
	}
}
