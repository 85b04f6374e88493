/*
 * Round-trips a playlist through sharing and importing. The playlist is created with a quoted,
 * accented name and per-track video ids and covers, shared as a .wstl file and as a QR image, and
 * then deleted. It is imported back three ways: from a copy in Downloads, from the QR image
 * returned by a gallery pick, and from a URL the stub server serves. whole() renders the name, the
 * cover and each track's fields into one string taken before sharing, and each import must
 * reproduce it exactly. imported() deletes each result after reading it, so the next import is the
 * only playlist by that name. openImporter() empties the back stack before each run.
 */
package com.calretra.thundernote.ui.wstl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.calretra.thundernote.Launch;
import com.calretra.thundernote.R;
import com.calretra.thundernote.SingleContext;
import com.calretra.thundernote.model.playlists.Playlist;
import com.calretra.thundernote.model.playlists.Track;
import com.calretra.thundernote.repository.datasource.playlist.PlaylistDao;
import com.calretra.thundernote.repository.datasource.playlist.TrackDao;
import com.calretra.thundernote.service.PlaylistService;
import com.calretra.thundernote.ui.MainActivity;
import com.calretra.thundernote.ui.playlist.MySpaceFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/** Share a playlist of my space as a .wstl file and a QR image, and import it back from the file, the image and a URL. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SharePlaylistTest {

    /**
     * Set inside the test before any helper runs; share, sharedFile, openImporter and imported all
     * use it.
     */
    private MainActivity main;

    @Test
    public void aSharedPlaylistComesBackWholeFromFileQrImageAndUrl() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        SingleContext.context = app;
        // Quotes and an accented letter test that the name survives escaping; the random suffix
        // keeps the lookup by name to this run's playlist.
        String name = "Café \"trip\" " + UUID.randomUUID().toString().substring(0, 6);
        List<Track> tracks = Launch.tracks("Jules Marchand", "Café des Amis", "Nordlicht", "Aurora", "Marea Alta", "Ruta 40");
        for (int i = 0; i < tracks.size(); i++) {
            // Each track gets a distinct video id, and both covers are built from it, so a field
            // lost on import changes the compared string.
            tracks.get(i).setYoutubeId("vid" + i + UUID.randomUUID().toString().substring(0, 5));
            tracks.get(i).setCover("https://i.ytimg.com/vi/" + tracks.get(i).getYoutubeId() + "/mqdefault.jpg");
            tracks.get(i).setLargeCover("https://i.ytimg.com/vi/" + tracks.get(i).getYoutubeId() + "/hqdefault.jpg");
        }
        Playlist playlist = new Playlist("u1", name);
        playlist.setCover("https://lh3.googleusercontent.com/" + UUID.randomUUID());
        Long id = PlaylistService.getPlaylistService().createPlaylist(playlist, tracks, app);
        // Snapshot taken before sharing; every import is compared with it.
        String original = whole(id.intValue());

        main = Launch.mainScreen();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.navigation_playlist);
        View space = main.findMySpaceFragment().getView();

        // share as a .wstl file, then as a QR image: each goes out through the system share sheet
        share(space, name, R.id.wstl_file);
        // Taken right after each share, since sharedFile reads the next started activity.
        File wstl = sharedFile();
        share(space, name, R.id.qr_code);
        ShadowDialog.getLatestDialog().findViewById(R.id.shared_qr).performClick();
        File qr = sharedFile();
        // Deleted so that each import creates the playlist anew, instead of being confused with
        // the original.
        PlaylistService.getPlaylistService().deletePlayList(id.intValue(), main);

        // from the file the user saved in Downloads
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        downloads.mkdirs();
        Files.copy(wstl.toPath(), new File(downloads, wstl.getName()).toPath());
        View importer = openImporter(space);
        importer.findViewById(R.id.select_file).performClick();
        RecyclerView files = ShadowDialog.getLatestDialog().findViewById(R.id.list);
        Launch.row(files, R.id.name, wstl.getName()).performClick();
        assertEquals(original, imported(name));

        // from the QR image picked in the gallery
        importer = openImporter(space);
        importer.findViewById(R.id.open_file_qr_code).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Feeds the pick back as a RESULT_OK result whose data is the QR file's URI, as the
        // gallery would.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(qr)));
        assertEquals(original, imported(name));

        // from the address where the user published the file
        String url = "https://raw.githubusercontent.com/example-user/playlists/master/" + UUID.randomUUID() + ".wstl";
        // The stub server answers this URL with the shared file's bytes, so the importer downloads
        // the same content.
        stubserver.StubServer.publish(url, Files.readAllBytes(wstl.toPath()));
        importer = openImporter(space);
        ((EditText) importer.findViewById(R.id.url)).setText(url);
        importer.findViewById(R.id.process_btn).performClick();
        assertEquals(original, imported(name));
    }

    /** Long-press the playlist in my space, then share it the given way. */
    private void share(View space, String name, int way) {
        Launch.shownRow(space.findViewById(R.id.myPlaylists), R.id.name, name).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.share_playlist).performClick();
        ShadowDialog.getLatestDialog().findViewById(way).performClick();
    }

    /** The file handed to the share sheet last. */
    private File sharedFile() {
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The chooser wraps the share intent as EXTRA_INTENT, and that intent carries the file URI
        // as EXTRA_STREAM.
        Uri uri = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        // Drops the URI path's first segment and resolves the rest under the external files dir;
        // for a path "/share/a.wstl", indexOf('/', 1) is 6 and the name left is "a.wstl".
        return new File(main.getExternalFilesDir(null), uri.getPath().substring(uri.getPath().indexOf('/', 1) + 1));
    }

    /** My space -> import -> this app's format -> next: the importer's second step. */
    private View openImporter(View space) {
        // Presses back until no entries remain, with no cap on presses, so each import starts from
        // my space.
        while (main.getSupportFragmentManager().getBackStackEntryCount() > 0) {
            main.handleBack();
            Launch.idle(200);
        }
        space.findViewById(R.id.import_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.whistle).performClick();
        View importer = Launch.fragment(main, "wstl_importer").getView();
        importer.findViewById(R.id.next_step2_btn).performClick();
        return importer;
    }

    /** Waits for the import to store every track, and returns the playlist, which is then removed again. */
    private String imported(String name) {
        // Finds the imported playlist by name under user "u1"; the wait returns null if it never
        // appears, which the next assert reports.
        Playlist p = Launch.waitFor(() -> PlaylistDao.get(main).findPlaylist(name, "u1", main), 10000);
        assertNotNull("not imported", p);
        // The playlist row may appear before its tracks are stored, so the wait holds until it has
        // three, and the extra idle lets the last writes settle.
        Launch.waitFor(() -> TrackDao.get(main).getTracks(p.getId()).size() == 3, 10000);
        Launch.idle(300);
        String whole = whole(p.getId());
        PlaylistService.getPlaylistService().deletePlayList(p.getId(), main);
        return whole;
    }

    /**
     * One line for the name and cover, then one line per track in DAO order, so any lost or
     * altered field, or a change of order, changes the result.
     */
    private static String whole(int playlistId) {
        Playlist p = PlaylistDao.get(SingleContext.context).getPlaylistById(playlistId);
        List<String> rows = new ArrayList<>();
        rows.add(p.getName() + " | " + p.getCover());
        for (Track t : TrackDao.get(SingleContext.context).getTracks(playlistId)) {
            rows.add(t.getTitle() + " | " + t.getArtist() + " | " + t.getYoutubeId() + " | " + t.getCover() + " | " + t.getLargeCover());
        }
        return String.join("\n", rows);
    }
}
