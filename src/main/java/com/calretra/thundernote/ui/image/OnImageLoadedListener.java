/*
 * Callback taking a URL and its ImageView, handed through ImageUtils into Image.
 */
package com.calretra.thundernote.ui.image;

import android.widget.ImageView;

public interface OnImageLoadedListener {
    public void onLoadedImageView(final String url, final ImageView imageView);

}
