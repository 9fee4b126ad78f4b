package holder

import androidx.work.Data
import androidx.work.WorkInfo

/** A work spec's status as the work-spec read gives it: its id, state, output, attempts, generation, tags and progress. */
data class LoadEmptyState(
    val id: String?,
    val state: WorkInfo.State,
    val output: Data,
    val runAttemptCount: Int,
    val generation: Int,
    val tags: List<String>,
    val progress: List<Data>,
)
