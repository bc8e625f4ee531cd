/*
 * Shows a body text cut to a set number of lines. When the text overflows, its tail is replaced by
 * an ellipsis and a styled link label, and tapping the label opens a modal bottom sheet with the
 * whole text. SubcomposeLayout measures the text twice in one pass: first the plain text, to test
 * for overflow, then the trimmed annotated version, which is the one placed. Taps on the shown
 * text are checked by isOffsetOnLink against the stored layout of that shown text, and a hit sets
 * a saveable flag that brings FlexTextBottomSheet into composition. Dismissing the sheet hides it
 * in a coroutine before the flag is cleared.
 */
package com.q2.q2_ui_components_v2.components

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.node.Ref
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.q2.q2_ui_components_v2.theme.Q2Theme
import ui.testing.testTag

import kotlin.math.max
import kotlin.math.min

import kotlinx.coroutines.launch

/**
 * Both the overflow test and the shown text use maxLines, so the same line limit decides when the
 * link appears and how much text stays.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FlexText(
    linkLabel: String,
    text: String,
    testTag: String,
    modifier: Modifier = Modifier,
    maxLines: Int = 3,
    colors: FlexTextDefaults.FlexTextColors = FlexTextDefaults.defaultFlexTextColors(),
) {
    // The link style becomes a SpanStyle because it styles only the label span inside the
    // annotated string, while the body style stays a full TextStyle for Text.
    val linkStyle = Q2Theme.typography.linkText.toSpanStyle()
        .copy(color = colors.linkColor)
    val bodyStyle = Q2Theme.typography.bodyText
        .copy(color = colors.textColor)

    val coroutineScope = rememberCoroutineScope()

    // rememberSaveable keeps the sheet open across activity recreation, not only across
    // recompositions.
    var openBottomSheet by rememberSaveable { mutableStateOf(false) }
    // With skipPartiallyExpanded the sheet has no half-open state and opens straight to full
    // height.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
    )
    // Layout of the text as shown, so taps are tested against what is drawn.
    val displayLayoutRef = remember { Ref<TextLayoutResult>() }
    // SubcomposeLayout is used because what is shown depends on measuring a different composition
    // earlier in the same layout pass.
    SubcomposeLayout(
        modifier = modifier.testTag(testTag),
        measurePolicy = { constraints ->
            val textLayoutResultRef = Ref<TextLayoutResult>()

            // Measures the full text only to find out whether it overflows
            subcompose("fullText") {
                // This measurement exists only to fill textLayoutResultRef. Its placeable is never
                // placed.
                Text(
                    text = text,
                    onTextLayout = { textLayoutResultRef.value = it },
                    maxLines = maxLines,
                    style = bodyStyle
                )
            }[0].measure(constraints)

            val layoutResult = textLayoutResultRef.value

            val displayText = if (layoutResult != null && layoutResult.hasVisualOverflow) {
                // The cut is counted in characters, not pixels: the label length plus five for the
                // ellipsis and its two spaces. A four-letter label removes nine characters.
                val spaceToRemove = linkLabel.length + "...  ".length

                // At most maxLines lines are laid out; in a container too short for them, fewer
                // lines overflow its height.
                val lastVisibleLineIndex = layoutResult.lineCount - 1
                // visibleEnd = false keeps trailing whitespace in the end offset. If the last
                // laid-out line ends at 120 and the label has four letters, the kept text is the
                // first 111 characters.
                val lastVisibleLineEndOffset =
                    layoutResult.getLineEnd(lineIndex = lastVisibleLineIndex, visibleEnd = false)

                // String.take throws on a negative count, so a short text with a long label keeps
                // zero characters instead.
                val adjustedEndIndex =
                    (lastVisibleLineEndOffset - spaceToRemove).coerceAtLeast(0) // Guard against underflow

                // trimEnd drops spaces left at the cut, so the ellipsis follows the last kept word
                // directly.
                buildAnnotatedString {
                    append(
                        text = text.take(adjustedEndIndex)
                            .trimEnd()
                    )
                    append(text = "...  ")

                    // The "link" tag marks exactly the label's range, which isOffsetOnLink
                    // searches for. pop ends the range so that nothing appended later would count
                    // as link.
                    pushStringAnnotation(tag = "link", annotation = "link")
                    withStyle(style = linkStyle) {
                        append(text = linkLabel)
                    }
                    pop()
                }
            } else {
                // Full text fits within the constraints
                AnnotatedString(text)
            }

            val annotatedPlaceable = subcompose(slotId = "annotatedText") {
                // This is the only composable placed, and it uses the same maxLines and style as
                // the measuring pass.
                Text(
                    text = displayText,
                    onTextLayout = { displayLayoutRef.value = it },
                    modifier = Modifier
                        .pointerInput(displayText) {
                            // pointerInput is keyed on displayText, so the detector restarts and
                            // captures the current text whenever the trimmed version changes.
                            detectTapGestures(
                                onTap = { offset ->
                                    val shownLayout = displayLayoutRef.value
                                    if (shownLayout != null && isOffsetOnLink(
                                            offset = offset,
                                            layoutResult = shownLayout,
                                            annotatedText = displayText,
                                            density = this@SubcomposeLayout,
                                        )
                                    ) {
                                        // Only the flag is set here. The sheet itself is composed
                                        // below once the flag is true.
                                        openBottomSheet = true
                                    }
                                },
                            )
                        },
                    maxLines = maxLines,
                    style = bodyStyle,
                )
            }[0].measure(constraints)

            layout(
                width = annotatedPlaceable.width,
                height = annotatedPlaceable.height,
            ) {
                // The component's size is exactly that of the shown text.
                annotatedPlaceable.place(x = 0, y = 0)
            }
        },
    )

    // Show the Bottom Sheet if openBottomSheet is true
    if (openBottomSheet) {
        FlexTextBottomSheet(
            text = text,
            onDismiss = {
                coroutineScope.launch {
                    // hide is awaited first, so the sheet animates out before the flag removes it
                    // from composition.
                    sheetState.hide()
                    openBottomSheet = false
                }
            },
            modalBottomSheetState = sheetState,
            colors = colors,
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FlexTextBottomSheet(
    text: String,
    onDismiss: () -> Unit,
    modalBottomSheetState: SheetState,
    colors: FlexTextDefaults.FlexTextColors
) {
    // The dismiss request and the header's close button both call onDismiss.
    Q2ModalBottomSheet(
        onDismissRequest = onDismiss,
        testTag = "bottomSheet",
        sheetState = modalBottomSheetState,
        header = {
            NavBarDefaults.CloseButtonNavBar(
                title = "More Details",
                onCloseButtonClick = onDismiss,
                testTag = "bottomSheetHeader",
            )
        },
    ) {
        // The vertical scroll lets text of any length be read inside the sheet.
        Box(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 16.dp)
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
        ) {
            Text(
                text = text,
                color = colors.textColor,
                style = Q2Theme.typography.bodyText,
            )
        }
    }
}

// Accepts taps on the link itself or within targetSizeDp around its bounds
fun isOffsetOnLink(
    offset: Offset,
    layoutResult: TextLayoutResult,
    annotatedText: AnnotatedString,
    density: Density,
    targetSizeDp: Dp = 10.dp
): Boolean {
    // The position is mapped to the nearest character offset, even when the tap falls between or
    // beyond glyphs.
    val offsetInText = layoutResult.getOffsetForPosition(position = offset)

    // With start equal to end, this returns the link annotations that cover the tapped character.
    val linkAnnotations = annotatedText.getStringAnnotations(
        tag = "link",
        start = offsetInText,
        end = offsetInText,
    )

    if (linkAnnotations.isNotEmpty()) return true

    // FlexText adds at most one link annotation. Text that did not overflow has none, so a tap on
    // it returns false.
    val linkAnnotationRange = annotatedText
        .getStringAnnotations(
            tag = "link",
            start = 0,
            end = annotatedText.length,
        )
        .firstOrNull() ?: return false

    // The label's bounding box is the union of its character boxes, so a label that wraps onto two
    // lines yields one rectangle spanning both.
    val linkBoundingBox = (linkAnnotationRange.start until linkAnnotationRange.end)
        .map { index ->
            layoutResult.getBoundingBox(
                offset = index,
            )
        }
        .reduce { acc, rect ->
            Rect(
                left = min(acc.left, rect.left),
                top = min(acc.top, rect.top),
                right = max(acc.right, rect.right),
                bottom = max(acc.bottom, rect.bottom),
            )
        }

    // At density 2.0, the default 10.dp becomes a margin of 20 pixels on every side.
    val adjustmentPx = with(density) { targetSizeDp.toPx() }

    // For a link box with left 100 and right 180 at that density, taps with x from 80 to 200 are
    // accepted, provided y falls in the matching widened range.
    return Rect(
        left = linkBoundingBox.left - adjustmentPx,
        top = linkBoundingBox.top - adjustmentPx,
        right = linkBoundingBox.right + adjustmentPx,
        bottom = linkBoundingBox.bottom + adjustmentPx,
    ).contains(
        offset = offset,
    )
}
