package app.common

/**
 * The two values the server puts in a response's status field.
 */
enum class BooleanStatus(val value: String) {
    True("True"),
    False("False")
}
