/*
 * Holds declaration HTML and converts it to styled Spanned text through HtmlFormatter each time
 * the text is read.
 */
package au.gov.welsarix.elvinor.pch.presentationmodel;

import android.text.Spanned;

import androidx.databinding.BaseObservable;

import app.mapping.HtmlFormatter;

public class DeclarationPresentationModel extends BaseObservable
{
  public String html;

  public Spanned getSpannedText()
  {
    return HtmlFormatter.INSTANCE.fromHtml(html);
  }

  public void setHtml(final String html)
  {
    this.html = html;
  }
}
