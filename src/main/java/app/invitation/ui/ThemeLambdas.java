/*
 * Four ComposeLambda constants built once at class initialization by composableLambda, each from a
 * different androidx.compose.material3.e0_2 member, F through I, with the flag false and its own
 * fixed integer. Reading a field always yields the same instance.
 */
package app.invitation.ui;

import lambda.ComposeLambda;

import compose.ComposableLambdas;

public abstract class ThemeLambdas {

    public static final ComposeLambda lambdaOne = ComposableLambdas.composableLambda(
            androidx.compose.material3.e0_2.F, false, -800836700
    );

    public static final ComposeLambda lambdaTwo = ComposableLambdas.composableLambda(
            androidx.compose.material3.e0_2.G, false, -155279933
    );

    public static final ComposeLambda lambdaThree = ComposableLambdas.composableLambda(
            androidx.compose.material3.e0_2.H, false, -1957600447
    );

    public static final ComposeLambda lambdaFour = ComposableLambdas.composableLambda(
            androidx.compose.material3.e0_2.I, false, 16011268
    );
}
