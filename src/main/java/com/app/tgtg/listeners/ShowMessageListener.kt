package com.app.tgtg.listeners

/** An activity that shows messages over its content, which a list hides when it starts loading. */
interface ShowMessageListener
