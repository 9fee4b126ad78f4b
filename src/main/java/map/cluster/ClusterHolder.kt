package map.cluster

class ClusterHolder(cluster: clustering.Cluster) {

    /**
     * The cluster passed in is kept as a read-only field.
     */
    val myCluster: clustering.Cluster = cluster

    /** The cluster under the name the map's cluster tap reads. */
    val cluster: clustering.Cluster get() = myCluster
}
