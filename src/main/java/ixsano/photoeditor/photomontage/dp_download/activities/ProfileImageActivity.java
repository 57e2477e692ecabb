package ixsano.photoeditor.photomontage.dp_download.activities;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;

import app.download2.SecurityUtils;

import app.listeners.BackButtonClickListener;
import app.listeners.ImageActionClickListener;

import f1.f_2;

import java.util.HashMap;
import java.util.Map;

import ixsano.photoeditor.photomontage.R;
import ixsano.photoeditor.photomontage.dp_download.models.InstagramUserModelBanner;

import org.json.JSONException;
import org.json.JSONObject;

import json.adapter.j_2;

import handlers.ErrorListener;

import ui.listeners.ExitDialogListener;
import ui.listeners.InstagramRequest;
import ui.listeners.LoginDialogListener;
import ui.listeners.RefreshListener;
import ui.listeners.SearchQueryListener;

import w2.h_2;
import w2.k_2;
import w2.l_2;

import responses.MainPermissionErrorListener;
import responses.ProfileLookupListener;

public class ProfileImageActivity extends g.e_2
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
        if (s() != null) {
            s().a();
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
            userModel = (new j_2()).b(getIntent().getExtras().getString("user"), InstagramUserModelBanner.class);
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
                InstagramRequest request = new InstagramRequest(s1, new MainPermissionErrorListener(this), new f_2(this));
                request.D = new v2.e_2(5000);
                l_2.a(this).a(request);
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
        h_2 request = new h_2(s, object, new f_2(this), new RefreshListener(this));
        request.D = new v2.e_2(10000);
        l_2.a(this).a(request);
    }

    public final void handleProfileUrl(String s) {
        if(s.equals("")){
            m7.b_2 builder = new m7.b_2(this);
            AlertController.b_2 params = builder.a;
            params.d ="Login";
            params.k = true;
            params.f = "Due to changes in Instagram, log in to Instagram to view and download";
            builder.e("Cancel", new ExitDialogListener(this));
            builder.g("Login", new LoginDialogListener(this));
            builder.b();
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
        h_2 request = new h_2(BaseURL, object, new ProfileLookupListener(this), new ErrorListener(this));
        request.D = new v2.e_2(5000);
        l_2.a(this).a(request);
    }

    public final void fetchProfileWithCookie() {
        String url = "";
        try {
             url = (new SecurityUtils()).decrypt("EsPA6TxJo1HSu8mjZxU10BOw9t9E611DAFT1tTJJRFDLD5imVfAZXC1hvWDnzYkB") + userModel.pk + (new SecurityUtils()).decrypt("UlZWIhRjJRIF4wqVkEz5tQ==");
        }catch (Exception e){
            e.printStackTrace();
        }
        k_2 req = new k_2(url, new ErrorListener(this), new SearchQueryListener(this))
        {
            @Override
            public final Map<String, String> m()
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
        req.D = new v2.e_2(5000);
        l_2.a(this).a(req);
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
            wb.s_2.d().e(userModel.getProfile_pic_url()).c((ImageView) findViewById(R.id.photo_view), new wb.e_2() {
                @Override
                public final void a() {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    actionButton.setEnabled(true);
                }

                @Override
                public final void b() {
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
