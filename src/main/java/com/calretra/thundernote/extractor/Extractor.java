/*
 * An AsyncTask that takes one map from a playlist id to its tracks, picks a YouTube id for each
 * track, and downloads the audio of every track whose cached file is missing. doInBackground fills
 * the ordered mFiles map and calls downloadNext, which walks that map and hands each entry not yet
 * marked DOWNLOADED to the Downloader, passing this task along. downloadFile marks a finished
 * entry, counts it, and either reports completion or calls downloadNext again. Progress travels as
 * maps tagged by PROGRESS_TYPE through publishProgress, and onProgressUpdate routes them to the
 * notification and to the shown playlist fragment when its id or name matches. Static helpers
 * build cache paths and sizes and format byte counts.
 */
package com.calretra.thundernote.extractor;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.util.Log;
import android.util.SparseArray;

import com.calretra.thundernote.AppUtils;
import com.calretra.thundernote.R;
import com.calretra.thundernote.SingleContext;
import com.calretra.thundernote.download.DownloadStatus;
import com.calretra.thundernote.download.Downloader;
import com.calretra.thundernote.model.playlists.Playlist;
import com.calretra.thundernote.model.playlists.Track;
import com.calretra.thundernote.player.PlaybackPlayerExtractor;
import com.calretra.thundernote.repository.datasource.playlist.TrackDao;
import com.calretra.thundernote.service.PlaylistService;
import com.calretra.thundernote.ui.AlertUtils;
import com.calretra.thundernote.ui.BaseFragment;
import com.calretra.thundernote.ui.MainActivity;
import com.calretra.thundernote.ui.download.DownloadNotification;
import com.calretra.thundernote.ui.playlist.Helper;
import com.calretra.thundernote.youtube.AudioStream;
import com.calretra.thundernote.youtube.Utils;

import java.io.File;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.schabi.newpipe.extractor.StreamingService;
import org.schabi.newpipe.extractor.exceptions.ReCaptchaException;
import org.schabi.newpipe.extractor.stream.StreamInfo;

public class Extractor extends AsyncTask<Map<String, Object>, Map<String, Object>, Integer> {

  /**
   * Tags stored under PROGRESS_TYPE so onProgressUpdate can pick a branch; a map with no tag is
   * treated as the end of the run, and START_PROGRESS_TYPE is accepted but does nothing.
   */
  private static final int START_PROGRESS_TYPE = 0;
  private static  final int SEARCH_SOURCE_PROGRESS_TYPE = 1;
  private static  final int FILE_PROGRESS_TYPE = 2;
  private static final int FININISHED_PROGRESS_TYPE = 3;
  public static final String TOTAL_SOURCES = "total_sources";
  public static final String TOTAL_FILES = "total_files";
  private static final String PROGRESS = "progress";
  private static final String ETA = "eta";
  private static final String SPEED = "SPEED";
  private static final String PROGRESS_TYPE = "progress_type";
  public static final String PLAYLIST_NAME = "playlist_name";
  private static final String YOUTUBE_ID = "youtubeId";
  public static final String TITLE = "title";
  public static final String AUTHOR = "author";
  public static final String POSITION = "position";
  /**
   * Id of the entry downloadNext is working on, after PlaybackPlayerExtractor.formatYoutubeId; the
   * removed-video branch and setDownloadStatus key off this value rather than the raw map key.
   */
  private String mYoutubeId;

  public static final String FILE_TEMP_EXTENSION = ".track";

  /**
   * The single key of the input map; compared with the fragment's id to decide whether UI updates
   * belong to the playlist on screen.
   */
  private String mPlaylistId;
  private String mPlaylistName;
  /**
   * Folder segment appended after the app's external files path by getCacheFile, getCachePath,
   * getCacheDir, deleteCache and getUsedDownloadDir.
   */
  private static String pathTemp = Environment.getExternalStorageDirectory().getPath() + "/whistle/" ;
  private long mDownloadId;
  private DownloadNotification mDownloadNotification;
  private boolean downloading = false;
  /**
   * Starts at 1 and grows by one per finished or failed file, so the run is over once it exceeds
   * totalTracks - noSources; with 3 files and no null key, the third increment gives 4 > 3.
   */
  private int processedFiles = 1;
  /**
   * Number of null keys in mFiles, meaning tracks for which no YouTube id was chosen; subtracted
   * from totalTracks and passed to the fragment at the end.
   */
  private int noSources;
  public static final int DOWNLOADED = 1;

  /**
   * Size of mFiles, a null key included.
   */
  private int totalTracks = 0;
  /**
   * Insertion-ordered, so files are visited in playlist order; tracks that resolve to the same id
   * share one entry, and all tracks without an id share the single null key.
   */
  LinkedHashMap<String, DownloadStatus> mFiles = null;
  Downloader downloader;
  private static String TAG="com.calretra.thundernote.extractor.Extractor";

  public Extractor() {
    downloader = new Downloader();
    mDownloadNotification = new DownloadNotification();
  }

  /**
   * Reads only params[0] and only its first key, taken as the playlist id whose value must be a
   * List<Track>. For each track it publishes a search progress, asks Utils.findYoutubeId for ids,
   * stores the chosen id in the database and the fragment, and queues the track when no cached
   * file exists. The result is always 0.
   */
  @Override
  protected Integer doInBackground(Map<String, Object>... params) {

    if (params != null && params.length > 0) {
      Map<String, Object> playlistAndTracks = params[0];
      if(playlistAndTracks != null) {
        mPlaylistId = playlistAndTracks.keySet().iterator().next();
        List<Track> tracks = (List<Track>) playlistAndTracks.get(mPlaylistId);
        // The key must parse as an integer; if no playlist is found, mPlaylistName keeps whatever
        // setPlaylistName gave it.
        Playlist playlist = PlaylistService.getPlaylistService().findPlaylistById(Integer.valueOf(mPlaylistId), SingleContext.context);
        if(playlist != null){
          mPlaylistName = playlist.getName();
        }
        mFiles = new LinkedHashMap<String,DownloadStatus>();

        int totalSources = tracks.size();
        int counter = 1;
        if(tracks != null && tracks.size() > 0) {
          int pos = 0;
          for(Track track : tracks){
            // counter is 1-based for the progress count while pos is the 0-based position, so the
            // third track reports 3 of totalSources at position 2.
            updateSourceProgress(counter, totalSources, pos);
            com.calretra.thundernote.youtube.Track trackYtbe = new com.calretra.thundernote.youtube.Track();
            trackYtbe.setName(track.getTitle());
            trackYtbe.setArtist(track.getArtist());
            trackYtbe.setYoutubeId(track.getYoutubeId());
            trackYtbe.setPosition(pos);
            Utils utils = new Utils();
            Map<String, String> youtubeIds = utils.findYoutubeId(track.getArtist(), track.getTitle());
            String responseAudioId = youtubeIds.get("audio_id");
            String responseVideoId = youtubeIds.get("video_id");
            String youtubeIdPlaylist = track.getYoutubeId();
            // Audio id wins over video id, and the stored id is kept only when both are empty;
            // with audio_id empty and video_id "abc", "abc" is used.
            if (StringUtils.isNotEmpty(responseAudioId)) {
              youtubeIdPlaylist = responseAudioId;
            }else if (StringUtils.isNotEmpty(responseVideoId)){
              youtubeIdPlaylist = responseVideoId;
            }
            // Both found ids are saved under the artist and title, even when one of them is empty.
            new Utils().updateYoutubeIdInDB(track.getArtist(), track.getTitle(), responseVideoId, responseAudioId);
            updateYoutubeId(track, youtubeIdPlaylist);
            trackYtbe.setYoutubeId(youtubeIdPlaylist);
            // A failed Track row update is only logged, so the download still goes ahead with the
            // new id.
            try{
              track.setYoutubeId(youtubeIdPlaylist);
              TrackDao.get(SingleContext.context).update(track);
            }catch(Exception ex){
              Log.d(TAG,"fail to update youtubeid in track");
            }
            // existFile is false for a null or empty id, so tracks without an id land in mFiles
            // under the null key.
            if (!existFile(trackYtbe.getYoutubeId())) {
              DownloadStatus status = new DownloadStatus();
              status.setName(trackYtbe.getName());
              status.setAuthor(trackYtbe.getArtist());
              status.setPosition(pos);
              mFiles.put(trackYtbe.getYoutubeId(), status);
            }
            pos++;
            counter++;
          }
        }
        // Map keys are unique, so this count is 0 or 1.
        noSources = 0;
        if(mFiles.size() > 0){
          for(String key: mFiles.keySet()){
            if(key == null){
              noSources++;
            }
          }
        }
        // With nothing but a null key, or nothing at all, a 100 progress map with no type is
        // posted after 1200 ms, which onProgressUpdate turns into the finished message.
        if(mFiles != null && mFiles.size() > noSources) {
          totalTracks = mFiles.size();
          showStart(totalTracks);
          downloadNext(mFiles);
        }else{
          new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
              Map<String, Object> progress = new HashMap<>();
              progress.put(PROGRESS, 100);
              publishProgress(progress);
            }
          }, 1200);
        }
      }
    }
    return 0;
  }

  /**
   * Walks filesList in insertion order, skipping the null key and entries already marked
   * DOWNLOADED. For every other entry it fetches StreamInfo through the NewPipe extractor, builds
   * the audio stream map, and gives the TRACK_SOUND url, id, name, author and position to the
   * downloader. A failure on one entry counts it as processed and deletes any cached file for that
   * id.
   */
  public void downloadNext(LinkedHashMap<String,DownloadStatus> filesList){
    try {
      StreamInfo info = null;
      // Allows every StrictMode check on this thread so network calls made here are not flagged.
      StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
      StrictMode.setThreadPolicy(policy);
      Set<String> ids = filesList.keySet();
      if (ids != null && ids.size() > 0) {
        for (String mYoutubeIdParam : ids) {
          if (mYoutubeIdParam != null) {
            if (filesList.get(mYoutubeIdParam) != null && filesList.get(mYoutubeIdParam).getStatus() == DOWNLOADED) {
              continue;
            } else {
              // mYoutubeId keeps the formatted id while the url below is built from the raw key.
              mYoutubeId = PlaybackPlayerExtractor.formatYoutubeId(mYoutubeIdParam);
              String url = "http://youtube.com/watch?v=" + mYoutubeIdParam;
              try {
                info = null;
                StreamingService youtubeService = Utils.initYoutubeService();
                try {
                  info = StreamInfo.getInfo(youtubeService, url);
                } catch (ReCaptchaException ex) {
                  Log.e(TAG, "youtube requeres Chaptcha!!!");
                  if(SingleContext.context != null && SingleContext.context instanceof MainActivity){
                    if(StringUtils.isNotEmpty(ex.getUrl())){
                      new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                          AlertUtils.showAlertDownMessenger(SingleContext.context, "Error!!!, Due to the large number of requests against YouTube, your ip has been temporarily blocked to use it from this app", 3000);
                        }
                      },0);
                    }
                  }
                } catch (StackOverflowError | Exception e) {
                  Log.e(TAG, "error to getting stream info of youtube, " + e.getMessage());
                }
                // The alert does not stop the entry; buildYtFileMap is still called with the null
                // info.
                if (info == null) {
                  AlertUtils.showAlertDownMessenger(SingleContext.context, "fail to get file!", 2000);
                }
                SparseArray<AudioStream> streams = Utils.buildYtFileMap(info);
                // Only the stream stored at key TRACK_SOUND is downloaded. A missing name or author
                // is passed on as "".
                if (streams != null && streams.get(Utils.TRACK_SOUND) != null) {
                  String title = filesList.get(mYoutubeIdParam).getName();
                  if (title == null) {
                    title = "";
                  }
                  String author = filesList.get(mYoutubeIdParam).getAuthor();
                  if (author == null) {
                    author = "";
                  }
                  int position = filesList.get(mYoutubeIdParam).getPosition();
                  downloader.download(streams.get(Utils.TRACK_SOUND).getUrl(), mYoutubeIdParam, title, author, position, this);
                }
              } catch (StackOverflowError | Exception ex) {
                if(ex.getMessage() != null && ex.getMessage().contains("video has been removed")){
                  Utils utils = new Utils();
                  utils.updateVideoId(mYoutubeId);
                  setDownloadStatus(mYoutubeId);
                }

                processedFiles++;
                if (totalTracks - noSources < processedFiles) {
                  Map<String, Object> progress = new HashMap<String, Object>();
                  progress.put(PROGRESS, 100);
                  publishProgress(progress);
                }
                deleteFile(mYoutubeIdParam);
              }

            }
          }
        }
      }
    }catch (Exception ex){
      com.calretra.thundernote.AppUtils.dLog(TAG, "fail extraction");
      // The pass ends here, so the UI is told the run ended, as after the last file.
      Map<String, Object> progress = new HashMap<String, Object>();
      progress.put(PROGRESS, 100);
      publishProgress(progress);
    }
  }

  /**
   * Completion is reported through progress maps, not through this result.
   */
  @Override
  protected void onPostExecute(Integer result) {

  }

  /**
   * With totalTracks 2 and no null key, the first call raises processedFiles to 2, 2 < 2 is false
   * so downloadNext runs again and skips the DOWNLOADED entry; the second call gives 3 and
   * publishes 100.
   */
  public void downloadFile(String fileId, String title, String author) {
    setDownloadStatus(fileId);
    processedFiles++;
    if(totalTracks - noSources < processedFiles){
      Map<String, Object> progress = new HashMap<String, Object>();
      progress.put(PROGRESS, 100);
      publishProgress(progress);
    }else {
      downloadNext(mFiles);
    }
  }

  /**
   * fileId must already be a key in mFiles; an entry is first created under mYoutubeId if none
   * exists there.
   */
  private void setDownloadStatus(String fileId) {
    if(mFiles.get(mYoutubeId) == null){
      DownloadStatus status = new DownloadStatus();
      mFiles.put(mYoutubeId, status);
    }
    mFiles.get(fileId).setStatus(DOWNLOADED);
  }


  /**
   * Opens the playlist notification with the file count and publishes a zeroed file progress,
   * "0kbps" going in as the eta text.
   */
  private void showStart(int mfilesMax) {
    startNotification(mfilesMax, mPlaylistName);
    updateProgress("", "", 0, "0kbps", null, 0);
  }

  /**
   * Always publishes the search progress for the notification. The fragment is updated only when
   * its id matches mPlaylistId or, failing that, its name matches mPlaylistName; a null fragment
   * name ends the check. The update is posted to the main looper after 100 ms.
   */
  public void updateSourceProgress(int fileSourcesSize, int filesMax, int position){
    updateProgressSearchSources(fileSourcesSize, filesMax, mPlaylistName, position);
    BaseFragment playlistFragment = findPlaylistFragment();
    if(playlistFragment != null) {
      String currentPlaylistId = findPlaylistId(playlistFragment);
      String currentPlaylistName = findPlaylistName(playlistFragment);

      if (mPlaylistId != null && mPlaylistId.equals(currentPlaylistId)) {
      } else if (currentPlaylistName == null)
        return;
      else if (mPlaylistName != null && mPlaylistName.equals(currentPlaylistName)) {
      } else {
        return;
      }
      final BaseFragment finalPlaylistFragment = playlistFragment;
      new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
        @Override
        public void run() {
          finalPlaylistFragment.updateSourceProgress(fileSourcesSize, filesMax);
        }
      }, 100);
    }
  }

  /**
   * Matches by playlist id only, with no name fallback, and posts the fragment update after 1000
   * ms.
   */
  private void updateYoutubeId(final Track track, final String youtubeId) {
    BaseFragment playlistFragment = findPlaylistFragment();
    if(playlistFragment != null) {
      final BaseFragment finalPlaylistFragment = playlistFragment;
      String currentPlaylistId = findPlaylistId(finalPlaylistFragment);

      if (mPlaylistId != null && mPlaylistId.equals(currentPlaylistId)) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
          @Override
          public void run() {
            finalPlaylistFragment.updateYoutubeId(track, youtubeId);
          }
        }, 1000);
      }
    }
  }

  /**
   * True only for a non-null, non-empty id whose cache file exists.
   */
  public static boolean existFile(String youtubeId){
    return youtubeId != null && !"".equals(youtubeId) && Extractor.getCacheFile(youtubeId).exists();
  }

  /**
   * Removes the whole cache folder, the folder itself included.
   */
  public static void deleteCache(){
    String path = SingleContext.context.getExternalFilesDir(null).getPath();
    deleteFolder(new File(path + "/" + Extractor.pathTemp));
  }

  /**
   * Depth-first, so each directory is emptied before its own delete; the results of delete are not
   * checked.
   */
  public static void deleteFolder(File folder) {
    File[] files = folder.listFiles();
    if(files!=null) {
      for(File f: files) {
        if(f.isDirectory()) {
          deleteFolder(f);
        } else {
          f.delete();
        }
      }
    }
    folder.delete();
  }

  /**
   * Does nothing when existFile is false, so null or empty ids are ignored.
   */
  public static void deleteFile(String youtubeId){
    if(existFile(youtubeId)){
      File obj = Extractor.getCacheFile(youtubeId);
      obj.delete();
    }
  }

  /**
   * The file is named by the raw id with no extension, and no directories are created here.
   */
  public static File getCacheFile(String id){
    String path = SingleContext.context.getExternalFilesDir(null).getPath();
    return new File(path + "/" + Extractor.pathTemp + "/" + id);
  }

  /**
   * Adds the sizes of the offlineCache and offlineSpotifyCache folders under the cache dir; a
   * missing folder adds nothing and any exception yields 0.
   */
  public static long getUsedCacheDir(){
    try {
      File file = new File(getCacheDir(), "offlineCache");
      File fileSpotify = new File(getCacheDir(), "offlineSpotifyCache");
      long usedSpace = 0L;
      if (file.exists()) {
        usedSpace = folderSize(file, SingleContext.context);
      }
      if (fileSpotify.exists()) {
        usedSpace += folderSize(fileSpotify, SingleContext.context);
      }
      return usedSpace;
    }catch(Exception ex){
      AppUtils.dLog("Space","fail to calculate space");
    }
    return 0;
  }

  /**
   * Any exception, such as a missing external files dir, yields 0.
   */
  public static long getUsedDownloadDir(){
    try {
      String path = SingleContext.context.getExternalFilesDir(null).getPath();
      File file = new File(path + "/" + Extractor.pathTemp + "/");
      long usedSpace = 0L;
      if(file.exists()) {
        usedSpace = folderSize(file, SingleContext.context);
      }
      return usedSpace;
    }catch(Exception ex){
      AppUtils.dLog("Space","fail to calculate space");
    }
    return 0;
  }

  /**
   * Adds the length of each direct child only, without descending into subfolders.
   */
  public static long folderSize(File directory, Context context) {
    long usage_size = 0L;

    File[] files = directory.listFiles();
    for (File file : files) {
      usage_size += file.length();
    }
    return usage_size;
  }

  /**
   * Uses 1024-based steps; 500 gives "500 byte", 1536 gives "1.5 Kb", and 1,500,000 gives 1.4305
   * Mb shown as "1.43 Mb".
   */
  public static String bytesToHuman(long usedSpace){
    if(usedSpace < 1024) return floatForm(usedSpace) + " byte";
    if(usedSpace >= 1024 && usedSpace < 1048576) return floatForm((double)usedSpace/1024) + " Kb";
    if(usedSpace >= 1048576 && usedSpace < 1073741824) return floatForm((double)usedSpace/1048576) + " Mb";
    if(usedSpace >= 1073741824 && usedSpace < 1099511627776L) return floatForm((double)usedSpace/1073741824) + " Gb";
    if(usedSpace >= 1099511627776L && usedSpace < 1125899906842624L) return floatForm((double)usedSpace/1099511627776L) + " Tb";
    if(usedSpace >= 1125899906842624L && usedSpace < 1152921504606846976L) return floatForm((double)usedSpace/1125899906842624L) + " Pb";
    if(usedSpace >= 1152921504606846976L) return floatForm((double)usedSpace/1152921504606846976L) + " Eb";
    return "???";
  }

  /**
   * Creates the folder if needed before returning its path.
   */
  public static String getCachePath(){
    String path = SingleContext.context.getExternalFilesDir(null).getPath();
    new File(path + "/" + Extractor.pathTemp).mkdirs();
    return path + "/" + Extractor.pathTemp;
  }

  public String getYoutubeId() {
    return mYoutubeId;
  }

  public void setYoutubeId(String mYoutubeId) {
    this.mYoutubeId = mYoutubeId;
  }

  /**
   * Tries the tags playlist_fragment, spotify_playlists_fragment, album_fragment and
   * summary_album_fragment in that order and returns the first found, or null;
   * SingleContext.context must be a MainActivity for the cast.
   */
  public static BaseFragment findPlaylistFragment() {
    BaseFragment playlistFragment = (BaseFragment) ((MainActivity) SingleContext.context).getSupportFragmentManager()
        .findFragmentByTag("playlist_fragment");
    if(playlistFragment == null) {
      playlistFragment = (BaseFragment) ((MainActivity) SingleContext.context).getSupportFragmentManager()
          .findFragmentByTag("spotify_playlists_fragment");
      if(playlistFragment == null) {
        playlistFragment = (BaseFragment) ((MainActivity) SingleContext.context).getSupportFragmentManager()
            .findFragmentByTag("album_fragment");
        if(playlistFragment == null) {
          playlistFragment = (BaseFragment) ((MainActivity) SingleContext.context).getSupportFragmentManager()
              .findFragmentByTag("summary_album_fragment");
        }
      }
    }
    return playlistFragment;
  }

  /**
   * Returns "" when there is no fragment, which never equals a non-null mPlaylistId.
   */
  public static String findPlaylistId(BaseFragment playlistFragment) {
    String id = "";
    if(playlistFragment != null){
      id = Helper.findPlaylistId(playlistFragment);
    }
    return id;
  }

  /**
   * Returns "" when there is no fragment.
   */
  public static String findPlaylistName(BaseFragment playlistFragment) {
    String name = "";
    if(playlistFragment != null){
      name = Helper.findPlaylistName(playlistFragment);
    }
    return name;
  }

  /**
   * Runs on the UI thread and reposts each branch through a main-looper Handler: search updates
   * after 1000 ms, file updates at once, and finish after 1000 ms. Maps with no PROGRESS_TYPE,
   * such as the 100 maps, go straight to the finish branch.
   */
  @Override
  protected void onProgressUpdate(Map<String, Object>... progress) {
    if(progress != null && progress.length > 0 && progress[0].get(PROGRESS_TYPE) != null) {
      int progressType = (int) progress[0].get(PROGRESS_TYPE);
      switch (progressType) {
        case START_PROGRESS_TYPE:
          break;
        case SEARCH_SOURCE_PROGRESS_TYPE:
          if(progress != null &&  progress.length != 0 && progress[0].get(TOTAL_SOURCES) != null) {
            final int fileSourcesSize = (int) progress[0].get(TOTAL_SOURCES);
            final int filesMax = (int) progress[0].get(TOTAL_FILES);
            final String playlistName = (String) progress[0].get(PLAYLIST_NAME);
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
              @Override
              public void run() {
                updateUIProgressSearchSources(fileSourcesSize, filesMax, playlistName);
              }
            }, 1000);
          }
          break;
        case FILE_PROGRESS_TYPE:
          // updateProgress stores PROGRESS as a boxed long, so the cast to long holds for every
          // FILE_PROGRESS_TYPE map built here.
          final long fileProgress = (long) progress[0].get(PROGRESS);
          final String eta = (String) progress[0].get(ETA);
          final String id = (String) progress[0].get(YOUTUBE_ID);
          final String title = (String) progress[0].get(TITLE);
          final String author = (String) progress[0].get(AUTHOR);
          final int position = (int) progress[0].get(POSITION);
          new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
              updateUIProgressStatus(fileProgress,title, author, eta, id, position);
            }
          }, 0);
          break;
        case FININISHED_PROGRESS_TYPE:
          new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
              sendUIDownloadFinished();
            }
          },1000);
          break;
      }
    }else{
      new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
        @Override
        public void run() {
          sendUIDownloadFinished();
        }
      },0);
    }
  }

  /**
   * position is accepted but not put in the map.
   */
  public void updateProgressSearchSources(int fileSourcesSize, int filesMax, String playlistName, int position) {
    Map<String, Object> progress = new HashMap<String, Object>();
    progress.put(PROGRESS_TYPE, SEARCH_SOURCE_PROGRESS_TYPE);
    progress.put(TOTAL_SOURCES, fileSourcesSize);
    progress.put(TOTAL_FILES, filesMax);
    progress.put(PLAYLIST_NAME, playlistName);
    publishProgress(progress);
  }

  /**
   * Creates the notification for one file if it has no builder yet, updates it with processedFiles
   * of totalTracks, then publishes a FILE_PROGRESS_TYPE map; the same notification object is
   * returned.
   */
  public DownloadNotification updateProgress(String title, String author, long fileProgress, String eta, String id, int position) {
    Map<String, Object> progress = new HashMap<String, Object>();
    progress.put(PROGRESS_TYPE, FILE_PROGRESS_TYPE);
    progress.put(PROGRESS, fileProgress);
    progress.put(ETA, eta);
    progress.put(TITLE, title);
    progress.put(AUTHOR, author);
    progress.put(POSITION, position);
    progress.put(YOUTUBE_ID, id);
    if(mDownloadNotification.getNotificationBuilder() == null){
      mDownloadNotification.startFileDownload(1, mPlaylistName);
    }
    mDownloadNotification.updateProgressDownload(processedFiles, totalTracks, title, author, eta, mPlaylistName);
    publishProgress(progress);
    return mDownloadNotification;
  }

  /**
   * Calls the fragment on the current thread, with the same id-then-name match as the other UI
   * updates.
   */
  public void sendDownloadedTrack(String id) {
    BaseFragment playlistFragment = findPlaylistFragment();
    if(playlistFragment != null) {
      String currentPlaylistId = findPlaylistId(playlistFragment);
      String currentPlaylistName = findPlaylistName(playlistFragment);

      if (mPlaylistId != null && mPlaylistId.equals(currentPlaylistId)) {
      } else if (mPlaylistName != null && currentPlaylistName != null && mPlaylistName.equals(currentPlaylistName)) {
      } else {
        return;
      }
      playlistFragment.updateStatusDownloadedFile(id);
    }


  }

  /**
   * The notification is always finished and the end_download alert always shown; the fragment
   * receives noSources only when its id or name matches.
   */
  private void sendUIDownloadFinished() {
    finishNotification(mPlaylistName);
    BaseFragment playlistFragment = findPlaylistFragment();
    if(playlistFragment != null) {
      String currentPlaylistId = findPlaylistId(playlistFragment);
      String currentPlaylistName = findPlaylistName(playlistFragment);

      if ((mPlaylistId != null && mPlaylistId.equals(currentPlaylistId))
          || (mPlaylistName != null && currentPlaylistName != null && mPlaylistName.equals(currentPlaylistName))) {
        playlistFragment.updateFinishedDownload(noSources);
      }
    }

    Context context = SingleContext.context;
    final String alertMsg = context.getResources().getString(R.string.end_download);
    AlertUtils.showAlertDownMessenger(context, alertMsg, 3000);
  }

  /**
   * Once processedFiles passes totalTracks the fragment is no longer updated, so the last count
   * shown never exceeds the total.
   */
  private void updateUIProgressStatus(final long fileProgress, final String title,final  String author, final String eta, final String fileId, final int position) {
    BaseFragment playlistFragment = findPlaylistFragment();
    if(playlistFragment != null){
      String currentPlaylistId = findPlaylistId(playlistFragment);
      String currentPlaylistName = findPlaylistName(playlistFragment);

      if(mPlaylistId != null && mPlaylistId.equals(currentPlaylistId)){
      }else if(mPlaylistName != null && currentPlaylistName != null && mPlaylistName.equals(currentPlaylistName)){
      }else{
        return;
      }
      if(new Long(processedFiles).intValue() <= totalTracks){
        playlistFragment.updateProgress(new Long(processedFiles).intValue(), title, author, totalTracks, eta, fileId,position);
      }
    }
  }

  /**
   * Only the notification learns of the search; the fragment is updated by updateSourceProgress.
   */
  private void updateUIProgressSearchSources(int fileSourcesSize, int filesMax, String playlistName) {
    mDownloadNotification.updateProgressSearchSources(fileSourcesSize ,filesMax, playlistName);
  }

  private void startNotification(int filesMax, String playlistName){
    mDownloadNotification.startPlaylistDownload(filesMax, playlistName);
  }

  private void finishNotification(String playlistName){
    mDownloadNotification.finishDownload(playlistName);
  }
  /**
   * doInBackground replaces this name when the playlist is found.
   */
  public void setPlaylistName(String playlist_name){
    mPlaylistName = playlist_name;
  }

  public void setDownloadNotification(DownloadNotification notification){
    mDownloadNotification = notification;
  }

  public DownloadNotification getDownloadNotification(){
    return mDownloadNotification;
  }

  /**
   * At most two decimals with trailing zeros dropped, so 2.0 gives "2" and 1.456 gives "1.46"; the
   * decimal sign follows the default locale.
   */
  public static String floatForm (double d)
  {
    return new DecimalFormat("#.##").format(d);
  }

  /**
   * Same folder as getCachePath but without creating it.
   */
  private static File getCacheDir(){
    String path = SingleContext.context.getExternalFilesDir(null).getPath();
    return new File(path + "/" + Extractor.pathTemp + "/");
  }

}
