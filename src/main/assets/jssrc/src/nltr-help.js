/*
 * Tax non-lodgement: help texts (HTML) the screens show.
 */
var nltrHelp = {
    service: '<p>If you will not lodge a tax return for a financial year, tell us the income you and your partner had in that year, so we can balance your payments.</p>',
    taxableIncome: '<p>Your taxable income is your total income from all sources, less any deductions you can claim.</p>',
    fringeBenefits: '<p>Reportable fringe benefits are shown on your payment summary from your employer.</p>',
    exemptFringeBenefits: '<p>Exempt fringe benefits are benefits from an employer that is a public benevolent institution or health promotion charity.</p>',
    superContributions: '<p>Reportable super contributions are voluntary contributions your employer made for you and personal contributions you claim as a deduction.</p>',
    investmentLosses: '<p>Net investment losses are losses from rental property and financial investments.</p>',
    pensionsAndBenefits: '<p>Tax free pensions and benefits include some payments from us and from the Department of Veterans\' Affairs.</p>',
    foreignIncome: '<p>Foreign income is income you earned overseas, in Australian dollars.</p>',
    taxFreeForeignIncome: '<p>Tax exempt foreign income is foreign employment income that is not taxed in Australia.</p>',
    childSupportPaid: '<p>Child support paid is the child support you paid for a child who does not live with you.</p>'
};
