package com.app.tgtg.activities.tabdiscover.model.buckets

/**
 * A horizontally scrolling row of cards (how it works, job application).
 */
class CarouselRow(val items: ArrayList<DiscoverRow>) : DiscoverRow
