/*
 * Suspending block that reports a GeoPoint to a callback as a LatLngInfo. create ignores the
 * receiver and copies only the callback and point. invoke builds the copy and runs it at once, so
 * each run uses the values given at construction.
 */
package app;

import com.app.tgtg.model.remote.item.LatLngInfo;

import ho.c0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.app.tgtg.map.GeoPoint;

import n3.a_2;

import kotlin.coroutines.Continuation;

import sn.i_2;

public final class LocationCallbackAction extends i_2 implements Function2 {
    public final a_2 callback;

    public final GeoPoint geoPoint;

    public LocationCallbackAction(a_2 callback, GeoPoint geoPoint, Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
        this.geoPoint = geoPoint;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LocationCallbackAction(this.callback, this.geoPoint, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LocationCallbackAction) create((c0_2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.R(obj);
        a_2 callback = this.callback;
        Unit result;
        // With no callback nothing is reported and the block returns null rather than Unit. A
        // caller that expects Unit must allow for this.
        if (callback != null) {
            GeoPoint geoPoint = this.geoPoint;
            // The LatLngInfo takes the point's latitude and longitude unchanged, in that order.
            callback.a(new LatLngInfo(geoPoint.latitude, geoPoint.longitude));
            result = Unit.INSTANCE;
        } else {
            result = null;
        }
        return result;
    }
}
