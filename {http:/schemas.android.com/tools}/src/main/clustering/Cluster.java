package clustering;

/**
 * 群集を表すコレクションのインターフェイスです。
 */
public interface Cluster {
    /**
     * クラスターの位置を取得します。
     */
    com.google.android.gms.maps.model.LatLng getPosition();

    /**
     * コレクションに含まれるアイテムを取得します。
     */
    java.util.Collection getItems();

    /**
     * コレクションに含まれているアイテムの数を取得します。
     */
    int getSize();
}
