package com.selravo.discover

import com.github.piasy.biv.view.BigImageView
import com.selravo.AppTest
import com.selravo.R
import com.selravo.account.idleUntil
import com.selravo.api.ui.profile.ProfileDetailView
import com.selravo.business.imageviewer.MediaViewerActivity
import com.selravo.business.match.fragment.UserProfileScene
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Job 19: a member's profile (here from the chat title after a match) and their photos in the media viewer. */
class MemberProfileTest : AppTest() {
    @Test
    fun profileAndPhotos() {
        setLocation()
        signIn("you", like = "200003").onActivity { activity ->
            tap(cards(activity).topCard!!, R.id.profile_header_like_btn)
            clickShown(activity, "btn_selectPositive") // the first-like tips: "Like"
            later(3) // the match banner goes
            tap(viewWithText(activity.top.requireView(), "Ava").parent as android.view.View)

            val profile = activity.top as UserProfileScene
            val view = profile.requireView().findViewById<ProfileDetailView>(R.id.profile_detail_view)
            assertTrue(view.name, view.name.startsWith("Ava"))
            assertTrue(view.findViewById<android.view.View>(R.id.profile_content_about_me_content_text).isShown)

            tap(firstPhoto(view))
            val viewerIntent = shadowOf(activity).nextStartedActivity
            assertEquals(MediaViewerActivity::class.java.name, viewerIntent.component!!.className)
            // The viewer shows the photo: its image view has read the picture.
            val viewer = Robolectric.buildActivity(MediaViewerActivity::class.java, viewerIntent).setup().get()
            idleUntil("photo shown") { (viewer.findViewById<BigImageView>(R.id.image_view)?.ssiv?.sWidth ?: 0) > 0 }
        }
    }
}
