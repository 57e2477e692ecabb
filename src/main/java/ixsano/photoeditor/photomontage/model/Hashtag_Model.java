/*
 * Has the same fields as HashtagModel: status, Data entries with id, name and hashtag lists, and
 * HashTag items with category, tag_name and tag_name_detail. The two remain distinct types, so an
 * instance of one cannot be passed where the other is expected. Field names serve as the JSON
 * keys.
 */
package ixsano.photoeditor.photomontage.model;

import java.util.ArrayList;

public class Hashtag_Model {

    public ArrayList<Data> getData() {
        return this.data;
    }

    public boolean isStatus() {
        return this.status;
    }

    /**
     * An inner class, like HashTag, so constructing it directly requires an enclosing
     * Hashtag_Model instance.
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
