package au.gov.welsarix.elvinor.expressplus.app.activities.secure

import androidx.recyclerview.widget.RecyclerView
import au.gov.welsarix.centrelinkexpressplus.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsLicensesTest {

    @Test
    fun listsEachLibraryWithItsLicenceTextJoinedIntoParagraphs() {
        val controller = Robolectric.buildActivity(SettingsLicenses::class.java).setup()
        try {
            val list = controller.get().findViewById<RecyclerView>(R.id.rv_libraries)
            val adapter = list.adapter as LicenceAdapter
            assertEquals(50, adapter.itemCount)

            // Bolts is the third library: its header at row 4, its text at row 5.
            val header = adapter.createViewHolder(list, adapter.getItemViewType(4))
            adapter.bindViewHolder(header, 4)
            val headerBinding = header.viewDataBinding as app.databinding.SecureInfoBinding
            assertEquals("Bolts 1.4.0", headerBinding.labelText.text.toString())
            assertEquals("https://github.com/BoltsFramework/Bolts-Android", headerBinding.nameText.text.toString())
            assertEquals("MIT License", headerBinding.idText.text.toString())

            val body = adapter.createViewHolder(list, adapter.getItemViewType(5))
            adapter.bindViewHolder(body, 5)
            val text = (body.viewDataBinding as app.databinding.SecureActivityBinding).titleText.text.toString()
            // Hard-wrapped lines become one paragraph; a blank line starts the next one.
            assertTrue(text.startsWith("Permission is hereby granted, free of charge, to any person obtaining a copy of this software"))
            assertTrue(text.contains("subject to the following conditions:\n\nThe above copyright notice"))
        } finally {
            controller.pause().stop().destroy()
        }
    }
}
