package app.ui.lazy;

/**
 * プリフェッチ要求のハンドルです。
 */
public interface PrefetchCancelable {

    /**
     * プリフェッチを取り消します。
     */
    void cancel();

}
