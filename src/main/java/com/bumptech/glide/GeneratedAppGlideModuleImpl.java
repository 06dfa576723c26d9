/*
 * Glide's entry point to the app's AutoVentaGlideModule. It creates one instance of that module
 * and forwards option setup, component registration and the manifest-parsing choice to it. It
 * excludes no modules, and it supplies the factory through which Glide's request managers become
 * GlideRequests.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import cl.quaravel.autoventa.AutoVentaGlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * Glide's generated holder of the app's {@link AutoVentaGlideModule}, found by Glide by its name.
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  private final AutoVentaGlideModule appGlideModule;

  public GeneratedAppGlideModuleImpl(Context context) {
    // The module is built with its no-argument constructor; the context passed in plays no part in
    // it.
    appGlideModule = new AutoVentaGlideModule();
  }

  @Override
  public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    appGlideModule.applyOptions(context, builder);
  }

  @Override
  public void registerComponents(@NonNull Context context, @NonNull Glide glide,
      @NonNull Registry registry) {
    appGlideModule.registerComponents(context, glide, registry);
  }

  @Override
  public boolean isManifestParsingEnabled() {
    return appGlideModule.isManifestParsingEnabled();
  }

  @Override
  @NonNull
  public Set<Class<?>> getExcludedModuleClasses() {
    // An empty set, so no library module is left out.
    return Collections.emptySet();
  }

  @Override
  @NonNull
  GeneratedRequestManagerFactory getRequestManagerFactory() {
    // A new factory is returned on each call, and it holds no state of its own.
    return new GeneratedRequestManagerFactory();
  }
}
