/*
 * Gson target for the ad settings response: a top-level status flag and a Data object holding
 * update fields, publisher fields and a tree of ad unit ids grouped by ad format. JSON keys in
 * snake_case reach fields through @SerializedName. Fields without that annotation, such as
 * publisher_id, user_click_counter and back_press_ads, are matched by their own names under Gson's
 * default naming. Callers read the tree through chained getters, for example
 * getData().getPublishers().getAdmob().getAdmob_banner().getAdmob_banner_id(). A level is null
 * whenever its key is missing from the JSON, so each step of such a chain needs a null check.
 */
package ixsano.photoeditor.photomontage.model;

import com.google.gson.annotations.SerializedName;

public class AdsModel{

    /**
     * Null when the response has no data key; status is parsed independently of it.
     */
    public Data data;

    /**
     * Primitive, so a missing status key leaves false rather than null.
     */
    public boolean status;

    public Data getData() {
        return data;
    }

    public boolean isStatus() {
        return status;
    }

    /**
     * Static nested class, so Gson can create it without an enclosing AdsModel instance.
     */
    public static class Data {

        /**
         * The field and its type share the name publishers, which Java allows because type and
         * variable names live in separate namespaces.
         */
        public publishers publishers;


        /**
         * Boxed Boolean, unlike status, so a missing key gives null, and unboxing it into a
         * boolean would throw a NullPointerException.
         */
        @SerializedName("app_live_status")
        public Boolean appLiveStatus;

        public Boolean getAppLiveStatus() {
            return appLiveStatus;
        }

        public void setAppLiveStatus(Boolean app_live_status) {
            this.appLiveStatus = app_live_status;
        }

        @SerializedName("updated_status")
        public Boolean updatedStatus;

        public Boolean getUpdatedStatus() {
            return updatedStatus;
        }

        public void setUpdatedStatus(Boolean updatedStatus) {
            this.updatedStatus = updatedStatus;
        }

        @SerializedName("updated_type")
        public String updatedType;

        public String getUpdatedType() {
            return updatedType;
        }

        public void setUpdatedType(String updatedType) {
            this.updatedType = updatedType;
        }

        /**
         * Kept as the String received, so comparing it numerically needs a parse, and that parse
         * fails on non-numeric text.
         */
        @SerializedName("version_code")
        public String versionCode;

        public String getVersionCode() {
            return versionCode;
        }

        public void setVersionCode(String versionCode) {
            this.versionCode = versionCode;
        }

        @SerializedName("new_package")
        public String newPackage;

        public String getNewPackage() {
            return newPackage;
        }

        public void setNewPackage(String newPackage) {
            this.newPackage = newPackage;
        }

        public int getPublisher_id() {
            return publisher_id;
        }

        public String getPublisher_name() {
            return publisher_name;
        }

        public boolean getBack_press_ads() {
            return back_press_ads;
        }


        public int publisher_id;
        public String publisher_name;
        /**
         * Matched by its field name; a missing key leaves 0.
         */
        public int user_click_counter;

        public int getUser_click_counter() {
            return user_click_counter;
        }

        /**
         * Primitive boolean, read through getBack_press_ads; a missing key leaves false.
         */
        public boolean back_press_ads;


        public publishers getPublishers() {
            return publishers;
        }


        /**
         * Holds only the admob subtree, mapped from the JSON key admob.
         */
        public static class publishers {

            @SerializedName("admob")
            public Admob admob;

            public Admob getAdmob() {
                return admob;
            }
            /**
             * Each of the five ad formats (banner, native, interstitial, open and qureka) has its
             * own small class, and each class reads its id from a key named id inside that
             * format's object.
             */
            public static class Admob {

                @SerializedName("banner")
                public Admob_Banner admob_banner;

                public Admob_Banner getAdmob_banner() {
                    return admob_banner;
                }
                public static class Admob_Banner{

                    @SerializedName("id")
                    public String admob_banner_id;

                    public String getAdmob_banner_id() {
                        return admob_banner_id;
                    }


                }


                @SerializedName("native")
                public Admob_Native admob_native;

                public Admob_Native getAdmob_native() {
                    return admob_native;
                }
                public static class Admob_Native{

                    @SerializedName("id")
                    public String admob_Native_id;

                    public String getAdmob_Native_id() {
                        return admob_Native_id;
                    }
                }

                @SerializedName("interstitial")
                public Admob_Interstitial admob_interstitial;

                public Admob_Interstitial getAdmob_interstitial() {
                    return admob_interstitial;
                }
                public static class Admob_Interstitial{

                    @SerializedName("id")
                    public String admob_interstitial_id;

                    public String getAdmob_interstitial_id() {
                        return admob_interstitial_id;
                    }

                }
                @SerializedName("open")
                public Admob_Open admob_open;

                public Admob_Open getAdmob_open() {
                    return admob_open;
                }

                public static class Admob_Open{

                    @SerializedName("id")
                    public String admob_open_id;

                    public String getAdmob_Open_id() {
                        return admob_open_id;
                    }

                }

                @SerializedName("qureka")
                public Qureka_Open qureka_open;

                public Qureka_Open getQureka_open() {
                    return qureka_open;
                }

                /**
                 * The JSON key is qureka, but the id field and its getter are spelled querka, so a
                 * rename has to search for both spellings.
                 */
                public static class Qureka_Open{
                    @SerializedName("id")
                    public String querka_id;

                    @SerializedName("show_time")
                    public String getQuerka_id() {
                        return querka_id;
                    }


                }


            }
        }
    }
}
