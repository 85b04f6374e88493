/*
 * Keeps Spotify credentials (an access code with its type, an access token with an expiry time in
 * milliseconds, a refresh token) and a Gson-serialized profile in the activity's private
 * SharedPreferences. Every method casts the context to MainActivity, so callers must pass that
 * activity. Writes use apply(), which updates the in-memory values at once and writes to disk in
 * the background.
 */
package com.calretra.thundernote.spotify;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.calretra.thundernote.model.spotify.profile.Profile;
import com.calretra.thundernote.ui.MainActivity;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class TokenManager {
	
	/**
	 * Serves both as the map key for the code in readAccessCode's result and as the preference key
	 * for the stored token.
	 */
	public static final String ACCESS_TOKEN = "access_token";
	public static final String ACCESS_CODE_TYPE = "access_code_type";
	public static final String PROFILE = "profile";
	
	private static final String ACCESS_CODE = "access_code";
	private static final String ACCESS_TOKEN_EXPIRED_DATE = "access_code_expired_date";
	private static final String REFRESH_TOKEN = "refresh_token";

	public static Map<String, Object> readAccessCode(Context context)
	{
		SharedPreferences prefs = ((MainActivity) context).getPreferences(Context.MODE_PRIVATE);
		String restoredText = prefs.getString(ACCESS_CODE, null);
		// A type that was never saved reads back as 1.
		int type = prefs.getInt(ACCESS_CODE_TYPE, 1);
		Map<String, Object> ret = new HashMap<String, Object>();
		ret.put(ACCESS_TOKEN, restoredText);
		ret.put(ACCESS_CODE_TYPE, type);
		return ret;
	}

	public static void saveAccessCode(Context context, String accessCode, int type)
	{
		SharedPreferences prefs = ((MainActivity) context).getPreferences(Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(ACCESS_CODE, accessCode);
		editor.putInt(ACCESS_CODE_TYPE, type);
		editor.apply();

	}

	public static String readAccessToken(Context context)
	{
		SharedPreferences prefs = ((MainActivity)context).getPreferences(Context.MODE_PRIVATE);
		String restoredText = prefs.getString(ACCESS_TOKEN, null);
		long now = Calendar.getInstance().getTimeInMillis();
		// With no stored expiry the default is now, so the check below is true and the token reads
		// as null; a 5-second margin applies, e.g. expiry 100000 ms makes the token null from
		// 95001 ms on.
		long expiredDate = prefs.getLong(ACCESS_TOKEN_EXPIRED_DATE, now);
		if (now > (expiredDate -5*1000)) {
			restoredText = null;
		}
		return restoredText;
	}

	public static void saveAccessToken(Context context, String accessToken, long expiredDate)
	{

		SharedPreferences prefs = ((MainActivity)context).getPreferences(Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(ACCESS_TOKEN, accessToken);
		editor.putLong(ACCESS_TOKEN_EXPIRED_DATE, expiredDate);
		editor.apply();
	}

	public static String readRefreshToken(Context context)
	{
		SharedPreferences prefs = ((MainActivity)context).getPreferences(Context.MODE_PRIVATE);
		return prefs.getString(REFRESH_TOKEN, null);
	}

	public static void saveRefreshToken(Context context, String refreshToken)
	{
		SharedPreferences prefs = ((MainActivity)context).getPreferences(Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(REFRESH_TOKEN, refreshToken);
		editor.apply();
	}

	public static void deleteCredentials(Context context)
	{
		// The type is written twice, and the second write wins, so the stored type ends as 0 with
		// a null code.
		saveAccessCode(context, null, 1);
		saveAccessCode(context, null, 0);
		deleteTokens(context);
	}
	
	public static void deleteTokens(Context context)
	{
		// Expiry 0 is always in the past, so readAccessToken returns null after this.
		saveAccessToken(context, null, 0);
		saveRefreshToken(context, null);
	}
	
	public static Profile readProfile(Context context)
	{
		SharedPreferences prefs = ((MainActivity)context).getPreferences(Context.MODE_PRIVATE);
		String json = prefs.getString(PROFILE, null);
		Profile profile = null;
		// A missing or empty JSON string gives a null profile.
		if(StringUtils.isNotEmpty(json))
		{
			Gson gson = new Gson();
			profile = gson.fromJson(json, Profile.class);
		}
		return profile;
	}
	
	public static void saveProfile(Profile profile, Context context)
	{
		String json = null;
		// A null profile stores a null string, which readProfile turns back into null.
		if(profile != null)
		{
			Gson gson = new Gson();
			json = gson.toJson(profile);
		}
		SharedPreferences prefs = ((MainActivity)context).getPreferences(Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(PROFILE, json);
		editor.apply();
	}
}
