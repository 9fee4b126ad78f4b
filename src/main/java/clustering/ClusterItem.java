package clustering;

/**
 * ゼロ以上のクラスターに配置できる項目です。
 */
public interface ClusterItem extends com.google.maps.android.clustering.ClusterItem {
    /**
     * アイテムの位置。
     */
    com.google.android.gms.maps.model.LatLng getPosition();

    /**
     * アイテムのタイトル。
     */
    String getTitle();

    /**
     * アイテムのスニペット。
     */
    String getSnippet();

    /**
     * アイテムの Z インデックス。
     */
    Float getZIndex();
}
