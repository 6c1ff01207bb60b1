/*
 * Maps the appointments feature's layout resources to their binding classes, and maps numeric
 * binding property ids to their names. getDataBinder first turns a LayoutIds value into a local
 * number from 1 to 16 through INTERNAL_LAYOUT_ID_LOOKUP. It then switches on that number, checks
 * the root view's tag against the exact expected string, and constructs the matching binding.
 * getLayoutId goes the other way, from a tag string to a layout id, through InnerLayoutIdLookup,
 * and convertBrIdToString reads names from InnerBrLookup. All three tables are static and filled
 * in static initialisers, so they are complete before any method reads them. Adding a layout means
 * adding an entry to both layout tables and a switch case that uses the same tag string.
 */
package au.gov.welsarix.elvinor.appointments;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import common.app.base.features.appointments.LayoutIds;
import common.app.base.features.appointments.databinding.AppointmentDetailsFragmentBinding;
import common.app.base.features.appointments.databinding.AppointmentItemBinding;
import common.app.base.features.appointments.databinding.AppointmentsActivityBinding;
import common.app.base.features.appointments.databinding.AttendeeFragmentBinding;
import common.app.base.features.appointments.databinding.ConfirmationFragmentBinding;
import common.app.base.features.appointments.databinding.LandingPageFragmentBinding;
import common.app.base.features.appointments.databinding.NextCancelBinding;
import common.app.base.features.appointments.databinding.PhoneFragmentBinding;
import common.app.base.features.appointments.databinding.PreBookInfoFragmentBinding;
import common.app.base.features.appointments.databinding.ReceiptFragmentBinding;
import common.app.base.features.appointments.databinding.TaskItemBinding;
import common.app.base.features.appointments.databinding.TextViewBoldWithImageBindableBinding;
import common.app.base.features.appointments.databinding.TextViewWithImageBindableBinding;
import common.app.base.features.appointments.databinding.TimeSlotDatesItemBinding;
import common.app.base.features.appointments.databinding.TimeSlotFragmentBinding;
import common.app.base.features.appointments.databinding.WhatToBringItemBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Answers lookups for the 16 layouts listed below. getDataBinder returns null for any other layout
 * id, and getLayoutId returns 0 for any tag it does not know.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers, used only as switch labels in getDataBinder. They start at 1 because
   * SparseIntArray.get returns 0 for a missing key, so 0 must stay free to mean "not one of these
   * layouts". Each must stay unique and positive.
   */
  private static final int LAYOUT_APPOINTMENTSACTIVITY = 1;

  private static final int LAYOUT_APPOINTMENTSFRAGMENTAPPOINTMENTDETAILS = 2;

  private static final int LAYOUT_APPOINTMENTSFRAGMENTATTENDEE = 3;

  private static final int LAYOUT_APPOINTMENTSFRAGMENTCONFIRMATION = 4;

  private static final int LAYOUT_APPOINTMENTSFRAGMENTLANDINGPAGE = 5;

  private static final int LAYOUT_APPOINTMENTSFRAGMENTPHONE = 6;

  private static final int LAYOUT_APPOINTMENTSFRAGMENTPREBOOKINFO = 7;

  private static final int LAYOUT_APPOINTMENTSFRAGMENTRECEIPT = 8;

  private static final int LAYOUT_APPOINTMENTSFRAGMENTTIMESLOT = 9;

  private static final int LAYOUT_APPOINTMENTSLANDINGPAGEAPPOINTMENTITEM = 10;

  private static final int LAYOUT_APPOINTMENTSLANDINGPAGETASKITEM = 11;

  private static final int LAYOUT_APPOINTMENTSNEXTCANCEL = 12;

  private static final int LAYOUT_APPOINTMENTSTIMESLOTDATESITEM = 13;

  private static final int LAYOUT_APPOINTMENTSWHATTOBRINGITEM = 14;

  private static final int LAYOUT_DHSTEXTVIEWBOLDWITHIMAGEBINDABLE = 15;

  private static final int LAYOUT_DHSTEXTVIEWWITHIMAGEBINDABLE = 16;

  /**
   * Maps resource layout ids to the local numbers above and is sized for its 16 entries. It is
   * public and mutable, so a put from elsewhere would change which layouts getDataBinder accepts.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    // If two LayoutIds constants held the same value, the later put would win. The earlier layout
    // would then fall into the later layout's case, where its tag check would throw.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.appointments_activity, LAYOUT_APPOINTMENTSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.appointments_fragment_appointment_details, LAYOUT_APPOINTMENTSFRAGMENTAPPOINTMENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.appointments_fragment_attendee, LAYOUT_APPOINTMENTSFRAGMENTATTENDEE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.appointments_fragment_confirmation, LAYOUT_APPOINTMENTSFRAGMENTCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.appointments_fragment_landing_page, LAYOUT_APPOINTMENTSFRAGMENTLANDINGPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.appointments_fragment_phone, LAYOUT_APPOINTMENTSFRAGMENTPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.appointments_fragment_pre_book_info, LAYOUT_APPOINTMENTSFRAGMENTPREBOOKINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.appointments_fragment_receipt, LAYOUT_APPOINTMENTSFRAGMENTRECEIPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.appointments_fragment_time_slot, LAYOUT_APPOINTMENTSFRAGMENTTIMESLOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.appointments_landing_page_appointment_item, LAYOUT_APPOINTMENTSLANDINGPAGEAPPOINTMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.appointments_landing_page_task_item, LAYOUT_APPOINTMENTSLANDINGPAGETASKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.appointments_next_cancel, LAYOUT_APPOINTMENTSNEXTCANCEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.appointments_time_slot_dates_item, LAYOUT_APPOINTMENTSTIMESLOTDATESITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.appointments_what_to_bring_item, LAYOUT_APPOINTMENTSWHATTOBRINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.dhs_text_view_bold_with_image_bindable, LAYOUT_DHSTEXTVIEWBOLDWITHIMAGEBINDABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.dhs_text_view_with_image_bindable, LAYOUT_DHSTEXTVIEWWITHIMAGEBINDABLE);
  }

  /**
   * Builds the binding for a single root view: layout id to local number, local number to expected
   * tag, matching tag to constructor. For example, LayoutIds.appointments_next_cancel gives 12;
   * the tag must then equal layout/appointments_next_cancel_0, and a NextCancelBinding is
   * returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0 here, which fails the check below and ends in null rather than
    // an exception.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts. A known layout whose root view has no tag is a
      // hard error rather than a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case pairs one local number with one exact tag and one binding class. Any tag that
      // does not match exactly, such as one naming a different layout, throws
      // IllegalArgumentException with the received tag in the message.
      switch(localizedLayoutId) {
        case  LAYOUT_APPOINTMENTSACTIVITY: {
          // equals is called on the literal, so a tag that is not a String simply fails the match
          // and reaches the throw.
          if ("layout/appointments_activity_0".equals(tag)) {
            return new AppointmentsActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for appointments_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_APPOINTMENTSFRAGMENTAPPOINTMENTDETAILS: {
          if ("layout/appointments_fragment_appointment_details_0".equals(tag)) {
            return new AppointmentDetailsFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for appointments_fragment_appointment_details is invalid. Received: " + tag);
        }
        case  LAYOUT_APPOINTMENTSFRAGMENTATTENDEE: {
          if ("layout/appointments_fragment_attendee_0".equals(tag)) {
            return new AttendeeFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for appointments_fragment_attendee is invalid. Received: " + tag);
        }
        case  LAYOUT_APPOINTMENTSFRAGMENTCONFIRMATION: {
          if ("layout/appointments_fragment_confirmation_0".equals(tag)) {
            return new ConfirmationFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for appointments_fragment_confirmation is invalid. Received: " + tag);
        }
        case  LAYOUT_APPOINTMENTSFRAGMENTLANDINGPAGE: {
          if ("layout/appointments_fragment_landing_page_0".equals(tag)) {
            return new LandingPageFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for appointments_fragment_landing_page is invalid. Received: " + tag);
        }
        case  LAYOUT_APPOINTMENTSFRAGMENTPHONE: {
          if ("layout/appointments_fragment_phone_0".equals(tag)) {
            return new PhoneFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for appointments_fragment_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_APPOINTMENTSFRAGMENTPREBOOKINFO: {
          if ("layout/appointments_fragment_pre_book_info_0".equals(tag)) {
            return new PreBookInfoFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for appointments_fragment_pre_book_info is invalid. Received: " + tag);
        }
        case  LAYOUT_APPOINTMENTSFRAGMENTRECEIPT: {
          if ("layout/appointments_fragment_receipt_0".equals(tag)) {
            return new ReceiptFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for appointments_fragment_receipt is invalid. Received: " + tag);
        }
        case  LAYOUT_APPOINTMENTSFRAGMENTTIMESLOT: {
          if ("layout/appointments_fragment_time_slot_0".equals(tag)) {
            return new TimeSlotFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for appointments_fragment_time_slot is invalid. Received: " + tag);
        }
        case  LAYOUT_APPOINTMENTSLANDINGPAGEAPPOINTMENTITEM: {
          if ("layout/appointments_landing_page_appointment_item_0".equals(tag)) {
            return new AppointmentItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for appointments_landing_page_appointment_item is invalid. Received: " + tag);
        }
        case  LAYOUT_APPOINTMENTSLANDINGPAGETASKITEM: {
          if ("layout/appointments_landing_page_task_item_0".equals(tag)) {
            return new TaskItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for appointments_landing_page_task_item is invalid. Received: " + tag);
        }
        case  LAYOUT_APPOINTMENTSNEXTCANCEL: {
          if ("layout/appointments_next_cancel_0".equals(tag)) {
            return new NextCancelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for appointments_next_cancel is invalid. Received: " + tag);
        }
        case  LAYOUT_APPOINTMENTSTIMESLOTDATESITEM: {
          if ("layout/appointments_time_slot_dates_item_0".equals(tag)) {
            return new TimeSlotDatesItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for appointments_time_slot_dates_item is invalid. Received: " + tag);
        }
        case  LAYOUT_APPOINTMENTSWHATTOBRINGITEM: {
          if ("layout/appointments_what_to_bring_item_0".equals(tag)) {
            return new WhatToBringItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for appointments_what_to_bring_item is invalid. Received: " + tag);
        }
        // These last two layouts use the dhs_ prefix rather than appointments_, but follow the
        // same tag rule as every other case.
        case  LAYOUT_DHSTEXTVIEWBOLDWITHIMAGEBINDABLE: {
          if ("layout/dhs_text_view_bold_with_image_bindable_0".equals(tag)) {
            return new TextViewBoldWithImageBindableBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dhs_text_view_bold_with_image_bindable is invalid. Received: " + tag);
        }
        case  LAYOUT_DHSTEXTVIEWWITHIMAGEBINDABLE: {
          if ("layout/dhs_text_view_with_image_bindable_0".equals(tag)) {
            return new TextViewWithImageBindableBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dhs_text_view_with_image_bindable is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP; every known layout
    // either returns a binding or throws inside the switch.
    return null;
  }

  /**
   * Array form, for layouts with several root views. A null or empty array returns null before any
   * lookup. For a known layout, only the first view's tag is checked, and a missing tag throws. No
   * case here builds a binding from an array, so every other path returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root view's tag string to a layout id; null or unknown tags give 0. For
   * example, layout/appointments_fragment_phone_0 gives LayoutIds.appointments_fragment_phone.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for a missing key, and unboxing that null directly would throw
    // NullPointerException, so the null case maps to 0 first.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric binding property id into its name, for example 56 gives model and 0 gives
   * _all. Ids outside 0 to 98 return null, since SparseArray.get returns null for absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers this one depends on: the library's base adapters mapper and the core
   * package's mapper. A new list and new mapper instances are created on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new au.gov.welsarix.elvinor.core.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table from property id to property name, read by convertBrIdToString. Ids run from 0 to 98
   * without gaps, matching the initial capacity of 99.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(99);

    static {
      // Id 0 is the entry _all, which stays distinct from every named property id.
      sKeys.put(0, "_all");
      sKeys.put(1, "appointmentIcon");
      sKeys.put(2, "appointmentIconColor");
      sKeys.put(3, "appointmentIconColorSec");
      sKeys.put(4, "appointmentIconSec");
      sKeys.put(5, "appointmentIconVisibility");
      sKeys.put(6, "appointmentTextColor");
      sKeys.put(7, "background");
      sKeys.put(8, "backgroundColor");
      sKeys.put(9, "backgroundDrawable");
      sKeys.put(10, "button");
      sKeys.put(11, "checkCharacter");
      sKeys.put(12, "checkColor");
      sKeys.put(13, "checked");
      sKeys.put(14, "checkedBackgroundColor");
      sKeys.put(15, "clickListener");
      sKeys.put(16, "collapseIcon");
      sKeys.put(17, "colour");
      sKeys.put(18, "data");
      sKeys.put(19, "dataAsString");
      sKeys.put(20, "date");
      sKeys.put(21, "description");
      sKeys.put(22, "descriptionVisibility");
      sKeys.put(23, "dialog");
      sKeys.put(24, "documentsEmptyVisibility");
      sKeys.put(25, "enabled");
      sKeys.put(26, "entries");
      sKeys.put(27, "error");
      sKeys.put(28, "errorVisibility");
      sKeys.put(29, "errorVisible");
      sKeys.put(30, "heading");
      sKeys.put(31, "headingVisibility");
      sKeys.put(32, "hidden");
      sKeys.put(33, "hint");
      sKeys.put(34, "icon");
      sKeys.put(35, "iconColor");
      sKeys.put(36, "iconVisibility");
      sKeys.put(37, "iconVisible");
      sKeys.put(38, "index");
      sKeys.put(39, "indexMultiTextOptionsEntries");
      sKeys.put(40, "invalid");
      sKeys.put(41, "isDocumentsEmpty");
      sKeys.put(42, "isLettersEmpty");
      sKeys.put(43, "itemClicked");
      sKeys.put(44, "label");
      sKeys.put(45, "labelTextColour");
      sKeys.put(46, "labelVisibility");
      sKeys.put(47, "labels");
      sKeys.put(48, "leftButton");
      sKeys.put(49, "leftLabel");
      sKeys.put(50, "leftText");
      sKeys.put(51, "loadingVisibility");
      sKeys.put(52, "maxLength");
      sKeys.put(53, "menuIcon");
      sKeys.put(54, "message");
      sKeys.put(55, "messageVisibility");
      sKeys.put(56, "model");
      sKeys.put(57, "multiple");
      sKeys.put(58, "nonCheckedBackgroundColor");
      sKeys.put(59, "notLoadingVisibility");
      sKeys.put(60, "options");
      sKeys.put(61, "paddingLeft");
      sKeys.put(62, "paddingRight");
      sKeys.put(63, "pages");
      sKeys.put(64, "parentLabel");
      sKeys.put(65, "placeholder");
      sKeys.put(66, "previewBitmap");
      sKeys.put(67, "progress");
      sKeys.put(68, "readOnly");
      sKeys.put(69, "rightButton");
      sKeys.put(70, "rightLabel");
      sKeys.put(71, "rightText");
      sKeys.put(72, "rowOne");
      sKeys.put(73, "rowThree");
      sKeys.put(74, "rowTwo");
      sKeys.put(75, "selected");
      sKeys.put(76, "selectedBackgroundColor");
      sKeys.put(77, "selectedHighlighterBackgroundColor");
      sKeys.put(78, "selectedItemPosition");
      sKeys.put(79, "selectedValues");
      sKeys.put(80, "statusText");
      sKeys.put(81, "styledLabel");
      sKeys.put(82, "styledLabelVisibility");
      sKeys.put(83, "styledSubtext");
      sKeys.put(84, "styledSubtextVisibility");
      sKeys.put(85, "subLabels");
      sKeys.put(86, "subheading");
      sKeys.put(87, "tempData");
      sKeys.put(88, "textColor");
      sKeys.put(89, "textSize");
      sKeys.put(90, "textStyle");
      sKeys.put(91, "tickTextSize");
      sKeys.put(92, "title");
      sKeys.put(93, "titleVisibility");
      sKeys.put(94, "type");
      sKeys.put(95, "value");
      sKeys.put(96, "values");
      sKeys.put(97, "visibility");
      sKeys.put(98, "visible");
    }
  }

  /**
   * Table from tag string to layout id, read by getLayoutId. It holds the same 16 layouts as
   * INTERNAL_LAYOUT_ID_LOOKUP, and each key must equal the tag string tested in the matching
   * getDataBinder case. Otherwise a tag that getLayoutId resolves would still fail the tag check
   * when the binding is built.
   */
  public static class InnerLayoutIdLookup {
    /**
     * The initial capacity of 16 matches the number of entries put below.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      // Keys are the full tag strings, prefix and suffix included. A tag that differs by any
      // character is not found, and getLayoutId returns 0.
      sKeys.put("layout/appointments_activity_0", LayoutIds.appointments_activity);
      sKeys.put("layout/appointments_fragment_appointment_details_0", LayoutIds.appointments_fragment_appointment_details);
      sKeys.put("layout/appointments_fragment_attendee_0", LayoutIds.appointments_fragment_attendee);
      sKeys.put("layout/appointments_fragment_confirmation_0", LayoutIds.appointments_fragment_confirmation);
      sKeys.put("layout/appointments_fragment_landing_page_0", LayoutIds.appointments_fragment_landing_page);
      sKeys.put("layout/appointments_fragment_phone_0", LayoutIds.appointments_fragment_phone);
      sKeys.put("layout/appointments_fragment_pre_book_info_0", LayoutIds.appointments_fragment_pre_book_info);
      sKeys.put("layout/appointments_fragment_receipt_0", LayoutIds.appointments_fragment_receipt);
      sKeys.put("layout/appointments_fragment_time_slot_0", LayoutIds.appointments_fragment_time_slot);
      sKeys.put("layout/appointments_landing_page_appointment_item_0", LayoutIds.appointments_landing_page_appointment_item);
      sKeys.put("layout/appointments_landing_page_task_item_0", LayoutIds.appointments_landing_page_task_item);
      sKeys.put("layout/appointments_next_cancel_0", LayoutIds.appointments_next_cancel);
      sKeys.put("layout/appointments_time_slot_dates_item_0", LayoutIds.appointments_time_slot_dates_item);
      sKeys.put("layout/appointments_what_to_bring_item_0", LayoutIds.appointments_what_to_bring_item);
      sKeys.put("layout/dhs_text_view_bold_with_image_bindable_0", LayoutIds.dhs_text_view_bold_with_image_bindable);
      sKeys.put("layout/dhs_text_view_with_image_bindable_0", LayoutIds.dhs_text_view_with_image_bindable);
    }
  }
}
