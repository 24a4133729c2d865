/*
 * Holds the mailbox's list of mails as Compose state, empty at first.
 */
package mail

import androidx.compose.runtime.mutableStateOf
import mailbox.Mail

class ComposeState {
    val mails = mutableStateOf(listOf<Mail>())
}
