package au.gov.welsarix.lib.updatecontactaddress.views

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.widget.AutoCompleteTextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.shared.common.modules.contactaddress.BR
import app.shared.common.modules.contactaddress.views.BaseView
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.lib.updatecontactaddress.viewmodel.*

/** Shown while the script starts. */
@SuppressLint("ViewConstructor")
class InitialisingView(context: Context) : android.widget.FrameLayout(context) {
    init {
        LayoutInflater.from(context).inflate(R.layout.uca_initialising, this, true)
    }
}

/**
 * A page of the flow on its layout, bound to its view model (the layout's Next, Cancel, options,
 * drop-down answer or date follow the model).
 */
@SuppressLint("ViewConstructor")
open class PageView(context: Context, model: Any, layout: Int) : BaseView(context, model) {
    init {
        DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), layout, this, true).apply {
            setVariable(BR.viewModel, model)
            setVariable(BR.view, this@PageView)
        }
    }
}

/** A question answered by typing, on the text field layout. */
@SuppressLint("ViewConstructor")
open class TextPageView(context: Context, model: TextFieldViewModelQuestion) :
    TextFieldViewQuestion(context, model, R.layout.uca_text_field) {
    init {
        initialise()
    }
}

/** The address search: what is typed goes to the script, whose suggestions the list shows. */
@SuppressLint("ViewConstructor")
class AutoAddressView(context: Context, val model: AutoAddressViewModel) : PageView(context, model, R.layout.uca_auto_address) {
    init {
        findViewById<AutoCompleteTextView>(R.id.uca_address_search).apply {
            setAdapter(model.addressAdapter)
            setOnItemClickListener { _, _, position, _ -> model.itemClicked(position) }
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) = model.addressTextChanged(s.toString())
            })
        }
    }
}

@SuppressLint("ViewConstructor")
class CircumstancesIncomeView(context: Context, val model: CircumstancesIncomeViewModel) : PageView(context, model, R.layout.uca_option_list_question)

@SuppressLint("ViewConstructor")
class CircumstancesMarketRateView(context: Context, val model: CircumstancesMarketRateViewModel) : PageView(context, model, R.layout.uca_option_list_question)

@SuppressLint("ViewConstructor")
class CircumstancesNoRentView(context: Context, val model: CircumstancesNoRentViewModel) : PageView(context, model, R.layout.uca_option_list_question)

@SuppressLint("ViewConstructor")
class CircumstancesPrimaryTenantView(context: Context, val model: CircumstancesPrimaryTenantViewModel) : PageView(context, model, R.layout.uca_option_list_question)

@SuppressLint("ViewConstructor")
class CircumstancesTenantView(context: Context, val model: CircumstancesTenantViewModel) : PageView(context, model, R.layout.uca_option_list_question)

@SuppressLint("ViewConstructor")
class CompanyOrTrustView(context: Context, val model: CompanyOrTrustViewModel) : PageView(context, model, R.layout.uca_option_list_question)

@SuppressLint("ViewConstructor")
class HomeSizeView(context: Context, val model: HomeSizeViewModel) : PageView(context, model, R.layout.uca_option_list_question)

@SuppressLint("ViewConstructor")
class HomeTitleView(context: Context, val model: HomeTitleViewModel) : PageView(context, model, R.layout.uca_option_list_question)

@SuppressLint("ViewConstructor")
class IncomeView(context: Context, val model: IncomeViewModel) : PageView(context, model, R.layout.uca_option_list_question)

@SuppressLint("ViewConstructor")
class MovingWithPartnerView(context: Context, val model: MovingWithPartnerViewModel) : PageView(context, model, R.layout.uca_option_list_question)

@SuppressLint("ViewConstructor")
class NewLocationView(context: Context, val model: NewLocationViewModel) : PageView(context, model, R.layout.uca_option_list_question)

@SuppressLint("ViewConstructor")
class OthersOwnHomeView(context: Context, val model: OthersOwnHomeViewModel) : PageView(context, model, R.layout.uca_option_list_question)

@SuppressLint("ViewConstructor")
class Over16View(context: Context, val model: Over16ViewModel) : PageView(context, model, R.layout.uca_option_list_question)

@SuppressLint("ViewConstructor")
class OwnHomeView(context: Context, val model: OwnHomeViewModel) : PageView(context, model, R.layout.uca_option_list_question)

@SuppressLint("ViewConstructor")
class RecentlySoldView(context: Context, val model: RecentlySoldViewModel) : PageView(context, model, R.layout.uca_option_list_question)

@SuppressLint("ViewConstructor")
class RentSeparateView(context: Context, val model: RentSeparateViewModel) : PageView(context, model, R.layout.uca_option_list_question)

@SuppressLint("ViewConstructor")
class SelfContainedView(context: Context, val model: SelfContainedViewModel) : PageView(context, model, R.layout.uca_option_list_question)

@SuppressLint("ViewConstructor")
class SharedView(context: Context, val model: SharedViewModel) : PageView(context, model, R.layout.uca_option_list_question)

@SuppressLint("ViewConstructor")
class SharerLivedTogetherView(context: Context, val model: SharerLivedTogetherViewModel) : PageView(context, model, R.layout.uca_option_list_question)

@SuppressLint("ViewConstructor")
class SharerRelationshipView(context: Context, val model: SharerRelationshipViewModel) : PageView(context, model, R.layout.uca_option_list_question)

@SuppressLint("ViewConstructor")
class SharerSafetyView(context: Context, val model: SharerSafetyViewModel) : PageView(context, model, R.layout.uca_option_list_question)

@SuppressLint("ViewConstructor")
class SharerSexView(context: Context, val model: SharerSexViewModel) : PageView(context, model, R.layout.uca_option_list_question)

@SuppressLint("ViewConstructor")
class SharerSummaryView(context: Context, val model: SharerSummaryViewModel) : PageView(context, model, R.layout.uca_option_list_question)

@SuppressLint("ViewConstructor")
class SiteFeesView(context: Context, val model: SiteFeesViewModel) : PageView(context, model, R.layout.uca_option_list_question)

@SuppressLint("ViewConstructor")
class CircumstancesTypeView(context: Context, val model: CircumstancesTypeViewModel) : PageView(context, model, R.layout.uca_bottom_select_question)

@SuppressLint("ViewConstructor")
class MyGovAddressView(context: Context, val model: MyGovAddressViewModel) : PageView(context, model, R.layout.uca_bottom_select_question)

@SuppressLint("ViewConstructor")
class ReasonView(context: Context, val model: ReasonViewModel) : PageView(context, model, R.layout.uca_bottom_select_question)

@SuppressLint("ViewConstructor")
class RentAccommodationTypeView(context: Context, val model: RentAccommodationTypeViewModel) : PageView(context, model, R.layout.uca_bottom_select_question)

@SuppressLint("ViewConstructor")
class RentTypeView(context: Context, val model: RentTypeViewModel) : PageView(context, model, R.layout.uca_bottom_select_question)

@SuppressLint("ViewConstructor")
class AccommodationStartDateView(context: Context, val model: AccommodationStartDateViewModel) : PageView(context, model, R.layout.uca_date_picker)

@SuppressLint("ViewConstructor")
class AddressStartDateView(context: Context, val model: AddressStartDateViewModel) : PageView(context, model, R.layout.uca_date_picker)

@SuppressLint("ViewConstructor")
class CircumstancesAgreementDateView(context: Context, val model: CircumstancesAgreementDateViewModel) : PageView(context, model, R.layout.uca_date_picker)

@SuppressLint("ViewConstructor")
class CircumstancesStartDateView(context: Context, val model: CircumstancesStartDateViewModel) : PageView(context, model, R.layout.uca_date_picker)

@SuppressLint("ViewConstructor")
class RentStartDateView(context: Context, val model: RentStartDateViewModel) : PageView(context, model, R.layout.uca_date_picker)

@SuppressLint("ViewConstructor")
class SharerMoveDateView(context: Context, val model: SharerMoveDateViewModel) : PageView(context, model, R.layout.uca_date_picker)

@SuppressLint("ViewConstructor")
class IneligibleView(context: Context, val model: IneligibleViewModel) : PageView(context, model, R.layout.uca_page)

@SuppressLint("ViewConstructor")
class FailureView(context: Context, val model: FailureViewModel) : PageView(context, model, R.layout.uca_page)

@SuppressLint("ViewConstructor")
class SuccessView(context: Context, val model: SuccessViewModel) : PageView(context, model, R.layout.uca_page)

@SuppressLint("ViewConstructor")
class SharerInformationView(context: Context, val model: SharerInformationViewModel) : PageView(context, model, R.layout.uca_page)

@SuppressLint("ViewConstructor")
class CaringView(context: Context, val model: CaringViewModel) : PageView(context, model, R.layout.uca_page)

@SuppressLint("ViewConstructor")
class ReviewView(context: Context, val model: ReviewViewModel) : PageView(context, model, R.layout.uca_page)

@SuppressLint("ViewConstructor")
class SharerReviewView(context: Context, val model: SharerReviewViewModel) : PageView(context, model, R.layout.uca_page)

@SuppressLint("ViewConstructor")
class CircumstancesDetailsView(context: Context, model: CircumstancesDetailsViewModel) : TextPageView(context, model)

@SuppressLint("ViewConstructor")
class MovingOtherView(context: Context, model: MovingOtherViewModel) : TextPageView(context, model)

@SuppressLint("ViewConstructor")
class SharerAgeView(context: Context, model: SharerAgeViewModel) : TextPageView(context, model)

@SuppressLint("ViewConstructor")
class SharerDetailsView(context: Context, model: SharerDetailsViewModel) : TextPageView(context, model)
