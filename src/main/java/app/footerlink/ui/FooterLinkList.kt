package app.footerlink.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ui.footer.FooterLinkModel
import ui.testing.testTag

/** The footer links of the login screen, one row each, in the given order; nothing when empty. */
@Composable
fun FooterLinkList(
    footerLinks: List<FooterLinkModel>,
    onLinkClick: (FooterLinkModel) -> Unit,
    testTag: String,
    modifier: Modifier = Modifier,
) {
    if (footerLinks.isEmpty()) return
    Column(modifier = modifier.fillMaxWidth().testTag(testTag)) {
        footerLinks.forEach { link ->
            FooterLink(footerLinkModel = link, onFooterLinkClicked = onLinkClick)
        }
    }
}
