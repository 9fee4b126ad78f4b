package app.ui2;

import android.widget.ImageView;

import app.navigation.Navigator;

import views.ViewBindings;

import collections.ArrayHelper;

import imaging.ImageRequestBuilder;
import imaging.ImageRequestListener;

import coil.ImageLoader;

import transform.ImageTransformation;

/**
 * Image request listener that loads a fallback image into the view when loading fails.
 */
public final class ImageErrorCallback implements ImageRequestListener {
    public final ImageRequestBuilder requestBuilder;
    public final ImageView imageView;

    public ImageErrorCallback(ImageView imageView, ImageRequestBuilder requestBuilder) {
        this.imageView = imageView;
        this.requestBuilder = requestBuilder;
    }

    /**
     * Empty implementation - no action needed on successful load.
     */
    @Override
    public final void onSuccess() {
    }

    /**
     * Loads a fallback image into the view, then sets the transformations
     * on the original request builder.
     */
    @Override
    public final void onError() {
        ImageView imageView = this.imageView;
        // The fallback request goes to the shared instance and targets the same view, so it lands
        // where the failed image would have.
        ImageLoader appDatabase = Navigator.getSharedInstance(imageView.getContext());
        ImageRequestBuilder builder = new ImageRequestBuilder(imageView.getContext());
        // Hardcoded fallback image URL
        builder.data = "https://images.example/user/fallback.jpg";
        builder.target(imageView);
        appDatabase.enqueue(builder.build());

        // The fallback request itself gets no transformation; only requestBuilder is changed.
        ImageTransformation[] transformations = new ImageTransformation[]{new ImageTransformation()};
        ImageRequestBuilder request = this.requestBuilder;
        // Throws NullPointerException here if requestBuilder is null.
        request.getClass();
        // Assignment replaces any earlier transformation list with this single entry.
        request.transformations = ViewBindings.toList(ArrayHelper.asList(transformations));
    }

    /**
     * Empty implementation.
     */
    @Override
    public final void onCancel() {
    }

    @Override
    public final void onStart() {
    }
}
