/*
 * One ComposeLambda constant, built once at class initialization from an
 * androidx.compose.material3.e0_2 member, false and a fixed integer.
 */
package app.invitation.ui;

import lambda.ComposeLambda;

import compose.ComposableLambdas;

public abstract class SingleLambdas {

    public static final ComposeLambda singleLambda = ComposableLambdas.composableLambda(
            androidx.compose.material3.e0_2.J, false, -1586921675
    );
}
