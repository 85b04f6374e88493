/*
 * Resolves image URLs for artists, albums and tracks through a local ImageDao cache, keyed by the
 * hash of artist, cover index and resolution, with a remote cover source used when online.
 * findArtistImage and findAlbumImage delegate to findTrackImage. It derives a cover index from the
 * album, checks the cache, and on a miss fetches three resolutions remotely, upserts them, and
 * returns the requested one. Offline, only the cache is searched, across indices 0 to 4. A lazily
 * created shared instance comes from instance().
 */
package com.calretra.thundernote.service;

import android.content.Context;
import android.util.SparseArray;

import com.calretra.thundernote.AppUtils;
import com.calretra.thundernote.SingleContext;
import com.calretra.thundernote.repository.datasource.cover.InfoCoverDataSourceFactory;
import com.calretra.thundernote.repository.datasource.image.Image;
import com.calretra.thundernote.repository.datasource.image.ImageDao;
import com.calretra.thundernote.ui.image.ImageUtils;

import java.nio.charset.Charset;
import java.util.Random;

public class ImageService implements IImageService {

	static IImageService mImageService;

	@Override
	public String findArtistImage(String artist, int resolution) {
		return findTrackImage(artist, null, resolution);
	}

	@Override
	public String findAlbumImage(String artist, String album, int resolution) {
		return findTrackImage(artist, album, resolution);
	}

	private String findTrackImageOffline(String artist, String album, int resolution) {
		int index = generateIndex(album);
		String response = null;

		// Tries cached indices 0 to 4 in order and returns the first non-empty URL. If all miss,
		// it returns whatever index 4 gave, null or empty.
		for (int i = 0; i < 5; i++) {
			response = findImageBD(artist, i, resolution);
			if (response != null && !"".equals(response))
				return response;
		}
		return response;
	}

	@Override
	public String findTrackImage(String artist, String album, int resolution) {

		if (!AppUtils.isOnline()) {
			return findTrackImageOffline(artist, album, resolution);
		}

		String response = null;
		SparseArray<String> spArray;

		// An album name maps to index 0 to 3. A null album takes index 4, the slot saveOrUpdate
		// writes, so artist-only lookups share it.
		int index = generateIndex(album);
		if (album == null)
			index = 4;

		// Any non-null cached value, even an empty string, is returned without contacting the
		// remote source.
		response = findImageBD(artist, index, resolution);

		if (response == null) {
			// The album is not forwarded; the remote lookup is keyed only by artist and cover
			// index.
			spArray = findImageWS(artist, null, index);
			if (spArray != null && spArray.size() > 0) {
				// With no entry at the wanted resolution it falls back to cover index 0, but caches
				// that result under the original index so the next call hits the cache.
				if (spArray.get(resolution) == null && index != 0) {
					// A cache hit at index 0 is returned as is, and nothing is written under the
					// original index.
					response = findImageBD(artist, 0, resolution);
					if (response == null) {
						spArray = findImageWS(artist, null, 0);
						if (spArray != null) {
							saveImage(artist, spArray.get(ImageUtils.RESOLUTION_LOW), index, ImageUtils.RESOLUTION_LOW);
							saveImage(artist, spArray.get(ImageUtils.RESOLUTION_MEDIUM), index,
									ImageUtils.RESOLUTION_MEDIUM);
							saveImage(artist, spArray.get(ImageUtils.RESOLUTION_HIGHT), index,
									ImageUtils.RESOLUTION_HIGHT);
							// Can still be null if the index-0 result also lacks this resolution.
							response = spArray.get(resolution);
						}
					}
				} else {
					// A resolution missing from the array is stored with a null URL, which
					// findImageBD later reads back as a miss.
					saveImage(artist, spArray.get(ImageUtils.RESOLUTION_LOW), index, ImageUtils.RESOLUTION_LOW);
					saveImage(artist, spArray.get(ImageUtils.RESOLUTION_MEDIUM), index, ImageUtils.RESOLUTION_MEDIUM);
					saveImage(artist, spArray.get(ImageUtils.RESOLUTION_HIGHT), index, ImageUtils.RESOLUTION_HIGHT);
					response = spArray.get(resolution);
				}
			}
		}
		return response;
	}

	@Override
	public void saveOrUpdate(String artist, String url, Context context) {

		// Writes one URL at all three resolutions under index 4, the index findArtistImage reads,
		// so a later artist lookup at any resolution hits the cache.
		saveImage(artist, url, 4, ImageUtils.RESOLUTION_LOW, context);
		saveImage(artist, url, 4, ImageUtils.RESOLUTION_MEDIUM, context);
		saveImage(artist, url, 4, ImageUtils.RESOLUTION_HIGHT, context);
	}

	@Override
	public void deleteLastfmCoverUrl(String url, Context context) {
		ImageDao.get(SingleContext.context).deleteLastfmCoverUrl(url, context);
	}

	@Override
	public String findImageBD(String author, int index, int resolution) {
		String response = null;
		// Uses the application-wide SingleContext, not a caller's Context.
		ImageDao imageDao = ImageDao.get(SingleContext.context);
		// The key is the hash of the joined string; for example, author "Abc", index 4 and
		// resolution r hash "Abc4" followed by r. Both saveImage forms build the same key, so all
		// must change together.
		int hashcode = (author + String.valueOf(index) + String.valueOf(resolution)).hashCode();

		Image image = imageDao.getImage(hashcode);
		if (image != null)
			response = imageDao.getImage(hashcode).getUrl();
		return response;
	}

	private SparseArray<String> findImageWS(String artist, String album, int coverArt) {
		return InfoCoverDataSourceFactory.getDataSource().findImageUrl(artist, album, coverArt);
	}

	private void saveImage(String author, String url, int coverArt, int resolution) {
		int hashcode = (author + String.valueOf(coverArt) + String.valueOf(resolution)).hashCode();
		Image image = new Image(hashcode, url);
		ImageDao imageDao = ImageDao.get(SingleContext.context);
		imageDao.upsert(image);
	}

	/**
	 * Same as the four-argument form, except the DAO comes from the given Context.
	 */
	private void saveImage(String author, String url, int coverArt, int resolution, Context context) {
		int hashcode = (author + String.valueOf(coverArt) + String.valueOf(resolution)).hashCode();
		Image image = new Image(hashcode, url);
		ImageDao imageDao = ImageDao.get(context);
		imageDao.upsert(image);
	}

	/**
	 * Reads the second-to-last character of the decimal hashCode and divides that digit by 3,
	 * giving 0 to 3. For example, hashCode 12345 yields digit 4 and index 1. A hashCode from -9 to
	 * 9 makes the substring or parse fail, so it returns 0.
	 */
	public static int generateIndex(String track) {
		int res = 0;
		try {

			String hashString = String.valueOf(track.hashCode());
			StringBuilder stringBuilder = new StringBuilder(hashString);
			int hashValue = Math.abs(Integer.valueOf(stringBuilder.substring(hashString.length() - 2, hashString.length() - 1)));

			res = hashValue / 3;
		} catch (Exception e) {
			// null track or a non-digit character falls back to index 0
		}
		return res;
	}

	/**
	 * The 7 random bytes are decoded as UTF-8, so invalid sequences become replacement characters
	 * and the string length varies.
	 */
	public static String generateSeed() {
		byte[] bytes = new byte[7];
		Random rand = new Random();
		rand.nextBytes(bytes);
		return new String(bytes, Charset.forName("UTF-8"));
	}

	/**
	 * Lazy creation with no locking. The implicit public constructor still allows other instances.
	 */
	public static IImageService instance() {

		if (mImageService == null)
			mImageService = new ImageService();
		return mImageService;

	}
}
