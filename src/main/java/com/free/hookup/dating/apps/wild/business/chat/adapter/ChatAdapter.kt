/*
 * A Realm-backed chat adapter registers eight item delegates, a sent and an incoming variant for
 * each of text, feed photo, feed text and GIF messages. Every sent delegate shares one clip-path
 * listener and every incoming delegate shares another, so bubble outlines are built by two lazily
 * created PathGenerators. The adapter gives the delegates time labels through getTime, the chat
 * partner's avatar through setAvatar, and photo taps through toImageBrowser. getTime compares each
 * message's seconds timestamp with the one before it, and calShowTime picks a format by how close
 * the date is to now.
 */
package com.free.hookup.dating.apps.wild.business.chat.adapter

import android.content.Context
import android.graphics.Path
import com.facebook.drawee.view.SimpleDraweeView
import com.free.hookup.dating.apps.wild.business.chat.utils.PathGenerator
import com.free.hookup.dating.apps.wild.business.chat.widget.ClipPathLayout
import com.free.hookup.dating.apps.wild.business.imagebrower.ImageBrowserActivity
import com.free.hookup.dating.apps.wild.business.profile.model.UserProfile
import com.free.hookup.dating.apps.wild.extension.getTimestamp
import com.free.hookup.dating.apps.wild.extension.getColorDefaultAvatar
import com.free.hookup.dating.apps.wild.manager.JsonManager
import com.free.hookup.dating.apps.wild.manager.user.PhotoModel
import com.free.hookup.dating.apps.wild.realm.adapter.RealmMultiltemTypeAadapter
import com.free.hookup.dating.apps.wild.realm.model.ChatSessionModel
import com.free.hookup.dating.apps.wild.realm.model.MessageBean
import com.quavimex.android.extension.setImageUriAndDefImage
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import io.realm.OrderedRealmCollection
import java.util.Calendar
import java.util.Date

class ChatAdapter(
    context: Context,
    private val chatSessionModel: ChatSessionModel?,
    private val userProfileBean: UserProfile?,
    data: OrderedRealmCollection<MessageBean>
) : RealmMultiltemTypeAadapter<MessageBean>(context, data, true) {

    /**
     * Created on the first resize of a sent bubble and reused for every later one;
     * receivePathGenerator follows the same pattern for incoming bubbles.
     */
    private var sendPathGenerator: PathGenerator? = null
    private var receivePathGenerator: PathGenerator? = null
    /**
     * A single instance is mutated on every calShowTime call, first set to the message date and
     * then to the current time.
     */
    private val calendar = Calendar.getInstance()

    /**
     * Called when a sent bubble's ClipPathLayout changes size, to rewrite shapePath for the new
     * width and height.
     */
    private val sendClipPathChangedListener = object : ClipPathLayout.OnClipPathChangedListener {
        override fun onSizeChanged(
            shapePath: Path,
            width: Int,
            height: Int,
            oldwidth: Int,
            oldheight: Int
        ) {
            if (sendPathGenerator == null) {
                sendPathGenerator = PathGenerator(
                    QMUIDisplayHelper.dp2px(context, 14),
                    QMUIDisplayHelper.dp2px(context, 16),
                    QMUIDisplayHelper.dp2px(context, 6),
                    QMUIDisplayHelper.dp2px(context, 10)
                )
            }
            // The second argument is 1 here and 0 in the receive listener; that flag is the only
            // difference between the two listeners.
            sendPathGenerator!!.updateChatBubblePath(
                shapePath,
                1,
                width,
                height
            )
        }
    }

    private val receiveClipPathChangedListener = object : ClipPathLayout.OnClipPathChangedListener {
        override fun onSizeChanged(
            shapePath: Path,
            width: Int,
            height: Int,
            oldwidth: Int,
            oldheight: Int
        ) {
            if (receivePathGenerator == null) {
                receivePathGenerator = PathGenerator(
                    QMUIDisplayHelper.dp2px(context, 14),
                    QMUIDisplayHelper.dp2px(context, 16),
                    QMUIDisplayHelper.dp2px(context, 6),
                    QMUIDisplayHelper.dp2px(context, 10)
                )
            }
            receivePathGenerator!!.updateChatBubblePath(
                shapePath,
                0,
                width,
                height
            )
        }
    }

    /**
     * Each anonymous subclass forwards getTimeString to getTime, so every message type follows the
     * same time-label rule. Incoming types also route avatars to setAvatar, and feed photo types
     * route taps to toImageBrowser.
     */
    init {
        addItemViewDelegate(object : MsgSendItemDelegate(sendClipPathChangedListener) {
            override fun getTimeString(position: Int): String? {
                return this@ChatAdapter.getTime(position)
            }

        })
        addItemViewDelegate(object : MsgComingItemDelegate(receiveClipPathChangedListener) {
            override fun setChatUserAvatar(avatar: SimpleDraweeView) {
                setAvatar(avatar)
            }

            override fun getTimeString(position: Int): String? {
                return this@ChatAdapter.getTime(position)
            }

        })
        addItemViewDelegate(object : MsgFeedSendItemDelegate(sendClipPathChangedListener) {
            override fun goToImageBrowser(photo: PhotoModel) {
                toImageBrowser(photo)
            }

            override fun getTimeString(position: Int): String? {
                return this@ChatAdapter.getTime(position)
            }
        })
        addItemViewDelegate(object : MsgFeedComingItemDelegate(receiveClipPathChangedListener) {
            override fun goToImageBrowser(photo: PhotoModel) {
                toImageBrowser(photo)
            }

            override fun getTimeString(position: Int): String? {
                return this@ChatAdapter.getTime(position)
            }

            override fun setChatUserAvatar(avatar: SimpleDraweeView) {
                setAvatar(avatar)
            }
        })
        addItemViewDelegate(object : MsgFeedTextSendItemDelegate(sendClipPathChangedListener) {
            override fun getTimeString(position: Int): String? {
                return this@ChatAdapter.getTime(position)
            }
        })
        addItemViewDelegate(object : MsgFeedTextComingItemDelegate(receiveClipPathChangedListener) {
            override fun getTimeString(position: Int): String? {
                return this@ChatAdapter.getTime(position)
            }

            override fun setChatUserAvatar(avatar: SimpleDraweeView) {
                setAvatar(avatar)
            }
        })
        addItemViewDelegate(object : MsgGIFSendItemDelegate(sendClipPathChangedListener) {
            override fun getTimeString(position: Int): String? {
                return this@ChatAdapter.getTime(position)
            }
        })
        addItemViewDelegate(object : MsgGIFComingItemDelegate(receiveClipPathChangedListener) {
            override fun setChatUserAvatar(avatar: SimpleDraweeView) {
                setAvatar(avatar)
            }

            override fun getTimeString(position: Int): String? {
                return this@ChatAdapter.getTime(position)
            }
        })
    }

    /**
     * The session model is preferred only while it is still a valid Realm object. Otherwise the
     * profile's first public photo is used, or an empty URL when there are no public photos, with
     * a gender-based default colour either way. If both sources are null, the view is left as it
     * is.
     */
    private fun setAvatar(avatar: SimpleDraweeView) {
        if (chatSessionModel != null && chatSessionModel.isValid()) {
            setImageUriAndDefImage(
                avatar,
                chatSessionModel.photo ?: "",
                chatSessionModel.gender.toInt().getColorDefaultAvatar()
            )
        } else if (userProfileBean != null) {
            var avatarUrl = ""
            if (!userProfileBean.publicPhotos.isNullOrEmpty()) {
                avatarUrl = userProfileBean.publicPhotos!![0].profilePhoto
            }
            setImageUriAndDefImage(
                avatar,
                avatarUrl,
                userProfileBean.gender.getColorDefaultAvatar()
            )
        }
    }

    private fun toImageBrowser(item: PhotoModel) {
        // Collects photos from every message whose args parse to a PhotoModel with a non-empty
        // photo, in data order. selectedIndex points at the last match for the tapped photo.
        // Example: messages with no args, photo x and photo y, with y tapped, give photos [x, y]
        // and index 1. With no match the index stays 0.
        val photos = arrayListOf<PhotoModel>()
        var selectedIndex = 0
        data?.let {
            for (msg in it) {
                if (msg.args.isNullOrEmpty()) continue
                val photoModel = JsonManager.parseObject(msg.args, PhotoModel::class.java)
                if (photoModel.photo.isNullOrEmpty()) continue
                photos.add(photoModel)
                if (photoModel.photo == item.photo) {
                    selectedIndex = photos.size - 1
                }
            }
        }
        val json = JsonManager.toJSONString(photos)
        ImageBrowserActivity.intentTo(context, json, selectedIndex)
    }

    fun getTime(position: Int): String? {
        // An empty adapter has no item to read, so no label is produced.
        if (this.itemCount == 0) return null

        // Timestamps are in seconds; a time label is shown when more than five minutes separate two messages
        val timeStr = getItem(position).ts
        val curTime = timeStr.toLong()
        var chatTime: String? = null
        // The first message always gets a label because there is no earlier message to compare
        // with.
        if (position == 0) {
            chatTime = calShowTime(curTime)
        } else {
            val lastTimeStr = getItem(position - 1).ts
            val lastTime = lastTimeStr.toLong()
            // The gap must be strictly over 300 seconds. A previous ts of 1000 with a current ts
            // of 1301 shows a label, while a current ts of 1300 does not.
            if (curTime - lastTime > 5 * 60) {
                chatTime = calShowTime(curTime)
            }
        }
        return chatTime
    }

    private fun calShowTime(curTime: Long): String {
        // Timestamps are in seconds, and Date takes milliseconds.
        val date = Date(curTime * 1000)
        calendar.time = date
        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH]
        val day = calendar[Calendar.DAY_OF_MONTH]

        calendar.time = Date()
        val nowYear = calendar[Calendar.YEAR]
        val nowMonth = calendar[Calendar.MONTH]
        val nowDay = calendar[Calendar.DAY_OF_MONTH]
        // A message from today shows only the time, one from earlier this year adds the month and
        // day, and anything older also shows the year. For example, a message from 31 December
        // viewed on 1 January gets the full year format.
        if (year == nowYear && month == nowMonth && day == nowDay) {
            return getTimestamp(date, "HH:mm")
        } else if (year == nowYear) {
            return getTimestamp(date, "MMM d HH:mm")
        } else {
            return getTimestamp(date, "MMM d, yyyy HH:mm")
        }
    }
}
