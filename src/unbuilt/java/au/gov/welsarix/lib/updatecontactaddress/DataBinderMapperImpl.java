/*
 * Turns the layout ids and root-view tags of this package's data-binding layouts into binding
 * objects, and binding variable ids into their names. A layout id first passes through
 * INTERNAL_LAYOUT_ID_LOOKUP to a local number from 1 to 67. That number picks one of two switch
 * methods in blocks of 50, where each case checks the root view's tag string before it constructs
 * the matching binding class. InnerLayoutIdLookup goes the other way, from tag string back to
 * layout id, and InnerBrLookup turns ids 0 to 154 into names. The tables are filled once in static
 * initializers and no method here writes to them.
 */
package au.gov.welsarix.lib.updatecontactaddress;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import generated.app.base.lib.address.LayoutId;
import generated.app.base.lib.address.databinding.AccommodationStartDateBinding;
import generated.app.base.lib.address.databinding.CircumstancesPrimaryTenantBinding;
import generated.app.base.lib.address.databinding.HomeSizeBinding;
import generated.app.base.lib.address.databinding.ReasonBinding;
import generated.app.base.lib.address.databinding.SharerAgeBinding;
import generated.app.base.lib.address.databinding.TextFieldViewModelQuestionBinding;
import generated.app.base.lib.address.databinding.ActivityUpdateContactAddressBinding;
import generated.app.base.lib.address.databinding.CircumstancesStartDateBinding;
import generated.app.base.lib.address.databinding.HomeTitleBinding;
import generated.app.base.lib.address.databinding.RecentlySoldBinding;
import generated.app.base.lib.address.databinding.SharerDetailsBinding;
import generated.app.base.lib.address.databinding.UcaTextFieldBinding;
import generated.app.base.lib.address.databinding.CircumstancesTenantBinding;
import generated.app.base.lib.address.databinding.IncomeBinding;
import generated.app.base.lib.address.databinding.RentAccommodationTypeBinding;
import generated.app.base.lib.address.databinding.SharerInformationBinding;
import generated.app.base.lib.address.databinding.AddressStartDateBinding;
import generated.app.base.lib.address.databinding.CircumstancesTypeBinding;
import generated.app.base.lib.address.databinding.IneligibleBinding;
import generated.app.base.lib.address.databinding.RentAmountBinding;
import generated.app.base.lib.address.databinding.SharerLivedTogetherBinding;
import generated.app.base.lib.address.databinding.AutoAddressBinding;
import generated.app.base.lib.address.databinding.ClientBinding;
import generated.app.base.lib.address.databinding.MovingOtherBinding;
import generated.app.base.lib.address.databinding.RentBoardAndLodgingAmountBinding;
import generated.app.base.lib.address.databinding.SharerMoveDateBinding;
import generated.app.base.lib.address.databinding.AutoResultViewBinding;
import generated.app.base.lib.address.databinding.ClientListDataBinding;
import generated.app.base.lib.address.databinding.MovingWithPartnerBinding;
import generated.app.base.lib.address.databinding.RentLodgingAmountBinding;
import generated.app.base.lib.address.databinding.SharerNameBinding;
import generated.app.base.lib.address.databinding.BottomSelectQuestionBinding;
import generated.app.base.lib.address.databinding.ClientListHeadingBinding;
import generated.app.base.lib.address.databinding.MygovAddressBinding;
import generated.app.base.lib.address.databinding.RentSeparateBinding;
import generated.app.base.lib.address.databinding.SharerRelationshipBinding;
import generated.app.base.lib.address.databinding.BulletPointBinding;
import generated.app.base.lib.address.databinding.CompanyOrTrustBinding;
import generated.app.base.lib.address.databinding.NewLocationBinding;
import generated.app.base.lib.address.databinding.RentStartDateBinding;
import generated.app.base.lib.address.databinding.SharerReviewBinding;
import generated.app.base.lib.address.databinding.CaringBinding;
import generated.app.base.lib.address.databinding.DatePickerBinding;
import generated.app.base.lib.address.databinding.NextCancelButtonsBinding;
import generated.app.base.lib.address.databinding.RentTotalBinding;
import generated.app.base.lib.address.databinding.SharerSafetyBinding;
import generated.app.base.lib.address.databinding.CircumstancesAgreementDateBinding;
import generated.app.base.lib.address.databinding.CircumstancesDetailsBinding;
import generated.app.base.lib.address.databinding.DeclarationContentBinding;
import generated.app.base.lib.address.databinding.OptionListQuestionBinding;
import generated.app.base.lib.address.databinding.RentTypeBinding;
import generated.app.base.lib.address.databinding.SharerSexBinding;
import generated.app.base.lib.address.databinding.CircumstancesIncomeBinding;
import generated.app.base.lib.address.databinding.DomesticAddressBinding;
import generated.app.base.lib.address.databinding.OthersOwnHomeBinding;
import generated.app.base.lib.address.databinding.ReviewBinding;
import generated.app.base.lib.address.databinding.SharerSummaryBinding;
import generated.app.base.lib.address.databinding.CircumstancesMarketRateBinding;
import generated.app.base.lib.address.databinding.FailureBinding;
import generated.app.base.lib.address.databinding.Over16Binding;
import generated.app.base.lib.address.databinding.SelfContainedBinding;
import generated.app.base.lib.address.databinding.SiteFeesBinding;
import generated.app.base.lib.address.databinding.CircumstancesNoRentBinding;
import generated.app.base.lib.address.databinding.ForeignAddressBinding;
import generated.app.base.lib.address.databinding.OwnHomeBinding;
import generated.app.base.lib.address.databinding.SharedBinding;
import generated.app.base.lib.address.databinding.SuccessBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields, so every lookup reads the static tables and any two instances behave
 * the same. The local ids 1 to 67 stay inside this class: callers pass and receive LayoutId
 * values, and getDataBinder does the translation.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for an absent key. getDataBinder
   * treats a result of 0 as a layout this class does not hold, so no constant here may use 0.
   */
  private static final int LAYOUT_ACCOMMODATIONSTARTDATE = 1;

  private static final int LAYOUT_ACTIVITYUPDATECONTACTADDRESS = 2;

  private static final int LAYOUT_ADDRESSSTARTDATE = 3;

  private static final int LAYOUT_AUTOADDRESS = 4;

  private static final int LAYOUT_AUTORESULTVIEW = 5;

  private static final int LAYOUT_BOTTOMSELECTQUESTION = 6;

  private static final int LAYOUT_BULLETPOINT = 7;

  private static final int LAYOUT_CARING = 8;

  private static final int LAYOUT_CIRCUMSTANCESAGREEMENTDATE = 9;

  private static final int LAYOUT_CIRCUMSTANCESDETAILS = 10;

  private static final int LAYOUT_CIRCUMSTANCESINCOME = 11;

  private static final int LAYOUT_CIRCUMSTANCESMARKETRATE = 12;

  private static final int LAYOUT_CIRCUMSTANCESNORENT = 13;

  private static final int LAYOUT_CIRCUMSTANCESPRIMARYTENANT = 14;

  private static final int LAYOUT_CIRCUMSTANCESSTARTDATE = 15;

  private static final int LAYOUT_CIRCUMSTANCESTENANT = 16;

  private static final int LAYOUT_CIRCUMSTANCESTYPE = 17;

  private static final int LAYOUT_CLIENT = 18;

  private static final int LAYOUT_CLIENTLISTDATA = 19;

  private static final int LAYOUT_CLIENTLISTHEADING = 20;

  private static final int LAYOUT_COMPANYORTRUST = 21;

  private static final int LAYOUT_DATEPICKER = 22;

  private static final int LAYOUT_DECLARATIONCONTENT = 23;

  private static final int LAYOUT_DOMESTICADDRESS = 24;

  private static final int LAYOUT_FAILURE = 25;

  private static final int LAYOUT_FOREIGNADDRESS = 26;

  private static final int LAYOUT_HOMESIZE = 27;

  private static final int LAYOUT_HOMETITLE = 28;

  private static final int LAYOUT_INCOME = 29;

  private static final int LAYOUT_INELIGIBLE = 30;

  private static final int LAYOUT_MOVINGOTHER = 31;

  private static final int LAYOUT_MOVINGWITHPARTNER = 32;

  private static final int LAYOUT_MYGOVADDRESS = 33;

  private static final int LAYOUT_NEWLOCATION = 34;

  private static final int LAYOUT_NEXTCANCELBUTTONS = 35;

  private static final int LAYOUT_OPTIONLISTQUESTION = 36;

  private static final int LAYOUT_OTHERSOWNHOME = 37;

  private static final int LAYOUT_OVER16 = 38;

  private static final int LAYOUT_OWNHOME = 39;

  private static final int LAYOUT_REASON = 40;

  private static final int LAYOUT_RECENTLYSOLD = 41;

  private static final int LAYOUT_RENTACCOMMODATIONTYPE = 42;

  private static final int LAYOUT_RENTAMOUNT = 43;

  private static final int LAYOUT_RENTBOARDANDLODGINGAMOUNT = 44;

  private static final int LAYOUT_RENTLODGINGAMOUNT = 45;

  private static final int LAYOUT_RENTSEPARATE = 46;

  private static final int LAYOUT_RENTSTARTDATE = 47;

  private static final int LAYOUT_RENTTOTAL = 48;

  private static final int LAYOUT_RENTTYPE = 49;

  /**
   * 50 is the last id built by getDataBinderFromFirstBlock, since (50 - 1) / 50 = 0.
   */
  private static final int LAYOUT_REVIEW = 50;

  /**
   * 51 is the first id of the second block, since (51 - 1) / 50 = 1. So self_contained and every
   * layout after it are built by getDataBinderFromSecondBlock.
   */
  private static final int LAYOUT_SELFCONTAINED = 51;

  private static final int LAYOUT_SHARED = 52;

  private static final int LAYOUT_SHARERAGE = 53;

  private static final int LAYOUT_SHARERDETAILS = 54;

  private static final int LAYOUT_SHARERINFORMATION = 55;

  private static final int LAYOUT_SHARERLIVEDTOGETHER = 56;

  private static final int LAYOUT_SHARERMOVEDATE = 57;

  private static final int LAYOUT_SHARERNAME = 58;

  private static final int LAYOUT_SHARERRELATIONSHIP = 59;

  private static final int LAYOUT_SHARERREVIEW = 60;

  private static final int LAYOUT_SHARERSAFETY = 61;

  private static final int LAYOUT_SHARERSEX = 62;

  private static final int LAYOUT_SHARERSUMMARY = 63;

  private static final int LAYOUT_SITEFEES = 64;

  private static final int LAYOUT_SUCCESS = 65;

  private static final int LAYOUT_TEXTFIELDVIEWMODELQUESTION = 66;

  /**
   * The highest local id, equal to the 67 entries put into both INTERNAL_LAYOUT_ID_LOOKUP and
   * InnerLayoutIdLookup. With the current dispatch, a local id of 101 or more would give block 2,
   * reach neither block method, and make getDataBinder return null.
   */
  private static final int LAYOUT_UCATEXTFIELD = 67;

  /**
   * Translates the LayoutId values, which are arbitrary ints, into the dense local ids 1 to 67
   * that the switch statements use. The initial capacity of 67 matches the number of put calls.
   * The field is public and mutable, but within this class only the static block below writes to
   * it.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(67);

  static {
    // Each put pairs one LayoutId value with its local constant. If two LayoutId values were
    // equal, the later put would replace the earlier one and the first layout would no longer
    // resolve. The order of the puts does not matter, because SparseIntArray keeps its keys sorted
    // itself.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutId.accommodation_start_date, LAYOUT_ACCOMMODATIONSTARTDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutId.activity_update_contact_address, LAYOUT_ACTIVITYUPDATECONTACTADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutId.address_start_date, LAYOUT_ADDRESSSTARTDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutId.auto_address, LAYOUT_AUTOADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutId.auto_result_view, LAYOUT_AUTORESULTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutId.bottom_select_question, LAYOUT_BOTTOMSELECTQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutId.bullet_point, LAYOUT_BULLETPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutId.caring, LAYOUT_CARING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutId.circumstances_agreement_date, LAYOUT_CIRCUMSTANCESAGREEMENTDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutId.circumstances_details, LAYOUT_CIRCUMSTANCESDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutId.circumstances_income, LAYOUT_CIRCUMSTANCESINCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutId.circumstances_market_rate, LAYOUT_CIRCUMSTANCESMARKETRATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutId.circumstances_no_rent, LAYOUT_CIRCUMSTANCESNORENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutId.circumstances_primary_tenant, LAYOUT_CIRCUMSTANCESPRIMARYTENANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutId.circumstances_start_date, LAYOUT_CIRCUMSTANCESSTARTDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutId.circumstances_tenant, LAYOUT_CIRCUMSTANCESTENANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutId.circumstances_type, LAYOUT_CIRCUMSTANCESTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutId.client, LAYOUT_CLIENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutId.client_list_data, LAYOUT_CLIENTLISTDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutId.client_list_heading, LAYOUT_CLIENTLISTHEADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutId.company_or_trust, LAYOUT_COMPANYORTRUST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutId.date_picker, LAYOUT_DATEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutId.declaration_content, LAYOUT_DECLARATIONCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutId.domestic_address, LAYOUT_DOMESTICADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutId.failure, LAYOUT_FAILURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutId.foreign_address, LAYOUT_FOREIGNADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutId.home_size, LAYOUT_HOMESIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutId.home_title, LAYOUT_HOMETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutId.income, LAYOUT_INCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutId.ineligible, LAYOUT_INELIGIBLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutId.moving_other, LAYOUT_MOVINGOTHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutId.moving_with_partner, LAYOUT_MOVINGWITHPARTNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutId.mygov_address, LAYOUT_MYGOVADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutId.new_location, LAYOUT_NEWLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutId.next_cancel_buttons, LAYOUT_NEXTCANCELBUTTONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutId.option_list_question, LAYOUT_OPTIONLISTQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutId.others_own_home, LAYOUT_OTHERSOWNHOME);
    // The layout name over_16 keeps its underscore, while the local constant drops it. The key
    // comes from LayoutId, so only the LayoutId field name has to match the layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutId.over_16, LAYOUT_OVER16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutId.own_home, LAYOUT_OWNHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutId.reason, LAYOUT_REASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutId.recently_sold, LAYOUT_RECENTLYSOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutId.rent_accommodation_type, LAYOUT_RENTACCOMMODATIONTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutId.rent_amount, LAYOUT_RENTAMOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutId.rent_board_and_lodging_amount, LAYOUT_RENTBOARDANDLODGINGAMOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutId.rent_lodging_amount, LAYOUT_RENTLODGINGAMOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutId.rent_separate, LAYOUT_RENTSEPARATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutId.rent_start_date, LAYOUT_RENTSTARTDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutId.rent_total, LAYOUT_RENTTOTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutId.rent_type, LAYOUT_RENTTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutId.review, LAYOUT_REVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutId.self_contained, LAYOUT_SELFCONTAINED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutId.shared, LAYOUT_SHARED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutId.sharer_age, LAYOUT_SHARERAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutId.sharer_details, LAYOUT_SHARERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutId.sharer_information, LAYOUT_SHARERINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutId.sharer_lived_together, LAYOUT_SHARERLIVEDTOGETHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutId.sharer_move_date, LAYOUT_SHARERMOVEDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutId.sharer_name, LAYOUT_SHARERNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutId.sharer_relationship, LAYOUT_SHARERRELATIONSHIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutId.sharer_review, LAYOUT_SHARERREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutId.sharer_safety, LAYOUT_SHARERSAFETY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutId.sharer_sex, LAYOUT_SHARERSEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutId.sharer_summary, LAYOUT_SHARERSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutId.site_fees, LAYOUT_SITEFEES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutId.success, LAYOUT_SUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutId.text_field_view_model_question, LAYOUT_TEXTFIELDVIEWMODELQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutId.uca_text_field, LAYOUT_UCATEXTFIELD);
  }

  /**
   * Entry point for a layout with a single root view, in three steps: map layoutId to a local id,
   * require a tag on the view, then send the id to the block method whose switch builds the
   * binding. For a layoutId this table does not hold, such as one served by a dependency mapper,
   * the lookup yields 0. The method then returns null without reading the view's tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An absent key gives 0, which is never a local id here, so the test below separates known
    // layouts from unknown ones.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be local, so this method never asks views of
      // other layouts to carry a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        // Throwing for a tagless view of a known layout keeps that case apart from the null this
        // method returns for layouts it does not handle.
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are handled in blocks of 50, one method per block.
      int block = (localizedLayoutId - 1) / 50;
      // Worked example: local id 1 gives 0 / 50 = 0 and id 50 gives 49 / 50 = 0, so both go to the
      // first block. Id 51 gives 50 / 50 = 1 and id 67 gives 66 / 50 = 1, so both go to the
      // second.
      if (block == 0) {
        return getDataBinderFromFirstBlock(component, view, localizedLayoutId, tag);
      }
      // For every value held in INTERNAL_LAYOUT_ID_LOOKUP, block is 0 or 1. Any other block value
      // would fall through to the final return null.
      if (block == 1) {
        return getDataBinderFromSecondBlock(component, view, localizedLayoutId, tag);
      }
    }
    // Reached for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP and for a block number other
    // than 0 or 1.
    return null;
  }

  /**
   * Builds bindings for local ids 1 to 50. Each case accepts exactly one tag string of the form
   * "layout/<name>_0", tested with equals on the literal. A tag of another type, or a String with
   * any difference in spelling or suffix, fails the test and raises IllegalArgumentException
   * naming the layout and the tag received. The method is public and does not null-check the tag;
   * a null tag fails equals and also throws IllegalArgumentException, with "Received: null".
   */
  public final ViewDataBinding getDataBinderFromFirstBlock(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    // The cases cover every value from 1 to 50, so the closing return null is reached only when a
    // caller passes an id outside that range.
    switch(localizedLayoutId) {
      case  LAYOUT_ACCOMMODATIONSTARTDATE: {
        // Example: a view from accommodation_start_date tagged "layout/accommodation_start_date_0"
        // yields a new AccommodationStartDateBinding. The same view tagged
        // "layout/address_start_date_0" throws instead, because the layout id, not the tag,
        // chooses the case, and the tag only confirms it.
        if ("layout/accommodation_start_date_0".equals(tag)) {
          return new AccommodationStartDateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for accommodation_start_date is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUPDATECONTACTADDRESS: {
        if ("layout/activity_update_contact_address_0".equals(tag)) {
          return new ActivityUpdateContactAddressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_update_contact_address is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDRESSSTARTDATE: {
        if ("layout/address_start_date_0".equals(tag)) {
          return new AddressStartDateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for address_start_date is invalid. Received: " + tag);
      }
      case  LAYOUT_AUTOADDRESS: {
        if ("layout/auto_address_0".equals(tag)) {
          return new AutoAddressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for auto_address is invalid. Received: " + tag);
      }
      case  LAYOUT_AUTORESULTVIEW: {
        if ("layout/auto_result_view_0".equals(tag)) {
          return new AutoResultViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for auto_result_view is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSELECTQUESTION: {
        if ("layout/bottom_select_question_0".equals(tag)) {
          return new BottomSelectQuestionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_select_question is invalid. Received: " + tag);
      }
      case  LAYOUT_BULLETPOINT: {
        if ("layout/bullet_point_0".equals(tag)) {
          return new BulletPointBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bullet_point is invalid. Received: " + tag);
      }
      case  LAYOUT_CARING: {
        if ("layout/caring_0".equals(tag)) {
          return new CaringBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for caring is invalid. Received: " + tag);
      }
      case  LAYOUT_CIRCUMSTANCESAGREEMENTDATE: {
        if ("layout/circumstances_agreement_date_0".equals(tag)) {
          return new CircumstancesAgreementDateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for circumstances_agreement_date is invalid. Received: " + tag);
      }
      case  LAYOUT_CIRCUMSTANCESDETAILS: {
        if ("layout/circumstances_details_0".equals(tag)) {
          return new CircumstancesDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for circumstances_details is invalid. Received: " + tag);
      }
      case  LAYOUT_CIRCUMSTANCESINCOME: {
        if ("layout/circumstances_income_0".equals(tag)) {
          return new CircumstancesIncomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for circumstances_income is invalid. Received: " + tag);
      }
      case  LAYOUT_CIRCUMSTANCESMARKETRATE: {
        if ("layout/circumstances_market_rate_0".equals(tag)) {
          return new CircumstancesMarketRateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for circumstances_market_rate is invalid. Received: " + tag);
      }
      case  LAYOUT_CIRCUMSTANCESNORENT: {
        if ("layout/circumstances_no_rent_0".equals(tag)) {
          return new CircumstancesNoRentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for circumstances_no_rent is invalid. Received: " + tag);
      }
      case  LAYOUT_CIRCUMSTANCESPRIMARYTENANT: {
        if ("layout/circumstances_primary_tenant_0".equals(tag)) {
          return new CircumstancesPrimaryTenantBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for circumstances_primary_tenant is invalid. Received: " + tag);
      }
      case  LAYOUT_CIRCUMSTANCESSTARTDATE: {
        if ("layout/circumstances_start_date_0".equals(tag)) {
          return new CircumstancesStartDateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for circumstances_start_date is invalid. Received: " + tag);
      }
      case  LAYOUT_CIRCUMSTANCESTENANT: {
        if ("layout/circumstances_tenant_0".equals(tag)) {
          return new CircumstancesTenantBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for circumstances_tenant is invalid. Received: " + tag);
      }
      case  LAYOUT_CIRCUMSTANCESTYPE: {
        if ("layout/circumstances_type_0".equals(tag)) {
          return new CircumstancesTypeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for circumstances_type is invalid. Received: " + tag);
      }
      case  LAYOUT_CLIENT: {
        if ("layout/client_0".equals(tag)) {
          // Tags are matched whole, not by prefix. "layout/client_list_data_0" shares the start
          // "layout/client_" with this literal but is rejected here, because only
          // "layout/client_0" is accepted for local id 18.
          return new ClientBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for client is invalid. Received: " + tag);
      }
      case  LAYOUT_CLIENTLISTDATA: {
        if ("layout/client_list_data_0".equals(tag)) {
          return new ClientListDataBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for client_list_data is invalid. Received: " + tag);
      }
      case  LAYOUT_CLIENTLISTHEADING: {
        if ("layout/client_list_heading_0".equals(tag)) {
          return new ClientListHeadingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for client_list_heading is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPANYORTRUST: {
        if ("layout/company_or_trust_0".equals(tag)) {
          return new CompanyOrTrustBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for company_or_trust is invalid. Received: " + tag);
      }
      case  LAYOUT_DATEPICKER: {
        if ("layout/date_picker_0".equals(tag)) {
          return new DatePickerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for date_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_DECLARATIONCONTENT: {
        if ("layout/declaration_content_0".equals(tag)) {
          return new DeclarationContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for declaration_content is invalid. Received: " + tag);
      }
      case  LAYOUT_DOMESTICADDRESS: {
        if ("layout/domestic_address_0".equals(tag)) {
          return new DomesticAddressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for domestic_address is invalid. Received: " + tag);
      }
      case  LAYOUT_FAILURE: {
        if ("layout/failure_0".equals(tag)) {
          return new FailureBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for failure is invalid. Received: " + tag);
      }
      case  LAYOUT_FOREIGNADDRESS: {
        if ("layout/foreign_address_0".equals(tag)) {
          return new ForeignAddressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for foreign_address is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMESIZE: {
        if ("layout/home_size_0".equals(tag)) {
          return new HomeSizeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for home_size is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMETITLE: {
        if ("layout/home_title_0".equals(tag)) {
          return new HomeTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for home_title is invalid. Received: " + tag);
      }
      case  LAYOUT_INCOME: {
        if ("layout/income_0".equals(tag)) {
          return new IncomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for income is invalid. Received: " + tag);
      }
      case  LAYOUT_INELIGIBLE: {
        if ("layout/ineligible_0".equals(tag)) {
          return new IneligibleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ineligible is invalid. Received: " + tag);
      }
      case  LAYOUT_MOVINGOTHER: {
        if ("layout/moving_other_0".equals(tag)) {
          return new MovingOtherBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for moving_other is invalid. Received: " + tag);
      }
      case  LAYOUT_MOVINGWITHPARTNER: {
        if ("layout/moving_with_partner_0".equals(tag)) {
          return new MovingWithPartnerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for moving_with_partner is invalid. Received: " + tag);
      }
      case  LAYOUT_MYGOVADDRESS: {
        if ("layout/mygov_address_0".equals(tag)) {
          return new MygovAddressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for mygov_address is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWLOCATION: {
        if ("layout/new_location_0".equals(tag)) {
          return new NewLocationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for new_location is invalid. Received: " + tag);
      }
      case  LAYOUT_NEXTCANCELBUTTONS: {
        if ("layout/next_cancel_buttons_0".equals(tag)) {
          return new NextCancelButtonsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for next_cancel_buttons is invalid. Received: " + tag);
      }
      case  LAYOUT_OPTIONLISTQUESTION: {
        if ("layout/option_list_question_0".equals(tag)) {
          return new OptionListQuestionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for option_list_question is invalid. Received: " + tag);
      }
      case  LAYOUT_OTHERSOWNHOME: {
        if ("layout/others_own_home_0".equals(tag)) {
          return new OthersOwnHomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for others_own_home is invalid. Received: " + tag);
      }
      case  LAYOUT_OVER16: {
        // The literal keeps the underscore from the layout name over_16, while the constant and
        // the binding class drop it. A view tagged "layout/over16_0" would therefore throw.
        if ("layout/over_16_0".equals(tag)) {
          return new Over16Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for over_16 is invalid. Received: " + tag);
      }
      case  LAYOUT_OWNHOME: {
        if ("layout/own_home_0".equals(tag)) {
          return new OwnHomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for own_home is invalid. Received: " + tag);
      }
      case  LAYOUT_REASON: {
        if ("layout/reason_0".equals(tag)) {
          return new ReasonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for reason is invalid. Received: " + tag);
      }
      case  LAYOUT_RECENTLYSOLD: {
        if ("layout/recently_sold_0".equals(tag)) {
          return new RecentlySoldBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for recently_sold is invalid. Received: " + tag);
      }
      case  LAYOUT_RENTACCOMMODATIONTYPE: {
        if ("layout/rent_accommodation_type_0".equals(tag)) {
          return new RentAccommodationTypeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for rent_accommodation_type is invalid. Received: " + tag);
      }
      case  LAYOUT_RENTAMOUNT: {
        if ("layout/rent_amount_0".equals(tag)) {
          return new RentAmountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for rent_amount is invalid. Received: " + tag);
      }
      case  LAYOUT_RENTBOARDANDLODGINGAMOUNT: {
        if ("layout/rent_board_and_lodging_amount_0".equals(tag)) {
          return new RentBoardAndLodgingAmountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for rent_board_and_lodging_amount is invalid. Received: " + tag);
      }
      case  LAYOUT_RENTLODGINGAMOUNT: {
        if ("layout/rent_lodging_amount_0".equals(tag)) {
          return new RentLodgingAmountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for rent_lodging_amount is invalid. Received: " + tag);
      }
      case  LAYOUT_RENTSEPARATE: {
        if ("layout/rent_separate_0".equals(tag)) {
          return new RentSeparateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for rent_separate is invalid. Received: " + tag);
      }
      case  LAYOUT_RENTSTARTDATE: {
        if ("layout/rent_start_date_0".equals(tag)) {
          return new RentStartDateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for rent_start_date is invalid. Received: " + tag);
      }
      case  LAYOUT_RENTTOTAL: {
        if ("layout/rent_total_0".equals(tag)) {
          return new RentTotalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for rent_total is invalid. Received: " + tag);
      }
      case  LAYOUT_RENTTYPE: {
        if ("layout/rent_type_0".equals(tag)) {
          return new RentTypeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for rent_type is invalid. Received: " + tag);
      }
      // Local id 50, the last case this block handles.
      case  LAYOUT_REVIEW: {
        if ("layout/review_0".equals(tag)) {
          return new ReviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for review is invalid. Received: " + tag);
      }
    }
    // Reached only by a direct call with an id outside 1 to 50, because getDataBinder sends this
    // method only ids in that range.
    return null;
  }

  /**
   * Handles local ids 51 to 67 the same way as the first block: one exact tag literal per case, a
   * new binding on a match, and IllegalArgumentException otherwise. An id from 1 to 50 matches no
   * case here and gives null.
   */
  public final ViewDataBinding getDataBinderFromSecondBlock(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  LAYOUT_SELFCONTAINED: {
        // Local id 51, the smallest value for which getDataBinder computes block 1.
        if ("layout/self_contained_0".equals(tag)) {
          return new SelfContainedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for self_contained is invalid. Received: " + tag);
      }
      case  LAYOUT_SHARED: {
        if ("layout/shared_0".equals(tag)) {
          return new SharedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for shared is invalid. Received: " + tag);
      }
      case  LAYOUT_SHARERAGE: {
        if ("layout/sharer_age_0".equals(tag)) {
          return new SharerAgeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for sharer_age is invalid. Received: " + tag);
      }
      case  LAYOUT_SHARERDETAILS: {
        if ("layout/sharer_details_0".equals(tag)) {
          return new SharerDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for sharer_details is invalid. Received: " + tag);
      }
      case  LAYOUT_SHARERINFORMATION: {
        if ("layout/sharer_information_0".equals(tag)) {
          return new SharerInformationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for sharer_information is invalid. Received: " + tag);
      }
      case  LAYOUT_SHARERLIVEDTOGETHER: {
        if ("layout/sharer_lived_together_0".equals(tag)) {
          return new SharerLivedTogetherBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for sharer_lived_together is invalid. Received: " + tag);
      }
      case  LAYOUT_SHARERMOVEDATE: {
        if ("layout/sharer_move_date_0".equals(tag)) {
          return new SharerMoveDateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for sharer_move_date is invalid. Received: " + tag);
      }
      case  LAYOUT_SHARERNAME: {
        if ("layout/sharer_name_0".equals(tag)) {
          return new SharerNameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for sharer_name is invalid. Received: " + tag);
      }
      case  LAYOUT_SHARERRELATIONSHIP: {
        if ("layout/sharer_relationship_0".equals(tag)) {
          return new SharerRelationshipBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for sharer_relationship is invalid. Received: " + tag);
      }
      case  LAYOUT_SHARERREVIEW: {
        if ("layout/sharer_review_0".equals(tag)) {
          return new SharerReviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for sharer_review is invalid. Received: " + tag);
      }
      case  LAYOUT_SHARERSAFETY: {
        if ("layout/sharer_safety_0".equals(tag)) {
          return new SharerSafetyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for sharer_safety is invalid. Received: " + tag);
      }
      case  LAYOUT_SHARERSEX: {
        if ("layout/sharer_sex_0".equals(tag)) {
          return new SharerSexBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for sharer_sex is invalid. Received: " + tag);
      }
      case  LAYOUT_SHARERSUMMARY: {
        if ("layout/sharer_summary_0".equals(tag)) {
          return new SharerSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for sharer_summary is invalid. Received: " + tag);
      }
      case  LAYOUT_SITEFEES: {
        if ("layout/site_fees_0".equals(tag)) {
          return new SiteFeesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for site_fees is invalid. Received: " + tag);
      }
      case  LAYOUT_SUCCESS: {
        if ("layout/success_0".equals(tag)) {
          return new SuccessBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for success is invalid. Received: " + tag);
      }
      case  LAYOUT_TEXTFIELDVIEWMODELQUESTION: {
        // The literal is the full layout name text_field_view_model_question plus the _0 suffix.
        // On a mismatch the received tag is echoed in the message, which shows which layout the
        // view was really inflated from.
        if ("layout/text_field_view_model_question_0".equals(tag)) {
          return new TextFieldViewModelQuestionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for text_field_view_model_question is invalid. Received: " + tag);
      }
      case  LAYOUT_UCATEXTFIELD: {
        if ("layout/uca_text_field_0".equals(tag)) {
          // Local id 67, the highest value in INTERNAL_LAYOUT_ID_LOOKUP and the last case
          // reachable through getDataBinder.
          return new UcaTextFieldBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for uca_text_field is invalid. Received: " + tag);
      }
    }
    // As in the first block, reached only for ids this switch does not list, which means 1 to 50
    // or anything above 67.
    return null;
  }

  /**
   * Variant for a binding whose layout has several root views. It returns null for a null or empty
   * array and for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP. For a known id it checks only
   * that the first view has a tag, throws if it does not, and otherwise also returns null, since
   * no switch follows the check. For this package's layouts, a binding object comes only from the
   * single-view getDataBinder.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The emptiness test runs before views[0] is read, so an empty array returns null instead of
    // raising an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other elements of the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverses the tag checks in the block methods, turning a root-view tag such as
   * "layout/caring_0" back into LayoutId.caring. A null tag, or any string that is not one of the
   * 67 keys, gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, without a map lookup.
    if (tag == null) {
      return 0;
    }
    // Lookup is by exact string, so a tag that differs in case or suffix, such as
    // "layout/caring_1", finds no entry.
    final Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map holds boxed Integers, so a miss comes back as null. The null is replaced by 0 before
    // unboxing, which avoids a NullPointerException from unboxing a null.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name through InnerBrLookup, for example 4 into "address"
   * and 0 into "_all". SparseArray.get returns null for an id with no entry, so any id below 0 or
   * above 154 gives null rather than an exception, and callers must allow for null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds new mapper instances on every call. The list holds the base adapters mapper and the
   * mapper from the au.gov.welsarix.elvinor.core package. These let layouts and BR ids from those
   * packages resolve through their own tables instead of this one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added: the base adapters mapper first and the core
    // package mapper second. A new list is made on each call, so a caller may change it without
    // affecting later calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new au.gov.welsarix.elvinor.core.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binding variable names keyed by numeric id. The ids run without gaps from 0 to 154, so the 155
   * entries exactly fill the initial capacity. Within this class only convertBrIdToString reads
   * the table.
   */
  public static class InnerBrLookup {
    /**
     * The keys are ints, so a SparseArray stores them without boxing and finds them by binary
     * search over its sorted keys.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(155);

    static {
      // In Android data binding, id 0 is _all, which stands for every bindable property at once.
      // The other 154 names follow from id 1 in sorted order.
      sKeys.put(0, "_all");
      sKeys.put(1, "accommodationEditButton");
      sKeys.put(2, "accommodationSummary");
      sKeys.put(3, "addButton");
      sKeys.put(4, "address");
      sKeys.put(5, "addressAdapter");
      sKeys.put(6, "addressEditButton");
      sKeys.put(7, "addressSummary");
      sKeys.put(8, "age");
      sKeys.put(9, "backButton");
      sKeys.put(10, "background");
      sKeys.put(11, "backgroundColor");
      sKeys.put(12, "backgroundDrawable");
      sKeys.put(13, "bodyText");
      sKeys.put(14, "bodyTextLabel");
      sKeys.put(15, "bottomSheet");
      sKeys.put(16, "bullets");
      sKeys.put(17, "button");
      sKeys.put(18, "cancelButton");
      sKeys.put(19, "carerEditButton");
      sKeys.put(20, "checkCharacter");
      sKeys.put(21, "checkColor");
      sKeys.put(22, "checked");
      sKeys.put(23, "checkedBackgroundColor");
      sKeys.put(24, "clickListener");
      sKeys.put(25, "clients");
      sKeys.put(26, "colour");
      sKeys.put(27, "completedProgress");
      sKeys.put(28, "completionPercent");
      sKeys.put(29, "data");
      sKeys.put(30, "dataAsString");
      sKeys.put(31, "date");
      sKeys.put(32, "deleteButton");
      sKeys.put(33, "description");
      sKeys.put(34, "dialog");
      sKeys.put(35, "dialogText");
      sKeys.put(36, "displayAddress");
      sKeys.put(37, "documentsEmptyVisibility");
      sKeys.put(38, "editButton");
      sKeys.put(39, "enabled");
      sKeys.put(40, "entries");
      sKeys.put(41, "error");
      sKeys.put(42, "errorVisibility");
      sKeys.put(43, "errorVisible");
      sKeys.put(44, "fieldLabel");
      sKeys.put(45, "finishButton");
      sKeys.put(46, "firstName");
      sKeys.put(47, "fullAddress");
      sKeys.put(48, "fullAddressError");
      sKeys.put(49, "fullAddressErrorMessage");
      sKeys.put(50, "fullAddressLabel");
      sKeys.put(51, "heading");
      sKeys.put(52, "headingVisibility");
      sKeys.put(53, "helpText");
      sKeys.put(54, "hidden");
      sKeys.put(55, "hint");
      sKeys.put(56, "homeOwnershipEditButton");
      sKeys.put(57, "homeOwnershipSummary");
      sKeys.put(58, "icon");
      sKeys.put(59, "iconColor");
      sKeys.put(60, "iconVisible");
      sKeys.put(61, "index");
      sKeys.put(62, "indexMultiTextOptionsEntries");
      sKeys.put(63, "invalid");
      sKeys.put(64, "isDocumentsEmpty");
      sKeys.put(65, "isLettersEmpty");
      sKeys.put(66, "itemClicked");
      sKeys.put(67, "jsDotPoints");
      sKeys.put(68, "label");
      // The names are sorted by character code, so uppercase letters come before lowercase. That
      // places labelTextColour and labelVisibility ahead of labels, and subLabels ahead of
      // subheading.
      sKeys.put(69, "labelTextColour");
      sKeys.put(70, "labelVisibility");
      sKeys.put(71, "labels");
      sKeys.put(72, "lastName");
      sKeys.put(73, "leftButton");
      sKeys.put(74, "leftLabel");
      sKeys.put(75, "leftText");
      sKeys.put(76, "listOptions");
      sKeys.put(77, "livingCircumstancesEditButton");
      sKeys.put(78, "livingCircumstancesSummary");
      sKeys.put(79, "loadingVisibility");
      sKeys.put(80, "magnifyingGlassVisibility");
      sKeys.put(81, "malepEditButton");
      sKeys.put(82, "malepSummary");
      sKeys.put(83, "maxLength");
      sKeys.put(84, "menuIcon");
      sKeys.put(85, "message");
      sKeys.put(86, "messageVisibility");
      sKeys.put(87, "model");
      sKeys.put(88, "multiple");
      sKeys.put(89, "name");
      sKeys.put(90, "nextButton");
      sKeys.put(91, "nonCheckedBackgroundColor");
      sKeys.put(92, "notLoadingVisibility");
      sKeys.put(93, "options");
      sKeys.put(94, "overseasButton");
      sKeys.put(95, "paddingLeft");
      sKeys.put(96, "paddingRight");
      sKeys.put(97, "pages");
      sKeys.put(98, "parentLabel");
      sKeys.put(99, "placeholder");
      sKeys.put(100, "postcodeInput");
      sKeys.put(101, "previewBitmap");
      sKeys.put(102, "progress");
      sKeys.put(103, "progressBarVisible");
      sKeys.put(104, "progressVisible");
      sKeys.put(105, "readOnly");
      sKeys.put(106, "relationship");
      sKeys.put(107, "rentAmount");
      sKeys.put(108, "rentBoardAndLodgingAmount");
      sKeys.put(109, "rentBoardAndLodgingFrequency");
      sKeys.put(110, "rentEditButton");
      sKeys.put(111, "rentFrequency");
      sKeys.put(112, "rentLodgingAmount");
      sKeys.put(113, "rentLodgingFrequency");
      sKeys.put(114, "rentSummary");
      sKeys.put(115, "rentTotal");
      sKeys.put(116, "rightButton");
      sKeys.put(117, "rightLabel");
      sKeys.put(118, "rightText");
      sKeys.put(119, "rowOne");
      sKeys.put(120, "rowThree");
      sKeys.put(121, "rowTwo");
      sKeys.put(122, "selected");
      sKeys.put(123, "selectedItemPosition");
      sKeys.put(124, "selectedValues");
      sKeys.put(125, "sex");
      sKeys.put(126, "sharerEditButton");
      sKeys.put(127, "sharerSummary");
      sKeys.put(128, "state");
      sKeys.put(129, "statusText");
      sKeys.put(130, "streetInput1");
      sKeys.put(131, "streetInput2");
      sKeys.put(132, "styledLabel");
      sKeys.put(133, "styledLabelVisibility");
      sKeys.put(134, "styledSubtext");
      sKeys.put(135, "styledSubtextVisibility");
      sKeys.put(136, "subLabels");
      sKeys.put(137, "subheading");
      sKeys.put(138, "suburbInput");
      sKeys.put(139, "tempData");
      sKeys.put(140, "text");
      sKeys.put(141, "textColor");
      sKeys.put(142, "textColour");
      sKeys.put(143, "textField");
      sKeys.put(144, "textSize");
      sKeys.put(145, "textStyle");
      sKeys.put(146, "tickTextSize");
      sKeys.put(147, "title");
      sKeys.put(148, "titleVisibility");
      sKeys.put(149, "type");
      sKeys.put(150, "value");
      sKeys.put(151, "values");
      sKeys.put(152, "view");
      // visible, at 154, is the highest id. Any id above it, such as 155, misses in
      // convertBrIdToString and yields null.
      sKeys.put(153, "visibility");
      sKeys.put(154, "visible");
    }
  }

  /**
   * Maps each root-view tag string to its LayoutId value for getLayoutId. Its 67 keys are the same
   * literals the two block methods compare against. A tag added or renamed in one place must also
   * change in the other, or getLayoutId and getDataBinder will disagree about a layout.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(67);

    static {
      // Every key starts with layout/ and ends with _0, the same form checked for that layout in
      // getDataBinderFromFirstBlock or getDataBinderFromSecondBlock. A duplicate key would replace
      // the earlier value, so the first layout could no longer be found by its tag.
      sKeys.put("layout/accommodation_start_date_0", LayoutId.accommodation_start_date);
      sKeys.put("layout/activity_update_contact_address_0", LayoutId.activity_update_contact_address);
      sKeys.put("layout/address_start_date_0", LayoutId.address_start_date);
      sKeys.put("layout/auto_address_0", LayoutId.auto_address);
      sKeys.put("layout/auto_result_view_0", LayoutId.auto_result_view);
      sKeys.put("layout/bottom_select_question_0", LayoutId.bottom_select_question);
      sKeys.put("layout/bullet_point_0", LayoutId.bullet_point);
      sKeys.put("layout/caring_0", LayoutId.caring);
      sKeys.put("layout/circumstances_agreement_date_0", LayoutId.circumstances_agreement_date);
      sKeys.put("layout/circumstances_details_0", LayoutId.circumstances_details);
      sKeys.put("layout/circumstances_income_0", LayoutId.circumstances_income);
      sKeys.put("layout/circumstances_market_rate_0", LayoutId.circumstances_market_rate);
      sKeys.put("layout/circumstances_no_rent_0", LayoutId.circumstances_no_rent);
      sKeys.put("layout/circumstances_primary_tenant_0", LayoutId.circumstances_primary_tenant);
      sKeys.put("layout/circumstances_start_date_0", LayoutId.circumstances_start_date);
      sKeys.put("layout/circumstances_tenant_0", LayoutId.circumstances_tenant);
      sKeys.put("layout/circumstances_type_0", LayoutId.circumstances_type);
      sKeys.put("layout/client_0", LayoutId.client);
      sKeys.put("layout/client_list_data_0", LayoutId.client_list_data);
      sKeys.put("layout/client_list_heading_0", LayoutId.client_list_heading);
      sKeys.put("layout/company_or_trust_0", LayoutId.company_or_trust);
      sKeys.put("layout/date_picker_0", LayoutId.date_picker);
      sKeys.put("layout/declaration_content_0", LayoutId.declaration_content);
      sKeys.put("layout/domestic_address_0", LayoutId.domestic_address);
      sKeys.put("layout/failure_0", LayoutId.failure);
      sKeys.put("layout/foreign_address_0", LayoutId.foreign_address);
      sKeys.put("layout/home_size_0", LayoutId.home_size);
      sKeys.put("layout/home_title_0", LayoutId.home_title);
      sKeys.put("layout/income_0", LayoutId.income);
      sKeys.put("layout/ineligible_0", LayoutId.ineligible);
      sKeys.put("layout/moving_other_0", LayoutId.moving_other);
      sKeys.put("layout/moving_with_partner_0", LayoutId.moving_with_partner);
      sKeys.put("layout/mygov_address_0", LayoutId.mygov_address);
      sKeys.put("layout/new_location_0", LayoutId.new_location);
      sKeys.put("layout/next_cancel_buttons_0", LayoutId.next_cancel_buttons);
      sKeys.put("layout/option_list_question_0", LayoutId.option_list_question);
      sKeys.put("layout/others_own_home_0", LayoutId.others_own_home);
      sKeys.put("layout/over_16_0", LayoutId.over_16);
      sKeys.put("layout/own_home_0", LayoutId.own_home);
      sKeys.put("layout/reason_0", LayoutId.reason);
      sKeys.put("layout/recently_sold_0", LayoutId.recently_sold);
      sKeys.put("layout/rent_accommodation_type_0", LayoutId.rent_accommodation_type);
      sKeys.put("layout/rent_amount_0", LayoutId.rent_amount);
      sKeys.put("layout/rent_board_and_lodging_amount_0", LayoutId.rent_board_and_lodging_amount);
      sKeys.put("layout/rent_lodging_amount_0", LayoutId.rent_lodging_amount);
      sKeys.put("layout/rent_separate_0", LayoutId.rent_separate);
      sKeys.put("layout/rent_start_date_0", LayoutId.rent_start_date);
      sKeys.put("layout/rent_total_0", LayoutId.rent_total);
      sKeys.put("layout/rent_type_0", LayoutId.rent_type);
      sKeys.put("layout/review_0", LayoutId.review);
      // From here on the keys belong to layouts whose local ids are 51 and above. The order of
      // these puts has no effect on lookups, since a HashMap keeps no order.
      sKeys.put("layout/self_contained_0", LayoutId.self_contained);
      sKeys.put("layout/shared_0", LayoutId.shared);
      sKeys.put("layout/sharer_age_0", LayoutId.sharer_age);
      sKeys.put("layout/sharer_details_0", LayoutId.sharer_details);
      sKeys.put("layout/sharer_information_0", LayoutId.sharer_information);
      sKeys.put("layout/sharer_lived_together_0", LayoutId.sharer_lived_together);
      sKeys.put("layout/sharer_move_date_0", LayoutId.sharer_move_date);
      sKeys.put("layout/sharer_name_0", LayoutId.sharer_name);
      sKeys.put("layout/sharer_relationship_0", LayoutId.sharer_relationship);
      sKeys.put("layout/sharer_review_0", LayoutId.sharer_review);
      sKeys.put("layout/sharer_safety_0", LayoutId.sharer_safety);
      sKeys.put("layout/sharer_sex_0", LayoutId.sharer_sex);
      sKeys.put("layout/sharer_summary_0", LayoutId.sharer_summary);
      sKeys.put("layout/site_fees_0", LayoutId.site_fees);
      sKeys.put("layout/success_0", LayoutId.success);
      sKeys.put("layout/text_field_view_model_question_0", LayoutId.text_field_view_model_question);
      sKeys.put("layout/uca_text_field_0", LayoutId.uca_text_field);
    }
  }
}
