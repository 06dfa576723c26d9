package cl.quaravel.autoventa;

import com.bumptech.glide.request.RequestOptions;

/**
 * The generated API's {@link RequestOptions}; the app's module adds no options of its own.
 */
@SuppressWarnings("deprecation")
public final class GlideOptions extends RequestOptions implements Cloneable {
}
