package bank

/**
 * Told whether an image loaded into its view.
 */
interface ImageLoadCallback {
    fun onSuccess()

    fun onError(e: Exception)
}
