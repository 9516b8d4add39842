package mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.hibernation

/**
 * The callback and status() expose the same value: status() reads the cached result and never
 * starts a request itself.
 */
interface AppHibernationStatusManager {
    /**
     * Запрашивает информацию об установленном статусе ограничения приложения для сброса разрешений
     * из неиспользуемых аппов.
     *
     * [callback] вызовется, когда информация о статусе получена
     */
    fun update(callback: ((status: Int) -> Unit)? = null)

    /**
     * Отменяет запрос статуса
     */
    fun dispose()

    /**
     * @return состояние фичи `app hibernation` или null, если статус ещё не получен
     */
    fun status(): Int?
}
