/*
 * Coordinates map marker clustering. It owns a marker renderer with two caches, a cluster store
 * and a cluster renderer, and passes added and removed items to the marker renderer. When the map
 * goes idle it notifies the cluster renderer if that renderer listens for idle. It then reclusters
 * only when no camera position is recorded yet or the camera's c value has changed. Reclustering
 * cancels the running task and starts a new background task with the current c value, which
 * computes clusters and hands them to the renderer's handler.
 */
package clustering;

import app.holder.GoogleMapWrapper;

import android.content.Context;
import android.os.AsyncTask;

import clusterstore.ClusterStore;
import clusterstore.ClusterStoreBase;
import clusterstore.ClusterStoreCache;

import clusterview.ClusterMapRenderer;
import clusterview.ClusterRenderer;

import com.google.android.gms.maps.model.CameraPosition;

import java.util.concurrent.locks.ReentrantReadWriteLock;

import mapobjects.IdentityStorage;

import support.CameraChangeListener;
import support.IdleListener;
import support.ItemSink;

/**
 * グループマネージャ。
 */
public final class ClusterManager implements IdleListener, ItemSink, CameraChangeListener {

    public final GoogleMapWrapper config;
    public final markers.MarkerRenderer renderer;
    public final ClusterStore clusterStore;
    public com.adyen.checkout.googlepay.a_2 activeOverlay;
    public com.adyen.checkout.googlepay.a_2 pendingOverlay;

    public final markers.MarkerCache nearCache;
    public final markers.MarkerCache farCache;

    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

    public ClusterRenderer clusterRenderer;
    /**
     * The camera recorded by the last recluster that idle triggered; only its c value is compared.
     */
    public CameraPosition lastCameraPosition;
    public ClusterTask clusterTask;

    public ClusterManager(Context context, GoogleMapWrapper config) {
        this.config = config;
        this.renderer = new markers.MarkerRenderer(config);
        this.nearCache = new markers.MarkerCache(this.renderer);
        this.farCache = new markers.MarkerCache(this.renderer);
        this.clusterRenderer = new ClusterMapRenderer(context, config, this);
        this.clusterStore = new ClusterStore(new ClusterStoreCache(new ClusterStoreBase()));
        // A task exists from construction on, so recluster can cancel the current one without a
        // null check.
        this.clusterTask = new ClusterTask(this);

        ((ClusterMapRenderer) this.clusterRenderer).init();
    }

    @Override
    public void onIdle() {
        ClusterRenderer clusterRen = this.clusterRenderer;
        if (clusterRen instanceof IdleListener) {
            ((IdleListener) clusterRen).onIdle();
        }
        this.config.getCameraPosition();
        this.clusterStore.getClass();
        CameraPosition lastPos = this.lastCameraPosition;
        // The first idle always reclusters; later ones return early when c is exactly equal to the
        // recorded value.
        if (lastPos != null) {
            float lastZoom = lastPos.c;
            if (lastZoom == this.config.getCameraPosition().c) {
                return;
            }
        }
        this.lastCameraPosition = this.config.getCameraPosition();
        recluster();
    }

    public void recluster() {
        // The write lock makes cancel, replace and start one step across concurrent recluster
        // calls.
        this.lock.writeLock().lock();
        try {
            // cancel(true) may interrupt the running task; AsyncTask does not call onPostExecute
            // on a cancelled task, so a stale result is never delivered.
            clusterTask.cancel(true);
            this.clusterTask = new ClusterTask(this);
            // A new task is needed because an AsyncTask instance can execute only once; the thread
            // pool executor runs it in parallel with other tasks.
            clusterTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Float[]{this.config.getCameraPosition().c});
        } finally {
            lock.writeLock().unlock();
        }
    }

    @Override
    public void addItem(IdentityStorage item) {
        renderer.addItem(item);
    }

    @Override
    public boolean removeItem(IdentityStorage item) {
        return renderer.removeItem(item);
    }
}
