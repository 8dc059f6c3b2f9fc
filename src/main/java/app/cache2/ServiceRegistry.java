package app.cache2;

import app.inject.ValueProvider;
import app.service.ServiceConnector;

import android.content.Context;

import java.util.HashMap;

/**
 * Holds a provider of the connector service next to an initially empty cache map.
 */
public final class ServiceRegistry {

    public final ValueProvider<ServiceConnector> provider;
    public final HashMap cache = new HashMap();


    /**
     * Only the provider is kept from the arguments; the cache map always starts empty.
     */
    public ServiceRegistry(Context context, ValueProvider<ServiceConnector> provider) {
        this.provider = provider;
    }

}
