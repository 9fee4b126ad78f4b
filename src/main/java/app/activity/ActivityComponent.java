/*
 * Marker interface that adds nothing to ComponentBase; implementing it only tags a type.
 */
package app.activity;

import itemlist.ComponentBase;

public interface ActivityComponent extends ComponentBase {
}
