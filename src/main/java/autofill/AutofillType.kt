/*
 * Defines autofill field categories as objects that carry a set of hint strings, with a companion
 * that holds one ready-made instance per known hint. Each predefined instance is built through the
 * single-string constructor, so its hints set holds exactly one string, spelled the same as the
 * property that holds it. Callers that need a field to match several categories can build an
 * instance from a larger set through the primary constructor.
 */
package autofill

/**
 * Not a data class, so two instances with equal hints are not equal by ==; compare the hints sets,
 * or reuse the companion instances, when matching types.
 */
internal class AutofillType(hints: Set<String>) {
    /**
     * Wraps the single hint in a one-element set, so instances made this way never have an empty
     * hints set.
     */
    internal constructor(hint: String) : this(setOf(hint))

    /**
     * Assigned straight from the constructor argument with no check, so the primary constructor
     * accepts an empty set.
     */
    val hints: Set<String> = hints

    /**
     * Each instance below is created once, when the companion is initialized, and then shared by
     * every caller, so identity comparison against these values works.
     */
    companion object {
        val username =
            AutofillType(
                "username",
            )

        val password =
            AutofillType(
                "password",
            )

        val emailAddress =
            AutofillType(
                "emailAddress",
            )

        val newUsername =
            AutofillType(
                "newUsername",
            )

        val newPassword =
            AutofillType(
                "newPassword",
            )

        val postalAddress =
            AutofillType(
                "postalAddress",
            )

        val postalCode =
            AutofillType(
                "postalCode",
            )

        val creditCardNumber =
            AutofillType(
                "creditCardNumber",
            )

        val creditCardSecurityCode =
            AutofillType(
                "creditCardSecurityCode",
            )

        /**
         * The full expiration date and its month, year and day parts are separate single-hint
         * types; a field that should match both the whole date and a part needs a multi-hint
         * instance built by hand.
         */
        val creditCardExpirationDate =
            AutofillType(
                "creditCardExpirationDate",
            )

        val creditCardExpirationMonth =
            AutofillType(
                "creditCardExpirationMonth",
            )

        val creditCardExpirationYear =
            AutofillType(
                "creditCardExpirationYear",
            )

        val creditCardExpirationDay =
            AutofillType(
                "creditCardExpirationDay",
            )

        val addressCountry =
            AutofillType(
                "addressCountry",
            )

        val addressRegion =
            AutofillType(
                "addressRegion",
            )

        val addressLocality =
            AutofillType(
                "addressLocality",
            )

        val streetAddress =
            AutofillType(
                "streetAddress",
            )

        val extendedAddress =
            AutofillType(
                "extendedAddress",
            )

        val extendedPostalCode =
            AutofillType(
                "extendedPostalCode",
            )

        /**
         * The whole-name type does not include the name-part hints that follow, so a field typed
         * personName does not match personGivenName.
         */
        val personName =
            AutofillType(
                "personName",
            )

        val personGivenName =
            AutofillType(
                "personGivenName",
            )

        val personFamilyName =
            AutofillType(
                "personFamilyName",
            )

        val personMiddleName =
            AutofillType(
                "personMiddleName",
            )

        val personMiddleInitial =
            AutofillType(
                "personMiddleInitial",
            )

        val personNamePrefix =
            AutofillType(
                "personNamePrefix",
            )

        val personNameSuffix =
            AutofillType(
                "personNameSuffix",
            )

        val phoneNumber =
            AutofillType(
                "phoneNumber",
            )

        val phoneNumberDevice =
            AutofillType(
                "phoneNumberDevice",
            )

        val phoneCountryCode =
            AutofillType(
                "phoneCountryCode",
            )

        val phoneNational =
            AutofillType(
                "phoneNational",
            )

        val gender =
            AutofillType(
                "gender",
            )

        val birthDateFull =
            AutofillType(
                "birthDateFull",
            )

        val birthDateDay =
            AutofillType(
                "birthDateDay",
            )

        val birthDateMonth =
            AutofillType(
                "birthDateMonth",
            )

        val birthDateYear =
            AutofillType(
                "birthDateYear",
            )

        /**
         * Hints are ordinary Set<String> members compared with equals, so a lookup matches only
         * this exact casing.
         */
        val smsOTPCode =
            AutofillType(
                "smsOTPCode",
            )
    }
}
