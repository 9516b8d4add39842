/*
 * Two named outcomes, PRIZE and FAIL.
 */
package mobi.garlavel.common.mobi.garlavel.gallery_new.items.elements.shop

enum class ScratchLotteryItems {
    PRIZE, FAIL
}
