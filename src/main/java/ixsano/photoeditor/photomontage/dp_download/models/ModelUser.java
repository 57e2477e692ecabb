/*
 * Plain holder of a user profile with the user id kept as a string. convert builds one from
 * InstagramUserModelBanner and is the reverse of InstagramUserModelBanner.convert, so dp,
 * username, name, the flags and the id survive a round trip.
 */
package ixsano.photoeditor.photomontage.dp_download.models;

public class ModelUser {
    private String createdDate;
    private String description;
    private String dp;
    private String hd_dp;
    private String hd_dp2;
    /**
     * Stays 0 unless setId is called; convert never sets it.
     */
    private int id;
    private boolean is_private;
    private boolean is_verified;
    private String name;
    private String user_id;
    private String username;

    /**
     * The id is turned into a string by concatenation, so 12345L becomes "12345", which the other
     * class's parseLong reads back. Both dp and hd_dp receive profile_pic_url. Description, hd_dp2
     * and createdDate stay null.
     */
    public static ModelUser convert(InstagramUserModelBanner user) {
        ModelUser temp = new ModelUser();
        temp.setUsername(user.getUsername());
        temp.setIs_private(user.isIs_private());
        temp.setIs_verified(user.isIs_verified());
        temp.setUser_id(user.getPk() + "");
        temp.setName(user.getFull_name());
        temp.setDp(user.getProfile_pic_url());
        temp.setHd_dp(user.getProfile_pic_url());
        return temp;
    }

    public String getCreatedDate() {
        return this.createdDate;
    }

    public String getDescription() {
        return this.description;
    }

    public String getDp() {
        return this.dp;
    }

    public String getHd_dp() {
        return this.hd_dp;
    }

    public String getHd_dp2() {
        return this.hd_dp2;
    }

    public int getId() {
        return this.id;
    }



    public String getName() {
        return this.name;
    }

    public String getUser_id() {
        return this.user_id;
    }

    public String getUsername() {
        return this.username;
    }

    public boolean isIs_private() {
        return this.is_private;
    }

    public boolean isIs_verified() {
        return this.is_verified;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDp(String dp) {
        this.dp = dp;
    }

    public void setHd_dp(String hd_dp) {
        this.hd_dp = hd_dp;
    }

    public void setHd_dp2(String hd_dp2) {
        this.hd_dp2 = hd_dp2;
    }

    public void setId(int id) {
        this.id = id;
    }


    public void setIs_private(boolean is_private) {
        this.is_private = is_private;
    }

    public void setIs_verified(boolean is_verified) {
        this.is_verified = is_verified;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUsername(String username) {
        this.username = username;
    }

}
