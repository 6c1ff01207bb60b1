/*
 * Turns a letters JSON response into a Summary holding one customer LetterSummary and a list of
 * principal LetterSummary objects. Summary.parse creates a SummaryParser, whose parseSummary loads
 * the environment base URL into the parser, walks each summary's letters and their optional
 * inserts, and builds Letter and Attachment objects. Relative servlet URLs are completed with that
 * base URL, and each letter date is cut down to three of its space-separated parts. Missing
 * required keys or wrong types raise JSONException, which parse rethrows unchecked.
 */
package au.gov.welsarix.centrelinkexpressplus.library.letters.model;

import app.shared.feature.base.config.environment.EnvironmentConfig;
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Summary implements Serializable {
  private List<LetterSummary> principalLetterSummaries;
  private LetterSummary customerLetterSummary;

  public static final String TAG = Summary.class.getSimpleName();

  public static String getTag() {
    return TAG;
  }

  /** Summary Parser . */
  public static class SummaryParser {
    /**
     * Set by parseSummary before any letter is parsed; callers using parseLetter on its own need
     * to set it first.
     */
    public String baseUrl;

    public final Attachment parseAttachment(JSONObject json) throws JSONException {
      Attachment attachment = new Attachment();

      // getString throws JSONException when a key is absent, so both fields are required.
      attachment.setDescription(json.getString("description"));
      attachment.setUrl(json.getString("url"));

      return attachment;
    }

    public final LetterSummary parseLetterSummary(JSONObject json) throws JSONException {
      LetterSummary letterSummary = new LetterSummary();
      letterSummary.setCrn(json.getString("crn"));
      letterSummary.setFirstName(json.getString("firstName"));
      letterSummary.setLastName(json.getString("lastName"));
      letterSummary.setName(json.getString("name"));

      JSONArray letters = json.getJSONArray("letters");
      int length = letters.length();
      List<Letter> listOfLetters = new ArrayList<>();

      for (int i = 0; i < length; i++) {
        Letter letter = parseLetter(letters.getJSONObject(i));
        listOfLetters.add(letter);
      }
      letterSummary.setLetters(listOfLetters);
      return letterSummary;
    }

    public final Letter parseLetter(JSONObject json) throws JSONException {
      Letter letter = new Letter();
      letter.setDescription(json.getString("letterDescription"));
      // The date is shortened by formatLetterDate before being stored, so Letter keeps only the
      // three kept parts.
      letter.setLetterDate(formatLetterDate(json.getString("letterDate")));
      letter.setLetterId(json.getString("letterId"));
      letter.setRead(json.getBoolean("letterRead"));

      String servletUrl = json.getString("servletUrl");
      // A servletUrl starting with http is used as is; any other, say /view?id=7 with base URL B,
      // becomes B/view?id=7.
      letter.setUrl((servletUrl.startsWith("http") ? "" : this.baseUrl) + servletUrl);

      // optJSONArray returns null when inserts is absent or not an array, instead of throwing.
      JSONArray attachmentsArray = json.optJSONArray("inserts");

      List<Attachment> attachmentList = new ArrayList<>();

      // Without inserts, attachments stays null; with an empty array it becomes an empty list.
      if (attachmentsArray != null) {

        int length = attachmentsArray.length();
        for (int i = 0; i < length; i++) {
          attachmentList.add(parseAttachment(attachmentsArray.getJSONObject(i)));
        }
        letter.setAttachments(attachmentList);
      }

      return letter;
    }

    /**
     * Parses JSON string into @see {@link Summary}.
     * @param summaryAsString Summary as JSON string.
     * @return Summary
     * @throws JSONException Parse error
     */
    public Summary parseSummary(String summaryAsString) throws JSONException {
      Logger.forTag(Summary.getTag()).logMessage("Received json " + summaryAsString);

      // Make an assumption that the base url will be the same for all letters in the summary.
      this.baseUrl = EnvironmentConfig.Companion.getInstance().getBaseUrl();

      Summary summary = new Summary();

      // Whitespace around the response is trimmed before parsing.
      JSONObject json = new JSONObject(summaryAsString.trim());

      JSONArray subLettersArray = json.getJSONArray("principalLetterSummaries");
      int length = subLettersArray.length();
      List<LetterSummary> principalLetterSummaries = new ArrayList<>();
      for (int i = 0; i < length; i++) {
        principalLetterSummaries.add(parseLetterSummary(subLettersArray.getJSONObject(i)));
      }
      summary.setPrincipalLetterSummaries(principalLetterSummaries);
      // customerLetterSummary is required and is parsed after every principal summary.
      LetterSummary customerLetterSummary = parseLetterSummary(
          json.getJSONObject("customerLetterSummary"));
      summary.setCustomerLetterSummary(customerLetterSummary);
      return summary;
    }

    // Keeps the 3rd, 2nd and 6th space-separated parts of the date.
    public final String formatLetterDate(final String date) {
      // Splits on single spaces, so a date "A B C D E F" becomes "C B F"; fewer than six parts
      // throws ArrayIndexOutOfBoundsException, and a doubled space adds an empty part that shifts
      // the positions.
      String[] dateArray = date.split(" ");
      return dateArray[2]
          + " "
          + dateArray[1]
          + " "
          + dateArray[5];
    }
  }

  /**
   * Parses JSON string into @see {@link Summary}.
   * @param summaryAsString Summary as JSON string.
   * @return Summary
   */
  public static Summary parse(final String summaryAsString) {
    SummaryParser parser = new SummaryParser();
    try {
      return parser.parseSummary(summaryAsString);
    } catch (JSONException je) {
      // Wraps the checked JSONException so callers need not declare it; the cause stays attached.
      throw new RuntimeException(je);
    }
  }

  public LetterSummary getCustomerLetterSummary() {
    return customerLetterSummary;
  }

  public List<LetterSummary> getPrincipalLetterSummaries() {
    return this.principalLetterSummaries;
  }

  public void setCustomerLetterSummary(LetterSummary customerLetterSummary) {
    this.customerLetterSummary = customerLetterSummary;
  }

  public void setPrincipalLetterSummaries(List<LetterSummary> principalLetterSummaries) {
    this.principalLetterSummaries = principalLetterSummaries;
  }

}
