package ui.testing

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag as platformTestTag
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.t_2

@Composable
public fun Modifier.testTag(tag: String): Modifier {
    // Sets the t_2 semantics flag on this node, then attaches the tag through the platform
    // modifier.
    return semantics { applyTestTagSemantics() }.platformTestTag(tag)
}

private fun SemanticsPropertyReceiver.applyTestTagSemantics() {
t_2.a(this, true)
}
