package ixsano.photoeditor.photomontage.model;

import gf.b_2;

import jf.c_2;
import jf.e_2;
import jf.f_2;
import jf.o_2;

/**
 * get-ads-list sends app_id as an int field; qureka-ad takes no input.
 */
public interface APIInterFace {
    public static final String ADS_URL = "https://stage-ads.service.example/api/";

    @o_2("get-ads-list")
    @e_2
    b_2<AdsModel> getads(
            @c_2("app_id") int app_id

    );


    @f_2("qureka-ad")
    b_2<QurekaModel> getBtnAd();


}
