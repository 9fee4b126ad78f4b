package app.rating.callbacks;

import ak.ComposeLambdaFactory;

import app.invitation.ui.CardComposables;

import v0.ComposeLambda;

/**
 * Built once when the class loads, so every use shares the same two instances.
 */
public abstract class ComposableLambdas {

    public static final ComposeLambda ratingQuestionsLambda =
            ComposeLambdaFactory.create(CardComposables.TEXT_EXPERIENCE, false, -791721943);

    public static final ComposeLambda howMuchSpentLambda =
            ComposeLambdaFactory.create(CardComposables.TEXT_IMPACT, false, -1577719833);

    /**
     * The composable lambda of [block] (a composer-and-flags function) under [key], typed as the
     * composable content its caller expects.
     */
    @SuppressWarnings("unchecked")
    public static <T> T composableLambda(Object block, boolean tracked, int key) {
        return (T) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(key, tracked, block);
    }
}
