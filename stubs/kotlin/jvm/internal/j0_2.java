// Stand-in for the minified kotlin.jvm.internal.ReflectionFactory (j0_2).
package kotlin.jvm.internal;

public class j0_2 {
}
