/*
 * Connects Glide to the app's SVG module. Every Glide set-up callback is passed straight on to one
 * SvgModule instance, and the request managers Glide builds come from
 * GeneratedRequestManagerFactory.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.Set;

import mobi.ixtevan.raylibrary.utils.glidewithsvg.SvgModule;

/**
 * What Glide's annotation processor writes for the app's AppGlideModule (SvgModule): Glide loads
 * this class by name at start-up, applies the module and makes its request managers GlideRequests.
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  private final SvgModule appGlideModule;

  /**
   * The context is not used, because the module needs none to be built.
   */
  public GeneratedAppGlideModuleImpl(Context context) {
    appGlideModule = new SvgModule();
  }

  @Override
  public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    appGlideModule.applyOptions(context, builder);
  }

  @Override
  public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
    appGlideModule.registerComponents(context, glide, registry);
  }

  @Override
  public boolean isManifestParsingEnabled() {
    // Whether Glide also reads modules declared in the manifest is left to SvgModule.
    return appGlideModule.isManifestParsingEnabled();
  }

  @Override
  @NonNull
  public Set<Class<?>> getExcludedModuleClasses() {
    // No library modules are excluded, so any other modules Glide finds stay active.
    return Collections.emptySet();
  }

  @Override
  @NonNull
  GeneratedRequestManagerFactory getRequestManagerFactory() {
    // Returns a new factory on each call; the factory holds no state, so any instance serves as
    // well as another.
    return new GeneratedRequestManagerFactory();
  }
}
