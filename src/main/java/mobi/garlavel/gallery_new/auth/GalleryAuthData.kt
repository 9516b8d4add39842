package mobi.garlavel.gallery_new.auth

import android.os.Parcelable

/**
 * What the user was doing in the gallery when auth was asked for, handed through the auth screen
 * and back, so that the action can be completed after a sign-in.
 */
abstract class GalleryAuthData : Parcelable
