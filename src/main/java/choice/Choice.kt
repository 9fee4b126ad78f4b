package choice

/** A choice among [options] (their labels), with the one picked now at [selected] (-1 for none). */
class Choice(val options: List<String>, val selected: Int = -1)
