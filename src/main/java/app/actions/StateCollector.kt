package app.actions

import animation.AnimationRunner
import coroutines.CoroutineLauncher

/** Runs [StateCollectorBlock] for the given animation with [UnitDensity] in the context. */
suspend fun  StateCollector(stateHolder:  AnimationRunner) {
        // UnitDensity reports a scale factor of 1, so animation durations are neither stretched
        // nor shortened.
        CoroutineLauncher.withContext(  UnitDensity,  StateCollectorBlock(
            stateHolder,
            null,
            ))
    }
