/*
 * Six ComposeLambda constants, each built once during class initialization by
 * ComposableLambdas.composableLambda from a content value, the flag false and its own fixed
 * integer. The first two wrap androidx.compose.material3.e0_2 members and the last four wrap
 * CardComposables values. Because the fields are static final, reading one always returns the same
 * instance.
 */
package app.invitation.ui;

import lambda.ComposeLambda;

import compose.ComposableLambdas;

public abstract class SettingsLambdas {

    public static final ComposeLambda settingsLambdaA = ComposableLambdas.composableLambda(
            androidx.compose.material3.e0_2.K, false, -1071372217
    );

    public static final ComposeLambda settingsLambdaB = ComposableLambdas.composableLambda(
            androidx.compose.material3.e0_2.L, false, 668155093
    );

    public static final ComposeLambda settingsLambdaC = ComposableLambdas.composableLambda(
            CardComposables.CARD_SYSTEM_INFO, false, 1627677203
    );

    public static final ComposeLambda settingsLambdaD = ComposableLambdas.composableLambda(
            CardComposables.ANIMATED_VISIBILITY_CARD, false, -281551035
    );

    public static final ComposeLambda settingsLambdaE = ComposableLambdas.composableLambda(
            CardComposables.CARD_WITH_SUCCESS, false, 466115190
    );

    public static final ComposeLambda settingsLambdaF = ComposableLambdas.composableLambda(
            CardComposables.ANIMATED_VISIBILITY_SUCCESS, false, -1833075672
    );

}
