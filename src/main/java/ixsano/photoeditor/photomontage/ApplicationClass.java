package ixsano.photoeditor.photomontage;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.preference.PreferenceManager;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import category.CategoryData;
import app.photoselect.ImageData;
import ixsano.photoeditor.photomontage.activity.AppOpenManager;

/**
 * The app's Application. It keeps the application context, the shared preferences editor (the
 * Facebook cookie lives under "FbCOOKIES_Id"), the DP-creator category data loaded from the frames
 * server and the gallery folders for the photo picker.
 */
public class ApplicationClass extends Application {

    public static Context appContext;
    public static ApplicationClass instance;
    public static SharedPreferences prefs;
    public static SharedPreferences.Editor prefsEditor;

    // DP creator data, filled by CreatorCallback from the frames server.
    public static ArrayList<String> categoryIds = new ArrayList<>();
    public static ArrayList<Integer> categoryIndexes = new ArrayList<>();
    public static ArrayList<String> categoryNames = new ArrayList<>();
    public static ArrayList<Integer> tabIndexes = new ArrayList<>();
    public static HashMap<String, ArrayList> imagesByCategory = new HashMap<>();
    public static ArrayList<CategoryData> tabs = new ArrayList<>();
    public static ArrayList allCategories = new ArrayList();
    public static ArrayList currentImages = new ArrayList();
    public static String selectedImageUrl;

    public AppOpenManager appOpenManager;

    // Photo picker data: gallery images grouped by folder, and the picks.
    public LinkedHashMap<String, ArrayList<ImageData>> folderMap = new LinkedHashMap<>();
    public String selectedFolder;
    public ArrayList<ImageData> selectedImages = new ArrayList<>();
    public ImageData selectedImage;
    public int selectedPosition = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        prefsEditor = prefs.edit();
        appOpenManager = new AppOpenManager(this);
    }

    public static boolean isNetworkAvailable(Context context) {
        return utils.FileUtils.isOnline(context);
    }

    /** The Facebook cookie saved at login (blank after logout). */
    public static String getCookie() {
        return prefs != null ? prefs.getString("FbCOOKIES_Id", "") : "";
    }

    /** Reads the gallery (path and folder of every image) into folderMap, one entry per folder. */
    public void loadImages() {
        folderMap.clear();
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                    null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
            while (cursor != null && cursor.moveToNext()) {
                ImageData image = new ImageData();
                image.imagePath = cursor.getString(0);
                image.folderName = cursor.getString(1);
                if (image.imagePath == null) {
                    continue;
                }
                if (image.folderName == null) {
                    image.folderName = "";
                }
                ArrayList<ImageData> images = folderMap.get(image.folderName);
                if (images == null) {
                    images = new ArrayList<>();
                    folderMap.put(image.folderName, images);
                }
                images.add(image);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        for (ArrayList<ImageData> images : folderMap.values()) {
            for (ImageData image : images) {
                image.imageCount = images.size();
            }
        }
        if (selectedFolder == null || !folderMap.containsKey(selectedFolder)) {
            selectedFolder = folderMap.isEmpty() ? null : folderMap.keySet().iterator().next();
        }
    }

    /** The images of one folder; an empty list for an unknown folder. */
    public ArrayList<ImageData> getImagesOfFolder(String folder) {
        ArrayList<ImageData> images = folder != null ? folderMap.get(folder) : null;
        return images != null ? images : new ArrayList<ImageData>();
    }

    public void removeSelectedImage(int position) {
        if (position >= 0 && position < selectedImages.size()) {
            selectedImages.remove(position);
        }
    }
}
