package com.calretra.thundernote.viewmodel.googledrive;

import android.app.Application;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.example.DeployInfoResult;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.calretra.thundernote.repository.RetrofitClientGoogleDrive;
import com.calretra.thundernote.repository.WebServiceDrive;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Newest version of the app: the store's answer for store builds, the deploy info file on Drive
 * for the others. Each request posts at most one value; a failure posts nothing.
 */
public class GoogleDriveViewModel extends AndroidViewModel {

    private static final String TAG = GoogleDriveViewModel.class.getName();

    public MutableLiveData<String> googlePlayVersion;
    public MutableLiveData<DeployInfoResult> mDeployInfoResult;

    public GoogleDriveViewModel(Application application) {
        super(application);
        googlePlayVersion = new MutableLiveData<>();
        mDeployInfoResult = new MutableLiveData<>();
    }

    /**
     * The store names no version, only the code of an available update. With an update the code
     * is posted, so it differs from the installed name; without one the installed name is posted.
     */
    public void getPackageGooglePlayInfo() {
        AppUpdateManagerFactory.create(getApplication()).getAppUpdateInfo()
                .addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
                    @Override
                    public void onSuccess(AppUpdateInfo appUpdateInfo) {
                        try {
                            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                                googlePlayVersion.postValue(String.valueOf(appUpdateInfo.availableVersionCode()));
                            } else {
                                googlePlayVersion.postValue(getApplication().getPackageManager()
                                        .getPackageInfo(getApplication().getPackageName(), 0).versionName);
                            }
                        } catch (PackageManager.NameNotFoundException e) {
                            Log.e(TAG, "fail to read the installed version", e);
                        }
                    }
                });
    }

    /**
     * The file comes back as plain maps and lists; it is read into DeployInfoResult with the
     * naming policy of the Drive client.
     */
    public void getPackageInfo() {
        WebServiceDrive webServiceDrive = RetrofitClientGoogleDrive.getInstance().create(WebServiceDrive.class);
        webServiceDrive.fetchAppProperties().enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (response.body() == null) {
                    return;
                }
                Gson gson = new GsonBuilder()
                        .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                        .create();
                try {
                    DeployInfoResult deployInfoResult = gson.fromJson(gson.toJsonTree(response.body()), DeployInfoResult.class);
                    if (deployInfoResult != null && deployInfoResult.getApkInfo() != null) {
                        mDeployInfoResult.postValue(deployInfoResult);
                    }
                } catch (Exception e) {
                    Log.e(TAG, "fail to read deploy info", e);
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                Log.e(TAG, "fail to fetch deploy info", t);
            }
        });
    }
}
