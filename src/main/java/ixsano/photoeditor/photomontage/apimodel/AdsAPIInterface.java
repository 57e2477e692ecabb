package ixsano.photoeditor.photomontage.apimodel;

import gf.b_2;

import jf.f_2;
import jf.i_2;

import ixsano.photoeditor.photomontage.model.Hashtag_Model;
import ixsano.photoeditor.photomontage.model.ModelCreate;

public interface AdsAPIInterface {


    public static String base_Url="https://studio.example/api/";
    public static String mhashtagAPI="https://studio.example/api/";
    @f_2("instore/hashtag")
    b_2<Hashtag_Model> GetHashTagCategory(@i_2("AuthorizationKey") String AuthorizationKey);
    @f_2("instore/ring-category")
    b_2<ModelCreate> GetCreater(@i_2("AuthorizationKey") String AuthorizationKey);

}
