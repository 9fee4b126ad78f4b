/*
 * Background task that computes clusters for a camera c value and delivers them to the cluster
 * renderer's handler. doInBackground takes the store's write lock and computes, with endUpdate in
 * a finally block so it runs even if computing throws. onPostExecute runs on the main thread: it
 * stores the result on the handler under the handler's monitor, then sends message 0.
 */
package clustering;

import android.os.AsyncTask;

import clusterstore.ClusterStore;

import clusterview.ClusterHandler;
import clusterview.ClusterMapRenderer;
import clusterview.ClusterResult;

import java.util.Set;

public final class ClusterTask extends AsyncTask {
    public final ClusterManager clusterManager;

    public ClusterTask(ClusterManager clusterManager) {
        this.clusterManager = clusterManager;
    }

    @Override
    public final java.lang.Object doInBackground(java.lang.Object[] params) {
        Float[] nonNullParams = (Float[]) params;
        ClusterStore clusterStore = clusterManager.clusterStore;
        clusterStore.lock.writeLock().lock();
        try {
            return clusterStore.computeClusters(nonNullParams[0]);
        } finally {
            clusterStore.endUpdate();
        }
    }

    @Override
    public final void onPostExecute(java.lang.Object result) {
        Set clusters = (Set) result;
        ClusterHandler handler = ((ClusterMapRenderer) clusterManager.clusterRenderer).handler;
        synchronized (handler) {
            // Overwrites any earlier value of nextResult.
            handler.nextResult = new ClusterResult(handler.renderer, clusters);
        }
        // The message is sent after the synchronized block has been left.
        handler.sendEmptyMessage(0);
    }
}
