/*
 * Dollar-amount entry screen for editing income; all its behaviour comes from the base fragment.
 */
package au.gov.welsarix.elvinor.expressplus.services.nonlodgementtaxreturn.editincome

import au.gov.welsarix.elvinor.expressplus.services.nonlodgementtaxreturn.common.fragments.AbstractNonLodgementTaxReturnEnterDollarAmountFragment

class EditIncomeFragment : AbstractNonLodgementTaxReturnEnterDollarAmountFragment()
