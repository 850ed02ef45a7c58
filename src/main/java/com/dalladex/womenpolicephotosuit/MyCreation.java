/*
 * Lists the user's saved pictures and GIFs in two grids, one per tab, and lets each item be shared
 * or deleted. set and set_gif rebuild parallel path and bitmap lists. On Android 10 (Q) and later
 * they query MediaStore for paths under a Pictures subfolder and decode through content URIs. On
 * older versions they list a folder on external storage and decode the files directly. The
 * adapters read both lists by position, so index i in a bitmap list must belong to index i in its
 * path list. selectedTab decides which tab onResume and delete reload, and the share and delete
 * buttons store selectedUri before ShareImage or delete read it.
 */
package com.dalladex.womenpolicephotosuit;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class MyCreation extends AppCompatActivity {
    public RelativeLayout emptyLayout;
    public GridView imageGrid;
    public GridView gifGrid;
    /**
     * Set once in onCreate and used both to size grid cells and to pick the decode sample size, so
     * cellOptions needs them to be non-zero before any set call.
     */
    public int screenWidth, screenHeight;
    public String imageName, gifName;
    public Uri selectedUri;
    public TextView imagesTab, gifTab;
    /**
     * Each bitmap list runs parallel to the path list below it: entries are added in pairs or
     * pruned together, and the adapters and delete dialogs index both with the same position.
     */
    public final ArrayList<Bitmap> imageBitmaps = new ArrayList<Bitmap>();
    public final ArrayList<String> imagePaths = new ArrayList<String>();
    public final ArrayList<Bitmap> gifBitmaps = new ArrayList<Bitmap>();
    public final ArrayList<String> gifPaths = new ArrayList<String>();
    /**
     * Holds "image" or "gif"; every check compares against "image", so any other value is treated
     * as the GIF tab.
     */
    public String selectedTab = "image";
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_my_creation);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ConstantValues.mIntersterialAd_showing = false;
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        imagesTab = findViewById(R.id.images);
        gifTab = findViewById(R.id.gif_images);
        emptyLayout = findViewById(R.id.rel1);
        imageGrid = findViewById(R.id.gridView1);
        gifGrid = findViewById(R.id.gridView_gif);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        // Each tab hides the empty view first, because set or set_gif only makes it visible when
        // nothing loads, and it would otherwise stay shown from the other tab. Any exception from
        // the reload is dropped and the grids keep their previous visibility.
        imagesTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedTab = "image";
                try {
                    emptyLayout.setVisibility(View.INVISIBLE);
                    imagesTab.setTextColor(Color.parseColor("#000000"));
                    gifTab.setTextColor(Color.parseColor("#ffffff"));
                    set();
                    gifGrid.setVisibility(View.INVISIBLE);
                    imageGrid.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                }
            }
        });

        gifTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedTab = "gif";
                try {
                    emptyLayout.setVisibility(View.INVISIBLE);
                    imagesTab.setTextColor(Color.parseColor("#ffffff"));
                    gifTab.setTextColor(Color.parseColor("#000000"));
                    set_gif();
                    gifGrid.setVisibility(View.VISIBLE);
                    imageGrid.setVisibility(View.INVISIBLE);
                } catch (Exception e) {
                }
            }
        });
    }
    /**
     * On Q and later the file at this position is removed through its MediaStore row. Older
     * versions call delete, which uses the selectedUri stored by the delete button. set runs
     * straight away; on older versions the background delete may not have finished yet, so
     * delete's onPostExecute reloads the tab a second time.
     */
    public void showDeletedialogbox(final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(MyCreation.this);
        builder.setTitle("Delete Image !!!");
        builder.setMessage("Do you want to delete image ?");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                int sdk= Build.VERSION.SDK_INT;
                if(sdk>=29) {
                    File file = new File(imagePaths.get(position));
                    if (file.exists()) {
                        DeleteImage(file);
                    }
                }
                else
                {
                    delete();
                }
                set();
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });


        builder.show();
    }
    /**
     * Mirrors showDeletedialogbox for the GIF list. DeleteImage searches the Images table, which
     * is where set_gif finds these files as well.
     */
    public void showDeletedialogbox_gif(final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(MyCreation.this);
        builder.setTitle("Delete Gif image !!!");
        builder.setMessage("Do you want to delete Gif image ?");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                int sdk= Build.VERSION.SDK_INT;
                if(sdk>=29) {
                    File file = new File(gifPaths.get(position));
                    if (file.exists()) {
                        DeleteImage(file);
                    }
                }
                else
                {
                    delete();
                }
                set_gif();
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });


        builder.show();
    }
    /**
     * Finds the MediaStore _ID whose DATA column equals the file's absolute path, then deletes
     * that row through its content URI, which removes the item through the provider. When no row
     * matches, nothing is deleted but the success message still appears. An exception from the
     * query or the delete shows the second message instead.
     */
    private void DeleteImage(File file) {
        String where = MediaStore.Images.Media.DATA + " = ?";
        String[] selectionArgs = new String[]{file.getAbsolutePath()};
        String[] projection = new String[]{MediaStore.Images.ImageColumns._ID};

        Uri queryUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentResolver contentResolver = getContentResolver();

        try {

            Cursor c = contentResolver.query(queryUri, projection, where, selectionArgs, null);
            if (c.moveToFirst()) {
                long id = c.getLong(c.getColumnIndexOrThrow(MediaStore.Images.ImageColumns._ID));

                Uri deleteUri = ContentUris.withAppendedId(queryUri, id);
                contentResolver.delete(deleteUri, null, null);
            }
            c.close();
            Toast.makeText(this, "Deleted sucessfully.", Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(this, "File is corrupted. Please delete image in file manager.", Toast.LENGTH_LONG).show();
        }
    }
    /**
     * For each path, looks up its MediaStore id and decodes the image, at about the size of a grid
     * cell, into imageBitmaps. A path with no row, or a stream that will not open, adds no bitmap
     * and is dropped from the list, so both lists stay the same length.
     */
    private void DisplayToImageView(ArrayList<String> img_path) {
        for (int itr = 0; itr<img_path.size(); itr++) {
            String where = MediaStore.Images.Media.DATA + " = ?";
            String[] selectionArgs = new String[]{new File(img_path.get(itr)).getAbsolutePath()};
            String[] projection = new String[]{MediaStore.Images.ImageColumns._ID};

            // Match on the file path
            Uri queryUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            Cursor c = getContentResolver().query(queryUri, projection, where, selectionArgs, null);
            if (c.moveToFirst()) {
                long id = c.getLong(c.getColumnIndexOrThrow(MediaStore.Images.ImageColumns._ID));
                Uri uri = ContentUris.withAppendedId(queryUri, id);

                InputStream is;
                try {
                    is = getContentResolver().openInputStream(uri);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    is = null;
                }
                if (is != null) {

                    // Only the bounds pass in cellOptions reads the file path directly; the pixels
                    // come from the content stream.
                    imageBitmaps.add(BitmapFactory.decodeStream(is, null, cellOptions(img_path.get(itr))));
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            c.close();
            // The bitmap list gains at most one entry per path and starts empty, because set
            // clears it, so it holds exactly itr entries when this path's turn begins. If it still
            // holds itr afterwards, nothing was added. The path is then removed and itr steps
            // back, so the next path, which has moved into this slot, is read on the next pass.
            // Example: for paths [a, b, c] where b has no row, the size after a is 1. At itr=1 it
            // stays 1, so b is removed and itr becomes 0, then 1 again, now pointing at c.
            if (imageBitmaps.size() == itr) {
                img_path.remove(itr--);
            }
        }
    }

    /**
     * Options that decode the picture at the given path no smaller than, and at most about twice,
     * a grid cell: half the screen wide and a third of it tall.
     */
    private BitmapFactory.Options cellOptions(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // Example on a 1080x1920 screen, where a cell is 540x640: a 2160x3840 picture gives min(4,
        // 6) = 4, and the decoded bitmap is 540x960. The decoder rounds other values down to a
        // power of two. If the bounds pass fails, outWidth and outHeight are -1, both quotients
        // are 0, and max yields 1.
        options.inSampleSize = Math.max(1, Math.min(options.outWidth / (screenWidth / 2), options.outHeight / (screenHeight / 3)));
        options.inJustDecodeBounds = false;
        return options;
    }

    /**
     * Same as DisplayToImageView, but it fills gifBitmaps, at full size. decodeStream yields a
     * single still frame, so an animated GIF shows as one image.
     */
    private void DisplayToImageView_gif(ArrayList<String> img_path) {
        for (int itr = 0; itr<img_path.size(); itr++) {
            String where = MediaStore.Images.Media.DATA + " = ?";
            String[] selectionArgs = new String[]{new File(img_path.get(itr)).getAbsolutePath()};
            String[] projection = new String[]{MediaStore.Images.ImageColumns._ID};

            // Match on the file path
            Uri queryUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            Cursor c = getContentResolver().query(queryUri, projection, where, selectionArgs, null);
            if (c.moveToFirst()) {
                long id = c.getLong(c.getColumnIndexOrThrow(MediaStore.Images.ImageColumns._ID));
                Uri uri = ContentUris.withAppendedId(queryUri, id);

                InputStream is;
                try {
                    is = getContentResolver().openInputStream(uri);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    is = null;
                }
                if (is != null) {

                    gifBitmaps.add(BitmapFactory.decodeStream(is));
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            c.close();
            // Same pruning rule as in DisplayToImageView, here keeping gifPaths aligned with
            // gifBitmaps.
            if (gifBitmaps.size() == itr) {
                img_path.remove(itr--);
            }
        }
    }

    /**
     * Clears the root layout's children, empties the app cache directory through deleteCache, then
     * asks the runtime for finalization and a garbage collection.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        RelativeLayout mainLayout = findViewById(R.id.rel_main);
        mainLayout.removeAllViewsInLayout();
        deleteCache(this);
        Runtime.getRuntime().runFinalization();
        Runtime.getRuntime().gc();
    }
    /**
     * Supplies the image grid with one cell per entry in imageBitmaps. getItem and getItemId both
     * return the position itself, since the click handlers read imagePaths by that same position.
     */
    public class ImageAdapter extends BaseAdapter {
        private Context con;

        public ImageAdapter(Context c) {
            con = c;
        }

        public int getCount() {
            return imageBitmaps.size();
        }

        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(final int position, View convertView, ViewGroup parent) {

            // A view is inflated only when the grid passes none to recycle. The Holder is built
            // anew on every call and is not stored on the view, so the child views are looked up
            // every time.
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) con
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.savedworklist, null);
            }
            Holder holder = new Holder();
            holder.r = convertView.findViewById(R.id.r);
            holder.imageView = convertView.findViewById(R.id.imageView1);
            holder.shareButton = convertView.findViewById(R.id.share);
            holder.deleteButton = convertView.findViewById(R.id.delete);
            holder.imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            // Cells are half the screen wide and a third of it tall, the same target cellOptions
            // decodes toward, and CENTER_INSIDE fits the bitmap within that box.
            holder.imageView.getLayoutParams().width = screenWidth / 2;
            holder.imageView.getLayoutParams().height = screenHeight / 3;
            holder.imageView.setImageBitmap(imageBitmaps.get(position));

            holder.shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    imageName = imagePaths.get(position);
                    imageName = imageName.substring(imageName.lastIndexOf("/") + 1);

                    String path=imagePaths.get(position);
                    selectedUri=Uri.parse("file://"+Uri.parse(path));

                    ShareImage();
                }
            });

            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v1) {
                    // The raw path is stored as a URI, so that getPath in delete gives back the
                    // file path for older versions.
                    selectedUri= Uri.parse(imagePaths.get(position));
                    showDeletedialogbox(position);
                }
            });
            return convertView;
        }

        public class Holder {
            RelativeLayout r;
            public ImageView imageView;
            public ImageButton shareButton;
            public ImageButton deleteButton;
        }
    }

    /**
     * Same as ImageAdapter, but it serves gifBitmaps and gifPaths. Its cells are square: half the
     * screen wide in both directions.
     */
    public class ImageAdapter_gif extends BaseAdapter {
        private Context con;

        public ImageAdapter_gif(Context c) {
            con = c;
        }

        public int getCount() {
            return gifBitmaps.size();
        }

        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(final int position, View convertView, ViewGroup parent) {

            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) con
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.savedworklist, null);

            }
            Holder holder = new Holder();
            holder.r = convertView.findViewById(R.id.r);
            holder.imageView = convertView.findViewById(R.id.imageView1);
            holder.shareButton = convertView.findViewById(R.id.share);
            holder.deleteButton = convertView.findViewById(R.id.delete);
            holder.imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            holder.imageView.getLayoutParams().width = screenWidth / 2;
            holder.imageView.getLayoutParams().height = screenWidth / 2;
            holder.imageView.setImageBitmap(gifBitmaps.get(position));

            holder.shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    gifName = gifPaths.get(position);
                    gifName = gifName.substring(gifName.lastIndexOf("/") + 1);

                    String path=gifPaths.get(position);
                    selectedUri=Uri.parse("file://"+Uri.parse(path));

                    ShareImage();
                }
            });

            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v1) {
                    selectedUri= Uri.parse(gifPaths.get(position));
                    showDeletedialogbox_gif(position);
                }
            });
            return convertView;
        }

        public class Holder {
            RelativeLayout r;
            public ImageView imageView;
            public ImageButton shareButton;
            public ImageButton deleteButton;
        }
    }

    /**
     * Sends selectedUri, set by a share button just before, to whichever app the user picks. The
     * type is image/png for both tabs. Extras are stored by key, so the second EXTRA_TEXT replaces
     * the first.
     */
    public void ShareImage() {
        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        Uri screenshotUri =selectedUri;

        sharingIntent.setType("image/png");
        sharingIntent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
        sharingIntent.putExtra(Intent.EXTRA_TEXT,"Women Police Photo Suit");

        sharingIntent.putExtra(Intent.EXTRA_SUBJECT,"Created by Women Police Photo Suit App");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.dalladex.womenpolicephotosuit");

        // setFlags replaces any earlier flags and addFlags then adds to them, so the intent
        // carries both the read and the write grant.
        sharingIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        sharingIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivity(Intent.createChooser(sharingIntent, "Women Police Photo Suit"));
    }

    /**
     * Deletes the file at selectedUri off the main thread. It then asks the media scanner to
     * rescan the path so the removed file drops out of MediaStore queries, and the open tab is
     * reloaded.
     */
    public void delete() {
        // The target File is resolved on the calling thread, while selectedUri still refers to the
        // item whose button was pressed.
        final File target = new File(selectedUri.getPath());
        new AsyncTask<Void, Void, Void>() {
            protected Void doInBackground(Void... none) {
                String realPath = selectedUri.getPath();
                if (target.exists()) {
                    target.delete();
                    MediaScannerConnection.scanFile(getApplicationContext(), new String[]{realPath}, null, null);
                }
                return null;
            }

            // Runs on the main thread after the background work, so the grid of the visible tab
            // can be rebuilt here.
            protected void onPostExecute(Void none) {
                if (selectedTab.equalsIgnoreCase("image")) {
                    set();
                } else {
                    set_gif();
                }
            }
        }.execute();

    }

    @SuppressLint("Range")
    public void set() {
        imageBitmaps.clear();
        imagePaths.clear();
        // The grid lets go of the emptied lists until they are filled again.
        imageGrid.setAdapter(null);
        // On Q and later, every image's DATA path is read from MediaStore. The loop keeps those
        // that contain the app's folder and file-name prefix and still exist on disk.
        // DisplayToImageView then decodes the kept paths and drops any it cannot open, so both
        // lists end up the same length.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Cursor c = ((Context) MyCreation.this).getContentResolver()
                    .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            new String[] { MediaStore.Images.Media.DATA },
                            null, null, null);
            while (c.moveToNext()) {
                String path = c.getString(c
                        .getColumnIndex(MediaStore.Images.Media.DATA));
                System.out.println("#### absolutePathOfImage all " + path);
                // A substring test, so any path containing this string matches, wherever it occurs
                // in the path.
                if (path.trim().contains(Environment.getExternalStorageDirectory() + "/Pictures/WomenPolicePhotoSuit/WomenPolicePhotoSuit")) {
                    File imgFile = new File(path);
                    if (imgFile.exists()) {
                        imagePaths.add(path);
                    }

                    System.out.println("#### absolutePathOfImage true " + path);
                }
            }
            c.close();
            DisplayToImageView(imagePaths);
            // With at least one bitmap, a new adapter is attached and the grid scrolls to the last
            // item. Otherwise the empty view is shown, and the grid keeps the null adapter set
            // above.
            if (imageBitmaps.size() > 0) {
                imageGrid.setAdapter(new ImageAdapter(MyCreation.this));
                imageGrid.smoothScrollToPosition(imageBitmaps.size() - 1);
            } else
                emptyLayout.setVisibility(View.VISIBLE);
        } else {
            // Before Q, the files in the folder are listed directly instead. An entry is kept only
            // if its path contains the name prefix, does not contain "Temp", and decodes to a
            // bitmap. The bitmap and its path are added together, which keeps the indices aligned.
            File file = new File(Environment.getExternalStorageDirectory().getPath() + "/WomenPolicePhotoSuit");
            if (file.listFiles() != null) {
                final int count = file.listFiles().length;
                System.out.println("@@@@@@@@@ path " + count);
                for (int i = 0; i < count; i++) {
                    if (!file.listFiles()[i].getAbsolutePath().contains("Temp") && file.listFiles()[i].getAbsolutePath().contains("WomenPolicePhotoSuit_")) {
                        String picturePath = file.listFiles()[i].getAbsolutePath();
                        // Decoded at about cell size through cellOptions, unlike the GIF list,
                        // which is decoded at full size.
                        Bitmap bOptions = BitmapFactory.decodeFile(picturePath, cellOptions(picturePath));
                        System.out.println("########## path " + file.listFiles()[i].getAbsolutePath());
                        if (bOptions != null) {
                            imageBitmaps.add(bOptions);
                            imagePaths.add(file.listFiles()[i].getAbsolutePath());
                        }
                    }
                }
                if (imageBitmaps.size() > 0) {
                    imageGrid.setAdapter(new ImageAdapter(MyCreation.this));
                    imageGrid.smoothScrollToPosition(imageBitmaps.size() - 1);
                } else
                    emptyLayout.setVisibility(View.VISIBLE);
            } else
                emptyLayout.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Reloads the open tab each time the activity comes to the front, so items saved or removed
     * elsewhere appear. onCreate has already set the views and screen size by then. Exceptions are
     * dropped, as in the tab handlers.
     */
    @Override
    public final void onResume() {
        super.onResume();

        try {
            if (selectedTab.equalsIgnoreCase("image")) {
                emptyLayout.setVisibility(View.INVISIBLE);
                imagesTab.setTextColor(Color.parseColor("#000000"));
                gifTab.setTextColor(Color.parseColor("#ffffff"));
                set();
                gifGrid.setVisibility(View.INVISIBLE);
                imageGrid.setVisibility(View.VISIBLE);
            } else {
                emptyLayout.setVisibility(View.INVISIBLE);
                imagesTab.setTextColor(Color.parseColor("#ffffff"));
                gifTab.setTextColor(Color.parseColor("#000000"));
                set_gif();
                gifGrid.setVisibility(View.VISIBLE);
                imageGrid.setVisibility(View.INVISIBLE);
            }

        } catch (Exception e) {
        }
    }

    /**
     * Errors while clearing the cache are swallowed, so onDestroy goes on to its remaining steps.
     */
    public void deleteCache(Context context) {
        try {
            File dir = context.getCacheDir();
            deleteDir(dir);
        } catch (Exception e) { }
    }

    /**
     * Deletes depth-first: all children go before their directory. It stops at the first child
     * that fails and returns false, leaving the rest in place. A null or missing path returns
     * false.
     */
    public boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if(dir!= null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }

    /**
     * Same flow as set, but for the GIF folder. Before Q, files are decoded at full size, and
     * DisplayToImageView_gif also decodes without sample options.
     */
    @SuppressLint("Range")
    public void set_gif() {
        gifBitmaps.clear();
        gifPaths.clear();
        gifGrid.setAdapter(null);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Cursor c = ((Context) MyCreation.this).getContentResolver()
                    .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            new String[] { MediaStore.Images.Media.DATA },
                            null, null, null);
            while (c.moveToNext()) {
                String path = c.getString(c
                        .getColumnIndex(MediaStore.Images.Media.DATA));
                System.out.println("#### absolutePathOfImage all " + path);
                // The match string includes the file-name prefix, so only files named with
                // PoliceGif_ in that folder are kept.
                if (path.trim().contains(Environment.getExternalStorageDirectory() + "/Pictures/PoliceGif/PoliceGif_")) {
                    File imgFile = new File(path);
                    if (imgFile.exists()) {
                        gifPaths.add(path);
                    }
                    System.out.println("#### absolutePathOfImage true " + path);
                }
            }
            c.close();
            DisplayToImageView_gif(gifPaths);
            if (gifBitmaps.size() > 0) {
                gifGrid.setAdapter(new MyCreation.ImageAdapter_gif(MyCreation.this));
                gifGrid.smoothScrollToPosition(gifBitmaps.size() - 1);
            } else
                emptyLayout.setVisibility(View.VISIBLE);
        } else {
            // Pre-Q folder scan, with the same "Temp" exclusion and name-prefix test as in set.
            File file = new File(Environment.getExternalStorageDirectory().getPath() + "/PoliceGif");
            if (file.listFiles() != null) {
                final int count = file.listFiles().length;
                System.out.println("@@@@@@@@@ path " + count);
                for (int i = 0; i < count; i++) {
                    if (!file.listFiles()[i].getAbsolutePath().contains("Temp") && file.listFiles()[i].getAbsolutePath().contains("PoliceGif_")) {
                        Bitmap bOptions = BitmapFactory.decodeFile(file.listFiles()[i].getAbsolutePath());
                        System.out.println("########## path " + file.listFiles()[i].getAbsolutePath());
                        if (bOptions != null) {
                            gifBitmaps.add(bOptions);
                            gifPaths.add(file.listFiles()[i].getAbsolutePath());
                        }
                    }
                }
                if (gifBitmaps.size() > 0) {
                    gifGrid.setAdapter(new MyCreation.ImageAdapter_gif(MyCreation.this));
                    gifGrid.smoothScrollToPosition(gifBitmaps.size() - 1);
                } else
                    emptyLayout.setVisibility(View.VISIBLE);
            } else
                emptyLayout.setVisibility(View.VISIBLE);
        }
    }
}
