package map.cluster

class ClusterHolder(cluster: clustering.Cluster) {

    /**
     * The cluster passed in is kept as a read-only field.
     */
    val myCluster: clustering.Cluster = cluster
}
