/*
 * Shows a full-screen splash and, after four seconds, opens MainActivity unless another app's
 * activity is on top. onCreate seeds default preferences on first run, queries the
 * background-image table through MyDataBase, then starts GetServerImages. That task reads a JSON
 * feed off the main thread, clears the table when the server's version number differs from the
 * stored one, and inserts image URLs only when its cursor is empty. The cursor and preferences
 * fields are shared with that task, and the active flag decides whether the delayed jump still
 * fires.
 */
package com.dalladex.womenpolicephotosuit;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.io.File;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity {
    /**
     * Fetched by GetServerImages; it must hold a "big_images" array and a "version_no" array.
     */
    public final String serverUrl=ConstantValues.serverRoot + "/policesuit/police_bg.json";
    public String bigImageUrl;
    public SharedPreferences preferences;
    /**
     * Both are written by the background task; currentVersion is still 0 until that task reads the
     * stored "version".
     */
    public int serverVersion, currentVersion;

    public Handler handler;
    /**
     * Cleared in onPause and onDestroy paths so a pending delayed runnable does nothing; set again
     * in onResume.
     */
    public boolean active = true;
    /**
     * Opened in onCreate, replaced by the task after a table clear, and closed at the end of
     * doInBackground.
     */
    public Cursor cursor;
    public MyDataBase database;



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // When the launcher relaunches an app whose task already holds other activities, this
        // instance finishes at once instead of showing a second splash on top.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER)) {
                String action = intent.getAction();
                if (action != null && action.equals(Intent.ACTION_MAIN)) {
                    finish();
                    return;
                }
            }
        }
        setContentView(R.layout.activity_splash);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        database = new MyDataBase(this);

        cursor = database.getBGAllData();

        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // "check" is a first-run marker: the default "test" means it was never written, and
        // storing "test2" below keeps this block from running again.
        String mypref = preferences.getString("check","test");
        if(mypref.equals("test")){
            SharedPreferences.Editor editor = preferences.edit();
            // Slots pos1 to pos6 start at 4 through 9.
            editor.putInt("pos1", 4);
            editor.putInt("pos2", 5);
            editor.putInt("pos3", 6);
            editor.putInt("pos4", 7);
            editor.putInt("pos5", 8);
            editor.putInt("pos6", 9);
            editor.putString("check","test2");

            editor.putInt("adPos",-1);
            // currentVersion has not been assigned yet, so this stores 0; any non-zero server
            // version then triggers a table clear.
            editor.putInt("version",currentVersion);
            editor.commit();
        }

        // Started once cursor and preferences are set, which the task reads.
        new GetServerImages().execute();

        this.handler = new Handler();
        callIntent();
    }


    /**
     * Posts one jump after 4000 ms; onRestart posts it again after the activity comes back from
     * being stopped.
     */
    public void callIntent() {
        this.handler.postDelayed(new Runnable() {
            public void run() {
                if (active) {
                    startNextIntent();
                }
            }
        }, 4000);
    }

    public void deleteCache(Context context) {
        try {
            deleteDir(context.getCacheDir());
        } catch (Exception unused) {
        }
    }

    /**
     * Deletes depth-first and stops at the first child that fails, returning false; a null path or
     * one that is neither file nor directory also returns false.
     */
    public boolean deleteDir(File file) {
        if (file != null && file.isDirectory()) {
            String[] children = file.list();
            for (int i = 0; i < children.length; i++) {
                if (!deleteDir(new File(file, children[i]))) {
                    return false;
                }
            }
            return file.delete();
        } else if (file == null || !file.isFile()) {
            return false;
        } else {
            return file.delete();
        }
    }

    public void freeMemory() {
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }

    /**
     * Looks only at the top task: returns true just when its top activity belongs to another
     * package, and an empty list counts as still in front.
     */
    public boolean isApplicationSentToBackground(Context context) {
        List<ActivityManager.RunningTaskInfo> runningTasks = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningTasks(1);
        if (runningTasks.isEmpty() || runningTasks.get(0).topActivity.getPackageName().equals(context.getPackageName())) {
            return false;
        }
        return true;
    }

    /**
     * Clears the splash layout, requests garbage collection and removes the app cache directory
     * before the normal teardown.
     */
    public final void onDestroy() {
        ((RelativeLayout) findViewById(R.id.mainsplash)).removeAllViews();
        freeMemory();
        deleteCache(this);
        Runtime.getRuntime().runFinalization();
        Runtime.getRuntime().gc();
        super.onDestroy();
    }

    /**
     * With active false, an already-posted runnable skips startNextIntent even if it still runs.
     */
    public final void onPause() {
        super.onPause();
        this.active = false;
        if (this.handler != null){
            this.handler.removeMessages(0);
        }

    }

    /**
     * onResume runs after this and sets active to true before the new delay ends.
     */
    public final void onRestart() {
        super.onRestart();
        callIntent();
    }

    public final void onResume() {
        this.active = true;
        super.onResume();
    }

    /**
     * If another app is in front, nothing starts and the splash stays until a later callIntent.
     */
    public void startNextIntent() {
        if (!isApplicationSentToBackground(this)) {
            startActivity(new Intent(SplashActivity.this,MainActivity.class));
            this.active = false;
            finish();
        }
    }

    /**
     * Runs off the main thread and touches the outer cursor, database and preferences directly.
     */
    public class GetServerImages extends AsyncTask<Void, Void, Void> {

        private GetServerImages() {
        }

        protected Void doInBackground(Void... voidArr) {
            HttpHandler sh = new HttpHandler();
            String jsonStr = sh.makeServiceCall(serverUrl);

            // A null response skips parsing entirely, but the cursor is still closed below.
            if (jsonStr != null) {
                try {
                    JSONObject jsonObj = null;
                    try {
                        jsonObj = new JSONObject(jsonStr);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (jsonObj != null) {
                        JSONArray jsonArray = jsonObj.getJSONArray("big_images");
                        JSONArray jsonVersion = jsonObj.getJSONArray("version_no");

                        // Each version entry is compared with the stored value. Example: stored 0
                        // and server "3" clears the table, requeries an empty cursor and stores 3,
                        // so the next launch compares 3 with 3 and keeps the table.
                        for (int k = 0; k < jsonVersion.length(); k++) {
                            JSONObject c = jsonVersion.getJSONObject(k);
                            serverVersion = Integer.parseInt(c.getString("version"));
                            currentVersion = preferences.getInt("version", 0);

                            if (serverVersion != currentVersion) {
                                database.clearTable();
                                cursor.close();
                                cursor = database.getBGAllData();
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putInt("version", serverVersion);
                                editor.commit();
                            }
                        }

                        // The cursor is not requeried after inserts, so its count stays as it was
                        // when queried. After a clear or on first run every URL is inserted;
                        // otherwise none are.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject c = jsonArray.getJSONObject(i);
                            bigImageUrl = c.getString("big_image_url");



                           if(cursor.getCount()==0){
                                saveImageInDB(bigImageUrl);
                            }

                        }
                    }

                } catch (final JSONException e) {

                }
            }
            // Reached on every path through the try, so the cursor is closed whether or not the
            // feed was read.
            cursor.close();

            return null;
        }

        protected void onPreExecute() {
            super.onPreExecute();
        }

        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
        }
    }

    /**
     * Opens and closes the database around a single insert, and closes it on failure too,
     * returning false instead of throwing.
     */
    public Boolean saveImageInDB(String imageUrl) {

        try {
            database.Open();
            database.InsertBGImages(imageUrl);
            database.Close();

            return true;
        } catch (Exception e) {
            database.Close();
            return false;
        }
    }
}
