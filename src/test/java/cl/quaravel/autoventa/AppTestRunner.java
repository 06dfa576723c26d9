package cl.quaravel.autoventa;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import sun.misc.Unsafe;

/**
 * Robolectric, with org.apache.http taken from the class path rather than android-all: android-all holds Android's
 * legacy HttpClient, which the HttpClient 4.5 that Spring's HttpComponentsClientHttpRequestFactory needs would clash with.
 * The host's HttpURLConnection takes PATCH, as Android's does (RestTemplate's default request factory sends through it).
 */
public class AppTestRunner extends RobolectricTestRunner {

    static {
        try {
            Field methods = Class.forName(HttpURLConnection.class.getName()).getDeclaredField("methods");
            Field theUnsafe = Unsafe.class.getDeclaredField("theUnsafe");
            theUnsafe.setAccessible(true);
            Unsafe unsafe = (Unsafe) theUnsafe.get(null);
            unsafe.putObject(unsafe.staticFieldBase(methods), unsafe.staticFieldOffset(methods),
                    new String[]{"GET", "POST", "HEAD", "OPTIONS", "PUT", "DELETE", "TRACE", "PATCH"});
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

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
