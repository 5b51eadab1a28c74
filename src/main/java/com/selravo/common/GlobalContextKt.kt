/*
 * Top-level helpers that resolve strings, colors, drawables and dp/sp pixel sizes through the
 * shared GlobalContext. All of them need GlobalContext.init to have run first, except the Context,
 * Activity and View overloads, which use their own context. The Fragment and Scene overloads use
 * their own context when it is present and fall back to the application context otherwise.
 */
@file:JvmName("GlobalContextKt")

package com.selravo.common

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.bytedance.scene.Scene
import com.qmuiteam.qmui.util.QMUIColorHelper
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import kotlin.math.roundToInt

/**
 * Multiplies the screen density by the value and rounds, for example density 2.75 × 10 = 27.5,
 * which roundToInt turns into 28.
 */
val Number.dp: Int
    get() = (GlobalContext.instance.resources.displayMetrics.density * this.toFloat()).roundToInt()

fun getApplicationContext(): Context = GlobalContext.instance


/**
 * Counts of 1 or less, including 0 and negatives, use resId; for example, count 3 selects
 * pluralsResId. Both branches pass count as the format argument.
 */
fun getStringExWithNumber(count: Int, resId: Int, pluralsResId: Int): String {
    val binder = if (count <= 1) {
        GlobalContext.instance.getString(resId, count)
    } else {
        GlobalContext.instance.getString(pluralsResId, count)
    }
    return binder
}

fun getStringEx(resId: Int) = GlobalContext.instance.getString(resId)
fun getStringEx(resId: Int, vararg formatArgs: Any?): String =
    GlobalContext.instance.getString(resId, *formatArgs)


fun Int.setColorAlpha(alpha: Float) = QMUIColorHelper.setColorAlpha(this, alpha)

fun getColorEx(resId: Int) = ContextCompat.getColor(GlobalContext.instance, resId)

/**
 * The !! throws NullPointerException if no color state list is returned for resId.
 */
fun getColorStateListEx(resId: Int) =
    ContextCompat.getColorStateList(GlobalContext.instance, resId)!!

fun getDrawableEx(resId: Int) =
    ContextCompat.getDrawable(GlobalContext.instance, resId)

fun Context.dp(dp: Int) = QMUIDisplayHelper.dp2px(this, dp)
fun Context.sp(sp: Int) = QMUIDisplayHelper.sp2px(this, sp)

fun Activity.dp(dp: Int) = QMUIDisplayHelper.dp2px(this, dp)
fun Activity.sp(sp: Int) = QMUIDisplayHelper.sp2px(this, sp)

/**
 * A detached fragment has a null context, so the application context supplies the density instead.
 */
fun Fragment.dp(dp: Int) = QMUIDisplayHelper.dp2px(context ?: GlobalContext.instance, dp)
fun Fragment.sp(sp: Int) = QMUIDisplayHelper.sp2px(context ?: GlobalContext.instance, sp)

fun View.dp(dp: Int) = QMUIDisplayHelper.dp2px(context, dp)
fun View.sp(sp: Int) = QMUIDisplayHelper.sp2px(context, sp)

/**
 * Falls back to the application context when sceneContext is null.
 */
fun Scene.dp(dp: Int) =
    QMUIDisplayHelper.dp2px(
        sceneContext ?: GlobalContext.instance,
        dp
    )

fun Scene.sp(sp: Int) =
    QMUIDisplayHelper.sp2px(
        sceneContext ?: GlobalContext.instance,
        sp
    )
