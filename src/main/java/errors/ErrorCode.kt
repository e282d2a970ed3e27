package errors

/**
 * The actions a checkout error is reported for, as OnCheckOutListener.onError receives them.
 */
enum class ErrorCode(val code: String) {
    FETCH_BANK_LIST("fetch_bank_list")
}
