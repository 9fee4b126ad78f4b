/*
 * Coroutine body that fires a callback when the rating pager shows the how-much-spent question. It
 * reads the question list held by the fragment's view model at the pager's current page index and
 * calls onQuestionShown only when that entry is HOW_MUCH_SPENT; it never suspends and completes
 * with Unit.
 */
package app.rating.callbacks;

import com.app.tgtg.activities.rating.questions.RatingQuestionsFragment;

import c1.HowMuchSpentCallback;

import f0.PagerState;

import kotlinx.coroutines.CoroutineScope;

import java.util.List;

import app.CoroutineUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import qb.QuestionType;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import sn.SuspendLambda;

public final class HowMuchSpentSuspendLambda extends SuspendLambda implements Function2 {

    public final HowMuchSpentCallback callback;
    public final RatingQuestionsFragment fragment;
    public final PagerState state;

    public HowMuchSpentSuspendLambda(RatingQuestionsFragment fragment, PagerState state, HowMuchSpentCallback callback, Continuation continuation) {
        // The 2 is the lambda's arity: a coroutine scope plus the continuation.
        super(2, continuation);
        this.fragment = fragment;
        this.state = state;
        this.callback = callback;
    }

    @org.jetbrains.annotations.NotNull
    @Override
    public final Continuation create(@org.jetbrains.annotations.Nullable Object obj, @org.jetbrains.annotations.NotNull Continuation continuation) {
        // Each run gets a fresh instance with the same fragment, pager state and callback, bound
        // to the new continuation.
        return new HowMuchSpentSuspendLambda(this.fragment, this.state, this.callback, continuation);
    }

    @org.jetbrains.annotations.Nullable
    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((HowMuchSpentSuspendLambda) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @org.jetbrains.annotations.Nullable
    @Override
    public final Object invokeSuspend(@org.jetbrains.annotations.NotNull Object obj) {
        final CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

        CoroutineUtils.throwOnFailure(obj);
        int initialValue = RatingQuestionsFragment.INITIAL_VALUE;
        // For example, with questions [X, HOW_MUCH_SPENT] and current page 1 the callback fires; a
        // page index past the list's end makes get throw IndexOutOfBoundsException.
        if (((List) this.fragment.getViewModel().getRatingQuestions().getValue()).get(((Number) this.state.currentPageState.getValue()).intValue()) == QuestionType.HOW_MUCH_SPENT) {
            this.callback.onQuestionShown();
        }
        return Unit.INSTANCE;
    }
}
