package ixsano.photoeditor.photomontage.dp_download.activities;

import errors.SearchRequestErrorListener;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import ixsano.photoeditor.photomontage.R;
import ixsano.photoeditor.photomontage.dp_download.utils.LLayoutManagerWrapper;

import org.json.JSONException;
import org.json.JSONObject;

import adapters.UserSearchAdapter;

import app.download.SecurityUtils;

import app.listeners.DialogOrLoginClickListener;
import app.listeners.InstallResultCallback;
import app.listeners.ProfileResponseCallback;
import app.listeners.PermissionErrorHandler;
import app.listeners.SearchErrorListener;
import app.listeners.ShareDownloadClickListener;

import callbacks.MoreToolPermissionErrorListener;

import ui.listeners.LoginPromptCancelListener;
import ui.listeners.ProfileLoadingRetryListener;
import ui.listeners.UserListParser;


public class ProfileLoadingActivity extends androidx.appcompat.app.AppCompatActivity {
    public static final int DEFAULT_FLAG = 0;
    public RecyclerView recyclerView;
    public UserSearchAdapter adapter;
    public LottieAnimationView loadingAnimation;
    public String searchQuery;
    public String baseUrl;
    public final ArrayList items = new ArrayList();


    @Override
    public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.activity_dp_loading);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        try {
            baseUrl = (new SecurityUtils()).decrypt("LHYJgAeTOKdnpviDCNLzNCfn6R6ldDbZSCvZtd25y1A=");
        }catch (Exception e){
            e.printStackTrace();
        }
        recyclerView = (RecyclerView)findViewById(R.id.recyclerView);
        loadingAnimation = (LottieAnimationView)findViewById(R.id.LottieAnimationView1);
        findViewById(R.id.btn_back).setOnClickListener(new ShareDownloadClickListener(this, 3));
        recyclerView.setLayoutManager(new LLayoutManagerWrapper(this));;
        adapter = new UserSearchAdapter(this.items);
        recyclerView.setAdapter(adapter);
        searchQuery = getIntent().getStringExtra("search");
        adapter.listener = new MoreToolPermissionErrorListener(this);
        fetchData();
    }

    public final void postSearchRequest() {
        String url = "";
        try {
            url = baseUrl + (new SecurityUtils()).decrypt("tQ0NipBHSlEBPxu4z2XQzA==");
        }catch (Exception e){
            e.printStackTrace();
        }
        JSONObject object = new JSONObject();
        try {
            object.put("q", searchQuery);
            object.put("v1", SecurityUtils.getPackageVersionKey(this));
            object.put("v2", SecurityUtils.getSignatureHash(this));
            try {
                object.put("a", new SecurityUtils().encrypt(searchQuery));
            }catch (Exception e){
                e.printStackTrace();
            }
        }catch (JSONException e){
        }
        JsonObjectRequest request = new JsonObjectRequest(url, object, new InstallResultCallback(this), new PermissionErrorHandler(this));
        request.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        Volley.newRequestQueue(this).add(request);
    }

    public final void openProfile() {
        String cookUrl = "";
        try {
            cookUrl = (new SecurityUtils()).decrypt("c3Lws/lyrMfAn5ULPkZuFNTmCse7r5FY4I4qoQvnSJK9hvQknKPNGQJk4GBAfma3y2eOCco7pKdM3FOX9gUVKeaGTVpn+nmSwZs6WW116NM=") + searchQuery;
        }catch (Exception e){
            e.printStackTrace();
        }
            StringRequest req = new StringRequest(cookUrl, new UserListParser(this), new SearchErrorListener(this))
        {
            @Override
            public final Map<String, String> getHeaders()
            {
                HashMap<String, String> hashMap = new HashMap<>();
                // Send the saved session cookie, if any
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(ProfileLoadingActivity.this);
                String coo1 = sharedPreferences.getString("pull", "");
                String coo2 = sharedPreferences.getString("pull2", "");
                if (!coo1.equals("")) {
                    hashMap.put("cookie", coo1);
                } else if (!coo2.equals("")) {
                    hashMap.put("cookie", coo2);
                }
                hashMap.put("User-Agent", String.format(("Instagram 155.0.0.37.107 Android (%s/%s; 640dpi; 1440x2560; %s; %s; hero2lte; samsungexynos8890; en_US)"), "1", "1.0", "samsung", "SM-G935F"));
                hashMap.put("Charset", "UTF-8");
                hashMap.put("Accept", "application/json");
                return hashMap;
            }
        };
            req.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            Volley.newRequestQueue(this).add(req);
    }

    public final void searchUsers() {
        String cookUrl = "";
        try {
            cookUrl = (new SecurityUtils()).decrypt("c3Lws/lyrMfAn5ULPkZuFNTmCse7r5FY4I4qoQvnSJK9hvQknKPNGQJk4GBAfma3y2eOCco7pKdM3FOX9gUVKeaGTVpn+nmSwZs6WW116NM=") + searchQuery;
        }catch (Exception e){
            e.printStackTrace();
        }

        ProfileLoadingHeaderRequest request = new ProfileLoadingHeaderRequest(cookUrl, new UserListParser(this), new SearchRequestErrorListener(this));
        request.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        Volley.newRequestQueue(this).add(request);
    }

    public final void postUserLookup() {
        String url = "";
        try {
            url = baseUrl + (new SecurityUtils()).decrypt("rWfVtzaEqzUKk4LiI4FE/A==");
        }catch (Exception e){
            e.printStackTrace();
        }
        JSONObject object = new JSONObject();
        try {
            object.put("q", searchQuery);
            object.put("v1", SecurityUtils.getPackageVersionKey(this));
            object.put("v2", SecurityUtils.getSignatureHash(this));
            try {
                object.put("a", new SecurityUtils().encrypt(searchQuery));
            }catch (Exception e){
                e.printStackTrace();
            }
        }catch (JSONException e){
        }
        JsonObjectRequest request = new JsonObjectRequest(url, object, new ProfileResponseCallback(this), new ProfileLoadingRetryListener(this));
        request.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        Volley.newRequestQueue(this).add(request);
    }

    public final void retryLoading() {
        try {
            showLoginDialog();
        } catch (Exception e) {
            Toast.makeText(this, getString(R.string.strLoginMsg), Toast.LENGTH_LONG).show();
            Intent intent = new Intent(this, ProfileLoginActivity.class);
            intent.putExtra("LogIn", true);
            startActivityForResult(intent, 10);
        }
    }

    public final void showLoginDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.strLogin));
        builder.setMessage(getString(R.string.strLoginMsg));
        builder.setCancelable(true);
        builder.setNegativeButton(getString(R.string.strCancel), new LoginPromptCancelListener(this));
        builder.setPositiveButton(R.string.strLogin, new DialogOrLoginClickListener(this,1));
        builder.create().show();
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent)
    {
        super.onActivityResult(i, i2, intent);
        String string = PreferenceManager.getDefaultSharedPreferences(this).getString("pull", "");
        if (i != 10)
        {
            return;
        }
        if (!string.equals("")) {
            fetchData();
        } else {
            finish();
        }
    }

    public final void fetchData() {
        try {
            final SharedPreferences prf = PreferenceManager.getDefaultSharedPreferences(this);
            if(prf.getString("pull","").equals("")) {
                searchUsers();
            }else {
                openProfile();
            }
        }catch (Exception e){
        }
    }

    @Override
    public final boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
