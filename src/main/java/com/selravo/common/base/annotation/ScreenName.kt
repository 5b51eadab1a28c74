package com.selravo.common.base.annotation

/**
 * 自定义埋点页面信息注解类
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class ScreenName(val value: String, val recordOnce: Boolean = false)
