/*
 * Builds a scrollable profile detail screen: a zoomable header holding a media pager and
 * like/dislike/message buttons, above a content area with name, location, last-seen, note,
 * about-me, details, interests and spotify sections. The init block wires the bindings, adapters
 * and click handlers, and adds a scroll listener that moves the action button row into a sticky
 * container once the header scrolls away. setUserProfile fills every section from one
 * UserProfileModel and stores it for the click handlers, then calls onResume. Click handlers
 * forward to actionListener, and the PhotoStayTime singleton is reset, stopped, resumed or told
 * the current page as focus, pages and button taps change. The private get* helpers turn model
 * fields into display text and adapter lists.
 */
package com.selravo.api.ui.profile

import android.content.ContentResolver
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.SpannedString
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexboxItemDecoration
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.span.QMUIMarginImageSpan
import com.qmuiteam.qmui.span.QMUITextSizeSpan
import com.qmuiteam.qmui.util.QMUIDeviceHelper
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.selravo.api.R
import com.selravo.api.databinding.CommonProfileDetailContentViewBinding
import com.selravo.api.databinding.CommonProfileDetailHeaderViewBinding
import com.selravo.api.databinding.CommonProfileDetailViewBinding
import com.selravo.api.databinding.CommonProfileDetailZoomViewBinding
import com.selravo.api.enums.DistanceType
import com.selravo.api.enums.PhotoVerifyStatus
import com.selravo.api.enums.ProfileActionType
import com.selravo.api.enums.TrueOrFalse
import com.selravo.api.model.Mustache
import com.selravo.api.model.find
import com.selravo.api.model.UserProfileModel
import com.selravo.common.WindowInsetsRect
import com.selravo.common.dp
import com.selravo.common.getColorEx
import com.selravo.common.getStringEx
import com.selravo.common.sp
import com.selravo.common.ext.TouchableSpan
import com.selravo.common.ext.getAge
import com.selravo.common.ext.screenWidth
import com.selravo.common.ext.gone
import com.selravo.common.ext.parseArray
import com.selravo.common.ext.setGone
import com.selravo.common.ext.visible
import com.selravo.common.ext.formatDistance
import com.selravo.common.ext.applySpanV2
import com.selravo.common.imageloader.loadImage
import com.selravo.core.account.AccountStore
import com.selravo.core.account.PhotoModel
import com.selravo.core.cache.AppCache
import com.selravo.media.videoplayer.MasterExoPlayerHelper
import com.selravo.res.FontUtil
import com.selravo.res.TypefaceSpanCompat
import com.selravo.res.isHe
import com.selravo.res.isShe
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import kotlin.math.pow

/**
 * Custom FrameLayout that inflates its own layout into itself. The host must call setUserProfile
 * before any click does anything, since every handler first checks userProfile. It must call
 * makeVideoLifeCycleAware for the video player to follow a lifecycle and be attached to the media
 * pager.
 */
class ProfileDetailView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defAttr: Int = 0,
) : FrameLayout(context, attrs, defAttr) {
    /**
     * Root binding, inflated with this view as parent. The three bindings below are bound onto the
     * header, zoom and content children of its profileZoomView, so they must be created after it.
     */
    private val binding =
        CommonProfileDetailViewBinding.inflate(LayoutInflater.from(context), this)
    private val headerBinding =
        CommonProfileDetailHeaderViewBinding.bind(binding.profileZoomView.headerView)
    private val zoomBinding =
        CommonProfileDetailZoomViewBinding.bind(binding.profileZoomView.zoomView)
    private val contentBinding =
        CommonProfileDetailContentViewBinding.bind(binding.profileZoomView.contentView)

    /**
     * Receives every user action. When it is null, taps still stop PhotoStayTime but nothing else
     * happens.
     */
    internal var actionListener: ProfileActionListener? = null
    private val detailsAdapter = ProfileDetailsAdapter()
    private val interestsAdapter = InterestsAdapter()
    private val mediaAdapter = UserMediaAdapter()
    private val spotifyAdapter = SpotifyAdapter()
    /**
     * Snapshot of the header's constraints, cloned in init before any view is moved. The scroll
     * listener reapplies it when the action row is put back into the header.
     */
    private val constraintSet = ConstraintSet()
    /**
     * -1 means the inset top has not been read yet. The first scroll event replaces it with
     * WindowInsetsRect.get().top and then uses it in the sticky threshold.
     */
    private var statusHeight = -1
    /**
     * Makes the owner-only header shrink run at most once, so repeated setUserProfile calls do not
     * cut headerHeight again.
     */
    private var fixHeaderHeight = false //是否已经固定高度
    /**
     * Kept from the last setUserProfile call so onDetachedFromWindow knows whether to remove the
     * player's lifecycle awareness.
     */
    private var fromSearch = false

    private var masterExoPlayerHelper = MasterExoPlayerHelper(context,R.id.profile_video_player)
    /**
     * Header height in pixels. It is set in init and lowered by dp(20) once for the owner's own
     * profile. The scroll threshold reads it, so both stay in step.
     */
    private var headerHeight = 0

    init {
        binding.profileStickyContainer.apply {
            // Initial top padding uses the QMUI status bar height. It is replaced later by the
            // measured inset on the first scroll.
            setPadding(
                paddingLeft,
                QMUIDisplayHelper.getStatusBarHeight(context),
                paddingRight,
                paddingBottom
            )
        }
        // Header is screen width times 1.2 on tablets or 1.5 otherwise, plus dp(54). For example,
        // at 1080 px wide and density 3 on a phone: 1080 × 1.5 + 162 = 1782 px.
        val heightScale = if (QMUIDeviceHelper.isTablet(context)) 1.2f else 1.5f
        headerHeight = (context.screenWidth * heightScale + dp(54)).toInt()
        // Scroll handler that docks the action button row. The row moves into the sticky container
        // once the scroll offset passes headerHeight minus the row height minus statusHeight, and
        // moves back below that.
        binding.profileZoomView.addOnScrollChangedListener { _, _, dy, _, _ ->
            if (statusHeight == -1) {
                statusHeight = WindowInsetsRect.get().top
                binding.profileStickyContainer.apply {
                    setPadding(paddingLeft, statusHeight, paddingRight, paddingBottom)
                }
            }
            // Worked threshold: header 1782, row 300, status 72 gives 1410. The row must also be
            // visible, so an owner profile with the row gone never docks.
            if (headerBinding.profileHeaderActionContainer.visibility == VISIBLE && dy > headerHeight - headerBinding.profileHeaderActionContainer.height - statusHeight) {
                // The visibility check makes the move happen only once per crossing. Without it,
                // the row would be removed and added again on every scroll event past the
                // threshold.
                if (binding.profileStickyContainer.visibility != VISIBLE) {
                    binding.profileStickyContainer.visible()
                    // A view can have only one parent, so it is detached from the header before
                    // being added to the sticky container.
                    headerBinding.profileHeaderActionContainer.let {
                        headerBinding.root.removeView(it)
                        binding.profileStickyContainer.addView(it)
                    }
                }
            } else {
                // Runs only if the row is currently docked. Once re-added, the row has lost its
                // constraints, so the cloned constraintSet is applied again to put it back in
                // place.
                binding.profileStickyContainer.getChildAt(0)?.let {
                    binding.profileStickyContainer.removeAllViews()
                    headerBinding.root.addView(it)
                    constraintSet.applyTo(headerBinding.root)
                }
                binding.profileStickyContainer.gone()
            }
        }
        // Gives the zoom view its header size. The owner branch of setUserProfile calls this again
        // with the shrunk height.
        binding.profileZoomView.setHeaderViewSize(ViewGroup.LayoutParams.MATCH_PARENT, headerHeight)
        //统一添加点击事件
        contentBinding.profileCommentText.onClick {
            userProfile?.let {
                actionListener?.viewNote(it)
            }
        }
        // Like, dislike and message handlers all stop PhotoStayTime before reading its times. That
        // way the reported value is taken after the stop, and only then is the action itself sent.
        headerBinding.profileHeaderDislikeBtn.onClick {
            userProfile?.let {
                PhotoStayTime.instance.stop()
                actionListener?.reportStayTime(ProfileActionType.DisLike,it,PhotoStayTime.instance.times)
                actionListener?.dislikeProfile(it)
            }
        }
        headerBinding.profileHeaderLikeBtn.onClick {
            userProfile?.let {
                PhotoStayTime.instance.stop()
                actionListener?.reportStayTime(ProfileActionType.Like,it,PhotoStayTime.instance.times)
                actionListener?.likeProfile(it)
            }
        }
        headerBinding.profileHeaderMessageBtn.onClick {
            userProfile?.let {
                PhotoStayTime.instance.stop()
                actionListener?.reportStayTime(ProfileActionType.Chat,it,PhotoStayTime.instance.times)
                // Any exception thrown while opening the chat is swallowed by runCatching, so a
                // failure there leaves the screen as it is.
                kotlin.runCatching {
                    actionListener?.openChatView(it)
                }

            }
        }
        // Must run before any scrolling moves the action row out of the header, so the snapshot
        // holds the undocked layout.
        constraintSet.clone(headerBinding.root)
        contentBinding.profileContentShareProfileBtn.onClick {
            userProfile?.let {
                actionListener?.shareProfile(it)
            }
        }
        contentBinding.profileContentUserActionBtn.onClick {
            userProfile?.let {
                actionListener?.actionProfile(it)
            }
        }
        // Note icon beside about-me: opens the existing note when the user can view one, otherwise
        // starts a new note with a null photo id.
        contentBinding.profileContentAboutMeNoteIcon.onClick {
            userProfile?.let {
                if (it.canViewNote) {
                    actionListener?.viewNote(it)
                } else {
                    actionListener?.sendNote(it, null)
                }
            }
        }
        contentBinding.profileContentDetailsRv.adapter = detailsAdapter

        contentBinding.profileContentInterestsRv.adapter = interestsAdapter

        // This flex layout manager is used only by the spotify list.
        val layoutManager = FlexboxLayoutManager(context)

        //设置分割线
        if (contentBinding.profileContentSpotifyRv.itemDecorationCount == 0) {
            val itemDecoration = FlexboxItemDecoration(context)
            val drawable = GradientDrawable()
            drawable.setSize(0, dp(20))
            itemDecoration.setDrawable(drawable)
            itemDecoration.setOrientation(FlexboxItemDecoration.HORIZONTAL)
            contentBinding.profileContentSpotifyRv.addItemDecoration(itemDecoration)
        }

        contentBinding.profileContentSpotifyRv.layoutManager = layoutManager
        contentBinding.profileContentSpotifyRv.adapter = spotifyAdapter

        zoomBinding.profileMediaVp.apply {
            // Keeps up to five pages on each side of the current one alive, so nearby media stay
            // loaded while swiping.
            offscreenPageLimit = 5
            adapter = mediaAdapter
        }
        // Child click on a media page. Viewing a note takes priority. Otherwise a note is sent
        // only for items that are PhotoModel with a non-blank photoId, so other media types are
        // ignored.
        mediaAdapter.setOnItemChildClickListener { _, _, position ->
            userProfile?.let {
                if (it.canViewNote) {
                    actionListener?.viewNote(it)
                } else {
                    val noteIcon = mediaAdapter.getItem(position) as? PhotoModel
                    val photoId = noteIcon?.photoId
                    if (actionListener != null && !photoId.isNullOrBlank()) {
                        actionListener!!.sendNote(it, photoId)
                    }
                }
            }
        }
        // Links the page indicator to the media pager so it follows the selected page.
        headerBinding.profileHeaderIndicator.setViewPager2(zoomBinding.profileMediaVp)
        zoomBinding.profileMediaVp.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // getItem can throw for a position the adapter does not hold, and runCatching
                // keeps that from crashing the page callback. The flag tells PhotoStayTime whether
                // the new page is a photo.
                runCatching {
                    val item = mediaAdapter.getItem(position)
                    PhotoStayTime.instance.changePhoto(position, item is PhotoModel)
                }
            }
        })
        // Normal click on a media page opens the image viewer at that page position.
        mediaAdapter.setOnItemClickListener { _, view, position ->
            userProfile?.let {
                actionListener?.imageViewer(it, view, position)
            }
        }
    }

    /**
     * Stops PhotoStayTime while the window is not focused, for example under a dialog, and resumes
     * it when focus returns.
     */
    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        if (hasWindowFocus) {
            PhotoStayTime.instance.resume()
        } else {
            PhotoStayTime.instance.stop()
        }
    }

    /**
     * Same as assigning actionListener directly.
     */
    fun setListener(listener: ProfileActionListener) {
        actionListener = listener
    }

    /**
     * The profile being shown. Null until the first setUserProfile, and every click handler
     * returns early while it is null.
     */
    private var userProfile: UserProfileModel? = null
    /**
     * Fills the whole view from one profile. It first resets PhotoStayTime and hides all header
     * buttons, then shows the ones the case allows. Calling it again for another user overwrites
     * every section.
     */
    fun setUserProfile(fromSearch: Boolean, user: UserProfileModel) {
        PhotoStayTime.instance.reset()
        userProfile = user
        this.fromSearch = fromSearch
        val isOwner = user.isOwner()
        headerBinding.profileHeaderActionContainer.gone()
        headerBinding.profileHeaderMessageBtn.gone()
        headerBinding.profileHeaderLikeBtn.gone()
        headerBinding.profileHeaderDislikeBtn.gone()
        if (!isOwner) {
            headerBinding.profileHeaderActionContainer.visible()
            if (fromSearch) {
                // Scroll reset is posted so it runs after the pending layout pass; the page is
                // reset to 0 without animation.
                binding.profileZoomView.pullRootView.post {
                    binding.profileZoomView.pullRootView.scrollY = 0
                }
                zoomBinding.profileMediaVp.setCurrentItem(0, false)
                // Search results start with greyed, disabled buttons. They are enabled only when
                // mediaAdapter reports its first image loaded, so the user acts after seeing a
                // photo.
                setActionButtonEnable(false)
                mediaAdapter.firstImageLoadCallback = {
                    setActionButtonEnable(true)
                }
                headerBinding.profileHeaderMessageBtn.visible()
                headerBinding.profileHeaderLikeBtn.visible()
                headerBinding.profileHeaderDislikeBtn.visible()
            } else {
                headerBinding.profileHeaderMessageBtn.visible()
                // Button choice: iLiked 0 shows like, plus dislike when likedMe is non-zero; a
                // negative iLiked shows like only; a positive iLiked shows dislike only. Message
                // is always shown here.
                when {
                    user.iLiked == 0 -> {
                        headerBinding.profileHeaderLikeBtn.visible()
                        if (user.likedMe != 0) {
                            headerBinding.profileHeaderDislikeBtn.visible()
                        }
                    }
                    user.iLiked < 0 -> {
                        headerBinding.profileHeaderLikeBtn.visible()
                    }
                    else -> {
                        headerBinding.profileHeaderDislikeBtn.visible()
                    }
                }
                // Outside search, all three buttons are set to 84 dp with a smaller message icon.
                // These sizes are not reset by the search branch.
                val size = dp(84)
                headerBinding.profileHeaderMessageBtn.setImageResource(R.drawable.match_profile_message_small)
                headerBinding.profileHeaderMessageBtn.updateLayoutParams {
                    width = size
                    height = size
                }
                headerBinding.profileHeaderLikeBtn.updateLayoutParams {
                    width = size
                    height = size
                }
                headerBinding.profileHeaderDislikeBtn.updateLayoutParams {
                    width = size
                    height = size
                }
                headerBinding.profileHeaderActionContainer.updatePadding(bottom = dp(12))
            }
        } else if (!fixHeaderHeight) {
            // Owner's own profile has no action row, so header height, pager bottom padding and
            // background height are each cut by dp(20). For example, 1782 becomes 1722 at density
            // 3.
            val cutOff = dp(20)
            headerHeight -= cutOff
            binding.profileZoomView.setHeaderViewSize(
                ViewGroup.LayoutParams.MATCH_PARENT,
                headerHeight
            )
            zoomBinding.profileMediaVp.updatePadding(
                bottom = zoomBinding.profileMediaVp.paddingBottom - cutOff
            )
            headerBinding.profileHeaderBgView.updateLayoutParams {
                height -= cutOff
            }
            fixHeaderHeight = true
        }
        // Passes the search flag along so the media adapter can change its pages to match.
        mediaAdapter.refreshProfile(user, fromSearch)
        // When canViewNote is true, likeNote must be non-null, or the !! throws. noteType 0, 1 and
        // 2 pick profile, photo or bio wording. Any other value sets no text, leaving what the
        // view held before.
        if (user.canViewNote) {
            when {
                user.gender.isShe -> {
                    when (user.likeNote!!.noteType) {
                        0 -> {
                            contentBinding.profileCommentText.setText(R.string.she_commented_on_your_profile)
                        }
                        1 -> {
                            contentBinding.profileCommentText.setText(R.string.she_commented_on_your_photo)
                        }
                        2 -> {
                            contentBinding.profileCommentText.setText(R.string.she_commented_on_your_bio)
                        }
                    }
                }
                user.gender.isHe -> {
                    when (user.likeNote!!.noteType) {
                        0 -> {
                            contentBinding.profileCommentText.setText(R.string.he_commented_on_your_profile)

                        }
                        1 -> {
                            contentBinding.profileCommentText.setText(R.string.he_commented_on_your_photo)
                        }
                        2 -> {
                            contentBinding.profileCommentText.setText(R.string.he_commented_on_your_bio)
                        }
                    }
                }
                else -> {
                    when (user.likeNote!!.noteType) {
                        0 -> {
                            contentBinding.profileCommentText.setText(R.string.commented_on_your_profile)
                        }
                        1 -> {
                            contentBinding.profileCommentText.setText(R.string.commented_on_your_photo)
                        }
                        2 -> {
                            contentBinding.profileCommentText.setText(R.string.commented_on_your_bio)
                        }
                    }
                }
            }
            contentBinding.profileCommentIv.visible()
            contentBinding.profileCommentText.visible()
            // Name sits 5 dp below the comment line when it shows, and 15 dp from the top when the
            // comment line is gone.
            contentBinding.profileContentNameText.updateLayoutParams<ConstraintLayout.LayoutParams> {
                topMargin = dp(5)
            }
        } else {
            contentBinding.profileCommentIv.gone()
            contentBinding.profileCommentText.gone()
            contentBinding.profileContentNameText.updateLayoutParams<ConstraintLayout.LayoutParams> {
                topMargin = dp(15)
            }
        }
        contentBinding.profileContentNameText.text = getNameGenderAge(user)
        contentBinding.profileContentDistanceText.let {
            val distanceInfo = getLocationInfo(user)
            // The distance row is hidden when getLocationInfo returns a blank string, meaning no
            // city, no state and distance not shown.
            contentBinding.profileContentDistanceContainer.setGone(distanceInfo.isBlank())
            it.text = distanceInfo
        }
        contentBinding.profileContentSeenText.apply {
            // Movement method is set so the touchable span that getLastSeen adds for non-SVIP
            // accounts can receive taps.
            setMovementMethodDefault()
            text = getLastSeen(user)
        }
        // Shared-music line: the current account's hidden-filtered list intersected with this
        // user's. Matches need all four ProfileSpotifyModel fields equal, since it is a data
        // class. The result keeps the account's order, without duplicates.
        val userSpotifyInfo = getUserSpotify(user.spotify)
        val filterList = ArrayList<ProfileSpotifyModel>()
        val mySpotifyInfo = getUserSpotify(AccountStore.spotify)
        if (mySpotifyInfo.isNotEmpty()) {
            filterList.addAll(mySpotifyInfo.intersect(userSpotifyInfo.toSet()))
        }

        if (filterList.isEmpty()) {
            contentBinding.profileContentSpotifyContainer.gone()
        } else {
            contentBinding.profileContentSpotifyContainer.visible()
            contentBinding.profileContentSpotifyIcon.apply {
                loadImage(filterList[0].image)
            }
            // One match shows one name, two matches show both, and three or more show the first
            // name plus the count of others. For example, 4 matches give the first name and 3.
            val nameText = when (filterList.size) {
                1 -> getStringEx(R.string.user_spotify_name_format, filterList[0].name)
                2 -> getStringEx(
                    R.string.user_spotify_two_name_format,
                    filterList[0].name,
                    filterList[1].name
                )
                else -> getStringEx(
                    R.string.user_spotify_many_name_format,
                    filterList[0].name,
                    filterList.size - 1
                )
            }
            contentBinding.profileContentSpotifyBothDesc.text = nameText
        }

        if (user.aboutMe.isBlank()) {
            contentBinding.profileContentAboutMeTitleText.gone()
            contentBinding.profileContentAboutMeContentText.gone()
            contentBinding.profileContentAboutMeNoteIcon.gone()
        } else {
            // Note icon is shown in search mode or when the user can send a note, and hidden only
            // when neither is true.
            contentBinding.profileContentAboutMeNoteIcon.setGone(!fromSearch && !user.canSendNote)
            contentBinding.profileContentAboutMeTitleText.visible()
            contentBinding.profileContentAboutMeContentText.visible().text = user.aboutMe
        }
        // Each list section is hidden, title and list together, when its adapter ends up with no
        // data.
        detailsAdapter.setNewInstance(getUserDetails(user))
        detailsAdapter.data.isEmpty().let {
            contentBinding.profileContentDetailsTitleText.setGone(it)
            contentBinding.profileContentDetailsRv.setGone(it)
        }
        // getUserTags returns null when no interest matches. The isEmpty check that follows then
        // hides the interests section.
        interestsAdapter.setNewInstance(getUserTags(user.tags, user.tags2))
        interestsAdapter.data.isEmpty().let {
            contentBinding.profileContentInterestsTitleText.setGone(it)
            contentBinding.profileContentInterestsRv.setGone(it)
        }
        // Shows at most the first 10 of the user's spotify items. coerceAtMost keeps subList in
        // range for shorter lists, so 4 items give subList(0, 4).
        spotifyAdapter.setNewInstance(userSpotifyInfo.subList(0, userSpotifyInfo.size.coerceAtMost(10)).toMutableList())
        spotifyAdapter.data.isEmpty().let {
            contentBinding.profileContentSpotifyTitleText.setGone(it)
            contentBinding.profileContentSpotifyRv.setGone(it)
        }
        contentBinding.profileContentShareProfileBtn.let {
            // applySpanV2 gives each segment an index: segment 1 gets the medium typeface, and
            // every other segment gets 15 sp regular.
            val text =
                getStringEx(R.string.profile_share_button_format, user.username).applySpanV2 { index, _ ->
                    when (index) {
                        1 -> arrayOf(TypefaceSpanCompat(FontUtil.medium))
                        else -> arrayOf(QMUITextSizeSpan(sp(15), 0, FontUtil.regular))
                    }
                }
            it.text = text
        }
        if (isOwner) {
            contentBinding.profileContentDivider.gone()
            contentBinding.profileContentUserActionBtn.gone()
        } else {
            contentBinding.profileContentDivider.visible()
            contentBinding.profileContentUserActionBtn.visible()
            // Button reads unblock when blockedByMe equals TrueOrFalse.True, and block otherwise.
            contentBinding.profileContentUserActionBtn.setText(if (user.blockedByMe == TrueOrFalse.True.type) R.string.match_profile_action_unblock_button else R.string.match_profile_action_block_button)
        }

        // Reports the current pager page to PhotoStayTime right after the reset at the top of this
        // method.
        onResume()
    }

    /**
     * Tells PhotoStayTime which page is showing and whether it is a photo. getItemOrNull keeps
     * this from throwing when the adapter is empty.
     */
    fun onResume(){
        val currentItem = zoomBinding.profileMediaVp.currentItem
        val item = mediaAdapter.getItemOrNull(currentItem)
        PhotoStayTime.instance.changePhoto(currentItem, item is PhotoModel)
    }

    fun onStop(){
        PhotoStayTime.instance.stop()
    }

    /**
     * Player lifecycle awareness is removed on detach only for views last filled from search.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        if (fromSearch) {
            masterExoPlayerHelper.removeLifeCycleAware()
        }
    }

    /**
     * Hooks the video player to the owner's lifecycle and to the media pager. Call it once the
     * pager exists, which is from construction on.
     */
    fun makeVideoLifeCycleAware(owner: LifecycleOwner){
        masterExoPlayerHelper.makeLifeCycleAware(owner)
        masterExoPlayerHelper.attachToViewPager2(zoomBinding.profileMediaVp)
    }

    /**
     * Builds "username, age, gender" with the name at 22 sp medium, and adds a verified icon at
     * the end. The age field wins; a birthday in yyyy-MM-dd is used only when age is 0. A gender
     * value with no Mustache.Gender match appends nothing.
     */
    private fun getNameGenderAge(user: UserProfileModel): CharSequence {
        val builder = SpannableStringBuilder()
        val nameSpan =
            QMUITextSizeSpan(sp(22), 0, FontUtil.medium)
        val startIndex = builder.length
        builder.append(user.username)
        builder.setSpan(nameSpan, startIndex, builder.length, SPAN_EXCLUSIVE_EXCLUSIVE)
        if (user.age != 0) {
            builder.append(", ")
            builder.append(user.age.toString())

        } else if (user.birthday.isNotBlank()) {
            builder.append(", ")
            builder.append(user.birthday.getAge("yyyy-MM-dd").toString())
        }
        if (user.gender != 0) {
            Mustache.Gender.find {
                it.value == user.gender
            }?.let {
                builder.append(", ")
                builder.append(it.text)
            }
        }

        if (user.photoVerifiedStatus == PhotoVerifyStatus.VerifyStatusVerified.type) {
            // Bounds must be set to the intrinsic size, or the image span would draw the drawable
            // at zero size.
            val drawable =
                ContextCompat.getDrawable(context, R.drawable.ic_photo_verify)!!.apply {
                    setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                }
            val verifySpan = QMUIMarginImageSpan(drawable, -100, dp(10), 0, 0)
            val iconIndex = builder.length
            // Placeholder text that the image span covers, so the icon has characters to attach
            // to.
            builder.append("[icon]")
            builder.setSpan(verifySpan, iconIndex, builder.length, SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // Returns an immutable copy, so later edits to builder cannot change the shown text.
        return SpannedString(builder)
    }

    /**
     * Swaps each button between its normal and disabled image and sets isEnabled to match, so taps
     * are ignored while disabled.
     */
    private fun setActionButtonEnable(enable: Boolean) {
        if (enable) {
            headerBinding.profileHeaderDislikeBtn.setImageResource(R.drawable.match_profile_unlike)
            headerBinding.profileHeaderLikeBtn.setImageResource(R.drawable.match_profile_like)
            headerBinding.profileHeaderMessageBtn.setImageResource(R.drawable.match_profile_message)
        } else {
            headerBinding.profileHeaderDislikeBtn.setImageResource(R.drawable.match_profile_unlike_disable)
            headerBinding.profileHeaderLikeBtn.setImageResource(R.drawable.match_profile_like_disable)
            headerBinding.profileHeaderMessageBtn.setImageResource(R.drawable.match_profile_message_disable)
        }
        headerBinding.profileHeaderDislikeBtn.isEnabled = enable
        headerBinding.profileHeaderLikeBtn.isEnabled = enable
        headerBinding.profileHeaderMessageBtn.isEnabled = enable
    }

    /**
     * SVIP accounts see "online" or a bucketed last-seen label. Each bucket prints a fixed number,
     * not the real count: 16 days gives weekTime 2 and prints weeks ago with 2. Under one day it
     * prints active within a day. Other accounts get the paid label.
     */
    private fun getLastSeen(user: UserProfileModel): CharSequence {
        val userIsSvip = AccountStore.isSVIP
        val builder = StringBuilder()
        val lastSeen = if (userIsSvip) {
            if (user.online == 1) {
                getStringEx(R.string.match_online)
            } else {
                val dayTime = user.lastOnline
                val weekTime = dayTime / 7
                val monthTime = dayTime / 30
                when {
                    monthTime >= 2 -> getStringEx(
                        R.string.match_last_seen
                    ) + getStringEx(R.string.match_months_ago, 2)
                    monthTime >= 1f -> getStringEx(
                        R.string.match_last_seen
                    ) + getStringEx(R.string.match_month_ago, 1)
                    weekTime >= 3 -> getStringEx(
                        R.string.match_last_seen
                    ) + getStringEx(R.string.match_weeks_ago, 3)
                    weekTime >= 2 -> getStringEx(
                        R.string.match_last_seen
                    ) + getStringEx(R.string.match_weeks_ago, 2)
                    weekTime >= 1 -> getStringEx(
                        R.string.match_last_seen
                    ) + getStringEx(R.string.match_week_ago, 1)
                    dayTime >= 5 -> getStringEx(
                        R.string.match_last_seen
                    ) + getStringEx(R.string.match_days_ago, 5)
                    dayTime >= 3 -> getStringEx(
                        R.string.match_last_seen
                    ) + getStringEx(R.string.match_days_ago, 3)
                    dayTime >= 1f -> getStringEx(
                        R.string.match_last_seen
                    ) + getStringEx(R.string.match_day_ago, 1)
                    else -> getStringEx(R.string.match_active_within_a_day)
                }
            }
        } else {
            "{{" + getStringEx(R.string.pay_vip_last_login) + "}}"
        }.also {
            // builder starts empty, so only the one label is appended here.
            if (it.isNotBlank()) {
                if (builder.isNotEmpty()) {
                    builder.append(", ")
                }
                builder.append(it)
            }
        }
        val text = builder.toString()
        // Non-SVIP users see a gray touchable label in place of the time; tapping it calls
        // clickLastLogin.
        if (userIsSvip) {
            return text
        } else {
            return text.applySpanV2 { _, _ ->
                arrayOf(
                    TouchableSpan(
                        getColorEx(R.color.gray_3),
                        onClick = LastSeenClickAction(this, user)
                    )
                )
            }
        }
    }

    /**
     * Joins non-blank city and state with ", ". Distance is added only when the user's settings
     * allow it, in miles or the other unit per AppCache.distanceConverter. It goes in parentheses
     * after a place name, or stands alone when there is none.
     */
    private fun getLocationInfo(user: UserProfileModel): CharSequence {
        return StringBuilder().apply {
            val cityStatePair = listOf(user.city, user.state).filter { it.isNotBlank() }
            val cityState = cityStatePair.joinToString(separator = ", ")
            append(cityState)
            val showDistance = user.settings?.showDistance == TrueOrFalse.True.type
            if (showDistance) {
                val isMi = AppCache.distanceConverter == DistanceType.MI.type
                if (cityState.isNotBlank()) {
                    append(" (")
                    append(user.distance.formatDistance(isMi))
                    append(")")
                } else {
                    append(user.distance.formatDistance(isMi))
                }
            }
        }.toString()
    }

    /**
     * Each interest value encodes a bit: value % 63 is the bit index and value / 63 picks tags (0)
     * or tags2 (otherwise). For example, 70 gives bit 7 (128) in tags2. Matching tags are grouped
     * under their type icon, in Mustache order.
     */
    private fun getUserTags(tags: Long, tags2: Long): MutableList<ProfileGroupTagModel>? {
        val map = LinkedHashMap<Int, ArrayList<ProfileTagModel>>()
        Mustache.getInterests(context).forEach { type ->
            type.rows.forEach { tag ->
                val number = tag.value % 63
                val part = tag.value / 63
                val checkValue = 2.0.pow(number.toDouble()).toLong()
                // isSame marks tags the current account also has, read from AccountStore with the
                // same bit. The infix and binds tighter than ==, so this is (tags and bit) == bit.
                val isSame =
                    (if (part == 0) AccountStore.tags else AccountStore.tags2) and checkValue == checkValue
                val userTags = if (part == 0) tags else tags2
                // A user tag word of 0 or below is treated as having no tags.
                val find = userTags > 0L && userTags and checkValue == checkValue
                if (find) {
                    val tagModel = ProfileTagModel(tag.text, isSame)
                    // LinkedHashMap keeps the first-seen order of type icons, so groups appear in
                    // interest-type order.
                    map[type.icon]
                        ?.add(tagModel)
                        ?: run {
                            map[type.icon] = arrayListOf(tagModel)
                        }
                }
            }
        }
        if (map.isNotEmpty()) {
            val list = ArrayList<ProfileGroupTagModel>(map.size)
            map.forEach { (icon, tags) ->
                list.add(ProfileGroupTagModel(icon, tags))
            }
            return list
        }
        return null
    }


    private fun getTagRandomColor(index: Int): Int {
        val colors = listOf(
            0xFFF8B551L,
            0xFFE5004FL,
            0xFF3C91FCL,
            0xFFACD598L,
            0xFFF3642DL,
            0xFFA66BFFL,
            0xFF1ADDE3L
        )
        return colors[index % 7].toInt()
    }

    /**
     * Parses the stored spotify string into models and drops any entry whose hide is not 0. A
     * blank string gives an empty list.
     */
    private fun getUserSpotify(spotify: String): List<ProfileSpotifyModel> {
        val userSpotifyInfo = ArrayList<ProfileSpotifyModel>()
        if (spotify.isNotBlank()) {
            val spotifyList =
                spotify.parseArray(ProfileSpotifyModel::class.java).filter { it.hide == 0 }
            userSpotifyInfo.addAll(spotifyList)
        }
        return userSpotifyInfo
    }

    private data class ProfileGroupTagModel(val icon: Int, val tags: List<ProfileTagModel>)

    /**
     * Builds the detail rows in a fixed order: intention, relationship, height, body type,
     * ethnicity, education, occupation, income. A coded field is skipped when it is 0 or below, or
     * has no Mustache entry.
     */
    private fun getUserDetails(user: UserProfileModel): MutableList<ProfileDetailsModel> {
        val detailsList = ArrayList<ProfileDetailsModel>()

        user.intention.takeIf {
            it > 0
        }?.let {
            Mustache.Intention.find {
                it.value == user.intention
            }
        }?.let {
            detailsList.add(
                ProfileDetailsModel(
                    "${ContentResolver.SCHEME_ANDROID_RESOURCE}://${context.packageName}/${R.drawable.user_icon_intention}",
                    it.text
                )
            )
        }

        user.relationship.takeIf {
            it > 0
        }?.let {
            Mustache.Relationship.find {
                it.value == user.relationship
            }
        }?.let {
            detailsList.add(
                ProfileDetailsModel(
                    "${ContentResolver.SCHEME_ANDROID_RESOURCE}://${context.packageName}/${R.drawable.user_icon_relationship}",
                    it.text
                )
            )
        }

        /**
         * Height is shown only when feet is positive. For example, 5 feet 10 inches renders as
         * 5'10'' with two apostrophes for inches.
         */
        if (user.heightFeet > 0) {
            detailsList.add(
                ProfileDetailsModel(
                    "${ContentResolver.SCHEME_ANDROID_RESOURCE}://${context.packageName}/${R.drawable.user_icon_height}",
                    "${user.heightFeet}'${user.heightInches}''"
                )
            )
        }

        user.bodyType.takeIf {
            it > 0
        }?.let {
            Mustache.BodyType.find {
                it.value == user.bodyType
            }
        }?.let {
            detailsList.add(
                ProfileDetailsModel(
                    "${ContentResolver.SCHEME_ANDROID_RESOURCE}://${context.packageName}/${R.drawable.user_icon_body_type}",
                    it.text
                )
            )
        }

        user.ethnicity.takeIf {
            it > 0
        }?.let {
            Mustache.Ethnicity.find {
                it.value == user.ethnicity
            }
        }?.let {
            detailsList.add(
                ProfileDetailsModel(
                    "${ContentResolver.SCHEME_ANDROID_RESOURCE}://${context.packageName}/${R.drawable.user_icon_ethnicity}",
                    it.text
                )
            )
        }

        user.education.takeIf {
            it > 0
        }?.let { educationLevel ->
            Mustache.EducationLevel.find {
                it.value == educationLevel
            }
        }?.let {
            detailsList.add(
                ProfileDetailsModel(
                    "${ContentResolver.SCHEME_ANDROID_RESOURCE}://${context.packageName}/${R.drawable.user_icon_education}",
                    it.text
                )
            )
        }

        user.careerField.takeIf {
            it > 0
        }?.let { careerField ->
            Mustache.Occupation.find {
                it.value == careerField
            }
        }?.let {
            // Appends the free-text role after the occupation field when it is not blank, as
            // "field / role".
            val text =
                if (user.careerRole.isNotBlank()) "${it.text} / ${user.careerRole}" else it.text
            detailsList.add(
                ProfileDetailsModel(
                    "${ContentResolver.SCHEME_ANDROID_RESOURCE}://${context.packageName}/${R.drawable.user_icon_occupation}",
                    text
                )
            )
        }

        user.income.takeIf {
            it > 0
        }?.let {
            Mustache.Income.find {
                it.value == user.income
            }
        }?.let {
            detailsList.add(
                ProfileDetailsModel(
                    "${ContentResolver.SCHEME_ANDROID_RESOURCE}://${context.packageName}/${R.drawable.user_icon_income}",
                    it.text
                )
            )
        }

        return detailsList
    }

    /**
     * Returns the shown username, or the text "null" before any profile is set.
     */
    override fun toString(): String {
        return userProfile?.username ?: "null"
    }

    data class ProfileDetailsModel(val iconPath: String, val title: String)

    /**
     * One row per interest group: the group icon plus a nested flex list of its tags.
     */
    private class InterestsAdapter :
        BaseQuickAdapter<ProfileGroupTagModel, BaseViewHolder>(R.layout.common_profile_tags_item) {

        override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
            super.onAttachedToRecyclerView(recyclerView)
            // Adds the transparent 15 dp divider only when none is present, so reattaching does
            // not stack spacing.
            if (recyclerView.itemDecorationCount == 0) {
                val divider = HorizontalDividerItemDecoration.Builder(context)
                    .size(context.dp(15))
                    .color(Color.TRANSPARENT)
                    .build()
                recyclerView.addItemDecoration(divider)
            }
        }

        override fun convert(helper: BaseViewHolder, item: ProfileGroupTagModel) {
            helper.setImageResource(R.id.interest_icon, item.icon)
            val recycler = helper.getView<RecyclerView>(R.id.interest_recycler)
            // A new layout manager and TagsAdapter are created on every bind, since a recycled row
            // may now show a different group.
            val layoutManager = FlexboxLayoutManager(context)
            layoutManager.justifyContent = JustifyContent.FLEX_START
            recycler.layoutManager = layoutManager
            recycler.adapter = TagsAdapter(item.tags.toMutableList())
        }
    }

    data class ProfileTagModel(val title: String, val isSame: Boolean)

    class TagsAdapter(data: MutableList<ProfileTagModel>) :
        BaseQuickAdapter<ProfileTagModel, BaseViewHolder>(
            R.layout.common_profile_tag_item,
            data
        ) {

        override fun convert(helper: BaseViewHolder, item: ProfileTagModel) {
            (helper.itemView as CheckedTextView).apply {
                text = item.title
                isChecked = item.isSame
            }
        }

    }


    private class SpotifyAdapter :
        BaseQuickAdapter<ProfileSpotifyModel, BaseViewHolder>(R.layout.common_profile_spotify_item) {

        override fun convert(helper: BaseViewHolder, item: ProfileSpotifyModel) {
            // Loads the track image with an empty completion callback.
            helper.getView<ImageView>(R.id.user_profile_spotify_pic_iv).loadImage(
                item.image
            ) { }
            helper.setText(R.id.user_profile_spotify_name_text, item.name)
        }

    }

    /**
     * Every field has a default, giving the class a no-argument constructor for parsing. Equality
     * covers all four fields, which the intersection in setUserProfile depends on.
     */
    data class ProfileSpotifyModel(
        val name: String = "",
        val uri: String = "",
        val image: String = "",
        val hide: Int = 0
    )

    private class ProfileDetailsAdapter :
        BaseQuickAdapter<ProfileDetailsModel, BaseViewHolder>(R.layout.common_profile_detail_item) {

        override fun convert(helper: BaseViewHolder, item: ProfileDetailsModel) {
            // iconPath is the android.resource URI built in getUserDetails.
            helper.getView<ImageView>(R.id.profile_details_icon_iv)
                .loadImage(item.iconPath)
            helper.getView<TextView>(R.id.profile_details_title_text)
                .text = item.title
        }

    }
}
