/*
 * Maps a login type setting to an enum: "phone", "email_or_phone" and "phone_or_email" select
 * their constants, and any other value, including null, falls back to EMAIL.
 */
package mobi.ixtevan.raylibrary.appconfiguration

enum class LoginType(val value: String) {
    EMAIL("email"),
    PHONE("phone"),
    EMAIL_OR_PHONE("email_or_phone"),
    PHONE_OR_EMAIL("phone_or_email");

    companion object {

        fun fromString(appConfigLoginType: String?): LoginType {
            return when (appConfigLoginType) {
                "phone" -> PHONE
                "email_or_phone" -> EMAIL_OR_PHONE
                "phone_or_email" -> PHONE_OR_EMAIL
                else -> EMAIL
            }
        }

    }
}
