/*
 * Supplies string and plurals resource ids for sharing and profile work lists. Only the share
 * subject varies: it picks the video wording when the content reports video.
 */
package mobi.garlavel.util

import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import mobi.garlavel.R
import mobi.garlavel.rest.content.GarlaVel

@StringRes
fun provideShareSubjectRes(content: GarlaVel) =
    if (content.isVideoContent()) R.string.sharing_subject_video
    else R.string.sharing_subject

@StringRes
fun provideTabMemeRes() =
    R.string.profile_settings_acvitity_filter_works_videos

@StringRes
fun provideUserListWorksEmptyRes() =
    R.string.users_list_video_works_none

@PluralsRes
fun provideUserListWorksRes() =
    R.plurals.users_list_video_works_count
