/*
 * Converts nullable network DTOs for the wallet and shop into non-null domain models. Each record
 * converter returns null when a required field is missing, so callers can drop bad entries with
 * mapNotNull. Nested converters call each other: wallet to actions to action types, and product or
 * operation to product type. Times given in seconds become epoch milliseconds, or the current time
 * when absent.
 */
package mobi.garlavel.shop.impl.domain

import android.util.Patterns
import co.`milavia`.bricks.SoftAssert
import java.util.Date
import java.util.concurrent.TimeUnit
import mobi.garlavel.shop.impl.remote.model.AggregatedWalletDto
import mobi.garlavel.shop.impl.remote.model.ProductDto
import mobi.garlavel.shop.impl.remote.model.ProductOperationDto
import mobi.garlavel.shop.impl.remote.model.ProductTypeDto
import mobi.garlavel.shop.impl.remote.model.PurchaseStatusDto
import mobi.garlavel.shop.impl.remote.model.WalletActionDto
import mobi.garlavel.shop.impl.remote.model.WalletActionTypeDto
import mobi.garlavel.shop.impl.remote.model.WalletTransactionDto

/**
 * Returns null for a missing or empty actions list, and a missing balance becomes 0. Actions that
 * fail conversion are skipped, and associateBy keeps only the last action for a repeated type.
 */
fun AggregatedWalletDto.toDomainModel(): AggregatedWallet? {
    val dtoActions = this.actions
    if (dtoActions.isNullOrEmpty()) {
        return null
    }
    val balance = this.balance ?: 0L
    val actions = dtoActions
        .mapNotNull { it.toDomainModel() }
        .associateBy { it.type }
    return AggregatedWallet(balance = balance, actions = actions)
}

fun WalletActionDto.toDomainModel(): WalletAction? {
    val dtoType = this.type ?: return null
    // Type and multiplier are required, while value, limit and divider pass through unchecked and
    // may stay null.
    val multiplier = this.multiplier ?: return null

    return WalletAction(
        type = dtoType.toDomainModel(),
        multiplier = multiplier.toInt(),
        value = this.value,
        limit = this.limit,
        divider = this.divider
    )
}

fun WalletTransactionDto.toDomainModel(): WalletTransaction? {
    val id = this.id
    // A missing action, id or value drops the whole transaction, but note stays optional.
    val action = this.action?.let { it.toDomainModel() }
    val value = this.value
    val note = this.note
    if (id == null || action == null || value == null) {
        return null
    }
    // For example, 90 seconds becomes 90000 ms. A missing time takes the clock at mapping time, so
    // mapping the same DTO twice can give different timestamps.
    val time = this.timeInSeconds?.let { TimeUnit.SECONDS.toMillis(it.toLong()) } ?: Date().time
    return WalletTransaction(
        id = id,
        actionType = action,
        value = value,
        note = note,
        timestamp = time
    )
}

/**
 * The when is exhaustive, so a new DTO constant will not compile until it is mapped here.
 */
fun WalletActionTypeDto.toDomainModel(): WalletActionType =
    when (this) {
        WalletActionTypeDto.DAILY_USAGE -> WalletActionType.DAILY_USAGE
        WalletActionTypeDto.VIDEO_VIEWS -> WalletActionType.VIDEO_VIEWS
        WalletActionTypeDto.WATCH_AD -> WalletActionType.WATCH_AD
        WalletActionTypeDto.INVITE_FRIENDS -> WalletActionType.INVITE_FRIENDS
        WalletActionTypeDto.PURCHASE -> WalletActionType.PURCHASE
        WalletActionTypeDto.CREATION -> WalletActionType.CREATION
    }

/**
 * Every field except learnMoreUrl is required, and inStock is carried over as count.
 */
fun ProductDto.toDomainModel(): Product? {
    val id = this.id
    val name = this.name
    val price = this.price
    val pictureUrl = this.pictureUrl
    val bgColor = this.bgColor
    val description = this.description
    val type = this.type
    val inStock = this.inStock
    if (id == null
        || name == null
        || price == null
        || pictureUrl == null
        || bgColor == null
        || description == null
        || type == null
        || inStock == null
    ) {
        return null
    }

    return Product(
        id = id,
        name = name,
        price = price,
        pictureUrl = pictureUrl,
        bgColor = bgColor,
        learnMoreUrl = validUrlOrNull(this.learnMoreUrl),
        description = description,
        type = type.toDomainModel(),
        count = inStock
    )
}

/**
 * A null or blank URL yields null silently. A non-blank URL that fails the WEB_URL pattern is
 * reported through SoftAssert and also yields null.
 */
private fun validUrlOrNull(url: String?): String? {
    if (url.isNullOrBlank()) {
        return null
    }
    val isValid = Patterns.WEB_URL.matcher(url).matches()
    if (!isValid) {
        SoftAssert.fail("url $url is not valid")
    }
    return if (isValid) url else null
}

fun ProductTypeDto.toDomainModel(): ProductType =
    when (this) {
        ProductTypeDto.PROMOCODE -> ProductType.PROMOCODE
        ProductTypeDto.PRODUCT -> ProductType.PRODUCT
    }

/**
 * The receiver is nullable, so an absent status maps to DEFAULT. LOADING is never produced here.
 */
fun PurchaseStatusDto?.toDomainModel(): PurchaseStatus =
    when (this) {
        null -> PurchaseStatus.DEFAULT
        PurchaseStatusDto.OUT_OF_BALANCE -> PurchaseStatus.OUT_OF_BALANCE
        PurchaseStatusDto.OUT_OF_STOCK -> PurchaseStatus.OUT_OF_STOCK
        PurchaseStatusDto.SUCCESS -> PurchaseStatus.SUCCESS
    }

fun ProductOperationDto.toDomainModel(): ProductOperation? {
    val id = this.id
    val code = this.code
    val price = this.price
    val name = this.name
    val type = this.productType
    if (id == null
        || code == null
        || price == null
        || name == null
        || type == null
    ) {
        return null
    }

    // This uses the same seconds-to-milliseconds rule as transactions, with the current time as
    // fallback.
    val time = this.timeInSeconds?.let { TimeUnit.SECONDS.toMillis(it.toLong()) } ?: Date().time
    return ProductOperation(
        id = id,
        name = name,
        price = price,
        time = time,
        code = code,
        productType = type.toDomainModel()
    )
}
