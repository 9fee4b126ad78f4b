package app.ui.compose

import app.browse.BaseFragmentModule
import app.itemdetails.PromotionFragment_GeneratedInjector
import app.ui.base.QuestionFragment_GeneratedInjector

/**
 * An entry point of the app's generated components: the component itself is handed out under this type,
 * and the fragments' injectors reach it under their own component types.
 */
interface FragmentComponent : dagger.hilt.android.components.FragmentComponent, BaseFragmentModule,
    PromotionFragment_GeneratedInjector, QuestionFragment_GeneratedInjector
