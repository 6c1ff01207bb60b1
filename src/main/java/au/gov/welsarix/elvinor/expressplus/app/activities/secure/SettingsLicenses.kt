package au.gov.welsarix.elvinor.expressplus.app.activities.secure

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import au.gov.welsarix.centrelinkexpressplus.base.views.BmToolbar
import au.gov.welsarix.centrelinkexpressplus.R
import java.io.BufferedReader
import java.io.InputStreamReader

/**
 * Simple Activity for displaying the list of open source licences used by the app. It first creates
 * a list of OpenSourceLicence objects, which it populates with data read from text files in the
 * assets folder. It then initialises the RecyclerView it uses to display the data with an adapter
 * that handles the creation and population of individual list items.
 */
class SettingsLicenses : SettingsLicensesBaseActivity() {

  private fun setupToolbar() {
    val toolbar = findViewById<BmToolbar>(R.id.bm_toolbar)
    // The toolbar's navigation button goes through the back dispatcher, so it behaves the same as
    // the system back action, including any registered back callbacks.
    toolbar.setUpNavClickListener { navigateBack() }
  }

  private fun navigateBack() {
    onBackPressedDispatcher.onBackPressed()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.bm_activity_settings_licenses)

    // This must run after setContentView, because the toolbar is looked up in the inflated layout.
    setupToolbar()

    // Setup a list to hold all the different open source licences used by the app.
    val libraries = ArrayList<OpenSourceLicence>()

    // Setup the items we will be using.
    libraries.add(createLibraryEntry("Android Image Cropper", "4.3.3", "https://github.com/CanHub/Android-Image-Cropper", "Apache 2.0", "licenses/android_image_cropper.txt"))
    libraries.add(createLibraryEntry("Android PdfViewer", "3.2.0-beta.3", "https://github.com/mhiew/AndroidPdfViewer", "Apache 2.0", "licenses/android_pdf_viewer.txt"))
    libraries.add(createLibraryEntry("Bolts", "1.4.0", "https://github.com/BoltsFramework/Bolts-Android", "MIT License", "licenses/bolts_tasks.txt"))
    libraries.add(createLibraryEntry("Compressor", "2.1.0", "https://github.com/zetbaitsu/Compressor", "Apache 2.0", "licenses/id_zelory_compressor.txt"))
    libraries.add(createLibraryEntry("Cucumber-Android", "1.2.5", "https://github.com/cucumber/cucumber-android", "The Cucumber Organisation", "licenses/info_cukes_cucumber_android.txt"))
    libraries.add(createLibraryEntry("EasyPermissions", "3.0.0", "https://github.com/googlesamples/easypermissions", "Apache 2.0", "licenses/easypermissions.txt"))
    libraries.add(createLibraryEntry("EventBus", "2.4.0", "https://github.com/greenrobot/EventBus", "Apache 2.0", "licenses/de_greenrobot_eventbus.txt"))
    libraries.add(createLibraryEntry("Fast-csv", "2.0.0", "https://github.com/C2FO/fast-csv", "MIT License", "licenses/fast_csv.txt"))
    libraries.add(createLibraryEntry("JUnit", "4.13.2", "https://junit.org/junit4/", "Eclipse Public License 2.0", "licenses/junit.txt"))
    libraries.add(createLibraryEntry("Java JWT", "0.9.1", "https://github.com/jwtk/jjwt", "Apache 2.0", "licenses/io_jsonwebtoken_jjwt.txt"))
    libraries.add(createLibraryEntry("Kryo", "2.24.0", "https://github.com/EsotericSoftware/kryo", "Robin Example", "licenses/esotericsoftware_kryo.txt"))
    libraries.add(createLibraryEntry("Markwon", "4.6.2", "https://github.com/noties/Markwon", "Apache 2.0", "licenses/ru_markwon_core.txt"))
    libraries.add(createLibraryEntry("MockWebServer", "4.9.3", "https://github.com/square/okhttp/tree/master/mockwebserver", "Apache 2.0", "licenses/okhttp3_mockwebserver.txt"))
    libraries.add(createLibraryEntry("Mockito", "3.11.2", "https://github.com/mockito/mockito", "MIT License", "licenses/org_mockito_core.txt"))
    libraries.add(createLibraryEntry("PdfBox-Android", "2.0.21.0", "https://github.com/TomRoush/PdfBox-Android", "Apache 2.0", "licenses/pdfbox_android.txt"))
    libraries.add(createLibraryEntry("Retrofit", "2.9.0", "https://github.com/square/retrofit", "Apache 2.0", "licenses/squareup_retrofit2.txt"))
    libraries.add(createLibraryEntry("Rhino", "1.7.7", "https://github.com/mozilla/rhino", "Mozilla Public License 2.0", "licenses/org_mozilla_rhino.txt"))
    libraries.add(createLibraryEntry("Robolectric", "4.8.2", "https://github.com/robolectric/robolectric", "MIT License", "licenses/org_robolectric.txt"))
    libraries.add(createLibraryEntry("RxAndroid", "3.0.0", "https://github.com/ReactiveX/RxAndroid", "Apache 2.0", "licenses/rxjava2_rxandroid.txt"))
    libraries.add(createLibraryEntry("RxBinding", "4.0.0", "https://github.com/JakeWharton/RxBinding", "Apache 2.0", "licenses/jakewharton_rxbinding2.txt"))
    libraries.add(createLibraryEntry("RxJava", "3.1.5", "https://github.com/ReactiveX/RxJava", "Apache 2.0", "licenses/rxjava2_rxjava.txt"))
    libraries.add(createLibraryEntry("RxKotlin", "3.0.1", "https://github.com/ReactiveX/RxKotlin", "Apache 2.0", "licenses/rxjava2_rxkotlin.txt"))
    libraries.add(createLibraryEntry("RxRelay", "3.0.1", "https://github.com/JakeWharton/RxRelay", "Apache 2.0", "licenses/jakewharton_rxrelay2.txt"))
    libraries.add(createLibraryEntry("StickyListHeaders", "2.7.0", "https://github.com/emilsjolander/StickyListHeaders", "Apache 2.0", "licenses/emilsjolander_stickylistheaders.txt"))
    libraries.add(createLibraryEntry("Timber", "4.7.1", "https://github.com/JakeWharton/timber", "Apache 2.0", "licenses/jakewharton_timber.txt"))

    // Set the lists adapter on the Activity's list.
    val adapter = LicenceAdapter(this, libraries)
    findViewById<RecyclerView>(R.id.rv_libraries).also { rv ->
      rv.adapter = adapter
      // The list is complete before the adapter is created and never changes afterwards, so the
      // RecyclerView need not resize for content changes.
      rv.setHasFixedSize(true)
      rv.layoutManager = LinearLayoutManager(this)
    }
  }

  /**
   * Creates and populates an OpenSourceLicence instance, reading the licence text from the relevant
   * text file within the assets folder.
   * @param libraryName      The name of the library.
   * @param libraryVersion   The version of the library.
   * @param libraryUrl       The URL of the library.
   * @param licenceName      The name of the licence.
   * @param licenceAssetFilename    The filename of the file holding the licence text in the assets folder.
   * @return                 An OpenSourceLicence object describing the given Library.
   */
  private fun createLibraryEntry(libraryName: String, libraryVersion: String, libraryUrl: String, licenceName: String, licenceAssetFilename: String): OpenSourceLicence {
    // The licence file is read synchronously here, so every asset listed in onCreate is read
    // before the screen is shown.
    return OpenSourceLicence(
      libraryName,
      libraryVersion,
      libraryUrl,
      licenceName,
      readLicenceText(licenceAssetFilename)
    )
  }

  /**
   * Reads in the requested licence text from the given asset file and formats it. Lines starting
   * with '%' are added as they are (without the prefix), followed by a line feed. Other lines are
   * trimmed and joined with spaces into paragraphs, and a blank line starts a new paragraph with a
   * double line feed.
   * @param filename   The name of the file to read the text from.
   * @return           The processed and formatted licence text.
   */
  private fun readLicenceText(filename: String): String {
    // AssetManager.open throws IOException when the path does not exist under assets, and nothing
    // here catches it, so a wrong filename in onCreate makes onCreate fail.
    val reader = BufferedReader(InputStreamReader(this.assets.open(filename)))
    try {
    val processedText = StringBuilder()

    // This counts the content lines in the current paragraph. Only the first one is appended
    // without a leading space.
    var linesInParagraph = 0
    var thisLine = reader.readLine()
    while (thisLine != null) {
      val thisTrimmedLine: String
      val isContent: Boolean

      // A '%' line keeps its text after the prefix untouched, including spaces, and ends with a
      // line feed. It does not reset the paragraph count, so a content line that follows it
      // mid-paragraph still gets a leading space.
      if (thisLine.startsWith("%")) {
        thisTrimmedLine = thisLine.substring(1)
        isContent = false
      } else {
        // Trimming strips the hard-wrap indentation, and a line of only whitespace counts as
        // blank.
        thisTrimmedLine = thisLine.trim()
        isContent = true
      }

      if (!isContent) {
        processedText.append(thisTrimmedLine)
        processedText.append("\n")
      } else if (thisTrimmedLine.isEmpty()) {
        // Always new paragraph.
        processedText.append("\n")
        // Each blank line adds two line feeds, so three blank lines in a row give six.
        processedText.append("\n")
        linesInParagraph = 0
      } else {
        // For example, "Licensed under", "  the Apache", "" becomes "Licensed under the Apache"
        // followed by two line feeds.
        linesInParagraph++
        if (linesInParagraph > 1) {
          // Add white space.
          processedText.append(" ")
          processedText.append(thisTrimmedLine)
        } else {
          processedText.append(thisTrimmedLine.trim())
        }
      }

      // Read the next line.
      thisLine = reader.readLine()
    }

    // No final line feed is added unless the file ends with a blank or '%' line. An empty file
    // gives an empty string.
    val cacheUnitData = processedText.toString()
    return cacheUnitData
    } finally {
      reader.close()
    }
  }
}
