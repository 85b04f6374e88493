/*
 * Declares one Google Drive download whose JSON Gson parses as an untyped Object.
 */
package com.calretra.thundernote.repository;

import retrofit2.Call;
import retrofit2.http.GET;

public interface WebServiceDrive {

    @GET("/uc?id=YOUR_DRIVE_FILE_ID&export=download")
   Call<Object> fetchAppProperties();
}
