/*
 * Fills one inflated view with a note, which is a comment on a profile, a photo or a bio, and
 * hands it to a chat message adapter as its footer. The binding is inflated once per helper and
 * refilled on each attachToAdapter call. Each call picks the visible containers by note type and a
 * caption by author and time format. It also sets gravity and corner radii by author, then sets
 * the footer and refreshes the whole list. A null model or a blank note leaves the adapter
 * untouched.
 */
package com.selravo.business.chat.view

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.selravo.R
import com.selravo.business.chat.adapter.message.MessageBaseItemProvider
import com.selravo.business.chat.adapter.message.MessageListAdapter
import com.selravo.common.dp
import com.selravo.common.ext.gone
import com.selravo.common.ext.visible
import com.selravo.common.getStringEx
import com.selravo.common.imageloader.loadImage
import com.selravo.core.account.LikeNoteModel
import com.selravo.databinding.BusiChatLikeNoteHeaderViewBinding

class LikeCommentLayoutHelper(layoutInflater: LayoutInflater) {

    /**
     * Inflated without a parent, so the root view gets its layout params only when the adapter
     * adds it.
     */
    private val binding: BusiChatLikeNoteHeaderViewBinding = BusiChatLikeNoteHeaderViewBinding.inflate(layoutInflater)

    fun attachToAdapter(adapter: MessageListAdapter, model: LikeNoteModel?) {
        if (model != null && !model.note.isBlank()) {
            // rPixel is the usual corner size and lPixel the sharp one. Where each goes is decided
            // after the branch on note type.
            val rPixel = binding.root.dp(18)
            val lPixel = binding.root.dp(2)
            // Only a colon in calShowTime's result matters here. A result containing ':' selects
            // the "_at" strings, and anything else selects the "_on" strings.
            val mins = MessageBaseItemProvider.calShowTime(model.noteDate)
            val needColon = mins.contains(":")

            // For a noteType other than 0, 1 or 2, the containers and caption keep whatever an
            // earlier call set. The note text, gravity and footer below are still updated.
            when (model.noteType) {
                // comment on the profile
                0 -> {
                    binding.chatPhotoImageContainer.gone()
                    binding.chatAboutMeContainer.gone()
                    // Only the profile branch sets this margin. The photo and bio branches leave
                    // the container's margin as it already is.
                    binding.chatMessageContainer.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        topMargin = 0
                    }
                    // fromMe equal to 1 selects the wording for the user's own comment. Any other
                    // value selects the "your profile" wording.
                    if (model.fromMe == 1) {
                        if (needColon) {
                            binding.chatTimeText.text = getStringEx(R.string.commented_on_profile_at, mins)
                        } else {
                            binding.chatTimeText.text = getStringEx(R.string.commented_on_profile_on, mins)
                        }
                    } else {
                        if (needColon) {
                            binding.chatTimeText.text = getStringEx(R.string.commented_on_your_profile_at, mins)
                        } else {
                            binding.chatTimeText.text = getStringEx(R.string.commented_on_your_profile_on, mins)
                        }
                    }
                }

                // comment on a photo
                1 -> {
                    binding.chatPhotoImageContainer.visible()
                    binding.chatAboutMeContainer.gone()
                    // A null or blank URL shows the failure placeholder, but loadImage is still
                    // called with that value.
                    if (model.photo.isNullOrBlank()) {
                        binding.chatPhotoImageFailed.visible()
                    } else {
                        binding.chatPhotoImageFailed.gone()
                    }
                    binding.chatPhotoImage.loadImage(model.photo)
                    if (model.fromMe == 1) {
                        if (needColon) {
                            binding.chatTimeText.text = getStringEx(R.string.commented_on_photo_at, mins)
                        } else {
                            binding.chatTimeText.text = getStringEx(R.string.commented_on_photo_on, mins)
                        }
                    } else {
                        if (needColon) {
                            binding.chatTimeText.text = getStringEx(R.string.commented_on_your_photo_at, mins)
                        } else {
                            binding.chatTimeText.text = getStringEx(R.string.commented_on_your_photo_on, mins)
                        }
                    }
                }

                // comment on the bio
                2 -> {
                    binding.chatPhotoImageContainer.gone()
                    binding.chatAboutMeContainer.visible()
                    // Only this branch shows the bio block, and it displays aboutMe unchanged.
                    binding.chatAboutMeText.text = model.aboutMe
                    if (model.fromMe == 1) {
                        if (needColon) {
                            binding.chatTimeText.text = getStringEx(R.string.commented_on_bio_at, mins)
                        } else {
                            binding.chatTimeText.text = getStringEx(R.string.commented_on_bio_on, mins)
                        }
                    } else {
                        if (needColon) {
                            binding.chatTimeText.text = getStringEx(R.string.commented_on_your_bio_at, mins)
                        } else {
                            binding.chatTimeText.text = getStringEx(R.string.commented_on_your_bio_on, mins)
                        }
                    }
                }

            }

            binding.chatMessageText.text = model.note
            // Own notes align to the end and pass lPixel as the fourth corner argument. Other
            // notes align to the start and pass it as the third argument. The photo frame always
            // gets the same corners as the message container.
            if (model.fromMe == 1) {
                binding.root.gravity = Gravity.END
                binding.chatMessageContainer.setRadius(rPixel, rPixel, rPixel, lPixel)
                binding.chatPhotoImageContainer.setRadius(rPixel, rPixel, rPixel, lPixel)
            } else {
                binding.root.gravity = Gravity.START
                binding.chatMessageContainer.setRadius(rPixel, rPixel, lPixel, rPixel)
                binding.chatPhotoImageContainer.setRadius(rPixel, rPixel, lPixel, rPixel)
            }

            // notifyDataSetChanged rebinds every row, which makes the footer appear. Later calls
            // pass the same root view again.
            adapter.setFooterView(binding.root)
            adapter.notifyDataSetChanged()
        }
    }
}
