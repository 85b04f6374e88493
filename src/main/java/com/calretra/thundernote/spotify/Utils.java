/*
 * Downloads a Spotify playlist or album web page and extracts its title and tracks.
 * getPlayListContentHTML builds the page URL and fetches it with getContentHTML; parsePlaylistHTML
 * and parseAlbumHTML first read the JSON inside the script element marked id "initial-state",
 * taking the first entity under entities.items and its tracks.items array. When that gives no
 * tracks, they scan the raw HTML for "track-name-wrapper" blocks and read each with populateTrack.
 * The two parsers differ only in where each track object sits, and both set the title through
 * populateTitle.
 */
package com.calretra.thundernote.spotify;

import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.calretra.thundernote.youtube.Track;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringEscapeUtils;

public class Utils {

	/**
	 * Type codes for getPlayListContentHTML and the Helper caller; any value other than PLAYLIST
	 * is treated as an album.
	 */
	public static final int PLAYLIST = 0;
	public static final int ALBUM = 1;

	/**
	 * The {{playlistId}} placeholder is replaced literally with the id passed in.
	 */
	private static String patternPlaylistURL = "https://open.spotify.com/playlist/{{playlistId}}";
	private static String patternALbumURL = "https://open.spotify.com/album/{{playlistId}}";

	private static final String DIV_TITLE_PLAYLIST = "<title>";

	/**
	 * Fallback markup: each occurrence starts one track's block of HTML.
	 */
	private static final String DIV_TRACK_BLOCK = "track-name-wrapper";
	private static final String DIV_TRACK_NAME = "track-name";
	/**
	 * In a fallback block the artist name is the text right after this marker, up to the next '<'.
	 */
	private static final String DIV_AUTHOR_NAME = "dir=\"auto\">";
	private static final String DIV_TRACK_NUMBER = "\"track_number\":";
	private static final String DIV_TRACKS_ALBUM_BLOCK = "\"tracks\":{";
	private static final String DIV_NAME = "\"name\":";

	public static String getPlayListContentHTML(String playlistId, int type) {
		String playlistURL = "";
		if (type == PLAYLIST) {
			playlistURL = patternPlaylistURL.replace("{{playlistId}}",
					playlistId);
		} else {
			playlistURL = patternALbumURL.replace("{{playlistId}}",
					playlistId);
		}
		// Returns the whole page body, or an empty or partial string if the download fails.
		return getContentHTML(playlistURL);
	}

	public static Playlist parsePlaylistHTML(String htmlText) {
		Playlist playlist = new Playlist();
		List<Track> tracks = new ArrayList<>();

		String pageTitle = populateTitle(htmlText);
		playlist.setName(pageTitle);

		try {
			// get interesting block
			int idx = htmlText.indexOf("id=\"initial-state\">");
			// The marker must be found past position 0; both loops below end with break, so they
			// run at most once and serve as blocks that can be left early.
			while (idx > 0) {
				// 19 is the length of the marker id="initial-state">, so the text starts at the
				// JSON itself.
				String resultText = htmlText.substring(idx + 19,
						htmlText.length());
				tracks = new ArrayList<Track>();

				// get information of result
				while (resultText != null && resultText.length() > 0) {

					// The JSON ends at the first closing script tag; finding none, or finding it
					// at position 0, leaves the JSON path with no tracks.
					int idxEnd = resultText.indexOf("</script>");
					if (idxEnd <= 0) {
						break;
					}

					String resultBlock = resultText.substring(0, idxEnd).trim();

					String json = resultBlock.substring(0,
							resultBlock.length());

					JsonParser parser = new JsonParser();
					// Malformed JSON throws here and goes to the catch below; Gson's
					// getAsJsonObject(String) returns null for a missing member, which the null
					// checks cover, while a member of the wrong type throws.
					JsonElement jsonTree = parser.parse(json);

					// Get 'tracks' from data
					if (jsonTree != null
							&& jsonTree.getAsJsonObject() != null
							&& jsonTree.getAsJsonObject().getAsJsonObject(
									"entities") != null
							&& jsonTree.getAsJsonObject()
									.getAsJsonObject("entities")
									.getAsJsonObject() != null
							&& jsonTree.getAsJsonObject()
									.getAsJsonObject("entities")
									.getAsJsonObject().get("items") != null
							&& jsonTree.getAsJsonObject()
									.getAsJsonObject("entities")
									.getAsJsonObject().get("items")
									.getAsJsonObject() != null) {

						Set<Map.Entry<String, JsonElement>> set = jsonTree
								.getAsJsonObject()
								.getAsJsonObject("entities")
								.getAsJsonObject().get("items")
								.getAsJsonObject().entrySet();
						if (set != null) {
							// one album
							Iterator<Map.Entry<String, JsonElement>> it = set
									.iterator();
							// Only the first entry of entities.items is read, so a page is treated
							// as holding one playlist entity.
							if (it.hasNext()) {
								Map.Entry<String, JsonElement> entry = it.next();
								String dbIndex = entry.getKey();
								if (jsonTree.getAsJsonObject()
										.getAsJsonObject("entities")
										.getAsJsonObject().get("items")
										.getAsJsonObject().get(dbIndex) != null) {
									JsonElement data = jsonTree
											.getAsJsonObject()
											.getAsJsonObject("entities")
											.getAsJsonObject().get("items")
											.getAsJsonObject().get(dbIndex);

									// For playlists each item wraps its track under a "track"
									// member, and the check requires the first item to have it.
									if (data.getAsJsonObject()
											.getAsJsonObject("tracks")
											.getAsJsonObject()
											.get("items").getAsJsonArray() != null
											&& data.getAsJsonObject()
													.getAsJsonObject(
															"tracks")
													.getAsJsonObject()
													.get("items")
													.getAsJsonArray()
													.size() > 0
											&& data.getAsJsonObject()
													.getAsJsonObject(
															"tracks")
													.getAsJsonObject()
													.get("items")
													.getAsJsonArray()
													.get(0)
													.getAsJsonObject() != null
											&& data.getAsJsonObject()
													.getAsJsonObject(
															"tracks")
													.getAsJsonObject()
													.get("items")
													.getAsJsonArray()
													.get(0)
													.getAsJsonObject()
													.get("track") != null) {

										JsonArray itemArray = data
												.getAsJsonObject()
												.getAsJsonObject("tracks")
												.getAsJsonObject()
												.get("items")
												.getAsJsonArray();
										if (itemArray != null
												&& itemArray.size() > 0) {
											for (JsonElement value : itemArray) {

												JsonElement dataValue = value
														.getAsJsonObject()
														.get("track");
												Track track = new Track();

												if (dataValue
														.getAsJsonObject() != null
														&& dataValue
																.getAsJsonObject()
																.get("name") != null) {
													String name = dataValue
															.getAsJsonObject()
															.get("name")
															.toString();
													if (name != null) {
														name = escapeTitle(name);
													}
													track.setName(name);
												}

												if (dataValue
														.getAsJsonObject()
														.get("artists") != null
														&& dataValue
																.getAsJsonObject()
																.get("artists")
																.getAsJsonArray()
																.size() > 0
														&& dataValue
																.getAsJsonObject()
																.get("artists")
																.getAsJsonArray()
																.get(0)
																.getAsJsonObject()
																.get("name") != null) {
													// Only the first artist of the track is kept.
													String name = dataValue
															.getAsJsonObject()
															.get("artists")
															.getAsJsonArray()
															.get(0)
															.getAsJsonObject()
															.get("name")
															.toString();
													if (name != null) {
														name = escapeTitle(name);
													}
													track.setArtist(name);
												}

												tracks.add(track);
											}
										}
									}
								}
							}
						}
					}

					break;
				}

				break;
			}

		} catch (Exception e) {
			// Tracks added before the exception are kept; if any were added, the HTML fallback
			// below is skipped.
			Log.e("Spotify", "fail in importer");
		}

		// The HTML scan runs only when the JSON path produced no tracks.
		if (tracks.size() == 0) {
			int idx = htmlText.indexOf(DIV_TRACK_BLOCK);
			while (idx > 0) {
				String resultText = htmlText.substring(idx
						+ DIV_TRACK_BLOCK.length(), htmlText.length());

				while (resultText != null && resultText.length() > 0) {

					// Each track is the text between two consecutive markers, so the text after
					// the last marker is never read; with three markers only two tracks result.
					idx = resultText.indexOf(DIV_TRACK_BLOCK);
					if (idx <= 0) {
						break;
					}

					String trackText = resultText.substring(0, idx);
					Track track = populateTrack(trackText);
					tracks.add(track);

					// Scanning resumes right after the marker just found, so each block is read
					// once.
					resultText = resultText.substring(
							idx + DIV_TRACK_BLOCK.length(),
							resultText.length());

				}
				break;
			}

		}
		playlist.setTracks(tracks);
		return playlist;
	}

	/**
	 * Removes at most one leading and one trailing double quote, each checked on its own, e.g.
	 * "abc" with quotes becomes abc and a lone quote becomes an empty string.
	 */
	private static String escapeTitle(String title) {
		if (title.length() > 0 && title.substring(0, 1).equals("\"")) {
			title = title.substring(1, title.length());
		}
		if (title.length() > 0
				&& title.substring(title.length() - 1, title.length()).equals(
						"\"")) {
			title = title.substring(0, title.length() - 1);
		}
		return title;
	}

	/**
	 * The title is the text between the first <title> tag and the next '<', with "on Spotify"
	 * removed and HTML entities decoded, e.g. <title>Road Trip on Spotify</title> gives Road Trip;
	 * with no tag, or any exception, it stays an empty string.
	 */
	private static String populateTitle(String htmlText) {
		int idx = -1;
		String title = "";
		try {
			idx = htmlText.indexOf(DIV_TITLE_PLAYLIST);
			if (idx < 0) {
				return title;
			}
			htmlText = htmlText.substring(idx + DIV_TITLE_PLAYLIST.length(),
					htmlText.length());
			int idx2 = htmlText.indexOf("<");
			title = htmlText.substring(0, idx2);
			title = title.replace("on Spotify", "").trim();
			title = StringEscapeUtils.unescapeHtml4(title);
		} catch (Exception e) {

		}
		return title;
	}

	private static Track populateTrack(String htmlText) {
		Track track = new Track();
		int idx = htmlText.indexOf(DIV_TRACK_NAME);
		// Without the name marker past position 0 the track is returned with neither name nor
		// artist set.
		if (idx > 0) {
			// Skips the marker and two more characters, then drops everything up to the next '>',
			// so the name is the text between that '>' and the following '<'.
			htmlText = htmlText.substring(idx + DIV_TRACK_NAME.length() + 2,
					htmlText.length());
			int idx2 = htmlText.indexOf(">");
			htmlText = htmlText.substring(idx2 + 1, htmlText.length());
			int idx3 = htmlText.indexOf("<");
			String trackName = htmlText.substring(0, idx3);
			track.setName(StringEscapeUtils.unescapeHtml4(trackName));

			// The artist marker is searched only in the text after the name, so an artist listed
			// before the name is not found.
			idx = htmlText.indexOf(DIV_AUTHOR_NAME);
			if (idx > 0) {
				htmlText = htmlText.substring(idx + DIV_AUTHOR_NAME.length(),
						htmlText.length());
				idx2 = htmlText.indexOf("<");
				String artistName = htmlText.substring(0, idx2);
				track.setArtist(StringEscapeUtils.unescapeHtml4(artistName));
			}
		}

		return track;
	}

	/**
	 * Same flow as parsePlaylistHTML, except that album items are the track objects themselves,
	 * with no "track" wrapper.
	 */
	public static Playlist parseAlbumHTML(String htmlText) {
		Playlist playlist = new Playlist();
		List<Track> tracks = new ArrayList<Track>();

		String pageTitle = populateTitle(htmlText);
		playlist.setName(pageTitle);

		try {
			// get interesting block
			int idx = htmlText.indexOf("id=\"initial-state\">");
			while (idx > 0) {
				String resultText = htmlText.substring(idx + 19,
						htmlText.length());
				// As in parsePlaylistHTML, the loops below run once at most and only the first
				// entity under entities.items is read.
				tracks = new ArrayList<Track>();

				// get information of result
				while (resultText != null && resultText.length() > 0) {

					int idxEnd = resultText.indexOf("</script>");
					if (idxEnd <= 0) {
						break;
					}

					String resultBlock = resultText.substring(0, idxEnd).trim();

					String json = resultBlock.substring(0,
							resultBlock.length());

					JsonParser parser = new JsonParser();
					JsonElement jsonTree = parser.parse(json);

					// Get 'tracks' from data
					if (jsonTree != null
							&& jsonTree.getAsJsonObject() != null
							&& jsonTree.getAsJsonObject().getAsJsonObject(
									"entities") != null
							&& jsonTree.getAsJsonObject()
									.getAsJsonObject("entities")
									.getAsJsonObject() != null
							&& jsonTree.getAsJsonObject()
									.getAsJsonObject("entities")
									.getAsJsonObject().get("items") != null
							&& jsonTree.getAsJsonObject()
									.getAsJsonObject("entities")
									.getAsJsonObject().get("items")
									.getAsJsonObject() != null) {

						Set<Map.Entry<String, JsonElement>> set = jsonTree
								.getAsJsonObject()
								.getAsJsonObject("entities")
								.getAsJsonObject().get("items")
								.getAsJsonObject().entrySet();
						if (set != null) {
							// one album
							Iterator<Map.Entry<String, JsonElement>> it = set
									.iterator();
							if (it.hasNext()) {
								Map.Entry<String, JsonElement> entry = it.next();
								String dbIndex = entry.getKey();
								if (jsonTree.getAsJsonObject()
										.getAsJsonObject("entities")
										.getAsJsonObject().get("items")
										.getAsJsonObject().get(dbIndex) != null) {
									JsonElement data = jsonTree
											.getAsJsonObject()
											.getAsJsonObject("entities")
											.getAsJsonObject().get("items")
											.getAsJsonObject().get(dbIndex);

									// Unlike the playlist check, this needs only a non-empty
									// tracks.items array; no "track" member is required.
									if (data != null
											&& data.getAsJsonObject() != null
											&& data.getAsJsonObject()
													.getAsJsonObject(
															"tracks") != null
											&& data.getAsJsonObject()
													.getAsJsonObject(
															"tracks")
													.getAsJsonObject() != null
											&& data.getAsJsonObject()
													.getAsJsonObject(
															"tracks")
													.getAsJsonObject()
													.get("items") != null
											&& data.getAsJsonObject()
													.getAsJsonObject(
															"tracks")
													.getAsJsonObject()
													.get("items")
													.getAsJsonArray() != null
											&& data.getAsJsonObject()
													.getAsJsonObject(
															"tracks")
													.getAsJsonObject()
													.get("items")
													.getAsJsonArray()
													.size() > 0
											&& data.getAsJsonObject()
													.getAsJsonObject(
															"tracks")
													.getAsJsonObject()
													.get("items") != null) {

										JsonArray itemArray = data
												.getAsJsonObject()
												.getAsJsonObject("tracks")
												.getAsJsonObject()
												.get("items")
												.getAsJsonArray();
										if (itemArray != null
												&& itemArray.size() > 0) {
											for (JsonElement value : itemArray) {

												// Each item is itself the track object; an item that
												// is not an object throws, and the tracks added so
												// far are kept.
												JsonObject dataValue = value
														.getAsJsonObject();
												Track track = new Track();

												if (dataValue != null
														&& dataValue
																.get("name") != null) {
													String name = dataValue
															.get("name")
															.toString();
													if (name != null) {
														name = escapeTitle(name);
													}
													track.setName(name);
												}

												if (dataValue != null
														&& dataValue
																.get("artists") != null
														&& dataValue
																.get("artists")
																.getAsJsonArray()
																.size() > 0
														&& dataValue
																.get("artists")
																.getAsJsonArray()
																.get(0)
																.getAsJsonObject()
																.get("name") != null) {
													// Only the first artist is kept, with its JSON
													// quotes stripped by escapeTitle.
													String name = dataValue
															.get("artists")
															.getAsJsonArray()
															.get(0)
															.getAsJsonObject()
															.get("name")
															.toString();
													if (name != null) {
														name = escapeTitle(name);
													}
													track.setArtist(name);
												}

												tracks.add(track);
											}
										}
									}
								}
							}
						}
					}

					break;
				}

				break;
			}

		} catch (Exception e) {
			// As in the playlist parser, any tracks added before the exception stop the HTML
			// fallback from running.
			Log.e("Spotify", "fail in importer");
		}

		// The same marker-to-marker scan as in parsePlaylistHTML, used only when the JSON gave
		// nothing.
		if (tracks.size() == 0) {
			int idx = htmlText.indexOf(DIV_TRACK_BLOCK);
			while (idx > 0) {
				String resultText = htmlText.substring(idx
						+ DIV_TRACK_BLOCK.length(), htmlText.length());

				while (resultText != null && resultText.length() > 0) {

					idx = resultText.indexOf(DIV_TRACK_BLOCK);
					if (idx <= 0) {
						break;
					}

					String trackText = resultText.substring(0, idx);
					Track track = populateTrack(trackText);
					tracks.add(track);

					resultText = resultText.substring(
							idx + DIV_TRACK_BLOCK.length(),
							resultText.length());

				}
				break;
			}

		}

		playlist.setTracks(tracks);
		return playlist;
	}

	/**
	 * Reads the body as UTF-8 with 60-second connect and read timeouts; Accept-Encoding identity
	 * asks for an uncompressed body, and the gzip branch only prints to standard output.
	 */
	public static String getContentHTML(String urlString) {
		Charset charset = Charset.forName("UTF8");
		StringBuilder sbContent = new StringBuilder();
		try {
			URL url = new URL(urlString);
			URLConnection con = url.openConnection();
			con.setRequestProperty("Content-Type", "text/plain; charset=utf-8");
			con.setRequestProperty("Accept-Encoding", "identity");
			con.setConnectTimeout(60000);
			con.setReadTimeout(60000);
			con.setRequestProperty("User-Agent", "Mozilla/5.0");
			InputStreamReader inputStreamReader = new InputStreamReader(
					con.getInputStream(), charset);
			if ("gzip".equals(con.getContentEncoding())) {
				System.out.println("gzip ");
			}

			BufferedReader in = new BufferedReader(inputStreamReader);
			try {
				String data;
				// readLine drops line endings, so lines are joined with nothing between them, e.g.
				// "a" and "b" on two lines become "ab".
				while ((data = in.readLine()) != null) {
					sbContent.append(data);
				}
			} finally {
				in.close();
			}

		} catch (IOException e) {
			// keep whatever was read before the failure
		}
		// After an I/O failure an empty body leads the parsers to a playlist with an empty title
		// and no tracks, since no marker is found.
		return sbContent.toString();
	}
}
