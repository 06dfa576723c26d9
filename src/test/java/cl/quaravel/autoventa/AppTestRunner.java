package cl.quaravel.autoventa;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric, with org.apache.http taken from the class path rather than android-all: android-all holds Android's
 * legacy HttpClient, which the HttpClient 4.5 that Spring's HttpComponentsClientHttpRequestFactory needs would clash with.
 */
public class AppTestRunner extends RobolectricTestRunner {

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("org.apache.http")
                // Robolectric shares a sandbox between equal configurations, and its equals ignores packages not to
                // acquire: a class not to acquire keeps this sandbox apart from the plain RobolectricTestRunner's
                .doNotAcquireClass("org.apache.http.HttpEntity")
                .build();
    }
}
