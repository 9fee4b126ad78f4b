/*
 * Two ComposeLambda constants built once at class initialization, one from
 * ComposeBlockFunction.EMPTY_CONTENT_23 and one from InvitationStateAnimation.CHIP_CONTENT, each
 * with false and a fixed integer.
 */
package app.invitation.ui;

import lambda.ComposeLambda;

import compose.ComposableLambdas;
import app.compose.interop.ComposeBlockFunction;

public abstract class SheetLambdas {

    public static final ComposeLambda sheetLambda = ComposableLambdas.composableLambda(
            ComposeBlockFunction.EMPTY_CONTENT_23, false, 837347000
    );

    public static final ComposeLambda chipLambda = ComposableLambdas.composableLambda(
            InvitationStateAnimation.CHIP_CONTENT, false, 2014675371
    );
}
