/*
 * Holds one static ComposableLambda, made once at class load from
 * CardComposables.BUTTON_SEND_BACK, false and a fixed number.
 */
package app.compose;

import app.invitation.ui.CardComposables;
import androidx.compose.runtime.internal.ComposableLambda;
import lambdas.ComposableLambdas;

public abstract class PrefsKeys {
    public static final ComposableLambda key =
            ComposableLambdas.lambdaInstance(CardComposables.BUTTON_SEND_BACK, false, 1554923343);
}
