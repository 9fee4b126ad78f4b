/*
 * Holds one composable content lambda, built once when the class loads.
 */
package app.ralravik;

import androidx.compose.material3.e0_2;

import ak.b_2;

import v0.c_2;

public abstract class ComposableContent {
    public static final c_2 contentLambda = b_2.z(e0_2.A, false, -1844230361);
}
