/*
 * Gson target for a response made of a status flag and a list of Data entries. Each Data entry has
 * an id, a name and a hashtag list, and each HashTag item has category, tag_name and
 * tag_name_detail. No @SerializedName is used, so the JSON keys must match the field names
 * exactly.
 */
package ixsano.photoeditor.photomontage.model;

import java.util.ArrayList;

public class HashtagModel {

    public ArrayList<Data> getData() {
        return this.data;
    }

    public boolean isStatus() {
        return this.status;
    }

    /**
     * Data and HashTag are inner rather than static classes, so creating one by hand needs an
     * instance of the enclosing class.
     */
    public class Data {

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }

        public ArrayList<HashTag> getHashtag() {
            return this.hashtag;
        }

        public int id;
        public String name;
        public ArrayList<HashTag> hashtag;

        public class HashTag {

            public String getTag_name() {
                return this.tag_name;
            }

            public String getCategory() {
                return this.category;
            }

            public String getTag_name_detail() {
                return this.tag_name_detail;
            }

            public String category;
            public String tag_name;
            public String tag_name_detail;
        }
    }

    public ArrayList<Data> data;
    public boolean status;
}
