/*
 * Pairs an int type with any payload object, both in final fields, and passes them as a Payload.
 */
package app.wrapper;

import payload.Payload;

public final class TypedPayload implements Payload {

    public final int type;
    public final Object payload;

    public TypedPayload(int type, Object payload) {
        this.type = type;
        this.payload = payload;
    }
}
