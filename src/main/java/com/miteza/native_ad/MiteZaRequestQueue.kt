package com.miteza.native_ad

import com.android.volley.RequestQueue

/**
 * The Volley queue the MiteZa network requests (images among them) go through.
 */
class MiteZaRequestQueue(val volleyRequestQueue: RequestQueue)
