/*
 * String and Int helpers for unescaping entities, validating form input, parsing dates, converting
 * UTC to local time, building message ids, opening SharedPreferences by name and picking default
 * avatar drawables from an Int code.
 */
package com.free.hookup.dating.apps.wild.extension

import android.content.Context
import android.content.SharedPreferences

import androidx.annotation.DrawableRes

import com.free.hookup.dating.apps.wild.R
import com.quavimex.base.BaseApp

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

fun String.decode():String {
    var decodedString = this
    // Because &amp; is replaced first, "&amp;lt;" ends up as "<" after the later steps.
    if (decodedString.contains("&amp;")) decodedString = decodedString.replace("&amp;", "&")
    if (decodedString.contains("&quot;")) decodedString = decodedString.replace("&quot;", "\"")
    if (decodedString.contains("&gt;")) decodedString = decodedString.replace("&gt;", ">")
    if (decodedString.contains("&lt;")) decodedString = decodedString.replace("&lt;", "<")
    return decodedString
}

fun String.checkEmail():Boolean {
    // matches needs the whole string to fit: dot- or hyphen-joined word runs, then @, then
    // alphanumeric labels ending in a dot and a label.
    val p = Regex("^\\w+((-\\w+)|(\\.\\w+))*\\@[A-Za-z0-9]+((\\.|-)[A-Za-z0-9]+)*\\.[A-Za-z0-9]+$")
    return p.matches(this)
}

fun String.checkPassword(start: Int, end: Int):Boolean {
    // Both bounds are inclusive, and the length is measured without trimming.
    return (length in start..end)
}

fun String.checkAboutme():Boolean {
    var trimmed = this
    trimmed=trimmed.trim()
    val words = trimmed.split(" ")
    val isParagraph: Boolean = trimmed.contains("\n")

    // "helloworld" fails with one word and no newline; "hello there" passes.
    return (trimmed.length >= 10 && (words.size >= 2 || isParagraph))
}

fun String.checkRseason():Boolean {
    val trimmed = this.trim()
    return (trimmed.length >= 10)
}

fun String.checkFirstName():Boolean {
    return (length in 3..12)
}

/**
 * The date argument is the pattern and the receiver is the text. An empty pattern or a failed
 * parse means func is not called.
 */
fun String.getDate(date:String,func:(date:Date) -> Unit){
    if (date.isEmpty()) return
    try {
        val parser = SimpleDateFormat(date)
        val d = parser.parse(this)
        func(d)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun String.utcToLocal():String {
    val utcFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    utcFormat.timeZone = TimeZone.getTimeZone("UTC")
    try {
        val date = utcFormat.parse(this)
        // The text is parsed as UTC, then the same formatter switches to the default zone to print
        // local time. On a parse failure the input is returned unchanged.
        utcFormat.timeZone = TimeZone.getDefault()
        return utcFormat.format(date.time)
    } catch (e: ParseException) {
        e.printStackTrace()
    }
    return this
}

fun String.getMessageId():String {
    val messageTime = System.currentTimeMillis() / 1000
    // (1 + r·9)·100000 with r in [0,1) truncates to a value from 100000 to 999999, which is
    // appended after the seconds and the receiver.
    val text = ((1 + Math.random() * 9) * 100000).toInt()
    return "$messageTime$this$text"
}

fun String.getSharedPreference(context: Context = BaseApp.instance): SharedPreferences {
    return  context.getSharedPreferences(
        this,
        Context.MODE_PRIVATE
    )
}

@DrawableRes
fun Int.getBigDefaultAvatar():Int{
    // 1 picks the male drawable and any other value the female one.
    return if (this==1){
        R.drawable.male_background
    }else{
        R.drawable.female_background
    }
}

@DrawableRes
fun Int.getColorDefaultAvatar():Int{
    return if (this==1){
        R.drawable.image_male
    }else{
        R.drawable.image_female
    }
}

@DrawableRes
fun Int.getWhiteDefaultAvatar():Int{
    return if (this==1){
        R.drawable.icon_male
    }else{
        R.drawable.icon_female
    }
}
