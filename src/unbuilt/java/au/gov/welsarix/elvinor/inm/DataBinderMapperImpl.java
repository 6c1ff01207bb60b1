/*
 * Routes Android data binding requests for the 34 layouts of this module to their generated
 * binding classes, and answers the reverse lookups the data binding runtime asks of a mapper. A
 * layout resource id from LayoutIdConstants is first turned into a small private index through
 * INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then switches on that index and checks the root view's
 * tag before constructing the matching binding. getLayoutId goes the other way, from a tag string
 * to a resource id, through InnerLayoutIdLookup, and convertBrIdToString names a bindable property
 * id through InnerBrLookup. collectDependencies hands back two further mappers for layouts and
 * properties outside this module, and all lookups read static tables filled once in static
 * initialisers.
 */
package au.gov.welsarix.elvinor.inm;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.shared.ui.modules.inm.LayoutIdConstants;
import app.shared.ui.modules.inm.binding.ActivityBinding;
import app.shared.ui.modules.inm.binding.CardTitleBinding;
import app.shared.ui.modules.inm.binding.TextFieldItemBinding;
import app.shared.ui.modules.inm.binding.AddPaymentDashboardBinding;
import app.shared.ui.modules.inm.binding.CardTransferFundsArrowsBinding;
import app.shared.ui.modules.inm.binding.TextSearchFieldItemBinding;
import app.shared.ui.modules.inm.binding.CardTransferFundsBasicCardsBinding;
import app.shared.ui.modules.inm.binding.TransferAmountKeyboardBinding;
import app.shared.ui.modules.inm.binding.AddPaymentWhatBinding;
import app.shared.ui.modules.inm.binding.CardTransferFundsImAccountBinding;
import app.shared.ui.modules.inm.binding.TransferFundsBinding;
import app.shared.ui.modules.inm.binding.AddPaymentWhoBinding;
import app.shared.ui.modules.inm.binding.ConfirmSubmitBinding;
import app.shared.ui.modules.inm.binding.ViewContentBinding;
import app.shared.ui.modules.inm.binding.BcHistoryHeaderBinding;
import app.shared.ui.modules.inm.binding.ExpensesHistoryBinding;
import app.shared.ui.modules.inm.binding.ViewHeaderBinding;
import app.shared.ui.modules.inm.binding.CardAccountSummaryBinding;
import app.shared.ui.modules.inm.binding.ExpensesHistoryListViewItemBinding;
import app.shared.ui.modules.inm.binding.ViewHeaderCardBinding;
import app.shared.ui.modules.inm.binding.CardDashboardWhatBinding;
import app.shared.ui.modules.inm.binding.HelpBinding;
import app.shared.ui.modules.inm.binding.ViewSummaryBinding;
import app.shared.ui.modules.inm.binding.CardDashboardWhoBinding;
import app.shared.ui.modules.inm.binding.HistoryListViewHeaderBinding;
import app.shared.ui.modules.inm.binding.CardHistoriesBorBinding;
import app.shared.ui.modules.inm.binding.CardHistoryHeaderBinding;
import app.shared.ui.modules.inm.binding.HistoryListViewItemBinding;
import app.shared.ui.modules.inm.binding.CardHistoryListBinding;
import app.shared.ui.modules.inm.binding.ImHistoryHeaderBinding;
import app.shared.ui.modules.inm.binding.CardOrgSearchResultsBinding;
import app.shared.ui.modules.inm.binding.OrgSearchBinding;
import app.shared.ui.modules.inm.binding.CardPaymentReceiptBinding;
import app.shared.ui.modules.inm.binding.OrgSearchListViewItemBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout appears in four places that must agree: a LAYOUT_ index constant, a put into
 * INTERNAL_LAYOUT_ID_LOOKUP, a case with its tag string in the single-view getDataBinder, and an
 * entry in InnerLayoutIdLookup. Leaving one out makes that layout give null from getDataBinder,
 * throw on its tag, or give 0 from getLayoutId.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Private indices run from 1 to 34 with no gaps and never use 0, because SparseIntArray.get
   * returns 0 for a missing key and getDataBinder reads 0 as a layout this module does not own.
   * They only need to be distinct within this class, since they never leave it.
   */
  private static final int LAYOUT_INMACTIVITY = 1;

  private static final int LAYOUT_INMADDPAYMENTDASHBOARD = 2;

  private static final int LAYOUT_INMADDPAYMENTWHAT = 3;

  private static final int LAYOUT_INMADDPAYMENTWHO = 4;

  private static final int LAYOUT_INMBCHISTORYHEADER = 5;

  private static final int LAYOUT_INMCARDACCOUNTSUMMARY = 6;

  private static final int LAYOUT_INMCARDDASHBOARDWHAT = 7;

  private static final int LAYOUT_INMCARDDASHBOARDWHO = 8;

  private static final int LAYOUT_INMCARDHISTORIESBOR = 9;

  private static final int LAYOUT_INMCARDHISTORYHEADER = 10;

  private static final int LAYOUT_INMCARDHISTORYLIST = 11;

  private static final int LAYOUT_INMCARDORGSEARCHRESULTS = 12;

  private static final int LAYOUT_INMCARDPAYMENTRECEIPT = 13;

  private static final int LAYOUT_INMCARDTITLE = 14;

  private static final int LAYOUT_INMCARDTRANSFERFUNDSARROWS = 15;

  private static final int LAYOUT_INMCARDTRANSFERFUNDSBASICCARDS = 16;

  private static final int LAYOUT_INMCARDTRANSFERFUNDSIMACCOUNT = 17;

  private static final int LAYOUT_INMCONFIRMSUBMIT = 18;

  private static final int LAYOUT_INMEXPENSESHISTORY = 19;

  private static final int LAYOUT_INMEXPENSESHISTORYLISTVIEWITEM = 20;

  private static final int LAYOUT_INMHELP = 21;

  private static final int LAYOUT_INMHISTORYLISTVIEWHEADER = 22;

  private static final int LAYOUT_INMHISTORYLISTVIEWITEM = 23;

  private static final int LAYOUT_INMIMHISTORYHEADER = 24;

  private static final int LAYOUT_INMORGSEARCH = 25;

  private static final int LAYOUT_INMORGSEARCHLISTVIEWITEM = 26;

  private static final int LAYOUT_INMTEXTFIELDITEM = 27;

  private static final int LAYOUT_INMTEXTSEARCHFIELDITEM = 28;

  private static final int LAYOUT_INMTRANSFERAMOUNTKEYBOARD = 29;

  private static final int LAYOUT_INMTRANSFERFUNDS = 30;

  private static final int LAYOUT_INMVIEWCONTENT = 31;

  private static final int LAYOUT_INMVIEWHEADER = 32;

  private static final int LAYOUT_INMVIEWHEADERCARD = 33;

  /**
   * The highest index, 34, equals the number of layouts and the capacity given to each 34-entry
   * table below.
   */
  private static final int LAYOUT_INMVIEWSUMMARY = 34;

  /**
   * Maps a layout resource id to its private index and is sized for its 34 entries. The field is
   * public and the array itself is mutable, so any write to it changes which layouts getDataBinder
   * recognises.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(34);

  static {
    // Keys come from LayoutIdConstants and values are the private indices; the order of these puts
    // does not matter, but if a key were put twice only the last value would be kept.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIdConstants.inm_activity, LAYOUT_INMACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIdConstants.inm_add_payment_dashboard, LAYOUT_INMADDPAYMENTDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIdConstants.inm_add_payment_what, LAYOUT_INMADDPAYMENTWHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIdConstants.inm_add_payment_who, LAYOUT_INMADDPAYMENTWHO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIdConstants.inm_bc_history_header, LAYOUT_INMBCHISTORYHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIdConstants.inm_card_account_summary, LAYOUT_INMCARDACCOUNTSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIdConstants.inm_card_dashboard_what, LAYOUT_INMCARDDASHBOARDWHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIdConstants.inm_card_dashboard_who, LAYOUT_INMCARDDASHBOARDWHO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIdConstants.inm_card_histories_bor, LAYOUT_INMCARDHISTORIESBOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIdConstants.inm_card_history_header, LAYOUT_INMCARDHISTORYHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIdConstants.inm_card_history_list, LAYOUT_INMCARDHISTORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIdConstants.inm_card_org_search_results, LAYOUT_INMCARDORGSEARCHRESULTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIdConstants.inm_card_payment_receipt, LAYOUT_INMCARDPAYMENTRECEIPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIdConstants.inm_card_title, LAYOUT_INMCARDTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIdConstants.inm_card_transfer_funds_arrows, LAYOUT_INMCARDTRANSFERFUNDSARROWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIdConstants.inm_card_transfer_funds_basiccards, LAYOUT_INMCARDTRANSFERFUNDSBASICCARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIdConstants.inm_card_transfer_funds_imaccount, LAYOUT_INMCARDTRANSFERFUNDSIMACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIdConstants.inm_confirm_submit, LAYOUT_INMCONFIRMSUBMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIdConstants.inm_expenses_history, LAYOUT_INMEXPENSESHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIdConstants.inm_expenses_history_list_view_item, LAYOUT_INMEXPENSESHISTORYLISTVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIdConstants.inm_help, LAYOUT_INMHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIdConstants.inm_history_list_view_header, LAYOUT_INMHISTORYLISTVIEWHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIdConstants.inm_history_list_view_item, LAYOUT_INMHISTORYLISTVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIdConstants.inm_im_history_header, LAYOUT_INMIMHISTORYHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIdConstants.inm_org_search, LAYOUT_INMORGSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIdConstants.inm_org_search_list_view_item, LAYOUT_INMORGSEARCHLISTVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIdConstants.inm_text_field_item, LAYOUT_INMTEXTFIELDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIdConstants.inm_text_search_field_item, LAYOUT_INMTEXTSEARCHFIELDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIdConstants.inm_transfer_amount_keyboard, LAYOUT_INMTRANSFERAMOUNTKEYBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIdConstants.inm_transfer_funds, LAYOUT_INMTRANSFERFUNDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIdConstants.inm_view_content, LAYOUT_INMVIEWCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIdConstants.inm_view_header, LAYOUT_INMVIEWHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIdConstants.inm_view_header_card, LAYOUT_INMVIEWHEADERCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIdConstants.inm_view_summary, LAYOUT_INMVIEWSUMMARY);
  }

  /**
   * Builds the binding for a single-root layout. For example, with layoutId equal to
   * LayoutIdConstants.inm_help the lookup gives 21, and a view tagged "layout/inm_help_0" yields a
   * new HelpBinding over that component and view. A layoutId this module does not list gives null
   * rather than an exception.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get without a default returns 0 for an unknown key, which is why the next
    // test is greater than zero rather than a separate contains check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag carries the layout name and a _0 suffix, and it is the only thing
      // compared to confirm that the view really was inflated from the requested layout.
      final Object tag = view.getTag();
      // A known layout whose root has no tag is treated as an error, not as a null result, so the
      // caller finds out that the view was not inflated with binding tags.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape: compare the tag to the exact string "layout/<layout
      // name>_0", construct that layout's binding on a match, and otherwise throw
      // IllegalArgumentException naming the layout. No case falls through into another.
      switch(localizedLayoutId) {
        case  LAYOUT_INMACTIVITY: {
          // equals is called on the string literal, so a tag that is not a String simply fails the
          // match and reaches the throw below instead of raising a ClassCastException.
          if ("layout/inm_activity_0".equals(tag)) {
            return new ActivityBinding(component, view);
          }
          // The message includes the received tag, so a mismatch such as a tag of
          // "layout/inm_activity_1" shows up directly in the exception text.
          throw new IllegalArgumentException("The tag for inm_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_INMADDPAYMENTDASHBOARD: {
          if ("layout/inm_add_payment_dashboard_0".equals(tag)) {
            return new AddPaymentDashboardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for inm_add_payment_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_INMADDPAYMENTWHAT: {
          if ("layout/inm_add_payment_what_0".equals(tag)) {
            return new AddPaymentWhatBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for inm_add_payment_what is invalid. Received: " + tag);
        }
        case  LAYOUT_INMADDPAYMENTWHO: {
          if ("layout/inm_add_payment_who_0".equals(tag)) {
            return new AddPaymentWhoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for inm_add_payment_who is invalid. Received: " + tag);
        }
        case  LAYOUT_INMBCHISTORYHEADER: {
          if ("layout/inm_bc_history_header_0".equals(tag)) {
            return new BcHistoryHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for inm_bc_history_header is invalid. Received: " + tag);
        }
        case  LAYOUT_INMCARDACCOUNTSUMMARY: {
          if ("layout/inm_card_account_summary_0".equals(tag)) {
            return new CardAccountSummaryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for inm_card_account_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_INMCARDDASHBOARDWHAT: {
          if ("layout/inm_card_dashboard_what_0".equals(tag)) {
            return new CardDashboardWhatBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for inm_card_dashboard_what is invalid. Received: " + tag);
        }
        case  LAYOUT_INMCARDDASHBOARDWHO: {
          if ("layout/inm_card_dashboard_who_0".equals(tag)) {
            return new CardDashboardWhoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for inm_card_dashboard_who is invalid. Received: " + tag);
        }
        case  LAYOUT_INMCARDHISTORIESBOR: {
          if ("layout/inm_card_histories_bor_0".equals(tag)) {
            return new CardHistoriesBorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for inm_card_histories_bor is invalid. Received: " + tag);
        }
        case  LAYOUT_INMCARDHISTORYHEADER: {
          if ("layout/inm_card_history_header_0".equals(tag)) {
            return new CardHistoryHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for inm_card_history_header is invalid. Received: " + tag);
        }
        case  LAYOUT_INMCARDHISTORYLIST: {
          if ("layout/inm_card_history_list_0".equals(tag)) {
            return new CardHistoryListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for inm_card_history_list is invalid. Received: " + tag);
        }
        case  LAYOUT_INMCARDORGSEARCHRESULTS: {
          if ("layout/inm_card_org_search_results_0".equals(tag)) {
            return new CardOrgSearchResultsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for inm_card_org_search_results is invalid. Received: " + tag);
        }
        case  LAYOUT_INMCARDPAYMENTRECEIPT: {
          if ("layout/inm_card_payment_receipt_0".equals(tag)) {
            return new CardPaymentReceiptBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for inm_card_payment_receipt is invalid. Received: " + tag);
        }
        case  LAYOUT_INMCARDTITLE: {
          if ("layout/inm_card_title_0".equals(tag)) {
            return new CardTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for inm_card_title is invalid. Received: " + tag);
        }
        case  LAYOUT_INMCARDTRANSFERFUNDSARROWS: {
          if ("layout/inm_card_transfer_funds_arrows_0".equals(tag)) {
            return new CardTransferFundsArrowsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for inm_card_transfer_funds_arrows is invalid. Received: " + tag);
        }
        case  LAYOUT_INMCARDTRANSFERFUNDSBASICCARDS: {
          if ("layout/inm_card_transfer_funds_basiccards_0".equals(tag)) {
            return new CardTransferFundsBasicCardsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for inm_card_transfer_funds_basiccards is invalid. Received: " + tag);
        }
        case  LAYOUT_INMCARDTRANSFERFUNDSIMACCOUNT: {
          if ("layout/inm_card_transfer_funds_imaccount_0".equals(tag)) {
            return new CardTransferFundsImAccountBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for inm_card_transfer_funds_imaccount is invalid. Received: " + tag);
        }
        case  LAYOUT_INMCONFIRMSUBMIT: {
          if ("layout/inm_confirm_submit_0".equals(tag)) {
            return new ConfirmSubmitBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for inm_confirm_submit is invalid. Received: " + tag);
        }
        case  LAYOUT_INMEXPENSESHISTORY: {
          if ("layout/inm_expenses_history_0".equals(tag)) {
            return new ExpensesHistoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for inm_expenses_history is invalid. Received: " + tag);
        }
        case  LAYOUT_INMEXPENSESHISTORYLISTVIEWITEM: {
          if ("layout/inm_expenses_history_list_view_item_0".equals(tag)) {
            return new ExpensesHistoryListViewItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for inm_expenses_history_list_view_item is invalid. Received: " + tag);
        }
        case  LAYOUT_INMHELP: {
          if ("layout/inm_help_0".equals(tag)) {
            return new HelpBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for inm_help is invalid. Received: " + tag);
        }
        case  LAYOUT_INMHISTORYLISTVIEWHEADER: {
          if ("layout/inm_history_list_view_header_0".equals(tag)) {
            return new HistoryListViewHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for inm_history_list_view_header is invalid. Received: " + tag);
        }
        case  LAYOUT_INMHISTORYLISTVIEWITEM: {
          if ("layout/inm_history_list_view_item_0".equals(tag)) {
            return new HistoryListViewItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for inm_history_list_view_item is invalid. Received: " + tag);
        }
        case  LAYOUT_INMIMHISTORYHEADER: {
          if ("layout/inm_im_history_header_0".equals(tag)) {
            return new ImHistoryHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for inm_im_history_header is invalid. Received: " + tag);
        }
        case  LAYOUT_INMORGSEARCH: {
          if ("layout/inm_org_search_0".equals(tag)) {
            return new OrgSearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for inm_org_search is invalid. Received: " + tag);
        }
        case  LAYOUT_INMORGSEARCHLISTVIEWITEM: {
          if ("layout/inm_org_search_list_view_item_0".equals(tag)) {
            return new OrgSearchListViewItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for inm_org_search_list_view_item is invalid. Received: " + tag);
        }
        case  LAYOUT_INMTEXTFIELDITEM: {
          if ("layout/inm_text_field_item_0".equals(tag)) {
            return new TextFieldItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for inm_text_field_item is invalid. Received: " + tag);
        }
        case  LAYOUT_INMTEXTSEARCHFIELDITEM: {
          if ("layout/inm_text_search_field_item_0".equals(tag)) {
            return new TextSearchFieldItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for inm_text_search_field_item is invalid. Received: " + tag);
        }
        case  LAYOUT_INMTRANSFERAMOUNTKEYBOARD: {
          if ("layout/inm_transfer_amount_keyboard_0".equals(tag)) {
            return new TransferAmountKeyboardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for inm_transfer_amount_keyboard is invalid. Received: " + tag);
        }
        // Binding class names drop the inm_ prefix of the layout name, so inm_transfer_funds maps
        // to TransferFundsBinding, while the tag string compared here keeps the full name.
        case  LAYOUT_INMTRANSFERFUNDS: {
          if ("layout/inm_transfer_funds_0".equals(tag)) {
            return new TransferFundsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for inm_transfer_funds is invalid. Received: " + tag);
        }
        case  LAYOUT_INMVIEWCONTENT: {
          if ("layout/inm_view_content_0".equals(tag)) {
            return new ViewContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for inm_view_content is invalid. Received: " + tag);
        }
        case  LAYOUT_INMVIEWHEADER: {
          if ("layout/inm_view_header_0".equals(tag)) {
            return new ViewHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for inm_view_header is invalid. Received: " + tag);
        }
        case  LAYOUT_INMVIEWHEADERCARD: {
          if ("layout/inm_view_header_card_0".equals(tag)) {
            return new ViewHeaderCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for inm_view_header_card is invalid. Received: " + tag);
        }
        // Last of the 34 cases; a new layout needs its own case here as well as its index constant
        // and its entries in both lookup tables.
        case  LAYOUT_INMVIEWSUMMARY: {
          if ("layout/inm_view_summary_0".equals(tag)) {
            return new ViewSummaryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for inm_view_summary is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, because each of the 34
    // cases either returns a binding or throws.
    return null;
  }

  /**
   * Overload for bindings that span several root views. It returns null for a null or empty array
   * and for an unknown layout id; for a known id it still throws when the first view has no tag,
   * and otherwise returns null because the switch below lists no layouts of this module.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Checking for null and empty first means views[0] below always exists by the time its tag is
    // read.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view overload, with 0 meaning the layout is not one of
    // this module's.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other views in the array are not checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Resolves a root view tag to a layout resource id, so "layout/inm_view_summary_0" gives
   * LayoutIdConstants.inm_view_summary, while any tag not listed in InnerLayoutIdLookup, including
   * one with a suffix other than _0, gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get(null) would also find nothing in this table; the early return gives the same 0
    // without doing the lookup.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so an unlisted tag is turned into
    // 0 before the value is returned.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the name of a bindable property from its numeric id, so 47 gives "model" and 0 gives
   * "_all". An id outside 0 to 89 returns null, because SparseArray.get returns null for a missing
   * key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers that this module's bindings rely on: the data binding library's base
   * adapters mapper and the core module's mapper. A new list holding fresh instances is built on
   * each call, sized for exactly these two entries.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Written fully qualified because both mapper classes share the simple name
    // DataBinderMapperImpl with this class, and an import would clash with it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new au.gov.welsarix.elvinor.core.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table of bindable property names keyed by id, holding 90 entries whose ids run from 0 to 89
   * with the names sorted by character code, so an uppercase letter sorts before a lowercase one.
   */
  public static class InnerBrLookup {
    /**
     * Initial capacity 90 matches the number of entries put in the static block below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(90);

    static {
      // Id 0 is "_all", the data binding entry that stands for every property at once rather than
      // one named property.
      sKeys.put(0, "_all");
      sKeys.put(1, "background");
      sKeys.put(2, "backgroundColor");
      sKeys.put(3, "backgroundDrawable");
      sKeys.put(4, "button");
      sKeys.put(5, "checkCharacter");
      sKeys.put(6, "checkColor");
      sKeys.put(7, "checked");
      sKeys.put(8, "checkedBackgroundColor");
      sKeys.put(9, "clickListener");
      sKeys.put(10, "colour");
      sKeys.put(11, "data");
      sKeys.put(12, "dataAsString");
      sKeys.put(13, "date");
      sKeys.put(14, "description");
      sKeys.put(15, "dialog");
      sKeys.put(16, "documentsEmptyVisibility");
      sKeys.put(17, "enabled");
      sKeys.put(18, "entries");
      sKeys.put(19, "error");
      sKeys.put(20, "errorVisibility");
      sKeys.put(21, "errorVisible");
      sKeys.put(22, "heading");
      sKeys.put(23, "headingVisibility");
      sKeys.put(24, "hidden");
      sKeys.put(25, "hint");
      sKeys.put(26, "icon");
      sKeys.put(27, "iconColor");
      sKeys.put(28, "iconVisible");
      sKeys.put(29, "index");
      sKeys.put(30, "indexMultiTextOptionsEntries");
      sKeys.put(31, "invalid");
      sKeys.put(32, "isDocumentsEmpty");
      sKeys.put(33, "isLettersEmpty");
      sKeys.put(34, "itemClicked");
      sKeys.put(35, "label");
      sKeys.put(36, "labelTextColour");
      sKeys.put(37, "labelVisibility");
      sKeys.put(38, "labels");
      sKeys.put(39, "leftButton");
      sKeys.put(40, "leftLabel");
      sKeys.put(41, "leftText");
      sKeys.put(42, "loadingVisibility");
      sKeys.put(43, "maxLength");
      sKeys.put(44, "menuIcon");
      sKeys.put(45, "message");
      sKeys.put(46, "messageVisibility");
      sKeys.put(47, "model");
      sKeys.put(48, "multiple");
      sKeys.put(49, "nonCheckedBackgroundColor");
      sKeys.put(50, "notLoadingVisibility");
      sKeys.put(51, "onClose");
      sKeys.put(52, "onEditDone");
      sKeys.put(53, "options");
      sKeys.put(54, "paddingLeft");
      sKeys.put(55, "paddingRight");
      sKeys.put(56, "pages");
      sKeys.put(57, "parentLabel");
      sKeys.put(58, "placeholder");
      sKeys.put(59, "previewBitmap");
      sKeys.put(60, "progress");
      sKeys.put(61, "readOnly");
      sKeys.put(62, "rightButton");
      sKeys.put(63, "rightLabel");
      sKeys.put(64, "rightText");
      sKeys.put(65, "rowOne");
      sKeys.put(66, "rowThree");
      sKeys.put(67, "rowTwo");
      sKeys.put(68, "selected");
      sKeys.put(69, "selectedItemPosition");
      sKeys.put(70, "selectedValues");
      sKeys.put(71, "statusText");
      sKeys.put(72, "styledLabel");
      sKeys.put(73, "styledLabelVisibility");
      sKeys.put(74, "styledSubtext");
      sKeys.put(75, "styledSubtextVisibility");
      sKeys.put(76, "subLabels");
      sKeys.put(77, "subheading");
      sKeys.put(78, "tempData");
      sKeys.put(79, "textColor");
      sKeys.put(80, "textSize");
      sKeys.put(81, "textStyle");
      sKeys.put(82, "tickTextSize");
      sKeys.put(83, "title");
      sKeys.put(84, "titleVisibility");
      sKeys.put(85, "type");
      sKeys.put(86, "value");
      sKeys.put(87, "values");
      sKeys.put(88, "visibility");
      sKeys.put(89, "visible");
    }
  }

  /**
   * Reverse of the tag check in getDataBinder: each key is the exact tag string a switch case
   * compares against, and each value is that layout's resource id, so a tag changed in one place
   * must be changed in the other.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Sized for the 34 tags put below, one for each layout in INTERNAL_LAYOUT_ID_LOOKUP.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(34);

    static {
      sKeys.put("layout/inm_activity_0", LayoutIdConstants.inm_activity);
      sKeys.put("layout/inm_add_payment_dashboard_0", LayoutIdConstants.inm_add_payment_dashboard);
      sKeys.put("layout/inm_add_payment_what_0", LayoutIdConstants.inm_add_payment_what);
      sKeys.put("layout/inm_add_payment_who_0", LayoutIdConstants.inm_add_payment_who);
      sKeys.put("layout/inm_bc_history_header_0", LayoutIdConstants.inm_bc_history_header);
      sKeys.put("layout/inm_card_account_summary_0", LayoutIdConstants.inm_card_account_summary);
      sKeys.put("layout/inm_card_dashboard_what_0", LayoutIdConstants.inm_card_dashboard_what);
      sKeys.put("layout/inm_card_dashboard_who_0", LayoutIdConstants.inm_card_dashboard_who);
      sKeys.put("layout/inm_card_histories_bor_0", LayoutIdConstants.inm_card_histories_bor);
      sKeys.put("layout/inm_card_history_header_0", LayoutIdConstants.inm_card_history_header);
      sKeys.put("layout/inm_card_history_list_0", LayoutIdConstants.inm_card_history_list);
      sKeys.put("layout/inm_card_org_search_results_0", LayoutIdConstants.inm_card_org_search_results);
      sKeys.put("layout/inm_card_payment_receipt_0", LayoutIdConstants.inm_card_payment_receipt);
      sKeys.put("layout/inm_card_title_0", LayoutIdConstants.inm_card_title);
      sKeys.put("layout/inm_card_transfer_funds_arrows_0", LayoutIdConstants.inm_card_transfer_funds_arrows);
      sKeys.put("layout/inm_card_transfer_funds_basiccards_0", LayoutIdConstants.inm_card_transfer_funds_basiccards);
      sKeys.put("layout/inm_card_transfer_funds_imaccount_0", LayoutIdConstants.inm_card_transfer_funds_imaccount);
      sKeys.put("layout/inm_confirm_submit_0", LayoutIdConstants.inm_confirm_submit);
      sKeys.put("layout/inm_expenses_history_0", LayoutIdConstants.inm_expenses_history);
      sKeys.put("layout/inm_expenses_history_list_view_item_0", LayoutIdConstants.inm_expenses_history_list_view_item);
      sKeys.put("layout/inm_help_0", LayoutIdConstants.inm_help);
      sKeys.put("layout/inm_history_list_view_header_0", LayoutIdConstants.inm_history_list_view_header);
      sKeys.put("layout/inm_history_list_view_item_0", LayoutIdConstants.inm_history_list_view_item);
      sKeys.put("layout/inm_im_history_header_0", LayoutIdConstants.inm_im_history_header);
      sKeys.put("layout/inm_org_search_0", LayoutIdConstants.inm_org_search);
      sKeys.put("layout/inm_org_search_list_view_item_0", LayoutIdConstants.inm_org_search_list_view_item);
      sKeys.put("layout/inm_text_field_item_0", LayoutIdConstants.inm_text_field_item);
      sKeys.put("layout/inm_text_search_field_item_0", LayoutIdConstants.inm_text_search_field_item);
      sKeys.put("layout/inm_transfer_amount_keyboard_0", LayoutIdConstants.inm_transfer_amount_keyboard);
      sKeys.put("layout/inm_transfer_funds_0", LayoutIdConstants.inm_transfer_funds);
      sKeys.put("layout/inm_view_content_0", LayoutIdConstants.inm_view_content);
      sKeys.put("layout/inm_view_header_0", LayoutIdConstants.inm_view_header);
      sKeys.put("layout/inm_view_header_card_0", LayoutIdConstants.inm_view_header_card);
      sKeys.put("layout/inm_view_summary_0", LayoutIdConstants.inm_view_summary);
    }
  }
}
