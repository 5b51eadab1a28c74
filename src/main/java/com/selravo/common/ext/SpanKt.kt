/*
 * Turns format strings and brace templates into styled CharSequences. applySpan walks a
 * SpannableStringBuilder with FORMAT_SEQUENCE, replaces each placeholder in place and asks block
 * for the spans of that argument index. applySpanV2 does the same for {n{text}} markers keyed by
 * n. typeface and buildSpanString are smaller builders that cover appended text or a whole string
 * with spans.
 */
package com.selravo.common.ext

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import com.selravo.res.TypefaceSpanCompat
import timber.log.Timber
import java.util.Locale
import java.util.regex.Pattern

/**
 * 格式占位符正则，参考源码 Formatter.java
 * group(1) 为参数序号 (n$ 或 <)，group(2) 为标志，group(3) 为转换符
 * */
val FORMAT_SEQUENCE = Pattern.compile("%([0-9]+\\$|<?)([^a-zA-z%]*)([[a-zA-Z%]&&[^tT]]|[tT][a-zA-Z])")
/**
 *  将字符串中所有带替换变量 %x 与参数列表中的元素对应 按照出现次序从前往后一一对应
 *  参数列表中的元素 可以有任何子类型对象 使用生成器 根据参数序号由 block 生成Span
 *
 * @return 替换了变量的字符串 并对每个替换的变量应用Span
 * */
fun String.applySpan(vararg args: Any, locale: Locale = Locale.getDefault(), block: (Int) -> Array<Any>): CharSequence {
    val spannableStringBuilder = SpannableStringBuilder(this)
    var currentArgIndex = -1
    var i = 0
    while (i < spannableStringBuilder.length) {
        // The matcher is rebuilt on each pass because the builder's text has changed since the
        // last replacement.
        val result = FORMAT_SEQUENCE.matcher(spannableStringBuilder)
        if (!result.find(i)) return spannableStringBuilder//   没有匹配项 直接返回
        val start = result.start()
        val end = result.end()
        val indexStr = result.group(1) ?: return spannableStringBuilder

        val flags = result.group(2)
        val conversion = result.group(3)
        var replacement: CharSequence = "%"
        var argIndex = 0
        when (conversion) {
            "%"/*不消耗参数*/ -> replacement = "%"
            "n" /*不消耗参数*/ -> replacement = "\n"
            else -> {
                //1.首先拿到格式化的替换参数
                when {
                    // currentArgIndex starts at -1, so the first plain placeholder takes args[0].
                    // A "<" before any plain placeholder would index args[-1] and throw.
                    indexStr == "" -> argIndex = ++currentArgIndex //1 不写就是自增1
                    indexStr == "<" -> argIndex = currentArgIndex   //1.2<号同上一个一样
                    else -> {   //带数字 按指定序号取参数
                        // "2$" becomes index 1. Explicit indexes do not advance currentArgIndex,
                        // so "%s %1$s %s" uses args 0, 0 and 1.
                        val substring = indexStr.substring(0, indexStr.length - 1)
                        argIndex = substring.toInt() - 1    //2 index = indexStr - 1
                    }
                }
                args[argIndex].also { arg ->
                    if (conversion == "s" && arg is Spanned) {
                        replacement = arg
                    } else {
                        replacement = String.format(locale, "%$flags$conversion", arg)
                    }
                }
            }
        }
        //3.开始替换格式化的参数 并应用block样式
        val start1 = start
        spannableStringBuilder.replace(start1, end, replacement)
        block(argIndex).forEach {
            spannableStringBuilder.setSpan(it, start1, start1 + replacement.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        // Scanning resumes after the inserted text, so a '%' inside a replacement is never parsed.
        // For "Hi %s!" with "Ann", i becomes 6.
        i = start1 + replacement.length
    }
    return spannableStringBuilder
}

/**
 * 将 {n{text}} 模板替换为 text，并根据 n 由 block 生成Span 应用到 text 上
 * */
fun String.applySpanV2(before: (SpannableStringBuilder) -> Unit = {}, block: (styleId: Int, text: String) -> Array<Any>): CharSequence {
    val builder = SpannableStringBuilder(this)
    before(builder)
    var indexOffset = 0
    // Matches are found in the original string, not the builder. before must therefore only add
    // spans, because changing the text would shift every offset.
    val findAll = Regex("""\{([0-9]*)\{(.+?)\}\}""").findAll(this)
    findAll.forEach {
        // A marker without a number, as in "{{x}}", uses styleId 0. The lazy ".+?" ends the text
        // at the first "}}".
        val typeInt = it.groups[1]?.value?.toIntOrNull() ?: 0
        val text = it.groups[2]?.value ?: ""
        // For "a{1{bc}}d", the match starts at 1 with length 7. It is replaced by "bc", styled
        // 1..3 with styleId 1, and indexOffset becomes 5 for later matches.
        val startIndex = it.range.first - indexOffset
        builder.replace(startIndex, startIndex + it.value.length, text)
        indexOffset += it.value.length - text.length
        val injectSpans = block(typeInt, text)
        injectSpans.forEach {
            builder.setSpan(it, startIndex, startIndex + text.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        Timber.tag("ApplySpanV2").d("${it.value} ==> $text")
    }
    return builder
}

inline fun SpannableStringBuilder.typeface(typeface: Typeface, builderAction: SpannableStringBuilder.() -> Unit): SpannableStringBuilder {
    val spanWrapper = TypefaceSpanCompat(typeface)
    // The span covers only what builderAction appends. If nothing is appended, the span has zero
    // length.
    val start = this.length
    builderAction()
    setSpan(spanWrapper, start, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}

fun String.buildSpanString(block: () -> Array<*>): CharSequence {
    val spannableStringBuilder = SpannableStringBuilder(this)
    block().forEach {
        // Each span covers the whole string.
        spannableStringBuilder.setSpan(it, 0, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }
    return spannableStringBuilder
}
