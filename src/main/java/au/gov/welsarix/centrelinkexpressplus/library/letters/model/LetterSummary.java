/*
 * Groups the letters for one person with their name fields and a crn, and counts how many of those
 * letters are still unread. Summary.SummaryParser fills it through the setters.
 */
package au.gov.welsarix.centrelinkexpressplus.library.letters.model;

import java.io.Serializable;
import java.util.List;

public class LetterSummary implements Serializable {
  private String name;
  private String firstName;
  private String lastName;
  private String crn;
  private List<Letter> letters;

  public String getFirstName() {
    return this.firstName;
  }

  public List<Letter> getLetters() {
    return letters;
  }

  /**
   * Counts letters whose read flag is false, so letters flagged true, false, false give 2;
   * setLetters must be called first, because the loop needs a non-null list.
   */
  public int getUnreadCount() {
    int unread = 0;
    for (Letter letter: letters) {
      if (!letter.isRead()) {
        unread++;
      }
    }
    return unread;
  }

  public String getName() {
    return name;
  }

  //setters
  public void setCrn(String crn) {
    this.crn = crn;
  }

  public void setFirstName(String firstName) {
    this.firstName = firstName;
  }

  public void setLastName(String lastName) {
    this.lastName = lastName;
  }

  public void setLetters(List<Letter> letters) {
    this.letters = letters;
  }

  public void setName(String name) {
    this.name = name;
  }
}
