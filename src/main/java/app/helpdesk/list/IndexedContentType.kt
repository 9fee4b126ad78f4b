package app.helpdesk.list

/** The content type of every row of a lazy list built from [items]: all rows share [contentType]. */
class IndexedContentType(
    private val contentType: Any?,
    private val items: List<*>,
    private val kind: Int,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType
}
