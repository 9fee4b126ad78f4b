/*
 * Wraps a Compose tag row in a classic View, keeping tags in Compose state so that assigning it
 * directly or through setTags recomposes Content with the new list.
 */
package com.app.tgtg.customview

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import com.app.tgtg.model.remote.item.ItemTagInfo
import itemtags.ItemTagRow

class TagContainerView(context: Context, attrs: AttributeSet?) : AbstractComposeView(context, attrs, 0) {

    /**
     * The setter gets another JVM name because it would otherwise clash with setTags, which has
     * the same JVM signature.
     */
    @set:JvmName("assignTags")
    var tags by mutableStateOf(listOf<ItemTagInfo>())

    /** Shows [tags] (the same as assigning [tags]). */
    fun setTags(tags: List<ItemTagInfo>) {
        this.tags = tags
    }

    @Composable
    override fun Content() {
        ItemTagRow(tags)
    }
}
