package providers;

/**
 * A provider the app's graph hands out for one of its assisted bindings (SwitchingProvider): the
 * binding id it was made for selects what it builds.
 */
public interface ComponentProvider {
}
