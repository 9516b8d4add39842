/*
 * Holds one process-wide SoundStateProvider behind a static instance and forwards both sound calls
 * to it unchanged.
 */
package com.miteza.native_ad

import com.common.interfaces.SoundStateProvider

class SoundStateProviderDelegate private constructor(private val provider: SoundStateProvider) :
    SoundStateProvider {
  companion object {
    @JvmStatic
    lateinit var INSTANCE: SoundStateProviderDelegate
      private set

    /**
     * Reading INSTANCE before this runs throws UninitializedPropertyAccessException, and each
     * later call replaces the held instance.
     */
    fun initialize(provider: SoundStateProvider) {
      INSTANCE = SoundStateProviderDelegate(provider)
    }
  }

  override fun isSoundEnabled() = provider.isSoundEnabled()

  override fun setSoundState(enable: Boolean) = provider.setSoundState(enable)
}
