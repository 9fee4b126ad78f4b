/*
 * Coroutine body that compares the observed state's current int with the value captured when it
 * was built and, only when they differ, asks the badges view model to fetch badge details for the
 * new value. create copies the three captured fields into a fresh instance bound to the given
 * continuation, and invoke runs that copy's invokeSuspend, so one captured setup can be started
 * again and again.
 */
package app.badges;

import com.app.tgtg.activities.badges.BadgesFragment;
import com.app.tgtg.activities.badges.BadgesViewModel;

import app.CoroutineUtils;
import pm.CoroutineLauncher;
import scopes.ViewModelScopes;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import sn.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import o0.h1_2;
import o0.z2_2;

public final class BadgesFragmentUpdateLambda extends SuspendLambda implements Function2 {

    public final h1_2 state;

    public final BadgesFragment fragment;

    public final int previousValue;

    public BadgesFragmentUpdateLambda(int i, BadgesFragment badgesFragment, h1_2 state, Continuation continuation) {
        super(2, continuation);
        this.previousValue = i;
        this.fragment = badgesFragment;
        this.state = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BadgesFragmentUpdateLambda(this.previousValue, this.fragment, this.state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BadgesFragmentUpdateLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming result carries a failure, before any state is read.
        CoroutineUtils.throwOnFailure(obj);
        // Only reload when the state value moved away from the one this lambda was created with.
        if (((z2_2) this.state).e() != this.previousValue) {
            int i = BadgesFragment.DEFAULT_FLAG;
            BadgesViewModel viewModel = this.fragment.getViewModel();
            int newValue = ((z2_2) this.state).e();
            viewModel.getClass();
            // The fetch is launched in the view model's own scope and is not awaited, so this body
            // returns Unit straight away.
            CoroutineLauncher.launch(ViewModelScopes.viewModelScope(viewModel), null, null, new FetchBadgeDetailsCoroutine(viewModel, newValue, null), 3);
        }
        return Unit.INSTANCE;
    }
}
