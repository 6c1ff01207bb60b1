package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Data binding mapper of the app.databinding bindings that no module mapper names (among them the rows
 * that the list delegates and the PRAO form adapter inflate and bind): maps each one's layout to it by
 * the root tag.
 */
public class AppBindingsBinderMapper extends DataBinderMapper {

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray();

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.group_header, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.child_details, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.employer_card, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.navigation_pager, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.task_list, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.when_to_pay, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_item, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_types_summary, 9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.button_label, 10);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.entry_page, 11);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.simple_text, 12);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.single_text, 13);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.clickable_activity, 14);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.label_value, 16);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.review_information, 17);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.summary_item, 18);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.no_payment_balancing, 19);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.advance_type_item, 20);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_payment_what, 21);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_presentation, 22);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.clickable_label, 23);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inc_summary_view_item, 24);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inc_summary_by_type_income_item, 25);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cam_view_body_text_with_border, 26);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.action_tile, 27);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.action_button, 28);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_button, 29);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.confirm_sessions, 30);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.form_field, 31);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.label_value_7, 32);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_text, 33);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.selectable_card, 34);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vault_item, 35);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_date, 36);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_results, 37);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.upload_task_item_binding, 39);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.income_management_tile, 41);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.form_field_16, 42);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.clickable_circumstance, 43);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inm_change_sets, 44);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.advances_card, 45);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.change_sets, 46);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.advance_detail, 47);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.advance_amount, 48);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.label_value_4, 49);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_card, 50);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dhs_body_text, 51);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dhs_body_bold_text, 52);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dhs_title_text, 53);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dhs_subheading, 54);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dhs_subheading_with_body, 55);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dhs_bt_progress_bar, 56);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rei_view_message_with_border, 57);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rei_view_back_pay_details_card, 58);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cam_view_adjusted_amount_normal_pay, 59);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cam_view_icon_text_solid, 60);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cam_view_section_header_with_grey_background, 61);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cam_view_text_button_right, 62);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.prao_list_item_segmented_question, 63);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.prao_list_item_spinner_question, 64);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dhs_markdown_text_view, 65);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dhs_index_option_list_question_bt_text, 66);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dhs_bt_button_primary, 67);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dhs_button_primary, 68);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dhs_error_text_view, 69);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dhs_bt_button_tertiary, 70);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.spinner_field, 71);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dhs_section_heading_text, 72);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dhs_bt_button_tertiary_right_aligned_text, 73);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_banner, 74);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1:
                    if ("layout/group_header_0".equals(tag)) {
                        return new GroupHeaderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for group_header is invalid. Received: " + tag);
                case 2:
                    if ("layout/child_details_0".equals(tag)) {
                        return new ChildDetailsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for child_details is invalid. Received: " + tag);
                case 3:
                    if ("layout/employer_card_0".equals(tag)) {
                        return new EmployerCardBinding3(component, view);
                    }
                    throw new IllegalArgumentException("The tag for employer_card is invalid. Received: " + tag);
                case 5:
                    if ("layout/navigation_pager_0".equals(tag)) {
                        return new NavigationPagerBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for navigation_pager is invalid. Received: " + tag);
                case 6:
                    if ("layout/task_list_0".equals(tag)) {
                        return new TaskListBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for task_list is invalid. Received: " + tag);
                case 7:
                    if ("layout/when_to_pay_0".equals(tag)) {
                        return new WhenToPayBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for when_to_pay is invalid. Received: " + tag);
                case 8:
                    if ("layout/card_item_0".equals(tag)) {
                        return new CardItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for card_item is invalid. Received: " + tag);
                case 9:
                    if ("layout/activity_types_summary_0".equals(tag)) {
                        return new ActivityTypesSummaryBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_types_summary is invalid. Received: " + tag);
                case 10:
                    if ("layout/button_label_0".equals(tag)) {
                        return new ButtonLabelBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for button_label is invalid. Received: " + tag);
                case 11:
                    if ("layout/entry_page_0".equals(tag)) {
                        return new EntryPageBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for entry_page is invalid. Received: " + tag);
                case 12:
                    if ("layout/simple_text_0".equals(tag)) {
                        return new SimpleTextBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for simple_text is invalid. Received: " + tag);
                case 13:
                    if ("layout/single_text_0".equals(tag)) {
                        return new SingleTextBinding3(component, view);
                    }
                    throw new IllegalArgumentException("The tag for single_text is invalid. Received: " + tag);
                case 14:
                    if ("layout/clickable_activity_0".equals(tag)) {
                        return new ClickableActivityBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for clickable_activity is invalid. Received: " + tag);
                case 16:
                    if ("layout/label_value_0".equals(tag)) {
                        return new LabelValueBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for label_value is invalid. Received: " + tag);
                case 17:
                    if ("layout/review_information_0".equals(tag)) {
                        return new ReviewInformationBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for review_information is invalid. Received: " + tag);
                case 18:
                    if ("layout/summary_item_0".equals(tag)) {
                        return new SummaryItemBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for summary_item is invalid. Received: " + tag);
                case 19:
                    if ("layout/no_payment_balancing_0".equals(tag)) {
                        return new NoPaymentBalancingBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for no_payment_balancing is invalid. Received: " + tag);
                case 20:
                    if ("layout/advance_type_item_0".equals(tag)) {
                        return new AdvanceTypeItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for advance_type_item is invalid. Received: " + tag);
                case 21:
                    if ("layout/add_payment_what_0".equals(tag)) {
                        return new AddPaymentWhatBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for add_payment_what is invalid. Received: " + tag);
                case 22:
                    if ("layout/activity_presentation_0".equals(tag)) {
                        return new ActivityPresentationBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_presentation is invalid. Received: " + tag);
                case 23:
                    if ("layout/clickable_label_0".equals(tag)) {
                        return new ClickableLabelBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for clickable_label is invalid. Received: " + tag);
                case 24:
                    if ("layout/inc_summary_view_item_0".equals(tag)) {
                        return new IncomeItemBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for inc_summary_view_item is invalid. Received: " + tag);
                case 25:
                    if ("layout/inc_summary_by_type_income_item_0".equals(tag)) {
                        return new IncomeItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for inc_summary_by_type_income_item is invalid. Received: " + tag);
                case 26:
                    if ("layout/cam_view_body_text_with_border_0".equals(tag)) {
                        return new TitleTextBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for cam_view_body_text_with_border is invalid. Received: " + tag);
                case 27:
                    if ("layout/action_tile_0".equals(tag)) {
                        return new ChevronCardBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for action_tile is invalid. Received: " + tag);
                case 28:
                    if ("layout/action_button_0".equals(tag)) {
                        return new ActionButtonBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for action_button is invalid. Received: " + tag);
                case 29:
                    if ("layout/card_button_0".equals(tag)) {
                        return new CardButtonBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for card_button is invalid. Received: " + tag);
                case 30:
                    if ("layout/confirm_sessions_0".equals(tag)) {
                        return new ConfirmSessionsBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for confirm_sessions is invalid. Received: " + tag);
                case 31:
                    if ("layout/form_field_0".equals(tag)) {
                        return new FormFieldBinding15(component, view);
                    }
                    throw new IllegalArgumentException("The tag for form_field is invalid. Received: " + tag);
                case 32:
                    if ("layout/label_value_7_0".equals(tag)) {
                        return new LabelValueBinding7(component, view);
                    }
                    throw new IllegalArgumentException("The tag for label_value_7 is invalid. Received: " + tag);
                case 33:
                    if ("layout/live_text_0".equals(tag)) {
                        return new LiveTextBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for live_text is invalid. Received: " + tag);
                case 34:
                    if ("layout/selectable_card_0".equals(tag)) {
                        return new SelectableCardBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for selectable_card is invalid. Received: " + tag);
                case 35:
                    if ("layout/vault_item_0".equals(tag)) {
                        return new VaultItemBinding4(component, view);
                    }
                    throw new IllegalArgumentException("The tag for vault_item is invalid. Received: " + tag);
                case 36:
                    if ("layout/item_date_0".equals(tag)) {
                        return new ItemDateBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_date is invalid. Received: " + tag);
                case 37:
                    if ("layout/search_results_0".equals(tag)) {
                        return new SearchResultsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for search_results is invalid. Received: " + tag);
                case 39:
                    if ("layout/upload_task_item_binding_0".equals(tag)) {
                        return new UploadTaskItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for upload_task_item_binding is invalid. Received: " + tag);
                case 41:
                    if ("layout/income_management_tile_0".equals(tag)) {
                        return new IncomeManagementTileBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for income_management_tile is invalid. Received: " + tag);
                case 42:
                    if ("layout/form_field_16_0".equals(tag)) {
                        return new FormFieldBinding16(component, view);
                    }
                    throw new IllegalArgumentException("The tag for form_field_16 is invalid. Received: " + tag);
                case 43:
                    if ("layout/clickable_circumstance_0".equals(tag)) {
                        return new ClickableCircumstanceBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for clickable_circumstance is invalid. Received: " + tag);
                case 44:
                    if ("layout/inm_change_sets_0".equals(tag)) {
                        return new InmChangeSetsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for inm_change_sets is invalid. Received: " + tag);
                case 45:
                    if ("layout/advances_card_0".equals(tag)) {
                        return new AdvancesCardBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for advances_card is invalid. Received: " + tag);
                case 46:
                    if ("layout/change_sets_0".equals(tag)) {
                        return new ChangeSetsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for change_sets is invalid. Received: " + tag);
                case 47:
                    if ("layout/advance_detail_0".equals(tag)) {
                        return new AdvanceDetailBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for advance_detail is invalid. Received: " + tag);
                case 48:
                    if ("layout/advance_amount_0".equals(tag)) {
                        return new AdvanceAmountBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for advance_amount is invalid. Received: " + tag);
                case 49:
                    if ("layout/label_value_4_0".equals(tag)) {
                        return new LabelValueBinding4(component, view);
                    }
                    throw new IllegalArgumentException("The tag for label_value_4 is invalid. Received: " + tag);
                case 50:
                    if ("layout/search_card_0".equals(tag)) {
                        return new SearchCardBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for search_card is invalid. Received: " + tag);
                case 51:
                    if ("layout/dhs_body_text_0".equals(tag)) {
                        return new SpannableTextBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dhs_body_text is invalid. Received: " + tag);
                case 52:
                    if ("layout/dhs_body_bold_text_0".equals(tag)) {
                        return new LabelBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dhs_body_bold_text is invalid. Received: " + tag);
                case 53:
                    if ("layout/dhs_title_text_0".equals(tag)) {
                        return new DhsTextBinding3(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dhs_title_text is invalid. Received: " + tag);
                case 54:
                    if ("layout/dhs_subheading_0".equals(tag)) {
                        return new SpannableTextBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dhs_subheading is invalid. Received: " + tag);
                case 55:
                    if ("layout/dhs_subheading_with_body_0".equals(tag)) {
                        return new MessageBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dhs_subheading_with_body is invalid. Received: " + tag);
                case 56:
                    if ("layout/dhs_bt_progress_bar_0".equals(tag)) {
                        return new ProgressSummaryBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dhs_bt_progress_bar is invalid. Received: " + tag);
                case 57:
                    if ("layout/rei_view_message_with_border_0".equals(tag)) {
                        return new MessageBinding3(component, view);
                    }
                    throw new IllegalArgumentException("The tag for rei_view_message_with_border is invalid. Received: " + tag);
                case 58:
                    if ("layout/rei_view_back_pay_details_card_0".equals(tag)) {
                        return new ChevronItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for rei_view_back_pay_details_card is invalid. Received: " + tag);
                case 59:
                    if ("layout/cam_view_adjusted_amount_normal_pay_0".equals(tag)) {
                        return new CamViewAdjustedAmountNormalPayBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for cam_view_adjusted_amount_normal_pay is invalid. Received: " + tag);
                case 60:
                    if ("layout/cam_view_icon_text_solid_0".equals(tag)) {
                        return new IconTitleBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for cam_view_icon_text_solid is invalid. Received: " + tag);
                case 61:
                    if ("layout/cam_view_section_header_with_grey_background_0".equals(tag)) {
                        return new MessageTitleBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for cam_view_section_header_with_grey_background is invalid. Received: " + tag);
                case 62:
                    if ("layout/cam_view_text_button_right_0".equals(tag)) {
                        return new ActionItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for cam_view_text_button_right is invalid. Received: " + tag);
                case 63:
                    if ("layout/prao_list_item_segmented_question_0".equals(tag)) {
                        return new SegmentedQuestionBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for prao_list_item_segmented_question is invalid. Received: " + tag);
                case 64:
                    if ("layout/prao_list_item_spinner_question_0".equals(tag)) {
                        return new SpinnerQuestionBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for prao_list_item_spinner_question is invalid. Received: " + tag);
                case 65:
                    if ("layout/dhs_markdown_text_view_0".equals(tag)) {
                        return new MarkdownTextBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dhs_markdown_text_view is invalid. Received: " + tag);
                case 66:
                    if ("layout/dhs_index_option_list_question_bt_text_0".equals(tag)) {
                        return new IndexOptionsBinding5(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dhs_index_option_list_question_bt_text is invalid. Received: " + tag);
                case 67:
                    if ("layout/dhs_bt_button_primary_0".equals(tag)) {
                        return new ActionButtonBinding4(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dhs_bt_button_primary is invalid. Received: " + tag);
                case 68:
                    if ("layout/dhs_button_primary_0".equals(tag)) {
                        return new ActionButtonBinding8(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dhs_button_primary is invalid. Received: " + tag);
                case 69:
                    if ("layout/dhs_error_text_view_0".equals(tag)) {
                        return new ErrorTextBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dhs_error_text_view is invalid. Received: " + tag);
                case 70:
                    if ("layout/dhs_bt_button_tertiary_0".equals(tag)) {
                        return new SingleButtonBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dhs_bt_button_tertiary is invalid. Received: " + tag);
                case 71:
                    if ("layout/spinner_field_0".equals(tag)) {
                        return new SpinnerFieldBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for spinner_field is invalid. Received: " + tag);
                case 72:
                    if ("layout/dhs_section_heading_text_0".equals(tag)) {
                        return new TertiaryButtonBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dhs_section_heading_text is invalid. Received: " + tag);
                case 73:
                    if ("layout/dhs_bt_button_tertiary_right_aligned_text_0".equals(tag)) {
                        return new ActionButtonBinding7(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dhs_bt_button_tertiary_right_aligned_text is invalid. Received: " + tag);
                case 74:
                    if ("layout/message_banner_0".equals(tag)) {
                        return new MessageBannerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for message_banner is invalid. Received: " + tag);
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
