/*
 * Holds one static ComposableLambda, made once at class load from
 * CardComposables.TEXT_BAG_CONTENT, false and a fixed number.
 */
package app.compose;

import app.invitation.ui.CardComposables;
import androidx.compose.runtime.internal.ComposableLambda;
import lambdas.ComposableLambdas;

public abstract class ThemeKeys {
    public static final ComposableLambda key =
            ComposableLambdas.lambdaInstance(CardComposables.TEXT_BAG_CONTENT, false, 1056357347);
}
