/*
 * Fills VideoplayerFragmentBinding from a view tree with a different slot table than
 * VideoplayerFragmentBindingImpl: the root at slot 0 plus 34 ids. It finds the codec views under
 * R.id.containerProgressCodec and R.id.codecQuality rather than the underscored ids, and has no
 * entries for codec_data or show_queue. As a result, codecData, codecQuality1,
 * containerProgressCodec1 and showQueue all receive null. As in the other class, there are no
 * variables or observed fields, so binding only sets and clears one dirty bit.
 */
package com.calretra.thundernote.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.exoplayer2.ui.PlayerView;
import com.calretra.thundernote.R;

public class VideoplayerFragmentBindingLandImpl extends VideoplayerFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cover, 1);
        sViewsWithIds.put(R.id.loading_buffer, 2);
        sViewsWithIds.put(R.id.player_view, 3);
        sViewsWithIds.put(R.id.viewPager, 4);
        sViewsWithIds.put(R.id.track_name, 5);
        sViewsWithIds.put(R.id.author_name, 6);
        sViewsWithIds.put(R.id.controls, 7);
        sViewsWithIds.put(R.id.action_add_playlist, 8);
        sViewsWithIds.put(R.id.show_video, 9);
        sViewsWithIds.put(R.id.hide_video, 10);
        sViewsWithIds.put(R.id.previous, 11);
        sViewsWithIds.put(R.id.no_previous, 12);
        sViewsWithIds.put(R.id.play_btn, 13);
        sViewsWithIds.put(R.id.pause_btn, 14);
        sViewsWithIds.put(R.id.next, 15);
        sViewsWithIds.put(R.id.no_next, 16);
        sViewsWithIds.put(R.id.action_like, 17);
        sViewsWithIds.put(R.id.action_liked, 18);
        sViewsWithIds.put(R.id.duration_bar_rtl, 19);
        sViewsWithIds.put(R.id.duration_bar, 20);
        sViewsWithIds.put(R.id.current, 21);
        sViewsWithIds.put(R.id.seekbar, 22);
        sViewsWithIds.put(R.id.duration, 23);
        sViewsWithIds.put(R.id.displayNextTrack, 24);
        sViewsWithIds.put(R.id.latestAddedSongTitle, 25);
        sViewsWithIds.put(R.id.ic_timer_on, 26);
        sViewsWithIds.put(R.id.ic_timer_off, 27);
        sViewsWithIds.put(R.id.lyrics, 28);
        sViewsWithIds.put(R.id.formatInfo, 29);
        sViewsWithIds.put(R.id.containerProgressCodec, 30);
        sViewsWithIds.put(R.id.codecQuality, 31);
        sViewsWithIds.put(R.id.codec, 32);
        sViewsWithIds.put(R.id.bitrate, 33);
        sViewsWithIds.put(R.id.samplerate, 34);
    }

    /**
     * -1 marks everything dirty until the constructor's invalidateAll sets it to 0x1, and
     * executeBindings returns it to 0. Access is always inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public VideoplayerFragmentBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 covers slot 0 for the root plus table slots 1 to 34. It must stay one above the
        // largest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private VideoplayerFragmentBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked example: R.id.play_btn maps to slot 13, so bindings[13] becomes playBtn, while
        // VideoplayerFragmentBindingImpl uses slot 25 for the same id. The four null arguments are
        // codecData, codecQuality1, containerProgressCodec1 and showQueue.
        super(bindingComponent, root, 0
            , (View) bindings[8]
            , (View) bindings[17]
            , (View) bindings[18]
            , (TextView) bindings[6]
            , (TextView) bindings[33]
            , (TextView) bindings[32]
            , null
            , (TextView) bindings[31]
            , null
            , (LinearLayout) bindings[30]
            , null
            , (View) bindings[7]
            , (View) bindings[1]
            , (TextView) bindings[21]
            , (LinearLayout) bindings[24]
            , (TextView) bindings[23]
            , (LinearLayout) bindings[20]
            , (View) bindings[19]
            , (LinearLayout) bindings[29]
            , (View) bindings[10]
            , (ImageButton) bindings[27]
            , (ImageButton) bindings[26]
            , (TextView) bindings[25]
            , (ProgressBar) bindings[2]
            , (View) bindings[28]
            , (View) bindings[15]
            , (ImageView) bindings[16]
            , (ImageView) bindings[12]
            , (ImageView) bindings[14]
            , (ImageView) bindings[13]
            , (LinearLayout) bindings[0]
            , (PlayerView) bindings[3]
            , (View) bindings[11]
            , (TextView) bindings[34]
            , (SeekBar) bindings[22]
            , null
            , (View) bindings[9]
            , (TextView) bindings[5]
            , (ViewPager) bindings[4]
            );
        // Removes the root's tag after mapping, and setRootTag attaches this binding to root for
        // later bind(view) lookups.
        this.playerDisplay.setTag(null);
        setRootTag(root);
        // Requests the initial rebind, which only clears the dirty flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Nonzero, including the starting -1, means a rebind is still owed.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id without storing the value, because the layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields, nothing is observed, so this always reports no change.
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags completes the rebind, since no view depends on a variable.
            mDirtyFlags = 0;
        }
    }
}
