/*
 * Wraps a CoinsModel in one object so it can travel as an event.
 */
package com.free.hookup.dating.apps.wild.busevent

import com.free.hookup.dating.apps.wild.manager.user.CoinsModel

class ShowCoinsEvent(val model: CoinsModel)
