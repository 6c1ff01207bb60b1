/*
 * Extends the form field model with two lists of document cards, one for the primary person and
 * one for the partner, converted from the raw nested maps the script supplies. The constructor
 * runs the same conversion on both holders. Each card map is split into its nested document,
 * status and upload maps, and their values are read with the DLSJSUtil keys and fed into the card
 * and icon builders. The getters return the built lists as they are.
 */
package au.gov.welsarix.elvinor.erdi.views.dls.model;

import au.gov.welsarix.elvinor.erdi.model.Button;
import au.gov.welsarix.elvinor.erdi.model.FontAwesomeIcon;
import au.gov.welsarix.elvinor.erdi.model.FormFieldViewModel;
import au.gov.welsarix.elvinor.erdi.utils.CustomV8Gson;

import com.google.gson.Gson;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class JalraNoDataModel extends FormFieldViewModel {
    private static final String TAG = JalraNoDataModel.class.getSimpleName();
    private List<DLSCardModel> primaryCards;
    private List<DLSCardModel> partnerCards;

    /**
     * Both holders are converted eagerly; a null holder or a null data list throws before the
     * model is usable.
     */
    public JalraNoDataModel(List<?> fields, Map<String, String> labels, DLSJSUtil.DLSJSCardDataHolder primaryCardDLSJS,
                            DLSJSUtil.DLSJSCardDataHolder partnerCardDLSJS) {
        super(fields, labels);

        //Build primary cards.
        primaryCards = buildCard(primaryCardDLSJS);

        //Build partner cards.
        partnerCards = buildCard(partnerCardDLSJS);
    }

    private List<DLSCardModel> buildCard(DLSJSUtil.DLSJSCardDataHolder primaryCardDLSJS) {
        // The linked list keeps cards in the order the script listed them; an empty data list
        // gives an empty list.
        List<DLSCardModel> primaryCardModels = new LinkedList<>();
        for (Map<String, Map<String, ?>> primaryCardDatum : primaryCardDLSJS.data) {
            primaryCardModels.add(buildDlsCardModel(primaryCardDatum));
        }
        return primaryCardModels;
    }

    private DLSCardModel buildDlsCardModel(Map<String, ?> primaryCardDatum) {
        // The nested document map must be present, since the UUID and employer name are read from
        // it directly; the date value, date description and document name come from the card map
        // itself.
        Map rfcDoc = (Map) primaryCardDatum.get(DLSJSUtil.RFC_DOC);
        FontAwesomeIcon statusIcon = buildStatusIcon(primaryCardDatum);
        FontAwesomeIcon uploadIcon = buildUploadIcon(primaryCardDatum);
        String statusText = getStatusText(primaryCardDatum);
        String abn = getAbn(rfcDoc);
        String ceasedDate = getCeasedDate(rfcDoc);
        String taskGuid = getTaskGuid(rfcDoc);
        Boolean docStatusPass = getDocStatus(rfcDoc);

        return DLSCardModel.getDLSCardModelBuilder()
                .setUuid((String) rfcDoc.get(DLSJSUtil.RFC_UUID))
                .setEmployerAbn(abn)
                .setCeasedDate(ceasedDate)
                .setDocStatusPass(docStatusPass)
                .setDateValue((String) primaryCardDatum.get(DLSJSUtil.RFC_DATE_VALUE))
                .setDateDescription((String) primaryCardDatum.get(DLSJSUtil.RFC_DATE_DESCRIPTION))
                .setDocumentName((String) primaryCardDatum.get(DLSJSUtil.RFC_DOC_NAME))
                .setEmployerName((String) rfcDoc.get(DLSJSUtil.RFC_DOC_EMP_NAME))
                .setTaskGuid(taskGuid)
                .setAction((Map) primaryCardDatum.get(DLSJSUtil.CARD_ACTION))
                .setStatusText(statusText)
                .setStatusIcon(statusIcon)
                .setUploadIcon(uploadIcon)
                .createDLSCardModel();
    }

    private Boolean getDocStatus(Map<String, ? extends Object> rfcDoc) {
        // Starts at false, so a value of the wrong type leaves false, but a missing key replaces
        // it with null.
        Boolean docStatusPass = false;
        try {
            docStatusPass = (Boolean) rfcDoc.get(DLSJSUtil.RFC_DOC_STATUS_PASS);
        } catch (ClassCastException e) { }
        return docStatusPass;
    }

    private String getTaskGuid(Map<String, ? extends Object> rfcDoc) {
        // Like the other single-key readers below, a value of the wrong type is caught and null is
        // returned instead.
        String taskGuid = null;
        try {
            taskGuid = (String) rfcDoc.get(DLSJSUtil.RFC_DOC_TASK_GUID);
        } catch (ClassCastException e) { }
        return taskGuid;
    }

    private String getAbn(Map<String, ? extends Object> rfcDoc) {
        String abn = null;
        try {
            abn = (String) rfcDoc.get(DLSJSUtil.RFC_DOC_ABN);
        } catch (ClassCastException e) { }
        return abn;
    }

    private String getCeasedDate(Map<String, ? extends Object> rfcDoc) {
        String ceasedDate = null;
        try {
            ceasedDate = (String) rfcDoc.get(DLSJSUtil.RFC_DOC_DATE_CEASED);
        } catch (ClassCastException e) { }

        return ceasedDate;
    }

    private Button buildSubmitButton(Map<String, ? extends Object> actionMap) {
        // Converts the map into a Button by serialising it to JSON with the project's Gson
        // instance and parsing that back, so the map's keys must match Button's JSON field names;
        // a null map gives null.
        Button button = null;
        if (actionMap != null) {
            Gson gson = CustomV8Gson.getGson();
            String json = gson.toJson(actionMap);
            button = gson.fromJson(json, Button.class);
        }
        return button;
    }

    private String getStatusText(Map<String, ?> buttonDataMap) {
        // The card's status map must exist; its text entry may be absent, which gives null.
        Map<String, ? extends Object> statusMap = getStatusMap(buttonDataMap);
        return (String) statusMap.get(DLSJSUtil.TEXT_CARD_STATUS_KEY);
    }

    private Map<String, ? extends Object> getStatusMap(Map<String, ?> buttonDataMap) {
        return (Map<String, ? extends Object>) buttonDataMap.get(DLSJSUtil.CARD_STATUS);
    }

    private Map<String, ? extends Object> getUpdateMap(Map<String, ?> buttonDataMap) {
        return (Map<String, ? extends Object>) buttonDataMap.get(DLSJSUtil.CARD_UPLOAD);
    }

    private FontAwesomeIcon buildStatusIcon(Map<String, ?> buttonDataMap) {
        Map<String, ? extends Object> statusMap = getStatusMap(buttonDataMap);
        Map<String, ? extends Object> cardIconMap = (Map<String, ? extends Object>) statusMap.get(DLSJSUtil.CARD_ICON);
        return buildFontAwesomeIcon(cardIconMap);
    }

    private FontAwesomeIcon buildUploadIcon(Map<String, ?> buttonDataMap) {
        // The upload map must be present or this throws; only its icon entry may be missing.
        Map<String, ? extends Object> uploadMap = getUpdateMap(buttonDataMap);
        Map<String, ? extends Object> cardIconMap = (Map<String, ? extends Object>) uploadMap.get(DLSJSUtil.CARD_ICON);
        return buildFontAwesomeIcon(cardIconMap);
    }

    private FontAwesomeIcon buildFontAwesomeIcon(Map<String, ? extends Object> iconMap) {
        // A missing icon map yields null. Otherwise the text colour entry becomes the background,
        // and the font comes from className inside the nested fontIcon map, which must exist. The
        // size must be an Integer or the cast throws.
        FontAwesomeIcon fontAwesomeIcon = null;
        if(iconMap != null) {
            fontAwesomeIcon = FontAwesomeIcon.getBuilder()
                    .setBackground((String) iconMap.get(DLSJSUtil.ICON_TEXT_COLOR_KEY))
                    .setFont((String) ((Map) iconMap.get(DLSJSUtil.ICON_FONT_KEY)).get(DLSJSUtil.ICON_CLASSNAME_KEY))
                    .setSize((Integer) iconMap.get(DLSJSUtil.ICON_SIZE_KEY))
                    .createFontAwesomeIcon();
        }
        return fontAwesomeIcon;
    }

    public List<DLSCardModel> getPrimaryCards() {
        return primaryCards;
    }

    public List<DLSCardModel> getPartnerCards() {
        return partnerCards;
    }
}
