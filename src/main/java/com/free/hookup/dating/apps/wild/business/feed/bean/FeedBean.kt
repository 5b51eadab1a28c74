package com.free.hookup.dating.apps.wild.business.feed.bean

/** The older feed item, as far as Context.getDistance reads it: the server distance (miles) and the poster's position. */
class FeedBean(
    var distance: Float = 0.0f,
    var latitude: String? = null,
    var longitude: String? = null
)
