/*
 * Builds the audio-effects screen: a graphic equalizer with one slider per band and a preset
 * spinner, plus bass boost, virtualizer and loudness sliders with on/off switches. Each effect
 * lives on the shared object returned by MediaPlayer.equalizerMediaPlayer() and is bound to that
 * player's audio session. Every slider, switch and preset choice is written to the activity's
 * private preferences and read back the next time the view is built. onCreateView fixes the order:
 * inflate the binding, load preferences, restore the switches, then create or reuse each effect
 * and its controls. The bass, virtualizer and loudness effects are reused once created, while the
 * equalizer is released and recreated on every view build.
 */
package com.calretra.thundernote.ui.playback;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.audiofx.AcousticEchoCanceler;
import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.media.audiofx.LoudnessEnhancer;
import android.media.audiofx.NoiseSuppressor;
import android.media.audiofx.Virtualizer;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.tabs.TabLayout;
import com.calretra.thundernote.R;
import com.calretra.thundernote.databinding.EqualizerFragmentBinding;
import com.calretra.thundernote.player.MediaPlayer;
import com.calretra.thundernote.ui.BaseFragment;
import com.calretra.thundernote.ui.MainActivity;

import java.util.ArrayList;

/**
 * Fragment hosting the equalizer and effects tabs; all state it keeps across sessions goes through
 * the preferences in properties.
 */
public class EqualizerFragment extends BaseFragment {

    private static final String TAG = EqualizerFragment.class.getName();
    /**
     * Data-binding root for equalizer_fragment; set first in onCreateView and read by every setup
     * method.
     */
    private EqualizerFragmentBinding mEqualizerFragmentBinding;
    /**
     * Container that receives one generated row per equalizer band; rotated afterwards so the rows
     * show as vertical sliders.
     */
    private LinearLayout mLinearLayout;
    /**
     * Activity-scoped preferences holding effect strengths, switch states, band levels ("seek_"
     * plus band index) and the selected preset position.
     */
    private SharedPreferences properties;
    /**
     * Status bar color as a hex string read from preferences and passed to Color.parseColor.
     */
    private String statusBarColor;
    /**
     * Toolbar theme color as a hex string, also passed to Color.parseColor.
     */
    private String realThemeColor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Builds the view and wires every control; the order matters because bindingSwitches and the
     * setup methods all read properties, which is loaded only after the binding exists.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflates without attaching to container; the fragment framework attaches the returned
        // root.
        mEqualizerFragmentBinding = DataBindingUtil.inflate(inflater, R.layout.equalizer_fragment, container, false);
        bindingToolbar();
        initTabs();

        // getPreferences is per activity, so these settings are shared only among screens of the
        // same host activity.
        properties = getActivity().getPreferences(Context.MODE_PRIVATE);
        statusBarColor = properties.getString("statusBar_color", "#303F9F");
        realThemeColor = properties.getString("actionBar_color", "#3F51B5");
        // Falls back to the default hex strings when no theme colors are stored, so parseColor
        // always receives a value.
        changeTheme(statusBarColor, realThemeColor);

        // Routes the hardware volume keys to the music stream while this screen is shown.
        getActivity().setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // RECORD_AUDIO is requested when missing; the answer arrives in onRequestPermissionsResult
        // with request code PERMISSION.
        if (!hasAudioSettingsPermission(getContext())) {
            requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, PERMISSION);
        }

        // Switches are restored before the effects exist; their listeners only call into an effect
        // when toggled, and by then the setup calls below have created it.
        bindingSwitches();

        // The equalizer goes first because it also builds the band sliders and the preset spinner.
        setupEqualizerFxAndUI();
        setupBassBoosterFx();
        setupVirtualizerFx();
        setupEnhancerFx();

        return mEqualizerFragmentBinding.getRoot();
    }

    /**
     * Top of the bass slider, matching the 0 to 1000 strength scale that BassBoost uses.
     */
    private static final int MAX_STRENGTH_FOR_BASS = 1000;

    /**
     * Creates the bass boost on the player's audio session if it does not exist, applies the saved
     * strength and enabled state, and saves every slider change.
     */
    private void setupBassBoosterFx() {

        mEqualizerFragmentBinding.baasboostProgress.setMax(MAX_STRENGTH_FOR_BASS);

        // Saved strength, 0 when nothing is stored yet.
        int temp = properties.getInt("baas_boots_progress", 0);

        // A bass boost that already exists keeps its current strength; only a newly created one
        // receives the saved value.
        if (MediaPlayer.equalizerMediaPlayer().getBassBoost() == null) {
            MediaPlayer.equalizerMediaPlayer().setBassBoost(new BassBoost(0,
                    MediaPlayer.equalizerMediaPlayer().getAudioSessionId()));
            MediaPlayer.equalizerMediaPlayer().getBassBoost().setStrength((short) temp);
        }

        // The listener is attached below, so restoring the saved progress here does not fire it or
        // write preferences.
        mEqualizerFragmentBinding.baasboostProgress.setProgress(temp);

        // The enabled state is applied whether or not the effect was just created, keeping it in
        // step with the switch.
        boolean bassChecked = properties.getBoolean("baasBoost_status", false);
        MediaPlayer.equalizerMediaPlayer().getBassBoost().setEnabled(bassChecked);

        // Each progress change goes straight to the effect and is then committed to preferences
        // under the same key read at setup.
        mEqualizerFragmentBinding.baasboostProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 0 to 1000 fits in a short, so the cast keeps the value; for example 750
                // becomes strength 750.
                MediaPlayer.equalizerMediaPlayer().getBassBoost()
                        .setStrength((short) progress);
                int temp = properties.getInt("baas_boots_progress", progress);
                //setup and save the properties
                if (MediaPlayer.equalizerMediaPlayer().getBassBoost() != null) {
                    // Copies the current settings through their string form, replaces only the
                    // strength and writes them back, leaving the other properties unchanged.
                    BassBoost.Settings settings = MediaPlayer.equalizerMediaPlayer().getBassBoost()
                            .getProperties();
                    BassBoost.Settings _settings = new BassBoost.Settings(settings.toString());
                    _settings.strength = (short) progress;
                    MediaPlayer.equalizerMediaPlayer().getBassBoost().setProperties(_settings);
                }

                //save the strength preference
                properties.edit()
                        .putInt("baas_boots_progress", progress).commit();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

    }

    /**
     * Same pattern as the bass boost: create on the audio session if missing, apply the saved
     * strength and switch state, then save slider changes.
     */
    private void setupVirtualizerFx() {

        // An existing virtualizer is reused as is; the saved strength is applied only when a new
        // one is created.
        if (MediaPlayer.equalizerMediaPlayer().getVirtualizer() == null) {
            MediaPlayer.equalizerMediaPlayer().setVirtualizer(new Virtualizer(0,
                    MediaPlayer.equalizerMediaPlayer().getAudioSessionId()));
            MediaPlayer.equalizerMediaPlayer().getVirtualizer()
                    .setStrength((short) properties.getInt("virtualizer_progress", 0));
        }

        // Applied on every build so the effect matches the restored switch.
        boolean isChecked = properties.getBoolean("virtualizer_status", false);
        MediaPlayer.equalizerMediaPlayer().getVirtualizer().setEnabled(isChecked);

        //setup max

        mEqualizerFragmentBinding.virtualizerProgress.setMax(1000);

        // Restored before the listener is attached, so the restore does not rewrite the
        // preference.
        int temp = properties.getInt("virtualizer_progress", 0);
        mEqualizerFragmentBinding.virtualizerProgress.setProgress(temp);

        mEqualizerFragmentBinding.virtualizerProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                MediaPlayer.equalizerMediaPlayer().getVirtualizer().setStrength((short) progress);

                properties.edit().putInt("virtualizer_progress", progress).commit();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Sets up the loudness enhancer the same way; its slider value is used directly as the target
     * gain, so the slider's 0 to 1000 range maps to 0 to 1000 mB.
     */
    private void setupEnhancerFx() {

        // LoudnessEnhancer takes only a session id, with no priority argument.
        if (MediaPlayer.equalizerMediaPlayer().getLoudnessEnhancer() == null) {
            MediaPlayer.equalizerMediaPlayer().setLoudnessEnhancer(new LoudnessEnhancer(MediaPlayer.equalizerMediaPlayer().getAudioSessionId()));
            MediaPlayer.equalizerMediaPlayer().getLoudnessEnhancer()
                    .setTargetGain((short) properties.getInt("loudness_enhancer_progress", 0));
        }

        // Both the enabled state and the extra effects below depend on this saved switch value.
        boolean isChecked = properties.getBoolean("loudness_enhancer_status", false);
        MediaPlayer.equalizerMediaPlayer().getLoudnessEnhancer().setEnabled(isChecked);

        // Only when loudness is enabled at setup are a noise suppressor and an echo canceler
        // created on the same audio session.
        if (isChecked) {
            NoiseSuppressor.create(MediaPlayer.equalizerMediaPlayer().getAudioSessionId());
            AcousticEchoCanceler.create(MediaPlayer.equalizerMediaPlayer().getAudioSessionId());
        }

        //setup max
        mEqualizerFragmentBinding.enhancerProgress.setMax(1000);

        // The listener is attached after this, so restoring the value does not commit it again.
        int temp = properties.getInt("loudness_enhancer_progress", 0);
        mEqualizerFragmentBinding.enhancerProgress.setProgress(temp);

        mEqualizerFragmentBinding.enhancerProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                MediaPlayer.equalizerMediaPlayer().getLoudnessEnhancer()
                        .setTargetGain((short) progress);

                properties.edit().putInt("loudness_enhancer_progress", progress).commit();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Fills the preset spinner with "Custom" followed by every preset the equalizer reports,
     * restores the saved choice, and on selection applies the preset and moves the band sliders to
     * match.
     */
    private void equalizeSound() {
        // Taps on the surrounding container open the spinner's dropdown.
        mEqualizerFragmentBinding.spinnerContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEqualizerFragmentBinding.spinner.performClick();
            }
        });

        // Each call builds a fresh list and adapter, so the spinner shows the list from the most
        // recent call.
        final ArrayList<String> equalizerPresetNames = new ArrayList<>();
        ArrayAdapter<String> equalizerPresetSpinnerAdapter = new ArrayAdapter<>(
                getContext(), R.layout.spinner_item_list, equalizerPresetNames);

        equalizerPresetSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        Spinner equalizerPresetSpinner = mEqualizerFragmentBinding.spinner;
        // Position 0 is always "Custom"; equalizer preset n appears at spinner position n + 1.
        equalizerPresetNames.add("Custom");


        for (short i = 0; i < MediaPlayer.equalizerMediaPlayer().getEqualizer().getNumberOfPresets();
             i++){
            equalizerPresetNames.add(MediaPlayer.equalizerMediaPlayer().
                    getEqualizer().getPresetName(i));
        }
        equalizerPresetSpinner.setAdapter(equalizerPresetSpinnerAdapter);


        // Restores the saved position, 0 ("Custom") when none is stored.
        equalizerPresetSpinner.setSelection(properties.getInt("position_eq", 0));

        // The selection listener reads band levels back from the equalizer, so sliders follow
        // whatever the preset set.
        equalizerPresetSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Spinner positions are shifted by one against presets: position 3 applies preset
                // 2. Choosing "Custom" applies nothing and leaves the current band levels.
                if (position != 0)
                    MediaPlayer.equalizerMediaPlayer().getEqualizer().usePreset((short) (position - 1));

                // Band count and lower bound are read again here because a preset can change
                // levels but not the band layout.
                short numberFrequencyBands =
                        MediaPlayer.equalizerMediaPlayer().getEqualizer().getNumberOfBands();

                final short lowerEqualizerBandLevel =
                        MediaPlayer.equalizerMediaPlayer().getEqualizer().getBandLevelRange()[0];

                // Finds each slider by the id set to its band index in setupEqualizerFxAndUI.
                for (short i = 0; i < numberFrequencyBands; i++) {
                    SeekBar seekBar = (SeekBar)
                            mEqualizerFragmentBinding.getRoot().findViewById(i);
                    // Converts millibels back to progress: level 300 with a lower bound of -1500
                    // gives progress 1800.
                    seekBar.setProgress(
                            MediaPlayer.equalizerMediaPlayer().getEqualizer().getBandLevel(i) -
                                    lowerEqualizerBandLevel);
                }

                // Saves the chosen position so the next build of the spinner starts on it.
                properties.edit().putInt("position_eq", position).commit();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


    }

    /**
     * Recreates the equalizer on the player's session, then builds one labelled slider per band,
     * restores saved band levels and wires the slider and spinner listeners.
     */
    private void setupEqualizerFxAndUI() {

        // Both branches end with a new Equalizer; when one already exists it is released first so
        // its native resources are freed before the replacement is made.
        if (MediaPlayer.equalizerMediaPlayer().getEqualizer() == null) {
            MediaPlayer.equalizerMediaPlayer().setEqualizer(new Equalizer(0,
                    MediaPlayer.equalizerMediaPlayer().getAudioSessionId()));
        } else {
            MediaPlayer.equalizerMediaPlayer().getEqualizer().release();
            MediaPlayer.equalizerMediaPlayer().setEqualizer(new Equalizer(0,
                    MediaPlayer.equalizerMediaPlayer().getAudioSessionId()));
        }

        // The enabled state comes from the same key the equalizer switch writes.
        boolean isChecked = properties.getBoolean("equalizer_status", false);
        MediaPlayer.equalizerMediaPlayer().getEqualizer().setEnabled(isChecked);

        mLinearLayout = mEqualizerFragmentBinding.linearLayoutEqual;
        // Clears padding before the container is rotated below.
        mLinearLayout.setPadding(0, 0, 0, 0);

        short numberFrequencyBands =
                MediaPlayer.equalizerMediaPlayer().getEqualizer().getNumberOfBands();

        // Band levels are in millibels; the lower and upper bounds set each slider's span and its
        // end labels.
        final short lowerEqualizerBandLevel =
                MediaPlayer.equalizerMediaPlayer().getEqualizer().getBandLevelRange()[0];

        final short upperEqualizerBandLevel =
                MediaPlayer.equalizerMediaPlayer().getEqualizer().getBandLevelRange()[1];


        // One pass per band builds the frequency label, the min and max dB labels and the slider,
        // then adds them to the container.
        for (short i = 0; i < numberFrequencyBands; i++) {
            // to display in Hz and kHz
            int centerFreq = MediaPlayer.equalizerMediaPlayer().getEqualizer()
                    .getCenterFreq(i);
            final String centerFreqLabel;

            // Center frequencies are in milliHertz, so dividing by 1000 gives Hz: 60000 shows "60
            // Hz", while 14000000 is 14000 Hz and shows "14 kHz". Integer division truncates, so
            // 3600 Hz shows "3 kHz".
            if (centerFreq / 1000 < 1000) {
                centerFreqLabel = (centerFreq / 1000) + " Hz";
            } else {
                centerFreqLabel = ((centerFreq / 1000) / 1000) + " kHz";
            }

            // Frequency label added to the container but kept invisible; the visible labels are
            // the downLevel views set below.
            TextView freqTextView = new TextView(getContext());
            freqTextView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            freqTextView.setGravity(Gravity.CENTER_HORIZONTAL);
            freqTextView.setTextColor(getResources().getColor(R.color.white));
            freqTextView.setText(centerFreqLabel);
            freqTextView.setVisibility(View.INVISIBLE);
            mLinearLayout.addView(freqTextView);

            TextView startEqualizerBandLevel =
                    new TextView(getContext());

            TextView endEqualizerBandLevel = new TextView(getContext());

            // Row holding the min label, the slider and the max label side by side.
            LinearLayout frequencyBandVergical = new LinearLayout(getContext());


            frequencyBandVergical.setOrientation(LinearLayout.HORIZONTAL);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(14, 14, 14, 14);

            startEqualizerBandLevel.setLayoutParams(layoutParams);

            // Millibels divided by 100 give dB, truncating: -1500 shows "-15 dB".
            startEqualizerBandLevel.setText(
                    (lowerEqualizerBandLevel / 100) + " dB");

            // Rotated 90 degrees to offset the container's 270 degree rotation; hidden like the
            // max label.
            startEqualizerBandLevel.setRotation(90);
            startEqualizerBandLevel.setTextColor(getResources().getColor(android.R.color.holo_green_dark));
            startEqualizerBandLevel.setVisibility(View.INVISIBLE);

            layoutParams =
                    new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);

            layoutParams.setMargins(14, 14, 14, 14);

            endEqualizerBandLevel.setLayoutParams(layoutParams);

            endEqualizerBandLevel.setText((
                    upperEqualizerBandLevel / 100) + " dB");

            endEqualizerBandLevel.setRotation(90);
            endEqualizerBandLevel.setTextColor
                    (getResources().getColor(android.R.color.holo_green_dark));

            endEqualizerBandLevel.setVisibility(View.INVISIBLE);

            // Only the first five bands have fixed label views in the layout; further bands get no
            // visible frequency label.
            if (i == 0) {
                mEqualizerFragmentBinding.downLevel01.setText(centerFreqLabel);
            } else if (i == 1) {
                mEqualizerFragmentBinding.downLevel02.setText(centerFreqLabel);
            } else if (i == 2) {
                mEqualizerFragmentBinding.downLevel03.setText(centerFreqLabel);
            } else if (i == 3) {
                mEqualizerFragmentBinding.downLevel04.setText(centerFreqLabel);
            } else if (i == 4) {
                mEqualizerFragmentBinding.downLevel05.setText(centerFreqLabel);
            }

            LinearLayout.LayoutParams layoutParams1 =
                    new LinearLayout.LayoutParams(185 - 246, 120);
            layoutParams1.weight = 1;

            // The slider's id is its band index, which equalizeSound uses to find it again.
            SeekBar bar = new SeekBar(getContext());
            bar.setId(i);
            bar.setProgressDrawable
                    (getResources().getDrawable(R.drawable.seekbar_equalizer));

            bar.setPadding(140, 0, 140, 0);
            bar.setLayoutParams(layoutParams1);
            // Progress runs from 0 to upper minus lower, so progress p means level p + lower: with
            // a range of -1500 to 1500 the max is 3000 and progress 0 is -1500 mB.
            bar.setMax(upperEqualizerBandLevel - lowerEqualizerBandLevel);

            // Final copy of the loop index so the listener can capture it.
            final short equalizerBandIndex = i;

            //saved the information of equalizer
            int temp = properties.getInt("seek_" + equalizerBandIndex, 1500);

            // The saved progress is the default 1500 when nothing is stored. Both branches set the
            // slider and the band level to progress + lower; only the stored-value branch catches
            // a failure, releasing the equalizer.
            if (temp != 1500) {
                bar.setProgress(temp);
                try {

                    MediaPlayer.equalizerMediaPlayer();
                    MediaPlayer.equalizerMediaPlayer().getEqualizer().setBandLevel
                            (equalizerBandIndex, (short) (temp + lowerEqualizerBandLevel));
                } catch (Exception e) {
                    MediaPlayer.equalizerMediaPlayer().getEqualizer().release();
                }
            } else {
                bar.setProgress(temp);
                MediaPlayer.equalizerMediaPlayer().getEqualizer()
                        .setBandLevel(equalizerBandIndex,
                                (short) (temp + lowerEqualizerBandLevel));
            }

            // Each move updates the band immediately; the value is saved only when the user lets
            // go.
            bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                    // Same mapping as the restore step: progress 2000 with lower -1500 sets 500
                    // mB.
                    MediaPlayer.equalizerMediaPlayer().getEqualizer().setBandLevel
                            (equalizerBandIndex,
                                    (short) (progress + lowerEqualizerBandLevel));

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                    // Stores the band's progress, the value restored on the next build.
                    properties.edit().putInt("seek_" + equalizerBandIndex,
                            seekBar.getProgress()).commit();

                    // Resets the saved preset to "Custom" so the next build's spinner shows that
                    // the bands were set by hand.
                    properties.edit().putInt("position_eq", 0).commit();
                }
            });

            bar.setThumb(getResources().getDrawable(R.drawable.seek_thumb_equ));

            // Rows share the container's space equally through weight 1.
            LinearLayout.LayoutParams layoutParams2 =
                    new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);

            layoutParams2.weight = 1;

            layoutParams2.setMargins(5, 0, 5, 0);

            frequencyBandVergical.setLayoutParams(layoutParams2);

            frequencyBandVergical.addView(startEqualizerBandLevel);
            frequencyBandVergical.addView(bar);
            frequencyBandVergical.addView(endEqualizerBandLevel);

            mLinearLayout.addView(frequencyBandVergical);

            // Builds the preset spinner; this runs inside the loop, once per band.
            equalizeSound();
        }
        // Rotating the whole container makes the horizontal rows appear as vertical sliders with
        // the low end at the bottom.
        mLinearLayout.setRotation(270);
    }

    /**
     * Request code that ties the permission request to the check in onRequestPermissionsResult.
     */
    private static final int PERMISSION = 1234;

    /**
     * Activity-level counterpart of the fragment's own request, using the same request code.
     */
    public static void requestAudioSettingsPermission(Activity activity) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.RECORD_AUDIO}, PERMISSION);
    }

    /**
     * True only when RECORD_AUDIO is granted.
     */
    public static boolean hasAudioSettingsPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) ==
                PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Shows a short toast when the RECORD_AUDIO request was denied or cancelled; an empty result
     * array counts as denied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION:
                // An empty grantResults, which comes back when the dialog is dismissed, is treated
                // as a denial.
                if (!(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED))
                    Toast.makeText(getContext(), "permission denied", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * Applies the status bar color from a hex string; Color.parseColor throws
     * IllegalArgumentException on a malformed value.
     */
    @SuppressLint("NewApi")
    public void changeTheme(String statusBarColor, String realThemeColor) {

        // Window.setStatusBarColor exists only from API 21, hence the version check and the NewApi
        // suppression.
        int version = Build.VERSION.SDK_INT;
        if (version >= 21) {
            getActivity().getWindow().setStatusBarColor(Color.parseColor(statusBarColor));
        }

        ActionBar bar = getActivity().getActionBar();

        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor(realThemeColor));
    }

    /// Initializing App BackGroundToolBar

    private void bindingToolbar() {
        // Back is delegated to MainActivity.handleBack, and only when the fragment is attached to
        // that activity.
        mEqualizerFragmentBinding.backgroundToolbar.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (EqualizerFragment.this.getActivity() != null && EqualizerFragment.this.getActivity() instanceof MainActivity){
                    ((MainActivity)EqualizerFragment.this.getActivity()).handleBack();
                }
            }
        });

        // The shared toolbar's search button does not apply to this screen.
        mEqualizerFragmentBinding.backgroundToolbar.searchBtn.setVisibility(View.GONE);

    }

    /**
     * Restores the four effect switches from preferences and makes each toggle both save its state
     * and enable or disable the matching effect.
     */
    private void bindingSwitches() {
        // equalizer switch

        boolean temp = properties.getBoolean("equalizer_status", false);

        // setChecked runs before the listener is attached, so restoring the state does not rewrite
        // preferences or touch the equalizer.
        mEqualizerFragmentBinding.equalizerSwitch.setChecked(temp);

        // Each toggle commits the new state first, then switches the effect; the same key is read
        // in setupEqualizerFxAndUI.
        mEqualizerFragmentBinding.equalizerSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    properties.edit().putBoolean("equalizer_status", true).commit();
                    MediaPlayer.equalizerMediaPlayer().getEqualizer().setEnabled(true);
                } else {
                    properties.edit().putBoolean("equalizer_status", false).commit();
                    MediaPlayer.equalizerMediaPlayer().getEqualizer().setEnabled(false);
                }
            }
        });

        //bass

        boolean bassSwitch = properties.getBoolean("baasBoost_status", false);

        // Restored before the listener exists, as with the equalizer switch.
        mEqualizerFragmentBinding.baasboostSwitch.setChecked(bassSwitch);

        // Toggling needs the bass boost object, which setupBassBoosterFx creates during
        // onCreateView.
        mEqualizerFragmentBinding.baasboostSwitch.setOnCheckedChangeListener
                (new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (b) {
                            properties.edit().putBoolean("baasBoost_status", true).commit();
                            MediaPlayer.equalizerMediaPlayer().getBassBoost().setEnabled(true);
                        } else {
                            properties.edit().putBoolean("baasBoost_status", false).commit();
                            MediaPlayer.equalizerMediaPlayer().getBassBoost().setEnabled(false);
                        }
                    }
                });

        boolean virtualizerStatus = properties.getBoolean("virtualizer_status", false);

        mEqualizerFragmentBinding.virtualizerSwitch.setChecked(virtualizerStatus);

        // Saves the state and applies it to the virtualizer made by setupVirtualizerFx.
        mEqualizerFragmentBinding.virtualizerSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    properties.edit().putBoolean("virtualizer_status", true).commit();
                    MediaPlayer.equalizerMediaPlayer().getVirtualizer().setEnabled(true);
                } else {
                    properties.edit().putBoolean("virtualizer_status", false).commit();
                    MediaPlayer.equalizerMediaPlayer().getVirtualizer().setEnabled(false);
                }
            }
        });

        boolean enhanceStatus = properties.getBoolean("loudness_enhancer_status", false);

        mEqualizerFragmentBinding.enhancerSwitch.setChecked(enhanceStatus);

        // Toggling here changes only the enhancer's enabled state; the noise suppressor and echo
        // canceler are created only when setupEnhancerFx finds the switch on.
        mEqualizerFragmentBinding.enhancerSwitch.setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (b) {
                            properties.edit().putBoolean("loudness_enhancer_status", true).commit();
                            MediaPlayer.equalizerMediaPlayer().getLoudnessEnhancer().setEnabled(true);
                        } else {
                            properties.edit().putBoolean("loudness_enhancer_status", false).commit();
                            MediaPlayer.equalizerMediaPlayer().getLoudnessEnhancer().setEnabled(false);
                        }
                    }
                });
    }

    /**
     * Switches between the equalizer panel (tab 0) and the effects panel (tab 1) by toggling their
     * visibility.
     */
    private void initTabs() {

        mEqualizerFragmentBinding.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Positions other than 0 and 1 leave both panels as they are.
                switch (tab.getPosition()){
                    case 0:
                        mEqualizerFragmentBinding.equalizerContainer.setVisibility(View.VISIBLE);
                        mEqualizerFragmentBinding.effectsContainer.setVisibility(View.GONE);
                        break;
                    case 1:
                        mEqualizerFragmentBinding.equalizerContainer.setVisibility(View.GONE);
                        mEqualizerFragmentBinding.effectsContainer.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Initial state matches tab 0 so the equalizer panel shows before any tab event arrives.
        mEqualizerFragmentBinding.equalizerContainer.setVisibility(View.VISIBLE);

        mEqualizerFragmentBinding.effectsContainer.setVisibility(View.GONE);

    }
}
