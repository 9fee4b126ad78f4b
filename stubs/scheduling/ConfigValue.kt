// Stand-in for the transport scheduler's config of one priority: its delay, longest delay and flags.
package scheduling

data class ConfigValue(val delta: Long, val maxAllowedDelay: Long, val flags: Set<*>)
