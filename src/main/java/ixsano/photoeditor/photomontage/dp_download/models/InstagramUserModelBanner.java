/*
 * Holds an Instagram user profile under API-style field names, plus an optional nested
 * Friendship_status, and inherits display_type from ModelBanner. It can be built from a ModelUser
 * in two ways. The constructor copies the HD image fields and the biography. convert copies dp and
 * the privacy and verified flags instead. Both parse ModelUser's string user id into pk.
 */
package ixsano.photoeditor.photomontage.dp_download.models;

public class InstagramUserModelBanner extends ModelBanner {
    public String biography;
    /**
     * Null unless set with setFriendship_status; no constructor fills it.
     */
    private Friendship_status friendship_status;
    public String full_name;
    public boolean is_private;
    public boolean is_verified;
    /**
     * Numeric user id. ModelUser keeps the same value as a string, and both directions convert
     * between the two forms.
     */
    public long pk;
    public String profile_pic_id;
    public String profile_pic_url;
    public String profile_pic_url_hd;
    public String username;

    /**
     * Plain holder of five relationship flags, each false until set.
     */
    public static class Friendship_status {
        private boolean following;
        private boolean incoming_request;
        private boolean is_bestie;
        private boolean is_private;
        private boolean outgoing_request;

        public boolean isFollowing() {
            return this.following;
        }

        public boolean isIncoming_request() {
            return this.incoming_request;
        }

        public boolean isIs_bestie() {
            return this.is_bestie;
        }

        public boolean isIs_private() {
            return this.is_private;
        }

        public boolean isOutgoing_request() {
            return this.outgoing_request;
        }

        public void setFollowing(boolean following) {
            this.following = following;
        }

        public void setIncoming_request(boolean incoming_request) {
            this.incoming_request = incoming_request;
        }

        public void setIs_bestie(boolean is_bestie) {
            this.is_bestie = is_bestie;
        }

        public void setIs_private(boolean is_private) {
            this.is_private = is_private;
        }

        public void setOutgoing_request(boolean outgoing_request) {
            this.outgoing_request = outgoing_request;
        }
    }


    public InstagramUserModelBanner() {
        is_private = false;
        is_verified = false;
    }

    /**
     * Maps hd_dp to profile_pic_url and hd_dp2 to profile_pic_url_hd, and leaves is_private and
     * is_verified at false. Long.parseLong turns "12345" into 12345L and throws
     * NumberFormatException on a null or non-numeric user id.
     */
    public InstagramUserModelBanner(ModelUser user) {
        setPk(Long.parseLong(user.getUser_id()));
        setProfile_pic_url(user.getHd_dp());
        setProfile_pic_url_hd(user.getHd_dp2());
        setUsername(user.getUsername());
        setFull_name(user.getName());
        setBiography(user.getDescription());
    }

    /**
     * Unlike the constructor, this uses dp for profile_pic_url and copies the two flags, leaving
     * biography and the HD URL null. It uses the same parseLong rule for user_id.
     */
    public static InstagramUserModelBanner convert(ModelUser user) {
        InstagramUserModelBanner temp = new InstagramUserModelBanner();
        temp.setUsername(user.getUsername());
        temp.setIs_private(user.isIs_private());
        temp.setIs_verified(user.isIs_verified());
        temp.setPk(Long.parseLong(user.getUser_id()));
        temp.setFull_name(user.getName());
        temp.setProfile_pic_url(user.getDp());
        return temp;
    }

    public String getBiography() {
        return this.biography;
    }

    public Friendship_status getFriendship_status() {
        return this.friendship_status;
    }

    public String getFull_name() {
        return this.full_name;
    }

    public long getPk() {
        return this.pk;
    }

    public String getProfile_pic_id() {
        return this.profile_pic_id;
    }

    public String getProfile_pic_url() {
        return this.profile_pic_url;
    }

    public String getProfile_pic_url_hd() {
        return this.profile_pic_url_hd;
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


    public void setBiography(String biography) {
        this.biography = biography;
    }

    public void setFriendship_status(Friendship_status friendship_status) {
        this.friendship_status = friendship_status;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }

    public void setIs_private(boolean is_private) {
        this.is_private = is_private;
    }

    public void setIs_verified(boolean is_verified) {
        this.is_verified = is_verified;
    }

    public void setPk(long pk) {
        this.pk = pk;
    }

    public void setProfile_pic_id(String profile_pic_id) {
        this.profile_pic_id = profile_pic_id;
    }

    public void setProfile_pic_url(String profile_pic_url) {
        this.profile_pic_url = profile_pic_url;
    }

    public void setProfile_pic_url_hd(String profile_pic_url_hd) {
        this.profile_pic_url_hd = profile_pic_url_hd;
    }

    public void setUsername(String username) {
        this.username = username;
    }

}
