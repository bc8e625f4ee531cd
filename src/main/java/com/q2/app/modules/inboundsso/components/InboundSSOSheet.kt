/*
 * Shows saved OAuth users as selectable rows, each with a trash button, and confirms deletion in a
 * modal dialog. UserSelectorGroup does not own the selection: the caller passes selectedUser in
 * and gets row taps through onUserSelectorItemSelected. It does hold two remembered values, the
 * dialog flag and the user waiting to be deleted. A trash tap sets both, and only the dialog's
 * positive button hands that user to the delete callback. deleteUserInboundSSOModalDialogStrings
 * supplies the dialog's default texts.
 */
package com.q2.app.modules.inboundsso.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.q2.app.modules.inboundsso.R
import com.q2.app.modules.inboundsso.data.oauth_user_storage.OAuthUser
import com.q2.q2_ui_components_v2.R as ComponentsR
import com.q2.q2_ui_components_v2.components.ListSelectItem
import com.q2.q2_ui_components_v2.components.ModalDialog
import com.q2.q2_ui_components_v2.components.ModalDialogDefaults
import com.q2.q2_ui_components_v2.components.Q2Icons
import com.q2.q2_ui_components_v2.theme.Q2Theme

/**
 * A row is checked when its id equals selectedUser's id, so a different instance with the same id
 * still shows as selected; a null selectedUser checks no row.
 */
@Composable
fun UserSelectorGroup(
    userList: List<OAuthUser>,
    selectedUser: OAuthUser?,
    onUserSelectorItemSelected: (OAuthUser) -> Unit,
    onUserSelectorItemDeleteClick: (OAuthUser) -> Unit,
    modifier: Modifier = Modifier,
) {
    // These values use remember, not rememberSaveable, so they last only while this composable
    // stays in the composition and are not restored after an activity is recreated.
    var showDeleteDialog by remember { mutableStateOf(false) }
    // Set in the same click handler as showDeleteDialog, so it already holds the tapped user
    // whenever the dialog appears.
    var deleteUser by remember { mutableStateOf<OAuthUser?>(null) }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        LazyColumn {
            // The index is the position in userList and counts users that are skipped below for
            // having no masked username.
            itemsIndexed(userList) { index, user ->
                // Users without a masked username are not listed
                user.getMaskedUsername()?.let { maskedUsername ->
                    ListSelectItem(
                        checked = selectedUser?.id == user.id,
                        title = maskedUsername,
                        radioButtonClick = { onUserSelectorItemSelected(user) },
                        testTag = "listSelectItem_${user.id}",
                        leadingContent = {
                            Row(
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The biometrics check runs twice, once here for the 17 dp icon
                                // and once below to choose the label text, so the icon and label
                                // always agree.
                                if (user.isEnrolledInBiometrics()){
                                    Q2Icons.Icon(
                                        icon = Q2Icons.IconType.Biometrics,
                                        contentDescription = "biometrics_icon",
                                        modifier = Modifier.size(17.dp),
                                        tint = it.iconColor,
                                    )
                                }

                                // weight(1f) gives the label the width left after the icon, and
                                // the ellipsis keeps it to a single line.
                                Text(
                                    text = if (user.isEnrolledInBiometrics())
                                        stringResource(R.string._t_mob_modules_inboundsso_user_selector_biometrics_enabled)
                                    else stringResource(R.string._t_mob_modules_inboundsso_user_selector_biometrics_not_enabled),
                                    modifier = Modifier.weight(1f),
                                    color = it.textColor,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                    style = Q2Theme.typography.bodyLarge
                                )
                            }
                        },
                        trailingContent = { onClick, _ -> IconButton(onClick = onClick) {
                            // The button uses the onClick that ListSelectItem passes in; marking
                            // the user for deletion happens in trailingContentClick, not here.
                            Icon(
                                imageVector = Icons.Outlined.Delete,
                                contentDescription = "Delete User",
                                tint = Q2Theme.colorScheme.textSubdued
                            )
                        } },
                        trailingContentClick = {
                            deleteUser = user
                            showDeleteDialog = true
                        },
                        bottomContent = {
                            if (index == userList.lastIndex) {
                                // Only the row at userList.lastIndex draws this divider. With
                                // three users, only index 2 gets it, and a single user at index 0
                                // gets it too. The color comes from bottomContent's parameter.
                                HorizontalDivider(
                                    thickness = 0.75.dp,
                                    color = it
                                )
                            }
                        }
                    )
                }
            }
        }

        // Dismissing or cancelling only clears the flag. deleteUser keeps its value until the next
        // trash tap replaces it.
        if (showDeleteDialog) {
            ModalDialog(
                onDismiss = { showDeleteDialog = false },
                testTag = "deleteUserDialog",
            ){
                // The positive action hides the dialog first and then calls the delete callback
                // with the marked user; if deleteUser is null, no callback runs.
                ModalDialogDefaults.ModalContentWithPositiveAndNegativeButton(
                    modalDialogStrings = deleteUserInboundSSOModalDialogStrings(),
                    positiveAction = {
                        showDeleteDialog = false
                        deleteUser?.let { onUserSelectorItemDeleteClick(it) }
                    },
                    negativeAction = { showDeleteDialog = false }
                )
            }
        }
    }
}
/**
 * The theme block is empty, so this preview draws nothing.
 */
@Preview
@Composable
private fun InboundSSOSheetFooterPreview() {
    Q2Theme {
    }
}

@Preview
@Composable
private fun UserSelectorSheetContentPreview() {
    Q2Theme {
        // With an empty userList, the preview shows no rows, no divider and no dialog.
        UserSelectorGroup(
            userList = emptyList(),
            selectedUser = null,
            onUserSelectorItemSelected = {},
            onUserSelectorItemDeleteClick = {},
        )
    }
}

@Composable
fun deleteUserInboundSSOModalDialogStrings(
    modalTitle: String = stringResource(ComponentsR.string._t_mob_modules_inboundsso_modal_title),
    modalDescription: String = stringResource(ComponentsR.string._t_mob_modules_inboundsso_modal_message),
    positiveButtonText: String = stringResource(ComponentsR.string._t_mob_modules_inboundsso_modal_delete),
    negativeButtonText: String = stringResource(ComponentsR.string._t_mob_modules_inboundsso_modal_cancel)
    ) = ModalDialogDefaults.ModalDialogStrings(
        title = modalTitle,
        description = modalDescription,
        positiveButtonText = positiveButtonText,
        negativeButtonText = negativeButtonText
    )
