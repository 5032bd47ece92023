/*
 * Drives the launched MainActivity end to end through Compose semantics: the empty Collections
 * tab, creating a collection through the dialog, opening it and coming back with Back, and the top
 * bar's settings action. Expected texts are read from the activity's resources, so the assertions
 * follow whatever the resources say. Robolectric's shadow records the settings intent instead of
 * starting another app.
 */
package com.jalberen.android.prototype

import android.provider.Settings
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.espresso.Espresso.pressBack
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The app as the launcher starts it; `startsOnTheEmptyCollectionsTab` also prints its first screen. */
@RunWith(AndroidJUnit4::class)
class AppTest {

    @get:Rule
    val composeRule = createAndroidComposeRule<MainActivity>()

    /**
     * Resolves a string resource through the running activity, so expected texts match the app's
     * current resources and locale.
     */
    private fun text(id: Int) = composeRule.activity.getString(id)

    /** The "+" button: the one clickable node with neither a text nor a description. */
    private fun plusButton() = composeRule.onNode(
        hasClickAction() and !hasText("", substring = true) and !hasContentDescription("", substring = true)
    )

    /**
     * onNode needs exactly one editable node, which holds while the dialog's field is the only
     * text input on screen.
     */
    private fun openDialogAndType(name: String) {
        plusButton().performClick()
        composeRule.onNode(hasSetTextAction()).performTextInput(name)
    }

    @Test
    fun startsOnTheEmptyCollectionsTab() {
        // The unmerged tree keeps each Text as its own node; sorting by top edge gives reading
        // order, and one node may hold several strings, hence flatMap.
        val texts = composeRule.onAllNodes(hasText("", substring = true), useUnmergedTree = true)
            .fetchSemanticsNodes().sortedBy { it.boundsInRoot.top }.flatMap { node -> node.config[SemanticsProperties.Text].map { it.text } }
        println("First screen:\n" + texts.joinToString("\n"))
        // Exactly three texts are expected in this order: tab title, empty heading, empty message;
        // any extra text on the first screen fails the test.
        assertEquals(
            listOf(R.string.tab_collections, R.string.library_empty_heading_collection_list,
                R.string.library_empty_message_collection_list).map(::text),
            texts,
        )
        plusButton().assertIsDisplayed()
    }

    @Test
    fun createsACollectionOnlyFromANameThatIsNotBlank() {
        // Three spaces are typed to show that the dialog checks isNotBlank, not isEmpty, before
        // enabling confirm.
        openDialogAndType("   ")
        composeRule.onNodeWithText(text(R.string.collectioncreate_message)).assertIsDisplayed()
        val confirm = composeRule.onNodeWithText(text(R.string.collectioncreate_button))
        confirm.assertIsNotEnabled()
        // Replacement instead of input, so the field holds just Films rather than the spaces
        // followed by Films.
        composeRule.onNode(hasSetTextAction()).performTextReplacement("Films")
        confirm.performClick()
        // Confirm both creates and dismisses, so the dialog heading must be gone and the new row
        // shown.
        composeRule.onNodeWithText(text(R.string.collectioncreate_heading)).assertDoesNotExist()
        composeRule.onNodeWithText("Films").assertIsDisplayed()
    }

    @Test
    fun cancelClosesTheDialogWithoutCreating() {
        openDialogAndType("Films")
        composeRule.onNodeWithText(text(android.R.string.cancel)).performClick()
        composeRule.onNodeWithText(text(R.string.collectioncreate_heading)).assertDoesNotExist()
        // The empty state still showing proves that cancel created nothing.
        composeRule.onNodeWithText(text(R.string.library_empty_heading_collection_list)).assertIsDisplayed()
    }

    @Test
    fun opensACollectionAndBackReturnsToTheList() {
        openDialogAndType("Films")
        composeRule.onNodeWithText(text(R.string.collectioncreate_button)).performClick()
        composeRule.onNodeWithText("Films").performClick()
        // The tab title disappearing shows that the collection screen replaced the tab; Films now
        // comes from that screen's header.
        composeRule.onNodeWithText(text(R.string.tab_collections)).assertDoesNotExist()
        composeRule.onNodeWithText("Films").assertIsDisplayed()
        // Back pops the transaction that openCollection added to the back stack, bringing back the
        // tab with the created row still listed.
        pressBack()
        composeRule.onNodeWithText(text(R.string.tab_collections)).assertIsDisplayed()
        composeRule.onNodeWithText("Films").assertIsDisplayed()
    }

    @Test
    fun topBarActionOpensTheSystemSettingsOfTheApp() {
        composeRule.onNodeWithContentDescription(text(R.string.topbar_action_settings)).performClick()
        // nextStartedActivity returns the intent that Robolectric recorded, without launching the
        // settings screen.
        val intent = shadowOf(composeRule.activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.action)
        // Uri.fromParts with scheme package and no fragment renders as package: followed by the
        // package name.
        assertEquals("package:${composeRule.activity.packageName}", intent.dataString)
    }
}
