package app.compliance.ui

/** Which of the two compliance texts of the login screen: above or below the login card. */
enum class ComplianceType { UPPER, LOWER }
