/*
 * Shows a modal bottom sheet that asks the user to enroll biometrics. The sheet has a fingerprint
 * avatar, two heading and body pairs, and a footer with an enroll button and a "not now" button.
 * BiometricsEnrollmentSheet owns the sheet state and a coroutine scope, and it wraps
 * BiometricsEnrollmentContent in Q2ModalBottomSheet. The close button and "not now" hide the sheet
 * before calling the cancel callback. The enroll button calls its callback without hiding the
 * sheet. All visible text comes from the caller's Strings holder.
 */
package com.q2.app.modules.authentication.morannon.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.q2.morannon.R
import com.q2.q2_ui_components_v2.components.BottomSheetDefaults
import com.q2.q2_ui_components_v2.components.NavBarDefaults
import com.q2.q2_ui_components_v2.components.AuthPrimaryButton
import com.q2.q2_ui_components_v2.components.AuthTextButton
import com.q2.q2_ui_components_v2.components.Q2ModalBottomSheet
import com.q2.q2_ui_components_v2.theme.Q2Theme

import kotlinx.coroutines.launch

import ui.testing.testTag

/**
 * Draws a 96dp rounded square with a 64dp icon centred in it, which leaves a 16dp margin on each
 * side. The null contentDescription marks the icon as decorative.
 */
@Composable
private fun Avatar(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier.size(96.dp)
            .background(
                color = Q2Theme.colorScheme.palette.avatarBackground,
                shape = RoundedCornerShape(8.dp)
            ),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            painter = painterResource(R.drawable.android_fingerprint_avatar),
            contentDescription = null,
            modifier = Modifier.size(64.dp),
            tint = Q2Theme.colorScheme.palette.avatarIcon
        )
    }
}

/**
 * Places the caller's modifier on the scrolling Column, not on the Surface. Vertical scroll keeps
 * long text reachable when it is taller than the sheet.
 */
@Composable
fun BiometricsEnrollmentContent (
    testTag: String,
    modifier: Modifier = Modifier,
    biometricsEnrollmentSheetStrings: BiometricsEnrollmentSheetDefaults.Strings
) {
        // The Surface gets a fresh Modifier, so size, padding or other changes passed by the
        // caller never reach it.
        Surface(modifier = Modifier.background(color = Q2Theme.colorScheme.palette.sheetBackground)) {
            // The 16dp spacedBy gap adds to any padding on a child. The Column has no top padding,
            // so the space above the avatar comes only from the avatar's own padding.
            Column(
                modifier = modifier.verticalScroll(rememberScrollState())
                    .fillMaxWidth()
                    .testTag(testTag)
                    .background(color = Q2Theme.colorScheme.palette.sheetBackground)
                    .padding(
                        start = 16.dp,
                        end = 16.dp,
                        bottom = 16.dp
                    ),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // This alignment overrides the Column's Start alignment for this child only, so
                // the avatar is centred while the text stays left-aligned.
                Avatar(Modifier.padding(top = 32.dp).align(Alignment.CenterHorizontally))

                // This 16dp top padding plus the 16dp spacedBy gap puts 32dp between the avatar
                // and the first heading.
                Text(
                    modifier = Modifier.padding(top = 16.dp),
                    text = biometricsEnrollmentSheetStrings.headerOne,
                    style = Q2Theme.typography.heading,
                    color = Q2Theme.colorScheme.text.primary
                )

                // The explicit 22.sp line height overrides whatever line height the body style
                // carries.
                Text(
                    text = biometricsEnrollmentSheetStrings.bodyOne,
                    style = Q2Theme.typography.body,
                    color = Q2Theme.colorScheme.text.primary,
                    lineHeight = 22.sp

                )

                // The second heading has no extra padding, so only the 16dp spacedBy gap separates
                // it from the first body text.
                Text(
                    text = biometricsEnrollmentSheetStrings.headerTwo,
                    style = Q2Theme.typography.heading,
                    color = Q2Theme.colorScheme.text.primary
                )

                Text(
                    text = biometricsEnrollmentSheetStrings.bodyTwo,
                    style = Q2Theme.typography.body,
                    color = Q2Theme.colorScheme.text.primary,
                    lineHeight = 22.sp
                )

            // add padding to sheet
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(32.dp)
            )
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BiometricsEnrollmentSheet(
    onBiometricsEnrollmentClick: () -> Unit,
    onBiometricsEnrollmentCancelRequest: () -> Unit,
    biometricsEnrollmentSheetStrings: BiometricsEnrollmentSheetDefaults.Strings,
    testTag: String,
    modifier: Modifier = Modifier
){
    // With skipPartiallyExpanded set to true, the sheet has no half-open state and opens straight
    // to full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // This scope is needed because sheetState.hide() is a suspend function and cannot run directly
    // in a click handler.
    val coroutineScope = rememberCoroutineScope()

    // A dismiss request calls the cancel callback directly, without calling hide() first.
    Q2ModalBottomSheet(
        onDismissRequest = { onBiometricsEnrollmentCancelRequest() },
        modifier = modifier,
        sheetState = sheetState,
        testTag = testTag,
        header = {
            NavBarDefaults.CloseButtonNavBar(
                title = biometricsEnrollmentSheetStrings.sheetTitle,
                onCloseButtonClick = {
                    coroutineScope.launch {
                        // hide() suspends until the sheet is hidden, so the cancel callback runs
                        // only after that.
                        sheetState.hide()
                        onBiometricsEnrollmentCancelRequest()
                    }
                },
                testTag = "biometricsEnrollmentSheetHeader"
            )
        },
        footer = {
            BottomSheetDefaults.BottomSheetFooter (
                testTag = "biometricsEnrollmentSheetFooter"
                ){
                    AuthPrimaryButton(
                        text = biometricsEnrollmentSheetStrings.biometricsButton,
                        onClick = {
                            coroutineScope.launch {
                                // The sheet stays open here. Closing it after enrollment is up to
                                // whatever onBiometricsEnrollmentClick does.
                                onBiometricsEnrollmentClick()
                            }
                        },
                        testTag = "biometricsButton"
                    )

                    // sheet controls the closing of the content of the sheet
                    AuthTextButton(
                        text = biometricsEnrollmentSheetStrings.notNowButton,
                        onClick = {
                            coroutineScope.launch {
                                // This uses the same order as the close button: hide first, then
                                // notify the caller, so both exits behave alike.
                                sheetState.hide()
                                onBiometricsEnrollmentCancelRequest()
                            }
                        },
                        testTag = "notNowButton"
                    )
                }
            },
        colors = BottomSheetDefaults.authBottomSheetColors(),
    ) {
        // The content gets a fixed test tag and its default modifier, because the caller's
        // modifier is already applied to the sheet.
        BiometricsEnrollmentContent(
            testTag = "biometricsEnrollmentContent",
            biometricsEnrollmentSheetStrings = biometricsEnrollmentSheetStrings
            )
        }
}

/**
 * Renders only the content, without the sheet, header or footer. It uses an empty test tag and the
 * native login strings.
 */
@Preview(showBackground = true)
@Composable
private fun BiometricsSheetContentPreview(){
    Q2Theme {
        BiometricsEnrollmentContent(
            testTag = "",
            biometricsEnrollmentSheetStrings = BiometricsEnrollmentSheetDefaults.nativeLoginStrings()
        )
    }
}
