package com.miteza.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

import java.lang.ref.WeakReference

/**
 * The application context handed to ad adapters, still pointing at the activity the ad was
 * requested from. The activity is held weakly, so a long-lived ad never keeps it alive; it reads
 * null once collected.
 */
class TrackedContext(activity: Activity) : ContextWrapper(activity.applicationContext) {

    private val activityReference = WeakReference(activity)

    val activityContext: Activity?
        get() = activityReference.get()
}
