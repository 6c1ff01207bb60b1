/*
 * Advances. The native side takes adv.createAdvances(session) as the flow's object and calls its
 * did.../get... functions and those of its application, repayment adjustment and payment objects;
 * the object tells the native side of each screen state (onUiStateDidChange) and asks it for the
 * advances service's calls (onValidate..., onSubmit..., onRetrieve...), whose answers come back to
 * its did...WithResponseString functions.
 */
var adv = (function () {
    var SERVICE = '/sap/opu/odata/sap/ZGEN_ADVANCES_SRV/';

    function money(value) {
        var parts = Number(value).toFixed(2).split('.');
        return String('$' + parts[0].replace(/\B(?=(\d{3})+(?!\d))/g, ',') + '.' + parts[1]);
    }

    /* A typed amount ("$1,200.50", "1200.5"); NaN when it is not one. */
    function amount(text) {
        var plain = String(text === null || text === undefined ? '' : text).replace(/[$,\s]/g, '');
        return /^\d+(\.\d{1,2})?$/.test(plain) ? Number(plain) : NaN;
    }

    function isoDate(text) {
        var p = String(text).split(/[-\/]/);
        return new Date(Number(p[0]), Number(p[1]) - 1, Number(p[2]));
    }

    function pad(n) {
        return n < 10 ? '0' + n : String(n);
    }

    /* dd/MM/yyyy, as the native date fields read and write it */
    function engineDate(date) {
        return String(pad(date.getDate()) + '/' + pad(date.getMonth() + 1) + '/' + date.getFullYear());
    }

    function parseEngineDate(text) {
        var p = /^(\d{2})\/(\d{2})\/(\d{4})$/.exec(String(text || ''));
        return p ? new Date(Number(p[3]), Number(p[2]) - 1, Number(p[1])) : null;
    }

    var MONTHS = ['Jan', 'Feb', 'Mar', 'Apr', 'May', 'Jun', 'Jul', 'Aug', 'Sep', 'Oct', 'Nov', 'Dec'];

    function label(date) {
        return String(date.getDate() + ' ' + MONTHS[date.getMonth()] + ' ' + date.getFullYear());
    }

    function addDays(date, days) {
        return new Date(date.getFullYear(), date.getMonth(), date.getDate() + days);
    }

    /* The DATA of an RFC response ({"d":{"result":"{\"DATA\":...}"}}); null when it has none. */
    function data(response) {
        try {
            return JSON.parse(JSON.parse(String(response)).d.result).DATA || null;
        } catch (e) {
            return null;
        }
    }

    function createAdvances(json) {
        var session = JSON.parse(json);
        var today = isoDate(session.systemDate);
        var state = 'INITIAL';
        var types = [];
        var current = [];
        var historical = [];
        var showingCurrent = true;
        var selectedIndex = 0;
        var historyFrom = null;
        var incomeManaged = false;
        var apply = null;
        var adjust = null;

        function url(entitySet) {
            return String(session.baseUrl + SERVICE + entitySet + "(GSK='" + session.gsk + "')");
        }

        function go(next) {
            var previous = state;
            state = next;
            onUiStateDidChange(next, previous);
        }

        /* What the native advance screens read from each advance. */
        function view(advance) {
            var start = isoDate(advance.START_DATE);
            var outstanding = Number(advance.OUTSTANDING);
            var item = {
                id: advance.ID,
                type: advance.LABEL,
                category: advance.FIRST_INSTALMENT ? 'Two instalments' : 'One instalment',
                status: advance.STATUS,
                startDay: String(start.getDate()),
                startMonth: MONTHS[start.getMonth()],
                startYear: String(start.getFullYear()),
                advanceAmount: money(advance.AMOUNT),
                fortnightlyRepaymentAmount: money(advance.REPAYMENT),
                outstandingBalance: outstanding > 0 ? money(outstanding) : '',
                manageButtonVisible: String(outstanding > 0 || advance.REGULAR === true),
                canAdjustRepayments: String(outstanding > 0 && advance.REGULAR !== true),
                canMakePayment: String(outstanding > 0),
                removeButtonVisible: String(advance.REGULAR === true),
                rejected: String(advance.STATUS === 'Rejected')
            };
            if (advance.FIRST_INSTALMENT) {
                item.firstInstalmentAmount = money(advance.FIRST_INSTALMENT);
                item.secondInstalmentAmount = money(advance.SECOND_INSTALMENT);
                item.secondInstalmentDate = label(parseEngineDate(advance.SECOND_INSTALMENT_DATE));
            }
            var history = advance.HISTORY || [];
            item.transactionHistory = [];
            for (var h = 0; h < history.length; h++) {
                var paid = isoDate(history[h].DATE);
                item.transactionHistory.push({
                    repaymentDate: {day: String(paid.getDate()), month: MONTHS[paid.getMonth()], year: String(paid.getFullYear())},
                    transactionText: String(history[h].TEXT),
                    amountPaid: money(history[h].AMOUNT),
                    balance: money(history[h].BALANCE)
                });
            }
            if (advance.END_DATE) {
                var end = isoDate(advance.END_DATE);
                item.endDay = String(end.getDate());
                item.endMonth = MONTHS[end.getMonth()];
                item.endYear = String(end.getFullYear());
            }
            return item;
        }

        function selectedAdvance() {
            return (showingCurrent ? current : historical)[selectedIndex];
        }

        function eligibleTypes() {
            var list = [];
            for (var i = 0; i < types.length; i++) {
                if (types[i].ELIGIBLE) {
                    list.push(types[i]);
                }
            }
            return list;
        }

        function applicationJson(advanceAmount) {
            var request = {TYPE: apply.type.CODE, NET_INCOME: String(apply.netIncome), AMOUNT: String(advanceAmount)};
            if (mobility()) {
                request.NDIS = application.ndis;
                request.ACTIVITIES = apply.activities;
                request.ACTIVITIES_WILL_CONTINUE = application.activitiesWillContinue;
                request.WILL_LEAVE_AUSTRALIA = application.willLeaveAustralia;
            }
            if (apply.twoInstalments) {
                request.FIRST_INSTALMENT = String(apply.firstInstalment);
                request.SECOND_INSTALMENT_DATE = apply.secondInstalmentDate;
            }
            return JSON.stringify(request);
        }

        /* A regular advance (its type's REGULAR): its fixed amount (the type's MAXIMUM) is paid from a start
           date the customer picks, from tomorrow to four weeks ahead; nothing else is asked. */
        function regular() {
            return apply !== null && apply.confirmed && apply.type.REGULAR === true;
        }

        /* A Mobility Allowance advance (its type's MOBILITY) first asks whether the customer takes part in the
           NDIS (a participant can't get one), which activities they do (at least one) and whether they will go
           on with them and stay in Australia for the next six months; the answers go with the application. */
        var ACTIVITIES = ['Paid work', 'Study', 'Voluntary work', 'Looking for work', 'No activities'];

        function mobility() {
            return apply !== null && apply.type !== null && apply.type.MOBILITY === true;
        }

        function refuse(message) {
            apply.ineligible = message;
            go('INELIGIBLE');
        }

        /* The second instalment is paid from two weeks to three months from today. */
        function secondInstalmentMin() {
            return addDays(today, 14);
        }

        function secondInstalmentMax() {
            return addDays(today, 91);
        }

        var application = {
            useJsp2020HelpText: function () { return false; },
            getEligibleAdvanceLabelsAndDescriptions: function () {
                var list = [];
                var eligible = eligibleTypes();
                for (var i = 0; i < eligible.length; i++) {
                    list.push({label: eligible[i].LABEL, description: eligible[i].DESCRIPTION});
                }
                return list;
            },
            getShowConfirmAdvanceSelection: function () { return apply !== null && apply.type !== null; },
            getShowSelectedAdvance: function () { return apply !== null && apply.confirmed; },
            getSelectedAdvanceLabel: function () { return apply && apply.type ? String(apply.type.LABEL) : ''; },
            getShowRegularAdvanceAmount: function () { return regular(); },
            getRegularAdvanceAmount: function () { return regular() ? money(apply.type.MAXIMUM) : ''; },
            getShowRegularAdvanceStartDate: function () { return regular() && apply.receipt === null; },
            getRegularAdvanceStartDate: function () { return apply && apply.startDate ? apply.startDate : ''; },
            getRegularAdvanceStartDateMax: function () { return regular() ? engineDate(addDays(today, 28)) : ''; },
            getRegularAdvanceStartDateMin: function () { return regular() ? engineDate(addDays(today, 1)) : ''; },
            getShowAffordabilityQuestion: function () { return apply !== null && apply.confirmed && !regular() && apply.netIncome === null; },
            getShowAffordabilityAnswer: function () { return apply !== null && apply.netIncome !== null; },
            getAffordabilityError: function () { return apply ? apply.affordabilityError : ''; },
            getAffordabilityInfo: function () { return 'Your repayments can take at most half of what you have left each fortnight.'; },
            getShowAdvanceAmountQuestion: function () { return apply !== null && apply.netIncome !== null && apply.amount === null; },
            getShowAdvanceAmountAnswer: function () { return apply !== null && !regular() && apply.amount !== null; },
            getAdvanceAmountLabel: function () { return apply && apply.amount !== null ? money(apply.amount) : ''; },
            getAdvanceAmountError: function () { return apply ? apply.amountError : ''; },
            getMinimumAdvanceAmount: function () { return apply && apply.minimum ? money(apply.minimum) : ''; },
            getMaximumAdvanceAmount: function () { return apply && apply.maximum ? money(apply.maximum) : ''; },
            getFTBOneOffSelected: function () { return false; },
            getMOBSelected: function () { return mobility(); },
            getShowInstalmentsQuestion: function () { return apply !== null && !regular() && apply.amount !== null && apply.twoInstalments === null; },
            getShowInstalmentsAnswer: function () { return apply !== null && apply.twoInstalments !== null; },
            getTwoInstalments: function () { return apply !== null && apply.twoInstalments === true; },
            getFirstInstalmentAmountLabel: function () { return apply && apply.twoInstalments ? money(apply.firstInstalment) : ''; },
            getFirstInstalmentAmountError: function () { return apply ? apply.firstInstalmentError : ''; },
            getSecondInstalmentAmountLabel: function () { return apply && apply.twoInstalments ? money(apply.amount - apply.firstInstalment) : ''; },
            getSecondInstalmentDate: function () { return apply && apply.twoInstalments ? apply.secondInstalmentDate : ''; },
            getSecondInstalmentDateLabel: function () { return apply && apply.twoInstalments ? label(parseEngineDate(apply.secondInstalmentDate)) : ''; },
            getSecondInstalmentMinDate: function () { return engineDate(secondInstalmentMin()); },
            getSecondInstalmentMaxDate: function () { return engineDate(secondInstalmentMax()); },
            getSecondInstalmentDateError: function () { return apply ? apply.secondInstalmentDateError : ''; },
            getFortnightlyRepaymentAmount: function () { return apply && apply.repayment ? money(apply.repayment) : ''; },
            getFinalRepaymentDateLabel: function () { return apply && apply.finalRepaymentDate ? label(isoDate(apply.finalRepaymentDate)) : null; },
            getReadyToSubmit: function () { return apply !== null && (regular() ? apply.startDate !== null : apply.twoInstalments !== null) && apply.receipt === null; },
            getShowReceipt: function () { return apply !== null && apply.receipt !== null; },
            getReceipt: function () { return apply ? apply.receipt : null; },
            getReceiptMessage: function () {
                return apply && apply.receipt ? String('Your ' + apply.type.LABEL + ' of ' + money(apply.amount) + ' has been approved.') : '';
            },
            getReceiptOutcomeSuffix: function () { return apply && apply.receipt ? apply.receipt.outcome : null; },
            getNDISError: function () { return apply ? apply.ndisError : ''; },
            getActivities: function () { return apply ? apply.activities : []; },
            getActivitiesError: function () { return apply ? apply.activitiesError : ''; },
            getActivitiesWillContinueError: function () { return apply ? apply.continueError : ''; },
            getWillLeaveAustraliaError: function () { return apply ? apply.leaveError : ''; },
            getShowWillLeaveAustraliaQuestion: function () { return apply !== null && application.activitiesWillContinue === 'Yes'; },
            getMobilityActivityLabels: function () { return ACTIVITIES; },
            // the answers the native side reads back as properties ('Yes', 'No' or '')
            ndis: '',
            activitiesWillContinue: '',
            willLeaveAustralia: ''
        };

        var repaymentAdjustment = {
            getSelectedAdvanceType: function () { return adjust ? String(adjust.advance.LABEL) : ''; },
            getSelectedCategory: function () { return adjust ? view(adjust.advance).category : ''; },
            getCurrentRepayment: function () { return adjust ? money(adjust.advance.REPAYMENT) : ''; },
            getOutstandingAmount: function () { return adjust ? money(adjust.advance.OUTSTANDING) : ''; },
            getMinimumRepayment: function () { return adjust ? money(adjust.minimum) : ''; },
            getRepaymentAmountAnswer: function () { return adjust && adjust.repayment !== null ? money(adjust.repayment) : ''; },
            getRepaymentAmountError: function () { return adjust ? adjust.error : ''; },
            getNewRepaymentStartDate: function () { return label(addDays(today, 14)); },
            getFinalRepaymentDate: function () { return adjust && adjust.receipt ? label(isoDate(adjust.endDate)) : ''; },
            getReceipt: function () { return adjust ? adjust.receipt : null; },
            getReceiptMessage: function () {
                return adjust && adjust.receipt ? String('Your repayments are now ' + money(adjust.repayment) + ' a fortnight.') : '';
            },
            getReceiptOutcomeSuffix: function () { return adjust && adjust.receipt ? adjust.receipt.outcome : null; }
        };

        /* Paying an advance off: by card (the card payment page, then the payment is recorded), by BPAY
           (the biller code and reference) or at a post office (the amount, then its billpay barcode). */
        var CARD = 'Debit or credit card';
        var BPAY = 'BPAY';
        var BILLPAY = 'Post Billpay';
        var details = {};
        var pay = null;

        function cents(value) {
            var text = String(Math.round(value * 100));
            while (text.length < 8) {
                text = '0' + text;
            }
            return text;
        }

        var payment = {
            getPaymentOptions: function () {
                return [
                    {displayText: CARD, helpText: 'Pay now with your debit or credit card.'},
                    {displayText: BPAY, helpText: 'Pay from your bank account through your bank.'},
                    {displayText: BILLPAY, helpText: 'Pay in person at a post office with a barcode.'}
                ];
            },
            getSelectedPaymentOption: function () { return pay && pay.option ? pay.option : null; },
            getSelectedAdvanceLabel: function () { return pay ? String(pay.advance.LABEL) : ''; },
            getOutstandingAmount: function () { return pay ? money(pay.advance.OUTSTANDING) : ''; },
            getAmountAnswer: function () { return pay && pay.amount !== null ? money(pay.amount) : ''; },
            getAmountError: function () { return pay ? pay.error : ''; },
            getAmountAnswerInCents: function () { return pay && pay.amount !== null ? Math.round(pay.amount * 100) : null; },
            getIppCustomerReference: function () { return String(details.REFERENCE); },
            getCreditCardName: function () { return pay && pay.card ? pay.card.name : null; },
            getCreditCardNumber: function () { return pay && pay.card ? pay.card.number : null; },
            getCreditCardExpiry: function () { return pay && pay.card ? pay.card.expiry : null; },
            getErrorMessage: function () { return pay ? pay.failure : ''; },
            getReceipt: function () { return pay ? pay.receipt : null; },
            getReceiptMessage: function () {
                return pay && pay.receipt && !pay.failure
                    ? String('Your payment of ' + money(pay.amount) + ' to your ' + pay.advance.LABEL + ' has been made.') : '';
            },
            getReceiptOutcomeSuffix: function () { return pay && pay.receipt ? pay.receipt.outcome : null; },
            getShowNextSteps: function () { return false; },
            getBillpayNextSteps: function () {
                if (pay && pay.option === BPAY) {
                    return String('Pay through your bank using BPAY. Biller code: ' + details.BPAY_BILLER_CODE + '. Reference: ' + details.REFERENCE + '.');
                }
                return pay && pay.amount !== null
                    ? String('Take this barcode to a post office and pay ' + money(pay.amount) + '. Reference: ' + details.REFERENCE + '.') : '';
            },
            getBillpayBarcode: function () {
                return pay && pay.option === BILLPAY && pay.amount !== null ? String(details.BILLPAY_CODE + details.REFERENCE + cents(pay.amount)) : '';
            },
            getBillpayBarcodeDisplay: function () {
                return pay && pay.option === BILLPAY && pay.amount !== null
                    ? String('*' + details.BILLPAY_CODE + ' ' + details.REFERENCE + ' ' + cents(pay.amount)) : '';
            }
        };

        function newApplication() {
            application.ndis = '';
            application.activitiesWillContinue = '';
            application.willLeaveAustralia = '';
            return {type: null, confirmed: false, netIncome: null, minimum: null, maximum: null, amount: null,
                repayment: null, finalRepaymentDate: null, twoInstalments: null, firstInstalment: null,
                secondInstalmentDate: null, startDate: null, receipt: null, affordabilityError: '', amountError: '',
                firstInstalmentError: '', secondInstalmentDateError: '', ndisError: '', activities: [], activitiesError: '',
                continueError: '', leaveError: '', ineligible: ''};
        }

        function detailState() {
            return showingCurrent ? 'CURRENT_DETAIL' : 'HISTORICAL_DETAIL';
        }

        function receipt(result) {
            return {number: String(result.RECEIPT_NO), timestamp: label(isoDate(result.TIMESTAMP)), outcome: String(result.OUTCOME)};
        }

        return {
            getApplication: function () { return application; },
            getRepaymentAdjustment: function () { return repaymentAdjustment; },
            getPayment: function () { return payment; },

            httpGetAdvancesUrl: function () { return url('AdvancesSet'); },

            didLoadData: function (response) {
                var result = data(response);
                if (result === null) {
                    onDidReceiveSystemError(String(response));
                    return;
                }
                types = result.TYPES;
                current = result.CURRENT;
                historical = result.HISTORICAL;
                details = result.PAYMENT || {};
                incomeManaged = result.INCOME_MANAGED === true;
                go('SUMMARY');
            },

            didGetRemoteConfigData: function () {},

            current: function () {
                var list = [];
                for (var i = 0; i < current.length; i++) {
                    list.push(view(current[i]));
                }
                return list;
            },
            historical: function () {
                var list = [];
                for (var i = 0; i < historical.length; i++) {
                    list.push(view(historical[i]));
                }
                return list;
            },
            // the native side reads the index back as an Int: it is kept as the native side passed it
            // (a Number() of it comes back as a Double, which it read as 0, the first advance)
            selectedAdvanceIndex: function () { return selectedIndex; },
            getWifePensionJspMessage: function () { return null; },
            getIneligibleMessagesHTML: function () {
                if (apply && apply.ineligible) {
                    return apply.ineligible;
                }
                return eligibleTypes().length === 0 ? 'You have an advance of each type to repay before you can apply again.' : '';
            },
            getIneligibleForSomeAdvancesMessage: function () {
                var names = [];
                for (var i = 0; i < types.length; i++) {
                    if (!types[i].ELIGIBLE) {
                        names.push(types[i].LABEL);
                    }
                }
                return names.length ? String('You can\'t apply for a ' + names.join(' or ') + ' until the one you have is repaid.') : '';
            },
            getCreditCardIneligibleMessageHTML: function () { return pay && pay.ineligible ? pay.ineligible : ''; },

            didSelectMakePayment: function () {
                pay = {advance: selectedAdvance(), option: null, amount: null, error: '', card: null, receipt: null, failure: '', ineligible: ''};
                go('MAKE_PAYMENT_OPTIONS');
            },
            didSelectPaymentOption: function (name) {
                pay.option = String(name);
                pay.amount = null;
                pay.error = '';
                if (pay.option === CARD) {
                    onValidateCreditCardPaymentOption(url('PaymentSet'), JSON.stringify({ADVANCE_ID: pay.advance.ID, METHOD: 'CARD', CHECK: true}));
                } else {
                    go(pay.option === BPAY ? 'MAKE_PAYMENT_BILLPAY_NEXT_STEPS' : 'MAKE_PAYMENT_AMOUNT');
                }
            },
            didReceiveAdvancePaymentValidationResponse: function (response) {
                var result = data(response);
                if (result === null) {
                    onDidReceiveSystemError(String(response));
                    return;
                }
                if (!result.VALID) {
                    pay.ineligible = result.MESSAGE;
                    go('MAKE_PAYMENT_CREDIT_CARD_INELIGIBLE_STATE');
                    return;
                }
                go('MAKE_PAYMENT_AMOUNT');
            },
            didDismissCreditCardIneligibleMessage: function () { go('MAKE_PAYMENT_OPTIONS'); },
            didInputPaymentAmount: function (text) {
                var value = amount(text);
                var outstanding = Number(pay.advance.OUTSTANDING);
                pay.error = isNaN(value) || value === 0 ? 'Enter an amount'
                    : value > outstanding ? String('Enter an amount of at most ' + money(outstanding)) : '';
                if (pay.error) {
                    onMakePaymentAmountStateRefresh();
                    return;
                }
                pay.amount = value;
                go(pay.option === CARD ? 'MAKE_PAYMENT_CREDIT_CARD_LIMBO' : 'MAKE_PAYMENT_BILLPAY_NEXT_STEPS');
            },
            didProcessCreditCard: function (name, number, expiry, receiptNumber) {
                pay.card = {name: String(name), number: String(number), expiry: expiry ? String(expiry) : ''};
                onMakePayment(url('PaymentSet'), JSON.stringify({ADVANCE_ID: pay.advance.ID, METHOD: 'CARD',
                    AMOUNT: pay.amount.toFixed(2), RECEIPT: String(receiptNumber)}));
            },
            didFailCreditCard: function (name, number, expiry, receiptNumber, time, declined) {
                pay.card = {name: String(name), number: String(number), expiry: expiry ? String(expiry) : ''};
                pay.failure = String('Your card payment was declined (' + declined + '). No money has been taken.');
                pay.receipt = {number: String(receiptNumber || ''), timestamp: label(today), outcome: 'Unsuccessful'};
                go('MAKE_PAYMENT_RECEIPT');
            },
            didMakePaymentWithResponseString: function (response) {
                var result = data(response);
                if (result === null || !result.VALID) {
                    onDidReceiveSystemError(String(response));
                    return;
                }
                pay.advance.OUTSTANDING = result.OUTSTANDING;
                pay.receipt = receipt(result);
                go('MAKE_PAYMENT_RECEIPT');
                onDidSuccessfullyMakePayment(pay.receipt);
            },

            didSelectRemove: function () {
                go(selectedAdvance().DISCONTINUE_REQUESTED ? 'DISCONTINUE_TASK_LOCKED' : 'CONFIRM_DISCONTINUE');
            },
            didDismissDiscontinueTaskLockedWarning: function () { go(detailState()); },
            didConfirmRemove: function () {
                onRemoveAdvance(url('RemoveSet'), JSON.stringify({ADVANCE_ID: selectedAdvance().ID}));
            },
            didRemoveAdvanceWithResponse: function (response) {
                var result = data(response);
                if (result === null || !result.VALID) {
                    onDidFailRemoveAdvance();
                    go(detailState());
                    return;
                }
                onDidSuccessfullyRemoveAdvance(receipt(result));
                go('INITIAL');
            },

            didSelectCurrentAdvanceSummaryAtIndex: function (index) {
                showingCurrent = true;
                selectedIndex = index;
                go('CURRENT_DETAIL');
            },
            didSelectHistoricalAdvanceSummaryAtIndex: function (index) {
                showingCurrent = false;
                selectedIndex = index;
                go('HISTORICAL_DETAIL');
            },
            didScrollAdvanceDetailToIndex: function (index) {
                var previous = selectedIndex;
                selectedIndex = index;
                onSelectedAdvanceIndexChanged(selectedIndex, previous);
            },
            didSelectTransactionHistory: function () {
                historyFrom = state;
                go('TRANSACTION_HISTORY');
            },
            didDismissIneligibleMessage: function () {
                apply = null;
                go('SUMMARY');
            },

            didSelectApply: function () {
                if (eligibleTypes().length === 0) {
                    go('INELIGIBLE');
                    return;
                }
                apply = newApplication();
                // an income managed customer is told first that the advance may be income managed
                go(incomeManaged ? 'INM_WARNING' : 'APPLY_SELECT_ADVANCE_TYPE');
            },
            didAcceptINMWarning: function () { go('APPLY_SELECT_ADVANCE_TYPE'); },
            /* The data loss warning: continuing drops the application's answers and goes back to the types,
               cancelling stays on the application as it is. */
            didAcceptDataLossWarning: function () {
                apply = newApplication();
                go('APPLY_SELECT_ADVANCE_TYPE');
            },
            didDeclineDataLossWarning: function () {},
            didDeclineINMWarning: function () {
                apply = null;
                go('SUMMARY');
            },
            didSelectAdvanceTypeWithName: function (name) {
                var eligible = eligibleTypes();
                for (var i = 0; i < eligible.length; i++) {
                    if (eligible[i].LABEL === String(name)) {
                        apply.type = eligible[i];
                    }
                }
                onApplySelectAdvanceTypeStateRefresh();
            },
            didConfirmAdvanceTypeSelection: function () {
                if (apply.type !== null) {
                    apply.confirmed = !mobility();
                    go(mobility() ? 'NDIS_QUESTION' : 'APPLY_SUMMARY');
                }
            },
            didAnswerNDISQuestion: function (answer) {
                application.ndis = String(answer);
                apply.ndisError = application.ndis === '' ? 'Tell us whether you take part in the NDIS' : '';
                if (apply.ndisError) {
                    onNDISQuestionStateRefresh();
                } else if (application.ndis === 'Yes') {
                    refuse('You can\'t get a Mobility Allowance advance while you take part in the NDIS.');
                } else {
                    go('ACTIVITIES_QUESTION');
                }
            },
            didAnswerActivitiesQuestion: function (json) {
                var chosen = JSON.parse(String(json));
                apply.activities = chosen;
                apply.activitiesError = chosen.length === 0 ? 'Choose at least one' : '';
                if (apply.activitiesError) {
                    onActivitiesQuestionStateRefresh();
                } else if (chosen[0] === 'No activities') {
                    refuse('You need to do at least one of the activities to get a Mobility Allowance advance.');
                } else {
                    go('FUTURE_ACTIVITY_QUESTIONS');
                }
            },
            didAnswerActivitiesWillContinueQuestion: function (answer) {
                application.activitiesWillContinue = String(answer);
                apply.continueError = '';
                onFutureActivityQuestionsStateRefresh();
            },
            didAnswerWillLeaveAustraliaQuestion: function (answer) {
                application.willLeaveAustralia = String(answer);
                apply.leaveError = '';
            },
            didAnswerFutureActivitiesQuestions: function () {
                var going = application.activitiesWillContinue;
                apply.continueError = going === '' ? 'Tell us whether you will keep doing these activities' : '';
                apply.leaveError = going === 'Yes' && application.willLeaveAustralia === '' ? 'Tell us whether you will leave Australia' : '';
                if (apply.continueError || apply.leaveError) {
                    onFutureActivityQuestionsStateRefresh();
                } else if (going === 'No' || application.willLeaveAustralia === 'Yes') {
                    refuse('A Mobility Allowance advance is for customers who keep doing their activities in Australia for the next six months.');
                } else {
                    apply.confirmed = true;
                    go('APPLY_SUMMARY');
                }
            },

            affordability: function () { return apply && apply.netIncome !== null ? money(apply.netIncome) : ''; },
            didSelectUpdateAffordability: function () { go('APPLY_UPDATE_AFFORDABILITY'); },
            didInputAffordability: function (text) {
                var value = amount(text);
                if (isNaN(value)) {
                    apply.affordabilityError = 'Enter what you have left each fortnight';
                    onApplyUpdateAffordabilityStateRefresh();
                    return;
                }
                apply.pendingIncome = value;
                onValidateAffordability(url('ValidateSet'), JSON.stringify({TYPE: apply.type.CODE, NET_INCOME: String(value)}));
            },
            didValidateAffordabilityWithResponseString: function (response) {
                var result = data(response);
                if (result === null) {
                    onDidReceiveSystemError(String(response));
                    return;
                }
                if (!result.VALID) {
                    apply.affordabilityError = result.MESSAGE;
                    onApplyUpdateAffordabilityStateRefresh();
                    return;
                }
                apply.affordabilityError = '';
                apply.netIncome = apply.pendingIncome;
                apply.minimum = Number(result.MINIMUM);
                apply.maximum = Number(result.MAXIMUM);
                // a new income asks the amount again
                apply.amount = null;
                apply.repayment = null;
                apply.twoInstalments = null;
                go('APPLY_SUMMARY');
            },

            didSelectUpdateAdvanceAmount: function () { go('APPLY_UPDATE_ADVANCE_AMOUNT'); },
            didInputAdvanceAmount: function (text) {
                var value = amount(text);
                if (isNaN(value) || value === 0) {
                    apply.amountError = 'Enter an amount';
                    onApplyUpdateAdvanceAmountStateRefresh();
                    return;
                }
                apply.pendingAmount = value;
                onValidateAdvanceAmount(url('ValidateSet'), applicationJson(value));
            },
            didValidateAdvanceAmountWithResponseString: function (response) {
                var result = data(response);
                if (result === null) {
                    onDidReceiveSystemError(String(response));
                    return;
                }
                if (!result.VALID) {
                    apply.amountError = result.MESSAGE;
                    onApplyUpdateAdvanceAmountStateRefresh();
                    return;
                }
                apply.amountError = '';
                apply.amount = apply.pendingAmount;
                apply.repayment = Number(result.REPAYMENT);
                apply.finalRepaymentDate = result.FINAL_REPAYMENT_DATE;
                apply.twoInstalments = null;
                go('APPLY_SUMMARY');
            },

            didSelectOneInstalment: function () {
                apply.twoInstalments = false;
                apply.firstInstalment = null;
                apply.secondInstalmentDate = null;
                go('APPLY_SUMMARY');
            },
            didSelectInputInstalmentDetails: function () { go('APPLY_UPDATE_INSTALMENT_DETAILS'); },
            didInputInstalmentDetails: function (first, date) {
                var value = amount(first);
                var second = parseEngineDate(date);
                apply.firstInstalmentError = isNaN(value) || value <= 0 || value >= apply.amount
                    ? String('Enter a first instalment of less than ' + money(apply.amount)) : '';
                apply.secondInstalmentDateError = second === null || second < secondInstalmentMin() || second > secondInstalmentMax()
                    ? String('Choose a date from ' + label(secondInstalmentMin()) + ' to ' + label(secondInstalmentMax())) : '';
                if (apply.firstInstalmentError || apply.secondInstalmentDateError) {
                    onInstalmentDetailsStateRefresh();
                    return;
                }
                apply.twoInstalments = true;
                apply.firstInstalment = value;
                apply.secondInstalmentDate = engineDate(second);
                go('APPLY_SUMMARY');
            },

            didInputRegularAdvanceDate: function (date) {
                var start = parseEngineDate(date);
                if (start !== null && start >= addDays(today, 1) && start <= addDays(today, 28)) {
                    apply.startDate = engineDate(start);
                    go('APPLY_SUMMARY');
                }
            },

            didSelectSubmit: function () {
                if (state === 'APPLY_SUMMARY' && application.getReadyToSubmit()) {
                    go('APPLY_CONFIRM_SUBMIT');
                }
            },
            didConfirmSubmit: function () {
                onSubmitAdvanceApplication(url('SubmitSet'), regular()
                    ? JSON.stringify({TYPE: apply.type.CODE, AMOUNT: String(apply.type.MAXIMUM), START_DATE: apply.startDate})
                    : applicationJson(apply.amount));
            },
            didSubmitAdvanceWithResponseString: function (response) {
                var result = data(response);
                if (result === null) {
                    onDidReceiveSystemError(String(response));
                    return;
                }
                if (!result.VALID) {
                    apply.amountError = result.MESSAGE;
                    apply.amount = null;
                    go('APPLY_SUMMARY');
                    return;
                }
                if (regular()) {
                    apply.amount = Number(apply.type.MAXIMUM);
                }
                apply.receipt = receipt(result);
                onStartApplyMIAction({Amount: String(apply.amount), Category: application.getTwoInstalments() ? 'Two instalments' : 'One instalment',
                    Type: apply.type.LABEL, Result: apply.receipt.outcome});
                go('APPLY_SUMMARY');
                onDidSuccessfullySubmitAdvance(apply.receipt);
            },

            didSelectAdjustRepayment: function () {
                var advance = selectedAdvance();
                var type = null;
                for (var i = 0; i < types.length; i++) {
                    if (types[i].CODE === advance.TYPE) {
                        type = types[i];
                    }
                }
                adjust = {advance: advance, minimum: Math.ceil(Number(advance.OUTSTANDING) * 100 / type.FORTNIGHTS) / 100,
                    repayment: null, hardship: false, error: '', receipt: null, endDate: null};
                go('ADJUST_REPAYMENT_AMOUNT');
            },
            didInputRepaymentAmount: function (text) {
                var value = amount(text);
                if (isNaN(value) || value === 0) {
                    adjust.error = 'Enter an amount';
                    onAdjustRepaymentAmountStateRefresh();
                    return;
                }
                adjust.pending = value;
                onValidateRepaymentAmount(url('RepaymentSet'), JSON.stringify({ADVANCE_ID: adjust.advance.ID, REPAYMENT: String(value), CHECK: true}));
            },
            didValidateRepaymentAmount: function (response) {
                // an answer that comes once the flow has left the amount (Done and Next each check it) changes nothing
                if (state !== 'ADJUST_REPAYMENT_AMOUNT') {
                    return;
                }
                var result = data(response);
                if (result === null) {
                    onDidReceiveSystemError(String(response));
                    return;
                }
                if (!result.VALID) {
                    adjust.error = result.MESSAGE;
                    onAdjustRepaymentAmountStateRefresh();
                    return;
                }
                adjust.error = '';
                adjust.repayment = adjust.pending;
                // a lower repayment than now is taken only for financial hardship
                go(adjust.repayment < Number(adjust.advance.REPAYMENT) ? 'ADJUST_REPAYMENT_HARDSHIP' : 'ADJUST_REPAYMENT_REVIEW');
            },
            didAnswerHardshipQuestion: function (answer) {
                if (answer === true || String(answer) === 'true') {
                    adjust.hardship = true;
                    go('ADJUST_REPAYMENT_REVIEW');
                } else {
                    // not in hardship: the repayments stay as they are
                    adjust = null;
                    go(detailState());
                }
            },
            didReviewAdjustRepayments: function () { go('ADJUST_CONFIRM_SUBMIT'); },
            didConfirmAdjust: function () {
                onSubmitAdjustRepayment(url('RepaymentSet'), JSON.stringify({ADVANCE_ID: adjust.advance.ID, REPAYMENT: String(adjust.repayment),
                    HARDSHIP: adjust.hardship === true}));
            },
            didAdjustRepaymentsWithResponseString: function (response) {
                var result = data(response);
                if (result === null || !result.VALID) {
                    onDidReceiveSystemError(String(response));
                    return;
                }
                adjust.receipt = receipt(result);
                adjust.endDate = result.END_DATE;
                onRetrieveAfterAdjustRepayments(url('AdvancesSet'));
            },
            didRetrieveAfterAdjustRepaymentsWithResponseString: function (response) {
                var result = data(response);
                if (result !== null) {
                    types = result.TYPES;
                    current = result.CURRENT;
                    historical = result.HISTORICAL;
                }
                go('ADJUST_REPAYMENT_RECEIPT');
                onDidSuccessfullyAdjustRepayments(adjust.receipt);
            },

            didSelectBack: function () {
                switch (state) {
                    case 'CURRENT_DETAIL':
                    case 'HISTORICAL_DETAIL':
                    case 'INELIGIBLE':
                    case 'APPLY_SELECT_ADVANCE_TYPE':
                        apply = null;
                        go('SUMMARY');
                        break;
                    case 'TRANSACTION_HISTORY':
                        go(historyFrom);
                        break;
                    case 'APPLY_SUMMARY':
                        if (apply.receipt !== null) {
                            apply = null;
                            go('INITIAL');
                        } else if (apply.netIncome !== null || apply.startDate !== null) {
                            // leaving an application with answers in it loses them: the customer is asked first
                            onDataLossWarning();
                        } else {
                            apply.confirmed = false;
                            go('APPLY_SELECT_ADVANCE_TYPE');
                        }
                        break;
                    case 'NDIS_QUESTION':
                        go('APPLY_SELECT_ADVANCE_TYPE');
                        break;
                    case 'ACTIVITIES_QUESTION':
                        go('NDIS_QUESTION');
                        break;
                    case 'FUTURE_ACTIVITY_QUESTIONS':
                        go('ACTIVITIES_QUESTION');
                        break;
                    case 'APPLY_UPDATE_AFFORDABILITY':
                    case 'APPLY_UPDATE_ADVANCE_AMOUNT':
                    case 'APPLY_UPDATE_INSTALMENT_DETAILS':
                    case 'APPLY_CONFIRM_SUBMIT':
                        go('APPLY_SUMMARY');
                        break;
                    case 'ADJUST_REPAYMENT_AMOUNT':
                        adjust = null;
                        go(detailState());
                        break;
                    case 'ADJUST_REPAYMENT_HARDSHIP':
                    case 'ADJUST_REPAYMENT_REVIEW':
                        go('ADJUST_REPAYMENT_AMOUNT');
                        break;
                    case 'ADJUST_CONFIRM_SUBMIT':
                        go('ADJUST_REPAYMENT_REVIEW');
                        break;
                    case 'ADJUST_REPAYMENT_RECEIPT':
                        adjust = null;
                        go('INITIAL');
                        break;
                    case 'CONFIRM_DISCONTINUE':
                    case 'DISCONTINUE_TASK_LOCKED':
                    case 'MAKE_PAYMENT_OPTIONS':
                        pay = null;
                        go(detailState());
                        break;
                    case 'MAKE_PAYMENT_AMOUNT':
                    case 'MAKE_PAYMENT_CREDIT_CARD_INELIGIBLE_STATE':
                        go('MAKE_PAYMENT_OPTIONS');
                        break;
                    case 'MAKE_PAYMENT_CREDIT_CARD_LIMBO':
                        go('MAKE_PAYMENT_AMOUNT');
                        break;
                    case 'MAKE_PAYMENT_BILLPAY_NEXT_STEPS':
                        go(pay.option === BILLPAY ? 'MAKE_PAYMENT_AMOUNT' : 'MAKE_PAYMENT_OPTIONS');
                        break;
                }
            }
        };
    }

    return {createAdvances: createAdvances};
})();
