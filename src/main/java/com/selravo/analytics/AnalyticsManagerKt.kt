package com.selravo.analytics

/**
 * 应用前后台
 */
internal var appRunningIsBackground = false
