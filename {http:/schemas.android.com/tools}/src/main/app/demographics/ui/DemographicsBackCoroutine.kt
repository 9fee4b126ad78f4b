package app.demographics.ui

import f0.g0_2

suspend fun DemographicsBackCoroutine(
    pagerState: g0_2,
) {
    // The pager moves back one page only when b() is true; otherwise nothing happens.
    if (pagerState.b()) {
        g0_2.g(pagerState, pagerState.i() - 1)
    }
}
