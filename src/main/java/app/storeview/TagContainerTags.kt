package app.storeview

import com.app.tgtg.customview.TagContainerView
import com.app.tgtg.model.remote.item.ItemTagInfo

/** Shows [tags] in the tag row of a store preview item. */
fun TagContainerView.setTags(tags: List<ItemTagInfo>) {
    this.tags = tags
}
