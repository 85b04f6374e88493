/*
 * Fills VideoplayerFragmentBinding from a videoplayer_fragment view tree. It looks up each view id
 * in a fixed table of slots, then casts each slot into the matching constructor argument. Slot 0
 * holds the root LinearLayout, and slots 1 to 36 come from sViewsWithIds. The layout has no
 * variables and no observed fields, so the dirty-flag cycle of invalidateAll, hasPendingBindings
 * and executeBindings only sets and clears one bit without touching any view. codecQuality1 and
 * containerProgressCodec1 receive null because the table has no ids for them.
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

public class VideoplayerFragmentBindingImpl extends VideoplayerFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hide_video, 1);
        sViewsWithIds.put(R.id.show_video, 2);
        sViewsWithIds.put(R.id.cover, 3);
        sViewsWithIds.put(R.id.player_view, 4);
        sViewsWithIds.put(R.id.viewPager, 5);
        sViewsWithIds.put(R.id.container_progress_codec, 6);
        sViewsWithIds.put(R.id.formatInfo, 7);
        sViewsWithIds.put(R.id.codec_quality, 8);
        sViewsWithIds.put(R.id.codec_data, 9);
        sViewsWithIds.put(R.id.codec, 10);
        sViewsWithIds.put(R.id.bitrate, 11);
        sViewsWithIds.put(R.id.samplerate, 12);
        sViewsWithIds.put(R.id.loading_buffer, 13);
        sViewsWithIds.put(R.id.track_name, 14);
        sViewsWithIds.put(R.id.author_name, 15);
        sViewsWithIds.put(R.id.duration_bar_rtl, 16);
        sViewsWithIds.put(R.id.duration_bar, 17);
        sViewsWithIds.put(R.id.seekbar, 18);
        sViewsWithIds.put(R.id.current, 19);
        sViewsWithIds.put(R.id.duration, 20);
        sViewsWithIds.put(R.id.controls, 21);
        sViewsWithIds.put(R.id.action_add_playlist, 22);
        sViewsWithIds.put(R.id.previous, 23);
        sViewsWithIds.put(R.id.no_previous, 24);
        sViewsWithIds.put(R.id.play_btn, 25);
        sViewsWithIds.put(R.id.pause_btn, 26);
        sViewsWithIds.put(R.id.next, 27);
        sViewsWithIds.put(R.id.no_next, 28);
        sViewsWithIds.put(R.id.action_like, 29);
        sViewsWithIds.put(R.id.action_liked, 30);
        sViewsWithIds.put(R.id.displayNextTrack, 31);
        sViewsWithIds.put(R.id.show_queue, 32);
        sViewsWithIds.put(R.id.latestAddedSongTitle, 33);
        sViewsWithIds.put(R.id.ic_timer_on, 34);
        sViewsWithIds.put(R.id.ic_timer_off, 35);
        sViewsWithIds.put(R.id.lyrics, 36);
    }

    /**
     * Starts at -1, so every bit reads as dirty until the constructor's invalidateAll narrows it
     * to 0x1. executeBindings resets it to 0. All reads and writes happen inside
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public VideoplayerFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 37 is the length of the array mapBindings fills: slot 0 for the root plus the 36 table
        // slots. It must stay one above the largest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private VideoplayerFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument's slot comes from sViewsWithIds, and slot 0 casts to playerDisplay. The 0
        // passed first means no observed local fields, consistent with onFieldChange.
        super(bindingComponent, root, 0
            , (View) bindings[22]
            , (View) bindings[29]
            , (View) bindings[30]
            , (TextView) bindings[15]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[8]
            , null
            , (LinearLayout) bindings[6]
            , null
            , (View) bindings[21]
            , (View) bindings[3]
            , (TextView) bindings[19]
            , (LinearLayout) bindings[31]
            , (TextView) bindings[20]
            , (LinearLayout) bindings[17]
            , (View) bindings[16]
            , (LinearLayout) bindings[7]
            , (View) bindings[1]
            , (ImageButton) bindings[35]
            , (ImageButton) bindings[34]
            , (TextView) bindings[33]
            , (ProgressBar) bindings[13]
            , (View) bindings[36]
            , (View) bindings[27]
            , (ImageView) bindings[28]
            , (ImageView) bindings[24]
            , (ImageView) bindings[26]
            , (ImageView) bindings[25]
            , (LinearLayout) bindings[0]
            , (PlayerView) bindings[4]
            , (View) bindings[23]
            , (TextView) bindings[12]
            , (SeekBar) bindings[18]
            , (LinearLayout) bindings[32]
            , (View) bindings[2]
            , (TextView) bindings[14]
            , (ViewPager) bindings[5]
            );
        // Clears the root's tag once the mapping has read it. setRootTag then records this binding
        // on root so a later bind(view) can return it.
        this.playerDisplay.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so the first pending-bindings pass runs
        // executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used, because no variables exist that would need their own bits.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores both variableId and variable, stores nothing, and still reports true for every
        // id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to react to.
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind: no view is written, and hasPendingBindings
            // returns false right after.
            mDirtyFlags = 0;
        }
    }
}
