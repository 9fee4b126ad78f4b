/*
 * Abstract adapter base that only adds the DEFAULT_TYPE constant, valued 0.
 */
package app.itemdetails;

public abstract class ItemAdapter extends BaseListAdapter {
    public static final int DEFAULT_TYPE = 0;
}
