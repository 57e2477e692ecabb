package ixsano.photoeditor.photomontage.dp_download.activities;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import app.download.SecurityUtils;

import app.listeners.BackButtonClickListener;
import app.listeners.ImageActionClickListener;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

import ixsano.photoeditor.photomontage.R;
import ixsano.photoeditor.photomontage.dp_download.models.InstagramUserModelBanner;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.Gson;

import handlers.ErrorListener;

import ui.listeners.ExitDialogListener;
import ui.listeners.InstagramRequest;
import ui.listeners.LoginDialogListener;
import ui.listeners.RefreshListener;
import ui.listeners.SearchQueryListener;


import responses.ProfileLookupListener;

public class ProfileImageActivity extends androidx.appcompat.app.AppCompatActivity
{
    public static final int DEFAULT_FLAG = 0;
    public Dialog loadingDialog;
    public InstagramUserModelBanner userModel;
    public TextView actionButton;
    public String baseUrl = "";

    @Override
    public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.activity_dp_fullimageshow);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        actionButton = (TextView)findViewById(R.id.button);
        findViewById(R.id.btn_back).setOnClickListener(new ImageActionClickListener(this,2));
        actionButton.setEnabled(false);
        actionButton.setOnClickListener(new BackButtonClickListener(this,3));
        try {
            String s = getString(R.string.strPleaseWait);
            loadingDialog = new Dialog(this);
            loadingDialog.requestWindowFeature(1);
            loadingDialog.setCancelable(false);
            loadingDialog.setContentView(R.layout.loading_screen2);
            ((TextView)loadingDialog.findViewById(R.id.text_dialog)).setText(s);
            loadingDialog.show();
        } catch (Exception e) {
            Toast.makeText(this, getString(R.string.strPleaseWait), Toast.LENGTH_LONG).show();
        }
        if(getIntent().getExtras() != null) {
            userModel = (new Gson()).fromJson(getIntent().getExtras().getString("user"), InstagramUserModelBanner.class);
            final SharedPreferences prf = PreferenceManager.getDefaultSharedPreferences(this);
            try {
                baseUrl = (new SecurityUtils()).decrypt("LHYJgAeTOKdnpviDCNLzNCfn6R6ldDbZSCvZtd25y1A=");
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            if (prf.getString("pull", "").equals("")) {
                String s1 = "";
                try {
                    s1 = (new SecurityUtils()).decrypt("EsPA6TxJo1HSu8mjZxU10BOw9t9E611DAFT1tTJJRFDLD5imVfAZXC1hvWDnzYkB") + userModel.pk + (new SecurityUtils()).decrypt("UlZWIhRjJRIF4wqVkEz5tQ==");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                InstagramRequest request = new InstagramRequest(s1, new ErrorListener(this), error -> fetchProfileInfo());
                request.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                Volley.newRequestQueue(this).add(request);
            } else {
                loadProfilePicture();
            }
        }
    }

    public final void fetchProfileInfo() {
        String s = "";
        try {
            s = baseUrl + (new SecurityUtils()).decrypt("Id3ZFwlviEbhL70A6m8mQg==");
        }catch (Exception e){
            e.printStackTrace();
        }
        JSONObject object = new JSONObject();
        try {
            object.put("p", userModel.pk);
            object.put("u", userModel.username);
            object.put("v1", SecurityUtils.getPackageVersionKey(this));
            object.put("v2", SecurityUtils.getSignatureHash(this));
            try {
                object.put("a", new SecurityUtils().encrypt(userModel.pk + ""+ userModel.username));
            }catch (Exception e){
                e.printStackTrace();
            }
        }catch (JSONException e){
        }
        JsonObjectRequest request = new JsonObjectRequest(s, object, new ProfileLookupListener(this), new RefreshListener(this));
        request.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        Volley.newRequestQueue(this).add(request);
    }

    public final void handleProfileUrl(String s) {
        if(s.equals("")){
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
            MaterialAlertDialogBuilder params = builder;
            params.setTitle("Login");
            params.setCancelable(true);
            params.setMessage("Due to changes in Instagram, log in to Instagram to view and download");
            builder.setNegativeButton("Cancel", new ExitDialogListener(this));
            builder.setPositiveButton("Login", new LoginDialogListener(this));
            builder.show();
        }else {
            try {
                userModel.setProfile_pic_url(s);
                loadProfilePicture();
            } catch (Exception e) {
            }
        }
    }

    public final void fetchProfileByUsername() {
        String BaseURL = "";
        try {
            BaseURL = baseUrl + (new SecurityUtils()).decrypt("tQ0NipBHSlEBPxu4z2XQzA==");
        }catch (Exception e){
            e.printStackTrace();
        }
        JSONObject object = new JSONObject();
        try {
            object.put("q", userModel.username);
            object.put("v1", SecurityUtils.getPackageVersionKey(this));
            object.put("v2", SecurityUtils.getSignatureHash(this));
            try {
                object.put("a", new SecurityUtils().encrypt(userModel.username));
            }catch (Exception e){
                e.printStackTrace();
            }
        }catch (JSONException e){
        }
        JsonObjectRequest request = new JsonObjectRequest(BaseURL, object, new ProfileLookupListener(this), new ErrorListener(this));
        request.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        Volley.newRequestQueue(this).add(request);
    }

    public final void fetchProfileWithCookie() {
        String url = "";
        try {
             url = (new SecurityUtils()).decrypt("EsPA6TxJo1HSu8mjZxU10BOw9t9E611DAFT1tTJJRFDLD5imVfAZXC1hvWDnzYkB") + userModel.pk + (new SecurityUtils()).decrypt("UlZWIhRjJRIF4wqVkEz5tQ==");
        }catch (Exception e){
            e.printStackTrace();
        }
        StringRequest req = new StringRequest(url, new ErrorListener(this), new SearchQueryListener(this))
        {
            @Override
            public final Map<String, String> getHeaders()
            {
                HashMap<String, String> hashMap = new HashMap<>();
                // Send the saved session cookie, if any
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(ProfileImageActivity.this);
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

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        if (!PreferenceManager.getDefaultSharedPreferences(this).getString("pull", "").equals("")) {
            fetchProfileWithCookie();
        } else {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            finish();
        }
    }

    public final void loadProfilePicture() {
        if(!userModel.getProfile_pic_url().equals("")) {
            Picasso.get().load(userModel.getProfile_pic_url()).into((ImageView) findViewById(R.id.photo_view), new Callback() {
                @Override
                public final void onSuccess() {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    actionButton.setEnabled(true);
                }

                @Override
                public final void onError(Exception e) {
                    Toast.makeText(ProfileImageActivity.this, getString(R.string.strImageloading), Toast.LENGTH_SHORT).show();
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                }
            });
        }else {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }
    }

}
