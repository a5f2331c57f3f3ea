/*
 * Glide target that shows loaded drawables in a gallery image view and keeps Glide's request in
 * that view's tag under a fixed key, so the request is found again from the view. It takes a plain
 * ImageView for the base class and a GFImageView to draw into; GlideImageLoader passes the same
 * view as both.
 */
package com.lansano.wimini.util;

import android.util.Log;
import android.widget.ImageView;

import cn.finalteam.galleryfinal.widget.GFImageView;

import com.bumptech.glide.request.target.ImageViewTarget;
import com.lansano.wimini.R;

class GalleryImageTarget extends ImageViewTarget {
	final GlideImageLoader loader;
	final GFImageView imageView;

	GalleryImageTarget(GlideImageLoader loader, ImageView view, GFImageView targetView) {
		super(view);
		this.loader = loader;
		imageView = targetView;

	}

	/**
	 * Draws into the GFImageView given to the constructor, not the view held by the base class.
	 */
	protected void showDrawable(com.bumptech.glide.load.resource.drawable.GlideDrawable drawable) {
		imageView.setImageDrawable(drawable);
	}

	@Override
	public com.bumptech.glide.request.Request getRequest() {
		// Reads the request back from the same tag key that setRequest(request) writes; the two must stay
		// in step.
		return (com.bumptech.glide.request.Request) imageView.getTag(R.id.adapter_item_tag_key);
	}

	@Override
	public void setRequest(com.bumptech.glide.request.Request request) {
		imageView.setTag(R.id.adapter_item_tag_key, request);
		Log.v("xxx", "xxx");
	}

	/**
	 * The resource is cast to GlideDrawable, so the load must produce one; any other type throws
	 * ClassCastException.
	 */
	@Override
	protected void setResource(Object o) {
		showDrawable((com.bumptech.glide.load.resource.drawable.GlideDrawable)o);
	}

}
