/*
 * Holds the drawable resource and string resource shown on one guide page.
 */
package com.selravo.business.account.view

internal class AboutMeGuideModel(val drawableResId: Int, val stringResId: Int)
