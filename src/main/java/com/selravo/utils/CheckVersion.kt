package com.selravo.utils

/**
 * 标注需要检查版本更新的 Activity：[UpdateManager] 在它 resume 时联网检查，需要时弹出更新弹窗，
 * 在它销毁时关闭弹窗。
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
annotation class CheckVersion
