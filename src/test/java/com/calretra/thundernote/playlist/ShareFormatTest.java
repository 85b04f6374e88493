/*
 * Checks the text a playlist is shared as, which QRUtils.generatePlaylistJson builds from a stored
 * playlist id. The first test stores a playlist, then requires the text to be one Base64 line
 * whose decoded bytes do not show the tracks in plain form, and which EncryptDecryptStringWithDES
 * decrypts to JSON with the name and per-track fields. The second test writes half of such a text
 * to a .wstl file in Downloads, picks it through the import screens, and expects an error, the
 * import step still shown, and no playlist stored.
 */
package com.calretra.thundernote.playlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Context;
import android.os.Environment;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calretra.thundernote.Launch;
import com.calretra.thundernote.R;
import com.calretra.thundernote.SingleContext;
import com.calretra.thundernote.model.playlists.Playlist;
import com.calretra.thundernote.model.playlists.Track;
import com.calretra.thundernote.repository.datasource.playlist.PlaylistDao;
import com.calretra.thundernote.service.PlaylistService;
import com.calretra.thundernote.ui.MainActivity;
import com.calretra.thundernote.utils.EncryptDecryptStringWithDES;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;

import static org.robolectric.Shadows.shadowOf;

/** The shared-playlist text (.wstl body and QR content) the app writes and reads. */
@RunWith(RobolectricTestRunner.class)
public class ShareFormatTest {

    @Test
    public void sharedTextIsOneLineOfCipherThatDecryptsToThePlaylistUnderTheImportersKeys() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        SingleContext.context = app;
        // The name mixes accented letters, escaped quotes and an emoji so the round trip covers
        // UTF-8 and JSON escaping; the random UUID keeps it unique.
        String name = "Ñandú \"🎧\" " + UUID.randomUUID();
        List<Track> tracks = Launch.tracks("Carmen Alba", "Sin ti", "Luna Verde", "Faro (Acústico)");
        // Only the first track gets a YouTube id and both covers, so the checks below can tell a
        // full entry from a bare one.
        tracks.get(0).setYoutubeId("v-" + UUID.randomUUID());
        tracks.get(0).setCover("https://i.ytimg.com/vi/small.jpg");
        tracks.get(0).setLargeCover("https://i.ytimg.com/vi/large.jpg");
        Long id = PlaylistService.getPlaylistService().createPlaylist(new Playlist("u1", name), tracks, app);

        String text = QRUtils.generatePlaylistJson(id.intValue(), app);
        // The pattern allows only the Base64 alphabet with padding at the end, so a line break
        // anywhere, as wrapped Base64 output would add, fails the test; the text itself is the
        // failure message.
        assertTrue(text, text.matches("[A-Za-z0-9+/]+=*"));
        // Removing only the Base64 layer must not reveal an artist name.
        assertFalse(new String(Base64.decode(text, Base64.DEFAULT), StandardCharsets.UTF_8).contains("Carmen Alba"));

        // A new EncryptDecryptStringWithDES instance, as an importer would use, must decrypt the
        // text to a JSON object.
        JsonObject json = JsonParser.parseString(new EncryptDecryptStringWithDES().decrypt(text)).getAsJsonObject();
        assertEquals(name, json.get("name").getAsString());
        JsonArray shared = json.getAsJsonArray("tracks");
        // The four strings given to Launch.tracks yield two shared tracks here, the second titled
        // "Faro (Acústico)".
        assertEquals(2, shared.size());
        JsonObject full = shared.get(0).getAsJsonObject();
        // Key sets are compared as sets, so field order does not matter, but the entry must have
        // exactly these five keys.
        assertEquals(new TreeSet<>(List.of("title", "artist", "youtube_id", "cover", "large_cover")), full.keySet());
        assertEquals(tracks.get(0).getYoutubeId(), full.get("youtube_id").getAsString());
        assertEquals("https://i.ytimg.com/vi/large.jpg", full.get("large_cover").getAsString());
        Set<String> bare = shared.get(1).getAsJsonObject().keySet();
        // Unset fields are left out of the entry, not written as JSON nulls.
        assertEquals(new TreeSet<>(List.of("title", "artist")), bare);
        assertEquals("Faro (Acústico)", shared.get(1).getAsJsonObject().get("title").getAsString());
    }

    @Test
    public void aFileCutShortIsRefusedAndNothingIsStored() throws Exception {
        MainActivity main = Launch.mainScreen();
        String name = "Broken " + UUID.randomUUID().toString().substring(0, 6);
        Long id = PlaylistService.getPlaylistService().createPlaylist(new Playlist("u1", name),
                Launch.tracks("Nova Cruz", "Praia", "Iron Meridian", "Thunder Road Kings"), main);
        String text = QRUtils.generatePlaylistJson(id.intValue(), main);
        // The text is taken while the playlist exists and the playlist is then deleted, so the
        // final null lookup passes only if the import did not store it again.
        PlaylistService.getPlaylistService().deletePlayList(id.intValue(), main);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        downloads.mkdirs();
        // Integer division keeps the first half: an 88-character text leaves its first 44
        // characters, no longer a whole cipher.
        Files.write(new File(downloads, name + ".wstl").toPath(), text.substring(0, text.length() / 2).getBytes(StandardCharsets.UTF_8));

        View space = main.findMySpaceFragment().getView();
        // Click path: the import button, the whistle option in the dialog it opens, the next-step
        // button of the wstl_importer fragment, then the file list dialog, where the row named
        // after the written file is picked.
        space.findViewById(R.id.import_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.whistle).performClick();
        View importer = Launch.fragment(main, "wstl_importer").getView();
        importer.findViewById(R.id.next_step2_btn).performClick();
        importer.findViewById(R.id.select_file).performClick();
        Launch.row((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.list), R.id.name, name + ".wstl").performClick();
        Launch.idle(500);

        TextView error = importer.findViewById(R.id.label_file_error);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(main.getString(R.string.error_import_file), error.getText().toString());
        // The importer stays on its second step instead of moving on.
        assertEquals(View.VISIBLE, importer.findViewById(R.id.step2_import).getVisibility());
        assertNull(PlaylistDao.get(main).findPlaylist(name, "u1", main));
    }
}
