/*
 * Holds a label and a value as two plain strings, with getters and setters and no validation or
 * defaults.
 */
package au.gov.welsarix.elvinor.prao.model;

public class Question {
  private String questionLabel;
  private String questionValue;

  public String getQuestionLabel() {
    return questionLabel;
  }

  public String getQuestionValue() {
    return questionValue;
  }

  public void setQuestionLabel(String questionLabel) {
    this.questionLabel = questionLabel;
  }

  public void setQuestionValue(String questionValue) {
    this.questionValue = questionValue;
  }
}
