/*
 * Loads a red packet's content for the affiliate screen. UserRepository.redPacket fetches it from
 * the redpacket endpoint. LoadRedPacketTask is a suspend function object that calls redPacket on
 * the model's redPacketRepository. It writes the content, or the failure's message, into
 * RedPacketState.
 */
package redpacket

import androidx.compose.runtime.mutableStateOf
import io.nine.games.ui.screens.affiliate.redPacketV2.AffiliateRedPacketViewModel
import kotlinx.coroutines.CoroutineScope
import repository.UserRepository
import kotlin.coroutines.Continuation

data class RedPacket(val content: String)

suspend fun UserRepository.redPacket() = api.get<RedPacket>("redpacket")

class RedPacketState {
    val content = mutableStateOf("")
    val error = mutableStateOf<String?>(null)
}

class LoadRedPacketTask(val model: AffiliateRedPacketViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runCatching { model.redPacketRepository.redPacket() }
            .onSuccess { model.redPacketState.content.value = it.content }
            .onFailure { model.redPacketState.error.value = it.message }
    }
}
