package u363e

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/** A launched job's handle. */
class u2d16_2(val job: Job) {
    fun 㪊(cause: CancellationException?) = job.cancel(cause)
}

object u3dd2 {
    val ᦻ = Dispatchers.IO
}
