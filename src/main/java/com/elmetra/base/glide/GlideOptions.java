package com.elmetra.base.glide;

import com.bumptech.glide.request.RequestOptions;

/**
 * The app's RequestOptions type, used by {@link GlideRequests} for its default options (written
 * by hand, like its siblings, as no annotation processor runs).
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
