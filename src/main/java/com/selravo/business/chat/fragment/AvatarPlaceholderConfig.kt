/*
 * Acts as an image-loader configuration step: when invoked, it sets the placeholder to the avatar
 * colour chosen from the profile's gender.
 */
package com.selravo.business.chat.fragment

import com.selravo.api.model.UserProfileModel
import com.selravo.common.imageloader.ImageLoaderConfig
import com.selravo.res.getAvatarColorPlaceholder

internal class AvatarPlaceholderConfig(private val model: UserProfileModel) : (ImageLoaderConfig) -> Unit {

    override fun invoke(loadImage: ImageLoaderConfig) {
        loadImage.placeholder(model.gender.getAvatarColorPlaceholder())
    }

}
