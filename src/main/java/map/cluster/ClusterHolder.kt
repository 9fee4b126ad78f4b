package map.cluster

class ClusterHolder(cluster: dm.a_2) {

    /**
     * The cluster passed in is kept as a read-only field.
     */
    val myCluster: dm.a_2 = cluster
}
