package com.selravo.discover

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.github.piasy.biv.view.BigImageView
import com.selravo.AppTest
import com.selravo.R
import com.selravo.account.idleUntil
import com.selravo.account.openTab
import com.selravo.api.ui.profile.ProfileDetailView
import com.selravo.business.imageviewer.MediaViewerActivity
import com.selravo.business.main.fragment.MainScene
import com.selravo.business.match.fragment.UserProfileScene
import com.selravo.im.core.realm.RealmManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Job 19: a member's profile (here from her post in the feed), a like there, and her photos in the media viewer. */
class MemberProfileTest : AppTest() {
    @Test
    fun profileAndPhotos() {
        setLocation()
        signIn("you", like = "200003").onActivity { activity ->
            val feed = (activity.top as MainScene).openTab(3).requireView()
            waitFor { "Ava" in activity.shownText().lines() } // her post
            tap(rowWithText(feed, "Ava"), R.id.feed_avatar_image)

            val profile = activity.top as UserProfileScene
            val view = profile.requireView().findViewById<ProfileDetailView>(R.id.profile_detail_view)
            assertTrue(view.name, view.name.startsWith("Ava"))
            assertTrue(view.findViewById<View>(R.id.profile_content_about_me_content_text).isShown)
            // Her four details (intention, height, body type, ethnicity) are each a row laid out in the list.
            val details = view.findViewById<RecyclerView>(R.id.profile_content_details_rv)
            assertEquals(4, (0 until details.childCount).map(details::getChildAt).count { it.isShown && it.bottom <= details.height })

            // She likes every new account: the like makes a match, and the profile no longer offers Like.
            val like = view.findViewById<View>(R.id.profile_header_like_btn)
            touch(like)
            assertNotNull(RealmManager.getConversationByUserId("200001"))
            assertFalse(like.isShown)

            tap(firstPhoto(view))
            val viewerIntent = shadowOf(activity).nextStartedActivity
            assertEquals(MediaViewerActivity::class.java.name, viewerIntent.component!!.className)
            // The viewer shows the photo: its image view has read the picture.
            val viewer = Robolectric.buildActivity(MediaViewerActivity::class.java, viewerIntent).setup().get()
            idleUntil("photo shown") { (viewer.findViewById<BigImageView>(R.id.image_view)?.ssiv?.sWidth ?: 0) > 0 }
        }
    }
}
