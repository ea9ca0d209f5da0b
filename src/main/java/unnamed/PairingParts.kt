package unnamed

/*
 * The pieces of the ADB pairing notification (priv.kit.ui.PrivilegeAdbPairingService): its failures and their messages, the events it sends
 * to the owner of the pairing, and the six-digit input of the code-entry notification.
 */

import com.youjumpijump.R

/** Why a pairing ended on the service's side; fail() picks the message by this order. */
enum class PairingFailure {
    NOTIFICATION_PERMISSION_REQUIRED,
    FOREGROUND_SERVICE_FAILED,
}

/** The text shown to the owner for each PairingFailure. */
enum class PairingMessage(@JvmField val resId: Int) {
    NOTIFICATION_PERMISSION_REQUIRED(R.string.priv_ui_notification_permission_required),
    PAIRING_NOTIFICATION_FAILED(R.string.priv_ui_pairing_notification_failed),
}

/** The pairing of [ownerId] failed or timed out ([failure] null), with the text to show. */
data class ErrorEvent(val ownerId: String, val message: String, val failure: PairingFailure?)

/** The user entered [code] for the pairing of [ownerId]. */
data class SubmitRequest(val ownerId: String, val code: String)

/** The user stopped the pairing of [ownerId]. */
data class StopRequest(val ownerId: String)

/** The code being entered with the buttons: six places, '_' where no digit is set yet. */
data class PairingInputState(@JvmField val digits: String = "______", @JvmField val cursor: Int = 0) {
    companion object {
        /** Kotlin's copy with defaults: mask bit 1 keeps digits, bit 2 keeps cursor. */
        @JvmStatic
        fun copy(state: PairingInputState, digits: String?, cursor: Int, mask: Int) = state.copy(
            digits = if (mask and 1 != 0) state.digits else digits!!,
            cursor = if (mask and 2 != 0) state.cursor else cursor,
        )
    }
}

/** Changes the digit at one place of the code. */
object PairingDigits {
    @JvmStatic
    fun update(digits: String, cursor: Int, transform: DigitTransform): String =
        digits.substring(0, cursor) + transform.invoke(digits[cursor]) + digits.substring(cursor + 1)
}

/** The digit buttons (lambda group): kind 23 turns a digit down, 24 turns it up; an unset place starts at 9 or 0. */
class DigitTransform(private val kind: Byte) : (Char) -> Char {
    override fun invoke(digit: Char): Char {
        val step = if (kind == 23.toByte()) 9 else 1
        if (digit !in '0'..'9') return if (step == 9) '9' else '0'
        return '0' + (digit - '0' + step) % 10
    }
}
