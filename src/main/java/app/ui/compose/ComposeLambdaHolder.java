/*
 * Holds one composable lambda instance, built once at class initialization from e0_2.B, false and
 * a fixed number.
 */
package app.ui.compose;

import composables.ComposableLambdas;

import androidx.compose.material3.e0_2;

import composition.ComposeLambda;

public abstract class ComposeLambdaHolder {

    public static final ComposeLambda lambda = ComposableLambdas.composableLambdaInstance(
        e0_2.B,
        false,
        340856544
    );
}
