package cl.quaravel.autoventa;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * The app's Glide module: Glide's generated API (GlideApp, GlideRequests, GlideOptions) is built for it.
 */
@GlideModule
public final class AutoVentaGlideModule extends AppGlideModule {
}
