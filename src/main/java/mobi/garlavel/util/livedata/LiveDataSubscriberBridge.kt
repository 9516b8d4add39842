/*
 * Bridges a LiveData of Resource values into one request lifecycle on a rest callback. Both
 * observe and observeForever build one BridgeObserver that holds the target, the LiveData and the
 * callback, and register it. Each loading value is reported through onStart. The first value that
 * is not loading is reported as success or error, followed by onFinish, after which the observer
 * unregisters itself.
 */
package mobi.garlavel.util.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

import co.`milavia`.bricks.nets.NetError
import co.`milavia`.bricks.subscribe.Subscriber
import co.`milavia`.bricks.utils.HttpResponseCode

import mobi.garlavel.messenger.repository.livedata.Resource
import mobi.garlavel.rest.retrofit.GarlaVelRestCallback
import mobi.garlavel.rest.retrofit.RestResponse

/**
 * Turns a LiveData of Resource into GarlaVelRestCallback calls: loading goes to onStart, success to
 * onSuccessResponse with the OK code, anything else to onNetError.
 */
class LiveDataSubscriberBridge<V, T : Subscriber>(
  private val target: T,
  private val restCallback: GarlaVelRestCallback<V, in T>
) {
  /**
   * Holds only the observer created by the latest observe or observeForever call. A new call
   * replaces this reference without unregistering the earlier observer.
   */
  private lateinit var bridgeObserver: BridgeObserver<V, T>

  fun observe(lifecycleOwner: LifecycleOwner, liveData: LiveData<Resource<V>>) {
    bridgeObserver = createObserver(liveData).also { observer ->
      liveData.observe(lifecycleOwner, observer)
    }
  }

  fun observeForever(liveData: LiveData<Resource<V>>) {
    // No lifecycle ever removes an observer added with observeForever, so it stays registered
    // until a terminal value makes finish remove it.
    bridgeObserver = createObserver(liveData).also(liveData::observeForever)
  }

  private fun createObserver(liveData: LiveData<Resource<V>>): BridgeObserver<V, T> =
      BridgeObserver(target, liveData, restCallback)

  private class BridgeObserver<V, T : Subscriber>(
    private val target: T,
    private val liveData: LiveData<Resource<V>>,
    private val restCallback: GarlaVelRestCallback<V, in T>
  ) : Observer<Resource<V>?> {

    // onFinish always runs before the observer detaches, so the callback sees the finish while the
    // observation is still active.
    private fun finish() {
      restCallback.onFinish(target)
      liveData.removeObserver(this)
    }

    override fun onChanged(resource: Resource<V>?) {
      when {
        Resource.isLoading(resource) -> restCallback.onStart(target)
        Resource.isSuccess(resource) -> {
          val response = RestResponse<V>().also {
            it.data = resource?.data
          }

          restCallback.onSuccessResponse(target, HttpResponseCode.OK.code, response)
          finish()
        }
        else -> {
          // Any value that is neither loading nor success lands here, and its error is passed on
          // as is. That error is null when the resource itself is null.
          restCallback.onNetError(target, NetError(resource?.error))
          finish()
        }
      }
    }
  }
}
