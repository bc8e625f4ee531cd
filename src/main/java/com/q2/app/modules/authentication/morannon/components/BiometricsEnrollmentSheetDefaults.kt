/*
 * Supplies the texts for the biometrics enrollment sheet as two presets, one for native login and
 * one for inbound SSO. Each preset reads its texts from string resources. Both factory methods
 * must be called inside a composition, because their default parameter values call stringResource.
 * A caller can override any single parameter and the rest keep their defaults. Both presets return
 * the same Strings holder, so a consumer handles either one through one type.
 */
package com.q2.app.modules.authentication.morannon.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.q2.morannon.R

object BiometricsEnrollmentSheetDefaults {
	/**
	 * Every default in the native login preset comes from the authentication enrollment keys.
	 */
	@Composable
	fun nativeLoginStrings(
		sheetTitle: String = stringResource(R.string._t_mob_authentication_enrollment_sheet_title),
		headerOne: String = stringResource(R.string._t_mob_authentication_enrollment_header_one),
		headerTwo: String = stringResource(R.string._t_mob_authentication_enrollment_header_two),
		bodyOne: String = stringResource(R.string._t_mob_authentication_enrollment_body_one),
		bodyTwo: String = stringResource(R.string._t_mob_authentication_enrollment_body_two),
		biometricsButton: String = stringResource(R.string._t_mob_authentication_enrollment_enable_biometrics_button),
		notNowButton: String = stringResource(R.string._t_mob_authentication_enrollment_not_now),
	): Strings = Strings(
		sheetTitle = sheetTitle,
		headerOne = headerOne,
		headerTwo = headerTwo,
		bodyOne = bodyOne,
		bodyTwo = bodyTwo,
		biometricsButton = biometricsButton,
		notNowButton = notNowButton,
	)

	/**
	 * The inbound SSO preset mixes inbound SSO enrollment keys with settings biometrics keys, so
	 * editing those settings strings also changes this sheet.
	 */
	@Composable
	fun inboundSSOStrings(
		sheetTitle: String = stringResource(R.string._t_mob_modules_inboundsso_enrollment_header_biometrics),
		headerOne: String = stringResource(R.string._t_mob_settings_biometrics_login_story_header),
		headerTwo: String = stringResource(R.string._t_mob_android_settings_biometrics_head_two),
		bodyOne: String = stringResource(R.string._t_mob_settings_touchid_body_one),
		bodyTwo: String = stringResource(R.string._t_mob_settings_touchid_body_two),
		biometricsButton: String = stringResource(R.string._t_mob_modules_inboundsso_enrollment_action_biometrics),
		notNowButton: String = stringResource(R.string._t_mob_modules_inboundsso_enrollment_not_now),
	): Strings = Strings(
		sheetTitle = sheetTitle,
		headerOne = headerOne,
		headerTwo = headerTwo,
		bodyOne = bodyOne,
		bodyTwo = bodyTwo,
		biometricsButton = biometricsButton,
		notNowButton = notNowButton,
	)

	/**
	 * Because this is a data class, two presets holding the same seven texts compare equal.
	 */
	data class Strings(
		val sheetTitle: String,
		val headerOne: String,
		val headerTwo: String,
		val bodyOne: String,
		val bodyTwo: String,
		val biometricsButton: String,
		val notNowButton: String,
	)

}
