/*
 * Declares the feedback endpoint as a Retrofit service: a form-encoded POST to feedback under the
 * client's base URL that sends app, device and version fields and expects a ModelFeedback body.
 */
package ixsano.photoeditor.photomontage.feedback;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface InterfaceFeedback {

    @FormUrlEncoded
    @POST("feedback")
    Call<ModelFeedback> sendfeedback(
            @Field("app_name") String appName,
            @Field("package_name") String packageName,
            @Field("title") String title,
            @Field("description") String description,
            @Field("device_name") String deviceName,
            @Field("android_version") String androidVersion,
            @Field("version") String version);
}
