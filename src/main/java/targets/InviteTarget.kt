package targets

import android.content.Intent
import android.net.Uri

enum class InviteTarget {
    WHATSAPP, SMS;

    /** The intent that opens this app for phoneNumber with message. */
    fun intent(phoneNumber: String, message: String) = when (this) {
        WHATSAPP -> Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/$phoneNumber?text=${Uri.encode(message)}"))
        SMS -> Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:$phoneNumber")).putExtra("sms_body", message)
    }.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
}
