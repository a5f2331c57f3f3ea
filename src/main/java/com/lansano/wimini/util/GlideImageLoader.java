/*
 * Gallery image loader backed by Glide. Each call loads a local file path into the given view
 * through a new GalleryImageTarget.
 */
package com.lansano.wimini.util;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import cn.finalteam.galleryfinal.ImageLoader;
import cn.finalteam.galleryfinal.widget.GFImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class GlideImageLoader implements ImageLoader {


	@Override
	public void displayImage(Activity activity, String path, GFImageView imageView, Drawable defaultDrawable, int width, int height) {
		Glide.with(activity)
				.load("file://" +path)
				.placeholder(defaultDrawable)
				.error(defaultDrawable)
				.override(width, height)
				.diskCacheStrategy(DiskCacheStrategy.NONE)
				.skipMemoryCache(true)
				.into(new GalleryImageTarget(this, imageView, imageView));
	}

	@Override
	public void clearMemoryCache() {

	}
}
