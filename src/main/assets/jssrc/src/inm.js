/*
 * Income management. The native side calls inm.initViewModel(args) and then the did.../get...
 * functions of inm.vm; the view model asks the native side for the service's calls
 * (on...Required) and tells it of each state (inmChangeState) and of wrong input (onErrorDidOccur).
 * Card balance (and whether EFTPOS receipts show it), transfer of funds between the accounts and
 * the expenses history; the account's and the card's transaction histories (by month, filtered by
 * what the user types); adding a payment (inm-org.js). A BasicsCard that expires within
 * INM_CARD_EXPIRY_WARNING_DAYS of the session's date is warned of once, when the summary is first read.
 */
var inm = {
    initViewModel: function (args) {
        var session = inmSession(args);
        var summary = null;
        var transfer = null;
        var expenses = [];
        var receipt = null;
        var transactions = [];
        var expiryWarned = false;

        function showHistory(response, state) {
            var data = inmParseData(response);
            if (data === null) {
                onErrorDidOccur(state === 'INM_HISTORY' ? 'INCOME_MANAGEMENT_HISTORY' : 'BASICSCARD_HISTORY', 3000, {message: 'No history'});
                return;
            }
            transactions = data.TRANSACTIONS;
            inmChangeState(vm, state);
        }

        function aboutToExpire() {
            var expiry = summary.BASICS_CARD.EXPIRY_DATE;
            if (expiryWarned || !expiry) {
                return false;
            }
            var days = (inmDay(expiry) - inmDay(session.systemDate)) / 86400000;
            return days >= 0 && days <= INM_CARD_EXPIRY_WARNING_DAYS;
        }

        function failed(response) {
            onUnrecoverableError();
            onLog(String('Income management: no data in ' + response));
        }

        function requestTransfer(text) {
            var error = inmTransferError(text, transfer.fromBasicsCard, summary);
            if (error !== null) {
                onErrorDidOccur(INM_TRANSFER_FUNDS, error.code, {message: String(error.message)});
                return;
            }
            transfer.amount = Number(String(text).replace(/[$,\s]/g, ''));
            inmChangeState(vm, 'TRANSFER_FUNDS_AMOUNT_CONFIRMATION');
        }

        var vm = {
            state: 'INITIAL',

            didInitialise: function () {
                onGetSummaryRequired(session.url('SummarySet'));
            },
            didGetDataWithResult: function (response) {
                var data = inmParseData(response);
                if (data === null) {
                    failed(response);
                    return;
                }
                summary = data;
                if (aboutToExpire()) {
                    expiryWarned = true;
                    inmChangeState(vm, 'BASICSCARD_ABOUT_TO_EXPIRE');
                } else {
                    inmChangeState(vm, 'SUMMARY');
                }
            },
            getBasicsCardExpiryWarning: function () {
                var card = summary.BASICS_CARD;
                return {
                    title: 'Your BasicsCard is about to expire',
                    messageFormat: 'Your BasicsCard ending %@ expires on %@. Ask us for a new card before then.',
                    messageParameters: [String(card.CARD_NUMBER).replace(/\s/g, '').slice(-4), inmDateLabel(card.EXPIRY_DATE)]
                };
            },

            isBasicsCardActive: function () { return summary !== null && summary.BASICS_CARD.STATUS === 'ACTIVE'; },
            getBasicsCardAccountSummary: function () {
                var card = summary.BASICS_CARD;
                return {
                    CARD_NUMBER: String(card.CARD_NUMBER),
                    CURRENT_BALANCE_AMOUNT: inmMoney(card.CURRENT_BALANCE_AMOUNT),
                    DAILY_SPEND_LIMIT_REMAINING: inmMoney(card.DAILY_SPEND_LIMIT_REMAINING),
                    PRINT_BALANCE_ON_EFTPOS_RECEIPT_IND: String(card.PRINT_BALANCE_ON_EFTPOS_RECEIPT_IND)
                };
            },
            getIncomeManagementAccountSummary: function () {
                return {
                    CURRENT_BALANCE_AMOUNT: inmMoney(summary.IM_ACCOUNT.CURRENT_BALANCE_AMOUNT),
                    AVAILABLE_BALANCE_AMOUNT: inmMoney(summary.IM_ACCOUNT.AVAILABLE_BALANCE_AMOUNT)
                };
            },

            didSelectTransferFundsFromIncomeManagementAccount: function () {
                transfer = {fromBasicsCard: false, amount: null};
                inmChangeState(vm, 'TRANSFER_FUNDS_AMOUNT_INPUT');
            },
            didSelectTransferFundsFromBasicsCard: function () {
                transfer = {fromBasicsCard: true, amount: null};
                inmChangeState(vm, 'TRANSFER_FUNDS_AMOUNT_INPUT');
            },
            didRequestTransferFundsFromIncomeManagementAccount: function (text) { requestTransfer(text); },
            didRequestTransferFundsFromBasicsCard: function (text) { requestTransfer(text); },
            getTransferFundsConfirmationMessage: function () {
                return {
                    title: 'Transfer funds',
                    messageFormat: transfer.fromBasicsCard ? 'Move %@ from your BasicsCard to your income management account?'
                        : 'Move %@ from your income management account to your BasicsCard?',
                    messageParameters: [inmMoney(transfer.amount)]
                };
            },
            didTransferFundsWithResult: function (response) {
                var data = inmParseData(response);
                if (data === null) {
                    failed(response);
                    return;
                }
                if (data.ERROR_CODE) {
                    onErrorDidOccur(INM_TRANSFER_FUNDS, Number(data.ERROR_CODE), {message: String(data.MESSAGE)});
                    inmChangeState(vm, 'TRANSFER_FUNDS_AMOUNT_INPUT');
                    return;
                }
                summary = data;
                receipt = inmTransferReceipt(data, transfer.fromBasicsCard, transfer.amount);
                transfer = null;
                inmChangeState(vm, 'TRANSFER_FUNDS_SUCCEEDED');
            },
            getLatestReceipt: function () { return receipt; },

            didSelectUpdateBalanceOnReceipt: function (print) {
                onUpdateBalanceOnEftposReceiptRequired(session.url('CardSet'),
                    {json: JSON.stringify({PRINT_BALANCE_ON_EFTPOS_RECEIPT_IND: print ? 'Y' : 'N'})});
            },
            didUpdateBalanceOnReceiptWithResult: function (response) {
                var data = inmParseData(response);
                if (data === null) {
                    onErrorDidOccur(INM_UPDATE_BOR, INM_ERRORS.UPDATE_FAILED, {message: 'Your BasicsCard could not be updated'});
                    return;
                }
                summary = data;
                receipt = inmCardReceipt(data);
                inmChangeState(vm, 'UPDATE_BALANCE_ON_RECEIPT_SUCCEEDED');
            },

            didSelectExpensesHistory: function () {
                onGetExpensesHistoryDataRequired(session.url('ExpensesSet'));
            },
            didGetExpensesHistoryDataWithResult: function (response) {
                var data = inmParseData(response);
                if (data === null) {
                    failed(response);
                    return;
                }
                expenses = inmExpensesHistory(data);
                inmChangeState(vm, 'EXPENSES_HISTORY');
            },
            getExpensesHistoryData: function () { return expenses; },

            didSelectViewIncomeManagementTransactionHistory: function () {
                onGetIncomeManagementTransactionHistoryRequired(String(session.url('HistorySet') + '?ACCOUNT=IM'));
            },
            didSelectViewBasicsCardTransactionHistory: function () {
                onGetBasicsCardTransactionHistoryRequired(String(session.url('HistorySet') + '?ACCOUNT=CARD'));
            },
            didGetIncomeManagementTransactionHistory: function (response) { showHistory(response, 'INM_HISTORY'); },
            didGetBasicsCardTransactionHistory: function (response) { showHistory(response, 'BASICSCARD_HISTORY'); },
            didChangeAccountHistoryFilterText: function (text) {
                var groups = inmHistoryGroups(transactions, text);
                if (vm.state === 'BASICSCARD_HISTORY') {
                    onBasicsCardTransactionHistoryFiltered(groups);
                } else {
                    onIncomeManagementTransactionHistoryFiltered(groups);
                }
            },

            didSelectDone: function () {
                if (vm.addPaymentDone()) {
                    return;
                }
                switch (vm.state) {
                    case 'TRANSFER_FUNDS_AMOUNT_CONFIRMATION':
                        onTransferFundsRequired(session.url('TransferSet'), inmTransferRequest(transfer.fromBasicsCard, transfer.amount));
                        break;
                    case 'TRANSFER_FUNDS_SUCCEEDED':
                    case 'UPDATE_BALANCE_ON_RECEIPT_SUCCEEDED':
                    case 'BASICSCARD_ABOUT_TO_EXPIRE':
                        inmChangeState(vm, 'SUMMARY');
                        break;
                }
            },
            didSelectBack: function () {
                if (vm.addPaymentBack()) {
                    return;
                }
                switch (vm.state) {
                    case 'TRANSFER_FUNDS_AMOUNT_CONFIRMATION':
                        inmChangeState(vm, 'TRANSFER_FUNDS_AMOUNT_INPUT');
                        break;
                    case 'TRANSFER_FUNDS_AMOUNT_INPUT':
                    case 'TRANSFER_FUNDS_SUCCEEDED':
                    case 'UPDATE_BALANCE_ON_RECEIPT_SUCCEEDED':
                    case 'EXPENSES_HISTORY':
                    case 'INM_HISTORY':
                    case 'BASICSCARD_HISTORY':
                        transfer = null;
                        inmChangeState(vm, 'SUMMARY');
                        break;
                }
            }
        };
        inmAddPayment(vm, session, function () { return summary; }, failed,
            function (data) { summary = data; }, function (r) { receipt = r; });
        inm.vm = vm;
    }
};
