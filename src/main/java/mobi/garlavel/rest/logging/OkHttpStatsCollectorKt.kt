/*
 * Classifies an HttpStat as an HTTP error by its status range, or as an exception when
 * systemErrorCode is non-empty.
 */
@file:JvmName("OkHttpStatsCollectorKt")

package mobi.garlavel.rest.logging

import co.`milavia`.bricks.utils.HttpResponseCode

import mobi.garlavel.rest.logging.OkHttpStatsCollector.HttpStat

fun HttpStat.isHttpError() = statusCode in HttpResponseCode.commonErrorRange

fun HttpStat.isException() = systemErrorCode.isNotEmpty()
