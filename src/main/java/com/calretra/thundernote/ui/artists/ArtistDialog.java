/*
 * Builds and shows a bottom sheet of options for one artist, with its cover, its name, a like or
 * unlike button and a back button. When the calling fragment is an InfoArtistFragment with a view
 * model, the sheet reads the liked state from that model, and the buttons call its artist
 * controller before closing. From any other fragment, only the like button shows, and pressing it
 * just closes the sheet.
 */
package com.calretra.thundernote.ui.artists;

import android.app.Dialog;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calretra.thundernote.R;
import com.calretra.thundernote.ui.BaseFragment;
import com.calretra.thundernote.ui.image.ImageUtils;
import com.calretra.thundernote.ui.image.OnImageLoadedListener;
import com.calretra.thundernote.viewmodel.artist.InfoArtistViewModel;

public class ArtistDialog {

    /**
     * Same as showArtistsOptions; both use the fragment for its context and its inflater.
     */
    public static void showOptionsDialog(BaseFragment context, String artist) {
        showArtistsOptions(context, artist);
    }

    public static void showArtistsOptions(BaseFragment mContext, String artist) {


        /* Add like (base with action if not exists or existing with action to delete if exists) */

        final Dialog bottomSheetDialog;
        bottomSheetDialog = new BottomSheetDialog(mContext.getContext());

        LayoutInflater layoutInflater = mContext.getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.alert_dialog_artist_options, null);


        // setContentView must come first, because it gives the inflated view the parent that
        // BottomSheetBehavior.from is looked up on.
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.setCancelable(true);

        // The peek height and the popup height both use the full screen height in pixels, so the
        // sheet opens at full height; for example, both are 1920 on a 1920-pixel-tall display.
        Long height = new Long(Resources.getSystem().getDisplayMetrics().heightPixels);

        BottomSheetBehavior.from((View) view.getParent()).setPeekHeight(height.intValue());

        LinearLayout popup = (LinearLayout) view.findViewById(R.id.popup);
        popup.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                height.intValue()
        ));
        // The cover is filled through the image loader's callback, which loads the resolved url at
        // medium resolution.
        ImageUtils.setArtistImage(artist, null, view.findViewById(R.id.cover), ImageUtils.RESOLUTION_MEDIUM, mContext.getContext(), new OnImageLoadedListener() {
            @Override
            public void onLoadedImageView(String url, ImageView imageView) {
                ImageUtils.setImage(url, imageView, ImageUtils.RESOLUTION_MEDIUM, mContext.getContext());
            }
        });

        ((TextView) view.findViewById(R.id.title)).setText(artist);

        // Stays null unless the fragment is an InfoArtistFragment whose view model exists; a null
        // value leads to the default like-only state below.
        InfoArtistViewModel infoArtistViewModel = null;
        if (null != mContext && mContext instanceof InfoArtistFragment
                && (((InfoArtistFragment) mContext).getInfoViewModel() != null)) {
            infoArtistViewModel = ((InfoArtistFragment) mContext).getInfoViewModel();
        }

        // Exactly one of add_like and remove_like is visible: remove_like when the artist is
        // already liked, add_like otherwise.
        if (null != mContext && null != infoArtistViewModel) {
            if (infoArtistViewModel.isLiked()) {
                view.findViewById(R.id.add_like).setVisibility(View.GONE);
                view.findViewById(R.id.remove_like).setVisibility(View.VISIBLE);
            } else {
                view.findViewById(R.id.add_like).setVisibility(View.VISIBLE);
                view.findViewById(R.id.remove_like).setVisibility(View.GONE);
            }
        } else {
            view.findViewById(R.id.add_like).setVisibility(View.VISIBLE);
            view.findViewById(R.id.remove_like).setVisibility(View.GONE);

        }
        // Effectively final copy so the anonymous click listeners can capture it.
        InfoArtistViewModel finalInfoArtistViewModel = infoArtistViewModel;
        view.findViewById(R.id.remove_like).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (finalInfoArtistViewModel != null) {
                    finalInfoArtistViewModel.getArtistController().unliked();
                }
                // The sheet is cancelled after either like action, with or without a view model.
                bottomSheetDialog.cancel();
            }
        });
        view.findViewById(R.id.add_like).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (finalInfoArtistViewModel != null) {
                    finalInfoArtistViewModel.getArtistController().liked();
                }
                bottomSheetDialog.cancel();
            }
        });
        view.findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back closes the sheet with dismiss and makes no controller call.
                bottomSheetDialog.dismiss();
            }
        });

        bottomSheetDialog.show();


    }
}
