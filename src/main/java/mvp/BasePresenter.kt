package mvp

/**
 * A screen's presenter: started when its view shows and stopped when it goes.
 */
interface BasePresenter {
    fun start()

    fun stop()
}
