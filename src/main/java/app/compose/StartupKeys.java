/*
 * Holds two static ComposableLambda instances made once at class load, one from
 * CardComposables.BUTTON_ACCEPT and one from BUTTON_DISABLE, each with false and its own fixed
 * number.
 */
package app.compose;

import app.invitation.ui.CardComposables;
import androidx.compose.runtime.internal.ComposableLambda;
import lambdas.ComposableLambdas;

public abstract class StartupKeys {
    public static final ComposableLambda firstKey =
            ComposableLambdas.lambdaInstance(CardComposables.BUTTON_ACCEPT, false, 245449474);

    public static final ComposableLambda secondKey =
            ComposableLambdas.lambdaInstance(CardComposables.BUTTON_DISABLE, false, 269073098);
}
