/*
 * A Gson model of a reply whose items each may hold carousel_media, video_versions or
 * image_versions2. Each carousel entry has its own video versions and image candidates. Every JSON
 * key maps through @SerializedName onto a private field that has only a getter. Any key missing
 * from the JSON leaves its field null, so each list must be null-checked before use.
 */
package ixsano.photoeditor.photomontage.newmodels;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * The "items" layout of a post reply: each item carries a carousel, video versions or image
 * candidates.
 */
public class StoryJsonModel implements Serializable {
    @SerializedName("items")
    private List<Items> items;

    public List<Items> getItems() {
        return this.items;
    }

    /**
     * Nothing here chooses among the three fields, and more than one of them can be non-null at
     * once.
     */
    public static class Items implements Serializable {
        @SerializedName("carousel_media")
        private List<Carousel_media> carousel_media;
        @SerializedName("video_versions")
        private List<Videos> video_versions;
        @SerializedName("image_versions2")
        private ImageVersion2 image_versions2;

        public List<Carousel_media> getCarousel_media() {
            return this.carousel_media;
        }

        public List<Videos> getVideo_versions() {
            return this.video_versions;
        }

        public ImageVersion2 getImage_versions2() {
            return this.image_versions2;
        }

        public static class Videos implements Serializable {
            @SerializedName("url")
            private String url;

            public String getUrl() {
                return this.url;
            }
        }

        public static class ImageVersion2 implements Serializable {
            @SerializedName("candidates")
            private List<Candidates> candidates;

            public List<Candidates> getCandidates() {
                return this.candidates;
            }

            public static class Candidates implements Serializable {
                @SerializedName("url")
                private String url;

                public String getUrl() {
                    return this.url;
                }
            }
        }

        /**
         * Carousel children use their own nested types with the same url shape as Videos and
         * Candidates. Because of that, the two sets of classes cannot be swapped in Java even
         * where the JSON matches.
         */
        public static class Carousel_media implements Serializable {
            @SerializedName("video_versions")
            private List<VideoVersion> video_versions;
            @SerializedName("image_versions2")
            private ImageVersionMulti image_versions2;

            public List<VideoVersion> getVideo_versions() {
                return this.video_versions;
            }

            public ImageVersionMulti getImage_versions2() {
                return this.image_versions2;
            }

            public static class VideoVersion implements Serializable {
                @SerializedName("url")
                private String url;

                public String getUrl() {
                    return this.url;
                }
            }

            public static class ImageVersionMulti implements Serializable {
                @SerializedName("candidates")
                private List<Candidates2> candidates;

                public List<Candidates2> getCandidates() {
                    return this.candidates;
                }

                /**
                 * Holds the same single url field as Items.ImageVersion2.Candidates.
                 */
                public static class Candidates2 implements Serializable {
                    @SerializedName("url")
                    private String url;

                    public String getUrl() {
                        return this.url;
                    }
                }
            }
        }
    }
}
