/*
 * Classifies playlist ids by comparing them to fixed system id strings and finds playlists by name
 * through PlaylistDao, using the shared SingleContext. Most checks are plain string tests that
 * also accept null, because equals is called on the literal. isLiked and the name-based
 * findPlaylistId query the DAO. findPlaylistId(BaseFragment) uses the fragment's own id first;
 * otherwise it maps "from_spotify" and "from_album" to their copy ids and looks the playlist up by
 * name.
 */
package com.calretra.thundernote.ui.playlist;

import com.calretra.thundernote.SingleContext;
import com.calretra.thundernote.model.playlists.Playlist;
import com.calretra.thundernote.repository.datasource.playlist.PlaylistDao;
import com.calretra.thundernote.ui.BaseFragment;

public class Helper {
    /**
     * Any id missing from this list counts as a user playlist, including null,
     * "autogenerate_playlist" and "sys_whistle_copy_user". For example "42" gives true and
     * "player_queue" gives false.
     */
    public static boolean isUserPlaylist(String playlistId) {
        if (!"sys_user".equals(playlistId)
                && !"sys_category_user".equals(playlistId)
                && !"top_playlists".equals(playlistId)
                && !"by_gender_playlists".equals(playlistId)
                && !"by_country_playlists".equals(playlistId)
                && !"remember_playlists".equals(playlistId)
                && !"hot_tracks".equals(playlistId)
                && !"top_tracks".equals(playlistId)
                && !"lately_heard".equals(playlistId)
                && !"player_queue".equals(playlistId)
                && !"from_spotify".equals(playlistId)
                && !"from_album".equals(playlistId)
                && !"sys_spotify_user".equals(playlistId)
                && !"sys_album_user".equals(playlistId)
                && !"sys_spotify_copy_user".equals(playlistId)
                && !"sys_album_copy_user".equals(playlistId)) {
            return true;
        }

        return false;
    }

    /**
     * Null gives false, and so do the ids from isUserWhistle, isUserSpotify and isUserAlbum, plus
     * "sys_whistle_copy_user"; the spotify and album copy ids stay editable.
     */
    public static boolean isEditablePlaylist(String playlistId) {
        if (playlistId != null && !isUserWhistle(playlistId) && !isUserSpotify(playlistId) && !isUserAlbum(playlistId)
                && !"sys_whistle_copy_user".equals(playlistId)
                && !"sys_whistle_copy_user".equals(playlistId)
                && !"sys_whistle_copy_user".equals(playlistId)) {
            return true;
        }
        return false;
    }

    public static boolean isUserWhistle(String playlistId) {
        if ("sys_user".equals(playlistId)
                || "top_playlists".equals(playlistId)
                || "by_gender_playlists".equals(playlistId)
                || "by_country_playlists".equals(playlistId)
                || "remember_playlists".equals(playlistId)
                || "hot_tracks".equals(playlistId)
                || "top_tracks".equals(playlistId)
                || "lately_heard".equals(playlistId)
                || "player_queue".equals(playlistId)
                || "sys_category_user".equals(playlistId)
                || "player_queue".equals(playlistId)) {
            return true;
        }
        return false;
    }

    public static boolean isUserSpotify(String playlistId) {
        if ("sys_spotify_user".equals(playlistId)) {
            return true;
        }
        return false;
    }

    public static boolean isUserAutogenerate(String playlistId) {
        if ("autogenerate_playlist".equals(playlistId)) {
            return true;
        }
        return false;
    }

    public static boolean isUserAlbum(String playlistId) {
        if ("sys_album_user".equals(playlistId)) {
            return true;
        }
        return false;
    }

    /**
     * The three copy ids return true with no lookup. Other system ids try a name lookup under each
     * copy id in turn, and the first hit wins. Ids that count as user playlists return false
     * without any database access.
     */
    public static boolean isLiked(String playlistId, String playlistName) {
        if ("sys_whistle_copy_user".equals(playlistId)
                || "sys_spotify_copy_user".equals(playlistId)
                || "sys_album_copy_user".equals(playlistId)) {

            return true;
        } else {
            if (!Helper.isUserPlaylist(playlistId)) {

                PlaylistDao dao = PlaylistDao.get(SingleContext.context);
                if (dao.findPlaylist(playlistName, "sys_whistle_copy_user", SingleContext.context) != null) {
                    return true;
                }

                if (dao.findPlaylist(playlistName, "sys_spotify_copy_user", SingleContext.context) != null) {
                    return true;
                }

                if (dao.findPlaylist(playlistName, "sys_album_copy_user", SingleContext.context) != null) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Returns 0 when nothing is found, which callers cannot tell apart from a stored id of 0.
     */
    public static int findPlaylistId(String playlistName, String system) {

        PlaylistDao dao = PlaylistDao.get(SingleContext.context);
        Playlist p = dao.findPlaylist(playlistName, system, SingleContext.context);
        if (p != null) {
            return p.getId();
        }

        return 0;
    }

    /**
     * Example: with no fragment id, info userId "from_album" and name "Mix", the lookup is ("Mix",
     * "sys_album_copy_user"), and "0" is returned when nothing is found. Null comes back only when
     * the fragment is null or has neither an id nor info.
     */
    public static String findPlaylistId(BaseFragment fragment) {
        if (fragment != null) {
            if (fragment.getPlaylistId() != null) {
                return fragment.getPlaylistId();
            } else if (fragment.getInfoPlaylist() != null) {
                String userId = fragment.getInfoPlaylist().getUserId();
                if ("from_spotify".equals(userId)) {
                    userId = "sys_spotify_copy_user";
                } else if ("from_album".equals(userId)) {
                    userId = "sys_album_copy_user";
                }

                return String.valueOf(Helper.findPlaylistId(fragment.getInfoPlaylist().getName(), userId));
            }
        }

        return null;
    }

    /**
     * Null when the fragment, its playlist info or the name is missing.
     */
    public static String findPlaylistName(BaseFragment fragment) {
        String playlistName = null;
        if (fragment != null && fragment.getInfoPlaylist() != null
                && fragment.getInfoPlaylist().getName() != null) {

            return fragment.getInfoPlaylist().getName();
        }

        return playlistName;
    }
}
