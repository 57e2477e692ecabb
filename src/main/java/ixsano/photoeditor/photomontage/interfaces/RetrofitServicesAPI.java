package ixsano.photoeditor.photomontage.interfaces;

import ic.d_2;

import jf.f_2;
import jf.i_2;
import jf.y_2;

import ixsano.photoeditor.photomontage.model.ModelFullDetail;
import ixsano.photoeditor.photomontage.model.ModelInsta_Story;

import json.adapter.s_2;

/**
 * Each call takes the full target as url plus Cookie and User-Agent values from the caller;
 * nothing here fixes a base path or stores them.
 */
public interface RetrofitServicesAPI {


    @f_2
    d_2<ModelInsta_Story> getStoriesApi(@y_2 String url,
                                        @i_2("Cookie") String cookie,
                                        @i_2("User-Agent") String userAgent);


    @f_2
    d_2<ModelFullDetail> getFullDetailInfoApi(@y_2 String url,
                                              @i_2("Cookie") String cookie,
                                              @i_2("User-Agent") String userAgent);


    /**
     * Unlike the two calls above, this one returns s_2 rather than a model class.
     */
    @f_2
    d_2<s_2> callResult(@y_2 String url,
                        @i_2("Cookie") String cookie,
                        @i_2("User-Agent") String userAgent);


}
