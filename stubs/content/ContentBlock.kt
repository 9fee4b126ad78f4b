// Stand-in for a pager's content block: the composable content of a page, by page index.
package content

class ContentBlock(val content: (Int) -> Unit = {})
