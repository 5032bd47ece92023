/*
 * Renders UI kit pieces on their own and checks their texts, their click callbacks and whether the
 * empty view draws its bottom image. The bottom-image check scans a screenshot of the root for one
 * colour, so the class runs with native graphics to get real rendered pixels.
 */
package com.jalberen.android.ui

import android.graphics.Color
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.jalberen.android.ui.atoms.HeaderButton
import com.jalberen.android.ui.atoms.ViewAllPreview
import com.jalberen.android.ui.components.ErrorView
import com.jalberen.android.ui.components.TextHeader
import com.jalberen.android.ui.layout.EmptyView
import com.jalberen.android.ui.layout.EmptyViewPreview
import com.jalberen.android.ui.theme.AppTheme
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

/**
 * Native graphics mode lets captureToImage return rendered pixels for bottomImageShown to scan.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UiKitTest {

    @get:Rule
    val composeRule = createComposeRule()

    /**
     * No activity is launched here, so strings come from the application context.
     */
    private fun text(id: Int) = ApplicationProvider.getApplicationContext<android.content.Context>().getString(id)

    /** Whether logo_full's solid orange is anywhere on screen. */
    private fun bottomImageShown(): Boolean {
        val bitmap = composeRule.onRoot().captureToImage().asAndroidBitmap()
        val pixels = IntArray(bitmap.width * bitmap.height)
        // Copies the whole bitmap into one array, with the row stride equal to the width.
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        // One exact pixel of this colour is enough, so the check relies on a solid area, not on
        // anti-aliased edges.
        return Color.rgb(0xE8, 0x71, 0x0A) in pixels
    }

    @Test
    fun errorViewShowsItsMessageAndRetries() {
        var retries = 0
        // retries counts onRetry calls; the single click below must give exactly one.
        composeRule.setContent { AppTheme { ErrorView(message = "Offline", onRetry = { retries++ }) } }
        composeRule.onNodeWithText(text(R.string.browse_empty_heading_error)).assertIsDisplayed()
        composeRule.onNodeWithText("Offline").assertIsDisplayed()
        composeRule.onNodeWithText(text(R.string.browse_empty_button_retry)).performClick()
        assertEquals(1, retries)
    }

    @Test
    fun textHeaderShowsItsTitle() {
        composeRule.setContent { AppTheme { TextHeader(title = "Recent") } }
        composeRule.onNodeWithText("Recent").assertIsDisplayed()
    }

    @Test
    fun headerButtonCallsOnClickAndItsPreviewRenders() {
        var clicks = 0
        composeRule.setContent {
            Column {
                // ViewAllPreview sits outside AppTheme here; the test only checks that it shows
                // the view-all text.
                ViewAllPreview()
                // The retry string is reused as the label only so that there is a known text to
                // click.
                AppTheme { HeaderButton(textRes = R.string.browse_empty_button_retry) { clicks++ } }
            }
        }
        composeRule.onNodeWithText(text(R.string.home_list_view_all)).assertIsDisplayed()
        composeRule.onNodeWithText(text(R.string.browse_empty_button_retry)).performClick()
        assertEquals(1, clicks)
    }

    @Test
    fun emptyViewPreviewShowsTitleSubtitleAndBottomImage() {
        composeRule.setContent { EmptyViewPreview() }
        composeRule.onNodeWithText(text(R.string.accounts_empty_list_title)).assertIsDisplayed()
        composeRule.onNodeWithText(text(R.string.accounts_empty_list_subtitle)).assertIsDisplayed()
        // The preview keeps the bottom image, so its colour must appear in the capture.
        assertEquals(true, bottomImageShown())
    }

    @Test
    fun emptyViewOverridesTheTitleAndHidesTheBottomImage() {
        composeRule.setContent {
            AppTheme {
                // overrideTitle replaces the titleRes text and showBottomImage false drops the
                // image, so both the title resource and the colour must be absent.
                EmptyView(
                    titleRes = R.string.accounts_empty_list_title,
                    subtitleRes = R.string.accounts_empty_list_subtitle,
                    overrideTitle = "Nothing here",
                    showBottomImage = false,
                )
            }
        }
        composeRule.onNodeWithText("Nothing here").assertIsDisplayed()
        composeRule.onNodeWithText(text(R.string.accounts_empty_list_title)).assertDoesNotExist()
        assertEquals(false, bottomImageShown())
    }
}
