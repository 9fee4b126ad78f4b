package app.compose;

import app.invitation.ui.CardComposables;
import composable.ComposeLambda;
import lambdas.ComposableLambdas;

/**
 * The single lambda is created when the class loads and reused by every caller.
 */
public abstract class PrefsKeys {
    public static final ComposeLambda key =
            ComposableLambdas.lambdaInstance(CardComposables.BUTTON_SEND_BACK, false, 1554923343);
}
