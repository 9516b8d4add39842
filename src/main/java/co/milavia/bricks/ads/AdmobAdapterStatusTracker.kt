package co.`milavia`.bricks.ads

/** Reports the mediation adapters' states once the Google SDK has started. */
interface AdmobAdapterStatusTracker {
    fun trackAdapterStatus(adapterStatus: AdapterStatus)
}
