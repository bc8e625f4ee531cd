package ui.testing

import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag as platformTestTag
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId

@Composable
public fun Modifier.testTag(tag: String): Modifier {
    // Sets the testTagsAsResourceId semantics flag on this node, then attaches the tag through the platform
    // modifier.
    return semantics { applyTestTagSemantics() }.platformTestTag(tag)
}

@OptIn(ExperimentalComposeUiApi::class)
private fun SemanticsPropertyReceiver.applyTestTagSemantics() {
testTagsAsResourceId = true
}
