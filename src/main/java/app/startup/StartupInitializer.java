/*
 * Runs component initializers once each, in dependency order, and caches what each one creates.
 * discoverInitializers loads as classes the metadata keys whose value equals the androidx_startup
 * string, keeps those implementing Initializer, and initializes each of them. initialize first
 * initializes a component's listed dependencies recursively, then stores its create result in the
 * initialized map. A set of classes still in progress detects cycles.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.startup.StartupException;

import com.app.tgtg.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import tracing.TraceUtils;

public final class StartupInitializer {
    public static final Object lock = new Object();
    /**
     * Volatile, so the double-checked lock in getInstance cannot publish a half-built instance.
     */
    public static volatile StartupInitializer instance;
    public final HashSet discovered;
    public final HashMap initialized;
    public final Context context;

    public StartupInitializer(Context context) {
        // Only the application context is kept, so the shared instance does not keep a
        // shorter-lived context alive.
        this.context = context.getApplicationContext();
        this.discovered = new HashSet();
        this.initialized = new HashMap();
    }

    public static StartupInitializer getInstance(Context context) {
        // The outer check avoids the lock once the instance is set; the inner check stops two
        // threads that both saw null from each creating one. Later calls ignore their context.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new StartupInitializer(context);
                }
            }
        }
        return instance;
    }

    public final void discoverInitializers(Bundle metaData) {
        String key = this.context.getString(R.string.androidx_startup);
        if (metaData != null) {
            try {
                HashSet initializing = new HashSet();
                for (String keyName : metaData.keySet()) {
                    String value = metaData.getString(keyName, null);

                    // Bundle.getString returns the null default for keys whose value is not a
                    // string, so those keys never match.
                    if (key.equals(value)) {
                        Class<Initializer> type = Initializer.class;
                        Class<?> clazz = Class.forName(keyName);

                        // A loaded class that does not implement Initializer is skipped silently;
                        // a key naming no class throws ClassNotFoundException, which is rethrown
                        // as StartupException.
                        if (type.isAssignableFrom(clazz)) {
                            discovered.add(clazz);
                        }
                    }
                }
                for (Iterator iterator = this.discovered.iterator(); iterator.hasNext(); ) {
                    Class<?> component = (Class<?>) iterator.next();
                    initialize(component, initializing);
                }
            } catch (ClassNotFoundException exception) {
                throw new StartupException(exception);
            }
        }
    }

    public final Object initialize(Class<?> component, HashSet initializing) {
        boolean tracingEnabled = TraceUtils.isTracingEnabled();
        try {
            if (tracingEnabled) {
                Trace.beginSection(component.getSimpleName());
            }

            Class<?> clazz = component;
            // The class is already on the current chain: if A depends on B and B on A, the set
            // holds A and B when A is requested again.
            if (initializing.contains(clazz)) {
                String str = String.format("Cannot initialize %s. Cycle detected.", new Object[]{clazz.getName()});

                throw new IllegalStateException(str);
            }

            Object result = null;

            // A cached component returns its stored result without construction, even when that
            // result is null.
            if (!this.initialized.containsKey(clazz)) {
                initializing.add(clazz);
                try {
                    Initializer instance = (Initializer)
                            clazz.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);

                    List dependencies = instance.dependencies();

                    if (!dependencies.isEmpty()) {
                        for (Class<?> dependency : (List<Class<?>>) dependencies) {
                            // Recursion shares one initializing set, so cycles spanning several
                            // levels are caught.
                            if (!this.initialized.containsKey(dependency)) {
                                initialize(dependency, initializing);
                            }
                        }
                    }

                    result = instance.create(this.context);
                    initializing.remove(clazz);
                    this.initialized.put(clazz, result);
                } catch (Throwable exception) {
                    throw new StartupException(exception);
                }
            } else {
                result = this.initialized.get(clazz);
            }

            return result;
        } finally {
            Trace.endSection();
        }
    }
}
